/*
 * Reads the distribution channel name that the Walle reader finds in the installed package and
 * maps that name to a numeric code. getChannel returns the name, or an empty string when none is
 * found or reading fails. getChannelCode passes that name through a fixed chain of string
 * comparisons.
 */
package com.belviren.passportphoto.utils;

import android.text.TextUtils;

import com.meituan.android.walle.WalleChannelReader;
import com.belviren.passportphoto.base.BaseApplication;

public class ChannelUtils {

    /**
     * Any exception from the reader is printed and swallowed, so callers never see a failure. They
     * get an empty string instead, the same result as a package that carries no channel.
     */
    public static String getChannel() {
        String channel = "";
        try {
            // A null result and an empty string from the reader are both treated as no channel, so
            // the empty default is kept.
            String channelStr = WalleChannelReader.getChannel(BaseApplication.getAppContext());
            if (!TextUtils.isEmpty(channelStr)) {
                channel = channelStr;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channel;
    }

    public static int getChannelCode() {
        String channel = getChannel();
        // The comparisons run in order, are case-sensitive and stop at the first exact match. For
        // example, "xiaomi" yields 15, "tencent" yields 100, "ppbbtest" yields -3 and "Xiaomi"
        // yields -1. An empty or unknown name falls through to -1, so -1 covers both a failed read
        // and an unlisted channel. A new channel needs its own comparison placed before the final
        // -1.
        return TextUtils.equals("ppbb", channel) ? -2 :
                TextUtils.equals("ppbbtest", channel) ? -3 :
                        TextUtils.equals("wandoujia", channel) ? 10 :
                                TextUtils.equals("yingyongbao", channel) ? 11 :
                                        TextUtils.equals("baidu", channel) ? 12 :
                                                TextUtils.equals("pp", channel) ? 13 :
                                                        TextUtils.equals("qihu", channel) ? 14 :
                                                                TextUtils.equals("xiaomi", channel) ? 15 :
                                                                        TextUtils.equals("huawei", channel) ? 16 :
                                                                                TextUtils.equals("meizu", channel) ? 17 :
                                                                                        TextUtils.equals("oppo", channel) ? 18 :
                                                                                                TextUtils.equals("samsung", channel) ? 19 :
                                                                                                        TextUtils.equals("anzhi", channel) ? 20 :
                                                                                                                TextUtils.equals("lenovo", channel) ? 21 :
                                                                                                                        TextUtils.equals("gfan", channel) ? 22 :
                                                                                                                                TextUtils.equals("sogou", channel) ? 23 :
                                                                                                                                        TextUtils.equals("eoe", channel) ? 24 :
                                                                                                                                                TextUtils.equals("zte", channel) ? 25 :
                                                                                                                                                        TextUtils.equals("mumayi", channel) ? 26 :
                                                                                                                                                                TextUtils.equals("vivo", channel) ? 27 :
                                                                                                                                                                        TextUtils.equals("googleplay", channel) ? 28 :
                                                                                                                                                                                TextUtils.equals("tencent", channel) ? 100 :
                                                                                                                                                                                        -1;
    }
}
