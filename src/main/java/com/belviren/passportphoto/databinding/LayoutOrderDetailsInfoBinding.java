/*
 * Holds the order info block's seven TextViews as public final fields, set once by a subclass
 * constructor, plus the bindable order details view model.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.passportphoto.ui.activity.orderdetails.OrderDetailsViewModel;

/**
 * Base for the order info block of the order details screen.
 */
public abstract class LayoutOrderDetailsInfoBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView createTime;
    @NonNull
    public final TextView orderId;
    @NonNull
    public final TextView orderStatus;
    @NonNull
    public final TextView payType;
    @NonNull
    public final TextView payTypeLabel;
    @NonNull
    public final TextView updateTime;
    @NonNull
    public final TextView updateTimeLabel;
    // variables
    @Bindable
    protected OrderDetailsViewModel mViewModel;

    /**
     * The views arrive in the same alphabetical order as the fields and each is stored as given;
     * _localFieldCount tells the base class how many observables the subclass may register.
     */
    protected LayoutOrderDetailsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView createTime
        , TextView orderId
        , TextView orderStatus
        , TextView payType
        , TextView payTypeLabel
        , TextView updateTime
        , TextView updateTimeLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.createTime = createTime;
        this.orderId = orderId;
        this.orderStatus = orderStatus;
        this.payType = payType;
        this.payTypeLabel = payTypeLabel;
        this.updateTime = updateTime;
        this.updateTimeLabel = updateTimeLabel;
    }

    /**
     * The variable is stored in mViewModel, not viewModel as in the optimize-photo panels, so
     * subclasses must use that name.
     */
    public abstract void setViewModel(@Nullable OrderDetailsViewModel viewModel);
}
