/*
 * Looks up each sub-view of a PaymentSheetView by resource id inside a given root view, stores
 * them in the target's fields, and clears those fields again on unbind. The constructor must run
 * once, with the inflated sheet as source, before the target reads any of these fields; unbind
 * undoes it and may be called only once. The bound views form three purchase options (one-time,
 * month and year), each with a container, background, arrow, price text and description, plus
 * restore, close and pay-now controls.
 */
package com.belviren.passportphoto.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviren.passportphoto.R;

public class PaymentSheetView_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the bindings as already cleared.
   */
  private PaymentSheetView target;

  /**
   * Each lookup throws an exception naming the field if its id is absent from source, so a layout
   * missing any of these ids fails to bind at all. Only the three price views are cast to
   * TextView; all the others stay plain View references.
   */
  @UiThread
  public PaymentSheetView_ViewBinding(PaymentSheetView target, View source) {
    this.target = target;

    target.sheetRestore = Utils.findRequiredView(source, R.id.sheet_restore, "field 'sheetRestore'");
    target.sheetClose = Utils.findRequiredView(source, R.id.sheet_close, "field 'sheetClose'");
    target.sheetPurchaseOneTime = Utils.findRequiredView(source, R.id.sheet_purchase_one_time, "field 'sheetPurchaseOneTime'");
    target.sheetPurchaseBackgroundOneTime = Utils.findRequiredView(source, R.id.sheet_purchase_background_one_time, "field 'sheetPurchaseBackgroundOneTime'");
    target.sheetPurchaseBackgroundArrowOneTime = Utils.findRequiredView(source, R.id.sheet_purchase_background_arrow_one_time, "field 'sheetPurchaseBackgroundArrowOneTime'");
    target.sheetPurchasePriceOneTime = Utils.findRequiredViewAsType(source, R.id.sheet_purchase_price_one_time, "field 'sheetPurchasePriceOneTime'", TextView.class);
    target.sheetPurchaseDescriptionOneTime = Utils.findRequiredView(source, R.id.payment_sheet_description_one_time, "field 'sheetPurchaseDescriptionOneTime'");
    target.sheetPurchaseMonth = Utils.findRequiredView(source, R.id.sheet_purchase_month, "field 'sheetPurchaseMonth'");
    target.sheetPurchaseBackgroundMonth = Utils.findRequiredView(source, R.id.sheet_purchase_background_month, "field 'sheetPurchaseBackgroundMonth'");
    target.sheetPurchaseBackgroundArrowMonth = Utils.findRequiredView(source, R.id.sheet_purchase_background_arrow_month, "field 'sheetPurchaseBackgroundArrowMonth'");
    target.sheetPurchasePriceMonth = Utils.findRequiredViewAsType(source, R.id.sheet_purchase_price_month, "field 'sheetPurchasePriceMonth'", TextView.class);
    target.sheetPurchaseDescriptionMonth = Utils.findRequiredView(source, R.id.payment_sheet_description_month, "field 'sheetPurchaseDescriptionMonth'");
    target.sheetPurchaseYear = Utils.findRequiredView(source, R.id.sheet_purchase_year, "field 'sheetPurchaseYear'");
    target.sheetPurchaseBackgroundYear = Utils.findRequiredView(source, R.id.sheet_purchase_background_year, "field 'sheetPurchaseBackgroundYear'");
    target.sheetPurchaseBackgroundArrowYear = Utils.findRequiredView(source, R.id.sheet_purchase_background_arrow_year, "field 'sheetPurchaseBackgroundArrowYear'");
    target.sheetPurchasePriceYear = Utils.findRequiredViewAsType(source, R.id.sheet_purchase_price_year, "field 'sheetPurchasePriceYear'", TextView.class);
    target.sheetPurchaseDescriptionYear = Utils.findRequiredView(source, R.id.payment_sheet_description_year, "field 'sheetPurchaseDescriptionYear'");
    target.sheetButtonPayNow = Utils.findRequiredView(source, R.id.sheet_button_pay_now, "field 'sheetButtonPayNow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target reference is dropped before its fields, so a second call hits the null check and
    // throws. After unbind every view field listed here is null on the target and must not be
    // used.
    PaymentSheetView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sheetRestore = null;
    target.sheetClose = null;
    target.sheetPurchaseOneTime = null;
    target.sheetPurchaseBackgroundOneTime = null;
    target.sheetPurchaseBackgroundArrowOneTime = null;
    target.sheetPurchasePriceOneTime = null;
    target.sheetPurchaseDescriptionOneTime = null;
    target.sheetPurchaseMonth = null;
    target.sheetPurchaseBackgroundMonth = null;
    target.sheetPurchaseBackgroundArrowMonth = null;
    target.sheetPurchasePriceMonth = null;
    target.sheetPurchaseDescriptionMonth = null;
    target.sheetPurchaseYear = null;
    target.sheetPurchaseBackgroundYear = null;
    target.sheetPurchaseBackgroundArrowYear = null;
    target.sheetPurchasePriceYear = null;
    target.sheetPurchaseDescriptionYear = null;
    target.sheetButtonPayNow = null;
  }
}
