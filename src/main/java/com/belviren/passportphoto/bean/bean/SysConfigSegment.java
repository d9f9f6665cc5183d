/*
 * Wraps the background option list found under the "segment" key of the system config.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SysConfigSegment implements Serializable {
    /**
     * 背景列表
     */
    @SerializedName("background")
    public List<SysConfigBackground> backgroundList;
}
