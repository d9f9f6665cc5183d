/*
 * Gson model carrying one integer read from the ad_android key.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

public class Advertise {
    @SerializedName("ad_android")
    public int adAndroid;
}
