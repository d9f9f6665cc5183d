/*
 * Saves an image described by an H5DownloadImg into a folder under external storage and then opens
 * it in a viewer. saveImage calls a(...) with a string resource and then runs a SaveImageTask. The
 * task either loads an "http" URL through Glide as a Bitmap on the UI thread, or decodes as Base64
 * the text after the first comma of the URL. Both paths end in saveBitmap, which checks that the
 * target path stays inside the folder, writes the file, requests a scan, starts an ACTION_VIEW
 * intent and shows a toast. Each outcome handled here ends with a call to a() with no arguments.
 */
package com.belviren.passportphoto.ui.activity.webview;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.bean.bean.H5DownloadImg;
import com.belviren.passportphoto.utils.ImageUtils;
import com.belviren.passportphoto.utils.LogUtils;
import com.belviren.passportphoto.utils.SdCardUtils;
import com.belviren.passportphoto.utils.ThreadUtils;
import com.belviren.passportphoto.utils.ToastUtils;
import com.ysydhc.provider.FileProvider7;

import java.io.File;
import java.io.IOException;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class WebViewViewModel extends BaseViewModel {
    private static final String TAG = "WebViewViewModel";

    public WebViewViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * run() is called directly, so the task runs on the caller's thread; only the Glide branch
     * moves its work to the UI thread.
     */
    public void saveImage(H5DownloadImg img) {
        a(a(R.string.loading_dialog_content_downloading));
        new SaveImageTask(img).run();
    }

    /**
     * Holds the one image for a single save; each saveImage call creates a new task.
     */
    private class SaveImageTask implements Runnable {
        private H5DownloadImg image;

        SaveImageTask(H5DownloadImg image){
            this.image = image;
        }

        @Override
        public void run() {
            // Any URL starting with "http", which includes "https", goes through Glide; every
            // other value is treated as text whose payload follows the first comma.
            if (image.imageUrl.startsWith("http")) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The Glide request is built on the UI thread; the SimpleTarget receives
                        // the decoded Bitmap or the load failure.
                        RequestBuilder<Bitmap> build = Glide.with(c()).asBitmap();
                        build.load(image.imageUrl);
                        build.into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                saveBitmap(resource);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                ToastUtils.show(c(), R.string.toast_photo_save_fail);
                                a();
                            }
                        });
                    }
                });
            } else {
                // indexOf returns -1 when there is no comma, and that input ends in the failure
                // toast.
                int startIndex = image.imageUrl.indexOf(",");
                if (startIndex < 0) {
                    ToastUtils.show(c(), R.string.toast_photo_save_fail);
                    a();
                } else {
                    // For "xyz,QUJD" the first comma is at index 3, so "QUJD" is decoded; for
                    // "a,b,c" the text passed on is "b,c".
                    String img = image.imageUrl.substring(startIndex + 1);
                    LogUtils.debug(TAG, "img:" + img);
                    saveBitmap(ImageUtils.base64ToBitmap(img));
                }
            }
        }

        private void saveBitmap(Bitmap bitmap) {
            // imagePath is appended to the fixed "idsuipai" folder and may contain separators or
            // "..", so the resolved file is checked before anything is written.
            File imgFile = new File(Environment.getExternalStorageDirectory(), "idsuipai/" + image.imagePath);
            if (!isInsideFolder(new File(Environment.getExternalStorageDirectory(), "idsuipai"), imgFile)) {
                ToastUtils.show(c(), R.string.toast_photo_save_fail);
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        a();
                    }
                });
                return;
            }
            // The file is written before the scan and the viewer intent, so both see the finished
            // file; 100 is passed through as the third argument.
            ImageUtils.saveBitmap(bitmap, imgFile.getAbsolutePath(), 100);
            SdCardUtils.scanFile(c(), imgFile.getPath());
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // The data URI comes from FileProvider7.a with the file and the intent. The MIME type
            // is fixed to image/jpeg whatever the source format was.
            intent.setDataAndType(FileProvider7.a(c(), imgFile, intent), "image/jpeg");
            c().startActivity(intent);
            ToastUtils.show(c(), a(R.string.toast_photo_save_successfully_with_path, imgFile.getAbsolutePath()));
            // a() is posted to the UI thread because in the Base64 path saveBitmap runs on the
            // caller's thread.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    a();
                }
            });
        }

        /**
         * Canonical paths resolve ".." and symbolic links. The trailing separator keeps a sibling
         * such as ".../idsuipai2/x" from matching ".../idsuipai". Any IOException counts as
         * outside the folder.
         */
        private boolean isInsideFolder(File folder, File file) {
            try {
                String folderPath = folder.getCanonicalPath() + File.separator;
                return file.getCanonicalPath().startsWith(folderPath);
            } catch (IOException e) {
                return false;
            }
        }
    }
}
