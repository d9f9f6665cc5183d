/*
 * Binds the order details screen to an OrderDetailsViewModel. The constructor maps the inflated
 * tree into a 22-slot array, passes the slots to ActivityOrderDetailsBinding and creates five
 * click listeners. setViewModel marks the binding dirty, and executeBindings then attaches the
 * listeners on a full rebind and hands the model to the status, shipping and info layouts, which
 * update their own views. Every click comes back through _internalCallbackOnClick, which picks a
 * view-model action by listener id.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityOrderDetailsBindingImpl extends ActivityOrderDetailsBinding implements com.belviren.passportphoto.generated.callback.OnClickListener.Listener {

    /**
     * The three included layouts sit inside the LinearLayout at slot 1 and occupy slots 7, 8 and 9
     * as status, shipping and info. The constructor reads them back from those same slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id fill slots 10 to 21. Slot 0 is the root, slot 1 the include container,
     * slot 2 mboundView2, and slots 3 to 6 the four action text views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, 
            new String[] {"layout_order_details_status", "layout_order_details_shipping", "layout_order_details_info"},
            new int[] {7, 8, 9},
            new int[] {com.belviren.passportphoto.R.layout.layout_order_details_status,
                com.belviren.passportphoto.R.layout.layout_order_details_shipping,
                com.belviren.passportphoto.R.layout.layout_order_details_info});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belviren.passportphoto.R.id.system_status_bar_fix, 10);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.appbar, 11);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.notice, 12);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.products_title, 13);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.order_products, 14);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.fee_details, 15);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.bottom_barrier, 16);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.actions_segment, 17);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.payment, 18);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.payment_sheet, 19);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.status_layout, 20);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.system_navi_bar_fix, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * A text view at slot 2 with no field in the base class. It receives the feedback click
     * listener.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated tree once and fills 22 slots from binding tags, sIncludes and
     * sViewsWithIds. The private constructor then casts each slot to its field.
     */
    public ActivityOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches local ids 0 to 2 in onFieldChange. The casts must follow the base
        // constructor's parameter order and the slot numbers from the static block.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (com.belviren.passportphoto.ui.view.TitleBarView) bindings[11]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (com.belviren.passportphoto.ui.view.OrderDetailsFeeView) bindings[15]
            , (com.belviren.passportphoto.ui.view.NoticeView) bindings[12]
            , (com.belviren.passportphoto.databinding.LayoutOrderDetailsInfoBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[18]
            , (com.belviren.passportphoto.ui.view.PaymentSheetView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (com.belviren.passportphoto.databinding.LayoutOrderDetailsShippingBinding) bindings[8]
            , (com.belviren.passportphoto.databinding.LayoutOrderDetailsStatusBinding) bindings[7]
            , (com.belviren.passportphoto.ui.view.StatusLayout) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[10]
            );
        // Clears the tags used to locate the bound views. setRootTag then tags the root so the
        // binding can be looked up from it.
        this.mActionText1.setTag(null);
        this.mActionText2.setTag(null);
        this.mActionText3.setTag(null);
        this.mActionText4.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 1);
        // Runs last so the included bindings it touches are already stored. It makes the first
        // pass attach listeners and push the model.
        invalidateAll();
    }

    /**
     * Replaces pending flags with the full-rebind bit 0x10. Both masks in executeBindings contain
     * 0x10, so this one bit reattaches listeners and pushes the model again. The children are
     * invalidated first, and then one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        mStatusBinding.invalidateAll();
        mShippingBinding.invalidateAll();
        mInfoBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or any of the three included bindings has work queued. The lock
     * covers only this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mStatusBinding.hasPendingBindings()) {
            return true;
        }
        if (mShippingBinding.hasPendingBindings()) {
            return true;
        }
        if (mInfoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 2 is the view model. Other ids return false and leave the binding unchanged. A
     * value of the wrong type for id 2 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.belviren.passportphoto.ui.activity.orderdetails.OrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x8 and requests a rebind. For example, replacing the model on a
     * bound screen gives 0x8: 0x8 & 0x10 is 0, so listeners stay as they are, while 0x8 & 0x18 is
     * nonzero, so the new model reaches all three included layouts. A null model is accepted, and
     * clicks then do nothing.
     */
    public void setViewModel(@Nullable com.belviren.passportphoto.ui.activity.orderdetails.OrderDetailsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Hands the same lifecycle owner to the status, shipping and info layouts.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mStatusBinding.setLifecycleOwner(lifecycleOwner);
        mShippingBinding.setLifecycleOwner(lifecycleOwner);
        mInfoBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Ids 0, 1 and 2 are handled as the info, status and shipping bindings. Each handler records
     * one bit that neither mask in executeBindings tests, so such a change only schedules a pass
     * in which executeBindingsOn refreshes the children. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onInfoChanged((com.belviren.passportphoto.databinding.LayoutOrderDetailsInfoBinding) object, fieldId);
            case 1 :
                return onStatusChanged((com.belviren.passportphoto.databinding.LayoutOrderDetailsStatusBinding) object, fieldId);
            case 2 :
                return onShippingChanged((com.belviren.passportphoto.databinding.LayoutOrderDetailsShippingBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks bit 0x1. Other property ids return false and request no rebind. The
     * status and shipping handlers below follow the same rule with bits 0x2 and 0x4.
     */
    private boolean onInfoChanged(com.belviren.passportphoto.databinding.LayoutOrderDetailsInfoBinding ViewDataBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onStatusChanged(com.belviren.passportphoto.databinding.LayoutOrderDetailsStatusBinding ViewDataBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onShippingChanged(com.belviren.passportphoto.databinding.LayoutOrderDetailsShippingBinding ViewDataBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a change arriving mid-pass sets a fresh bit
     * and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field component mStatusBinding
        // field component mShippingBinding
        // field component mInfoBinding
        com.belviren.passportphoto.ui.activity.orderdetails.OrderDetailsViewModel viewModel = this.viewModel;
        // mActionText1 cancels the order, mActionText2 pays, mActionText3 prints, mActionText4
        // saves the picture to the album and mboundView2 opens feedback. The callback ids are
        // offset from the view numbers by one, so check both sides when editing.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mActionText1.setOnClickListener(mCallback2);
            this.mActionText2.setOnClickListener(mCallback3);
            this.mActionText3.setOnClickListener(mCallback4);
            this.mActionText4.setOnClickListener(mCallback5);
            this.mboundView2.setOnClickListener(mCallback1);
        }
        // 0x18 covers a model swap (0x8) and a full rebind (0x10). The model is pushed before the
        // children are rebound below, so they use it in this same pass.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mInfoBinding.setViewModel(viewModel);
            this.mShippingBinding.setViewModel(viewModel);
            this.mStatusBinding.setViewModel(viewModel);
        }
        // The children are rebound in the order status, shipping, info, each after receiving the
        // current model.
        executeBindingsOn(mStatusBinding);
        executeBindingsOn(mShippingBinding);
        executeBindingsOn(mInfoBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.belviren.passportphoto.ui.activity.orderdetails.OrderDetailsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The source id is the number given to the listener in the constructor. For example,
        // tapping mActionText2 carries id 3 and calls onPayClicked. When the model is null, no
        // case acts and the click is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openFeedback();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.confirmCancelOrder();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPayClicked();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.printOrder();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.savePictureToAlbum();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mInfoBinding
        flag 1 (0x2L): mStatusBinding
        flag 2 (0x4L): mShippingBinding
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
