/*
 * Holds a titled content entry with separate target URLs for Android and iOS, each read by Gson
 * from the key in its annotation.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 证件精灵
 */
public class Idsp implements Serializable {

    private static final long serialVersionUID = 22L;

    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("url_android")
    public String urlAndroid;
    @SerializedName("url_ios")
    public String urlIos;
}
