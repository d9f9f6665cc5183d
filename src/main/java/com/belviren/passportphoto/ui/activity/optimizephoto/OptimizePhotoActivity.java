/*
 * Shows a processed photo with three tool tabs (background, beautify, clothes) and a purchase
 * sheet. The view model holds the state. Callbacks registered in initViewObservable call the
 * matching update method, which reads the field and sets the views. Image sizing needs
 * previewSize, which is taken once from footerLayout's first global layout, so layoutImages does
 * nothing until both that size and resultImage exist. The purchase sheet in containerLayout is
 * opened by showPrices and closed by back, its close and pay buttons, or certain price states;
 * onDestroy releases the shared Model bitmaps.
 */
package com.belviren.passportphoto.ui.activity.optimizephoto;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Size;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;

import com.loopeer.shadow.ShadowView;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.MVVMBaseActivity;
import com.belviren.passportphoto.base.simpleimp.SimpleImpSeekBarChangeListener;
import com.belviren.passportphoto.bean.Model;
import com.belviren.passportphoto.bean.bean.Goods;
import com.belviren.passportphoto.bean.bean.SubscribeInfoGetBean;
import com.belviren.passportphoto.bean.event.Event;
import com.belviren.passportphoto.billing.DisplayPriceInfo;
import com.belviren.passportphoto.databinding.ActivityOptimizePhotoBinding;
import com.belviren.passportphoto.utils.SPUtil;
import com.belviren.passportphoto.utils.ScreenUtil;
import com.belviren.passportphoto.utils.TextUtil;
import com.belviren.passportphoto.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OptimizePhotoActivity extends MVVMBaseActivity<ActivityOptimizePhotoBinding, OptimizePhotoViewModel> {

    /**
     * Measured size of footerLayout. It stays null until the first global layout, and layoutImages
     * returns early until then.
     */
    private Size previewSize;

    // Holding the compare button shows the original photo instead of the processed preview.
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The swap only happens when at least one of the two levels is above zero; with both
            // at zero the compare gesture changes nothing.
            if (viewModel.beautyLevel.get() > 0 || viewModel.skinSmooth.get() > 0) {
                switch (event.getAction()) {
                    // secondImage holds the original bitmap set in initData, so pressing hides the
                    // processed thirdImage and shows the original in its place.
                    case MotionEvent.ACTION_DOWN:
                        binding.secondImage.setVisibility(View.VISIBLE);
                        binding.thirdImage.setVisibility(View.INVISIBLE);
                        break;
                    // CANCEL is treated like UP so the processed image comes back even when the
                    // gesture is interrupted.
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        binding.secondImage.setVisibility(View.GONE);
                        binding.thirdImage.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
            // Returning false leaves the event unconsumed, so the button's own touch handling
            // still runs.
            return false;
        }
    };

    /**
     * Reports only when the drag ends, so the view model gets one beauty-level value per drag
     * instead of one for every progress step.
     */
    private final SimpleImpSeekBarChangeListener brightnessListener = new SimpleImpSeekBarChangeListener() {
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            int value = seekBar.getProgress();
            viewModel.onBeautyLevelChanged(value);
        }
    };

    /**
     * Same pattern as brightnessListener, but the final progress goes to onSmoothLevelChanged.
     */
    private final SimpleImpSeekBarChangeListener contrastListener = new SimpleImpSeekBarChangeListener() {
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            int value = seekBar.getProgress();
            viewModel.onSmoothLevelChanged(value);
        }
    };

    /**
     * No extras are put on the intent; the screen reads its goods and bitmaps through the view
     * model during initData.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, OptimizePhotoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Frees the preview and original bitmaps held by the Model singleton before the base class
        // tears down the activity.
        Model.getInstance().clearPreviewBitmap(true);
        Model.getInstance().clearOriginalBitmap(true);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open purchase sheet and consumes the key. Only when the sheet is
        // hidden does the default back handling run.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (binding.containerLayout.getVisibility() == View.VISIBLE) {
                    hideBuyPanel();
                    return true;
                }
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The Umeng session is paused here and resumed in onResume, so the two calls stay paired
        // across the activity lifecycle.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    /**
     * Refreshes the background tab's tip from supportedColors; a null value behaves like the
     * multi-color case and clears the tip.
     */
    private void updateBackgroundTip() {
        OptimizePhotoViewModel.SupportedBackgroundColors colors = viewModel.supportedColors.get();
        TextView tipView = binding.backgroundFunction.tipText;

        // A tip appears only when exactly one background color is supported. Color indices 0 to 3
        // are named by TextUtil.getBgColorName (white, red, blue and gray); any other index has no
        // name and clears the tip.
        String color = colors == null || !colors.isSingle ? "" : TextUtil.getBgColorName(this, colors.singleColor);
        if (color.isEmpty()) {
            tipView.setText("");
        } else {
            tipView.setText(getString(R.string.optimize_photo_only_one_background_tip, color));
        }
    }

    /**
     * Styles each of the three tabs on its own by comparing selectedTab with 0, 1 and 2. Any other
     * value leaves every tab inactive and every function panel hidden.
     */
    private void updateTabs() {
        int selectedTab = viewModel.selectedTab.get();
        boolean isMeituOpen = viewModel.supportsBeautify.get();
        boolean isClothesEnabled = viewModel.supportsClothes.get();

        Resources res = getResources();
        int activeTextColor = res.getColor(R.color.optimize_photo_tab_text_active);
        int textColor = res.getColor(R.color.optimize_photo_tab_text);

        if (selectedTab == 0) {
            binding.priceText.setTextColor(activeTextColor);
            ViewUtils.setBold(binding.priceText, true);
            binding.priceText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.optimize_photo_tab_backgound_active, 0, 0);
            binding.backgroundFunction.container.setVisibility(View.VISIBLE);
        } else {
            binding.priceText.setTextColor(textColor);
            ViewUtils.setBold(binding.priceText, false);
            binding.priceText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.optimize_photo_tab_backgound, 0, 0);
            binding.backgroundFunction.container.setVisibility(View.GONE);
        }

        if (selectedTab == 1) {
            binding.secondText.setTextColor(activeTextColor);
            ViewUtils.setBold(binding.secondText, true);
            binding.secondText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.optimize_photo_tab_beautify_active, 0, 0);
            // On the beautify tab exactly one panel shows: the meitu panel when supportsBeautify
            // is true, otherwise the slider panel.
            binding.beautifyFunction.container.setVisibility(isMeituOpen ? View.GONE : View.VISIBLE);
            binding.meituFunction.container.setVisibility(isMeituOpen ? View.VISIBLE : View.GONE);
        } else {
            binding.secondText.setTextColor(textColor);
            ViewUtils.setBold(binding.secondText, false);
            binding.secondText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.optimize_photo_tab_beautify, 0, 0);
            binding.beautifyFunction.container.setVisibility(View.GONE);
            binding.meituFunction.container.setVisibility(View.GONE);
        }

        if (selectedTab == 2) {
            binding.thirdText.setTextColor(activeTextColor);
            ViewUtils.setBold(binding.thirdText, true);
            binding.thirdText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.optimize_photo_tab_clothes_active, 0, 0);
            // The clothes panel stays hidden on its own tab when clothes are unsupported;
            // updateClothesEntry also hides the tab entry itself.
            binding.clothesFunction.container.setVisibility(isClothesEnabled ? View.VISIBLE : View.GONE);
        } else {
            binding.thirdText.setTextColor(textColor);
            ViewUtils.setBold(binding.thirdText, false);
            binding.thirdText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.optimize_photo_tab_clothes, 0, 0);
            binding.clothesFunction.container.setVisibility(View.GONE);
        }
    }

    /**
     * The full-screen overlay is shown only while a clothes change is processing (see the
     * processing callback) and hidden when any processing ends.
     */
    private void hideLoadingView() {
        binding.overlayView.setVisibility(View.GONE);
    }

    /**
     * The animation is cleared before hiding. The GONE state also stops the replay loop in
     * startBubbleAnimation, whose delayed restart checks visibility.
     */
    private void hideBubbleHint() {
        ImageView bubbleView = binding.meituFunction.bubble;
        bubbleView.clearAnimation();
        bubbleView.setVisibility(View.GONE);
    }

    private void showLoadingView() {
        binding.overlayView.setVisibility(View.VISIBLE);
    }

    /**
     * Slides the bubble down by 18% of its own height and back. A repeat count of 3 with REVERSE
     * gives four 300 ms passes (down, up, down, up), so each cycle lasts 1200 ms and ends where it
     * started. The cycle then waits 500 ms and restarts.
     */
    private void startBubbleAnimation() {
        ImageView bubbleView = binding.meituFunction.bubble;
        bubbleView.setVisibility(View.VISIBLE);
        TranslateAnimation translateAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.18f
        );
        translateAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnim.setRepeatMode(Animation.REVERSE);
        translateAnim.setRepeatCount(3);
        translateAnim.setDuration(300);
        translateAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bubbleView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The loop keeps running only while the bubble is visible; hiding it ends
                        // the loop after the current delay.
                        if (bubbleView.getVisibility() == View.VISIBLE) {
                            bubbleView.startAnimation(animation);
                        }
                    }
                }, 500);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        bubbleView.startAnimation(translateAnim);
    }

    /**
     * Sizes the images inside the measured footer area. It is called from the global-layout
     * listener and from both image update methods, so whichever of size and bitmap arrives last
     * performs the layout.
     */
    private void layoutImages() {
        if (previewSize == null) {
            return;
        }
        Bitmap figureSourceBitmap = viewModel.resultImage.get();
        if (figureSourceBitmap == null) {
            return;
        }
        int parentWidth = previewSize.getWidth();
        int parentHeight = previewSize.getHeight();
        boolean isLandscape = viewModel.needsPaperLayout.get();

        // In paper layout the width is split: 60% for the main image, and the rest, minus a gap,
        // for the side image.
        if (isLandscape) {
            LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) binding.secondShadowView.getLayoutParams();
            // The gap is taken from the start margin of secondShadowView. For example, with width
            // 1000 and gap 20 the main image gets 600 and the side image 1000 - 600 - 20 = 380.
            int imageGap = layoutParams.getMarginStart();

            int previewWidth = (int) (parentWidth * 0.6f);
            int previewHeight = parentHeight;
            fitPreviewImage(figureSourceBitmap, previewWidth, previewHeight);

            int resultWidth = parentWidth - previewWidth - imageGap;
            int resultHeight = parentHeight;
            // previewImage may be null here; fitResultImage then hides the side shadow view
            // instead of sizing it.
            fitResultImage(viewModel.previewImage.get(), resultWidth, resultHeight);
        } else {
            // In portrait the preview uses the full measured width.
            int previewWidth = parentWidth;
            int previewHeight = parentHeight;
            fitPreviewImage(figureSourceBitmap, previewWidth, previewHeight);

            // In portrait the side image is hidden. This runs after updateResultImage has made the
            // shadow visible, so the hiding here wins.
            binding.secondShadowView.setVisibility(View.GONE);
        }
    }

    /**
     * The compare button is usable only on the slider path (beautify unsupported) and only once a
     * level is above zero.
     */
    private void updateCompareButton() {
        boolean hasReducingSpots = viewModel.beautyLevel.get() > 0;
        boolean hasTranslucentSpots = viewModel.skinSmooth.get() > 0;
        boolean isMeituOpen = viewModel.supportsBeautify.get();

        boolean enable = !isMeituOpen
                && (hasReducingSpots || hasTranslucentSpots);
        // INVISIBLE rather than GONE keeps the button's space in the layout while it is disabled.
        binding.backButton.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    private void updateClothesEntry() {
        boolean clothesEnabled = viewModel.supportsClothes.get();
        // Hides the whole clothes tab entry, not just its panel, when clothes are unsupported.
        binding.thirdFrame.setVisibility(clothesEnabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Binds the view model's previewImage to the side ImageView and its shadow, then re-lays out.
     * In portrait, layoutImages hides the shadow again.
     */
    private void updateResultImage() {
        Bitmap bitmap = viewModel.previewImage.get();
        ImageView imageView = binding.previewImage;
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            imageView.setVisibility(View.VISIBLE);

            binding.secondShadowView.setVisibility(View.VISIBLE);
        } else {
            imageView.setImageBitmap(null);
            imageView.setVisibility(View.INVISIBLE);

            binding.secondShadowView.setVisibility(View.INVISIBLE);
        }

        layoutImages();
    }

    /**
     * Binds resultImage to the main thirdImage. The footer relayout does not refresh previewSize,
     * because the global-layout listener removed itself after its first call.
     */
    private void updatePreviewImage() {
        Bitmap bitmap = viewModel.resultImage.get();
        ImageView imageView = binding.thirdImage;
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            binding.footerLayout.requestLayout();
        } else {
            imageView.setImageBitmap(null);
        }

        layoutImages();
    }


    /**
     * Joins the problem strings with single spaces into one status line and hides the line when
     * the list is null or empty.
     */
    private void updateProblemText() {
        List<String> problems = viewModel.problemList.get();
        if (problems == null || problems.isEmpty()) {
            binding.statusText.setVisibility(View.GONE);
        } else {
            StringBuilder builder = new StringBuilder();
            for (String problem : problems) {
                builder.append(problem).append(" ");
            }
            // The list is known to be non-empty, so there is always one trailing space to drop.
            // For example, ["A", "B"] builds "A B " and becomes "A B".
            builder.setLength(builder.length() - 1);
            binding.statusText.setText(getString(R.string.optimize_photo_quality_problem_desc, builder.toString()));
            binding.statusText.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_optimize_photo;
    }

    @Override
    public void initParam() {

    }

    @Override
    public int initVariableId() {
        return 2;
    }

    /**
     * The view model is initialised first because every later step reads from it. Without goods
     * the activity finishes at once and no views are set up.
     */
    @Override
    public void initData() {
        super.initData();
        viewModel.initData();

        Goods goods = viewModel.getGoods();
        if (goods == null) {
            finish();
            return;
        }

        binding.titleBar.setTitleText(TextUtil.getGoodsTitle(this, goods));

        Bitmap cutBitmap = viewModel.getOriginalBitmap();
        // The original bitmap is loaded but kept hidden; the compare button's touch listener
        // reveals it while pressed.
        binding.secondImage.setImageBitmap(cutBitmap);

        binding.secondImage.setVisibility(View.GONE);
        // The observable callbacks only react to changes, so the compare button, clothes entry and
        // tabs are set here for the starting state.
        updateCompareButton();

        boolean isFigureEnabled = viewModel.supportsBeautify.get();
        // The hint bubble shows only when beautify is supported and the stored flag is still true
        // (the default). The beautyEnabled callback sets that flag to false.
        boolean shouldShowBubble = isFigureEnabled
                && SPUtil.getInstance().get("SP_KEY_MEITU_BUBBLE", true);
        binding.meituFunction.bubble.setVisibility(
                shouldShowBubble ? View.VISIBLE : View.GONE);
        if (shouldShowBubble) {
            startBubbleAnimation();
        }

        updateClothesEntry();

        updateTabs();
    }

    @Override
    public void initView() {
        ViewUtils.setupWindow(this);

        // Logs an analytics event for this page, using the page id string both as the event id and
        // as the key and value of its only parameter.
        String pageId = getString(R.string.optimize_page);
        HashMap<String, Object> param = new HashMap<>();
        param.put(pageId, pageId);
        MobclickAgent.onEventObject(this, pageId, param);

        // The title bar's left button posts a RE_PHOTO event on the default EventBus before
        // finishing this screen.
        binding.titleBar.setOnLeftButtonClickListener((v) -> {
            Event event = new Event(Event.RE_PHOTO);
            EventBus.getDefault().post(event);
            finish();
        });


        binding.backButton.setOnTouchListener(touchListener);
        binding.beautifyFunction.brightnessSeekBar.setOnSeekBarChangeListener(brightnessListener);
        binding.beautifyFunction.contrastSeekBar.setOnSeekBarChangeListener(contrastListener);
        // Toggles beauty mode by asking the view model for the opposite of the current value. The
        // completion callback starts the beauty animation only if beauty ended up on.
        binding.meituFunction.switchButton.setOnClickListener(v -> {
            boolean isOpen = viewModel.beautyEnabled.get();
            viewModel.setBeautyEnabled(!isOpen, () -> {
                boolean isOpenNow = viewModel.beautyEnabled.get();
                if (isOpenNow) {
                    binding.beautyAnimationView.startAnimations();
                }
            });
        });

        hideLoadingView();

        // Runs once: the listener removes itself first and then records the footer's measured
        // size, which is only known after layout.
        binding.footerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.footerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                previewSize = new Size(binding.footerLayout.getMeasuredWidth(),
                        binding.footerLayout.getMeasuredHeight());
                layoutImages();
            }
        });

        // The purchase sheet starts hidden; only showPrices makes it visible.
        binding.containerLayout.setVisibility(View.GONE);

        binding.paymentSheet.setOnCloseClickListener((v) -> {
            // Closing reports -1 to the view model before the sheet is hidden.
            viewModel.onBuyPanelResult(-1);
            hideBuyPanel();
        });

        binding.paymentSheet.setOnPayNowClickListener((v) -> {
            // Item 0 buys once, and items 1 and 2 pass their index to purchase. Any other index
            // starts no purchase, but the sheet still closes.
            int position = binding.paymentSheet.getSelectedItem();
            if (position == 0) {
                viewModel.buyOnce();
            } else if (position == 1) {
                viewModel.purchase(1);
            } else if (position == 2) {
                viewModel.purchase(2);
            }
            hideBuyPanel();
        });

        // Restore opens the subscription flow and leaves the sheet open.
        binding.paymentSheet.setOnRestoreClickListener((v) -> {
            viewModel.openSubscription();
        });
    }

    /**
     * Connects each observable on the view model to the method that redraws what depends on it.
     * These callbacks fire only on later changes, not for the value present when they are added.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.problemList.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateProblemText();
            }
        });

        viewModel.selectedTab.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateTabs();
            }
        });

        viewModel.supportedColors.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateBackgroundTip();
            }
        });

        viewModel.supportsClothes.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateClothesEntry();
            }
        });

        viewModel.beautyEnabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Turning beauty on swaps the preview watermark and hides the hint bubble. Storing
                // false under the bubble key keeps the hint from showing on later visits.
                if (viewModel.beautyEnabled.get()) {
                    binding.firstImage.setImageResource(R.mipmap.photo_preview_meitu_mark);
                    binding.meituFunction.bubble.setVisibility(View.GONE);
                    hideBubbleHint();
                    SPUtil.getInstance().put("SP_KEY_MEITU_BUBBLE", false);
                } else {
                    binding.firstImage.setImageResource(R.mipmap.photo_preview_mark);
                }
            }
        });

        viewModel.supportsBeautify.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateCompareButton();
            }
        });

        viewModel.beautyLevel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateCompareButton();
            }
        });

        viewModel.skinSmooth.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateCompareButton();
            }
        });

        viewModel.resultImage.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updatePreviewImage();
            }
        });

        viewModel.previewImage.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateResultImage();
            }
        });

        viewModel.processing.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The loading dialog appears for any processing, and the overlay is added only for
                // clothes changes. Ending processing removes both.
                if (viewModel.processing.get()) {
                    if (viewModel.clothesChanging.get()) {
                        showLoadingView();
                    }
                    showDialog(getString(R.string.loading_dialog_content_processing));
                } else {
                    dismissDialog();
                    hideLoadingView();
                }
            }
        });

        viewModel.displayPrice.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                DisplayPriceInfo info = viewModel.displayPrice.get();
                // The sheet is closed for unknown, normal and partial price states. Any other
                // state leaves the sheet as it is.
                if (info.isUnknown() || info.isNormal() || info.isPartial()) {
                    binding.containerLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    public void hideBuyPanel() {
        binding.containerLayout.setVisibility(View.GONE);
    }

    /**
     * Fits the main bitmap into the given box after subtracting the image's padding, its parent's
     * padding and the shadow margins. It then sets the image view's size and scales the mark image
     * to match.
     */
    private void fitPreviewImage(@NonNull Bitmap bitmap, int parentWidth, int parentHeight) {
        View previewView = binding.thirdImage;
        ShadowView shadowView = binding.thirdShadowView;
        View previewParent = binding.bottomLayout;
        int previewPaddingTop = previewView.getPaddingTop();
        int previewPaddingBottom = previewView.getPaddingBottom();
        int previewPaddingStart = previewView.getPaddingStart();
        int previewPaddingEnd = previewView.getPaddingEnd();
        int shadowMarginTop = shadowView.getShadowMarginTop();
        int shadowMarginBottom = shadowView.getShadowMarginBottom();
        int shadowMarginStart = shadowView.getShadowMarginLeft();
        int shadowMarginEnd = shadowView.getShadowMarginRight();
        int parentPaddingTop = previewParent.getPaddingTop();
        int parentPaddingBottom = previewParent.getPaddingBottom();
        int parentPaddingStart = previewParent.getPaddingStart();
        int parentPaddingEnd = previewParent.getPaddingEnd();

        int supposeWidth = parentWidth - previewPaddingStart - previewPaddingEnd
                - parentPaddingStart - parentPaddingEnd
                - shadowMarginStart - shadowMarginEnd;
        int supposeHeight = parentHeight - previewPaddingTop - previewPaddingBottom
                - parentPaddingTop - parentPaddingBottom
                - shadowMarginTop - shadowMarginBottom;
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        double widthRatio = (double) bitmapWidth / supposeWidth;
        double heightRatio = (double) bitmapHeight / supposeHeight;

        int width;
        int height;
        // When the bitmap is larger than the space on either side, it is scaled down by the larger
        // ratio. For example, an 800x600 bitmap in a 400x500 space has ratios 2 and 1.2, so it is
        // divided by 2 to give 400x300.
        if (widthRatio >= 1 || heightRatio >= 1) {
            double ratio = Math.max(widthRatio, heightRatio);
            width = (int) (bitmapWidth / ratio);
            height = (int) (bitmapHeight / ratio);
        } else {
            // When the bitmap is smaller on both sides, the shorter available side is used for the
            // bitmap's relatively longer dimension. For example, a 200x300 bitmap in 800x600 has
            // ratios 0.25 and 0.5, so height becomes 600 and width 600*200/300 = 400.
            if (widthRatio < heightRatio) {
                height = Math.min(supposeWidth, supposeHeight);
                width = (int) (((double) height) * bitmapWidth / bitmapHeight);
            } else {
                width = Math.min(supposeWidth, supposeHeight);
                height = (int) (((double) width) * bitmapHeight / bitmapWidth);
            }
        }

        // The image view's own padding is added back, so the bitmap area inside the view matches
        // the fitted size.
        int previewWidth = width + previewPaddingStart + previewPaddingEnd;
        int previewHeight = height + previewPaddingTop + previewPaddingBottom - shadowMarginBottom;

        ViewGroup.LayoutParams params = previewView.getLayoutParams();
        params.width = previewWidth;
        params.height = previewHeight;
        previewView.setLayoutParams(params);

        // The mark is 80% of the preview's shorter side, capped at 94 dp. For example, a 400x300
        // preview gives min(240, 94 dp in pixels).
        int maxMarkSize = ScreenUtil.dpToPx(94f);
        int markSize;
        if (previewWidth > previewHeight) {
            markSize = (int) Math.min(previewHeight * 0.8f, maxMarkSize);
        } else {
            markSize = (int) Math.min(previewWidth * 0.8f, maxMarkSize);
        }
        ViewGroup.MarginLayoutParams markParams = (ViewGroup.MarginLayoutParams) binding.firstImage.getLayoutParams();
        markParams.width = markSize;
        markParams.height = markSize;
        binding.firstImage.setLayoutParams(markParams);
    }

    /**
     * Fits the side bitmap the same way as fitPreviewImage, but without parent padding. Its
     * upscale branch uses integer arithmetic, so the derived side is truncated.
     */
    private void fitResultImage(Bitmap bitmap, int parentWidth, int parentHeight) {
        if (bitmap == null) {
            binding.secondShadowView.setVisibility(View.GONE);
            return;
        }
        View previewView = binding.previewImage;
        ShadowView shadowView = binding.secondShadowView;
        int shadowMarginTop = shadowView.getShadowMarginTop();
        int shadowMarginBottom = shadowView.getShadowMarginBottom();
        int shadowMarginStart = shadowView.getShadowMarginLeft();
        int shadowMarginEnd = shadowView.getShadowMarginRight();
        int previewPaddingTop = previewView.getPaddingTop();
        int previewPaddingBottom = previewView.getPaddingBottom();
        int previewPaddingStart = previewView.getPaddingStart();
        int previewPaddingEnd = previewView.getPaddingEnd();

        int supposeWidth = parentWidth - previewPaddingStart - previewPaddingEnd
                - shadowMarginStart - shadowMarginEnd;
        int supposeHeight = parentHeight - previewPaddingTop - previewPaddingBottom
                - shadowMarginTop - shadowMarginBottom;
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        double widthRatio = (double) bitmapWidth / supposeWidth;
        double heightRatio = (double) bitmapHeight / supposeHeight;

        int width;
        int height;
        if (widthRatio >= 1 || heightRatio >= 1) {
            double ratio = Math.max(widthRatio, heightRatio);
            width = (int) (bitmapWidth / ratio);
            height = (int) (bitmapHeight / ratio);
        } else {
            if (widthRatio < heightRatio) {
                height = Math.min(supposeWidth, supposeHeight);
                // This branch is reached only when the bitmap is smaller than the space, so the
                // int product stays small.
                width = bitmapWidth * height / bitmapHeight;
            } else {
                width = Math.min(supposeWidth, supposeHeight);
                height = bitmapHeight * width / bitmapWidth;
            }
        }

        int previewWidth = width + previewPaddingStart + previewPaddingEnd;
        int previewHeight = height + previewPaddingTop + previewPaddingBottom;

        ViewGroup.LayoutParams params = previewView.getLayoutParams();
        params.width = previewWidth;
        params.height = previewHeight;
        previewView.setLayoutParams(params);

        binding.secondShadowView.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the three prices into the sheet, disables the subscribe option when already
     * subscribed, then opens the sheet.
     */
    public void showPrices(DisplayPriceInfo priceInfo) {
        // Slot 0 holds the one-time price, and slots 1 and 2 the monthly and yearly subscription
        // prices used by pay-now.
        binding.paymentSheet.setPrice(0, priceInfo.price);
        binding.paymentSheet.setPrice(1, priceInfo.firstPrice);
        binding.paymentSheet.setPrice(2, priceInfo.secondPrice);

        SubscribeInfoGetBean subscribeInfoGetBean = viewModel.getSubscribeInfo();
        binding.paymentSheet.setSubscribeEnabled(!subscribeInfoGetBean.isSubscribed());
        binding.containerLayout.setVisibility(View.VISIBLE);
    }
}
