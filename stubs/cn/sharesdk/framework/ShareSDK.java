// Stand-in for cn.sharesdk.framework: plain stand-in, hands out the stand-in platforms
package cn.sharesdk.framework;

import com.mob.MobSDK;

public class ShareSDK {

    /** Needs MobSDK.init first, for the context that a share starts from. */
    public static Platform getPlatform(String name) {
        return new Platform(MobSDK.getContext(), name);
    }
}
