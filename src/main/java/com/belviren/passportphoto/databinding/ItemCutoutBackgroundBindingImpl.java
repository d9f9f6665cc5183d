/*
 * Keeps one background-choice tile in step with its BackgroundItemViewModel. The view model's
 * icon, selected and name observables are registered in slots 0 to 2. A change to one of them sets
 * its own dirty bit, while setViewModel sets 0x8 and invalidateAll sets 0x10. executeBindings
 * takes and clears the bits, then recomputes and reapplies only the bindings whose mask overlaps
 * them. It re-registers each field it reads, so later changes are tracked on the current objects.
 * The click listener is a plain field and is reread only when the view model is replaced or
 * everything is invalidated.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one cutout background item to a BackgroundItemViewModel: the icon url loads into
 * backgroundImage, an item without icon shows its name on a placeholder instead, checkedImage shows
 * while the item is selected, and a click on the item runs the view model's onItemClickListener.
 */
public class ItemCutoutBackgroundBindingImpl extends ItemCutoutBackgroundBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemCutoutBackgroundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, mapBindings fills four slots by layout tag: 0 the outer FrameLayout, 1
        // backgroundImage, 2 checkedImage, 3 the name TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCutoutBackgroundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: 0 iconField, 1 selectedField, 2 nameField.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.backgroundImage.setTag(null);
        this.checkedImage.setTag(null);
        // The outer frame and the name TextView are kept in private fields here; executeBindings
        // puts the click listener on the first and the name text and visibility on the second.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, but every mask in executeBindings includes 0x10, so all
                // the bindings run on the next pass.
                mDirtyFlags = 0x10L;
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
        // Only id 2 is accepted; setViewModel reports that same id to notifyPropertyChanged, and
        // any other id returns false.
        if (2 == variableId) {
            setViewModel((com.belviren.passportphoto.ui.activity.cutoutPicture.BackgroundItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belviren.passportphoto.ui.activity.cutoutPicture.BackgroundItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask, so a new view model rereads and re-registers all three
            // fields and reloads the click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base the change matters so a rebind follows; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIconField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelNameField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIconField(androidx.databinding.ObservableField<java.lang.String> ViewModelIconField, int fieldId) {
        // Only a change reported with field id 0 marks the icon bit; any other id returns false
        // and leaves the flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedField(androidx.databinding.ObservableBoolean ViewModelSelectedField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameField(androidx.databinding.ObservableField<java.lang.String> ViewModelNameField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        androidx.databinding.ObservableField<java.lang.String> viewModelIconField = null;
        java.lang.String viewModelIconFieldGet = null;
        int textUtilsIsEmptyViewModelIconFieldGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelNameField = null;
        java.lang.String viewModelNameFieldGet = null;
        androidx.databinding.ObservableBoolean viewModelSelectedField = null;
        boolean viewModelSelectedFieldGet = false;
        int viewModelSelectedFieldViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener viewModelOnItemClickListener = null;
        com.belviren.passportphoto.ui.activity.cutoutPicture.BackgroundItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers an icon change (0x1), a new view model (0x8) or invalidateAll (0x10).
            // For example, iconField set to "" gives dirty 0x1, so only this block and its apply
            // step run: isEmpty is true and the name text becomes VISIBLE.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconField
                        viewModelIconField = viewModel.iconField;
                    }
                    // Called even when the field is null, so the slot-0 observer follows the
                    // current view model and a previous item's icon no longer marks this tile.
                    updateRegistration(0, viewModelIconField);


                    // A missing view model or field leaves the icon null, and TextUtils.isEmpty
                    // treats null like "", so the name text is shown exactly when there is no
                    // icon.
                    if (viewModelIconField != null) {
                        // read viewModel.iconField.get()
                        viewModelIconFieldGet = viewModelIconField.get();
                    }


                    // read android.text.TextUtils.isEmpty(viewModel.iconField.get()) ? View.VISIBLE : View.GONE
                    textUtilsIsEmptyViewModelIconFieldGetViewVISIBLEViewGONE = ((android.text.TextUtils.isEmpty(viewModelIconFieldGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedField
                        viewModelSelectedField = viewModel.selectedField;
                    }
                    updateRegistration(1, viewModelSelectedField);


                    // Without a view model or field, selected reads false and checkedImage is
                    // hidden.
                    if (viewModelSelectedField != null) {
                        // read viewModel.selectedField.get()
                        viewModelSelectedFieldGet = viewModelSelectedField.get();
                    }


                    // read viewModel.selectedField.get() ? View.VISIBLE : View.GONE
                    viewModelSelectedFieldViewVISIBLEViewGONE = ((viewModelSelectedFieldGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameField
                        viewModelNameField = viewModel.nameField;
                    }
                    updateRegistration(2, viewModelNameField);


                    if (viewModelNameField != null) {
                        // read viewModel.nameField.get()
                        viewModelNameFieldGet = viewModelNameField.get();
                    }
            }
            // 0x18 leaves out the field bits, so a new listener assigned on the same view model
            // shows up only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onItemClickListener
                        viewModelOnItemClickListener = viewModel.onItemClickListener;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            com.belviren.passportphoto.ui.viewadapter.ViewAdapter.setImageUrl(this.backgroundImage, viewModelIconFieldGet);
            // The name text's visibility is set here, not in the name block, because it depends on
            // the icon alone; a name change only updates the text.
            this.mboundView3.setVisibility(textUtilsIsEmptyViewModelIconFieldGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            this.checkedImage.setVisibility(viewModelSelectedFieldViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNameFieldGet);
        }
        // A null view model passes null, which removes any earlier listener from the tile.
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(viewModelOnItemClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.iconField
        flag 1 (0x2L): viewModel.selectedField
        flag 2 (0x4L): viewModel.nameField
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
