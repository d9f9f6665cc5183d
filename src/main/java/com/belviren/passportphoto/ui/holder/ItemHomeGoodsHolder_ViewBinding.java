/*
 * Fills ItemHomeGoodsHolder's five view fields from a root view and nulls them on unbind; a second
 * unbind throws.
 */
package com.belviren.passportphoto.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviren.passportphoto.R;

public class ItemHomeGoodsHolder_ViewBinding implements Unbinder {
  private ItemHomeGoodsHolder target;

  @UiThread
  public ItemHomeGoodsHolder_ViewBinding(ItemHomeGoodsHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the
    // expected class, so the layout must provide all five.
    target.ivNationalFlag = Utils.findRequiredViewAsType(source, R.id.iv_national_flag, "field 'ivNationalFlag'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llCountryName = Utils.findRequiredViewAsType(source, R.id.ll_country_name, "field 'llCountryName'", LinearLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemHomeGoodsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields is what makes a repeated unbind throw rather
    // than pass silently.
    this.target = null;

    target.ivNationalFlag = null;
    target.tvTitle = null;
    target.llCountryName = null;
    target.tvDes = null;
    target.ivPic = null;
  }
}
