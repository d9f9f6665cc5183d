/*
 * Connects BannerHolder's three annotated view fields to views in an inflated layout, and clears
 * them again on unbind, as ButterKnife.bind and the returned Unbinder expect.
 */
package com.belviren.passportphoto.ui.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.ui.indicator.IconPageIndicator;
import com.belviren.passportphoto.ui.view.ScrollViewPager;

public class BannerHolder_ViewBinding implements Unbinder {
  private BannerHolder target;

  @UiThread
  public BannerHolder_ViewBinding(BannerHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // changed layout fails at bind time.
    target.promotionInformation = Utils.findRequiredViewAsType(source, R.id.promotionInformation, "field 'promotionInformation'", ScrollViewPager.class);
    target.promotionInformationPageIndicator = Utils.findRequiredViewAsType(source, R.id.promotion_information_page_indicator, "field 'promotionInformationPageIndicator'", IconPageIndicator.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerHolder target = this.target;
    // A second unbind throws rather than quietly doing nothing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promotionInformation = null;
    target.promotionInformationPageIndicator = null;
    target.bannerContainer = null;
  }
}
