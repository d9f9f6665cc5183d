/*
 * Implements the home fragment binding: it maps thirteen view slots, two of them the included
 * loading and error layouts inside a FrameLayout, and forwards the lifecycle owner, invalidation,
 * pending checks and the HomeFragmentViewModel to those children. Dirty bits are 0x1 loading child
 * changed, 0x2 error child changed, 0x4 view model set and 0x8 full invalidation. setViewModel
 * marks 0x4 and schedules a rebind; executeBindings then hands the view model to both children and
 * runs their pending bindings.
 */
package com.belviren.passportphoto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.ui.activity.main.home.HomeFragmentViewModel;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1, the FrameLayout, hosts two includes at slots 2 and 3; the arrays are parallel,
        // so the loading layout's name, slot and resource sit at position 0 and the error layout's
        // at position 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1
            , new String[]{"frag_home_loading", "frag_home_error"}
            , new int[]{2, 3}
            , new int[]{R.layout.frag_home_loading, R.layout.frag_home_error});
        // The remaining views take slots 4 to 12; with the root at 0 and the FrameLayout plus its
        // includes at 1 to 3, all 13 slots are filled.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.content_scroll_view, 5);
        sViewsWithIds.put(R.id.content_padding_top, 6);
        sViewsWithIds.put(R.id.home_content, 7);
        sViewsWithIds.put(R.id.top_layout, 8);
        sViewsWithIds.put(R.id.system_status_bar_fix, 9);
        sViewsWithIds.put(R.id.top_background, 10);
        sViewsWithIds.put(R.id.top_logo, 11);
        sViewsWithIds.put(R.id.search, 12);
    }

    // dirty flags of the pending bindings
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed local fields, slot 0 for the loading child and slot 1 for
        // the error child, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (android.view.View) bindings[6]
                , (androidx.core.widget.NestedScrollView) bindings[5]
                , (com.belviren.passportphoto.databinding.FragHomeErrorBinding) bindings[3]
                , (android.widget.LinearLayout) bindings[7]
                , (com.belviren.passportphoto.databinding.FragHomeLoadingBinding) bindings[2]
                , (com.belviren.passportphoto.ui.view.CustomSwipeRefreshLayout) bindings[4]
                , (android.widget.TextView) bindings[12]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.ImageView) bindings[11]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 alone means a full rebind and falls inside the 0xc mask in executeBindings,
            // so the view model is handed down again; the children are invalidated too so their
            // own views refresh.
            mDirtyFlags = 0x8L;
        }
        loadingBinding.invalidateAll();
        errorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included child counts as pending for this binding.
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((HomeFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable HomeFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 marks only the view-model change; notifyPropertyChanged(2) reports the same id
            // that setVariable accepts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingBinding((com.belviren.passportphoto.databinding.FragHomeLoadingBinding) object, fieldId);
            case 1 :
                return onChangeErrorBinding((com.belviren.passportphoto.databinding.FragHomeErrorBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoadingBinding(com.belviren.passportphoto.databinding.FragHomeLoadingBinding LoadingBinding, int fieldId) {
        // Only field id 0 sets bit 0x1; any other id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorBinding(com.belviren.passportphoto.databinding.FragHomeErrorBinding ErrorBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner as this binding, so its observations follow the same
        // lifecycle.
        loadingBinding.setLifecycleOwner(lifecycleOwner);
        errorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeFragmentViewModel viewModel = mViewModel;
        // 0xc covers 0x4 and 0x8, so the view model is handed down only after setViewModel or a
        // full invalidation and not when a child alone changed (0x1 or 0x2); for example, after
        // setViewModel the word is 0x4 and 0x4 & 0xc is nonzero.
        if ((dirtyFlags & 0xcL) != 0) {
            this.errorBinding.setViewModel(viewModel);
            this.loadingBinding.setViewModel(viewModel);
        }
        // Each child's own pending bindings run on every pass, after the view model has been
        // handed to them.
        executeBindingsOn(loadingBinding);
        executeBindingsOn(errorBinding);
    }
}
