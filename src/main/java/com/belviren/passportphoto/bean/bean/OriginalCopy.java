/*
 * Two temporary paths, processed and original, both defaulting to empty strings when absent from
 * the JSON.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 拷贝原片媚化
 */
public class OriginalCopy implements Serializable {

    @SerializedName("tmp_processed")
    public String tmpProcessed = "";
    @SerializedName("tmp_original")
    public String tmpOriginal = "";
}
