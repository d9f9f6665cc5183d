// Stand-in for com.umeng.analytics: plain stand-in, records and sends nothing
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Empty methods; the Umeng SDK records usage statistics.
 */
public class MobclickAgent {

    public enum PageMode { LEGACY_MANUAL }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    }
}
