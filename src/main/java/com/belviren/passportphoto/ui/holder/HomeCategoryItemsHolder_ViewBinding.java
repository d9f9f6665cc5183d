/*
 * Binds HomeCategoryItemsHolder's seven view fields to an inflated layout and routes taps on the
 * three category cards to onViewClicked. The card views are also kept in private fields, so unbind
 * can detach their click listeners after nulling the target's references.
 */
package com.belviren.passportphoto.ui.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviren.passportphoto.R;

public class HomeCategoryItemsHolder_ViewBinding implements Unbinder {
  private HomeCategoryItemsHolder target;

  /**
   * Held only so unbind can remove the listener set on this view.
   */
  private View categoryPassportClickTarget;

  private View categoryStandardClickTarget;

  private View categoryIdCardClickTarget;

  @UiThread
  public HomeCategoryItemsHolder_ViewBinding(final HomeCategoryItemsHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so every card and logo must exist in the layout
    // passed in.
    target.viewItems = Utils.findRequiredView(source, R.id.items, "field 'viewItems'");
    view = Utils.findRequiredView(source, R.id.category_passport, "field 'viewCategoryPassport' and method 'onViewClicked'");
    target.viewCategoryPassport = view;
    categoryPassportClickTarget = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has processed
    // the previous one, so a fast double tap starts the activity once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.category_standard, "field 'viewCategoryStandard' and method 'onViewClicked'");
    target.viewCategoryStandard = view;
    categoryStandardClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.category_id_card, "field 'viewCategoryIdCard' and method 'onViewClicked'");
    target.viewCategoryIdCard = view;
    categoryIdCardClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The logo lookups also check that each view is an ImageView, and throw otherwise.
    target.viewCategoryPassportLogo = Utils.findRequiredViewAsType(source, R.id.category_passport_logo, "field 'viewCategoryPassportLogo'", ImageView.class);
    target.viewCategoryStandardLogo = Utils.findRequiredViewAsType(source, R.id.category_standard_logo, "field 'viewCategoryStandardLogo'", ImageView.class);
    target.viewCategoryIdCardLogo = Utils.findRequiredViewAsType(source, R.id.category_id_card_logo, "field 'viewCategoryIdCardLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCategoryItemsHolder target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewItems = null;
    target.viewCategoryPassport = null;
    target.viewCategoryStandard = null;
    target.viewCategoryIdCard = null;
    target.viewCategoryPassportLogo = null;
    target.viewCategoryStandardLogo = null;
    target.viewCategoryIdCardLogo = null;

    // Clearing the listeners stops the cards from calling back into the holder after its fields
    // are gone.
    categoryPassportClickTarget.setOnClickListener(null);
    categoryPassportClickTarget = null;
    categoryStandardClickTarget.setOnClickListener(null);
    categoryStandardClickTarget = null;
    categoryIdCardClickTarget.setOnClickListener(null);
    categoryIdCardClickTarget = null;
  }
}
