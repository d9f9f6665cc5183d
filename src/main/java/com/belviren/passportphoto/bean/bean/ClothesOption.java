/*
 * Gson model of one clothing choice: a code, a name, a show name and an English-keyed show name,
 * plus two image URLs, url and show_url.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClothesOption implements Serializable {
    private static final long serialVersionUID = 0x1f;
    
    @SerializedName("code")
    public String code;
    @SerializedName("name")
    public String name;
    @SerializedName("show_name")
    public String showName;
    @SerializedName("en_show_name")
    public String showNameEn;
    @SerializedName("url")
    public String url;
    @SerializedName("show_url")
    public String showUrl;

}
