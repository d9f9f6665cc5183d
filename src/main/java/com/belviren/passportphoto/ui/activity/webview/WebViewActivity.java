/*
 * Shows a web page whose URL and title come from the launching intent, in a WebView with a JS
 * bridge client. It answers the page's requests for device permissions, downloads and file
 * uploads. When a page asks for a file, onShowFileChooser stores its callback and showPickDialog
 * lets the user choose camera or album. Missing permissions are requested first with codes 101 to
 * 103, and the choice is kept in pickType so onRequestPermissionsResult can resume it.
 * onActivityResult (request 1 for album, 2 for camera) hands the chosen URIs back and clears the
 * callback. Long-pressing an image offers to save it through the view model.
 */
package com.belviren.passportphoto.ui.activity.webview;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.MVVMBaseActivity;
import com.belviren.passportphoto.bean.bean.H5DownloadImg;
import com.belviren.passportphoto.databinding.ActivityWebViewShowBinding;
import com.belviren.passportphoto.http.webview.HttpDnsBridgeWebViewClient;
import com.belviren.passportphoto.utils.ApkUtils;
import com.belviren.passportphoto.utils.FileUtils;
import com.belviren.passportphoto.utils.LogUtils;
import com.belviren.passportphoto.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Date;

import kr.co.namee.permissiongen.PermissionGen;

/**
 * <pre>
 *     Description : 通用页面
 * </pre>
 */

public class WebViewActivity extends MVVMBaseActivity<ActivityWebViewShowBinding, WebViewViewModel> implements View.OnLongClickListener {

    private static final String TAG = "WebViewActivity";
    private MyBridgeWebViewClient webViewClient;
    /**
     * Callbacks from the page waiting for a picked file. filePathCallback is set by
     * onShowFileChooser and set back to null once answered, and each result handler checks it for
     * null before use.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Index of the pick dialog item: 0 is camera, 1 is album, 2 is cancel. It is kept so a
     * permission result can resume the chosen action.
     */
    private int pickType;
    /**
     * File URI the camera is told to write to. The camera result reads it from here because the
     * image is written to this file rather than returned in the result intent.
     */
    private Uri cameraImageUri;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web_view_show;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    /**
     * The extra keys URL and title are read again by initTitleBar, initWebView,
     * onPermissionRequest and onReceivedTitle, so they must stay in step.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        ViewUtils.setupWindow(this);
        initTitleBar();
        initWebView();
    }

    public void initTitleBar() {
        String title = getIntent().getStringExtra("title");
        binding.titleBar.setLeftImage(R.drawable.selector_nav_back_black);
        binding.titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the title bar's back button through onBackPressed, so it steps back in
                // web history first.
                WebViewActivity.this.onBackPressed();
            }
        });
        binding.titleBar.setTitleText(title);
    }

    private void initWebView() {
        String url = getIntent().getStringExtra("URL");

        WebSettings webSetting = binding.webView.getSettings();
        webSetting.setJavaScriptEnabled(true);//允许js
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);/*允许在js中通过window.open 打开新url */
        webSetting.setDomStorageEnabled(true);
        webSetting.setAllowFileAccess(true);/*允许file://操作*/
        webSetting.setUseWideViewPort(true);/*设置 viewport的meta标签生效*/
        webSetting.setLoadWithOverviewMode(true);/*页面缩放至适合屏幕宽度*/
        webSetting.setDefaultZoom(WebSettings.ZoomDensity.FAR);/*设置默认缩放比例,小比例*/
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Network images are held back during loading and released in onPageFinished, so text and
        // layout arrive first.
        webSetting.setBlockNetworkImage(true);
        webSetting.setDefaultTextEncodingName("UTF-8");

