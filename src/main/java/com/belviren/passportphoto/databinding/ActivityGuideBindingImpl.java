/*
 * Binds the guide screen: the constructor maps the layout's views into an array, hands them to the
 * base class and schedules a first bind. Pending work lives in mDirtyFlags, where 0x1 marks a new
 * view model and 0x2 a full refresh. setViewModel and invalidateAll set bits and request a rebind,
 * and executeBindings takes and clears them under the object's lock. Its one binding wires the
 * next button's click to the view model's startMainCommand.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

// 引导页
public class ActivityGuideBindingImpl extends ActivityGuideBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The number is the view's slot in the bindings array, so the pager lands at slot 2 and
        // the indicator layout at slot 3.
        sViewsWithIds.put(com.belviren.passportphoto.R.id.pager, 2);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.ll_indicator, 3);
    }

    public ActivityGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.nextButton.setTag(null);
        this.bottomLayout.setTag(null);
        setRootTag(root);
        // Must run after every field is set, because the rebind it requests reads nextButton.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the full-refresh bit; executeBindings
                // tests 0x3, so the click command is still rewired.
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
            setViewModel((com.belviren.passportphoto.ui.activity.guide.GuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belviren.passportphoto.ui.activity.guide.GuideViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread startMainCommand; a null view model binds a null
            // command.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // Taking and clearing the flags under the lock means a change made during binding sets
            // fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belviren.passportphoto.ui.activity.guide.GuideViewModel viewModel = this.viewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand startMainCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.startMainCommand
                    startMainCommand = viewModel.startMainCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for either bit; the false flag is passed as is to the library's onClickCommand
            // adapter.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.nextButton, startMainCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
