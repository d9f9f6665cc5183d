/*
 * Binding that connects the retake and upload buttons to command objects read from the view model.
 * setViewModel sets bit 0x1 and requests a rebind. executeBindings then reads both commands and
 * passes each to the library's onClickCommand adapter. The commands are read at bind time, so
 * replacing a command field on the view model has no effect until the view model is set again or
 * all bindings are invalidated.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.passportphoto.R;

/**
 * Binds the photo show layout to a PhotoShowViewModel: the retake and upload buttons run the view
 * model's retakeCommand and uploadCommand.
 */
public class ActivityPhotoShowBindingImpl extends ActivityPhotoShowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image and the container are found by id; the two buttons get slots 1 and 2 from
        // their binding tags.
        sViewsWithIds.put(R.id.photo_show_image, 3);
        sViewsWithIds.put(R.id.confirm_container, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityPhotoShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the root FrameLayout, 1 retake, 2 upload, 3 image, 4 container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPhotoShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.retakeButton.setTag(null);
        this.uploadButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; it is part of the 0x3 test, so the first pass binds
                // both buttons.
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
            setViewModel((com.belviren.passportphoto.ui.activity.photoShow.PhotoShowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belviren.passportphoto.ui.activity.photoShow.PhotoShowViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 covers the view model, and both command reads depend on it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (0 local fields), so no change is ever routed here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both commands start as null, so with no view model the adapter receives null for each
        // button.
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRetakeCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelUploadCommand = null;
        // A single read of the field keeps one pass on one view model.
        com.belviren.passportphoto.ui.activity.photoShow.PhotoShowViewModel viewModel = this.viewModel;

        // 0x3 covers the view model bit and the full-rebind bit. After setViewModel the mask is
        // 0x1, and 0x1 & 0x3 is nonzero, so both commands are read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.retakeCommand
                    viewModelRetakeCommand = viewModel.retakeCommand;
                    // read viewModel.uploadCommand
                    viewModelUploadCommand = viewModel.uploadCommand;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.retakeButton, viewModelRetakeCommand, false);
            // Both buttons are rebound in the same pass, so their commands always come from the
            // same view model.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.uploadButton, viewModelUploadCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
