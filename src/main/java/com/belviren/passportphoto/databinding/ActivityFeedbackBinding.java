/*
 * Declares the feedback screen's view handles and its view-model slot. The subclass resolves the
 * views and passes them through the protected constructor, which only stores them.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.passportphoto.ui.activity.feddback.FeedbackViewModel;
import com.belviren.passportphoto.ui.view.TitleBarView;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText feedbackEdit;

  @NonNull
  public final EditText contactEdit;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final View naviBarFix;

  @NonNull
  public final View statusBarFix;

  @Bindable
  protected FeedbackViewModel viewModel;

  /**
   * The arguments must keep the order the subclass passes them. Swapping same-typed ones, such as
   * the two EditTexts, would still compile but would wire the wrong view.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, EditText feedbackEdit, EditText contactEdit, TitleBarView titleBar,
      View naviBarFix, View statusBarFix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.feedbackEdit = feedbackEdit;
    this.contactEdit = contactEdit;
    this.titleBar = titleBar;
    this.naviBarFix = naviBarFix;
    this.statusBarFix = statusBarFix;
  }
}
