/*
 * ButterKnife binding that fills PictureCheckingDialog's dev and tvTip fields from a source view
 * and sets them back to null on unbind.
 */
package com.belviren.passportphoto.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.ui.view.DefineProgressView;

public class PictureCheckingDialog_ViewBinding implements Unbinder {
  private PictureCheckingDialog target;

  @UiThread
  public PictureCheckingDialog_ViewBinding(PictureCheckingDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.dev = Utils.findRequiredViewAsType(source, R.id.dev, "field 'dev'", DefineProgressView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureCheckingDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dev = null;
    target.tvTip = null;
  }
}
