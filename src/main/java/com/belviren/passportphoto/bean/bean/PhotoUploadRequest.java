/*
 * Upload parameters decoded from the server: bucket, host and object name for the file, a callback
 * body and URL, and an access key pair, each read from the key in its annotation.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PhotoUploadRequest implements Serializable {

    private static final long serialVersionUID = 43L;

    @SerializedName("bucket")
    public String bucket;
    @SerializedName("host")
    public String host;
    @SerializedName("object")
    public String object;
    @SerializedName("callbackbody")
    public String callbackbody;
    @SerializedName("callbackurl")
    public String callbackurl;
    @SerializedName("access_key")
    public String accessKey;
    @SerializedName("secret_key")
    public String secretKey;

}
