/*
 * Declares the nickname-edit screen's view handles and its view-model slot. A subclass resolves
 * the views and passes them to the protected constructor, which stores each one.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.passportphoto.ui.activity.settings.EditNicknameViewModel;
import com.belviren.passportphoto.ui.view.TitleBarView;

public abstract class ActivityEditNicknameBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final EditText nicknameEdit;

  @NonNull
  public final View naviBarFix;

  @NonNull
  public final View statusBarFix;

  @Bindable
  protected EditNicknameViewModel viewModel;

  /**
   * _localFieldCount goes to ViewDataBinding and sizes its table of observed fields.
   */
  protected ActivityEditNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarView titleBar, ImageView clearButton, EditText nicknameEdit, View naviBarFix,
      View statusBarFix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.clearButton = clearButton;
    this.nicknameEdit = nicknameEdit;
    this.naviBarFix = naviBarFix;
    this.statusBarFix = statusBarFix;
  }
}
