/*
 * Shows one category's goods as a list with a swipe-to-refresh spinner, a status layout and, for
 * category type 2 only, an auto-advancing banner pager on top. The fragment passes its category to
 * GoodsListFragmentViewModel and starts a load, then reacts to the view model's observable fields
 * and lists: the goods list feeds GoodsListAdapter, the banner list rebuilds the pager views, and
 * status and isRefreshing drive the status layout and spinner. Further pages are fetched by the
 * adapter itself through fetchGoodsPage. A Handler message posted every 5 seconds moves the pager
 * forward; it stops while the pager is touched and after the fragment is destroyed.
 */
package com.belviren.passportphoto.ui.fragment.category;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.BaseApplication;
import com.belviren.passportphoto.bean.bean.Banner;
import com.belviren.passportphoto.bean.bean.GetCategoryGoods;
import com.belviren.passportphoto.bean.bean.Goods;
import com.belviren.passportphoto.databinding.FragmentGoodsListBinding;
import com.belviren.passportphoto.ui.activity.webview.WebViewActivity;
import com.belviren.passportphoto.ui.adapter.GoodsListAdapter;
import com.belviren.passportphoto.ui.adapter.PromotionInformationAdapter;
import com.belviren.passportphoto.ui.indicator.IconPageIndicator;
import com.belviren.passportphoto.ui.view.ScrollViewPager;
import com.belviren.passportphoto.utils.ThreadUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

public class GoodsListFragment extends BaseFragment<FragmentGoodsListBinding, GoodsListFragmentViewModel> {
    /**
     * Set while a finger is down on the banner pager so ChangeBannerTask skips advancing.
     */
    private boolean isBannerTouched = false;
    /**
     * Checked by the banner callbacks and ChangeBannerTask, which can still run after onDestroy.
     */
    private boolean isDestroyed = false;

    private int categoryType;
    private String categoryName;
    private GoodsListAdapter adapter;
    private PromotionInformationAdapter bannerAdapter;
    private List<View> bannerViews;

    public GoodsListFragment() {
        super();
    }

