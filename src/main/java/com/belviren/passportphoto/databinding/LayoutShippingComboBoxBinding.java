/*
 * Declares the binding for a shipping combo-box row. It has a ConstraintLayout root with a title
 * TextView and a value TextView, plus a @Bindable PrintServiceViewModel.ComboBoxViewModel. The
 * constructor passes root and observable-field count to ViewDataBinding and then stores the three
 * views. The abstract setViewModel leaves storing the model and scheduling a rebind to the
 * implementing subclass.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.passportphoto.ui.activity.printservice.PrintServiceViewModel;

public abstract class LayoutShippingComboBoxBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    @Bindable
    protected PrintServiceViewModel.ComboBoxViewModel viewModel;

    protected LayoutShippingComboBoxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, TextView titleText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.valueText = valueText;
    }
    public abstract void setViewModel(@Nullable PrintServiceViewModel.ComboBoxViewModel viewModel);
}
