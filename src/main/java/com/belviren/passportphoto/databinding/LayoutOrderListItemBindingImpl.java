/*
 * Binds one order row to an OrderItemViewModel. Seven observable fields (order number, status
 * text, a highlight flag and four button-visibility flags) feed text, text color and visibility,
 * while click listeners and two BindingCommands are copied straight from the model. Each
 * observable sits in its own slot from 0 to 6, and a change in a slot sets bit 1 shifted left by
 * that slot. setViewModel sets 0x80 and invalidateAll sets 0x100. Each block in executeBindings
 * tests its own bit plus 0x180, so one field change refreshes one binding, while a new model or a
 * full invalidate refreshes them all.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.ui.activity.orderlist.OrderItemViewModel;

/**
 * Binding for one order-list row. It implements the click-callback Listener so the print (adjust) button's
 * clicks return through _internalCallbackOnItemClick.
 */
public class LayoutOrderListItemBindingImpl extends LayoutOrderListItemBinding implements com.belviren.passportphoto.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the button container is looked up by id, into slot 9. Slots 0 to 8 are filled
        // without an id entry.
        sViewsWithIds.put(R.id.order_button_container, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows viewModel.orderNumber, written by the 0x181 block.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Shows viewModel.statusText, and its color follows highlightTotal.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Receives totalPriceCommand, which is re-applied only on a model change or a full invalidate.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * The adjust button. Its click listener is always mCallback1, and its visibility follows
     * showAdjustButton.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Click listener onSaveClick, visibility from showSaveButton.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Click listener onRefreshClick, visibility from showPayButton.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Click listener onDetailsClick, visibility from showDeleteButton.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutOrderListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root in slot 0, the row's views in slots 1 to 8, and the button container
        // in slot 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutOrderListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observable slots, which match the seven cases of onFieldChange and the
        // updateRegistration calls 0 to 6.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[9]
            , (com.belviren.passportphoto.ui.view.ScrollGetTouchListView) bindings[3]
            );
        // mboundView0 is the row root, and its click goes to viewModel.onItemClick.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.orderList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 1);
        // mCallback1 is assigned before this call, so the rebind that attaches it to mboundView5
        // never sees null. The id 1 it carries comes back as sourceId.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x100, and this bit alone gates attaching
                // mCallback1.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the high branch bits that only ever exist in
            // executeBindings' local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Any other id returns false, and a value of the wrong
        // type throws ClassCastException.
        if (2 == variableId) {
            setViewModel((OrderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OrderItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in every mask except the 0x100-only listener block. The next pass therefore
            // re-reads and re-registers all seven observables and re-copies listeners and
            // commands. mCallback1 stays attached because it reads the model at click time.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a set() on statusText arrives as slot 6, which sets 0x40, and only the 0x1c0
        // work runs.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDeleteVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelDetailVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelStatusHighlight((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePayVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeCancelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // fieldId 0 is what a whole-value set() on the field reports. Any other id returns false
        // and marks nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDeleteVisible(androidx.databinding.ObservableBoolean ViewModelDeleteVisible, int fieldId) {
        // Bit 0x2 reaches only the 0x182 block, which is the visibility of mboundView5.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDetailVisible(androidx.databinding.ObservableBoolean ViewModelDetailVisible, int fieldId) {
        // Bit 0x4 reaches only the visibility of mboundView8.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelStatusHighlight(androidx.databinding.ObservableBoolean ViewModelStatusHighlight, int fieldId) {
        // Bit 0x8 recomputes only the text color of mboundView2, not its text.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePayVisible(androidx.databinding.ObservableBoolean PayVisible, int fieldId) {
        // Bit 0x10 reaches only the visibility of mboundView7.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCancelVisible(androidx.databinding.ObservableBoolean CancelVisible, int fieldId) {
        // Bit 0x20 reaches only the visibility of mboundView6.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelStatusText(androidx.databinding.ObservableField<java.lang.String> ViewModelStatusText, int fieldId) {
        // Bit 0x40 rewrites the status text and leaves its color as it is.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means a field change during this pass sets
        // fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A skipped block leaves its variable at null or 0, but that value is never applied,
        // because each compute mask equals its apply mask below.
        com.belviren.passportphoto.ui.activity.orderlist.OrderItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelStatusTextGet = null;
        java.lang.String viewModelTitleGet = null;
        android.view.View.OnClickListener viewModelDetailClickListener = null;
        android.view.View.OnClickListener viewModelCancelClickListener = null;
        android.view.View.OnClickListener viewModelItemClickListener = null;
        android.view.View.OnClickListener viewModelPayClickListener = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<com.belviren.passportphoto.ui.view.ScrollGetTouchListView> viewModelListViewCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<android.widget.TextView> viewModelTextViewCommand = null;
        int viewModelDeleteVisibleViewVISIBLEViewGONE = 0;
        int viewModelStatusHighlightTextColor = 0;
        int viewModelPayVisibleViewVISIBLEViewGONE = 0;
        int viewModelCancelVisibleViewVISIBLEViewGONE = 0;
        int viewModelDetailVisibleViewVISIBLEViewGONE = 0;

        // 0x1ff covers all nine flag bits, so an empty snapshot skips every read.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Example: orderNumber.set() gives 0x1. 0x1 & 0x181 is nonzero but 0x1 & 0x180 is
            // zero, so only the title is re-read and rewritten.
            if ((dirtyFlags & 0x181L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.orderNumber;
                    }
                    // Re-points slot 0 at the current field. A null field drops the earlier
                    // registration, so an old model stops triggering rebinds.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // Listeners and commands are plain fields, not observables, so they are refreshed only
            // when the model itself changes or on a full invalidate.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        viewModelDetailClickListener = viewModel.onDetailsClick;
                        viewModelCancelClickListener = viewModel.onSaveClick;
                        viewModelItemClickListener = viewModel.onItemClick;
                        viewModelPayClickListener = viewModel.onRefreshClick;
                        viewModelListViewCommand = viewModel.productListCommand;
                        viewModelTextViewCommand = viewModel.totalPriceCommand;
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelDeleteVisible = null;
                    boolean viewModelDeleteVisibleGet = false;

                    if (viewModel != null) {
                        // read viewModel.deleteVisible
                        viewModelDeleteVisible = viewModel.showAdjustButton;
                    }
                    updateRegistration(1, viewModelDeleteVisible);


                    // A null view model or null field leaves the flag false, so the print (adjust) button
                    // is set to GONE.
                    if (viewModelDeleteVisible != null) {
                        // read viewModel.deleteVisible.get()
                        viewModelDeleteVisibleGet = viewModelDeleteVisible.get();
                    }
                    // The high bits set here (0x8000 and 0x10000) only record which branch was
                    // taken in the local copy, since mDirtyFlags was already reset to zero.
                    if ((dirtyFlags & 0x182L) != 0) {
                        if (viewModelDeleteVisibleGet) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                    // read viewModel.deleteVisible.get() ? View.VISIBLE : View.GONE
                    viewModelDeleteVisibleViewVISIBLEViewGONE = viewModelDeleteVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelDetailVisible = null;
                    boolean viewModelDetailVisibleGet = false;

                    if (viewModel != null) {
                        // read viewModel.detailVisible
                        viewModelDetailVisible = viewModel.showDeleteButton;
                    }
                    updateRegistration(2, viewModelDetailVisible);


                    // As with the adjust button, a null model or field gives false here, and
                    // mboundView8 is set to GONE.
                    if (viewModelDetailVisible != null) {
                        // read viewModel.detailVisible.get()
                        viewModelDetailVisibleGet = viewModelDetailVisible.get();
                    }
                    if ((dirtyFlags & 0x184L) != 0) {
                        if (viewModelDetailVisibleGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read viewModel.detailVisible.get() ? View.VISIBLE : View.GONE
                    viewModelDetailVisibleViewVISIBLEViewGONE = viewModelDetailVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelStatusHighlight = null;
                    boolean viewModelStatusHighlightGet = false;

                    if (viewModel != null) {
                        // read viewModel.statusHighlight
                        viewModelStatusHighlight = viewModel.highlightTotal;
                    }
                    // Slot 3 is re-pointed at highlightTotal, or dropped when it is null.
                    updateRegistration(3, viewModelStatusHighlight);


                    // False, including a null model or field, selects order_list_weakened_text.
                    // Either color is resolved through mboundView2 by getColorFromResource.
                    if (viewModelStatusHighlight != null) {
                        // read viewModel.statusHighlight.get()
                        viewModelStatusHighlightGet = viewModelStatusHighlight.get();
                    }
                    if ((dirtyFlags & 0x188L) != 0) {
                        if (viewModelStatusHighlightGet) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read viewModel.statusHighlight.get() ? @color/order_list_highlight_text : @color/order_list_weakened_text
                    viewModelStatusHighlightTextColor = viewModelStatusHighlightGet
                        ? getColorFromResource(this.mboundView2, R.color.order_list_highlight_text)
                        : getColorFromResource(this.mboundView2, R.color.order_list_weakened_text);
            }
            // Example: showPayButton.set(true) sets 0x10. 0x10 & 0x190 is nonzero, so mboundView7
            // becomes VISIBLE and no other view is touched.
            if ((dirtyFlags & 0x190L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelPayVisible = null;
                    boolean viewModelPayVisibleGet = false;

                    if (viewModel != null) {
                        // read viewModel.payVisible
                        viewModelPayVisible = viewModel.showPayButton;
                    }
                    updateRegistration(4, viewModelPayVisible);


                    if (viewModelPayVisible != null) {
                        // read viewModel.payVisible.get()
                        viewModelPayVisibleGet = viewModelPayVisible.get();
                    }
                    if ((dirtyFlags & 0x190L) != 0) {
                        if (viewModelPayVisibleGet) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }


                    // read viewModel.payVisible.get() ? View.VISIBLE : View.GONE
                    viewModelPayVisibleViewVISIBLEViewGONE = viewModelPayVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // A null model or field gives false here, and mboundView6 is set to GONE.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelCancelVisible = null;
                    boolean viewModelCancelVisibleGet = false;

                    if (viewModel != null) {
                        // read viewModel.cancelVisible
                        viewModelCancelVisible = viewModel.showSaveButton;
                    }
                    updateRegistration(5, viewModelCancelVisible);


                    if (viewModelCancelVisible != null) {
                        // read viewModel.cancelVisible.get()
                        viewModelCancelVisibleGet = viewModelCancelVisible.get();
                    }
                    if ((dirtyFlags & 0x1a0L) != 0) {
                        if (viewModelCancelVisibleGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // read viewModel.cancelVisible.get() ? View.VISIBLE : View.GONE
                    viewModelCancelVisibleViewVISIBLEViewGONE = viewModelCancelVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelStatusText = null;

                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelStatusText = viewModel.statusText;
                    }
                    // Slot 6 is re-pointed at statusText. A null field leaves
                    // viewModelStatusTextGet null, and that null is what the text view receives.
                    updateRegistration(6, viewModelStatusText);


                    if (viewModelStatusText != null) {
                        // read viewModel.statusText.get()
                        viewModelStatusTextGet = viewModelStatusText.get();
                    }
            }
        }
        // Listeners and commands are applied together under 0x180. With a null model each receives
        // null, which removes the earlier click listeners.
        if ((dirtyFlags & 0x180L) != 0) {

            this.mboundView0.setOnClickListener(viewModelItemClickListener);
            // A null command is passed to these calls as it is.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.a(this.mboundView4, viewModelTextViewCommand);
            this.mboundView6.setOnClickListener(viewModelCancelClickListener);
            this.mboundView7.setOnClickListener(viewModelPayClickListener);
            this.mboundView8.setOnClickListener(viewModelDetailClickListener);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.a(this.orderList, viewModelListViewCommand);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // TextViewBindingAdapter.setText returns without writing when the new text matches the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelStatusTextGet);
        }
        // The color has its own mask, so a statusText change keeps the color and a highlight
        // change keeps the text.
        if ((dirtyFlags & 0x188L) != 0) {

            this.mboundView2.setTextColor(viewModelStatusHighlightTextColor);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Runs only on a full invalidate. mCallback1 never changes and reads this.viewModel
            // when clicked, so a model swap needs no re-attach.
            this.mboundView5.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.mboundView5.setVisibility(viewModelDeleteVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.mboundView6.setVisibility(viewModelCancelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.mboundView7.setVisibility(viewModelPayVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.mboundView8.setVisibility(viewModelDetailVisibleViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.belviren.passportphoto.ui.activity.orderlist.OrderItemViewModel viewModel = this.viewModel;



        // sourceId is not checked because 1 is the only callback id this binding creates. With no
        // model, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.adjustOrder();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.deleteVisible
        flag 2 (0x4L): viewModel.detailVisible
        flag 3 (0x8L): viewModel.statusHighlight
        flag 4 (0x10L): viewModel.payVisible
        flag 5 (0x20L): viewModel.cancelVisible
        flag 6 (0x40L): viewModel.statusText
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
