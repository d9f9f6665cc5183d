/*
 * ViewPager adapter over Items, each pairing a page title with a View that already exists.
 * instantiateItem adds that View to the pager and returns it as the page key, and isViewFromObject
 * matches views by identity.
 */
package com.belviren.passportphoto.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class TabAssociatedPageAdapter extends PagerAdapter {

    private List<Item> items;

    public TabAssociatedPageAdapter(List<Item> items) {
        this.items = items;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view by position, so the list must not change between instantiate and
        // destroy for that page.
        container.removeView(items.get(position).view);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).title;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = items.get(position).view;
        // addView throws if this view already has a parent, so each Item's view must be free when
        // its page is created.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Immutable pair; only title has a getter, and the outer adapter reads view directly.
     */
    public static class Item {
        private final String title;
        private final View view;

        public Item(String title, View view) {
            this.title = title;
            this.view = view;
        }

        public String getTitle() {
            return title;
        }
    }
}
