/*
 * Declares the binding base for the photo beautify screen, with final references to the title bar,
 * a preview image and three thumbnail images with shadows and frames. It also holds a function
 * bar, a payment sheet, a beauty animation view, an overlay, status and price text, four nested
 * bindings for the background, beautify, clothes and meitu panels, and a bindable view model. The
 * constructor stores every argument in the order received and registers each nested binding as
 * contained in this one right after storing it.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.loopeer.shadow.ShadowView;
import com.belviren.passportphoto.ui.activity.optimizephoto.OptimizePhotoViewModel;
import com.belviren.passportphoto.ui.view.PaymentSheetView;
import com.belviren.passportphoto.ui.view.PhotoBeautyAnimationView;
import com.belviren.passportphoto.ui.view.TitleBarView;

// 证件照美化
public abstract class ActivityOptimizePhotoBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Every view field is final and NonNull, so a subclass must supply each one at construction, and
   * none can be swapped later.
   */
  @androidx.annotation.NonNull
  public final TitleBarView titleBar;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final ImageButton backButton;

  /**
   * These four are bindings of included layouts rather than views, so their own views are reached
   * through them.
   */
  @androidx.annotation.NonNull
  public final LayoutOptimizePhotoFunctionBackgroundBinding backgroundFunction;

  @androidx.annotation.NonNull
  public final LayoutOptimizePhotoFunctionBeautifyBinding beautifyFunction;

  @androidx.annotation.NonNull
  public final LayoutOptimizePhotoFunctionClothesBinding clothesFunction;

  @androidx.annotation.NonNull
  public final LayoutOptimizePhotoFunctionMeituBinding meituFunction;

  @androidx.annotation.NonNull
  public final LinearLayout functionLayout;

  /**
   * The thumbnail set is three shadow views, three images and three frames, with text labels only
   * for the second and third; firstFrame has none.
   */
  @androidx.annotation.NonNull
  public final ShadowView firstShadowView;

  @androidx.annotation.NonNull
  public final ImageView previewImage;

  @androidx.annotation.NonNull
  public final ShadowView secondShadowView;

  @androidx.annotation.NonNull
  public final FrameLayout containerLayout;

  /**
   * PaymentSheetView and PhotoBeautyAnimationView are this app's own view classes; this binding
   * only holds them.
   */
  @androidx.annotation.NonNull
  public final PaymentSheetView paymentSheet;

  @androidx.annotation.NonNull
  public final PhotoBeautyAnimationView beautyAnimationView;

  @androidx.annotation.NonNull
  public final View overlayView;

  @androidx.annotation.NonNull
  public final ConstraintLayout contentLayout;

  @androidx.annotation.NonNull
  public final ImageView firstImage;

  @androidx.annotation.NonNull
  public final ImageView secondImage;

  @androidx.annotation.NonNull
  public final ImageView thirdImage;

  @androidx.annotation.NonNull
  public final ShadowView thirdShadowView;

  @androidx.annotation.NonNull
  public final LinearLayout bottomLayout;

  @androidx.annotation.NonNull
  public final ConstraintLayout footerLayout;

  @androidx.annotation.NonNull
  public final TextView statusText;

  @androidx.annotation.NonNull
  public final View topDivider;

  @androidx.annotation.NonNull
  public final View bottomDivider;

  @androidx.annotation.NonNull
  public final TextView priceText;

  @androidx.annotation.NonNull
  public final FrameLayout firstFrame;

  @androidx.annotation.NonNull
  public final TextView secondText;

  @androidx.annotation.NonNull
  public final FrameLayout secondFrame;

  @androidx.annotation.NonNull
  public final TextView thirdText;

  @androidx.annotation.NonNull
  public final FrameLayout thirdFrame;

  /**
   * Protected and bindable like the other screens' view models; it stays null until a subclass
   * sets it.
   */
  @androidx.databinding.Bindable
  protected OptimizePhotoViewModel viewModel;

  /**
   * Arguments are positional and many share a type, such as ImageView, TextView, FrameLayout and
   * ShadowView, so passing two in swapped order still compiles and binds the wrong view.
   */
  protected ActivityOptimizePhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleBarView titleBar, TextView titleText, ImageButton backButton,
      LayoutOptimizePhotoFunctionBackgroundBinding backgroundFunction,
      LayoutOptimizePhotoFunctionBeautifyBinding beautifyFunction,
      LayoutOptimizePhotoFunctionClothesBinding clothesFunction,
      LayoutOptimizePhotoFunctionMeituBinding meituFunction, LinearLayout functionLayout,
      ShadowView firstShadowView, ImageView previewImage, ShadowView secondShadowView,
      FrameLayout containerLayout, PaymentSheetView paymentSheet,
      PhotoBeautyAnimationView beautyAnimationView, View overlayView,
      ConstraintLayout contentLayout, ImageView firstImage, ImageView secondImage,
      ImageView thirdImage, ShadowView thirdShadowView, LinearLayout bottomLayout,
      ConstraintLayout footerLayout, TextView statusText, View topDivider, View bottomDivider,
      TextView priceText, FrameLayout firstFrame, TextView secondText, FrameLayout secondFrame,
      TextView thirdText, FrameLayout thirdFrame) {
    // The superclass is set up before any nested binding is registered with it.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.backButton = backButton;
    this.backgroundFunction = backgroundFunction;
    // setContainedBinding makes this binding the container of the nested one; it reads the field,
    // so it must follow the assignment.
    setContainedBinding(this.backgroundFunction);
    this.beautifyFunction = beautifyFunction;
    // Same pairing for each remaining nested binding: assign, then register.
    setContainedBinding(this.beautifyFunction);
    this.clothesFunction = clothesFunction;
    setContainedBinding(this.clothesFunction);
    this.meituFunction = meituFunction;
    setContainedBinding(this.meituFunction);
    // From here on the views are plain references; no tags, listeners or registration are applied
    // to them.
    this.functionLayout = functionLayout;
    this.firstShadowView = firstShadowView;
    this.previewImage = previewImage;
    this.secondShadowView = secondShadowView;
    this.containerLayout = containerLayout;
    this.paymentSheet = paymentSheet;
    this.beautyAnimationView = beautyAnimationView;
    this.overlayView = overlayView;
    this.contentLayout = contentLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.thirdShadowView = thirdShadowView;
    this.bottomLayout = bottomLayout;
    this.footerLayout = footerLayout;
    this.statusText = statusText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.priceText = priceText;
    this.firstFrame = firstFrame;
    this.secondText = secondText;
    this.secondFrame = secondFrame;
    this.thirdText = thirdText;
    this.thirdFrame = thirdFrame;
  }
}
