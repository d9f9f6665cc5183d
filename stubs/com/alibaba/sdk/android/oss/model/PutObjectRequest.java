// Stand-in for the Alibaba OSS client (not served): one file to upload, with its upload callback.
package com.alibaba.sdk.android.oss.model;

import java.util.Map;

public class PutObjectRequest {
    private final String bucketName;
    private final String objectKey;
    private final String uploadFilePath;
    private Map<String, String> callbackParam;

    public PutObjectRequest(String bucketName, String objectKey, String uploadFilePath) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getUploadFilePath() {
        return uploadFilePath;
    }

    /** Keys callbackUrl and callbackBody: the store calls that URL after the upload. */
    public void setCallbackParam(Map<String, String> callbackParam) {
        this.callbackParam = callbackParam;
    }

    public Map<String, String> getCallbackParam() {
        return callbackParam;
    }
}
