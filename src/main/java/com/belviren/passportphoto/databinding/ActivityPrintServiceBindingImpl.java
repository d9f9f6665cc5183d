/*
 * Binding for the shipping form that keeps the title and quantity texts in step with observables
 * on the view model. It hands each included field its own input model and routes three clicks back
 * to the view model. A 14-bit mask drives the work: bits 0 and 1 follow the observed title and
 * quantity, bits 2 to 11 are set when a child binding reports a change, bit 12 by setViewModel and
 * bit 13 by invalidateAll. executeBindings takes and clears the mask, reads only what the set bits
 * need, re-registers the observables it read, applies the results and then runs every child's
 * pending bindings.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.passportphoto.R;

/**
 * Binds the print service layout to a PrintServiceViewModel. The title and quantity show the view
 * model's fields, the quantity buttons and the submit text call it, and each included field gets
 * its input model: country, phone code and state boxes, then city, email, first name, last name,
 * phone number, street and zip inputs.
 */
public class ActivityPrintServiceBindingImpl extends ActivityPrintServiceBinding implements com.belviren.passportphoto.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ten fields are included inside the form container at slot 5 and land in slots 6 to
        // 15, in layout order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // Layout order is not field order: slots 6 and 7 hold comboBoxField1 and comboBoxField3,
        // and slot 13 holds comboBoxField2.
        sIncludes.setIncludes(5, 
            new String[] {"layout_shipping_combo_box", "layout_shipping_combo_box", "layout_shipping_edit_text", "layout_shipping_edit_text", "layout_shipping_edit_text", "layout_shipping_edit_text", "layout_shipping_edit_text", "layout_shipping_combo_box", "layout_shipping_edit_text", "layout_shipping_edit_text"},
            new int[] {6, 7, 8, 9, 10, 11, 12, 13, 14, 15},
            new int[] {R.layout.layout_shipping_combo_box,
                R.layout.layout_shipping_combo_box,
                R.layout.layout_shipping_edit_text,
                R.layout.layout_shipping_edit_text,
                R.layout.layout_shipping_edit_text,
                R.layout.layout_shipping_edit_text,
                R.layout.layout_shipping_edit_text,
                R.layout.layout_shipping_combo_box,
                R.layout.layout_shipping_edit_text,
                R.layout.layout_shipping_edit_text});
        // Only the title bar (17) and the icon (18) are found by id; the other bound views get
        // slots 1 to 4 and 16 from their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_view, 17);
        sViewsWithIds.put(R.id.icon_image, 18);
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

    public ActivityPrintServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: 0 root, 1 title text, 2 decrease, 3 quantity text, 4 increase, 5 form
        // container, 6 to 15 included fields, 16 submit, 17 title bar, 18 icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The edit fields come from the slots as 8 to editTextField1, 9 to 6, 10 to 7, 11 to 3, 12 to
     * 4, 14 to 5 and 15 to 2. Moving an include in the layout changes this mapping.
     */
    private ActivityPrintServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 local fields: 0 title, 1 quantity, 2 to 11 the included fields.
        super(bindingComponent, root, 12
            , (com.belviren.passportphoto.databinding.LayoutShippingComboBoxBinding) bindings[6]
            , (com.belviren.passportphoto.databinding.LayoutShippingComboBoxBinding) bindings[13]
            , (com.belviren.passportphoto.databinding.LayoutShippingComboBoxBinding) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.belviren.passportphoto.databinding.LayoutShippingEditTextBinding) bindings[8]
            , (com.belviren.passportphoto.databinding.LayoutShippingEditTextBinding) bindings[15]
            , (com.belviren.passportphoto.databinding.LayoutShippingEditTextBinding) bindings[11]
            , (com.belviren.passportphoto.databinding.LayoutShippingEditTextBinding) bindings[12]
            , (com.belviren.passportphoto.databinding.LayoutShippingEditTextBinding) bindings[14]
            , (com.belviren.passportphoto.databinding.LayoutShippingEditTextBinding) bindings[9]
            , (com.belviren.passportphoto.databinding.LayoutShippingEditTextBinding) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (com.belviren.passportphoto.ui.view.TitleBarView) bindings[17]
            , (android.widget.TextView) bindings[1]
            );
        // The tags that let mapBindings find these views are cleared now that the views are held
        // in fields.
        this.decreaseQuantity.setTag(null);
        this.formContainer.setTag(null);
        this.increaseQuantity.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quantityText.setTag(null);
        this.submitText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners: 1 decreases, 2 increases the quantity, 3 submits the order
        mCallback1 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 3);
        // The listeners must exist before the first pass, which attaches them under bit 0x2000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 (bit 13) is the full-rebind bit. Every test in executeBindings includes
                // it (0x3003, 0x3001, 0x3002, 0x3000, 0x2000), so one invalidation redoes every
                // step.
                mDirtyFlags = 0x2000L;
        }
        // Each child keeps its own mask, so all ten are invalidated too.
        comboBoxField1.invalidateAll();
        comboBoxField2.invalidateAll();
        comboBoxField3.invalidateAll();
        editTextField1.invalidateAll();
        editTextField2.invalidateAll();
        editTextField3.invalidateAll();
        editTextField4.invalidateAll();
        editTextField5.invalidateAll();
        editTextField6.invalidateAll();
        editTextField7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child makes the whole form pending; the checks stop at the first
        // child found pending.
        if (comboBoxField1.hasPendingBindings()) {
            return true;
        }
        if (comboBoxField2.hasPendingBindings()) {
            return true;
        }
        if (comboBoxField3.hasPendingBindings()) {
            return true;
        }
        if (editTextField1.hasPendingBindings()) {
            return true;
        }
        if (editTextField2.hasPendingBindings()) {
            return true;
        }
        if (editTextField3.hasPendingBindings()) {
            return true;
        }
        if (editTextField4.hasPendingBindings()) {
            return true;
        }
        if (editTextField5.hasPendingBindings()) {
            return true;
        }
        if (editTextField6.hasPendingBindings()) {
            return true;
        }
        if (editTextField7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the viewModel id; other ids return false.
        if (2 == variableId) {
            setViewModel((com.belviren.passportphoto.ui.activity.printservice.PrintServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belviren.passportphoto.ui.activity.printservice.PrintServiceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 12 (0x1000) is in every test except the listener one (0x2000). A new view model
            // therefore rereads the title, the quantity and all input models, but leaves the
            // listeners attached.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children then observe through the same lifecycle owner as the form.
        comboBoxField1.setLifecycleOwner(lifecycleOwner);
        comboBoxField2.setLifecycleOwner(lifecycleOwner);
        comboBoxField3.setLifecycleOwner(lifecycleOwner);
        editTextField1.setLifecycleOwner(lifecycleOwner);
        editTextField2.setLifecycleOwner(lifecycleOwner);
        editTextField3.setLifecycleOwner(lifecycleOwner);
        editTextField4.setLifecycleOwner(lifecycleOwner);
        editTextField5.setLifecycleOwner(lifecycleOwner);
        editTextField6.setLifecycleOwner(lifecycleOwner);
        editTextField7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 and 1 are the title and quantity observables, registered by
        // updateRegistration in executeBindings; ids 2 to 11 are the child bindings in field
        // order.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelQuantity((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeComboBoxField1((com.belviren.passportphoto.databinding.LayoutShippingComboBoxBinding) object, fieldId);
            case 3 :
                return onChangeComboBoxField2((com.belviren.passportphoto.databinding.LayoutShippingComboBoxBinding) object, fieldId);
            case 4 :
                return onChangeComboBoxField3((com.belviren.passportphoto.databinding.LayoutShippingComboBoxBinding) object, fieldId);
            case 5 :
                return onChangeEditTextField1((com.belviren.passportphoto.databinding.LayoutShippingEditTextBinding) object, fieldId);
            case 6 :
                return onChangeEditTextField2((com.belviren.passportphoto.databinding.LayoutShippingEditTextBinding) object, fieldId);
            case 7 :
                return onChangeEditTextField3((com.belviren.passportphoto.databinding.LayoutShippingEditTextBinding) object, fieldId);
            case 8 :
                return onChangeEditTextField4((com.belviren.passportphoto.databinding.LayoutShippingEditTextBinding) object, fieldId);
            case 9 :
                return onChangeEditTextField5((com.belviren.passportphoto.databinding.LayoutShippingEditTextBinding) object, fieldId);
            case 10 :
                return onChangeEditTextField6((com.belviren.passportphoto.databinding.LayoutShippingEditTextBinding) object, fieldId);
            case 11 :
                return onChangeEditTextField7((com.belviren.passportphoto.databinding.LayoutShippingEditTextBinding) object, fieldId);
        }
        // Unknown local field ids leave the mask unchanged and request no rebind.
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which asks for a rebind; any other fieldId
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 makes the next pass reread the title and show it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuantity(androidx.databinding.ObservableInt ViewModelQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 1 makes the next pass reread the quantity and show it again.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeComboBoxField1(com.belviren.passportphoto.databinding.LayoutShippingComboBoxBinding ComboBoxField1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bits 2 to 11 mark the children. No test in executeBindings reads them,
                    // because each child's own bindings are run by executeBindingsOn at the end of
                    // every pass.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeComboBoxField2(com.belviren.passportphoto.databinding.LayoutShippingComboBoxBinding ComboBoxField2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeComboBoxField3(com.belviren.passportphoto.databinding.LayoutShippingComboBoxBinding ComboBoxField3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditTextField1(com.belviren.passportphoto.databinding.LayoutShippingEditTextBinding EditTextField1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditTextField2(com.belviren.passportphoto.databinding.LayoutShippingEditTextBinding EditTextField2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditTextField3(com.belviren.passportphoto.databinding.LayoutShippingEditTextBinding EditTextField3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditTextField4(com.belviren.passportphoto.databinding.LayoutShippingEditTextBinding EditTextField4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditTextField5(com.belviren.passportphoto.databinding.LayoutShippingEditTextBinding EditTextField5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditTextField6(com.belviren.passportphoto.databinding.LayoutShippingEditTextBinding EditTextField6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditTextField7(com.belviren.passportphoto.databinding.LayoutShippingEditTextBinding EditTextField7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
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
            // The mask is taken and cleared under the lock, so bits set during the pass schedule
            // another pass.
            mDirtyFlags = 0;
        }
        // Every result starts as null or 0. A null view model therefore clears the title, shows
        // "0" as the quantity and hands null input models to every child.
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableInt viewModelQuantity = null;
        int viewModelQuantityGet = 0;
        java.lang.String stringValueOfViewModelQuantity = null;
        com.belviren.passportphoto.ui.activity.printservice.PrintServiceViewModel.ComboBoxViewModel viewModelCountryBox = null;
        com.belviren.passportphoto.ui.activity.printservice.PrintServiceViewModel.ComboBoxViewModel viewModelPhoneCodeBox = null;
        com.belviren.passportphoto.ui.activity.printservice.PrintServiceViewModel.ComboBoxViewModel viewModelStateBox = null;
        com.belviren.passportphoto.ui.activity.printservice.PrintServiceViewModel.TextInputViewModel viewModelCityInput = null;
        com.belviren.passportphoto.ui.activity.printservice.PrintServiceViewModel.TextInputViewModel viewModelEmailInput = null;
        com.belviren.passportphoto.ui.activity.printservice.PrintServiceViewModel.TextInputViewModel viewModelFirstNameInput = null;
        com.belviren.passportphoto.ui.activity.printservice.PrintServiceViewModel.TextInputViewModel viewModelLastNameInput = null;
        com.belviren.passportphoto.ui.activity.printservice.PrintServiceViewModel.TextInputViewModel viewModelPhoneNumberInput = null;
        com.belviren.passportphoto.ui.activity.printservice.PrintServiceViewModel.TextInputViewModel viewModelAddressInput = null;
        com.belviren.passportphoto.ui.activity.printservice.PrintServiceViewModel.TextInputViewModel viewModelZipInput = null;
        // The field is read once, so the whole pass works with the same view model.
        com.belviren.passportphoto.ui.activity.printservice.PrintServiceViewModel viewModel = this.viewModel;

        // 0x3003 joins the title (0x1), quantity (0x2), view model (0x1000) and full-rebind
        // (0x2000) bits; a pass that only attaches listeners needs no reads.
        if ((dirtyFlags & 0x3003L) != 0) {


            // Example: a title change alone leaves 0x1. Then 0x1 & 0x3001 is nonzero, so the title
            // is reread, while 0x1 & 0x3002 is 0, so the quantity is left alone.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Registering on each reread moves the observer to the current title object,
                    // or drops it when no title is read, so changes to an old title no longer set
                    // bit 0.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.quantity
                        viewModelQuantity = viewModel.quantity;
                    }
                    // The quantity observable is re-registered the same way under local field 1.
                    updateRegistration(1, viewModelQuantity);


                    // A null quantity observable leaves the value at 0, which is shown as "0".
                    if (viewModelQuantity != null) {
                        // read viewModel.quantity.get()
                        viewModelQuantityGet = viewModelQuantity.get();
                    }


                    // read String.valueOf(viewModel.quantity.get())
                    stringValueOfViewModelQuantity = java.lang.String.valueOf(viewModelQuantityGet);
            }
            // The input models are plain fields, read again only with a new view model or a full
            // rebind.
            if ((dirtyFlags & 0x3000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countryBox
                        viewModelCountryBox = viewModel.countryBox;
                        // read viewModel.phoneCodeBox
                        viewModelPhoneCodeBox = viewModel.phoneCodeBox;
                        // read viewModel.stateBox
                        viewModelStateBox = viewModel.stateBox;
                        // read viewModel.cityInput
                        viewModelCityInput = viewModel.cityInput;
                        // read viewModel.emailInput
                        viewModelEmailInput = viewModel.emailInput;
                        // read viewModel.firstNameInput
                        viewModelFirstNameInput = viewModel.firstNameInput;
                        // read viewModel.lastNameInput
                        viewModelLastNameInput = viewModel.lastNameInput;
                        // read viewModel.phoneNumberInput
                        viewModelPhoneNumberInput = viewModel.phoneNumberInput;
                        // read viewModel.addressInput
                        viewModelAddressInput = viewModel.addressInput;
                        // read viewModel.zipInput
                        viewModelZipInput = viewModel.zipInput;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3000L) != 0) {
            // api target 1

            this.comboBoxField1.setViewModel(viewModelCountryBox);
            // Each child receives the model taken from the same view model in this pass; a null
            // view model clears all ten together.
            this.comboBoxField2.setViewModel(viewModelPhoneCodeBox);
            this.comboBoxField3.setViewModel(viewModelStateBox);
            // The children get their models here, before their pending bindings run at the end of
            // this method, so they bind the models handed to them in this pass.
            this.editTextField1.setViewModel(viewModelCityInput);
            this.editTextField2.setViewModel(viewModelEmailInput);
            this.editTextField3.setViewModel(viewModelFirstNameInput);
            this.editTextField4.setViewModel(viewModelLastNameInput);
            this.editTextField5.setViewModel(viewModelPhoneNumberInput);
            this.editTextField6.setViewModel(viewModelAddressInput);
            this.editTextField7.setViewModel(viewModelZipInput);
        }
        // Listeners are attached only on a full rebind; they read the view model at click time.
        if ((dirtyFlags & 0x2000L) != 0) {
            // api target 1

            this.decreaseQuantity.setOnClickListener(mCallback1);
            this.increaseQuantity.setOnClickListener(mCallback2);
            this.submitText.setOnClickListener(mCallback3);
        }
        // The quantity is shown as decimal text, e.g. a quantity of 3 becomes "3".
        if ((dirtyFlags & 0x3002L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, stringValueOfViewModelQuantity);
        }
        // The title text is set under the same bits that reread it.
        if ((dirtyFlags & 0x3001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        // Each child's pending bindings run after this binding's own updates; all ten children are
        // covered, in an order unrelated to their field numbers.
        executeBindingsOn(comboBoxField1);
        executeBindingsOn(comboBoxField3);
        executeBindingsOn(editTextField1);
        executeBindingsOn(editTextField6);
        executeBindingsOn(editTextField7);
        executeBindingsOn(editTextField3);
        executeBindingsOn(editTextField4);
        executeBindingsOn(comboBoxField2);
        executeBindingsOn(editTextField5);
        executeBindingsOn(editTextField2);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.belviren.passportphoto.ui.activity.printservice.PrintServiceViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Ids 1 to 3 match mCallback1 to mCallback3; a null view model or any other id makes the
        // click do nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The click is passed on with no argument; the view model decides what the
                    // quantity becomes.
                    viewModel.decreaseQuantity();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.increaseQuantity();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The submit click calls submitOrder with no argument from the view.
                    viewModel.submitOrder();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.quantity
        flag 2 (0x4L): comboBoxField1
        flag 3 (0x8L): comboBoxField2
        flag 4 (0x10L): comboBoxField3
        flag 5 (0x20L): editTextField1
        flag 6 (0x40L): editTextField2
        flag 7 (0x80L): editTextField3
        flag 8 (0x100L): editTextField4
        flag 9 (0x200L): editTextField5
        flag 10 (0x400L): editTextField6
        flag 11 (0x800L): editTextField7
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
