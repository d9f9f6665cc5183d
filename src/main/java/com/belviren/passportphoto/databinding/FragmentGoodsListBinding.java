/*
 * Declares the view holder for the goods list screen. It holds a content frame, a RecyclerView, a
 * swipe-refresh container, a status layout, and a ScrollViewPager paired with an
 * IconPageIndicator, along with a bindable view-model slot. A subclass passes the inflated views
 * to the protected constructor, which only stores them in the final fields.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belviren.passportphoto.ui.fragment.category.GoodsListFragmentViewModel;
import com.belviren.passportphoto.ui.indicator.IconPageIndicator;
import com.belviren.passportphoto.ui.view.ScrollViewPager;
import com.belviren.passportphoto.ui.view.StatusLayout;

public abstract class FragmentGoodsListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final IconPageIndicator pageIndicator;

    @NonNull
    public final ScrollViewPager viewPager;

    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Unlike the other bindings, this field has no m prefix. Being protected, only subclasses can
     * assign it, and it starts as null.
     */
    @Bindable
    protected GoodsListFragmentViewModel viewModel;

    /**
     * Views are passed by position, so this parameter order must match the subclass's super call.
     */
    protected FragmentGoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout contentFrame, RecyclerView recyclerView, IconPageIndicator pageIndicator,
            ScrollViewPager viewPager, StatusLayout statusLayout, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.recyclerView = recyclerView;
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
        this.statusLayout = statusLayout;
        this.swipeRefresh = swipeRefresh;
    }

}
