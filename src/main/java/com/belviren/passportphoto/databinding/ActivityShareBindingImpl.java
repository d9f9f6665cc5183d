/*
 * Ties the share panel's close and share buttons to the ShareViewModel's commands. Construction
 * maps the layout's views into an array, passes them to the base by index and ends with
 * invalidateAll, so the first executeBindings pass attaches both commands. setShareViewModel and
 * invalidateAll record what changed as bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the object's lock and reapplies the commands when either
 * bit is set. No observable field is registered, so onFieldChange marks nothing dirty.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.passportphoto.R;

/**
 * Binds the share panel to a ShareViewModel: the share and close buttons run the view model's
 * shareCommand and closeCommand.
 */
public class ActivityShareBindingImpl extends ActivityShareBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // share_content is looked up by its id and lands at index 3 of the bindings array, which
        // becomes shareContent; the constructor clears no tag for it.
        sViewsWithIds.put(R.id.share_content, 3);
    }

    public ActivityShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: 0 parent, 1 shareButton, 2 closeButton, 3 shareContent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.closeButton.setTag(null);
        this.parent.setTag(null);
        this.shareButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is part of the 0x3 mask in executeBindings, so both commands are applied
                // even before any view model is set, in which case they are null.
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
        // Any other id returns false and leaves the binding untouched; the same id 3 is what
        // setShareViewModel reports to notifyPropertyChanged.
        if (3 == variableId) {
            setShareViewModel((com.belviren.passportphoto.ui.activity.share.ShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShareViewModel(@Nullable com.belviren.passportphoto.ui.activity.share.ShareViewModel ShareViewModel) {
        this.shareViewModel = ShareViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings read both commands from the new view model;
            // setting null clears both locals to null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits inside the lock keeps a flag raised during this pass for
            // the next one instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.goldze.mvvmhabit.binding.command.BindingCommand shareViewModelCloseCommand = null;
        com.belviren.passportphoto.ui.activity.share.ShareViewModel shareViewModel = this.shareViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand shareViewModelShareCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model both commands stay null and are still passed to
                // onClickCommand.
                if (shareViewModel != null) {
                    // read shareViewModel.closeCommand
                    shareViewModelCloseCommand = shareViewModel.closeCommand;
                    // read shareViewModel.shareCommand
                    shareViewModelShareCommand = shareViewModel.shareCommand;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.closeButton, shareViewModelCloseCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.shareButton, shareViewModelShareCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
