/*
 * Uploads photos to cloud storage in two steps: it asks the server through ApiClient for upload
 * parameters, fills in the access key from a string resource, and hands the host, bucket, object
 * name and callback details to YunPhotoUploadRequestProtocol. requestUpload and
 * requestOriginalUpload block on the server call and upload synchronously, returning a result
 * whose errorMsg is set when the parameters or the upload result are missing. uploadImage runs the
 * parameter request asynchronously and shows a progress indicator while it runs.
 */
package com.belviren.passportphoto.bean;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.BaseActivity;
import com.belviren.passportphoto.bean.bean.PhotoUploadRequest;
import com.belviren.passportphoto.bean.bean.YunPhotoUploadRequest;
import com.belviren.passportphoto.http.ImpDisposableObserver;
import com.belviren.passportphoto.http.base.ApiClient;
import com.belviren.passportphoto.http.base.HandleRetFunction;
import com.belviren.passportphoto.http.protocol.YunPhotoUploadRequestProtocol;
import com.belviren.passportphoto.utils.ResourceUtils;
import com.belviren.passportphoto.utils.ToastUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.goldze.mvvmhabit.utils.RxUtils;

public class UploadModel {

  private static volatile UploadModel instance;

  @NonNull
  public static UploadModel getInstance() {
    // Double-checked lazy creation; the volatile field lets other threads see the fully built
    // instance.
    if (instance == null) {
      synchronized (UploadModel.class) {
        if (instance == null) {
          instance = new UploadModel();
        }
      }
    }
    return instance;
  }

  private UploadModel() {
  }

  /**
   * !!!!!!! 必须调用在子线程 !!!!!!!!!!!!!
   *
   * @param temp 本地图片路径
   * @param yunPhotoType 图片类型
   * @param extension 文件后缀
   */
  public YunPhotoUploadRequest requestUpload(String temp,
                                             String yunPhotoType,
                                             String extension) {
    // blockingFirst below waits on the calling thread for the server reply, which is why this must
    // not run on the main thread; an error emitted by the stream is thrown from that call rather
    // than returned as errorMsg.
    HashMap<String, Object> paramMap = new HashMap<>();
    paramMap.put("file_suffix", extension);
    paramMap.put("item_type", "id_photo_elec");
    paramMap.put("item_sub_type", yunPhotoType);

    //获取图片上传到云服务所需的信息
    PhotoUploadRequest request = (PhotoUploadRequest) ApiClient.getInstance().getApiService()
        .requestOssUpload(ApiClient.mapToJsonBody(paramMap))
        .flatMap(new HandleRetFunction())
        .blockingFirst();

    //服务器给的回调参数为空的情况，返回错误信息
    if (request == null || TextUtils.isEmpty(request.callbackurl)) {
      // A missing reply or an empty callback URL yields a result carrying only the
      // network-unavailable message, and no upload is attempted.
      YunPhotoUploadRequest errorRequest = new YunPhotoUploadRequest();
      errorRequest.errorMsg = ResourceUtils.getString(R.string.error_net_not_available);
      return errorRequest;
    }

    //上传回调所用的云服务密钥
    request.accessKey = ResourceUtils.getString(R.string.upload_access_key);

    //本地待上传的图片路径
    String localPath = temp;

    // The access key from resources replaces whatever the server sent; the secret key, callback
    // URL and body come from the server reply.
    YunPhotoUploadRequestProtocol protocol = new YunPhotoUploadRequestProtocol(request.host
        , request.accessKey
        , request.secretKey
        , request.callbackurl
        , request.callbackbody);
    YunPhotoUploadRequest returnRequest =
        protocol.uploadSync(request.bucket, request.object, localPath);
    // A null result from uploadSync becomes the same error result, so callers get a non-null
    // object unless an exception is thrown.
    if (returnRequest != null) {
      return returnRequest;
    } else {
      YunPhotoUploadRequest errorRequest = new YunPhotoUploadRequest();
      errorRequest.errorMsg = ResourceUtils.getString(R.string.error_net_not_available);
      return errorRequest;
    }
  }

