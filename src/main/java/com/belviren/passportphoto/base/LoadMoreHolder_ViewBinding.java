/*
 * Binds LoadMoreHolder's four footer views by resource id from the source view, and unbind sets
 * them back to null. findRequiredViewAsType fails when an id is missing or has another view type,
 * so the layout must hold all four. unbind may run once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.belviren.passportphoto.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviren.passportphoto.R;

public class LoadMoreHolder_ViewBinding implements Unbinder {
  private LoadMoreHolder target;

  @UiThread
  public LoadMoreHolder_ViewBinding(LoadMoreHolder target, View source) {
    this.target = target;

    target.mItemLoadmoreContainerLoading = Utils.findRequiredViewAsType(source, R.id.item_loadmore_container_loading, "field 'mItemLoadmoreContainerLoading'", LinearLayout.class);
    target.mItemLoadmoreTvRetry = Utils.findRequiredViewAsType(source, R.id.item_loadmore_tv_retry, "field 'mItemLoadmoreTvRetry'", TextView.class);
    target.mItemLoadmoreContainerRetry = Utils.findRequiredViewAsType(source, R.id.item_loadmore_container_retry, "field 'mItemLoadmoreContainerRetry'", LinearLayout.class);
    target.mItemEmpty = Utils.findRequiredViewAsType(source, R.id.item_empty, "field 'mItemEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadMoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeat call hits the check above.
    this.target = null;

    target.mItemLoadmoreContainerLoading = null;
    target.mItemLoadmoreTvRetry = null;
    target.mItemLoadmoreContainerRetry = null;
    target.mItemEmpty = null;
  }
}
