/*
 * Resource ids are resolved to text first, and then everything goes through
 * ThreadUtils.runOnUiThread.
 */
package com.belviren.passportphoto.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Short toasts, shown on the main thread whatever thread calls.
 */
public class ToastUtils {

    public static void show(Context context, @StringRes int resId) {
        show(context, context.getString(resId));
    }

    public static void show(Context context, String text) {
        // Using the application context stops the pending toast from holding an activity that may
        // finish before the post runs.
        final Context appContext = context.getApplicationContext();
        ThreadUtils.runOnUiThread(() -> Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show());
    }

}
