/*
 * Pages a list of Views in a ViewPager, where each page key is the View itself, and gives the same
 * selector drawable for every indicator position.
 */
package com.belviren.passportphoto.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.ui.indicator.IconPagerAdapter;
import com.belviren.passportphoto.utils.ViewUtils;

import java.util.List;

public class PromotionInformationAdapter extends PagerAdapter implements IconPagerAdapter {

    public List<View> views;

    public PromotionInformationAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Positions past the current list size are skipped, for example after the list has shrunk.
        if (position >= views.size())
            return;
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * POSITION_NONE tells the ViewPager that every page has gone, so notifyDataSetChanged rebuilds
     * all pages.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is detached from any old parent first, because addView throws
        // IllegalStateException for a view that already has a parent.
        ViewUtils.removeFromParent(views.get(position));
        container.addView(views.get(position));
        return views.get(position);
    }

    /**
     * The index is ignored; every indicator uses the same drawable.
     */
    @Override
    public int getIconResId(int index) {
        return R.drawable.selector_home_bunner;
    }
}
