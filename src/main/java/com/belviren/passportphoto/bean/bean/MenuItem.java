/*
 * Pairs a string resource and a drawable resource for one menu entry; the annotations let lint
 * check the kinds of resource passed.
 */
package com.belviren.passportphoto.bean.bean;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import java.io.Serializable;

public class MenuItem implements Serializable {
    @StringRes
    public int menuNameRes;
    @DrawableRes
    public int iconRes;

    public MenuItem(int menuNameRes, int iconRes) {
        this.menuNameRes = menuNameRes;
        this.iconRes = iconRes;
    }
}
