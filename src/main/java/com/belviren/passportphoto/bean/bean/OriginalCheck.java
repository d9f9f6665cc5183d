/*
 * Check results for an original photo: lists of face and environment messages, a list of resize
 * integers, and facepp_result kept as a raw Gson JsonObject for callers to read.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 原片检测数据
 */
public class OriginalCheck {

    @SerializedName("face_check")
    public List<String> faceCheck;
    @SerializedName("env_check")
    public List<String> envCheck;
    @SerializedName("resize")
    public List<Integer> resizeCheck;
    @SerializedName("facepp_result")
    public JsonObject faceppResult;

}
