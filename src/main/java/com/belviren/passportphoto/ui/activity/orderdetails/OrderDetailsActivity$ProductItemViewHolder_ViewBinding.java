/*
 * Binds and releases the ten view fields of one order-details product row. The constructor looks
 * up each view by its id inside the given root view and stores it on the row holder. The lookup
 * fails with an exception, using the quoted field description, when a required id is missing, or
 * for typed fields when the view has another type. unbind must be called at most once after
 * construction; it clears the holder reference first and then every field.
 */
package com.belviren.passportphoto.ui.activity.orderdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviren.passportphoto.R;

public class OrderDetailsActivity$ProductItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by the first unbind call, which marks the bindings
   * as cleared.
   */
  private OrderDetailsActivity.ProductItemViewHolder target;

  @UiThread
  public OrderDetailsActivity$ProductItemViewHolder_ViewBinding(
      OrderDetailsActivity.ProductItemViewHolder target, View source) {
    this.target = target;

    target.pictureBlock = Utils.findRequiredView(source, R.id.product_picture_block, "field 'pictureBlock'");
    target.picture = Utils.findRequiredViewAsType(source, R.id.product_picture, "field 'picture'", ImageView.class);
    target.pictureType = Utils.findRequiredViewAsType(source, R.id.product_picture_type, "field 'pictureType'", TextView.class);
    target.picturePrintBlock = Utils.findRequiredView(source, R.id.product_picture_print_block, "field 'picturePrintBlock'");
    target.picturePrint = Utils.findRequiredViewAsType(source, R.id.product_picture_print, "field 'picturePrint'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.product_description, "field 'description'", TextView.class);
    target.paperType = Utils.findRequiredViewAsType(source, R.id.product_paper_type, "field 'paperType'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.product_count, "field 'count'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.product_line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity.ProductItemViewHolder target = this.target;
    // A second unbind call finds the reference already null and throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pictureBlock = null;
    target.picture = null;
    target.pictureType = null;
    target.picturePrintBlock = null;
    target.picturePrint = null;
    target.name = null;
    target.description = null;
    target.paperType = null;
    target.count = null;
    target.line = null;
  }
}
