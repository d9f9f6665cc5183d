/*
 * Gson model of an app package update: its download URL, an MD5 string and the text describing the
 * update, each read from its own JSON key.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AndroidApk implements Serializable {
    private static final long serialVersionUID = 0x04;
    @SerializedName("download_url")
    public String downloadUrl;
    @SerializedName("md5")
    public String md5;
    @SerializedName("update_content")
    public String updateContent;
}
