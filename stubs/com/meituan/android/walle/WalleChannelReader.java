// Stand-in for com.meituan.android.walle: plain stand-in, no channel is written into this build
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {

    public static String getChannel(Context context) {
        return null;
    }
}
