/*
 * Carries a single url value decoded from the url key.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 抠图
 */
public class MattingPath {

    @SerializedName("url")
    public String mattingUrl;
}
