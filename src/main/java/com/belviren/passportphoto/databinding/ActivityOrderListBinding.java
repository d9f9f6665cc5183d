/*
 * Declares the order list screen's views, its included list layout and the bindable
 * OrderListViewModel. A subclass constructor hands all of them in once. The list layout is
 * attached as a child binding so its changes are reported to this one.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.passportphoto.ui.activity.orderlist.OrderListViewModel;
import com.belviren.passportphoto.ui.view.StatusLayout;
import com.belviren.passportphoto.ui.view.TitleBarView;

public abstract class ActivityOrderListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mContentFrame;

  @NonNull
  public final TitleBarView mTitleBar;

  @NonNull
  public final StatusLayout mStatusLayout;

  @NonNull
  public final View mStatusBarFix;

  @NonNull
  public final View mNaviBarFix;

  @Bindable
  protected OrderListViewModel viewModel;

  @NonNull
  public final LayoutOrderListBinding mListLayout;

  /**
   * Stores the included binding first and registers it as a child, then stores each view as given.
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ActivityOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutOrderListBinding mListLayout, FrameLayout mContentFrame, TitleBarView mTitleBar,
      StatusLayout mStatusLayout, View mStatusBarFix, View mNaviBarFix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mListLayout = mListLayout;
    setContainedBinding(this.mListLayout);
    this.mContentFrame = mContentFrame;
    this.mTitleBar = mTitleBar;
    this.mStatusLayout = mStatusLayout;
    this.mStatusBarFix = mStatusBarFix;
    this.mNaviBarFix = mNaviBarFix;
  }
}
