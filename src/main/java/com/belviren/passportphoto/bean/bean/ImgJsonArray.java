/*
 * One entry of an order item's image list: an image reference string and a count, decoded by Gson.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 图片
 */
public class ImgJsonArray implements Serializable {

    private static final long serialVersionUID = 23L;

    @SerializedName("img")
    public String img;
    @SerializedName("cnt")
    public int cnt;
}
