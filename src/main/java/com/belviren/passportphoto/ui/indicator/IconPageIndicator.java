/*
 * A row of page icons that follows a ViewPager. setViewPager stores the pager, subscribes the one
 * page listener and builds the row. notifyDataSetChanged adds one ImageView per adapter page,
 * using the icon from the IconPagerAdapter, then selects the current page's icon, and the listener
 * moves the selection on each page change. notifyDataSetChanged reads the stored pager, so
 * setViewPager must be called first.
 */
package com.belviren.passportphoto.ui.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * One icon per page of a ViewPager whose adapter is an IconPagerAdapter. The current page's icon
 * is selected, so the icon drawable shows it through its state_selected item.
 */
public class IconPageIndicator extends LinearLayout {

    private ViewPager viewPager;

    /**
     * One listener instance is kept in a field, so the same object can be removed from an old
     * pager when a new pager is set.
     */
    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            setCurrentItem(position);
        }
    };

    public IconPageIndicator(Context context) {
        this(context, null);
    }

    public IconPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager pager) {
        // Detaches from the previous pager; otherwise its page changes would still move the
        // selection here.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the icons from the pager's adapter, e.g. after its page list changed.
     */
    public void notifyDataSetChanged() {
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter the count is 0, so the row stays empty.
        int count = adapter == null ? 0 : adapter.getCount();
        // 4dp on each side, so at density 2 each icon gets 8px on each side, making 16px between
        // neighbouring icons.
        int margin = Math.round(4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView icon = new ImageView(getContext());
            // The adapter must also implement IconPagerAdapter; otherwise this cast throws
            // ClassCastException.
            icon.setImageResource(((IconPagerAdapter) adapter).getIconResId(i));
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            addView(icon, params);
        }
        // New icons start unselected, so the pager's current page is marked again; if it is
        // outside the new count, none is selected.
        setCurrentItem(viewPager.getCurrentItem());
    }

    private void setCurrentItem(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Selects only the child at position and deselects all others, so at most one icon is
            // selected.
            getChildAt(i).setSelected(i == position);
        }
    }
}
