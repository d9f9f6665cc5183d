/*
 * Holds a notice flag and its text; show defaults to sNoticeHide (0), so a response without the
 * show key leaves the notice hidden.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 公告
 */
public class Notice implements Serializable {

    public static final int sNoticeHide = 0;
    public static final int sNoticeShow = 1;

    @SerializedName("show")
    public int show = sNoticeHide;

    @SerializedName("content")
    public String content = "";
}
