/*
 * Shows a walkthrough as a ViewPager of slides whose icons, titles and hints come from three
 * parallel resource arrays. ViewPagerAdapter inflates each slide. CustomPageTransformer holds the
 * slide in place while its content moves and fades. A page-change listener changes the background
 * color as pages scroll, moves the dot indicator, and shows the next button only on the last
 * slide. The animationDisabled flag, kept across saved state, turns the transformer's moves and
 * fades into no-ops.
 */
package com.belviren.passportphoto.ui.activity.guide;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.MVVMBaseActivity;
import com.belviren.passportphoto.databinding.ActivityGuideBinding;
import com.belviren.passportphoto.ui.view.appintroanimation.ColorShades;
import com.belviren.passportphoto.utils.SPUtil;
import com.belviren.passportphoto.utils.ScreenUtil;
import com.umeng.analytics.MobclickAgent;

public class GuideActivity extends MVVMBaseActivity<ActivityGuideBinding, GuideViewModel> {

    /**
     * Holds one ImageView dot per slide, added in initView; selectIndicator relies on every child
     * being an ImageView.
     */
    private LinearLayout indicatorLayout;
    private boolean animationDisabled = false;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_guide;
    }

    @Override
    public int getVariableId() {
        return 2;
    }

    /**
     * Walks every dot, so exactly one shows the selected shape afterwards; for example, position 2
     * of 4 marks the third dot and resets the other three.
     */
    private void selectIndicator(int position) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ImageView imageView = (ImageView) indicatorLayout.getChildAt(i);
            imageView.setImageResource(i == position
                    ? R.drawable.guide_indicator_select_shape
                    : R.drawable.guide_indicator_un_select_shape);
        }
    }

    @Override
    public void initWindow() {
        // Written on every window setup, so the "IS_FIRST" preference reads false from the first
        // time this screen opens.
        SPUtil.getInstance().put("IS_FIRST", false);
        //透明状态栏
        Window window = getWindow();
        // FLAG_TRANSLUCENT_STATUS exists only from KitKat on, so older devices keep an opaque
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void initView() {
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(R.array.icons, R.array.titles, R.array.hints);
        viewPager.setAdapter(viewPagerAdapter);

        indicatorLayout = (LinearLayout) findViewById(R.id.ll_indicator);
        // Dots are built from the adapter's count so they match the slides one to one. The first
        // starts selected because the listener is added after the adapter, so onPageSelected never
        // reports the opening page 0.
        for (int i = 0; i < viewPagerAdapter.getCount(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(i == 0
                    ? R.drawable.guide_indicator_select_shape
                    : R.drawable.guide_indicator_un_select_shape);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ScreenUtil.dpToPx(10.0F),
                    ScreenUtil.dpToPx(10.0F));
            layoutParams.rightMargin = ScreenUtil.dpToPx(3.0F);
            imageView.setLayoutParams(layoutParams);
            indicatorLayout.addView(imageView);
        }

        viewPager.setPageTransformer(true, new CustomPageTransformer());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                View background = findViewById(R.id.landing_backgrond);
                // Colors wrap by modulo, so landing_bg may hold fewer entries than there are
                // slides. With 3 colors, page 4 pairs colors[1] with colors[2], and page 2 pairs
                // colors[2] with colors[0]. positionOffset rises from 0 toward 1 as the drag
                // advances and is passed as the shade. This runs on every scroll frame and
                // re-reads the resource array each time.
                int[] colors = GuideActivity.this.getResources().getIntArray(R.array.landing_bg);
                ColorShades colorShades = new ColorShades();
                colorShades.setFromColor(colors[position % colors.length]);
                colorShades.setToColor(colors[(position + 1) % colors.length]);
                colorShades.setShade(positionOffset);
                background.setBackgroundColor(colorShades.generate());
            }

            @Override
            public void onPageSelected(int position) {
                // INVISIBLE keeps the button's space on earlier slides, so the layout does not
                // shift when it appears on the last one.
                if (position == viewPagerAdapter.getCount() - 1){
                    binding.nextButton.setVisibility(View.VISIBLE);
                } else {
                    binding.nextButton.setVisibility(View.INVISIBLE);
                }
                selectIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Falls back to false when the key is absent from the bundle.
            animationDisabled = savedInstanceState.getBoolean("SliderAnimationSavingState", false);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putBoolean("SliderAnimationSavingState", animationDisabled);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Does nothing while animationDisabled is set, so views keep whatever translation they last
     * had.
     */
    private void translateView(View view, float amount) {
        if (!animationDisabled) {
            view.setTranslationX(amount);
        }
    }

    /**
     * Same guard as translateView: alpha is left unchanged while animationDisabled is set.
     */
    private void fadeView(View view, float amount) {
        if (!animationDisabled) {
            view.setAlpha(amount);
        }
    }

    /**
     * ViewPager passes position in page widths: 0 is centered, -1 is fully off to the left and 1
     * is fully off to the right. The page is counter-translated so it stays put, while its title
     * and hint move with the scroll and fade along with the image. For example, at -0.25 on a 1000
     * px page, the page shifts +250, the text shifts -250 and alpha becomes 0.75.
     */
    public class CustomPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            int pageWidth = page.getWidth();
            View imageView = page.findViewById(R.id.landing_img_slide);
            View hint = page.findViewById(R.id.landing_txt_hint);
            View title = page.findViewById(R.id.landing_txt_title);

            if (position < -1) {
                // page is off-screen on the left, nothing to do
            } else if (position <= 0) {
                // cancel the pager's scroll so the page stays in place
                translateView(page, -position * pageWidth);

                // The title is moved and faded only when the hint view exists, since the slide
                // layout supplies both.
                if (hint != null) {
                    translateView(hint, pageWidth * position);
                    translateView(title, pageWidth * position);
                    // hide the hint by transparency
                    fadeView(hint, position + 1);
                    fadeView(title, position + 1);
                }
                if (imageView != null) {
                    // hide the image by transparency
                    fadeView(imageView, position + 1);
                }
            } else if (position <= 1) {
                // Mirrors the left case: at 0.4 on a 1000 px page, the page shifts -400, the text
                // +400, and alpha becomes 0.6. Pages beyond 1 are left as they are.
                translateView(page, -position * pageWidth);

                if (hint != null) {
                    translateView(hint, pageWidth * position);
                    translateView(title, pageWidth * position);
                    // hide the hint by transparency
                    fadeView(hint, 1 - position);
                    fadeView(title, 1 - position);
                }
                if (imageView != null) {
                    // hide the image by transparency
                    fadeView(imageView, 1 - position);
                }
            }
        }
    }

    public class ViewPagerAdapter extends PagerAdapter {
        /**
         * Resource ids of parallel arrays; titles and hints need at least as many entries as
         * icons, or instantiateItem throws ArrayIndexOutOfBoundsException.
         */
        private int iconsArrayId;
        private int titlesArrayId;
        private int hintsArrayId;

        ViewPagerAdapter(int iconsArrayId, int titlesArrayId, int hintsArrayId) {
            this.iconsArrayId = iconsArrayId;
            this.titlesArrayId = titlesArrayId;
            this.hintsArrayId = hintsArrayId;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The cast requires viewpager_item's root view to be a RelativeLayout.
            container.removeView((RelativeLayout) object);
        }

        @Override
        public int getCount() {
            // The page count follows the icons array alone and is re-read from resources on each
            // call.
            return getResources().getIntArray(iconsArrayId).length;
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int pos) {
            TypedArray icons = getResources().obtainTypedArray(iconsArrayId);
            Drawable slideItemIcon = icons.getDrawable(pos);
            // Recycled only after getDrawable, because a recycled TypedArray can no longer be
            // read.
            icons.recycle();
            String slideItemTitle = getResources().getStringArray(titlesArrayId)[pos];
            String slideItemHint = getResources().getStringArray(hintsArrayId)[pos];

            // Inflated with attachToRoot false and then added explicitly, so the inflated view
            // itself can be returned as the page key.
            View view = getLayoutInflater().inflate(R.layout.viewpager_item, container, false);

            ImageView slideItemImageView = (ImageView) view.findViewById(R.id.landing_img_slide);
            TextView slideItemTitleView = (TextView) view.findViewById(R.id.landing_txt_title);
            TextView slideItemHintView = (TextView) view.findViewById(R.id.landing_txt_hint);

            slideItemImageView.setImageDrawable(slideItemIcon);
            slideItemTitleView.setText(slideItemTitle);
            slideItemHintView.setText(slideItemHint);

            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the view itself as the key, so an identity comparison is
            // enough to match them.
            return view == object;
        }
    }
}
