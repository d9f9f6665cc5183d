/*
 * Mirrors beautyEnabled onto the switch in one direction only: nothing here writes the switch's
 * state back, so a user toggle does not change beautyEnabled through this class. setViewModel and
 * changes to beautyEnabled set bits in mDirtyFlags under synchronized(this) and request a rebind.
 * executeBindings takes the bits, registers beautyEnabled again as local slot 0 and sets the
 * switch's checked state.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.passportphoto.R;

/**
 * Binds the meitu panel to an OptimizePhotoViewModel: the switch shows beautyEnabled.
 * OptimizePhotoActivity handles the switch's clicks and the bubble.
 */
public class LayoutOptimizePhotoFunctionMeituBindingImpl extends LayoutOptimizePhotoFunctionMeituBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The bubble has no binding expression, so it is found by id into slot 2 and its tag is
        // left alone; the switch (slot 1) and the root (slot 0) carry binding tags.
        sViewsWithIds.put(R.id.bubble, 2);
    }

    public LayoutOptimizePhotoFunctionMeituBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutOptimizePhotoFunctionMeituBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: 0 beautyEnabled.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.Switch) bindings[1]
            );
        this.container.setTag(null);
        this.switchButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone satisfies the 0x7 test, so the first pass sets the switch.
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
            // Bit 1 marks a new model; the next pass reads and registers its beautyEnabled field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBeautyEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBeautyEnabled(androidx.databinding.ObservableBoolean ViewModelBeautyEnabled, int fieldId) {
        // Field id 0 is the whole value changing, as ObservableBoolean reports on set; any other
        // id is ignored.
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
        androidx.databinding.ObservableBoolean viewModelBeautyEnabled = null;
        boolean viewModelBeautyEnabledGet = false;
        com.belviren.passportphoto.ui.activity.optimizephoto.OptimizePhotoViewModel viewModel = this.viewModel;

        // One mask covers every bit, so any change reads beautyEnabled again and sets the switch
        // again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.beautyEnabled
                    viewModelBeautyEnabled = viewModel.beautyEnabled;
                }
                // Runs even with a null model, so the registration follows the current field.
                updateRegistration(0, viewModelBeautyEnabled);


                // With no model or no field the value stays false, so the switch shows unchecked.
                if (viewModelBeautyEnabled != null) {
                    // read viewModel.beautyEnabled.get()
                    viewModelBeautyEnabledGet = viewModelBeautyEnabled.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchButton, viewModelBeautyEnabledGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.beautyEnabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
