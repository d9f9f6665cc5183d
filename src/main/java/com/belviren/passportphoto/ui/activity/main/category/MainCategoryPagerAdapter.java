/*
 * Supplies the four category pages to CategoryFragment's ViewPager: three goods lists and one
 * custom-size page. Each fragment is built once in the constructor, and getItem returns those same
 * instances, with titles read back from the fragments. Positions 0 to 3 map to passport, standard,
 * ID card and customize, matching the tab indexes used by CategoryFragment.
 */
package com.belviren.passportphoto.ui.activity.main.category;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.ui.fragment.category.CustomizeSizeFragment;
import com.belviren.passportphoto.ui.fragment.category.GoodsListFragment;

public class MainCategoryPagerAdapter extends FragmentPagerAdapter {
    @NonNull
    private final GoodsListFragment passportFragment;

    @NonNull
    private final GoodsListFragment standardFragment;

    @NonNull
    private final GoodsListFragment idCardFragment;

    @NonNull
    private final CustomizeSizeFragment customizeFragment;

    public MainCategoryPagerAdapter(@NonNull Context context, @NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);

        // Each goods list gets its own number and a localized title; the numbers do not follow
        // page order, so page 0 holds the list created with 2.
        passportFragment = new GoodsListFragment(2, context.getString(R.string.goods_category_name_passport));
        standardFragment = new GoodsListFragment(1, context.getString(R.string.goods_category_name_standard));
        idCardFragment = new GoodsListFragment(3, context.getString(R.string.goods_category_name_id_card));
        customizeFragment = new CustomizeSizeFragment(context.getString(R.string.goods_category_name_customization));
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return passportFragment;

            case 1:
                return standardFragment;

            case 2:
                return idCardFragment;

            case 3:
                return customizeFragment;

            default:
                // Any position outside 0 to 3 throws an AssertionError rather than returning null,
                // which the NonNull contract forbids.
                throw new AssertionError("make sure DO NOT reach here.");
        }
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return passportFragment.getCategoryName();

            case 1:
                return standardFragment.getCategoryName();

            case 2:
                return idCardFragment.getCategoryName();

            case 3:
                return customizeFragment.getCategoryName();

            default:
                throw new AssertionError("make sure DO NOT reach here.");
        }
    }

    @Override
    public int getCount() {
        // Must agree with the switch cases above and with selectPage's upper bound of 3.
        return 4;
    }
}
