/*
 * Holds the shipping layout's five views as public final fields, assigned once from the
 * implementation's constructor, for callers to fill and show. The view model goes through the
 * abstract setViewModel into mViewModel.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.passportphoto.ui.activity.orderdetails.OrderDetailsViewModel;

/**
 * Base for the shipping block of the order details screen.
 */
public abstract class LayoutOrderDetailsShippingBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView shippingAddress;
    /**
     * The implementation passes slot 0, the layout's root, here, so its visibility covers all four
     * text views.
     */
    @NonNull
    public final LinearLayout shippingBlock;
    @NonNull
    public final TextView shippingEmail;
    @NonNull
    public final TextView shippingName;
    @NonNull
    public final TextView shippingPhone;
    // variables
    @Bindable
    protected OrderDetailsViewModel mViewModel;

    protected LayoutOrderDetailsShippingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView shippingAddress
        , LinearLayout shippingBlock
        , TextView shippingEmail
        , TextView shippingName
        , TextView shippingPhone
    ) {
        // The local field count from the implementation, 0, goes on to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.shippingAddress = shippingAddress;
        this.shippingBlock = shippingBlock;
        this.shippingEmail = shippingEmail;
        this.shippingName = shippingName;
        this.shippingPhone = shippingPhone;
    }

    public abstract void setViewModel(@Nullable OrderDetailsViewModel viewModel);
}
