/*
 * Attaches the clothes list adapter from an OptimizePhotoViewModel whenever the model or its
 * clothesItems list changes. setViewModel and onFieldChange set bits in mDirtyFlags under
 * synchronized(this) and request a rebind. executeBindings takes the bits, reads three view-model
 * fields and calls BindingRecyclerViewAdapters.setAdapter. Only clothesItems is registered for
 * change events, so replacing clothesItemBinding or clothesAdapter on the same model is picked up
 * only on a later pass caused by something else.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the clothes panel to an OptimizePhotoViewModel: clothesList shows clothesItems through
 * clothesItemBinding and clothesAdapter.
 */
public class LayoutOptimizePhotoFunctionClothesBindingImpl extends LayoutOptimizePhotoFunctionClothesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views carry binding tags, so no view needs lookup by id.
        sViewsWithIds = null;
    }

    public LayoutOptimizePhotoFunctionClothesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root FrameLayout, 1 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutOptimizePhotoFunctionClothesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: 0 clothesItems.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.clothesList.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone still passes the 0x7 test, so the first pass reads the model and
                // sets the adapter.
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
        if (2 == variableId) {
            setViewModel((com.belviren.passportphoto.ui.activity.optimizephoto.OptimizePhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belviren.passportphoto.ui.activity.optimizephoto.OptimizePhotoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 1 marks a new model; the next pass reads all three fields again and moves the
            // list registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelClothesItems((androidx.databinding.ObservableList<com.belviren.passportphoto.ui.activity.optimizephoto.ClothesOptionItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelClothesItems(androidx.databinding.ObservableList<com.belviren.passportphoto.ui.activity.optimizephoto.ClothesOptionItemViewModel> ViewModelClothesItems, int fieldId) {
        // Each change to the list arrives with field id 0 and sets bit 0, so the setAdapter call
        // is repeated after list edits.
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
        androidx.databinding.ObservableList<com.belviren.passportphoto.ui.activity.optimizephoto.ClothesOptionItemViewModel> viewModelClothesItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.belviren.passportphoto.ui.activity.optimizephoto.ClothesOptionItemViewModel> viewModelClothesItemBinding = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.belviren.passportphoto.ui.activity.optimizephoto.ClothesOptionItemViewModel> viewModelClothesAdapter = null;
        com.belviren.passportphoto.ui.activity.optimizephoto.OptimizePhotoViewModel viewModel = this.viewModel;

        // All three bits share one mask, so any change redoes the same reads and the single
        // setAdapter call.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model all three stay null and are still passed to setAdapter.
                if (viewModel != null) {
                    // read viewModel.clothesItems
                    viewModelClothesItems = viewModel.clothesItems;
                    // read viewModel.clothesItemBinding
                    viewModelClothesItemBinding = viewModel.clothesItemBinding;
                    // read viewModel.clothesAdapter
                    viewModelClothesAdapter = viewModel.clothesAdapter;
                }
                // Done on every pass, so list events follow whichever clothesItems list the
                // current model holds.
                updateRegistration(0, viewModelClothesItems);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.clothesList, viewModelClothesItemBinding, viewModelClothesItems, viewModelClothesAdapter, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.clothesItems
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
