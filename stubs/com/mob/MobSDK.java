// Stand-in for com.mob (MobSDK): plain stand-in, keeps the context for the stand-in share platforms
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
    }

    public static void init(Context context, String appKey) {
        init(context);
    }

    public static Context getContext() {
        return context;
    }

    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }
}
