/*
 * A Gson-decoded entry with a flag, image URL, tag URL and text. The initialisers give 0 and empty
 * strings, so keys absent from the JSON keep these values.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 快捷贷款
 */
public class Loan implements Serializable {
    @SerializedName("android")
    public int android = 0;
    @SerializedName("image_url")
    public String image_url = "";
    @SerializedName("tag_url")
    public String tag_url = "";
    @SerializedName("text")
    public String text = "";

}
