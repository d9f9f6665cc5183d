/*
 * Shows a shooting guide as a three-page carousel (still picture, animated GIF, cautions) with
 * tilted side pages and a tab row kept in step with the pager, and lets the user pick a gallery
 * photo to pass on to the photo preview. initData hands the Goods extra to the view model, and
 * initView waits for the first layout so that setupPager can size the pages from measured
 * dimensions. The GIF on the middle page plays only while that page is current and the pager is
 * idle. A picked image comes back through onActivityResult, where it is downscaled, saved to the
 * cache off the UI thread and stored in Model before PhotoShowActivity opens. A missing storage
 * permission leads to a dialog offering the app settings, and a PAY event from EventBus closes the
 * screen.
 */
package com.belviren.passportphoto.ui.activity.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.RawRes;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.loopeer.shadow.ShadowView;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.MVVMBaseActivity;
import com.belviren.passportphoto.bean.Model;
import com.belviren.passportphoto.bean.bean.Goods;
import com.belviren.passportphoto.bean.event.Event;
import com.belviren.passportphoto.databinding.ActivityTakePictureGuideBinding;
import com.belviren.passportphoto.ui.activity.photoShow.PhotoShowActivity;
import com.belviren.passportphoto.ui.adapter.TabAssociatedPageAdapter;
import com.belviren.passportphoto.ui.click.FinishActivityClickListener;
import com.belviren.passportphoto.utils.ApkUtils;
import com.belviren.passportphoto.utils.FileUtils;
import com.belviren.passportphoto.utils.ImageUtils;
import com.belviren.passportphoto.utils.LogUtils;
import com.belviren.passportphoto.utils.ScreenUtil;
import com.belviren.passportphoto.utils.ThreadUtils;
import com.belviren.passportphoto.utils.ToastUtils;
import com.belviren.passportphoto.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 拍摄指导页
 */
