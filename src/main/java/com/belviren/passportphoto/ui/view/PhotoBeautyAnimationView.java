/*
 * Plays a one-shot sparkle effect over its content: a light strip sweeps from beyond the left edge
 * to past the right edge while five stars fade in and out at fixed spots, each starting later the
 * further right it sits. All child views and animations are built once in the constructors, and
 * startAnimations replays them. A shared listener class shows each animated child when its
 * animation starts and hides it when it ends. When goneAfterAnimation is set, the light's listener
 * also shows and hides the whole container around the sweep.
 */
package com.belviren.passportphoto.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.belviren.passportphoto.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoBeautyAnimationView extends FrameLayout {

    /**
     * Star i is placed at fraction starXPositions[i] of the parent width and starYPositions[i] of
     * its height and drawn at scale starScales[i]; each array must hold at least as many entries
     * as the five-star loops read.
     */
    private static final float[] starXPositions = new float[]{
            0.25f, 0.4f, 0.5f, 0.65f, 0.8f
    };
    private static final float[] starYPositions = new float[]{
            0.7f, 0.38f, 0.78f, 0.65f, 0.58f
    };
    private static final float[] starScales = new float[]{
            0.8f, 0.88f, 0.9f, 0.95f, 0.75f
    };
    /**
     * Parallel lists: the animation at index i belongs to the star view at index i.
     */
    private final List<View> starViews = new ArrayList<>(5);
    private final List<Animation> starAnimations = new ArrayList<>(5);
    /**
     * When true, the container itself becomes visible for the sweep and GONE once the light
     * animation ends.
     */
    private boolean goneAfterAnimation = true;
    private View lightView;
    private Animation lightAnimation;

    public PhotoBeautyAnimationView(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public PhotoBeautyAnimationView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public PhotoBeautyAnimationView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        initLightView(context);
        initStars(context);
    }

    private void initLightView(@NonNull Context context) {
        // Inflated without a parent so the LayoutParams below set its size: content width, full
        // container height.
        lightView = inflate(context, R.layout.layout_photo_beauty_animation_light, null);
        lightView.setVisibility(INVISIBLE);
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        this.addView(lightView, params);
        // X runs from one of the strip's own widths to the left (fully hidden) to one container
        // width to the right, and Y stays put. Fill before and after hold it at those end points
        // outside the 2000 ms run, so it never shows at its plain layout position.
        lightAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f);
        lightAnimation.setDuration(2000);
        lightAnimation.setFillEnabled(true);
        lightAnimation.setFillBefore(true);
        lightAnimation.setFillAfter(true);
        // Inside this anonymous class setVisibility refers to the enclosing container, not the
        // light view; the super calls still toggle the light itself.
        lightAnimation.setAnimationListener(new VisibilityAnimationListener(lightView) {
            @Override
            public void onAnimationStart(Animation animation) {
                super.onAnimationStart(animation);
                if (goneAfterAnimation) {
                    setVisibility(VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                if (goneAfterAnimation) {
                    setVisibility(GONE);
                }
            }
        });
    }

    private void initStars(@NonNull Context context) {
        final TwinkleInterpolator interpolator = new TwinkleInterpolator();
        for (int index = 0; index < 5; index++) {
            final ImageView star = new ImageView(context);
            star.setImageResource(R.mipmap.beauty_star);
            star.setScaleType(ImageView.ScaleType.FIT_CENTER);
            star.setVisibility(INVISIBLE);
            final AnimationSet animationSet = new AnimationSet(true);
            animationSet.setFillEnabled(true);
            animationSet.setFillBefore(true);
            animationSet.setFillAfter(true);
            // From and to are equal, so this only offsets the star to a fixed fraction of the
            // parent and never moves it; the scale below is likewise constant.
            animationSet.addAnimation(new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, starXPositions[index],
                    Animation.RELATIVE_TO_PARENT, starXPositions[index],
                    Animation.RELATIVE_TO_PARENT, starYPositions[index],
                    Animation.RELATIVE_TO_PARENT, starYPositions[index]
            ));
            final float scale = starScales[index];
            animationSet.addAnimation(new ScaleAnimation(
                    scale, scale, scale, scale,
                    0.5f, 0.5f));
            // The fade is the only part that changes over time; the shared twinkle interpolator
            // turns it into fade in, hold, fade out.
            animationSet.addAnimation(new AlphaAnimation(0f, 1f));
            // The delay grows with the star's x position at 1600 ms per full parent width: x 0.25
            // starts at 400 ms, while x 0.8 starts at 1280 ms and finishes at 2880 ms.
            animationSet.setStartOffset((long) (starXPositions[index] * 2000 * 0.8));
            animationSet.setDuration(1600);
            animationSet.setInterpolator(interpolator);
            animationSet.setAnimationListener(new VisibilityAnimationListener(star));
            starViews.add(star);
            starAnimations.add(animationSet);
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setGoneAfterAnimation(boolean goneAfterAnimation) {
        this.goneAfterAnimation = goneAfterAnimation;
    }

    /**
     * The container is made visible first because view animations only advance while their view is
     * drawn, so inside a GONE container they would not run.
     */
    public void startAnimations() {
        if (goneAfterAnimation) {
            setVisibility(VISIBLE);
        }
        lightView.startAnimation(lightAnimation);
        for (int index = 0; index < 5; index++) {
            final View star = starViews.get(index);
            star.startAnimation(starAnimations.get(index));
        }
    }

    /**
     * Hides with INVISIBLE rather than GONE, so each child keeps its layout space between runs.
     */
    private static class VisibilityAnimationListener implements Animation.AnimationListener {

        private final View view;

        private VisibilityAnimationListener(@NonNull View view) {
            this.view = view;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            view.setVisibility(VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            view.setVisibility(INVISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * Maps progress to a flat-topped triangle: it rises linearly to 1 over the first 40%, holds 1
     * from 40% to 60%, then falls back to 0, and gives 0 at or beyond either end. For example, 0.2
     * and 0.8 both give 0.5.
     */
    private static final class TwinkleInterpolator implements Interpolator {

        @Override
        public float getInterpolation(float input) {
            if (input <= 0f || input >= 1f) {
                return 0f;
            } else if (input >= 0.4f && input <= 0.6f) {
                return 1f;
            } else if (input < 0.4f) {
                return input / 0.4f;
            }
            return (1f - input) / (1f - 0.6f);
        }
    }

}
