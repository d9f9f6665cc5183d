/*
 * Declares the order details screen's views, three included bindings and the bindable
 * OrderDetailsViewModel. A subclass maps them from the inflated layout and hands them to the
 * constructor once. The included status, shipping and info bindings are attached as child bindings
 * so their changes are reported to this binding.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.passportphoto.ui.activity.orderdetails.OrderDetailsViewModel;
import com.belviren.passportphoto.ui.view.NoticeView;
import com.belviren.passportphoto.ui.view.OrderDetailsFeeView;
import com.belviren.passportphoto.ui.view.PaymentSheetView;
import com.belviren.passportphoto.ui.view.StatusLayout;
import com.belviren.passportphoto.ui.view.TitleBarView;

/**
 * Every view field is final and assigned only in the constructor, so the references never change
 * after construction. Only viewModel can be replaced.
 */
public abstract class ActivityOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView mActionText1;

  @NonNull
  public final TextView mActionText2;

  @NonNull
  public final TextView mActionText3;

  @NonNull
  public final TextView mActionText4;

  @NonNull
  public final LinearLayout mActionsSegment;

  @NonNull
  public final TitleBarView mTitleBar;

  @NonNull
  public final Barrier mBottomBarrier;

  @NonNull
  public final OrderDetailsFeeView mFeeDetails;

  @NonNull
  public final NoticeView mNotice;

  @NonNull
  public final LinearLayout mOrderProductsList;

  @NonNull
  public final FrameLayout mPaymentContainer;

  @NonNull
  public final PaymentSheetView mPaymentSheet;

  @NonNull
  public final TextView mProductsTitle;

  @NonNull
  public final StatusLayout mStatusLayout;

  @NonNull
  public final View mNaviBarFix;

  @NonNull
  public final View mStatusBarFix;

  @Bindable
  protected OrderDetailsViewModel viewModel;

  @NonNull
  public final LayoutOrderDetailsInfoBinding mInfoBinding;

  @NonNull
  public final LayoutOrderDetailsShippingBinding mShippingBinding;

  @NonNull
  public final LayoutOrderDetailsStatusBinding mStatusBinding;

  /**
   * Receives each view already cast by the subclass, in exactly this parameter order.
   * _localFieldCount is passed to ViewDataBinding as the number of observed local fields.
   */
  protected ActivityOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mActionText1, TextView mActionText2, TextView mActionText3, TextView mActionText4,
      LinearLayout mActionsSegment, TitleBarView mTitleBar, Barrier mBottomBarrier,
      OrderDetailsFeeView mFeeDetails, NoticeView mNotice, LayoutOrderDetailsInfoBinding mInfoBinding,
      LinearLayout mOrderProductsList, FrameLayout mPaymentContainer, PaymentSheetView mPaymentSheet,
      TextView mProductsTitle, LayoutOrderDetailsShippingBinding mShippingBinding,
      LayoutOrderDetailsStatusBinding mStatusBinding, StatusLayout mStatusLayout, View mNaviBarFix,
      View mStatusBarFix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mActionText1 = mActionText1;
    this.mActionText2 = mActionText2;
    this.mActionText3 = mActionText3;
    this.mActionText4 = mActionText4;
    this.mActionsSegment = mActionsSegment;
    this.mTitleBar = mTitleBar;
    this.mBottomBarrier = mBottomBarrier;
    this.mFeeDetails = mFeeDetails;
    this.mNotice = mNotice;
    this.mInfoBinding = mInfoBinding;
    // Registers the info binding as a child so its changes are reported to this binding. The
    // shipping and status bindings below get the same call right after they are stored.
    setContainedBinding(this.mInfoBinding);
    this.mOrderProductsList = mOrderProductsList;
    this.mPaymentContainer = mPaymentContainer;
    this.mPaymentSheet = mPaymentSheet;
    this.mProductsTitle = mProductsTitle;
    this.mShippingBinding = mShippingBinding;
    setContainedBinding(this.mShippingBinding);
    this.mStatusBinding = mStatusBinding;
    setContainedBinding(this.mStatusBinding);
    this.mStatusLayout = mStatusLayout;
    this.mNaviBarFix = mNaviBarFix;
    this.mStatusBarFix = mStatusBarFix;
  }
}
