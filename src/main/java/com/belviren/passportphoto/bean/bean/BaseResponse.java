/*
 * Generic envelope for server replies: an integer ret code, a msg string and a body payload whose
 * type T the caller fixes when deserializing.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {
    @SerializedName("ret")
    public int ret = 0;
    @SerializedName("msg")
    public String msg = "";
    @SerializedName("body")
    public T data;//获取返回的数据
}