public class TakePictureGuideActivity
        extends MVVMBaseActivity<ActivityTakePictureGuideBinding, TakePictureGuideViewModel> {
    private static final String TAG = "TakePictureGuideActivity";
    /**
     * Created in setupPager once the layout is measured, and driven by the pager's page-change
     * listener, so it is null until the first layout pass.
     */
    private VideoViewHolder videoHolder;
    /**
     * Built lazily on the first permission denial and reused on later denials.
     */
    private AlertView permissionDialog;

    /**
     * Launch helper that puts the goods under the "goods" key, which initData reads back;
     * launching without it makes bindGoods throw, because it requires a non-null Goods.
     */
    public static void start(Context context, Goods goods) {
        Intent intent = new Intent(context, TakePictureGuideActivity.class);
        intent.putExtra("goods", goods);
        context.startActivity(intent);
    }


    /**
     * Holds the middle carousel page, which shows a GIF that starts paused and is started or
     * paused by the pager listeners.
     */
    private static class VideoViewHolder {
        public final View container;
        public final GifImageView gifImage;
        private GifDrawable gifDrawable;

        /**
         * Gives the GIF view the page size minus gapSize on each side, so that it lines up with
         * the image pages built by createPageView.
         */
        public VideoViewHolder(Context context, @DrawableRes @RawRes int gifRes, int pageWidth, int pageHeight, int gapSize) {
            container = View.inflate(context, R.layout.item_take_picture_guide_video_page, null);
            ShadowView shadowView = container.findViewById(R.id.pager_item);
            shadowView.a(gapSize, gapSize, gapSize, gapSize);

            gifImage = container.findViewById(R.id.content);

            ViewGroup.LayoutParams params = gifImage.getLayoutParams();
            params.width = pageWidth - gapSize * 2;
            params.height = pageHeight - gapSize * 2;
            gifImage.setLayoutParams(params);

            // If the GIF resource cannot be decoded, the stack trace is printed, gifDrawable stays
            // null and the constructor returns without setting an image.
            try {
                gifDrawable = new GifDrawable(context.getResources(), gifRes);
            } catch (IOException e) {
                e.printStackTrace();
                gifDrawable = null;
                return;
            }

            gifImage.setImageDrawable(gifDrawable);
            // Paused straight away so that the animation runs only after page 1 is selected, not
            // while another page is showing.
            gifDrawable.pause();
        }

        public void pausePlayback() {
            gifDrawable.pause();
        }

        public void startPlayback() {
            gifDrawable.start();
        }
    }

    @Override
    protected void onDestroy() {
        // EventBus keeps a reference to each registered subscriber, so unregistering here stops a
        // destroyed activity from receiving events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (permissionDialog != null && permissionDialog.i()) {
            permissionDialog.b();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_take_picture_guide;
    }

    @Override
    public void registerEventBus() {
        super.registerEventBus();
        // EventBus throws if the same subscriber registers twice, so the check lets this method
        // run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the main thread; a PAY event closes the guide, and every other event type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(Event event) {
        if (event.event == Event.PAY) {
            finish();
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Reads the Serializable extra set by start(); a null result makes bindGoods throw.
        Goods goods = (Goods) intent.getSerializableExtra("goods");
        viewModel.bindGoods(goods);
    }

    @Override
    public void initView() {
        ViewUtils.setupWindow(this);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .transparentNavigationBar()
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0.2f)
                .init();

        binding.backButton.setOnClickListener(new FinishActivityClickListener(this));
        // Before the first layout, measured sizes are 0, so pager setup waits until contentLayout
        // has been laid out.
        binding.contentLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Removed on the first callback so that setupPager, which builds
                                // the pages and tabs, runs only once rather than on every
                                // relayout.
                                binding.contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                setupPager();
                            }
                        });

        // Sends an analytics event that uses the page-name string as the event id and also as the
        // map's key and value.
        String tag = getString(R.string.guide_page);
        HashMap<String, Object> map = new HashMap<>();
        map.put(tag, tag);
        MobclickAgent.onEventObject(this, tag, map);
    }

    /**
     * Sizes and builds the carousel from contentLayout's measured size. Example with width 1080,
     * height 1600, a 40 px indicator and gapSize 12: pagerMargin 129, first page width 798, pager
     * height 915 (under both caps), page height 891, final page width 776, exposureSize 140,
     * pageTranslateX about 282.
     */
    private void setupPager() {
        int gapSize = ScreenUtil.dpToPx(4.0f); // 两边的padding
        float widthRatio = 0.871875f; // 宽/高的比例
        float tiltAngle = 15.0f; // 左右两边倾斜角度
        float sideOffsetRatio = 0.12f;
        // Despite the name, this caps the pager's height, not its width, at 360 dp.
        int maxWidth = ScreenUtil.dpToPx(360.0f);

        int windowWidth = binding.contentLayout.getMeasuredWidth();
        int windowHeight = binding.contentLayout.getMeasuredHeight();

        // 12% of the width on each side is kept for the neighbouring pages that peek in; for a
        // width of 1080 that is 129 after truncation.
        int pagerMargin = (int) (windowWidth * sideOffsetRatio);

        int pageWith = windowWidth - pagerMargin * 2 - gapSize * 2;
        int pagerHeight = (int) (pageWith / widthRatio);
        // The height derived from the width may not exceed the space left under the indicator, and
        // on the next line it is capped at 360 dp, so short screens shrink the page.
        pagerHeight = Math.min(windowHeight - binding.pagerIndicator.getMeasuredHeight(), pagerHeight);
        pagerHeight = Math.min(maxWidth, pagerHeight);
        int pageHeight = pagerHeight - gapSize * 2;
        // The width is worked out again from the final height so the page keeps the 0.871875
        // width-to-height ratio after capping, for example 891 × 0.871875 truncates to 776.
        pageWith = (int) (pageHeight * widthRatio);
        // The horizontal padding applied to each page view, which centres the page and leaves the
        // rest of the pager width as a visible margin.
        int exposureSize = (windowWidth - pageWith) / 2 - gapSize;

        double tilRadians = Math.toRadians(tiltAngle);
        // How far a side page is pulled toward the centre: the margin, plus the padding, plus the
        // width a page loses when it is rotated 15°, for example 129 + 140 + 388 × (1 − cos 15°) ≈
        // 282.
        final float pageTranslateX =
                (float) (pagerMargin + exposureSize + (pageWith / 2.0f) * (1 - Math.cos(tilRadians)));

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.viewPager.getLayoutParams();
        layoutParams.height = pagerHeight;
        binding.viewPager.setLayoutParams(layoutParams);

        // With a limit of 3, all three pages stay attached, so the transformer can always reach
        // the neighbours and the GIF view is never rebuilt.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setPageTransformer(
                true,
                new ViewPager.PageTransformer() {
                    @Override
                    public void transformPage(@NonNull View page, float position) {
                        // Pages more than one position away are left untouched, because only the
                        // current page and its direct neighbours are visible.
                        if (position < -1 || position > 1) return;

                        final float absPosition = Math.abs(position);

                        // At position 0.5 this gives a translation of about −141, a rotation of
                        // −7.5° and a content alpha of 0.8; a full neighbour at ±1 turns ∓15° and
                        // fades to 0.6.
                        float translation = pageTranslateX * -position;
                        float content_alpha = 1 - absPosition * 0.4f;

                        page.setTranslationX(translation);
                        page.setRotationY(-position * tiltAngle);

                        // Only the inner content fades, so the page's shadow container keeps its
                        // full opacity.
                        page.findViewById(R.id.content).setAlpha(content_alpha);
                    }
                },
                View.LAYER_TYPE_HARDWARE);

        // 1: 添加内容
        List<TabAssociatedPageAdapter.Item> items = new ArrayList<>(3);
        // The adapter gets the list while it is still empty, and the three items are added below
        // before setAdapter is called.
        TabAssociatedPageAdapter adapter = new TabAssociatedPageAdapter(items);

        {
            final int pos = 0;
            View imageView =
                    createPageView(R.mipmap.guide_picture, pageWith, pageHeight, gapSize);
            // Each page view is tagged with its index under R.id.position; the index order matches
            // the tab order and the check for page 1 in the listeners.
            imageView.setTag(R.id.position, Integer.valueOf(pos));
            imageView.setPaddingRelative(exposureSize, 0, exposureSize, 0);
            items.add(
                    new TabAssociatedPageAdapter.Item(getString(R.string.take_picture_guide_tab_picture), imageView));
        }

        {
            final int pos = 1;
            // Page 1 must be the GIF page, because both page listeners compare the pager position
            // with 1 to decide when to start playback.
            videoHolder =
                    new VideoViewHolder(this, R.raw.guid_gif, pageWith, pageHeight, gapSize);
            videoHolder.container.setTag(R.id.position, Integer.valueOf(pos));
            videoHolder.container.setPaddingRelative(
                    exposureSize, 0, exposureSize, 0);
            items.add(
                    new TabAssociatedPageAdapter.Item(
                            getString(R.string.take_picture_guide_tab_video), videoHolder.container));
        }

        {
            final int pos = 2;
            View missDraftView =
                    createPageView(R.mipmap.guide_cautions, pageWith, pageHeight, gapSize);
            missDraftView.setTag(R.id.position, Integer.valueOf(pos));
            missDraftView.setPaddingRelative(
                    exposureSize, 0, exposureSize, 0);
            items.add(
                    new TabAssociatedPageAdapter.Item(
                            getString(R.string.take_picture_guide_tab_cautions), missDraftView));
        }

        binding.viewPager.setAdapter(adapter);

        // 2: 添加tab
        binding.tabLayout.clearOnTabSelectedListeners();
        // Clears existing tabs and listeners so that the tab row matches exactly the items built
        // here.
        binding.tabLayout.removeAllTabs();

        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TabAssociatedPageAdapter.Item item = items.get(position);

            // Opaque white marks the selected tab and 60% white the others; the first tab starts
            // styled as selected because the pager opens on page 0.
            int selectedTextColor = 0xFFFFFFFF, unselectedTextColor = 0x99FFFFFF;

            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setCustomView(R.layout.layout_take_picture_guide_tab_item);

            TextView label = tab.view.findViewById(R.id.tab_label);
            View indicator = tab.view.findViewById(R.id.tab_indicator);

            label.setText(item.getTitle());
            label.setTextColor(position == 0 ? selectedTextColor : unselectedTextColor);
            // The 16 sp and 14 sp sizes are applied only here, because the selection listener
            // below changes only colour and indicator, not text size.
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, position == 0 ? 16 : 14);
            indicator.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);

            binding.tabLayout.addTab(tab);
        }

        // Tapping a tab moves the pager, and the page listener below selects the matching tab, so
        // the two stay in step in both directions.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
        binding.tabLayout.addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        TextView label = tab.view.findViewById(R.id.tab_label);
                        View indicator = tab.view.findViewById(R.id.tab_indicator);

                        label.setTextColor(0xFFFFFFFF);
                        indicator.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        TextView label = tab.view.findViewById(R.id.tab_label);
                        View indicator = tab.view.findViewById(R.id.tab_indicator);

                        label.setTextColor(0x99FFFFFF);
                        indicator.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {}
                });

        binding.pagerIndicator.attachViewPager(binding.viewPager);

        binding.viewPager.addOnPageChangeListener(
                new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // Selecting a tab that is already selected counts as a reselect, so this
                        // call does not loop back into the pager.
                        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position));

                        if (position == 1) {
                            videoHolder.startPlayback();
                        } else {
                            videoHolder.pausePlayback();
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        // Playback runs only while the pager is idle on page 1; any drag or settle
                        // pauses it, so the GIF never animates mid-swipe.
                        if (state == ViewPager.SCROLL_STATE_IDLE) {
                            if (binding.viewPager.getCurrentItem() == 1) {
                                videoHolder.startPlayback();
                            }
                        } else {
                            videoHolder.pausePlayback();
                        }
                    }
                });
    }

    /**
     * Builds an image page with the same outer size and inner sizing as the GIF page, so that all
     * three pages look alike under the transformer.
     */
    private View createPageView(@DrawableRes int imageRes, int pageWidth, int pageHeight, int gapSize) {
        View pageView = View.inflate(this, R.layout.item_take_picture_guide_image_page, null);
        ShadowView shadowView = pageView.findViewById(R.id.pager_item);
        shadowView.a(gapSize, gapSize, gapSize, gapSize);

        ImageView imageView = pageView.findViewById(R.id.content);

        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = pageWidth - gapSize * 2;
        params.height = pageHeight - gapSize * 2;
        imageView.setLayoutParams(params);
        imageView.setImageResource(imageRes);

        return pageView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 100, the code in the view model's picker chain, is
        // handled; everything else is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    {
                        if (ready) {
                            handler.showLoading(getString(R.string.loading_dialog_content_default));
                        }
                        // Decoding and saving a large image happen on a background thread, and the
                        // UI-thread steps are posted back from there.
                        ThreadUtils.runInBackground(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        ArrayList<Photo> photos =
                                                data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                                        if (photos != null && !photos.isEmpty()) {
                                            Photo photo = photos.get(0);
                                            // Decodes the first selected photo sampled toward 1280
                                            // × 1280 to limit memory; a null bitmap produces the
                                            // invalid-path toast instead of a saved file.
                                            Bitmap bitmap = ImageUtils.decodeSampledBitmap(photo.path, 1280, 1280);
                                            if (bitmap != null) {
                                                // The file name is the current time in milliseconds,
                                                // so each pick writes a new cache file rather than
                                                // replacing the last one.
                                                String targetPath =
                                                        FileUtils.getCachePath() + "/" + new Date().getTime() + ".jpg";
                                                ImageUtils.saveBitmap(bitmap, targetPath, 100);

                                                // Model stores the saved copy's path, not the
                                                // gallery path, before the preview screen is opened.
                                                Model.getInstance().setOriginalPath(targetPath);
                                                openPhotoShow();
                                            } else {
                                                ThreadUtils.runOnUiThread(
                                                        new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                handler.dismissLoading();
                                                                ToastUtils.show(
                                                                        TakePictureGuideActivity.this, R.string.error_invalid_image_path);
                                                            }
                                                        });
                                            }
                                        }
                                    }
                                });
                        break;
                    }
            }
        }
    }

    /**
     * Posts to the UI thread because it is called from the background decode, and skips launching
     * the preview if this activity is already finishing.
     */
    private void openPhotoShow() {
        ThreadUtils.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        dismissProgress();
                        LogUtils.debug(TAG, "--------------------2");
                        if (!isFinishing()) {
                            PhotoShowActivity.startTypeTwo(TakePictureGuideActivity.this);
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result array is treated as a denial.
        if (grantResults.length < 1) {
            showPermissionDialog();
            return;
        }

        // The code 321 matches the one passed in the view model's permission request. A denial of
        // either of the two storage permissions shows the dialog; any other outcome calls
        // pickPhotos again, which checks both permissions again before opening the gallery.
        if (requestCode == 321) {
            if (grantResults.length == 1 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog();
            } else if (grantResults.length == 2
                    && (grantResults[0] != PackageManager.PERMISSION_GRANTED
                            || grantResults[1] != PackageManager.PERMISSION_GRANTED)) {
                showPermissionDialog();
            } else {
                if (viewModel != null) {
                    viewModel.pickPhotos();
                }
            }
        }
    }

    private void showPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog =
                    new AlertView(
                            getString(R.string.permission_dialog_title),
                            getString(R.string.permission_dialog_content_require_storage),
                            getString(R.string.cancel),
                            new String[] {getString(R.string.permission_dialog_button_goto_settings)},
                            null,
                            this,
                            AlertView.Style.Alert,
                            new OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int position) {
                                    // Position −1 closes the guide, and position 0, the single
                                    // entry in the button array, opens this package's system
                                    // settings page.
                                    switch (position) {
                                        case -1:
                                            {
                                                TakePictureGuideActivity.this.finish();
                                                break;
                                            }
                                        case 0:
                                            {
                                                ApkUtils.openAppSettings(
                                                        TakePictureGuideActivity.this, getPackageName());
                                                break;
                                            }
                                    }
                                }
                            });
        }
        permissionDialog.j();
    }

    @Override
    public int getVariableId() {
        return 2;
    }
}
