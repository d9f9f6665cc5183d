/*
 * Binding that turns clicks on five views of the premium layout into calls on the view model. Each
 * clickable view gets its own OnClickListener, created with a source id, and every listener calls
 * back into _internalCallbackOnClick, which switches on that id. The listeners are attached only
 * when the full-rebind bit 0x2 is set. The view model is read at click time rather than bind time,
 * so a new one takes effect on the next click without reattaching anything. With no view model
 * set, every click does nothing.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.passportphoto.R;

/**
 * Binds the premium layout to a PremiumViewModel. The plan buttons buy plan 1 (monthly) and 2
 * (yearly); restore, privacy and terms call the matching view model methods. Clicks are routed by
 * source id to _internalCallbackOnClick.
 */
public class ActivityPremiumBindingImpl extends ActivityPremiumBinding implements com.belviren.passportphoto.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Eight views are found by id; the five clickable ones get slots 1 to 5 from their binding
        // tags.
        sViewsWithIds.put(R.id.btn_back, 6);
        sViewsWithIds.put(R.id.plan_table, 7);
        sViewsWithIds.put(R.id.layout_subscribed, 8);
        sViewsWithIds.put(R.id.tv_times_left, 9);
        sViewsWithIds.put(R.id.tv_days_left, 10);
        sViewsWithIds.put(R.id.tv_limit_resets, 11);
        sViewsWithIds.put(R.id.layout_plans, 12);
        sViewsWithIds.put(R.id.layout_purchase_extras, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ActivityPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: 0 the root, 1 to 5 the clickable views, 6 to 13 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (com.belviren.passportphoto.ui.view.PremiumPrivilegesTableView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        this.btnMonthly.setTag(null);
        this.btnPrivacy.setTag(null);
        this.btnRestore.setTag(null);
        this.btnTerms.setTag(null);
        this.btnYearly.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 5);
        // The listeners must already exist here, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so only a full invalidation
                // reattaches the listeners.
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
        // 2 is the viewModel id; other ids return false.
        if (2 == variableId) {
            setViewModel((com.belviren.passportphoto.ui.activity.premium.PremiumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belviren.passportphoto.ui.activity.premium.PremiumViewModel ViewModel) {
        // The listeners read viewModel when clicked, so a new view model needs no rebind of them.
        this.viewModel = ViewModel;
        synchronized(this) {
            // After this the mask is 0x1, and 0x1 & 0x2 is 0, so the pass it requests leaves the
            // listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared under the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.btnMonthly.setOnClickListener(mCallback1);
            // Each button must get the listener whose id selects its action in the switch below;
            // swapping two listeners here swaps the two actions.
            this.btnPrivacy.setOnClickListener(mCallback4);
            this.btnRestore.setOnClickListener(mCallback3);
            this.btnTerms.setOnClickListener(mCallback5);
            this.btnYearly.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.belviren.passportphoto.ui.activity.premium.PremiumViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Each case checks the view model for null before calling it; a click with no view model,
        // or with an id outside 1 to 5, does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The plan number is a literal fixed by the layout; the yearly case differs
                    // only in passing 2.
                    viewModel.purchase(1);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.purchase(2);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Restore, privacy and terms take no argument from the click.
                    viewModel.restoreSubscription();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openPrivacyPolicy();
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openTermsOfService();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
