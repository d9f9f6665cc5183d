/*
 * Describes an app update: the APK info, the latest version string, and int flags that say whether
 * an update is needed and whether it is forced.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateBean implements Serializable {

    @SerializedName("android_apk")
    public AndroidApk androidApk;

    /**
     * 最新版本
     */
    @SerializedName("latest_ver")
    public String latestVer;

    /**
     * 强制更新
     */
    @SerializedName("force_update")
    public int forceUpdate;

    /**
     * 是否需要更新
     */
    @SerializedName("need_update")
    public int needUpdate;

    /**
     * Pins the serialized form of this class.
     */
    private static final long serialVersionUID = 49L;
}
