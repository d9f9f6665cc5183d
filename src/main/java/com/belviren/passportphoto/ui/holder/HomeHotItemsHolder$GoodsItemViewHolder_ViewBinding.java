/*
 * Connects the goods cell holder inside HomeHotItemsHolder to its inflated layout.
 * ButterKnife.bind finds this Unbinder by the holder's class name. The constructor fills the four
 * view fields from the root view, and unbind clears them exactly once.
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

public class HomeHotItemsHolder$GoodsItemViewHolder_ViewBinding implements Unbinder {
  private HomeHotItemsHolder.GoodsItemViewHolder target;

  @UiThread
  public HomeHotItemsHolder$GoodsItemViewHolder_ViewBinding(
      HomeHotItemsHolder.GoodsItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source, so the cell layout must contain all four
    // ids.
    target.item = Utils.findRequiredView(source, R.id.item, "field 'item'");
    target.itemLogo = Utils.findRequiredViewAsType(source, R.id.item_logo, "field 'itemLogo'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemDescription = Utils.findRequiredViewAsType(source, R.id.item_description, "field 'itemDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHotItemsHolder.GoodsItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind fail fast instead of nulling the fields
    // again.
    this.target = null;

    target.item = null;
    target.itemLogo = null;
    target.itemName = null;
    target.itemDescription = null;
  }
}
