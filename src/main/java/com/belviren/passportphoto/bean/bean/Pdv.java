/*
 * Holds an image, title, content and Android URL, each read by Gson from the key in its
 * annotation.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 拍照精灵
 */
public class Pdv implements Serializable {
    private static final long serialVersionUID = 41L;

    @SerializedName("img")
    public String img;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("url_android")
    public String urlAndroid;
}
