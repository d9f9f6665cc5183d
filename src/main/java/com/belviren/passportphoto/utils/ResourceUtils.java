package com.belviren.passportphoto.utils;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.Utils;

/**
 * Resources read through the application context.
 */
public class ResourceUtils {

    public static String getString(@StringRes int resId) {
        return Utils.getApp().getString(resId);
    }
}
