/*
 * Declares the binding base for the language screen. It holds final references to the title bar,
 * the list and two spacer views for the status and navigation bars, plus a bindable view model.
 * The constructor passes the bookkeeping arguments to ViewDataBinding and stores each view as
 * given.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belviren.passportphoto.ui.activity.settings.LanguageViewModel;
import com.belviren.passportphoto.ui.view.TitleBarView;

// 语言切换
public abstract class ActivityLanguageBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final TitleBarView titleBar;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final View naviBarFix;

  @androidx.annotation.NonNull
  public final View statusBarFix;

  @androidx.databinding.Bindable
  protected LanguageViewModel viewModel;

  protected ActivityLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarView titleBar, RecyclerView recyclerView, View naviBarFix, View statusBarFix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.naviBarFix = naviBarFix;
    this.statusBarFix = statusBarFix;
  }
}
