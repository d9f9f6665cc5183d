/*
 * Hides or shows the home fragment's whole loading layout according to the view model's loading
 * flag. Bit 0x1 marks the loading observable, 0x2 the view model and 0x4 a full invalidation. All
 * three fall in the single 0x7 mask, so any of them makes the next pass re-read loading and set
 * the rootLayout visibility. The other four views are only looked up by id and never updated.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.passportphoto.R;

public class FragHomeLoadingBindingImpl extends FragHomeLoadingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 hold the id-only views; slot 0, rootLayout, is the only tagged view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.circleProgressBar_container, 1);
        sViewsWithIds.put(R.id.light, 2);
        sViewsWithIds.put(R.id.progress_container, 3);
        sViewsWithIds.put(R.id.circleProgressBar, 4);
    }

    public FragHomeLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragHomeLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, id 0, registered on viewModel.loading.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough because it is inside the 0x7 mask.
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
            setViewModel((com.belviren.passportphoto.ui.activity.main.home.HomeFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belviren.passportphoto.ui.activity.main.home.HomeFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read loading from the new view model; a null view model
            // makes rootLayout GONE.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading observable; a change there sets bit 0x1 and returns true so
        // the base class schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onVisibleChanged(androidx.databinding.ObservableBoolean Visible, int fieldId) {
        // Field id 0 is what ObservableBoolean.set reports; other ids are ignored.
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
        // Taking and clearing the flags under the lock keeps a change made during the pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        com.belviren.passportphoto.ui.activity.main.home.HomeFragmentViewModel viewModel = this.viewModel;
        boolean viewModelLoadingGet = false;

        // Example: setting loading to false gives dirtyFlags 0x1, the value reads false and
        // rootLayout becomes GONE; setting it to true makes rootLayout VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    // Keeps the change listener on the current loading observable only, dropping
                    // any earlier one.
                    updateRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.rootLayout.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set and is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
