/*
 * ButterKnife binding for AddPicView. The constructor looks up the four views by id in source,
 * casts them into the target's fields and sends the retry area's clicks to loadMore through a
 * debouncing listener. unbind reverses this exactly once, clearing the fields and the listener.
 */
package com.belviren.passportphoto.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviren.passportphoto.R;

public class AddPicView_ViewBinding implements Unbinder {
  private AddPicView target;

  private View retryView;

  @UiThread
  public AddPicView_ViewBinding(final AddPicView target, View source) {
    this.target = target;

    target.mContainerShell = Utils.findRequiredViewAsType(source, R.id.container_shell, "field 'mContainerShell'", LinearLayoutCompat.class);
    target.mItemLoadmoreContainerLoading = Utils.findRequiredViewAsType(source, R.id.item_loadmore_container_loading, "field 'mItemLoadmoreContainerLoading'", LinearLayout.class);
    View view;
    // The retry view is found untyped and cast separately because it backs both a field and a
    // click method; it is kept in retryView so unbind can remove the listener later.
    view = Utils.findRequiredView(source, R.id.item_loadmore_tv_retry, "field 'mItemLoadmoreTvRetry' and method 'loadMore'");
    target.mItemLoadmoreTvRetry = Utils.castView(view, R.id.item_loadmore_tv_retry, "field 'mItemLoadmoreTvRetry'", RelativeLayout.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadMore();
      }
    });
    target.mAllContainer = Utils.findRequiredViewAsType(source, R.id.all_container, "field 'mAllContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPicView target = this.target;
    // Nulling target before the fields are cleared makes any second unbind call hit this
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerShell = null;
    target.mItemLoadmoreContainerLoading = null;
    target.mItemLoadmoreTvRetry = null;
    target.mAllContainer = null;

    retryView.setOnClickListener(null);
    retryView = null;
  }
}
