/*
 * Runs the check and processing pipeline for the photo screen. It checks the cached photo locally,
 * uploads it and asks the server to check it, then downloads the original, requests a matting
 * image, downloads that, and runs the native segmentation to build the preview. checkPhoto drives
 * the first half as an RxJava chain whose errors carry numeric codes, which handleErrorCode turns
 * into dialogs or events. The second half is linked through EventBus: downloadOriginal posts
 * ALL_IS_OK, allIsOk receives it on a background thread to request matting, downloadMatting then
 * calls processPhoto, and processPhoto starts PreProcessingTask. The fields request, originalCheck
 * and goods are set by earlier steps and read by later ones, so the steps depend on this order.
 */
package com.belviren.passportphoto.ui.activity.photoShow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.example.photoseg.PhotoSeg;
import com.example.photoseg.utils.AssertUtils;
import com.example.photoseg.utils.PhotoSegUtils;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.bean.Model;
import com.belviren.passportphoto.bean.UploadModel;
import com.belviren.passportphoto.bean.bean.BaseResponse;
import com.belviren.passportphoto.bean.bean.Goods;
import com.belviren.passportphoto.bean.bean.MattingPath;
import com.belviren.passportphoto.bean.bean.OriginalCheck;
import com.belviren.passportphoto.bean.bean.YunPhotoUploadRequest;
import com.belviren.passportphoto.bean.event.Event;
import com.belviren.passportphoto.bean.event.PhotoEvent;
import com.belviren.passportphoto.bean.event.PhotoUploadSuccessEvent;
import com.belviren.passportphoto.http.ImpDisposableObserver;
import com.belviren.passportphoto.http.base.ApiClient;
import com.belviren.passportphoto.http.base.HandleRetFunction;
import com.belviren.passportphoto.http.base.OkHttpManager2;
import com.belviren.passportphoto.http.base.ResultCallbackProgress2;
import com.belviren.passportphoto.ui.activity.optimizephoto.OptimizePhotoActivity;
import com.belviren.passportphoto.ui.dialog.PictureCheckingDialog;
import com.belviren.passportphoto.utils.FileUtils;
import com.belviren.passportphoto.utils.ImageUtils;
import com.belviren.passportphoto.utils.Md5;
import com.belviren.passportphoto.utils.ThreadUtils;
import com.belviren.passportphoto.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotoShowViewModel extends BaseViewModel {

    public int type;

    public BindingCommand retakeCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            b();
        }
    });
    /**
     * Starts the same checkPhoto chain that the TYPE 2 path starts from the activity's initData.
     */
    public BindingCommand uploadCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            checkPhoto();
        }
    });

    public PhotoShowViewModel(@NonNull Application application) {
        super(application);
        // Registers once per instance so that allIsOk and getRePhotoEvent receive events;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    private PictureCheckingDialog dialog;
    /**
     * Server check result, set by handleOriginalCheckFunction and later read by downloadOriginal
     * and PreProcessingTask for the face data and the resizeCheck sizes.
     */
    private OriginalCheck originalCheck;
    private PreProcessingTask preProcessingTask;
    private Goods goods;
    /**
     * Environment check items from the server, carried by the QUALITY_CHECK_RESULT event.
     */
    private List<String> qualityCheckItems;
    /**
     * Upload result set in uploadAndCheckFunction. Its url feeds the original download and the
     * matting request, and allIsOk returns early while it is null.
     */
    private YunPhotoUploadRequest request;

    /**
     * Turns the numeric message of a failed check into a user message. Code 0 comes from the
     * empty-path check, validateRequest or handleCheckResult, and code 1 from the size check.
     * Codes 2, 3, 4, 5 and 9 come from the face checks in handleCheckResult. Code 7 posts the
     * quality result instead of a dialog, and unlisted codes do nothing. Integer.valueOf needs
     * digits, which is why the caller runs isNumeric first.
     */
    private void handleErrorCode(String errorCode){
        int code = Integer.valueOf(errorCode);
        switch (code) {
            case 0:
                showErrorDialog(a(R.string.error_net_not_available));
                Log.e("error==", "1");
                break;
            case 1:
                showErrorDialog(a(R.string.error_photo_size_to_small));
                break;
            case 5:
                showErrorDialog(a(R.string.error_photo_more_head));
                break;
            case 2:
                // NO_CHECK_FACE goes out on EventBus before the dialog, so listeners learn about
                // the missing face even if the dialog is not acted on.
                EventBus.getDefault().post(new PhotoEvent(PhotoEvent.NO_CHECK_FACE));
                showErrorDialog(a(R.string.error_photo_no_face));
                break;
            case 3:
                showErrorDialog(a(R.string.error_photo_face_top));
                break;
            case 4:
                showErrorDialog(a(R.string.error_photo_face_btm));
                break;
            case 7:
                postQualityResult();
                break;
            case 9:
                showErrorDialog(a(R.string.error_photo_too_far));
                break;
            default:
                break;
        }
    }

    /**
     * Shows a one-button alert with the given text; the click handler calls b() only when position
     * is -1.
     */
    private void showErrorDialog(String str) {
        a();
        new AlertView(str, null, c.getString(R.string.got_it), null, null, c(), AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object arg0, int position) {
                if (position == -1) {
                    b();
                }
            }
        }).j();
    }

    /**
     * Only the image bounds are read (inJustDecodeBounds), so no pixels are loaded. Both sides
     * must be at least 500 px; for example, 640x480 fails on height. If the file cannot be
     * decoded, outWidth and outHeight are -1 and the check fails.
     */
    private boolean isPhotoSizeValid(String str) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        return str != null && options.outHeight >= 500 && options.outWidth >= 500;
    }

    /**
     * Posted sticky, so a subscriber that registers later still receives the latest quality
     * result.
     */
    private void postQualityResult() {
        PhotoEvent event = new PhotoEvent(PhotoEvent.QUALITY_CHECK_RESULT);
        event.qualityCheckResult = qualityCheckItems;
        EventBus.getDefault().postSticky(event);
    }

    /**
     * Receives ALL_IS_OK, posted by downloadOriginal after a successful decode or by
     * getRePhotoEvent on FORCE_UPLOAD, and runs on an EventBus background thread. It asks the
     * server to matte the uploaded original and downloads the result only when mattingUrl is
     * non-empty; a null result or an empty URL ends the step with nothing further done.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void allIsOk(final PhotoEvent _event) {
        if (PhotoEvent.ALL_IS_OK == _event.event){
            if (request == null){
                return;
            }

            // HandleRetFunction turns each BaseResponse into its MattingPath; the request runs on
            // the io scheduler and the observer runs on the main thread.
            requestMatting(request.url).flatMap(new HandleRetFunction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxUtils.a(c())).subscribe(new ImpDisposableObserver<MattingPath>(){
                @Override
                public void onNext(MattingPath _result) {
                    if (_result != null && !TextUtils.isEmpty(_result.mattingUrl)) {
                        downloadMatting(_result.mattingUrl);
                    }
                }

                @Override
                public void onError(Throwable _ex) {
                    super.onError(_ex);
                    ToastUtils.show(PhotoShowViewModel.this.c(), R.string.error_net_not_available);
                    dismissChecking();
                    PhotoShowViewModel.this.a();
                }
            });
        }

    }


    /**
     * RE_PHOTO calls b(), and FORCE_UPLOAD re-posts ALL_IS_OK, which sends control into allIsOk
     * and the matting step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRePhotoEvent(Event _event) {
        if (_event.event == Event.RE_PHOTO) {
            b();
        } else if (_event.event == Event.FORCE_UPLOAD) {
            EventBus.getDefault().post(new PhotoEvent(PhotoEvent.ALL_IS_OK));
        }
    }

    /**
     * Dismisses only while the context is an Activity that is not finishing; cancelUpdates pairs
     * with the postUpdate call made in showCheckingDialog.
     */
    public void dismissChecking() {
        if (dialog != null && c != null && c instanceof Activity && !((Activity) c).isFinishing()) {
            dialog.dismiss();
            dialog.cancelUpdates();
        }
    }

    /**
     * The dialog is created only when the context is a PhotoShowActivity that is not finishing;
     * otherwise the field keeps its earlier value, and onPostExecute needs a non-null dialog to
     * open the next screen.
     */
    public void showCheckingDialog() {
        if (c != null && c instanceof PhotoShowActivity&&!((PhotoShowActivity) c).isFinishing()) {
            dialog = new PictureCheckingDialog(c);
            dialog.show();
            dialog.postUpdate(3000L);
        }
    }

    /**
     * The local checks run on io: an empty cache path fails with code 0, a photo under 500x500
     * fails with code 1, and otherwise -1 is emitted only to start the chain.
     * uploadAndCheckFunction then uploads and requests the server check, HandleRetFunction unwraps
     * the response, and handleOriginalCheckFunction either emits 8 or throws a code. onNext starts
     * the original download on 8; onError sends numeric messages to handleErrorCode and shows any
     * other message as a toast.
     */
    public void checkPhoto() {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) {
                if (TextUtils.isEmpty(Model.getInstance().getBitmapCachePath())) {
                    emitter.onError(new Exception("0"));
                } else if (!isPhotoSizeValid(Model.getInstance().getBitmapCachePath())) {
                    emitter.onError(new Exception("1"));
                } else {
                    // uploadAndCheckFunction ignores this value; any emission starts the upload.
                    emitter.onNext(-1);
                }
            }
        }).subscribeOn(Schedulers.io()).flatMap(uploadAndCheckFunction()).flatMap(new HandleRetFunction()) .flatMap(handleOriginalCheckFunction()).observeOn(AndroidSchedulers.mainThread()).compose(RxUtils.a(d())).subscribe(new ImpDisposableObserver<Integer>() {
            @Override
            public void onError(Throwable ex) {
                dismissChecking();

                // For example, the message "3" goes to handleErrorCode and opens the face-top
                // dialog, while a non-numeric message is shown as a toast as it stands.
                if (!TextUtils.isEmpty(ex.getMessage()) && isNumeric(ex.getMessage())) {
                    handleErrorCode(ex.getMessage());
                } else {
                    ToastUtils.show(PhotoShowViewModel.this.c(), ex.getMessage());
                }
            }

            @Override
            protected void onStart() {
                showCheckingDialog();
            }

            @Override
            public void onNext(Integer value) {
                // 8 is the only value handleOriginalCheckFunction emits, and only when
                // handleCheckResult threw nothing.
                if (value == 8) {
                    downloadOriginal(request.url);
                }
            }
        });
    }

    @Override
    protected void onCleared() {
        // Closes the checking dialog if the view model is cleared while a check is still running.
        super.onCleared();
        dismissChecking();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private Observable<BaseResponse<MattingPath>> requestMatting(String original) {
        HashMap<String, Object> map = new HashMap();
        map.put("original", original);
        // The uploaded original's URL is sent as a JSON body under the key original;
        // requestOriginalCheck sends the same shape.
        return ApiClient.getInstance().getApiService().getMattingImage(ApiClient.mapToJsonBody(map));
    }

    private void postUploadSuccess(YunPhotoUploadRequest _request) {
        PhotoUploadSuccessEvent _event = new PhotoUploadSuccessEvent();
        _event.yunPhotoUploadRequest = _request;
        // Posted sticky, so the upload request reaches subscribers that register after this point.
        EventBus.getDefault().postSticky(_event);
    }


    /**
     * The file name comes from a fixed string's digest, so every matting download writes to the
     * same cache file. On success, cachePath points at that file and processPhoto runs. On
     * failure, the toast and dialog dismissal are posted to the UI thread.
     */
    private void downloadMatting(String url) {
        String cacheDir = FileUtils.getCachePath();
        final File file = new File(cacheDir, Md5.digest("com.belviren.passportphoto").substring(0, 10) + ".jpg");
        OkHttpManager2.download(url, file, new ResultCallbackProgress2() {
            @Override
            public void onSuccess(Response response) {
                Model.getInstance().cachePath = file.getAbsolutePath();
                processPhoto();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(PhotoShowViewModel.this.c(), R.string.error_net_not_available);
                        dismissChecking();
                    }
                });
            }

            @Override
            public void onProgress(final long progress, final long total) {

            }
        });
    }

    /**
     * A missing result or faceppResult throws code 0. A non-empty faceCheck always ends the chain
     * with an error: the first match in the order CF, CM, _ud, _ld, D chooses code 2, 5, 3, 4 or
     * 9. For example, when faceCheck contains both CM and _ld, the code is 5, and when it matches
     * none of them, the code stays 0. Only when faceCheck is empty are the envCheck items stored
     * and posted, and the method then returns normally.
     */
    private void handleCheckResult(OriginalCheck result) throws Exception {
        if (result == null || result.faceppResult == null) {
            ToastUtils.show(c(), R.string.error_net_not_available);
            throw new Exception("0");
        }
        // Posts the field, which handleOriginalCheckFunction set to this same result just before
        // calling this method.
        EventBus.getDefault().postSticky(originalCheck);
        if (result.faceCheck != null && !result.faceCheck.isEmpty()) {
            int code = 0;
            if (!result.faceCheck.contains("CF")) {
                if (!result.faceCheck.contains("CM")) {
                    if (!result.faceCheck.contains("_ud")) {
                        if (!result.faceCheck.contains("_ld")) {
                            if (result.faceCheck.contains("D"))
                                code = 9;
                        } else {
                            code = 4;
                        }
                    } else {
                        code = 3;
                    }
                } else {
                    code = 5;
                }
            } else {
                code = 2;
            }
            throw new Exception(code + "");
        } else if (result.envCheck != null && !result.envCheck.isEmpty()) {
            qualityCheckItems = result.envCheck;
            postQualityResult();
        }
    }

    /**
     * The pattern also accepts zero digits, so the empty string matches; checkPhoto's onError
     * tests isEmpty before calling this.
     */
    public static boolean isNumeric(String str) {
        return Pattern.compile("[0-9]*").matcher(str).matches();
    }
    private ObservableSource<BaseResponse<OriginalCheck>> requestOriginalCheck(YunPhotoUploadRequest _request) {
        HashMap<String, Object> map = new HashMap();
        map.put("original", _request.url);
        return ApiClient.getInstance().getApiService().checkOriginalImage(ApiClient.mapToJsonBody(map));
    }

    /**
     * The original is saved under the first 10 characters of the URL's digest, so the same URL
     * always maps to the same file. On success, the path is recorded, the bitmap is decoded and
     * passed to the segmenter with the server face data, and ALL_IS_OK is posted to start matting
     * in allIsOk. A failed decode or download instead shows the network error on the UI thread.
     */
    private void downloadOriginal(String url) {
        String cacheDir = FileUtils.getCachePath();
        final File mOriginal = new File(cacheDir, Md5.digest(url).substring(0, 10) + ".jpg");
        OkHttpManager2.download(url, mOriginal, new ResultCallbackProgress2() {
            @Override
            public void onSuccess(Response response) {
                Model.getInstance().setOriginalPath(mOriginal.getAbsolutePath());
                Bitmap bitmap = BitmapFactory.decodeFile(mOriginal.getAbsolutePath());
                if (bitmap != null) {
                    // resizeCheck is read as width at index 0 and height at index 1, the same
                    // order pipelineProcess receives later.
                    int width = originalCheck.resizeCheck.get(0);
                    int height = originalCheck.resizeCheck.get(1);

                    // Fallback
                    if(width <= 0 || height <= 0)
                    {
                        // Both sides are replaced even when only one is not positive; for example,
                        // 0x900 becomes 1280x1280.
                        width = 1280;
                        height = 1280;
                    }

                    PhotoSegUtils.getInstance().getPhotoSeg().parseFaceInfoFromJson(bitmap, originalCheck.faceppResult.toString(),width, height);
                    EventBus.getDefault().post(new PhotoEvent(PhotoEvent.ALL_IS_OK));
                } else {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(PhotoShowViewModel.this.c(), R.string.error_net_not_available);
                            dismissChecking();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(PhotoShowViewModel.this.c(), R.string.error_net_not_available);
                        dismissChecking();
                    }
                });
            }

            @Override
            public void onProgress(final long progress, final long total) {

            }
        });
    }

    /**
     * A null request, a retCode of -1 or an empty url each throw code 0, which checkPhoto's
     * onError turns into the network error dialog after this toast.
     */
    private void validateRequest(YunPhotoUploadRequest request) throws Exception {
        if (request == null) {
            ToastUtils.show(c(), R.string.error_net_not_available);
            throw new Exception("0");
        } else if (request.retCode == -1 || TextUtils.isEmpty(request.url)) {
            ToastUtils.show(c(), R.string.error_net_not_available);
            throw new Exception("0");
        }
    }

    /**
     * The download callback calls this, so the work is moved onto the UI thread. The cached photo
     * is decoded with 1280x1280 as the requested size, and preprocessing starts only when current
     * goods exist.
     */
    private void processPhoto() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                goods = Model.getInstance().getCurrentGoods();
                if (goods != null) {
                    startPreProcessing(ImageUtils.decodeSampledBitmap(Model.getInstance().getBitmapCachePath(), 1280, 1280));
                }
            }
        });
    }

    @NonNull
    private Function<Integer, ObservableSource<BaseResponse<OriginalCheck>>> uploadAndCheckFunction() {
        return new Function<Integer, ObservableSource<BaseResponse<OriginalCheck>>>() {
            @Override
            public ObservableSource<BaseResponse<OriginalCheck>> apply(Integer value) throws Exception {
                request = UploadModel.getInstance().requestOriginalUpload((Activity) c());
                validateRequest(request);
                postUploadSuccess(request);
                return requestOriginalCheck(request);
            }
        };}

    @NonNull
    private Function<OriginalCheck, ObservableSource<Integer>> handleOriginalCheckFunction() {
        return new Function<OriginalCheck, ObservableSource<Integer>>() {
            @Override
            public ObservableSource<Integer> apply(OriginalCheck check) throws Exception {
                originalCheck = check;
                handleCheckResult(check);
                return Observable.just(8);
            }
        };
    }

    private void cancelPreProcessing() {
        if (preProcessingTask != null) {
            preProcessingTask.cancel(true);
        }
    }

    private void startPreProcessing(Bitmap bitmap) {
        // Any task still running is cancelled first, so only the latest bitmap is processed.
        cancelPreProcessing();
        preProcessingTask = new PreProcessingTask(bitmap);
        preProcessingTask.execute();
    }

    @SuppressLint({"StaticFieldLeak"})
    private class PreProcessingTask extends AsyncTask<Void, Void, Bitmap> {
        private Bitmap source;

        PreProcessingTask(Bitmap bitmap) {
            source = bitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            boolean unitIsPx = false;
            int photoWidth = goods.photoWidth;
            int photoHeight = goods.photoHeight;

            if ("px".equals(goods.unit)) {
                unitIsPx = true;
            }

            // For px goods, the displayed sizes replace the numeric ones after their last three
            // characters are dropped; for example, "413abc" parses as 413. A prefix that is not an
            // integer throws NumberFormatException.
            if ((unitIsPx) && !TextUtils.isEmpty(goods.showHeightForUser) && !TextUtils.isEmpty(goods.showWidthForUser)) {
                String heightStr = goods.showHeightForUser;
                String widthStr = goods.showWidthForUser;
                photoWidth = Integer.parseInt(widthStr.substring(0, widthStr.length() - 3));
                photoHeight = Integer.parseInt(heightStr.substring(0, heightStr.length() - 3));
            }

            // A palette without white (0) that is not empty uses its first color. Otherwise the color
            // index is 0.
            if (!Goods.isContentBlue(goods.bgClrJson) && !goods.bgClrJson.isEmpty()) {
                goods.currentBgColor = goods.bgClrJson.get(0);
            } else {
                goods.currentBgColor = 0;
            }

            PhotoSeg seg = PhotoSegUtils.getInstance().getPhotoSeg();

            // Without server face data there is no preview, and onPostExecute then shows the
            // no-face toast.
            if (originalCheck == null || originalCheck.faceppResult == null) {
                return null;
            }
            int pipelineRet = seg.pipelineProcess(source, Model.getInstance().cachePath, 0, photoHeight, photoWidth, goods.topMargin, goods.btmMargin, unitIsPx, originalCheck.faceppResult.toString(), originalCheck.resizeCheck.get(0), originalCheck.resizeCheck.get(1));

            // A return value of 0 from pipelineProcess is treated as failure, and no bitmap is
            // stored.
            if (pipelineRet == 0) return null;

            Model.getInstance().setCheckedBitmap(source, originalCheck);

            String pinkpaint = AssertUtils.getAssetFilePath(PhotoShowViewModel.this.c(), "pink.png");
            String whitening = AssertUtils.getAssetFilePath(PhotoShowViewModel.this.c(), "whitening.png");

            // The first final result becomes Model's adjusted bitmap; a second call with the same
            // arguments produces the bitmap that is returned as the preview.
            Bitmap result = PhotoSegUtils.getInstance().getPhotoSeg().getFinalResult(pinkpaint, whitening, 0, 0, goods.currentBgColor);

            if (result == null) return null;

            Model.getInstance().setAdjustedBitmap(ImageUtils.processBitmap(result));

            Bitmap resultBigger = PhotoSegUtils.getInstance().getPhotoSeg().getFinalResult(pinkpaint, whitening, 0, 0, goods.currentBgColor);
            if (resultBigger == null) return null;

            return ImageUtils.processBitmap(resultBigger);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            dismissChecking();
            if (result != null && dialog != null) {
                dialog.updateProgress(100);
                Model.getInstance().setPreviewBitmap(result);
                OptimizePhotoActivity.start(PhotoShowViewModel.this.c());
                PhotoShowViewModel.this.b();
            } else {
                ToastUtils.show(PhotoShowViewModel.this.c(), R.string.toast_photo_fail_no_face_found);
                PhotoShowViewModel.this.a(1000L);
            }

        }
    }
}
