/*
 * Stores the beautify panel's view model without binding any of its values to a view. The
 * constructor takes the root and both seek bars from their slots, then invalidateAll sets a single
 * flag. executeBindings only clears the flags, so this class never changes any view.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.passportphoto.R;

/**
 * Binds the beautify panel. OptimizePhotoActivity listens to the sliders and shows the panel, so the
 * view model is only stored.
 */
public class LayoutOptimizePhotoFunctionBeautifyBindingImpl extends LayoutOptimizePhotoFunctionBeautifyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The seek bars carry no binding expressions, so they are found by id and placed in slots
        // 1 and 2; slot 0 is the root container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.brightness_seek_bar, 1);
        sViewsWithIds.put(R.id.contrast_seek_bar, 2);
    }

    public LayoutOptimizePhotoFunctionBeautifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutOptimizePhotoFunctionBeautifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable fields, so updateRegistration is never called and onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.SeekBar) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.SeekBar) bindings[2]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag set, and it merely keeps hasPendingBindings true until
                // the next pass clears it.
                mDirtyFlags = 0x2L;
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

    /**
     * Unlike the other panels, this sets no flag and requests no rebind, so hasPendingBindings
     * stays as it was.
     */
    @Override
    public void setViewModel(@Nullable com.belviren.passportphoto.ui.activity.optimizephoto.OptimizePhotoViewModel ViewModel) {
        // No expression reads the view model, so it is only stored.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass: after it, hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
