/*
 * Uploads one local file to an OSS bucket on the calling thread, asks the server to call a URL
 * once the object is stored, and turns that callback's JSON reply into a YunPhotoUploadRequest.
 * putObjectFromLocalFile does the work and, when it returns, returns a non-null result.
 * asyncElecPutObjectFromLocalFile wraps it and posts the result on the default EventBus only when
 * its retCode is 0.
 */
package com.alibaba.sdk.android.oss.sample;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.belviren.passportphoto.bean.bean.YunPhotoUploadRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * Uploads one local file with the server's upload callback. The callback's answer ({"url": ...})
 * becomes the YunPhotoUploadRequest: retCode 0 and the url on success, errorMsg otherwise.
 */
public class PutObjectSamples {
    private static final String TAG = "PutObjectSamples";

    private final OSS oss;
    private final String bucketName;
    private final String objectKey;
    private final String uploadFilePath;
    private final String callbackUrl;
    private final String callbackBody;

    public PutObjectSamples(OSS oss, String bucketName, String objectKey, String uploadFilePath,
                            String callbackUrl, String callbackBody) {
        this.oss = oss;
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
        this.callbackUrl = callbackUrl;
        this.callbackBody = callbackBody;
    }

    /**
     * Runs on the caller's thread.
     */
    public YunPhotoUploadRequest putObjectFromLocalFile() {
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, uploadFilePath);
        HashMap<String, String> callbackParam = new HashMap<>();
        callbackParam.put("callbackUrl", callbackUrl);
        callbackParam.put("callbackBody", callbackBody);
        put.setCallbackParam(callbackParam);

        // Stays null unless the callback body parses; the failure check below depends on that.
        YunPhotoUploadRequest result = null;
        String error;
        try {
            PutObjectResult putResult = oss.putObject(put);
            result = new Gson().fromJson(putResult.getServerCallbackReturnBody(), YunPhotoUploadRequest.class);
            // Preset for the case where the call succeeds but the reply has no url, or Gson gives
            // null for an empty body.
            error = "The upload callback gave no url";
        } catch (ClientException | ServiceException | JsonSyntaxException e) {
            error = e.getMessage();
        }
        // Failure covers three cases: a caught exception, a null parse, and a reply without a url.
        // For example, a body of {"url":""} lands here with errorMsg "The upload callback gave no
        // url".
        if (result == null || TextUtils.isEmpty(result.url)) {
            result = new YunPhotoUploadRequest();
            result.errorMsg = error;
            Log.e(TAG, "upload of " + objectKey + " failed: " + error);
        } else {
            // retCode 0 is the mark asyncElecPutObjectFromLocalFile checks before posting.
            result.retCode = 0;
        }
        return result;
    }

    /**
     * The caller runs this on its own thread. A finished upload is posted on EventBus as the
     * YunPhotoUploadRequest; a failed one is only logged.
     */
    public void asyncElecPutObjectFromLocalFile() {
        YunPhotoUploadRequest result = putObjectFromLocalFile();
        if (result.retCode == 0) {
            EventBus.getDefault().post(result);
        }
    }
}
