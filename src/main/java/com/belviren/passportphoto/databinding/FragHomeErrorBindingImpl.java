/*
 * Shows the home fragment's error container while the view model's loadFailed flag is true and
 * sends retry clicks to the view model's refresh. Bit 0x1 marks loadFailed, 0x2 the view model and
 * 0x4 a full invalidation. setViewModel and the observable callback set these bits, and
 * executeBindings clears them and recomputes. The retry listener is attached once, on full
 * invalidation, and reads the current view model when clicked.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragHomeErrorBindingImpl extends FragHomeErrorBinding implements com.belviren.passportphoto.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both views carry binding tags: slot 0 is errorContainer and slot 1 is
     * retryButton.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;

    public FragHomeErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragHomeErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, id 0, which executeBindings registers on loadFailed.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.errorContainer.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        mCallback66 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set. Because the 0x7 mask includes it, the first pass updates the
                // visibility and attaches the listener.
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
            // 0x2 lies in the 0x7 mask, so a new view model makes the next pass re-read loadFailed
            // and update the errorContainer visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loadFailed observable registered in executeBindings; a change there
        // sets bit 0x1 and returns true so the base class schedules a rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelLoadFailed = null;
        int viewModelLoadFailedViewVISIBLEViewGONE = 0;
        com.belviren.passportphoto.ui.activity.main.home.HomeFragmentViewModel viewModel = this.viewModel;
        boolean viewModelLoadFailedGet = false;

        // Example: setting loadFailed to true gives dirtyFlags 0x1. 0x1 & 0x7 is non-zero, the
        // value reads true and errorContainer becomes VISIBLE. With no view model the value stays
        // false and the container is GONE.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadFailed
                        viewModelLoadFailed = viewModel.loadFailed;
                    }
                    // Moves the listener to the current loadFailed observable and off any earlier
                    // one.
                    updateRegistration(0, viewModelLoadFailed);


                    if (viewModelLoadFailed != null) {
                        // read viewModel.loadFailed.get()
                        viewModelLoadFailedGet = viewModelLoadFailed.get();
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelLoadFailedGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read viewModel.loadFailed.get() ? View.VISIBLE : View.GONE
                    viewModelLoadFailedViewVISIBLEViewGONE = ((viewModelLoadFailedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.errorContainer.setVisibility(viewModelLoadFailedViewVISIBLEViewGONE);
        }
        // Attached only on full invalidation, because the callback looks up the view model at
        // click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.retryButton.setOnClickListener(mCallback66);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.belviren.passportphoto.ui.activity.main.home.HomeFragmentViewModel viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.refresh();
        }
    }
    /**
     * Starts with every bit set and is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
