/*
 * Each tag-and-message form passes msg through String.valueOf, so a null message is logged as the
 * text "null".
 */
package com.belviren.passportphoto.utils;

import android.util.Log;

/**
 * Logging over android.util.Log. The one-argument forms log under the default tag.
 */
public class LogUtils {

    private static final String TAG = "PassportPhoto";

    public static void verbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Unlike the other error form, the first argument here is the message, not a tag. The entry
     * goes under the default tag with the exception's stack trace.
     */
    public static void error(String msg, Exception e) {
        Log.e(TAG, msg, e);
    }

    public static void debug(String msg) { debug(TAG, msg); }

    public static void info(String msg) { info(TAG, msg); }

    public static void warn(String msg) { warn(TAG, msg); }

}
