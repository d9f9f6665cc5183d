/*
 * Service that downloads the images of one order and reports progress through a custom
 * notification. On API 26 and up it also runs in the foreground. onStartCommand fetches the order
 * detail by id, and downloadOrderImages counts image slots in totalCount and queues one background
 * DownloadTask per URL. Each task saves its file through a scoped path on API 30 and up, or into a
 * folder on external storage below that. Each save or failure increments finishedCount, and
 * reaching totalCount posts Event.DOWN_OK. Tasks reach the notification through handler messages:
 * 10 for progress, 1 for completion and 0 for a failure, with 1 and 0 both ending in stopSelf.
 */
package com.belviren.passportphoto.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.BaseApplication;
import com.belviren.passportphoto.base.config.AppConfig;
import com.belviren.passportphoto.bean.bean.GetOrderDetailBean;
import com.belviren.passportphoto.bean.bean.OrderImgJson;
import com.belviren.passportphoto.bean.bean.OrderItemInfo;
import com.belviren.passportphoto.bean.event.Event;
import com.belviren.passportphoto.http.ImpDisposableObserver;
import com.belviren.passportphoto.http.IoMainScheduler;
import com.belviren.passportphoto.http.base.ApiClient;
import com.belviren.passportphoto.http.base.HandleRetFunction;
import com.belviren.passportphoto.http.base.OkHttpManager2;
import com.belviren.passportphoto.http.base.ResultCallbackProgress2;
import com.belviren.passportphoto.utils.LogUtils;
import com.belviren.passportphoto.utils.SdCardUtils;
import com.belviren.passportphoto.utils.ThreadUtils;
import com.belviren.passportphoto.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.ysydhc.notificationlib.NotificationUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class DownLoadPictureService extends Service {
    /**
     * Time of the last shown progress update in milliseconds; starting at 0 lets the first update
     * through.
     */
    private long lastProgressTime=0;
    /**
     * Starts at 0. onImageSaved treats totalCount as finished, so the order completes after its
     * last file.
     */
    private int finishedCount=0;
    /**
     * Slots counted for the current order; a single-image item takes two slots, one of them
     * pre-credited in finishedCount.
     */
    private int totalCount=0;
    /**
     * Set to false by any failed file, and not reset by onStartCommand.
     */
    public boolean downloadSuccess = true;
    public int progress=0;
    private List<String> urls = new ArrayList<>();
    private NotificationUtils notificationUtils;
    private RemoteViews notificationView;
    /**
     * Read from the SERVICE_ORDER_ID extra, 0 when that is absent, and sent as order_id in the
     * detail request.
     */
    private int orderId;
    /**
     * Set only by downloadToExternal before its request starts; with several tasks it holds the
     * file of whichever task set it last.
     */
    private File savedFile;

    /**
     * The application context is used because the service's own base context is not attached yet
     * while the constructor runs.
     */
    public DownLoadPictureService() {
        notificationUtils = new NotificationUtils(BaseApplication.getAppContext());
        notificationView = new RemoteViews(BaseApplication.getAppContext().getPackageName(), R.layout.notification_item);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From API 26 a notification needs a channel, so a channel with id "empty" is created and
        // the service is moved to the foreground under notification id 1 with a blank
        // notification.
        if(Build.VERSION.SDK_INT>=26){
            NotificationChannel channel=new NotificationChannel("empty","empty",NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager=(NotificationManager)getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            startForeground(1,new Notification.Builder(getApplicationContext(),"empty").build());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as delivered when the system recreates the service, starts nothing.
        if(intent!=null) {
            // The counters are instance fields, so they are zeroed for each command and track one
            // order at a time.
            totalCount=0;
            finishedCount=0;
            orderId = intent.getIntExtra("SERVICE_ORDER_ID", 0);
            HashMap<String,Object> mapReq = new HashMap<>();
            mapReq.put("order_id", orderId);
            // retry(4L) resubscribes up to four times after an error, so up to five requests are
            // made before onError runs.
            ApiClient.getInstance().getApiService().getOrderDetail(ApiClient.mapToJsonBody(mapReq))
                    .retry(4L)
                    .flatMap(new HandleRetFunction<GetOrderDetailBean>())
                    .compose(new IoMainScheduler())
                    .subscribe(new ImpDisposableObserver<GetOrderDetailBean>() {
                        @Override
                        public void onNext(GetOrderDetailBean getOrderDetailBean) {
                                downloadOrderImages(getOrderDetailBean);
                        }
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // The detail lookup failed, so no download has started; the service
                            // stops after the toast.
                            ToastUtils.show(getApplicationContext(),getString(R.string.toast_photo_save_fail));
                            DownLoadPictureService.this.stopSelf();
                        }
                    });

        }
        // The default return value lets the system restart the service with a null intent after it
        // is killed, which is the case the check above skips.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Handler() binds to the looper of the thread that creates it, which is the main thread for a
     * service instance, so notification updates from download callbacks run there in order.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    onDownloadComplete();
                    break;
                // Sent once per failed file, so the first failure shows the failure notification
                // and stops the service.
                case 0:
                    onDownloadFailed();
                    break;
                case 10:
                    updateProgress(msg);
                    break;
                default:
                    stopSelf();
                    break;
            }
        }
    };

    /**
     * 下载图片
     */
    private class DownloadTask implements Runnable{
        private String url;
        /**
         * 1-based slot number taken from totalCount when the task is created; for a single-image
         * item it is the even, second slot.
         */
        private int index=1;

        DownloadTask(String url,int index) {
            this.url = url;
            this.index=index;
        }

        private void downloadScoped() {
            Date date = new Date();
            // The name runs from the URL's last slash, slash included, up to its last dot, then
            // adds the current millisecond time and .jpg. For a URL ending in /img/abc.png at time
            // t this gives /abc, then t, then .jpg. A URL whose last dot comes before its last
            // slash, or that has no dot, makes substring throw.
            String fileName = (url.substring(url.lastIndexOf("/"), url.lastIndexOf("."))+date.getTime()) + ".jpg";
            // OkHttpManager2.downloadImage decides where the file lands; savedFile is not set on
            // this path.
            OkHttpManager2.downloadImage(DownLoadPictureService.this, url, fileName, new ResultCallbackProgress2() {
                @Override
                public void onSuccess(Response response) {
                    onImageSaved();
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    onDownloadError(e);
                }

                @Override
                public void onProgress(long total, long progress) {
                    DownloadTask.this.onProgress(total,progress);
                }

            });

        }


        @Override
        public void run() {
            // Build.VERSION_CODES.R is API 30.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                downloadScoped();
            } else {
                downloadToExternal();
            }
        }

        private void downloadToExternal(){
            // The folder sits directly under the external storage root, and mkdir creates only
            // that one level.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), AppConfig.DIR_NAME);
            if (!file.exists()) {
                file.mkdir();
            }
            Date date = new Date();
            // Uses the same naming rule as downloadScoped, so the same URL saved twice gives two
            // files that differ only by the time.
            File dest = new File(file,
                    (url.substring(url.lastIndexOf("/"), url.lastIndexOf("."))+date.getTime()) + ".jpg");
            savedFile = dest;
            if(!dest.exists()){
                try {
                    dest.createNewFile();

                } catch (IOException e) {
                    // If the file cannot be created, the task ends as a failure before any request
                    // is made.
                    ToastUtils.show(getApplicationContext(),getString(R.string.toast_photo_save_fail));
                    e.printStackTrace();
                    onDownloadError(e);
                    return;
                }
            }
            OkHttpManager2.download(url, dest, new ResultCallbackProgress2() {
                @Override
                public void onSuccess(Response response) {
                    // Once the body is written, the path goes to SdCardUtils.scanFile and then the
                    // file is counted as saved.
                    SdCardUtils.scanFile(DownLoadPictureService.this, dest.getPath());
                    onImageSaved();
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    onDownloadError(e);
                }

                @Override
                public void onProgress(long total, long progress) {
                    DownloadTask.this.onProgress(total,progress);
                }

            });
        }

        private void onProgress(long total,long progress){
            // Each call sends one message with the percent for this file alone; tasks running in
            // parallel all update the same notification bar.
            Message msg = handler.obtainMessage();
            msg.what = 10;
            // Rounds half up: 1 of 3 gives 33.3 + 0.5, which becomes 33, and 2 of 3 gives 66.7 +
            // 0.5, which becomes 67. A total of 0 makes the float infinite or NaN, and the cast
            // turns that into Integer.MAX_VALUE or 0.
            msg.arg1 = (int) (progress*1.0f/total*100+0.5f);
            handler.sendMessage(msg);
            LogUtils.info("DownLoadPictureService","--------total:"+total+"  progress:"+progress);

            Properties properties = new Properties();
            properties.setProperty("index",""+index);
            properties.setProperty("id",""+orderId);


        }

        private void onDownloadError(IOException e){
            // Marks the whole order as failed, while the other tasks keep running.
            downloadSuccess = false;
            Message msg = handler.obtainMessage();
            msg.what = 0;
            handler.sendMessage(msg);
            e.printStackTrace();
            // Failures count toward finishedCount just as saves do, so the order can still reach
            // totalCount; if a failure arrives last, only the DOWN_OK event and the failure toast
            // follow, and message 1 is never sent.
            finishedCount++;
            if(finishedCount==totalCount){
                Event event = new Event(Event.DOWN_OK);
                EventBus.getDefault().post(event);
                ToastUtils.show(getApplicationContext(),getString(R.string.toast_photo_save_fail));

            }
            // The failure string is used as the analytics event id and as both the key and the
            // value of its single attribute.
            String event = getString(R.string.save_photo_failure);
            HashMap<String, Object> map = new HashMap<>();
            map.put(event,event);
            MobclickAgent.onEventObject(getBaseContext(),event,map);
        }

    }



    /**
     * Reached through message 0 on the handler's thread.
     */
    private void onDownloadFailed() {
        notificationView.setTextViewText(R.id.notificationTitle, getString(R.string.app_name));
        notificationView.setTextViewText(R.id.notification_content, getString(R.string.notification_picture_download_fail));
        notificationUtils.showNotification(BaseApplication.getAppContext(), getResources().getString(R.string.app_name), getString(R.string.error_download_picture_fail),
                R.mipmap.ic_launche, notificationView);
        stopSelf();
    }


    /**
     * Reached through message 1, sent only when the last slot is filled by a saved file; the
     * success notification and toast come before stopSelf.
     */
    private void onDownloadComplete() {
        notificationView.setTextViewText(R.id.notificationTitle, getString(R.string.app_name));
        notificationView.setTextViewText(R.id.notification_content, getString(R.string.notification_picture_download_successfully));
        notificationUtils.showNotification(BaseApplication.getAppContext(), getResources().getString(R.string.app_name), getString(R.string.notification_picture_download_successfully),
                R.mipmap.ic_launche, notificationView);
        ToastUtils.show(getApplicationContext(),getString(R.string.toast_photo_save_successfully));
        stopSelf();
    }

    private void updateProgress(Message msg) {
        int progress = msg.arg1;
        long currentTime = new Date().getTime();
        // An update less than 1000 ms after the last shown one is dropped unless it reaches 100;
        // for example, updates at t, t+400 and t+1200 show the first and the third.
        if(currentTime- lastProgressTime>1000 ||progress==100) {
            LogUtils.info("DownLoadPictureService","currentTime:"+currentTime+"   lastTime:"+ lastProgressTime);
            notificationView.setTextViewText(R.id.notificationPercent, getString(R.string.progress_value, String.valueOf(progress)));
            notificationView.setProgressBar(R.id.notificationProgress, 100, progress, false);
            notificationUtils.showNotification(BaseApplication.getAppContext(),getResources().getString(R.string.app_name), getResources().getString(R.string.downloading),
                    R.mipmap.ic_launche, notificationView);
            // Only shown updates move the throttle window.
            lastProgressTime = currentTime;
        }
    }



    private void downloadOrderImages(GetOrderDetailBean getOrderInfoRsp){
        List<OrderItemInfo> itemInfo = getOrderInfoRsp.itemInfo;
        // A missing or empty item list stops the service without downloading anything.
        if(itemInfo==null||itemInfo.isEmpty()) {
            stopSelf();
            return;
        }
        // The notification is shown before any task starts, with whatever progress
        // notificationView already held.
        notificationUtils.showNotification(BaseApplication.getAppContext(), getResources().getString(R.string.app_name), getString(R.string.downloading),
                R.mipmap.ic_launche, notificationView);
        for (OrderItemInfo item:getOrderInfoRsp.itemInfo){
            // Without addrInfo, the item's category and images decide how many files are fetched.
            if(getOrderInfoRsp.addrInfo==null){
                if(item.orderImgJson!=null&&!TextUtils.isEmpty(item.orderImgJson.processed)&&
                        !TextUtils.isEmpty(item.orderImgJson.typeset)&&item.categoryType!=4){
                    // Slots are numbered before the tasks start: for the first such item the
                    // processed image gets slot 1 and the typeset image slot 2, and the typeset
                    // task is queued first.
                    totalCount++;
                    DownloadTask downloadTask = new DownloadTask(item.orderImgJson.processed, totalCount);
                    totalCount++;
                    ThreadUtils.runInBackground(new DownloadTask(item.orderImgJson.typeset, totalCount));
                    ThreadUtils.runInBackground(downloadTask);

                }else if(item.orderImgJson!=null&&!TextUtils.isEmpty(item.orderImgJson.processed)&&
                        (item.categoryType==4||item.categoryType==5||item.categoryType==6)){
                    // Category 4 lands here whenever its processed image is set, and 5 or 6 land
                    // here when typeset is missing. For example, after one two-file item
                    // totalCount is 2; this item raises it to 4, sets finishedCount to 1 and gives
                    // its single task slot 4, so three callbacks finish the order.
                    totalCount++;
                    totalCount++;
                    // Two counts, one of them counted as finished here, so this single download
                    // completes the item.
                    finishedCount++;
                    ThreadUtils.runInBackground(new DownloadTask(item.orderImgJson.processed, totalCount));

                }else{
                    // An item without a usable image adds no slots and shows one toast.
                    ToastUtils.show(getApplicationContext(),getString(R.string.toast_photo_save_fail));
                }
            }else{
                // With addrInfo present the category is not checked, and only items that carry
                // both images are counted; other items are skipped without a toast.
                if(item.orderImgJson!=null&&!TextUtils.isEmpty(item.orderImgJson.processed)&&!TextUtils.isEmpty(item.orderImgJson.typeset)) {
                    totalCount++;
                    DownloadTask downloadTask = new DownloadTask(item.orderImgJson.processed, totalCount);
                    totalCount++;
                    ThreadUtils.runInBackground(new DownloadTask(item.orderImgJson.typeset, totalCount));
                    ThreadUtils.runInBackground(downloadTask);
                }
            }
        }
        // If no item qualified, no callback will ever arrive, so the service stops here.
        if(totalCount==0)
            stopSelf();
    }
    /**
     * Event 107 and completion both fire when finishedCount equals totalCount, that is after the
     * last file.
     */
    private void onImageSaved(){
        // Incremented for each saved file; onDownloadError increments the same counter.
        finishedCount++;
        if(finishedCount==totalCount){
            Event event = new Event(Event.DOWN_OK);
            EventBus.getDefault().post(event);
            Message msg = handler.obtainMessage();
            msg.what = 1;
            handler.sendMessage(msg);
        }

        // Recorded for each saved file, whether or not it completes the order.
        String event = getString(R.string.save_photo_success);
        HashMap<String, Object> map = new HashMap<>();
        map.put(event,event);
        MobclickAgent.onEventObject(getBaseContext(),event,map);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service only works when started with an intent.
        return null;
    }
}
