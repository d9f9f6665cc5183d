/*
 * Abstract base for the print service binding that exposes every view and included binding of the
 * form as a public field and keeps the bindable viewModel. The three combo boxes and seven text
 * inputs are child bindings. The constructor registers each one with setContainedBinding, making
 * this binding their parent, so a rebind a child requests is scheduled through the parent. The
 * other fields are plain views: the quantity controls, the form container, the icon, the submit
 * text, the title bar and the title text.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.passportphoto.ui.activity.printservice.PrintServiceViewModel;
import com.belviren.passportphoto.ui.view.TitleBarView;

/**
 * Base for the print service screen. comboBoxField1 to 3 are the country, phone code and state
 * selectors; editTextField1 to 7 are city, email, first name, last name, phone number, street and
 * zip.
 */
public abstract class ActivityPrintServiceBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LayoutShippingComboBoxBinding comboBoxField1;
    @NonNull
    public final LayoutShippingComboBoxBinding comboBoxField2;
    @NonNull
    public final LayoutShippingComboBoxBinding comboBoxField3;
    @NonNull
    public final TextView decreaseQuantity;
    @NonNull
    public final LayoutShippingEditTextBinding editTextField1;
    @NonNull
    public final LayoutShippingEditTextBinding editTextField2;
    @NonNull
    public final LayoutShippingEditTextBinding editTextField3;
    @NonNull
    public final LayoutShippingEditTextBinding editTextField4;
    @NonNull
    public final LayoutShippingEditTextBinding editTextField5;
    @NonNull
    public final LayoutShippingEditTextBinding editTextField6;
    @NonNull
    public final LayoutShippingEditTextBinding editTextField7;
    @NonNull
    public final LinearLayout formContainer;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView increaseQuantity;
    @NonNull
    public final TextView quantityText;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final TitleBarView titleBarView;
    @NonNull
    public final TextView titleText;
    // variables
    @Bindable
    protected PrintServiceViewModel viewModel;

    /**
     * Parameters follow alphabetical field order. The subclass picks each one from its own slot in
     * the bindings array, so the numbers in the combo and edit field names do not follow slot
     * order.
     */
    protected ActivityPrintServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutShippingComboBoxBinding comboBoxField1
        , LayoutShippingComboBoxBinding comboBoxField2
        , LayoutShippingComboBoxBinding comboBoxField3
        , TextView decreaseQuantity
        , LayoutShippingEditTextBinding editTextField1
        , LayoutShippingEditTextBinding editTextField2
        , LayoutShippingEditTextBinding editTextField3
        , LayoutShippingEditTextBinding editTextField4
        , LayoutShippingEditTextBinding editTextField5
        , LayoutShippingEditTextBinding editTextField6
        , LayoutShippingEditTextBinding editTextField7
        , LinearLayout formContainer
        , ImageView iconImage
        , TextView increaseQuantity
        , TextView quantityText
        , TextView submitText
        , TitleBarView titleBarView
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.comboBoxField1 = comboBoxField1;
        // Each included binding is registered right after it is stored; without this the child
        // would schedule its own rebinds apart from the parent.
        setContainedBinding(this.comboBoxField1);
        this.comboBoxField2 = comboBoxField2;
        setContainedBinding(this.comboBoxField2);
        this.comboBoxField3 = comboBoxField3;
        setContainedBinding(this.comboBoxField3);
        this.decreaseQuantity = decreaseQuantity;
        this.editTextField1 = editTextField1;
        setContainedBinding(this.editTextField1);
        this.editTextField2 = editTextField2;
        setContainedBinding(this.editTextField2);
        this.editTextField3 = editTextField3;
        setContainedBinding(this.editTextField3);
        this.editTextField4 = editTextField4;
        setContainedBinding(this.editTextField4);
        this.editTextField5 = editTextField5;
        setContainedBinding(this.editTextField5);
        this.editTextField6 = editTextField6;
        setContainedBinding(this.editTextField6);
        this.editTextField7 = editTextField7;
        setContainedBinding(this.editTextField7);
        // The remaining fields are plain views with no binding of their own to register.
        this.formContainer = formContainer;
        this.iconImage = iconImage;
        this.increaseQuantity = increaseQuantity;
        this.quantityText = quantityText;
        this.submitText = submitText;
        this.titleBarView = titleBarView;
        this.titleText = titleText;
    }
}
