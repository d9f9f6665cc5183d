/*
 * Fills the image, name, description and divider fields of OrderListItemProductHolder from the
 * inflated product row. It nulls them on unbind so the holder no longer keeps those views.
 */
package com.belviren.passportphoto.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviren.passportphoto.R;

public class OrderListItemProductHolder_ViewBinding implements Unbinder {
  private OrderListItemProductHolder target;

  @UiThread
  public OrderListItemProductHolder_ViewBinding(OrderListItemProductHolder target, View source) {
    this.target = target;

    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productDescription = Utils.findRequiredViewAsType(source, R.id.product_description, "field 'productDescription'", TextView.class);
    // The divider is looked up as a plain View, so any view type with this id satisfies it; the
    // other three must match their declared classes.
    target.itemLine = Utils.findRequiredView(source, R.id.item_line, "field 'itemLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListItemProductHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImage = null;
    target.productName = null;
    target.productDescription = null;
    target.itemLine = null;
  }
}
