/*
 * Shows a horizontally paging set of promotional banner images that moves forward by itself every
 * five seconds. bindData turns each Banner into a rounded, center-cropped ImageView that opens its
 * link in WebViewActivity when tapped. It hands these views to the pager adapter and starts the
 * timer. The timer is a chain of delayed messages with code 113: each one runs ChangeBannerTask,
 * which moves one page forward and posts the next message. The touch listener and the touching
 * flag pause the chain while a finger is down, and restart it five seconds after release.
 */
package com.belviren.passportphoto.ui.holder;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.BaseApplication;
import com.belviren.passportphoto.base.BaseHolder;
import com.belviren.passportphoto.bean.bean.Banner;
import com.belviren.passportphoto.ui.activity.main.home.HomeFragment;
import com.belviren.passportphoto.ui.activity.webview.WebViewActivity;
import com.belviren.passportphoto.ui.adapter.PromotionInformationAdapter;
import com.belviren.passportphoto.ui.indicator.IconPageIndicator;
import com.belviren.passportphoto.ui.view.ScrollViewPager;
import com.belviren.passportphoto.utils.ThreadUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerHolder extends BaseHolder<List<Banner>> {

    private PromotionInformationAdapter promotionAdapter;
    @BindView(R.id.promotionInformation)
    ScrollViewPager promotionInformation;
    @BindView(R.id.promotion_information_page_indicator)
    IconPageIndicator promotionInformationPageIndicator;

    /**
     * Created once, then cleared and refilled in place by refreshBanners, so the adapter built in
     * bindData keeps the same list instance across rebinds.
     */
    private List<View> bannerViews;
    /**
     * Set by the touch listener. While true, ChangeBannerTask returns without advancing or
     * rescheduling, so the ACTION_UP branch is what restarts the cycle.
     */
    private boolean touching = false;
    @BindView(R.id.banner_container)
    LinearLayout bannerContainer;

    private List<Banner> banners;
    /**
     * Each message with code 113 schedules one ChangeBannerTask run through
     * ThreadUtils.runOnUiThread; messages with other codes are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 113) {
                ThreadUtils.runOnUiThread(new ChangeBannerTask());
            }
        }
    };

    public BannerHolder(Context context) {
        super(context);
    }

    /**
     * Rebuilds the banner views from the given list. A null or empty list hides the whole
     * container instead, leaving bannerViews empty.
     */
    private void refreshBanners(List<Banner> banners) {
        if (bannerViews == null) {
            bannerViews = new ArrayList<>();
        } else {
            bannerViews.clear();
        }
        if (banners != null && !banners.isEmpty()) {
            bannerContainer.setVisibility(View.VISIBLE);
            addBannerViews(banners);
        } else {
            bannerContainer.setVisibility(View.GONE);
        }
        updateIndicatorVisibility();
    }

    /**
     * 广告标注点的显示与隐藏
     */
    private void updateIndicatorVisibility() {
        // The indicator is hidden only when there is exactly one view; with zero, or with two or
        // more, it stays visible.
        promotionInformationPageIndicator.setVisibility(this.bannerViews != null && this.bannerViews.size() == 1 ? View.GONE : View.VISIBLE);
    }

    private void addBannerViews(List<Banner> banners) {
        if (banners != null && !banners.isEmpty()) {
            for (int i = 0; i < banners.size(); i++) {
                ImageView imageView = new ImageView(BaseApplication.appContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The radius is in pixels and is applied after CenterCrop, so the corners are
                // rounded on the already cropped image.
                RoundedCorners roundedCorners = new RoundedCorners(10);
                RequestOptions requestOptions = new RequestOptions().transforms(new CenterCrop(), roundedCorners);
                Glide.with(BaseApplication.appContext)
                        .load(banners.get(i).imgUrl)
                        .apply(requestOptions)
                        .into(imageView);
                // Captured per iteration so each image opens its own banner's link. An empty link
                // makes the tap do nothing, and the event is not logged either.
                final String actUrl = banners.get(i).actUrl;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(actUrl)) return;
                        final String id = getString(R.string.home_page_banner);
                        Map<String, Object> map = new HashMap<>();
                        map.put(id, id);
                        // The string resource serves as the event id and as both the key and the
                        // value of the map's only entry.
                        MobclickAgent.onEventObject(context, id, map);
                        WebViewActivity.start(context, actUrl, "");
                    }
                });
                bannerViews.add(imageView);
            }
        }
    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.holder_banner_view, null);
        ButterKnife.bind(this, view);

        // Pause auto-scrolling while the user touches the pager, resume after release
        promotionInformation.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action){
                    case MotionEvent.ACTION_DOWN:
                        touching = true;
                        // Dropping the pending message keeps the pager from moving under the
                        // user's finger.
                        handler.removeMessages(113);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        touching = false;
                        // Removing first keeps at most one message pending, so repeated releases
                        // never queue several advances inside one interval.
                        handler.removeMessages(113);
                        handler.sendEmptyMessageDelayed(113, 5000);
                        break;
                }
                // Returning false leaves the event unconsumed, so the pager still handles the
                // swipe itself.
                return false;
            }
        });

        return view;
    }

    @Override
    public void bindData(List<Banner> data) {
        this.banners = data;
        refreshBanners(data);
        // The adapter and indicator are wired only on the first bind. Later binds refill the same
        // list and just notify both of the change.
        if (promotionAdapter == null) {
            promotionAdapter = new PromotionInformationAdapter(bannerViews);
            promotionInformation.setAdapter(promotionAdapter);
            promotionInformationPageIndicator.setViewPager(promotionInformation);
        } else {
            promotionAdapter.notifyDataSetChanged();
            promotionInformationPageIndicator.notifyDataSetChanged();
        }
        // Restarts the five second countdown from this bind and replaces any advance already
        // pending.
        handler.removeMessages(113);
        handler.sendEmptyMessageDelayed(113, 5000);
    }

    /**
     * Moves the banner pager to the next page, wrapping around to the first one.
     */
    private class ChangeBannerTask implements Runnable {

        @Override
        public void run() {
            // Returning early here posts no further message. A pause while touching, or once
            // HomeFragment.destroyed is set, lasts until something sends code 113 again.
            if (touching) return;
            if (promotionInformation == null) return;
            if (HomeFragment.destroyed) return;
            if (banners != null) {
                // Wraps on the last index: with three banners the pages go 0, 1, 2, then back to
                // 0.
                if (promotionInformation.getCurrentItem() == banners.size() - 1) {
                    promotionInformation.setCurrentItem(0);
                } else {
                    promotionInformation.setCurrentItem(promotionInformation.getCurrentItem() + 1);
                }
                handler.sendEmptyMessageDelayed(113, 5000);
            } else {
                // With no banner list the chain stops, and any pending advance is cancelled.
                handler.removeMessages(113);
            }
        }
    }
}