    public GoodsListFragment(int categoryType, String categoryName) {
        super();
        this.categoryType = categoryType;
        this.categoryName = categoryName;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The no-argument constructor leaves the category at its defaults, so after the system
            // re-creates the fragment these values come only from the bundle; the current values
            // are the fallback when a key is missing.
            categoryType = savedInstanceState.getInt("categoryType", categoryType);
            categoryName = savedInstanceState.getString("categoryName", categoryName);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("categoryType", categoryType);
        outState.putString("categoryName", categoryName);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        isDestroyed = true;
        // Drops any pending auto-advance message so the pager is not moved after the fragment is
        // gone.
        bannerHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void c() {
        super.c();
        // A refreshing load: when the response arrives the view model clears the old goods and
        // banners before adding the new ones.
        viewModel.requestGoods(true);
    }

    @Override
    public void d() {
        super.d();
        // The view model puts categoryType into every request body, so it must be set before
        // requestGoods or fetchGoodsPage runs.
        viewModel.categoryType = categoryType;
    }

    @Override
    protected void f() {
        super.f();
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.swipeRefresh.setOnRefreshListener(refreshListener);
        binding.statusLayout.setEmptyLayout(R.layout.layout_category_empty_list);
    }

    /**
     * Pull-to-refresh shows the spinner, reloads the first page with clearing, and resets the
     * adapter's load-more state.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            viewModel.isRefreshing.set(true);
            viewModel.requestGoods(true);
            if (adapter != null)
                adapter.setLoadMoreState(0);
        }
    };


    @Override
    public void h() {
        super.h();
        viewModel.isRefreshing.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // fetchGoodsPage also sets isRefreshing and blocks on the network, so this change
                // may arrive off the main thread; the spinner update is posted to the UI thread.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.swipeRefresh.setRefreshing(viewModel.isRefreshing.get());
                    }
                });

            }
        });

        viewModel.isBannerEmpty.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // ObservableBoolean notifies only on a real change, so this runs when the banner
                // list has just become empty; setupBanners then gets an empty list and hides the
                // banner frame.
                if (((ObservableBoolean) sender).get()) {
                    setupBanners(viewModel.banners);
                }
            }
        });

        viewModel.banners.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<Banner>>() {
            @Override
            public void onChanged(ObservableList<Banner> list) {

            }

            @Override
            public void onItemRangeChanged(ObservableList<Banner> list, int positionStart, int itemCount) {

            }

            @Override
            public void onItemRangeInserted(ObservableList<Banner> list, int positionStart, int itemCount) {
                // A re-created page shares this view model, so the destroyed page's callback
                // still runs and is skipped.
                if (list != null && !isDestroyed) {
                    // The whole list, not just the inserted range, is passed on, so the pager is
                    // rebuilt from every banner; for example a refresh that clears and then adds 3
                    // banners leads to one call with all 3, while the clear itself is ignored.
                    List<Banner> result = list.subList(0, list.size());
                    setupBanners(result);
                }
            }

            @Override
            public void onItemRangeMoved(ObservableList<Banner> list, int fromPosition, int toPosition, int itemCount) {

            }

            @Override
            public void onItemRangeRemoved(ObservableList<Banner> list, int positionStart, int itemCount) {

            }
        });

        viewModel.status.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.statusLayout.setStatus(viewModel.status.get());
            }
        });

        viewModel.goodsList.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<Goods>>() {
            @Override
            public void onChanged(ObservableList<Goods> list) {

            }

            @Override
            public void onItemRangeChanged(ObservableList<Goods> list, int positionStart, int itemCount) {

            }

            @Override
            public void onItemRangeInserted(ObservableList<Goods> list, int positionStart, int itemCount) {
                // As with banners, the full list replaces the adapter's items, so an appended or
                // refreshed list is shown in its entirety.
                List<Goods> result = list.subList(0, list.size());
                setupGoodsList(result);
            }

            @Override
            public void onItemRangeMoved(ObservableList<Goods> list, int fromPosition, int toPosition, int itemCount) {

            }

            @Override
            public void onItemRangeRemoved(ObservableList<Goods> list, int positionStart, int itemCount) {

            }
        });
    }

    public String getCategoryName() {
        return categoryName;
    }

    private void setupBanners(List<Banner> bannerList) {
        // The frame is hidden for an empty or null list and for any category other than type 2.
        if (bannerList == null || bannerList.size() == 0 || viewModel != null && 2 != viewModel.categoryType) {
            binding.contentFrame.setVisibility(View.GONE);
            return;
        }
        IconPageIndicator pageIndicator = binding.pageIndicator;
        // The list is cleared and refilled in place rather than replaced, and on later calls only
        // the existing adapter and indicator are notified.
        if (bannerViews == null){
            bannerViews = new ArrayList<>();
        }else{
            bannerViews.clear();
        }
        final int bannerSize = bannerList.size();
        for (int i = 0; i < bannerSize; i++) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Glide crops each image to the view and rounds its corners with a radius of 10.
            RoundedCorners transformation = new RoundedCorners(10);
            RequestOptions options = new RequestOptions().transform(new CenterCrop(), transformation);
            Banner banner = bannerList.get(i);
            Glide.with(BaseApplication.appContext).load(banner.imgUrl).apply(options).into(view);
            String  url = banner.actUrl;
            view.setOnClickListener(v -> {
                // Banners without an action link are not clickable in effect; otherwise the tap is
                // logged as an analytics event keyed by the banner1 string and the link opens in a
                // web view.
                if(TextUtils.isEmpty(url)){
                    return;
                }
                String key = getString(R.string.banner1);
                HashMap<String,Object> map = new HashMap<>();
                map.put(key,key);
                MobclickAgent.onEventObject(getContext(),key,map);
                WebViewActivity.start(getContext(), url,"");
            });
            bannerViews.add(view);
        }
        ScrollViewPager viewPager = binding.viewPager;
        if (bannerAdapter == null) {
            bannerAdapter = new PromotionInformationAdapter(bannerViews);
            viewPager.setAdapter(bannerAdapter);
            pageIndicator.setViewPager(viewPager);
        } else {
            bannerAdapter.notifyDataSetChanged();
            pageIndicator.notifyDataSetChanged();
        }
        binding.contentFrame.setVisibility(View.VISIBLE);
        // The page dots are shown only when there is more than one banner to swipe between.
        pageIndicator.setVisibility(bannerList.size() > 1 ? View.VISIBLE : View.GONE);
        // 113 is 0x71, the auto-advance message, so this restarts the 5-second timer from zero
        // without queuing a second one.
        bannerHandler.removeMessages(113);
        bannerHandler.sendEmptyMessageDelayed(113, 5000);
        // Touch pauses auto-advance; lifting or cancelling restarts the 5-second delay. Returning
        // false lets the pager still handle the swipe.
        viewPager.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isBannerTouched = true;
                    bannerHandler.removeMessages(0x71);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    isBannerTouched = false;
                    bannerHandler.removeMessages(0x71);
                    bannerHandler.sendEmptyMessageDelayed(0x71, 5000);
                    break;
            }
            return false;
        });
    }


    private void setupGoodsList(List<Goods> goods) {

        // The first call creates the adapter and layout manager; later calls only swap the items.
        if (adapter == null) {
            adapter = new GoodsListAdapter(getContext(), goods) {
                @Override
                public LoadMoreResult<Goods> loadMoreData() {
                    // The goodsId of the adapter's last item is the paging cursor, and the call
                    // blocks until the next page arrives.
                    GetCategoryGoods page = viewModel.fetchGoodsPage(adapter.getItems().get(adapter.getItems().size() - 1).goodsId);
                    return new LoadMoreResult<>(page.goodsArray, page.pageSize);
                }

                @Override
                public boolean isLoadMoreEnabled() {
                    return true;
                }
            };
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(goods);
        }

    }

    @Override
    public int a(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_goods_list;
    }

    @Override
    public int e() {
        return 2;
    }

    // Message 0x71 advances the banner pager on the UI thread
    private Handler bannerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0x71:
                    ThreadUtils.runOnUiThread(new ChangeBannerTask());
                    break;
            }
        }
    };

    private class ChangeBannerTask implements Runnable {

        @Override
        public void run() {
            // No reschedule while touched; the touch listener posts a new message on ACTION_UP or
            // ACTION_CANCEL.
            if (isBannerTouched)
                return;
            ViewPager viewPager = binding.viewPager;
            if (viewPager == null) {
                return;
            }
            if (isDestroyed) {
                return;
            }
            if (bannerAdapter != null) {
                List<View> views = bannerAdapter.views;
                if (views != null && views.size() > 1) {
                    // Wraps around: with 3 views, page 2 goes back to 0, otherwise the pager moves
                    // one page forward.
                    if (viewPager.getCurrentItem() == views.size() - 1) {
                        viewPager.setCurrentItem(0);
                    } else {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    }
                    bannerHandler.sendEmptyMessageDelayed(0x71, 5000);
                    return;
                }
            }
            // With zero or one banner view there is nothing to rotate, so the cycle stops here.
            bannerHandler.removeMessages(0x71);
        }
    }

}
