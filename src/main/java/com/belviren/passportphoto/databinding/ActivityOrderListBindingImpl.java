/*
 * Connects the order list activity layout to its view model through a bit mask of pending work.
 * The setters and change callbacks only set bits and request a rebind. executeBindings later takes
 * and clears the mask under the lock, then acts only on the bits it took. The included list
 * binding is local field 0, so a change reported by it sets bit 0x1. Invalidation, the lifecycle
 * owner and the pending check are all passed on to that child.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.passportphoto.R;

/**
 * Binds the order list screen to an OrderListViewModel. The screen binds no expression itself; it
 * hands the view model to the included list layout, which binds the list.
 */
public class ActivityOrderListBindingImpl extends ActivityOrderListBinding {

    /**
     * Tells mapBindings which layout is included inside which parent slot, so the included list
     * binding ends up in the bindings array beside the plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The list layout is included inside the frame at slot 1 and lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_order_list"},
            new int[] {2},
            new int[] {R.layout.layout_order_list});
        // Views that carry an id but no expression, mapped to the array slots 3 to 6 that the
        // constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.system_status_bar_fix, 3);
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.status_layout, 5);
        sViewsWithIds.put(R.id.system_navi_bar_fix, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 7-slot array: 0 the root ConstraintLayout, 1 the
        // content frame, 2 the included list binding, 3 to 6 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: 0 is the included list layout.
        super(bindingComponent, root, 1
            , (com.belviren.passportphoto.databinding.LayoutOrderListBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (com.belviren.passportphoto.ui.view.TitleBarView) bindings[4]
            , (com.belviren.passportphoto.ui.view.StatusLayout) bindings[5]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            );
        // These tags let mapBindings find the bound views; now that the views are held in fields,
        // they are cleared.
        this.mContentFrame.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Starts with a full rebind, so the first pass hands the view model to the list layout
        // even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and executeBindings tests 0x6, so a full
                // invalidation also hands the view model down again.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own mask, so it must be invalidated on its own.
        mListLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included list layout counts as pending for this screen as well.
        if (mListLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id this layout uses for viewModel; any other id returns false, telling the
        // caller the variable does not belong here.
        if (2 == variableId) {
            setViewModel((com.belviren.passportphoto.ui.activity.orderlist.OrderListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belviren.passportphoto.ui.activity.orderlist.OrderListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // After this call the mask holds 0x2, and 0x2 & 0x6 is nonzero, so the next pass
            // passes the new view model to the list layout.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout then observes through the same lifecycle owner as this screen.
        mListLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; any other id returns false, which requests no rebind.
                return onChangeListLayout((com.belviren.passportphoto.databinding.LayoutOrderListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListLayout(com.belviren.passportphoto.databinding.LayoutOrderListBinding ListLayout, int fieldId) {
        // Returning true only for fieldId 0 asks for a rebind; that pass runs the list layout's
        // own bindings through executeBindingsOn.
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
            // The mask is copied and cleared under the lock, so bits set during this pass schedule
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so a single pass works with one view model even if setViewModel
        // runs in between.
        com.belviren.passportphoto.ui.activity.orderlist.OrderListViewModel viewModel = this.viewModel;
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.mListLayout.setViewModel(viewModel);
        }
        // Runs the included layout's pending bindings in the same pass, so it catches up with the
        // view model it was just given.
        executeBindingsOn(mListLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mListLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
