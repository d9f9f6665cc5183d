/*
 * Keeps one clothes option in step with its ClothesOptionItemViewModel. The view model's selected
 * flag is registered in slot 0, so a change to it sets bit 0x1; setViewModel sets 0x2 and
 * invalidateAll sets 0x4. executeBindings reapplies only what those bits cover. A single listener,
 * built in the constructor from this binding and source id 1, is attached on the first pass.
 * _internalCallbackOnClick reads the view model when it is called and calls its onClick if one is
 * bound. Whenever the view model is replaced, the image view and its loadImageCommand go to
 * ViewAdapter.a.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one clothes option to a ClothesOptionItemViewModel: the option is marked selected while it
 * is the chosen one, its image is handed to loadImageCommand, and a click calls onClick.
 */
public class LayoutOptimizePhotoClothesItemBindingImpl extends LayoutOptimizePhotoClothesItemBinding implements com.belviren.passportphoto.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutOptimizePhotoClothesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots found by layout tag, with no id map: 0 clothesOption, 1 clothesImage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutOptimizePhotoClothesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: 0 selected.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.clothesImage.setTag(null);
        this.clothesOption.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 is assigned, so whenever the first pass executes, bit 0x4 attaches
        // a non-null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches the click listener, and it is in all three
                // masks, so this pass also sets selected and the image command.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted; any other returns false and leaves the bound item unchanged.
        if (2 == variableId) {
            setViewModel((com.belviren.passportphoto.ui.activity.optimizephoto.ClothesOptionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belviren.passportphoto.ui.activity.optimizephoto.ClothesOptionItemViewModel ViewModel) {
        // selected is computed on read, so setting the item again (as the adapter does on every
        // bind) rereads it.
        this.viewModel = ViewModel;
        // Bit 0x2 reruns the selected and image-command blocks but not the listener, which needs
        // no change because it reads the view model at click time.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableBoolean ViewModelSelected, int fieldId) {
        // Only field id 0 counts. For example, selected.set(true) gives dirty 0x1, which overlaps
        // only the 0x7 mask, so the next pass just calls setSelected(true).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelSelected = null;
        boolean viewModelSelectedGet = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand<android.widget.ImageView> viewModelLoadImageCommand = null;
        com.belviren.passportphoto.ui.activity.optimizephoto.ClothesOptionItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.selected;
                }
                // Re-registering on each pass keeps slot 0 on the current view model's flag, so a
                // replaced item's flag stops marking this option.
                updateRegistration(0, viewModelSelected);


                // A missing view model or flag leaves selected false, so the frame shows
                // unselected.
                if (viewModelSelected != null) {
                    // read viewModel.selected.get()
                    viewModelSelectedGet = viewModelSelected.get();
                }
            // 0x6 excludes 0x1, so a selected change alone does not pass the image command again.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadImageCommand
                        viewModelLoadImageCommand = viewModel.loadImageCommand;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.a(this.clothesImage, viewModelLoadImageCommand);
        }
        // True only at construction or after invalidateAll; replacing the view model keeps the
        // same listener.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.clothesOption.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.clothesOption.setSelected(viewModelSelectedGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.belviren.passportphoto.ui.activity.optimizephoto.ClothesOptionItemViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reading the field once into a local keeps a concurrent setViewModel from nulling it
        // between the check and onClick; with no view model bound the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selected
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
