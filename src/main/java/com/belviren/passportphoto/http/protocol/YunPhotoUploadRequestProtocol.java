/*
 * Builds one OSS client from an endpoint and an access key pair, and keeps an upload callback URL
 * and body for the uploads made through it. Each upload call passes the shared client, the bucket,
 * object key, local file path and both callback settings to a new PutObjectSamples.
 * uploadInBackground starts that upload on a new thread and returns nothing, while uploadSync runs
 * it on the caller's thread and returns its YunPhotoUploadRequest.
 */
package com.belviren.passportphoto.http.protocol;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.sample.PutObjectSamples;
import com.belviren.passportphoto.base.BaseApplication;
import com.belviren.passportphoto.bean.bean.YunPhotoUploadRequest;
import com.belviren.passportphoto.bean.dm.DataManager;
import com.belviren.passportphoto.utils.LogUtils;

public class YunPhotoUploadRequestProtocol {

    public  interface YunPhotoUploadCallback{

        void onUploadSuccess(YunPhotoUploadRequest result);

        void onUploadFailure(String msg);

    }

    /**
     * Created once by the constructor and shared by every upload from this instance.
     */
    private OSS ossClient;
    private String callbackUrl;
    private  String callbackBody;

    public YunPhotoUploadRequestProtocol(String endPoint,String id, String secret, String callbackUrl,String callbackBody){
        this.callbackBody = callbackBody;
        this.callbackUrl = callbackUrl;
        initOssClient(endPoint, id,secret);
    }

    private void initOssClient(String endPoint, String id, String secret) {

        OSSPlainTextAKSKCredentialProvider credentialProvider  = null;

        // TextUtils.isEmpty is true for both null and an empty string, and either one falls back
        // to the upload secret key stored in DataManager; the key id is used unchanged in both
        // cases.
        if (!TextUtils.isEmpty(secret)) {
            credentialProvider = new OSSPlainTextAKSKCredentialProvider(id, secret);
        } else {

            String secretKey = DataManager.getInstance().getUploadSecretKey();

            credentialProvider = new OSSPlainTextAKSKCredentialProvider(id, secretKey);

        }

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // Socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        LogUtils.info("YunPhotoUploadRequestProtocol","endpoint:"+endPoint);
        LogUtils.info("YunPhotoUploadRequestProtocol","accessKeyId:" + id);
        // The secret's text is never logged: a passed secret shows as asterisks, and an empty one
        // shows as empty even when the stored key is used instead.
        LogUtils.info("YunPhotoUploadRequestProtocol","accessKeySecret:" + (TextUtils.isEmpty(secret) ? "" : "******"));

        ossClient = new OSSClient(BaseApplication.getAppContext(), "https://" +endPoint, credentialProvider, conf);
    }

    /**
     * 上传到阿里云
     */
    public void uploadInBackground(final String bucketName, final String objectKey, final String uploadFilePath) {

        LogUtils.info("YunPhotoUploadRequestProtocol","bucketName:"+bucketName);
        LogUtils.info("YunPhotoUploadRequestProtocol","objectKey:" +objectKey);
        LogUtils.info("YunPhotoUploadRequestProtocol","uploadFilePath:"+uploadFilePath);

       // A new thread is started for every call, so the caller returns at once and gets neither
       // the result nor any error from here.
       new Thread(new Runnable() {
           @Override
           public void run() {

               new PutObjectSamples(ossClient, bucketName, objectKey, uploadFilePath, callbackUrl, callbackBody).asyncElecPutObjectFromLocalFile();

           }
       }).start();


    }

    public YunPhotoUploadRequest uploadSync(final String bucketName, final String objectKey, final String uploadFilePath){
        // Runs the upload on the calling thread without starting a thread of its own, and returns
        // whatever putObjectFromLocalFile returns.
        return new PutObjectSamples(ossClient, bucketName, objectKey, uploadFilePath, callbackUrl, callbackBody).putObjectFromLocalFile();
    }



}
