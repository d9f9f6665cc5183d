/*
 * Looks up the four views of one FAQ row for HomeFaqItemsHolder.ItemViewHolder and nulls them on
 * unbind; the ViewHolder's constructor reaches this class through ButterKnife.bind.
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

public class HomeFaqItemsHolder$ItemViewHolder_ViewBinding implements Unbinder {
  private HomeFaqItemsHolder.ItemViewHolder target;

  @UiThread
  public HomeFaqItemsHolder$ItemViewHolder_ViewBinding(HomeFaqItemsHolder.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the row layout must
    // contain all four views.
    target.faqQuestion = Utils.findRequiredViewAsType(source, R.id.faq_question, "field 'faqQuestion'", TextView.class);
    target.faqAnswer = Utils.findRequiredViewAsType(source, R.id.faq_answer, "field 'faqAnswer'", TextView.class);
    target.faqIconFold = Utils.findRequiredViewAsType(source, R.id.faq_icon_fold, "field 'faqIconFold'", ImageView.class);
    target.faqIconA = Utils.findRequiredViewAsType(source, R.id.faq_icon_a, "field 'faqIconA'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFaqItemsHolder.ItemViewHolder target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faqQuestion = null;
    target.faqAnswer = null;
    target.faqIconFold = null;
    target.faqIconA = null;
  }
}
