package com.belviren.passportphoto.utils;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * Shares a ShareParam on a ShareSDK platform: the title, the slogan as the text, the link and the
 * logo as the image. The platform reports back to the listener.
 */
public class ShareUtils {
    public static final String DEFAULT_PLATFORM = Platform.SYSTEM;

    public static void share(ShareParam param, Context context, String platformName, PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(listener);
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(param.title);
        params.setText(param.slogan);
        params.setUrl(param.url);
        params.setImagePath(param.logo);
        platform.share(params);
    }
}
