/*
 * Holds the result of an upload-URL request. The status code starts at -1, so a code that was
 * never set can be told apart from a real one.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//请求云端存放图像的请求类
public class YunPhotoUploadRequest implements Serializable {

    /**
     * 返回的状态码, 默认值 retCode = -1
     */
    public int retCode = -1;

    @SerializedName("url")
    public String url;

    public String errorMsg;

    /**
     * Puts quotes around url and errorMsg, so a null prints as 'null' and an empty string as ''.
     */
    @Override
    public String toString() {
        return "YunPhotoUploadRequest{" +
                "retCode=" + retCode +
                ", url='" + url + '\'' +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }

    /**
     * Pins the serialized form of this class.
     */
    private static final long serialVersionUID = 52L;
}
