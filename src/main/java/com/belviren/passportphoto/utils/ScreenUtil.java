/*
 * Screen sizes come from the system or activity display metrics. lengthToPx and pxToLength convert
 * between millimetres and pixels at the print density.
 */
package com.belviren.passportphoto.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen metrics and unit conversion. Lengths are millimetres
 * of the printed photo, at 300 dots per inch.
 */
public class ScreenUtil {

    private static final ScreenUtil instance = new ScreenUtil();

    private static final float PRINT_DPI = 300f;

    public static ScreenUtil getInstance() {
        return instance;
    }

    public int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int lengthToPx(int millimetres) {
        // There are 25.4 mm per inch, so 35 mm gives 35 × 300 / 25.4 ≈ 413.4, which rounds to 413
        // px.
        return Math.round(millimetres * PRINT_DPI / 25.4f);
    }

    public static int pxToLength(int px) {
        // Rounds to whole millimetres: 413 px gives 34.97, which returns 35. A round trip can
        // shift a length by up to half a millimetre.
        return Math.round(px * 25.4f / PRINT_DPI);
    }
}
