/*
 * One background option for cut-out photos: a display name, an icon, an image URL, and whether a
 * transparent background can be produced.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SysConfigBackground implements Serializable {

    /**
     * Display name of the background.
     */
    @SerializedName("name")
    public String name;
    @SerializedName("icon")
    public String icon;
    @SerializedName("url")
    public String url;
    /**
     * 是否能生成透明度背景
     */
    @SerializedName("is_transparent")
    public boolean isTransparent;

}
