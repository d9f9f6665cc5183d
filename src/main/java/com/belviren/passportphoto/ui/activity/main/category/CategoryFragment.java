/*
 * Shows the category screen: a four-page ViewPager (passport, standard, ID card, customize) driven
 * by a custom tab bar whose styling follows the current page. Tab clicks, page swipes and the
 * initial argument all reach updateTabStyles, and selectPage also moves the pager. After the first
 * layout pass, the first three tabs get layout weights equal to their label text widths.
 * MainActivity calls selectPage directly when a category is requested.
 */
package com.belviren.passportphoto.ui.activity.main.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.databinding.FragmentCategoryBinding;

import me.goldze.mvvmhabit.base.BaseFragment;

public class CategoryFragment extends BaseFragment<FragmentCategoryBinding, CategoryFragmentViewModel> {
    @Override
    public int a(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_category;
    }

    @Override
    public int e() {
        return 2;
    }

    @Override
    protected void f() {
        super.f();

        // Sizes the placeholder view to the status bar height so the tab bar sits below it.
        ViewGroup.LayoutParams fixLP = b.statusBarFix.getLayoutParams();
        fixLP.height = ImmersionBar.getStatusBarHeight(this);
        b.statusBarFix.setLayoutParams(fixLP);


        ViewTreeObserver vto = b.tabBar.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so the weights are set once, after the labels
                // have been laid out and can be measured.
                b.tabBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // size the first three tabs in proportion to their label widths
                final float w1 = measureTextWidth(b.passportTabLabel);
                final float w2 = measureTextWidth(b.standardTabLabel);
                final float w3 = measureTextWidth(b.idCardTabLabel);

                // Example: label widths of 120, 80 and 100 px give weights 120, 80 and 100, so the
                // three tabs split the weighted space in the ratio 120:80:100.
                setViewWeight(b.passportTab, w1);
                setViewWeight(b.standardTab, w2);
                setViewWeight(b.idCardTab, w3);
            }
        });

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the shown page in the resumed state.
        MainCategoryPagerAdapter adapter = new MainCategoryPagerAdapter(requireContext(), getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The offscreen limit equals the page count (4), so every page stays attached once created
        // instead of being destroyed when swiped away.
        b.tabPager.setOffscreenPageLimit(adapter.getCount());
        b.tabPager.setAdapter(adapter);
        b.tabPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes restyle the tabs here; selectPage also restyles them directly.
                updateTabStyles(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Click indexes must match the adapter's order: passport 0, standard 1, ID card 2,
        // customize 3.
        b.passportTab.setOnClickListener(v -> selectPage(0));
        b.standardTab.setOnClickListener(v -> selectPage(1));
        b.idCardTab.setOnClickListener(v -> selectPage(2));
        b.customizeTab.setOnClickListener(v -> selectPage(3));
    }

    public void selectPage(int position) {
        final int minPageIndex = 0;
        final int maxPageIndex = 3;
        // Out-of-range positions are ignored, leaving both pager and tab styles unchanged; the
        // bounds match the adapter's four pages.
        if (position < minPageIndex || position > maxPageIndex) return;

        b.tabPager.setCurrentItem(position);
        // setCurrentItem fires onPageSelected only when the page actually changes, so this direct
        // call keeps the styles right when the same page is chosen again.
        updateTabStyles(position);
    }

    @Override
    public void c() {
        super.c();

        Bundle bundle = getArguments();
        // Missing arguments or a missing key style page 0. In-range values also move the pager.
        int category = bundle != null ? bundle.getInt("EXTRA_CATEGORY", 0) : 0;
        // For a value outside 0 to 3, such as 5, every tab gets the inactive style and the pager
        // stays where it is.
        updateTabStyles(category);
        selectPage(category);
    }

    private float measureTextWidth(TextView textView) {
        // Measured with the view's own paint, so the result in pixels follows its text size and
        // typeface.
        String label = textView.getText().toString();
        return textView.getPaint().measureText(label);
    }

    /**
     * Each tab is styled on its own: the one matching position gets the active look and the rest
     * get the inactive look, so exactly one tab is active for 0 to 3 and none otherwise. The first
     * three tabs toggle an indicator and a blur view with INVISIBLE, which keeps their space. The
     * customize tab swaps its icon and background and has its own inactive text color.
     */
    private void updateTabStyles(int position) {
        if (position == 0) {
            b.passportTabLabel.setTextColor(0xFFFFFFFF);
            b.passportTabIndicator.setVisibility(View.VISIBLE);
            b.passportTabBlur.setVisibility(View.VISIBLE);
        } else {
            b.passportTabLabel.setTextColor(0xFF22262E);
            b.passportTabIndicator.setVisibility(View.INVISIBLE);
            b.passportTabBlur.setVisibility(View.INVISIBLE);
        }

        if (position == 1) {
            b.standardTabLabel.setTextColor(0xFFFFFFFF);
            b.standardTabIndicator.setVisibility(View.VISIBLE);
            b.standardTabBlur.setVisibility(View.VISIBLE);
        } else {
            b.standardTabLabel.setTextColor(0xFF22262E);
            b.standardTabIndicator.setVisibility(View.INVISIBLE);
            b.standardTabBlur.setVisibility(View.INVISIBLE);
        }

        if (position == 2) {
            b.idCardTabLabel.setTextColor(0xFFFFFFFF);
            b.idCardTabIndicator.setVisibility(View.VISIBLE);
            b.idCardTabBlur.setVisibility(View.VISIBLE);
        } else {
            b.idCardTabLabel.setTextColor(0xFF22262E);
            b.idCardTabIndicator.setVisibility(View.INVISIBLE);
            b.idCardTabBlur.setVisibility(View.INVISIBLE);
        }

        if (position == 3) {
            b.customizeTabLabel.setTextColor(0xFFFFFFFF);
            b.customizeTabLogo.setImageResource(R.drawable.icon_category_tab_customize_activated);
            b.customizeTab.setBackgroundResource(R.drawable.shape_category_tab_customize_bg_active);
        } else {
            b.customizeTabLabel.setTextColor(0xFF4B525F);
            b.customizeTabLogo.setImageResource(R.drawable.icon_category_tab_customize);
            b.customizeTab.setBackgroundResource(R.drawable.shape_category_tab_customize_bg);
        }
    }

    private void setViewWeight(View view, float weight) {
        // The cast assumes the view's parent is a LinearLayout; params from any other parent throw
        // ClassCastException. Setting the params back requests a new layout so the weight takes
        // effect.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = weight;
        view.setLayoutParams(params);
    }
}
