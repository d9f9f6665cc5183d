/*
 * Binds HomeHotItemsHolder's goodsItems grid from its root view when ButterKnife.bind is called on
 * the holder. It clears the field on unbind, which may run only once.
 */
package com.belviren.passportphoto.ui.holder;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviren.passportphoto.R;

public class HomeHotItemsHolder_ViewBinding implements Unbinder {
  private HomeHotItemsHolder target;

  @UiThread
  public HomeHotItemsHolder_ViewBinding(HomeHotItemsHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks a GridView with this id.
    target.goodsItems = Utils.findRequiredViewAsType(source, R.id.goods_items, "field 'goodsItems'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHotItemsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsItems = null;
  }
}
