package com.belviren.passportphoto.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Short toasts, shown on the main thread whatever thread calls. The other names are show under
 * another name.
 */
public class ToastUtils {

    public static void show(Context context, @StringRes int resId) {
        show(context, context.getString(resId));
    }

    public static void show(Context context, String text) {
        final Context appContext = context.getApplicationContext();
        ThreadUtils.runOnUiThread(() -> Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show());
    }

    public static void showToast(Context context, @StringRes int resId) { show(context, resId); }

    public static void showToast(Context context, String text) { show(context, text); }

    public static void showMessage(Context context, @StringRes int resId) { show(context, resId); }

    public static void showMessage(Context context, String text) { show(context, text); }

    public static void showMessageText(Context context, String text) { show(context, text); }

    public static void showText(Context context, String text) { show(context, text); }

    public static void showRes(Context context, @StringRes int resId) { show(context, resId); }

    public static void showSafely(Context context, @StringRes int resId) { show(context, resId); }

    public static void showTextRes(Context context, @StringRes int resId) { show(context, resId); }

    public static void showToastRes(Context context, @StringRes int resId) { show(context, resId); }

    public static void showTip(Context context, @StringRes int resId) { show(context, resId); }
}
