/*
 * Serializable result holder for a photo upload: a return code, the original and result image URLs
 * and an error message, with a toString that prints all four.
 */
package com.belviren.passportphoto.bean.bean;

import java.io.Serializable;

public class AllYunPhotoUploadRequest implements Serializable {
    private static final long serialVersionUID = 0x34;

    /**
     * Stays -1 until some code assigns a result.
     */
    public int retCode = -1;
    public String originalUrl;
    public String resultUrl;
    public String errorMsg;

    @Override
    public String toString() {
        return "AllYunPhotoUploadRequest{" +
                "retCode=" + retCode +
                ", originalUrl='" + originalUrl + '\'' +
                ", resultUrl='" + resultUrl + '\'' +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }
}