        // The client is built with the bridge web view and the start URL. Loading starts only
        // after all clients and listeners are attached.
        webViewClient = new MyBridgeWebViewClient(binding.webView, url);
        binding.webView.setWebViewClient(webViewClient);
        MyChromeWebViewClient webChromeClient = new MyChromeWebViewClient();
        binding.webView.setWebChromeClient(webChromeClient);
        binding.webView.setDownloadListener(new MyWebViewDownLoadListener());
        binding.webView.setOnLongClickListener(this);
        binding.webView.loadUrl(url);
    }

    @Override
    public boolean onLongClick(View view) {
        WebView.HitTestResult result = binding.webView.getHitTestResult();
        // Only long presses on images get the save sheet, and for IMAGE_TYPE the hit result's
        // extra is the image URL. Both branches return false, so the long click is not consumed.
        if (result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
            AlertView alertViewEasyType = new AlertView(null, null, getString(R.string.cancel), new String[]{getString(R.string.save)}, null, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    if (position == 0) {

                        String extra = result.getExtra();
                        LogUtils.debug(TAG, "extra:" + extra);
                        H5DownloadImg h5DownloadImg = new H5DownloadImg();
                        h5DownloadImg.imageUrl = result.getExtra();
                        // The local name is the prefix plus the current time in milliseconds, so a
                        // time of 123456 gives pdv123456.jpg.
                        h5DownloadImg.imagePath = "pdv" + new Date().getTime() + ".jpg";
                        viewModel.saveImage(h5DownloadImg);
                    }
                }
            }, true);
            alertViewEasyType.show();
            return false;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history, and the screen is left only when there is nothing to
        // go back to.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private class MyChromeWebViewClient extends WebChromeClient {
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // Every requested resource is granted only when the requesting origin has a non-empty
            // host, the same scheme as the start URL and the same host ignoring case. Anything
            // else is denied, including a missing start URL. For example, an origin whose host
            // differs from the start URL's only in letter case is granted, while the same host
            // with a different scheme is denied. Ports and paths are not compared.
            Uri origin = request.getOrigin();
            String startUrl = getIntent().getStringExtra("URL");
            Uri startUri = startUrl == null ? null : Uri.parse(startUrl);
            if (origin != null && startUri != null
                    && !TextUtils.isEmpty(origin.getHost())
                    && TextUtils.equals(origin.getScheme(), startUri.getScheme())
                    && origin.getHost().equalsIgnoreCase(startUri.getHost())) {
                request.grant(request.getResources());
            } else {
                request.deny();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page's own title is shown only when the intent gave no title or an empty one.
            if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                binding.titleBar.setTitleText(title);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true tells the WebView the app will answer this callback. The callback is
            // kept in a field until a picker result or a cancel arrives.
            WebViewActivity.this.filePathCallback = filePathCallback;
            showPickDialog();
            return true;
        }
    }

    private void showPickDialog() {
        final String[] items = {getString(R.string.pick_picture_from_camera), getString(R.string.pick_picture_from_album), getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.pick_picture_title));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stored before any permission check, so onRequestPermissionsResult knows whether
                // to open the camera or the album after a grant.
                pickType = which;
                // The cancel item ends the page's file request with null, so the page is not left
                // waiting.
                if (which == 2) {
                    cancelFileChooser();
                    dialog.dismiss();
                    return;
                }
                // Both camera and write-storage permissions must be granted to open either picker
                // directly. Otherwise only the missing ones are requested: 101 for camera, 102 for
                // write and read storage, 103 for all three.
                if (ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    if (which == 0) {
                        openCamera();
                    } else if (which == 1) {
                        openAlbum();
                    }
                } else if (ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    PermissionGen.with(WebViewActivity.this).addRequestCode(101).permissions(new String[]{Manifest.permission.CAMERA}).request();
                } else if (ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    PermissionGen.with(WebViewActivity.this).addRequestCode(102).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request();
                } else {
                    PermissionGen.with(WebViewActivity.this).addRequestCode(103).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request();
                }
                dialog.dismiss();
            }
        });
        // Dismissing the dialog with back or a touch outside also ends the file request with null.
        builder.setOnCancelListener(dialog -> cancelFileChooser());
        builder.show();
    }

    private void cancelFileChooser() {
        if (filePathCallback != null) {
            // A null value tells the page that no file was chosen.
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    private void openAlbum() {
        // Request code 1 marks album results in onActivityResult.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "File Browser"), 1);
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Photos go into a pdv folder under the app's external data path, and mkdir creates only
        // this last folder level. The file name is the current time in milliseconds, so a time of
        // 123456 gives pdv/123456.jpg.
        String cameraTempImagePath = FileUtils.getExternalAppDataPath() + "/pdv";
        File cameraTemp = new File(cameraTempImagePath);
        if (!cameraTemp.exists()) {
            cameraTemp.mkdir();
        }
        String imagePath = cameraTempImagePath + "/" + new Date().getTime() + ".jpg";
        LogUtils.debug(TAG, "initNormalImage: mFilePath>>" + imagePath);
        cameraImageUri = Uri.fromFile(new File(imagePath));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        startActivityForResult(intent, 2);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        // Multiple picked items in the clip data fill the array, but a non-null data string then
        // replaces it with a single URI, so the data string wins when both are present. A result
        // other than OK, or missing data, sends null.
        if (requestCode == 1 && filePathCallback != null) {
            Uri[] result = null;
            if (resultCode == Activity.RESULT_OK && data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();

                if (clipData != null) {
                    result = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        result[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    result = new Uri[]{Uri.parse(dataString)};
                }
            }

            filePathCallback.onReceiveValue(result);
            filePathCallback = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Nothing is done when no page request is pending, for example after the chooser was
            // already cancelled.
            if (uploadMessage == null && filePathCallback == null)
                return;
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            // filePathCallback takes priority. The single-URI result computed above is used only
            // for uploadMessage.
            if (filePathCallback != null) {
                handleFileChooserResult(requestCode, resultCode, data);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else if (requestCode == 2) {
            if (filePathCallback != null) {
                LogUtils.debug(TAG, "onActivityResult: imgUri>>" + cameraImageUri);
                Uri[] result = null;
                // The URI chosen in openCamera is reported only when the capture ended with OK,
                // and otherwise the page gets null.
                if (resultCode == RESULT_OK && cameraImageUri != null) {
                    result = new Uri[]{cameraImageUri};
                }
                filePathCallback.onReceiveValue(result);
                filePathCallback = null;
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(cameraImageUri);
                uploadMessage = null;
            }
        }
    }


    private class MyBridgeWebViewClient extends HttpDnsBridgeWebViewClient {
        MyBridgeWebViewClient(BridgeWebView webView, String url) {
            super(webView, url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Releases the network images held back in initWebView.
            view.getSettings().setBlockNetworkImage(false);
            dismissLoading();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // dismissLoading is called on page start, page finish and error alike.
            dismissLoading();
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            dismissLoading();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }


    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {
            Log.i("tag", "url=" + url);
            Log.i("tag", "userAgent=" + userAgent);
            Log.i("tag", "contentDisposition=" + contentDisposition);
            Log.i("tag", "mimetype=" + mimetype);
            Log.i("tag", "contentLength=" + contentLength);

            // Downloads are not handled in the WebView. The URL is passed to any app that can view
            // it, and when none exists the failure is only logged.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.w(TAG, "no activity to view download", e);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Zoom controls are switched off and the view is hidden before the WebView is destroyed.
        binding.webView.getSettings().setBuiltInZoomControls(false);
        webViewClient = null;
        binding.webView.setVisibility(View.GONE);
        binding.webView.destroy();
    }

    //友盟页面统计
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    //友盟页面统计
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which arrives when the request was interrupted, ends the page's
        // file request for any of the three codes before any array index is read.
        if (requestCode >= 101 && requestCode <= 103 && grantResults.length == 0) {
            cancelFileChooser();
            return;
        }
        // For 101 the only entry is the camera permission. A refusal ends the file request and
        // offers the settings screen, and this branch does not close the activity after opening
        // settings.
        if (requestCode == 101 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            cancelFileChooser();
            AlertView alertViewEasyType = new AlertView(getString(R.string.permission_dialog_title), getString(R.string.permission_dialog_content_refused), getString(R.string.cancel), new String[]{getString(R.string.permission_dialog_button_goto_settings)}, null, this, AlertView.Style.Alert,
                    new OnItemClickListener() {

                        @Override
                        public void onItemClick(Object o, int position) {
                            // A position of -1 returns early, and position 0, the only other
                            // button, opens the app settings.
                            if (position ==-1) {
                                return;
                            }
                            switch (position) {
                                case 0:
                                    openAppSettings();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
            alertViewEasyType.show();
        } else if (requestCode == 102 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            cancelFileChooser();
            AlertView alertViewEasyType = new AlertView(getString(R.string.permission_dialog_title), getString(R.string.permission_dialog_content_refused), getString(R.string.cancel), new String[]{getString(R.string.permission_dialog_button_goto_settings)}, null, this, AlertView.Style.Alert,
                    new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            if (position ==-1) {
                                return;
                            }
                            switch (position) {
                                case 0:
                                    openAppSettings();
                                    finish();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
            alertViewEasyType.show();
        } else if (requestCode == 103 && (grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED)) {
            cancelFileChooser();
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                AlertView alertViewEasyType = new AlertView(getString(R.string.permission_dialog_title), getString(R.string.permission_dialog_content_refused), getString(R.string.cancel), new String[]{getString(R.string.permission_dialog_button_goto_settings)}, null, this, AlertView.Style.Alert,
                        new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                if (position ==-1) {
                                    return;
                                }
                                switch (position) {
                                    case 0:
                                        openAppSettings();
                                        finish();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                alertViewEasyType.show();
            } else if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                AlertView alertViewEasyType = new AlertView(getString(R.string.permission_dialog_title), getString(R.string.permission_dialog_content_refused), getString(R.string.cancel), new String[]{getString(R.string.permission_dialog_button_goto_settings)}, null, this, AlertView.Style.Alert,
                        (o, position) -> {
                            if (position ==-1) {
                                return;
                            }
                            switch (position) {
                                case 0:
                                    openAppSettings();
                                    finish();
                                    break;
                                default:
                                    break;
                            }
                        });
                alertViewEasyType.show();
            }
        } else {
            // Every other result, such as code 101 with its single entry granted, resumes the
            // choice saved in pickType: 0 opens the camera and 1 opens the album.
            if (pickType == 0) {
                openCamera();
            } else if (pickType == 1) {
                openAlbum();
            }
        }
    }

    private void openAppSettings() {
        ApkUtils.openAppSettings(this, getPackageName());
    }
}
