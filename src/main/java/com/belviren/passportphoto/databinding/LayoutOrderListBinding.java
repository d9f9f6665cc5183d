/*
 * Declares the order-list layout's binding. It exposes the RecyclerView and the
 * TwinklingRefreshLayout, and holds the @Bindable OrderListViewModel. The constructor passes root
 * and observable-field count to ViewDataBinding and then only stores the two views. Storing the
 * view model and scheduling rebinds are left to the subclass through setViewModel.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belviren.passportphoto.ui.activity.orderlist.OrderListViewModel;

public abstract class LayoutOrderListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;

    @Bindable
    protected OrderListViewModel viewModel;

    protected LayoutOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, TwinklingRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setViewModel(@Nullable OrderListViewModel viewModel);
}
