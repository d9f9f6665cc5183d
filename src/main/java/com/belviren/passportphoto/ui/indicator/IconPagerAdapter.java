package com.belviren.passportphoto.ui.indicator;

/**
 * A pager adapter that gives IconPageIndicator the icon of each page.
 */
public interface IconPagerAdapter {
    int getIconResId(int index);
}
