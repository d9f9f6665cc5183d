/*
 * Binds ToolsPictureHolder's three tool views and routes their clicks to onViewClicked. The views
 * are also kept here so that unbind can detach their listeners after clearing the holder's fields.
 */
package com.belviren.passportphoto.ui.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviren.passportphoto.R;

public class ToolsPictureHolder_ViewBinding implements Unbinder {
  private ToolsPictureHolder target;

  /**
   * Kept separately from the holder's fields because unbind nulls those first and still needs the
   * views to remove their listeners.
   */
  private View customizeView;
  private View resizeView;
  private View makePostersView;

  @UiThread
  public ToolsPictureHolder_ViewBinding(final ToolsPictureHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tools_customize, "field 'toolsCustomize' and method 'onViewClicked'");
    target.toolsCustomize = view;
    customizeView = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the main thread
    // has run its reset, so a quick double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tools_resize, "field 'toolsResize' and method 'onViewClicked'");
    target.toolsResize = view;
    resizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tools_make_posters, "field 'toolsMakePosters' and method 'onViewClicked'");
    target.toolsMakePosters = view;
    makePostersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsPictureHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolsCustomize = null;
    target.toolsResize = null;
    target.toolsMakePosters = null;

    // Removing the listeners stops the views from calling back into a holder whose fields are
    // already cleared.
    customizeView.setOnClickListener(null);
    customizeView = null;
    resizeView.setOnClickListener(null);
    resizeView = null;
    makePostersView.setOnClickListener(null);
    makePostersView = null;
  }
}
