/*
 * Serializable Gson model of one tracking record with change time, location, full time and
 * description strings, plus an isTop flag.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataBean implements Serializable {
    private static final long serialVersionUID = 0x07;
    @SerializedName("ftime")
    public String ftime;//	String	该数据点变更后时间
    @SerializedName("location")
    public String location;//	String	本条记录的地理位置
    @SerializedName("time")
    public String time;//	String	数据的完整时间，不忽略时间分秒
    @SerializedName("context")
    public String context;//	String	本次的数据描述
    /**
     * Has no annotation, so Gson reads it from a key literally named isTop and otherwise leaves it
     * false.
     */
    public boolean isTop = false;
}
