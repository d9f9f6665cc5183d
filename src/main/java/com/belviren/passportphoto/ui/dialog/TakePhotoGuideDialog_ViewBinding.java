/*
 * Links a TakePhotoGuideDialog to views in an inflated layout and can undo that link. The
 * constructor finds the close icon, indicator and pager by id, stores them in the dialog's fields
 * and sends clicks on the close icon to dialogClose. unbind clears those fields and removes the
 * click listener, and it may run only once.
 */
package com.belviren.passportphoto.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.ui.indicator.IconPageIndicator;

public class TakePhotoGuideDialog_ViewBinding implements Unbinder {
  private TakePhotoGuideDialog target;

  private View dialogCloseView;

  @UiThread
  public TakePhotoGuideDialog_ViewBinding(TakePhotoGuideDialog target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id fails here with a message naming the field and the method.
    view = Utils.findRequiredView(source, R.id.dialog_close, "field 'mDialogClose' and method 'dialogClose'");
    target.mDialogClose = Utils.castView(view, R.id.dialog_close, "field 'mDialogClose'", ImageView.class);
    dialogCloseView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks calls dialogClose
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dialogClose();
      }
    });
    target.mGuideIconPageIndicator = Utils.findRequiredViewAsType(source, R.id.guide_icon_page_indicator, "field 'mGuideIconPageIndicator'", IconPageIndicator.class);
    target.mGuideViewpager = Utils.findRequiredViewAsType(source, R.id.guide_viewpager, "field 'mGuideViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakePhotoGuideDialog target = this.target;
    // A second call throws here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGuideViewpager = null;
    target.mGuideIconPageIndicator = null;
    target.mDialogClose = null;

    dialogCloseView.setOnClickListener(null);
    dialogCloseView = null;
  }
}
