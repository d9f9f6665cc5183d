/*
 * Builds the home screen: a header with logo and search box that shrinks as the content scrolls,
 * above a vertical list of sections filled from goods data. Setup sizes the header from the status
 * bar height and layout margins, then a one-time layout pass measures the search widths. Each
 * scroll change calls updateHeaderOnScroll, which blends header height, margins, width and hint
 * between expanded and collapsed values. Goods are requested on start (the cached bean first) and
 * on pull-to-refresh, and each non-null value observed on goodsLiveData rebuilds the section list
 * through five holders that are created once.
 */
package com.belviren.passportphoto.ui.activity.main.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.bean.Model;
import com.belviren.passportphoto.bean.bean.Banner;
import com.belviren.passportphoto.bean.bean.Category;
import com.belviren.passportphoto.bean.bean.GetGoodsBean;
import com.belviren.passportphoto.bean.bean.Goods;
import com.belviren.passportphoto.bean.bean.Questions;
import com.belviren.passportphoto.databinding.FragmentHomeBinding;
import com.belviren.passportphoto.ui.activity.search.SearchActivity;
import com.belviren.passportphoto.ui.holder.BannerHolder;
import com.belviren.passportphoto.ui.holder.HomeCategoryItemsHolder;
import com.belviren.passportphoto.ui.holder.HomeFaqItemsHolder;
import com.belviren.passportphoto.ui.holder.HomeHotItemsHolder;
import com.belviren.passportphoto.ui.holder.ToolsPictureHolder;
import com.belviren.passportphoto.utils.ScreenUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeFragmentViewModel> {

    private static final int collapsedSearchHeight = ScreenUtil.dpToPx(61.5f);
    private static final int expandedSearchHeight = ScreenUtil.dpToPx(124f);
    // 标题栏折叠时的状态高度（px）
    private int collapsedHeight;
    // 标题栏展开时的状态高度（px）
    private int expandedHeight;
    // logo图标折叠时的顶部间距（px）
    private int collapsedIconTopMargin;
    // logo图标展开时的顶部间距（px）
    private int expandedIconTopMargin;
    // 搜索栏折叠时的顶部间距（px）
    private int collapsedSearchTopMargin;
    // 搜索栏展开时的顶部间距（px）
    private int expandedSearchTopMargin;
    // 搜索栏折叠时的宽度（px）
    private int collapsedSearchWidth;
    // 搜索栏展开时的宽度（px）
    private int expandedSearchWidth;
    // 滑动距离（px）
    private int scrollRange = 0;
    /**
     * Last header height written by updateHeaderOnScroll; -1 matches no real height, so the first
     * call always applies the layout.
     */
    private int appliedHeight = -1;
    /**
     * Holders are created only while their field is null, so a recreated view reuses the same
     * holder instances and their item views.
     */
    private HomeHotItemsHolder hotItemsHolder;
    private HomeCategoryItemsHolder categoryItemsHolder;
    private ToolsPictureHolder toolsHolder;
    private BannerHolder bannerHolder;
    private HomeFaqItemsHolder faqItemsHolder;
    /**
     * Static flag set to true in onDestroy; nothing in this class sets it back to false.
     */
    public static boolean destroyed = false;

    /**
     * Records a home-page analytics event whose name, map key and map value are all the home_page
     * string, then returns the layout to inflate.
     */
    @Override
    public int a(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String name = getString(R.string.home_page);
        HashMap<String, Object> map = new HashMap<>();
        map.put(name, name);
        MobclickAgent.onEventObject(getContext(), name, map);
        return R.layout.fragment_home;
    }

    /**
     * Passes the bean held by Model to useCachedGoods: a non-null bean is published without a
     * network request, while null starts a fetch with the loading flag on.
     */
    @Override
    public void c() {
        c.useCachedGoods(Model.getInstance().getGoodsBean());
    }

    @Override
    public int e() {
        return 2;
    }

    /**
     * Sizes the header and creates the holders before the listeners are attached, then wires
     * scrolling to the header animation, the search box to SearchActivity and pull-to-refresh to a
     * forced request.
     */
    @Override
    protected void f() {
        super.f();
        initHeaderLayout();
        initHolders();
        b.contentScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            updateHeaderOnScroll();
        });
        b.search.setOnClickListener(view -> {
            SearchActivity.start(getActivity());
        });
        // Null bean with showLoading=false and force=true skips the cached-bean shortcut and keeps
        // the loading flag off; the spinner is turned off through refreshingLiveData when the
        // request succeeds or fails.
        b.refresh.setOnRefreshListener(() -> {
            c.requestGoods(null, false, true);
        });
    }

    @Override
    public void h() {
        super.h();
        c.refreshingLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // A null value counts as not refreshing, so the spinner is hidden.
                boolean refreshing = aBoolean == null ? false : aBoolean;
                b.refresh.setRefreshing(refreshing);
            }
        });
        c.goodsLiveData.observe(this, new Observer<GetGoodsBean>() {
            @Override
            public void onChanged(@Nullable GetGoodsBean getGoodsBean) {
                // A null goods value only marks the load as failed; the sections already shown
                // stay in place.
                if (getGoodsBean == null) {
                    c.loadFailed.set(true);
                } else {
                    bindGoodsData(getGoodsBean);
                }
            }
        });
    }

    /**
     * Rebuilds homeContent in a fixed order: categories, hot goods, tools, banners, FAQ.
     * removeAllViews runs first, so each holder view starts detached and the getParent checks add
     * every shown section exactly once, in this order. A section whose list is null or empty is
     * set GONE and stays out of the container.
     */
    private void bindGoodsData(GetGoodsBean data) {
        b.homeContent.removeAllViews();
        ArrayList<Category> categories = data.category;
        categoryItemsHolder.bindData(categories);
        View categoryView = categoryItemsHolder.itemView;
        if (categories != null && categories.size() > 0) {
            categoryView.setVisibility(View.VISIBLE);
            if (categoryView.getParent() == null) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = ScreenUtil.dpToPx(10f);
                categoryView.setLayoutParams(layoutParams);
                b.homeContent.addView(categoryView);
            }
        } else {
            categoryView.setVisibility(View.GONE);
        }

        ArrayList<Goods> goodsList = data.goodsBeanList;
        hotItemsHolder.bindData(goodsList);
        View goodsView = hotItemsHolder.itemView;
        if (goodsList != null && goodsList.size() > 0) {
            goodsView.setVisibility(View.VISIBLE);
            if (goodsView.getParent() == null) {
                // Unlike the other sections, no layout params or top margin are set here.
                b.homeContent.addView(goodsView);
            }
        } else {
            goodsView.setVisibility(View.GONE);
        }

        // The tools section takes no data and is added on every bind.
        View toolsView = toolsHolder.itemView;
        if (toolsView.getParent() == null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = ScreenUtil.dpToPx(6f);
            toolsView.setLayoutParams(layoutParams);
            b.homeContent.addView(toolsView);
        }

        ArrayList<Banner> banners = data.banner;
        bannerHolder.bindData(banners);
        View bannerView = bannerHolder.itemView;
        if (banners != null && banners.size() > 0) {
            bannerView.setVisibility(View.VISIBLE);
            if (bannerView.getParent() == null) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = ScreenUtil.dpToPx(10f);
                bannerView.setLayoutParams(layoutParams);
                b.homeContent.addView(bannerView);
            }
        } else {
            bannerView.setVisibility(View.GONE);
        }

        // Keeps only entries with a non-empty question and a non-null, non-empty answers list;
        // when none pass, the FAQ section is hidden.
        List<Questions> faqList = new ArrayList<>();
        for (Questions item : data.qaList) {
            if (!TextUtils.isEmpty(item.question) && item.answers != null && !item.answers.isEmpty()) {
                faqList.add(item);
            }
        }
        faqItemsHolder.bindData(faqList);
        View faqView = faqItemsHolder.itemView;
        if (faqList.size() > 0) {
            faqView.setVisibility(View.VISIBLE);
            if (faqView.getParent() == null) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = ScreenUtil.dpToPx(10f);
                faqView.setLayoutParams(layoutParams);
                b.homeContent.addView(faqView);
            }
        } else {
            faqView.setVisibility(View.GONE);
        }
    }

    /**
     * The collapsed top margin for logo and search is fixed at 13.5dp, while the expanded margins
     * come from the layout. Both heights add the search height, its bottom margin and the status
     * bar height, so they differ only by the search top margins. Example: expanded search margin
     * 80px and collapsed 40px give scrollRange 40px, so the header is fully collapsed after 40px
     * of scrolling.
     */
    private void initHeaderLayout() {
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this); // 状态栏高度
        // 首先将状态栏高度设置给标题栏。
        ViewGroup.LayoutParams layoutParams = b.systemStatusBarFix.getLayoutParams();
        layoutParams.height = statusBarHeight;
        b.systemStatusBarFix.setLayoutParams(layoutParams);
        // 设置修改滚动后标题栏的体高度
        int componentTopMargin = ScreenUtil.dpToPx(13.5f);
        final ConstraintLayout.LayoutParams logoParams = (ConstraintLayout.LayoutParams) b.topLogo.getLayoutParams();
        final ConstraintLayout.LayoutParams searchParams = (ConstraintLayout.LayoutParams) b.search.getLayoutParams();
        // 设置图标y坐标
        collapsedSearchTopMargin = collapsedIconTopMargin = componentTopMargin;
        expandedIconTopMargin = logoParams.topMargin;
        // 设置搜索栏摆放坐标
        expandedSearchTopMargin = searchParams.topMargin;
        // 修改标题栏高度，标题栏高度 = 组件周围 + 搜索栏尺寸 + 状态栏高度
        this.expandedHeight = expandedSearchTopMargin + searchParams.height + searchParams.bottomMargin + statusBarHeight;
        collapsedHeight = collapsedSearchTopMargin + searchParams.height + searchParams.bottomMargin + statusBarHeight;
        // 设置滚动高度
        scrollRange = this.expandedHeight - collapsedHeight;

        // The spacer at the top of the scrolling content matches the expanded header, so the first
        // section starts just below the header.
        ViewGroup.LayoutParams layoutParams1 = b.contentPaddingTop.getLayoutParams();
        layoutParams1.height = expandedHeight;
        b.contentPaddingTop.setLayoutParams(layoutParams1);

        // Header container and its background start at the expanded height; only the container's
        // height changes later while scrolling.
        ViewGroup.LayoutParams bannerParams = b.topLayout.getLayoutParams();
        bannerParams.height = expandedHeight;
        b.topLayout.setLayoutParams(bannerParams);

        ViewGroup.LayoutParams headerBackgroundParams = b.topBackground.getLayoutParams();
        headerBackgroundParams.height = expandedHeight;
        b.topBackground.setLayoutParams(headerBackgroundParams);

        // Moves the refresh spinner's start to the header's bottom edge but keeps its original
        // travel distance; for example, a start of 0 and an end of 64 become expandedHeight and
        // expandedHeight + 64.
        int progressViewDistance = b.refresh.getProgressViewEndOffset() - b.refresh.getProgressViewStartOffset();
        b.refresh.setProgressViewOffset(false, expandedHeight, expandedHeight + progressViewDistance);

        // Widths need measured sizes, so they are computed on the first global layout pass.
        b.topLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener at once makes this run a single time.
                b.topLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                expandedSearchWidth = b.topLayout.getMeasuredWidth()
                        - searchParams.getMarginStart() - searchParams.getMarginEnd();
                // The collapsed width also gives up the logo's measured width and its start and
                // end margins.
                collapsedSearchWidth = expandedSearchWidth - b.topLogo.getMeasuredWidth() - logoParams.getMarginStart() - logoParams.getMarginEnd();
                // Applies the freshly measured widths for the current scroll offset.
                updateHeaderOnScroll();
            }
        });
    }

    private void initHolders() {
        if (hotItemsHolder == null) {
            hotItemsHolder = new HomeHotItemsHolder(getContext());
        }
        if (categoryItemsHolder == null) {
            categoryItemsHolder = new HomeCategoryItemsHolder(getContext());
        }
        if (toolsHolder == null) {
            toolsHolder = new ToolsPictureHolder(getContext());
        }
        if (bannerHolder == null) {
            bannerHolder = new BannerHolder(getContext());
        }
        if (faqItemsHolder == null) {
            faqItemsHolder = new HomeFaqItemsHolder(getContext());
        }
    }

    /**
     * Maps the scroll offset to header values: offsets at or above the top use the expanded set,
     * offsets at or past scrollRange use the collapsed set, and offsets in between subtract each
     * expanded-minus-collapsed difference scaled by scrollY / scrollRange. Because heightDiff
     * equals scrollRange, the height drops one pixel per pixel scrolled.
     */
    private void updateHeaderOnScroll() {
        int scrollY = b.contentScrollView.getScrollY(); // 获取当前滚动值
        final int height;
        final int iconTopMargin;
        final int searchTopMargin;
        final int width;
        final String hint;
        if (scrollY <= 0) {
            height = expandedHeight;
            iconTopMargin = expandedIconTopMargin;
            searchTopMargin = expandedSearchTopMargin;
            width = expandedSearchWidth;
            hint = getString(R.string.search_hint);
        } else if (scrollY >= scrollRange) {
            height = collapsedHeight;
            iconTopMargin = collapsedIconTopMargin;
            searchTopMargin = collapsedSearchTopMargin;
            width = collapsedSearchWidth;
            hint = getString(R.string.search_hint_short);
        } else {
            // Example: scrollRange 40 and scrollY 10 give rate 0.25; with expandedHeight 300 and
            // collapsedHeight 260 the height becomes 300 - (int)(40 * 0.25) = 290.
            float scrollRate = scrollY / (float) scrollRange;// 滚动百分比
            int heightDiff = expandedHeight - collapsedHeight;
            height = expandedHeight - (int) (heightDiff * scrollRate);

            int topMarginDiff = expandedIconTopMargin - collapsedIconTopMargin;
            iconTopMargin = expandedIconTopMargin - (int) (topMarginDiff * scrollRate);

            int searchTopMarginDiff = expandedSearchTopMargin - collapsedSearchTopMargin;
            searchTopMargin = expandedSearchTopMargin - (int) (searchTopMarginDiff * scrollRate);

            int widthDiff = expandedSearchWidth - collapsedSearchWidth;
            width = expandedSearchWidth - (int) (widthDiff * scrollRate);

            // The short hint takes over once more than half of the range has been scrolled.
            hint = scrollRate > 0.5f ? getString(R.string.search_hint_short) : getString(R.string.search_hint);
        }
        // Height is the only value compared: when it is unchanged, the margins, width and hint are
        // left as they are too.
        if (height == appliedHeight) {
            return;
        }
        appliedHeight = height;

        ViewGroup.LayoutParams bannerParams = b.topLayout.getLayoutParams();
        bannerParams.height = height;
        b.topLayout.setLayoutParams(bannerParams);

        ConstraintLayout.LayoutParams logoParams = (ConstraintLayout.LayoutParams) b.topLogo.getLayoutParams();
        logoParams.topMargin = iconTopMargin;
        b.topLogo.setLayoutParams(logoParams);

        ConstraintLayout.LayoutParams searchParams = (ConstraintLayout.LayoutParams) b.search.getLayoutParams();
        searchParams.topMargin = searchTopMargin;
        searchParams.width = width;
        b.search.setLayoutParams(searchParams);
        b.search.setText(hint);
    }

    /**
     * Smooth-scrolls to offset 0; the scroll listener expands the header again as the offset
     * changes.
     */
    public void scrollToTop() {
        b.contentScrollView.smoothScrollTo(0, 0);
    }

    /**
     * Pops once per back-stack entry counted before the loop, then raises the static destroyed
     * flag.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getFragmentManager() != null) {
            int count = getFragmentManager().getBackStackEntryCount();
            for (int i = 0; i < count; i++) {
                getFragmentManager().popBackStack();
            }
        }
        destroyed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
    }
}