  /**
   * 拿到上传参数之后，执行上传
   *
   * @param context 上下文参数
   */
  public void uploadImage(final Context context, final String filePath) {
    // The dialog appears only for the two BaseActivity types; any other context shows nothing.
    showLoadingDialog(context);

    final HashMap<String, Object> hashMap = new HashMap<>();
    hashMap.put("file_suffix", "jpg");
    hashMap.put("item_type", "id_photo_elec");
    hashMap.put("item_sub_type", "processed");

    //获取图片上传到云服务所需的信息
    ApiClient.getInstance().getApiService()
        .requestOssUpload(ApiClient.mapToJsonBody(hashMap))
        .flatMap(new HandleRetFunction())
        .subscribeOn(Schedulers.io())
        .compose(RxUtils.a(context))
        .subscribe(new ImpDisposableObserver<PhotoUploadRequest>() {
          @Override
          public void onNext(PhotoUploadRequest photoUploadRequest) {
            // Runs once the server reply arrives; the upload itself is handed to
            // uploadInBackground with the given file path.
            photoUploadRequest.accessKey = context.getString(R.string.upload_access_key);
            //使用协议组件完成上传
            new YunPhotoUploadRequestProtocol(photoUploadRequest.host,
                photoUploadRequest.accessKey,
                photoUploadRequest.secretKey,
                photoUploadRequest.callbackurl,
                photoUploadRequest.callbackbody)
                .uploadInBackground(photoUploadRequest.bucket, photoUploadRequest.object, filePath);
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);

            // For the app's own BaseActivity the progress indicator is dismissed before the toast
            // is shown.
            if (context instanceof BaseActivity) {
              BaseActivity baseActivity = (BaseActivity) context;
              baseActivity.dismissProgressHud();
            } else if (context instanceof me.goldze.mvvmhabit.base.BaseActivity) {
              me.goldze.mvvmhabit.base.BaseActivity baseActivity =
                  (me.goldze.mvvmhabit.base.BaseActivity) context;
              baseActivity.f();
            }
            ToastUtils.show(context, R.string.error_net_not_available);
          }
        });
  }

  /**
   * Picks the indicator by activity type, checking the app's own BaseActivity first and then the
   * library one.
   */
  private void showLoadingDialog(Context context) {
    if (context instanceof BaseActivity) {
      BaseActivity baseActivity = (BaseActivity) context;
      baseActivity.progressHud.show(context.getString(R.string.loading_dialog_content_uploading));
    } else if (context instanceof me.goldze.mvvmhabit.base.BaseActivity) {
      me.goldze.mvvmhabit.base.BaseActivity baseActivity =
          (me.goldze.mvvmhabit.base.BaseActivity) context;
      baseActivity.b(context.getString(R.string.loading_dialog_content_uploading));
    }
  }

  /**
   * 必须在子线程使用
   *
   * @param activity 用于读取密钥资源
   */
  public YunPhotoUploadRequest requestOriginalUpload(Activity activity) {
    // Same sequence as requestUpload, but the file is the original photo path held by Model, the
    // subtype is original and the suffix is fixed to jpg; the blocking call again requires a
    // background thread.
    HashMap<String, Object> temp = new HashMap<>();
    temp.put("file_suffix", "jpg");
    temp.put("item_type", "id_photo_elec");
    temp.put("item_sub_type", "original");

    //获取图片上传到云服务所需的信息
    PhotoUploadRequest request = (PhotoUploadRequest) ApiClient.getInstance().getApiService()
        .requestOssUpload(ApiClient.mapToJsonBody(temp))
        .flatMap(new HandleRetFunction())
        .blockingFirst();

    //服务器给的回调参数为空的情况，返回错误信息
    if (request == null || TextUtils.isEmpty(request.callbackurl)) {
      YunPhotoUploadRequest errorRequest = new YunPhotoUploadRequest();
      errorRequest.errorMsg = ResourceUtils.getString(R.string.error_net_not_available);
      return errorRequest;
    }

    //上传回调所用的云服务密钥
    request.accessKey = activity.getString(R.string.upload_access_key);

    //获取当前缓存的原始图片路径，并执行上传
    String localPath = Model.getInstance().getBitmapCachePath();

    //使用协议组件完成上传
    YunPhotoUploadRequestProtocol protocol = new YunPhotoUploadRequestProtocol(request.host,
        request.accessKey,
        request.secretKey,
        request.callbackurl,
        request.callbackbody);
    // Here the access key is read through the passed activity, and the local path is null unless
    // saveOriginalBitmap or setOriginalPath set it in this process.
    YunPhotoUploadRequest returnRequest =
        protocol.uploadSync(request.bucket, request.object, localPath);

    if (returnRequest != null) {
      return returnRequest;
    } else {
      YunPhotoUploadRequest errorRequest = new YunPhotoUploadRequest();
      errorRequest.errorMsg = ResourceUtils.getString(R.string.error_net_not_available);
      return errorRequest;
    }
  }
}
