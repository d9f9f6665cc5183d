/*
 * Serializable Gson model holding one string read from the processed key.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GenBeautyImgOSSBean implements Serializable{
    @SerializedName("processed")
    public String processed;
}
