/*
 * Declares the binding for one order-list row. It exposes the button container and the row's
 * ScrollGetTouchListView, and holds the @Bindable OrderItemViewModel. The constructor passes root
 * and observable-field count to ViewDataBinding and then only stores the two views.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.passportphoto.ui.activity.orderlist.OrderItemViewModel;
import com.belviren.passportphoto.ui.view.ScrollGetTouchListView;

public abstract class LayoutOrderListItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final ScrollGetTouchListView orderList;

    @Bindable
    protected OrderItemViewModel viewModel;

    protected LayoutOrderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout buttonContainer, ScrollGetTouchListView orderList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
        this.orderList = orderList;
    }
}
