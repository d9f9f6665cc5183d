/*
 * Binds the FAQ RecyclerView field of HomeFaqItemsHolder to the inflated layout and clears it on
 * unbind.
 */
package com.belviren.passportphoto.ui.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviren.passportphoto.R;

public class HomeFaqItemsHolder_ViewBinding implements Unbinder {
  private HomeFaqItemsHolder target;

  @UiThread
  public HomeFaqItemsHolder_ViewBinding(HomeFaqItemsHolder target, View source) {
    this.target = target;

    // Throws if faq_list is missing or is not a RecyclerView.
    target.faqList = Utils.findRequiredViewAsType(source, R.id.faq_list, "field 'faqList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFaqItemsHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faqList = null;
  }
}
