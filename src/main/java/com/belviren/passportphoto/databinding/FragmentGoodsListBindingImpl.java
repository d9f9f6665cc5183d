/*
 * Binds the goods-list fragment layout by mapping a seven-slot view array (the root plus six id'd
 * views) into the typed fields of FragmentGoodsListBinding. It accepts a
 * GoodsListFragmentViewModel through setVariable and keeps a dirty-flag word that invalidateAll
 * sets and executeBindings clears. No observable fields are registered, so only invalidateAll
 * marks this binding dirty, and executeBindings writes nothing to the views.
 */
package com.belviren.passportphoto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.ui.fragment.category.GoodsListFragmentViewModel;
import com.belviren.passportphoto.ui.indicator.IconPageIndicator;
import com.belviren.passportphoto.ui.view.ScrollViewPager;
import com.belviren.passportphoto.ui.view.StatusLayout;

public class FragmentGoodsListBindingImpl extends FragmentGoodsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is kept for the root ConstraintLayout, so the six ids fill slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.banner_container, 2);
        sViewsWithIds.put(R.id.promotion_information, 3);
        sViewsWithIds.put(R.id.promotion_indicator, 4);
        sViewsWithIds.put(R.id.goods_list, 5);
        sViewsWithIds.put(R.id.status_layout, 6);
    }

    // dirty flags of the pending bindings
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentGoodsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are the root at index 0 plus the six ids from the static block; sIncludes is
        // null because no other layout is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentGoodsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, so onFieldChange has nothing to handle; each cast
        // must match the view type at that slot or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (RecyclerView) bindings[5]
                , (IconPageIndicator) bindings[4]
                , (ScrollViewPager) bindings[3]
                , (StatusLayout) bindings[6]
                , (SwipeRefreshLayout) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then links this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the starting -1 (all bits set) becomes exactly 0x2 after
            // the constructor's call.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false and changes nothing, and an
        // object of another type under id 2 fails at the cast.
        if (2 == variableId) {
            setViewModel((GoodsListFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable GoodsListFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen under one lock, so a flag set while this runs survives for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
