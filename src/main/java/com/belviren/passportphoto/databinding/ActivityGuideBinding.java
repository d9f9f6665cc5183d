/*
 * Declares the binding base for the guide screen. It holds final references to the next button,
 * the bottom layout, the indicator layout and the pager, plus a bindable view model that
 * subclasses set and bind. The constructor passes the bookkeeping arguments to ViewDataBinding and
 * stores each view exactly as given.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

// 引导页
public abstract class ActivityGuideBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final android.widget.Button nextButton;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout bottomLayout;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout indicatorLayout;

  @androidx.annotation.NonNull
  public final androidx.viewpager.widget.ViewPager pager;

  @androidx.databinding.Bindable
  protected com.belviren.passportphoto.ui.activity.guide.GuideViewModel viewModel;

  protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button nextButton, RelativeLayout bottomLayout, LinearLayout indicatorLayout,
      ViewPager pager) {
    // The superclass is set up first; _localFieldCount is how many observable fields the subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.bottomLayout = bottomLayout;
    this.indicatorLayout = indicatorLayout;
    this.pager = pager;
  }
}
