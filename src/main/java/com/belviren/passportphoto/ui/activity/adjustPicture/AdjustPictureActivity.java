package com.belviren.passportphoto.ui.activity.adjustPicture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.databinding.Observable;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.MVVMBaseActivity;
import com.belviren.passportphoto.bean.AdjustPhotoModel;
import com.belviren.passportphoto.bean.bean.GetOrderDetailBean;
import com.belviren.passportphoto.bean.bean.OrderItemInfo;
import com.belviren.passportphoto.databinding.ActivityAdjustPictureBinding;
import com.belviren.passportphoto.ui.dialog.LoadingDialog;
import com.belviren.passportphoto.utils.ApkUtils;
import com.belviren.passportphoto.utils.FileUtils;
import com.belviren.passportphoto.utils.ImageUtils;
import com.belviren.passportphoto.utils.ScreenUtil;
import com.belviren.passportphoto.utils.SoftKeyboardStateHelper;
import com.belviren.passportphoto.utils.ThreadUtils;
import com.belviren.passportphoto.utils.ToastUtils;
import com.belviren.passportphoto.utils.ViewUtils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Future;

/**
 * Keeps the whole editing session in instance fields; background tasks and Glide callbacks write
 * them, so the image size, aspect ratio and compress level always reflect the most recent load.
 */
public class AdjustPictureActivity extends MVVMBaseActivity<ActivityAdjustPictureBinding, AdjustPictureViewModel> {
    /**
     * Created on the first compressToSize call and reused; that method sets its size, quality,
     * format and output directory again before each compression.
     */
    private Compressor compressor;

    /**
     * Set once, in the first global layout of the crop container, to its width minus 56dp;
     * loadPreview fits images wider than they are tall to this width, and images at least as tall
     * as wide to cropAreaHeight.
     */
    private int cropAreaWidth;
    /**
     * 裁剪区域的高度
     */
    private int cropAreaHeight;
    /**
     * 原始图片的宽度
     */
    private int imageWidth;
    /**
     * 原始图片的高度
     */
    private int imageHeight;
    /**
     * 展示图片的宽度
     */
    private int displayWidth;
    /**
     * 展示图片的高度
     */
    private int displayHeight;

    /**
     * Bounds for the size inputs, in the unit currently selected by c.usePixel, computed by
     * updateSizeLimits; the reset dialog sets both maximums to 0.
     */
    int maxWidth;
    int minWidth;
    int maxHeight;
    int minHeight;
    /**
     * 原始图片的 Uri
     */
    private Uri sourceUri;
    /**
     * 原图或加工处理后图片的 Uri
     */
    private Uri processedUri;
    /**
     * 照片文件
     */
    private File pickedFile;
    /**
     * 裁剪后的照片文件
     */
    private File croppedFile;
    /**
     * 是否是新拍照
     */
    private boolean isNewPhoto =true;
    /**
     * 照片宽高比
     */
    private float aspectRatio = 1;
    /**
     * 默认压缩等级
     */
    private int lastCompressLevel = 5;
    /**
     * 当前压缩等级
     */
    private int compressLevel = 5;
    /**
     * 是否需要重新适配容器
     */
    private boolean needsRefit = false;
    /**
     * 是否需要重新裁剪
     */
    private boolean needsRecrop = false;
    /**
     * 保存的照片调整参数
     */
    private AdjustPhotoModel savedAdjustModel = new AdjustPhotoModel();
    /**
     * 当前的照片调整参数
     */
    private AdjustPhotoModel currentAdjustModel = new AdjustPhotoModel();

    /**
     * 缓存
     */
    private HashMap<String, File> compressCache = new HashMap<>();

    /**
     * Built on the first showResetDialog call and reused for every later one.
     */
    private AlertView alertView;
    /**
     * Taken from the "order_detail" intent extra in k(); when it is non-null the activity runs in
     * order mode and isNewPhoto is false.
     */
    private GetOrderDetailBean orderDetail;
    private static final String TAG = AdjustPictureActivity.class.getSimpleName();
    /**
     * Written by the Glide callback in cropAndSave with the latest file size text and JPEG file.
     */
    Pair<String, File> cropResult =null;
    /**
     * loading 弹窗
     */
    public LoadingDialog loadingDialog = null;

    /**
     * Created when the activity is constructed; hideLoadingDialog uses it to post the delayed
     * dismissal.
     */
    public Handler handler =new Handler();
    // 是否允许延迟隐藏弹窗
    private boolean dismissPending =true;
    /**
     * Results other than RESULT_OK are ignored. For request 100 the loading dialog is shown first;
     * handlePickedPhoto hides it on its error paths, and later steps hide it once the crop is
     * compressed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode){
            case 100:
                showLoadingDialog();
                handlePickedPhoto(data);
                break;
        }
    }
    /**
     * Clears the compress cache through FileUtils and dismisses a loading dialog that is still
     * showing before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        FileUtils.clearCompressCache();
        if (loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
    /**
     * An empty result array shows the permission dialog. For request 321, a one-entry result with
     * a denial, or a two-entry result with either entry denied, shows the dialog; otherwise
     * c.pickPhoto() is called when c is set.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (null == grantResults || grantResults.length < 1) {
            showPermissionDialog();
            return;
        }
        if (321 == requestCode) {
            if (1 == grantResults.length && PackageManager.PERMISSION_GRANTED != grantResults[0]) {
                showPermissionDialog();
            } else if (2 == grantResults.length && (PackageManager.PERMISSION_GRANTED != grantResults[0] || PackageManager.PERMISSION_GRANTED != grantResults[1])) {
                showPermissionDialog();
            } else {
                if (c != null) {
                    c.pickPhoto();
                }
            }
        }
    }
    /**
     * Converts the size inputs into a crop. Empty inputs fall back to the full image size.
     */
    private void applySizeInput() {
        // Called when the keyboard closes and when the compress degree changes. Empty text in
        // either field means "use the full image": the model gets imageWidth, imageHeight and the
        // level, and a difference from savedAdjustModel sets needsRecrop so the next loadPreview
        // crops at full size.
        String widthText = c.photoWidthText.get();
        String heightText = c.photoHeightText.get();
        if (TextUtils.isEmpty(widthText) || TextUtils.isEmpty(heightText)) {
            currentAdjustModel.setWidth(imageWidth);
            currentAdjustModel.setHeight(imageHeight);
            currentAdjustModel.setCompressLevel(compressLevel);
            // compressLevel is part of the compared model, so a changed level alone counts as a
            // change and triggers a new crop.
            boolean exitChange=!currentAdjustModel.equals(savedAdjustModel);
            if (exitChange) {
                needsRecrop = true;
                loadPreviewAsync(sourceUri);
            }
            return;
        }
        if (!TextUtils.isEmpty(widthText) && !TextUtils.isEmpty(heightText)) {
            // Both fields must hold plain integers here; parseInt throws on any other text.
            int width = Integer.parseInt(widthText);
            int height = Integer.parseInt(heightText);
            currentAdjustModel.setWidth(width);
            currentAdjustModel.setHeight(height);
            currentAdjustModel.setCompressLevel(compressLevel);
            // Returning here stops a repeated keyboard close, or an unchanged degree, from
            // reloading and recompressing the same crop.
            if (currentAdjustModel.equals(savedAdjustModel)) {
                return;
            }
            // When c.usePixel is false the typed numbers are in length units and are converted to
            // pixels, because reloadCroppedImage works in pixels; reloadPreview is false, so the
            // preview is later reloaded from the compressed result.
            if (!c.usePixel.get()) {
                width = ScreenUtil.lengthToPx(width);
                height = ScreenUtil.lengthToPx(height);
            }
            reloadCroppedImage(sourceUri, width, height, false);
        }
    }
    private void updateSizeLimits() {
        // Limits depend on orientation: the long side's maximum is the image's own size, the short
        // side's minimum is 10 px (or 1 length unit), and the long side's minimum is that value
        // scaled by aspectRatio. Hints on c show them as "min-max".
        Boolean usePixel = c.usePixel.get();

        // 初始化最大最小像素值
        if (imageWidth > imageHeight) {
            // 限制宽度的最小、最大值
            maxWidth =usePixel ? imageWidth : ScreenUtil.pxToLength(imageWidth);
            // Example in pixel mode: a 4000x3000 image has aspectRatio 1.333, so minWidth =
            // round(13.33) = 13, minHeight = 10, maxWidth = 4000, maxHeight = 3000, and the hints
            // read "13-4000" and "10-3000".
            minWidth =Math.round(usePixel ? 10 * aspectRatio : 1 * aspectRatio);
            // 限制高度的最小、最大值
            maxHeight =usePixel ? imageHeight : ScreenUtil.pxToLength(imageHeight);
            minHeight =usePixel ? 10 : 1;
        } else {
            // 限制宽度的最小、最大值
            maxWidth =usePixel ? imageWidth : ScreenUtil.pxToLength(imageWidth);
            minWidth =usePixel ? 10 : 1;
            // 限制高度的最小、最大值
            maxHeight =usePixel ? imageHeight : ScreenUtil.pxToLength(imageHeight);
            // Example in pixel mode: a 3000x4000 image has aspectRatio 0.75, so minWidth = 10 and
            // minHeight = round(10 / 0.75) = round(13.33) = 13.
            minHeight =usePixel ? Math.round(10 / aspectRatio) : Math.round(1 / aspectRatio);
        }
        // 提示最小、最大值
        c.widthHint.set(minWidth + "-" + maxWidth);
        c.heightHint.set(minHeight + "-" + maxHeight);
    }
    private void loadOrderPhoto() {
        // Order mode only: runs after the crop container's first layout, because loadPreview needs
        // cropAreaWidth and cropAreaHeight, and again from the reset button.
        b.emptyLayout.setVisibility(View.GONE);

        ThreadUtils.runInBackground(() -> {
            List<OrderItemInfo> itemInfo = orderDetail.itemInfo;
            // The order must have at least one item; get(0) throws on an empty list.
            OrderItemInfo orderInfo = itemInfo.get(0);

            if (orderDetail.isDigitalOrder()) {
                // For digital orders the ratio lock follows whether the first item's categoryType
                // equals 5; other orders keep the current lock value.
                c.isRatioLocked.set(orderInfo.categoryType == 5);
            }
            c.isSizeEditable.set(true);

            // The processed image URL becomes both the source and the current result, so every
            // later crop starts from it.
            processedUri = Uri.parse(orderInfo.orderImgJson.processed);
            sourceUri = processedUri;

            // 读取图片尺寸
            RequestBuilder<Bitmap> requestBuilder = Glide.with(getApplicationContext()).asBitmap().load(processedUri);
            // submit() without a size asks Glide for the image at its original dimensions, so the
            // bitmap's width and height are the image's real size.
            Future<Bitmap> target = requestBuilder.submit();
            try {
                // get() blocks until Glide finishes, which is why this code runs inside
                // runInBackground.
                Bitmap bitmap = target.get();
                if (bitmap != null) {
                    imageWidth = bitmap.getWidth();
                    imageHeight = bitmap.getHeight();
                    c.photoWidthText.set(imageWidth + "");
                    c.photoHeightText.set(imageHeight + "");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // On a load failure the method stops here, so limits, aspect ratio and preview
                // stay as they were.
                return;
            }

            b.cropImageView.reset();
            onOrderImageReady(); // 图片加载完成后再执行后续操作
        });
    }
    private void onOrderImageReady() {
        // Both sizes must be positive; a zero height would make this float division infinite or
        // NaN. Example: 4000x3000 gives 1.3333.
        aspectRatio = 1.0f * imageWidth / imageHeight;
        c.defaultPhotoWidth = imageWidth;
        c.defaultPhotoHeight = imageHeight;
        updateSizeLimits();
        // Level 5 maps to JPEG quality 100 in compressToSize and compressBitmap, so a newly loaded
        // image starts uncompressed.
        compressLevel = 5;
        // 标记需要重新加载预览图来适配容器宽度
        needsRefit = true;
        // Callers are on background threads; loadPreviewAsync moves the Glide load onto the UI
        // thread.
        loadPreviewAsync(processedUri);
    }
    public static void start(Context context) {
        // No "order_detail" extra is added, so the activity starts in new-photo mode.
        Intent intent = new Intent(context, AdjustPictureActivity.class);
        context.startActivity(intent);
    }
    /**
     * 恢复原始值弹窗
     */
    private void showResetDialog() {
        if (null == alertView) {
            // Any choice other than position -1 clears both inputs and hints, zeroes the maximums
            // and both adjustment models, hides the crop view and shows the empty layout. Zeroed
            // models make the next applySizeInput after a new photo register as a change.
            alertView = new AlertView(getString(R.string.adjust_photo_dialog_content_delete_picture), null, getString(R.string.no), null, new String[]{
                    getString(R.string.yes)
            }, this, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    if (position != -1) {
                        // Alpha 0.3 disables the button again: its click listener opens this
                        // dialog only when the alpha is exactly 1, which loadPreview sets after
                        // fitting a photo.
                        b.resetButton.setAlpha(0.3f);
                        c.firstInputFocused.set(false);

                        c.photoWidthText.set("");
                        c.widthHint.set("");
                        c.secondInputFocused.set(false);

                        c.photoHeightText.set("");
                        c.heightHint.set("");
                        lastCompressLevel = 5;

                        maxWidth = 0;
                        maxHeight = 0;

                        b.emptyLayout.setVisibility(View.VISIBLE);
                        b.cropImageView.setVisibility(View.GONE);

                        b.cropImageView.reset();
                        c.isRatioLocked.set(true);
                        b.compressView.setAdjustable(false).setDegree(0).refresh();
                        b.placeholderView.setVisibility(View.VISIBLE);

                        savedAdjustModel.setWidth(0);
                        savedAdjustModel.setHeight(0);
                        savedAdjustModel.setCompressLevel(0);

                        currentAdjustModel.setWidth(0);
                        currentAdjustModel.setHeight(0);
                        currentAdjustModel.setCompressLevel(0);

                    }
                }
            });
        }
        if (!alertView.a()) {
            alertView.j();
        }
    }
    /**
     * 提示权限弹窗
     */
    private void showPermissionDialog() {
        // A new dialog is built on each call. Position 0 opens this app's settings page; position
        // -1 finishes the activity.
        new AlertView(getString(R.string.permission_dialog_title), getString(R.string.permission_dialog_content_refused), getString(R.string.cancel), new String[]{
                getString(R.string.permission_dialog_button_goto_settings)
        }, null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object object, int position) {
                if (position != -1) {
                    switch (position) {
                        case 0: {
                            ApkUtils.openAppSettings(AdjustPictureActivity.this, getPackageName());
                            break;
                        }
                    }
                }else{
                    finish();
                }
            }
        }).j();
    }

    @Override
    public void k() {
        // Runs the view setup: reads the mode from the intent, sizes the placeholder and crop area
        // after the first layout, sets the title and button texts, and wires the listeners.
        ViewUtils.setupWindow(this);

        Intent intent = getIntent();
        Serializable serializableExtra = intent.getSerializableExtra("order_detail");
        if (serializableExtra!=null){
            isNewPhoto =false;
            orderDetail = (GetOrderDetailBean) serializableExtra;
        }else{
            isNewPhoto =true;
        }
        // isPayMode is true exactly when no order was passed; the crop container's layout listener
        // reads it back to decide whether to load the order photo.
        c.isPayMode.set(isNewPhoto);
        // 使用 ViewTreeObserver 避免获取尺寸为0
        b.previewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 获取预览图容器的宽高
                ViewGroup.LayoutParams params = b.placeholderView.getLayoutParams();
                // Container sizes are 0 until layout has run, so they are read in the first global
                // layout callback; removing the listener keeps later layouts from resizing the
                // placeholder again.
                params.width = b.previewContainer.getWidth();
                params.height = b.previewContainer.getHeight();
                b.placeholderView.setLayoutParams(params);

                // 移除监听器
                b.previewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // 使用 ViewTreeObserver 避免获取尺寸为0
        b.cropContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 获取裁剪图容器宽度
                cropAreaWidth = b.cropContainer.getWidth() - ScreenUtil.dpToPx(56.0F);
                cropAreaHeight = b.cropContainer.getHeight() - ScreenUtil.dpToPx(32.0F);
                // Starting the order load here, rather than directly in k(), guarantees the crop
                // area size is known before loadPreview uses it.
                if (!c.isPayMode.get()) {
                    loadOrderPhoto();
                }
                // 移除监听器
                b.cropContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        if (orderDetail==null){
            c.refreshPayButton();
            // In new-photo mode the reset button starts dimmed and stays inactive until
            // loadPreview fits a photo and sets its alpha to 1.
            b.resetButton.setAlpha(0.3f);
            b.titleText.setText(R.string.adjust_photo_title_for_photo);
        }else{
            b.resetButton.setText(R.string.reset);
            b.resetButton.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_adjust_picture_reset), null, null, null);
            c.payButtonText.set(getString(R.string.adjust_photo_save_button_label));
            b.titleText.setText(R.string.adjust_photo_title);
        }
        // 初始化按钮点击事件
        initListeners();
    }

    @Override
    public void m() {
        // A unit change recomputes the limits and hints in the new unit.
        c.usePixel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(@NonNull Observable sender, int propertyId) {
                updateSizeLimits();
            }
        });
        c.isRatioLocked.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(@NonNull Observable sender, int propertyId) {
            }
        });
        c.photoWidthText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(@NonNull Observable sender, int propertyId) {
                // Only changes made while this field has focus are handled, so text written from
                // code into an unfocused field, such as the width that onHeightChanged sets, does
                // not bounce back and rewrite the other field.
                if (b.firstInput.isFocused()) {
                    Boolean isRatioLocked = c.isRatioLocked.get();
                    String widthText = c.photoWidthText.get();

                    // When the ratio is locked the other side
                    // follows; when not, only the maximum is enforced while typing. Minimums are
                    // checked when the keyboard closes.
                    if (isRatioLocked) {
                        onWidthChanged(widthText);
                    } else {
                        if (!TextUtils.isEmpty(widthText)) {
                            int width = Integer.parseInt(widthText);
                            if (width > maxWidth) {
                                // Setting the text re-enters this callback while the field is
                                // still focused; the new value equals maxWidth, so the second pass
                                // changes nothing.
                                c.photoWidthText.set(maxWidth + "");
                                ToastUtils.show(AdjustPictureActivity.this, R.string.toast_invalid_photo_size);
                            }
                        }
                    }
                }
            }
        });
        c.photoHeightText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(@NonNull Observable sender, int propertyId) {
                // Mirrors the width callback: only acts while the height field has focus, follows
                // the ratio when locked and otherwise only caps the value at maxHeight.
                if (b.secondInput.isFocused()) {
                    boolean isRatioLocked = c.isRatioLocked.get();
                    String heightText = c.photoHeightText.get();

                    if (isRatioLocked) {
                        onHeightChanged(heightText);
                    } else {
                        if (!TextUtils.isEmpty(heightText)) {
                            int height = Integer.parseInt(heightText);
                            if (height > maxHeight) {
                                c.photoHeightText.set(maxHeight + "");
                                ToastUtils.show(AdjustPictureActivity.this, R.string.toast_invalid_photo_size);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 恢复或保存按钮
     */
    protected void initListeners() {
        // 返回按钮
        b.backButton.setOnClickListener(v -> onBackPressed());
        // 恢复或重选按钮
        b.resetButton.setOnClickListener(v -> {
            // In new-photo mode the dialog opens only when the button alpha is exactly 1, that is
            // after a photo has been fitted; in order mode the order photo is reloaded from the
            // start.
            if (isNewPhoto) {
                if (b.resetButton.getAlpha() == 1) {
                    showResetDialog();
                }
            } else if (orderDetail != null) {
                loadOrderPhoto();
            }
        });

        // 照片尺寸开关按钮
        b.selectedCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // 设置照片尺寸状态
            c.isRatioLocked.set(isChecked);

            // When the lock is turned on, a missing side is derived from aspectRatio. When both
            // sides are filled and their ratio differs, the side that is too short is enlarged and
            // the image recropped. Example with aspectRatio 1.333: 800x800 becomes round(800 *
            // 1.333) = 1067 by 800; 800x400 becomes 800 by 600.
            String currentWidthText = c.photoWidthText.get();
            String currentHeightText = c.photoHeightText.get();
            if (isChecked) {
                if (!TextUtils.isEmpty(currentWidthText) && TextUtils.isEmpty(currentHeightText)) {
                    int height = Math.round(Integer.parseInt(currentWidthText) / aspectRatio);
                    c.photoHeightText.set(height + "");
                } else if (TextUtils.isEmpty(currentWidthText) && !TextUtils.isEmpty(currentHeightText)) {
                    int width = Math.round(Integer.parseInt(currentHeightText) * aspectRatio);
                    c.photoWidthText.set(width + "");
                } else if (!TextUtils.isEmpty(currentWidthText) && !TextUtils.isEmpty(currentHeightText)) {
                    int width = Integer.parseInt(currentWidthText);
                    int height = Integer.parseInt(currentHeightText);

                    float ratio = 1.0f * width / height;

                    // Exact float comparison: only a pair whose ratio rounds to the very same
                    // float skips the recrop.
                    if (ratio == aspectRatio) {
                        return;
                    } else if (ratio > aspectRatio) {
                        height = Math.round(width / aspectRatio);
                        c.photoHeightText.set(height + "");
                    } else {
                        width = Math.round(height * aspectRatio);
                        c.photoWidthText.set(width + "");
                    }

                    // Text values may be in length units, while reloadCroppedImage takes pixels.
                    if (!c.usePixel.get()) {
                        height = ScreenUtil.lengthToPx(height);
                        width = ScreenUtil.lengthToPx(width);
                    }
                    reloadCroppedImage(sourceUri, width, height, false);
                }
            }
        });

        // 像素/厘米尺寸开关按钮
        b.unitCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // usePixel is set first, so its callback recomputes limits and hints in the new unit
            // before the converted texts are written.
            c.usePixel.set(isChecked);

            String currentWidthText = c.photoWidthText.get();
            String currentHeightText = c.photoHeightText.get();
            if (!TextUtils.isEmpty(currentWidthText)) {
                int currentWidth = Integer.parseInt(currentWidthText);
                if (isChecked) {
                    // When switching to pixels the converted width is capped at imageWidth,
                    // because a length converts to a pixel count that can exceed the image; the
                    // height below is capped the same way.
                    currentWidth = ScreenUtil.lengthToPx(currentWidth);
                    currentWidth = currentWidth > imageWidth ? imageWidth : currentWidth;
                    c.photoWidthText.set(currentWidth + "");
                } else {
                    c.photoWidthText.set(ScreenUtil.pxToLength(currentWidth) + "");
                }
            }
            if (!TextUtils.isEmpty(currentHeightText)) {
                int currentHeight = Integer.parseInt(currentHeightText);
                if (isChecked) {
                    currentHeight = ScreenUtil.lengthToPx(currentHeight);
                    currentHeight = currentHeight > imageHeight ? imageHeight : currentHeight;
                    c.photoHeightText.set(currentHeight + "");
                } else {
                    c.photoHeightText.set(ScreenUtil.pxToLength(currentHeight) + "");
                }
            }
        });

        // 聚焦事件
        b.firstInput.setOnFocusChangeListener((v, hasFocus) -> {
            // Focus on one input sets its flag on c and clears the other's, so at most one flag is
            // true after either listener runs.
            c.firstInputFocused.set(hasFocus);
            c.secondInputFocused.set(!hasFocus);
        });
        b.secondInput.setOnFocusChangeListener((v, hasFocus) -> {
            c.secondInputFocused.set(hasFocus);
            c.firstInputFocused.set(!hasFocus);
        });

        // 压缩值
        b.compressView.setOnDegreeListener(degree -> {
            // 设置压缩等级
            compressLevel = degree;
            // compressLevel must be updated before applySizeInput, which copies it into
            // currentAdjustModel; the new level alone is enough to trigger a recrop and
            // recompression.
            applySizeInput();
            lastCompressLevel = compressLevel;

        });

        // 设置裁剪图监听器
        b.cropImageView.setOnUpListener(() -> {
            // 捕获裁剪后的图片
            cropAndSave();
        });
        // Size inputs are fully range-checked and applied only when the soft keyboard closes, not
        // on each keystroke.
        setupKeyboardListener(b.rootLayout);
    }
    /**
     * Compresses the current crop to a file, then reloads that file scaled to the saved requested
     * size and compresses it again, so the saved photo
     * matches the typed size rather than the on-screen crop size.
     */
    public Pair<String, File> cropAndSave() {
        // savedAdjustModel holds the pixel size passed to the last reloadCroppedImage call.
        // centerCrop scales to cover the target and cuts the overflow, so the result is exactly
        // that size. Example: a 1000x1000 crop with a saved 600x800 is scaled by max(0.6, 0.8) =
        // 0.8 to 800x800, then cut to 600x800.
        showLoadingDialog();
        Pair<String, File> pair = compressBitmap(b.cropImageView.getCropBitmap());
        int height = savedAdjustModel.getHeight();
        int width = savedAdjustModel.getWidth();
        RequestBuilder<Bitmap> requestBuilder = Glide.with(getApplicationContext()).asBitmap().load(Uri.fromFile(pair.second));
        requestBuilder.apply(new RequestOptions().override(width, height).centerCrop())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        cropResult = compressBitmap(resource);
                        c.processedPhotoPath.set(cropResult.second.getAbsolutePath());
                        b.compressView.setFileSize(cropResult.first).refresh();
                        hideLoadingDialog(true);
                    }
                    @Override
                    public void onLoadFailed(@Nullable Drawable placeholder) {
                        super.onLoadFailed(placeholder);
                    }
                });
        return cropResult;
    }
    public void showLoadingDialog(){
        // Built on first use and shown only when hidden, so chained steps that each call this show
        // a single dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setMessage(getString(R.string.loading_dialog_content_processing));
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void h() {
    }

    /**
     * Locked-ratio handling for height edits: a value over maxHeight is reset to the maximum with
     * a toast; otherwise width = round(height * aspectRatio), capped at maxWidth. Example with
     * ratio 1.333: height 600 gives width 800. Empty height clears the width; minimums are left to
     * checkHeightRange.
     */
    private void onHeightChanged(String heightText) {
        if (!TextUtils.isEmpty(heightText)) {
            int height = Integer.parseInt(heightText);
            if (height > maxHeight) {
                c.photoHeightText.set(maxHeight + "");
                ToastUtils.show(this, R.string.toast_invalid_photo_size);
                return;
            }
            int width = Math.round(height * aspectRatio);
            width = width > maxWidth ? maxWidth : width;
            c.photoWidthText.set(width + "");
        } else {
            c.photoWidthText.set("");
        }
    }

    /**
     * Width counterpart: height = round(width / aspectRatio), capped at maxHeight. Example with
     * ratio 1.333: width 800 gives height 600. Empty width clears the height.
     */
    private void onWidthChanged(String widthText) {
        if (!TextUtils.isEmpty(widthText)) {
            int width = Integer.parseInt(widthText);
            if (width > maxWidth) {
                c.photoWidthText.set(maxWidth + "");
                ToastUtils.show(this, R.string.toast_invalid_photo_size);
                return;
            }
            int height = Math.round(width / aspectRatio);
            height = height > maxHeight ? maxHeight : height;
            c.photoHeightText.set(height + "");
        } else {
            c.photoHeightText.set("");
        }
    }
    private void setupKeyboardListener(View rootView) {
        // On keyboard close, both fields empty restores the full image size; one empty field has
        // the other range-checked and the empty one filled with its maximum; both filled are each
        // range-checked. applySizeInput then runs on the corrected text.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(rootView);
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeight) {
            }

            @Override
            public void onSoftKeyboardClosed() {
                // Returns without changes once the activity is finishing.
                if (c.photoWidthText == null
                        || c.photoHeightText == null || isFinishing()) {
                    return;
                }
                String widthText = c.photoWidthText.get();
                String heightText = c.photoHeightText.get();

                if (TextUtils.isEmpty(widthText) && TextUtils.isEmpty(heightText)) {
                    c.photoWidthText.set(imageWidth + "");
                    c.photoHeightText.set(imageHeight + "");
                }
                // 处理输入框为空
                else if (!TextUtils.isEmpty(widthText) && TextUtils.isEmpty(heightText)) {
                    checkWidthRange(widthText);
                    // The missing side is filled with maxHeight itself, not a value derived from
                    // the width.
                    c.photoHeightText.set(maxHeight + "");
                } else if (TextUtils.isEmpty(widthText) && !TextUtils.isEmpty(heightText)) {
                    checkHeightRange(heightText);
                    c.photoWidthText.set(maxWidth + "");
                } else {
                    // 检查输入的宽和高是否在最小至最大值范围内
                    checkWidthRange(widthText);
                    checkHeightRange(heightText);
                }

                applySizeInput();
            }
        });
    }
    private void checkHeightRange(String heightText) {
        // Clamps the height into [minHeight, maxHeight] with a toast on a clamp; the text must be
        // a non-empty integer. checkWidthRange below does the same for width.
        int height = Integer.parseInt(heightText);
        if (height > maxHeight) {
            c.photoHeightText.set(maxHeight + "");
            ToastUtils.show(this, R.string.toast_invalid_photo_size);
        } else if (height < minHeight) {
            c.photoHeightText.set(minHeight + "");
            ToastUtils.show(this, R.string.toast_invalid_photo_size);
        }
    }

    private void checkWidthRange(String widthText) {
        int width = Integer.parseInt(widthText);
        if (width > maxWidth) {
            c.photoWidthText.set(maxWidth + "");
            ToastUtils.show(this, R.string.toast_invalid_photo_size);
        } else if (width < minWidth) {
            c.photoWidthText.set(minWidth + "");
            ToastUtils.show(this, R.string.toast_invalid_photo_size);
        }
    }
    /**
     * Compresses the original photo to the given size. A quality from the compress level becomes
     * part of the cache key with the source path: 800x600 at level 4 ends in "800_600_90". A repeated key returns the
     * same file, and its size is read again.
     */
    private Pair<String, File> compressToSize(int width, int height) {
        // Compresses from the file at c.originalPhotoPath, not from a bitmap, with width and
        // height given to Compressor as maximum bounds. The cache map lives only as long as this
        // activity.
        String cachePath = FileUtils.getCachePath() + "/compress/";
        File file = new File(cachePath);
        // Quality mapping: level 5 gives 100, 4 gives 90, 3 gives 80, 2 gives 70, and every other
        // level gives 60; compressBitmap uses the same table.
        int quality = 60;
        if (compressLevel == 5) {
            quality = 100;
        } else if (compressLevel == 4) {
            quality = 90;
        } else if (compressLevel == 3) {
            quality = 80;
        } else if (compressLevel == 2) {
            quality = 70;
        }
        // The source path is part of the key, so a different photo never hits entries cached for
        // an earlier one.
        String cacheKey = c.originalPhotoPath.get() + "_" + width + "_" + height + "_" + quality;

        // 检查缓存中是否存在
        if (compressCache.containsKey(cacheKey)) {
            file = compressCache.get(cacheKey);
            String size = FileUtils.formatFileSize(FileUtils.getFileSize(file));
            return new Pair<>(size, file);
        }

        try {
            if (compressor == null) {
                compressor = new Compressor(AdjustPictureActivity.this);
            }
            compressor.setMaxWidth(width);
            compressor.setMaxHeight(height);
            compressor.setQuality(quality);
            compressor.setCompressFormat(Bitmap.CompressFormat.JPEG);
            compressor.setDestinationDirectoryPath(cachePath);

            // The millisecond timestamp prefix gives each output file its own name in the shared
            // compress directory.
            file = compressor.compressToFile(new File(c.originalPhotoPath.get()), new Date().getTime() + "temp_compress.jpg");

            String size = FileUtils.formatFileSize(FileUtils.getFileSize(file));

            compressCache.put(cacheKey, file); // 缓存压缩结果

            return new Pair<>(size, file);
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the size text is empty and the file is the directory; reloadCroppedImage
            // treats empty size text as a failure and only hides the dialog.
            return new Pair<>("", file);
        }
    }
    public Pair<Integer, Integer> fitSizeToRatio(int width, int height) {
        // With the ratio unlocked, the shorter side is enlarged until the pair matches the image
        // ratio, so Glide loads the whole image and the crop shadow marks the requested part.
        // Example with aspectRatio 1.333: 800x800 becomes 1067x800 and 800x400 becomes 800x600.
        // With the lock on, the input is returned unchanged.
        Boolean isRatioLocked = c.isRatioLocked.get();
        if (!isRatioLocked) {
            float ratio = 1.0f * width / height;
            if (ratio > aspectRatio) {
                height = Math.round(width / aspectRatio);
            } else if (ratio < aspectRatio) {
                width = Math.round(height * aspectRatio);
            }
        }
        return new Pair<>(width, height);
    }
    /**
     * 加载预览图
     * @param uri 原始图片的 Uri
     */
    private void loadPreview(Uri uri) {
        // Must run on the UI thread. The crop view size comes from imageWidth and imageHeight:
        // wider images fill cropAreaWidth, others fill cropAreaHeight. Example: 4000x3000 with
        // cropAreaWidth 1000 gives a 1000x750 view.
        b.cropImageView.setVisibility(View.VISIBLE);
        RequestBuilder<Bitmap> requestBuilder = Glide.with(getApplicationContext()).asBitmap().load(uri);
        requestBuilder.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
             // 更新 UI
                ViewGroup.LayoutParams params = b.cropImageView.getLayoutParams();
                float scale;
                if (imageWidth > imageHeight) {

                    scale = Math.min(1.0f * cropAreaWidth / imageWidth, 1.0f * imageWidth / cropAreaWidth);
                    params.width = cropAreaWidth;
                    params.height = (int) (1.0f * imageHeight / imageWidth * cropAreaWidth);
                } else {
                    scale = Math.min(1.0f * cropAreaHeight / imageHeight, 1.0f * imageHeight / cropAreaHeight);
                    params.width = (int) (1.0f * imageWidth / imageHeight * cropAreaHeight);
                    params.height = cropAreaHeight;
                }
                // 指定图片宽高并显示
                Bitmap newBitmap = ImageUtils.scaleBitmap(resource, params.width, params.height);
                // Only the first display after a new image records displayWidth and displayHeight,
                // which updateCropShadow uses to size its shadow.
                if (needsRefit) {
                    b.resetButton.setAlpha(1);
                    // 记录展示图片宽高
                    int width = params.width;
                    int height = params.height;
                    b.cropImageView.setLayoutParams(params);
                    displayWidth = width;
                    displayHeight = height;
                    b.emptyLayout.setVisibility(View.GONE);
                    b.placeholderView.setVisibility(View.GONE);
                    if (c != null && c.firstInputFocused != null) {
                        c.firstInputFocused.set(true);
                    }
                    b.compressView.setAdjustable(true).setDegree(compressLevel - 1);
                    // needsRefit is true here, so reloadPreview is true and reloadCroppedImage
                    // does not schedule another preview load; the flag is cleared right after, so
                    // the preview reloaded from the crop result only swaps the bitmap.
                    reloadCroppedImage(uri, imageWidth, imageHeight, needsRefit);
                    needsRefit = false;
                } else if (needsRecrop) {
                    // Set by applySizeInput when the inputs were emptied: crops again at the full
                    // image size.
                    reloadCroppedImage(uri, imageWidth, imageHeight, true);
                    needsRecrop = false;
                }
                // Runs on every branch, so the scaled bitmap replaces the shown image each time a
                // preview loads.
                b.cropImageView.setDefineImageBitmap(newBitmap);
            }

        });
    }
    /*
     * 处理选中的图片
     */
    private void handlePickedPhoto(final Intent intent) {
        // Runs in the background because Glide's future get() blocks and files are written. A file
        // over 10485760 bytes is rejected before it is decoded. Images with a side above 4000 px
        // are downscaled so the longer side is 4000 and saved as a new JPEG; that file becomes the
        // source for every later step. Example: 6000x4000 gives 4000x2666, and 3000x6000 gives
        // 2000x4000.
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                ArrayList<Photo> resultPhotos = intent.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (null != resultPhotos && !resultPhotos.isEmpty()) {
                    String path = resultPhotos.get(0).path;
                    int[] size = ImageUtils.getImageSize(path);
                    pickedFile = new File(path);
                    if (pickedFile.length()> 10485760L){
                        hideLoadingDialog(false);
                        ToastUtils.show(AdjustPictureActivity.this,R.string.adjust_photo_max_size_tip);
                        return;
                    }
                    processedUri = Uri.fromFile(pickedFile);
                    sourceUri = processedUri;
                    if (size[0] > 0 && size[1] > 0) {
                        imageWidth = size[0];
                        imageHeight = size[1];
                        // The ratio comes from the original size and derives the capped size; the
                        // int cast truncates, as 4000 / 1.5 = 2666.67 becomes 2666.
                        aspectRatio = 1.0f * imageWidth / imageHeight;

                        if (imageHeight > 4000 || imageWidth > 4000) {
                            if (aspectRatio > 1) {
                                imageWidth = 4000;
                                imageHeight = (int) (4000 / aspectRatio);
                                Future<Bitmap> target = Glide.with(getApplicationContext()).asBitmap().load(sourceUri).submit(imageWidth, imageHeight);
                                try {
                                    Bitmap bitmap = target.get();
                                    String path1 = FileUtils.getCachePath() + "/compress/" + new Date().getTime() + "temp_compress.jpg";
                                    ImageUtils.saveBitmap(bitmap, path1, 100);
                                    pickedFile = new File(path1);
                                    processedUri = Uri.fromFile(pickedFile);
                                    sourceUri = processedUri;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                imageWidth = (int) (4000 * aspectRatio);
                                imageHeight = 4000;
                                Future<Bitmap> target = Glide.with(getApplicationContext()).asBitmap().load(sourceUri).submit(imageWidth, imageHeight);
                                try {
                                    Bitmap bitmap = target.get();
                                    String path1 = FileUtils.getCachePath() + "/compress/" + new Date().getTime() + "temp_compress.jpg";
                                    ImageUtils.saveBitmap(bitmap, path1, 100);
                                    pickedFile = new File(path1);
                                    processedUri = Uri.fromFile(pickedFile);
                                    sourceUri = processedUri;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // compressToSize reads this path, so new-photo crops are encoded from the
                        // picked file or its 4000 px copy.
                        c.originalPhotoPath.set(pickedFile.getAbsolutePath());
                        // Recomputes aspectRatio from the capped size, then sets limits and
                        // schedules the first preview with needsRefit.
                        onOrderImageReady();
                        c.photoWidthText.set(imageWidth + "");
                        c.photoHeightText.set(imageHeight + "");
                    } else {
                        // An unreadable size is reported on the UI thread and the photo is not
                        // used.
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                e.b();
                                ToastUtils.show(AdjustPictureActivity.this, R.string.adjust_photo_reselect_tip);
                            }
                        });
                    }
                }
            }
        });

    }

    private void loadPreviewAsync(Uri uri) {
        // Callers run on background threads or in callbacks; Glide's into() and the view changes
        // in loadPreview need the main thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadPreview(uri);
            }
        });
    }
    /**
     * 裁剪图片
     */
    public void reloadCroppedImage(Uri uri, int width, int height, boolean reloadPreview) {
        // width and height are the requested size in pixels. The image is loaded at the
        // ratio-fitted size, the crop shadow is updated, and the loaded bitmap is compressed in
        // the background: new photos are re-encoded from the original file through the cache,
        // order photos from the bitmap. With the ratio locked the file size is shown; otherwise
        // cropAndSave cuts the exact requested size.
        showLoadingDialog();

        // 先按比例确定加载尺寸
        Pair<Integer, Integer> scaledSize = fitSizeToRatio(width, height);
        long l = new Date().getTime();
        RequestBuilder<Bitmap> requestBuilder = Glide.with(getApplicationContext()).asBitmap().load(uri);
        requestBuilder.apply(new RequestOptions().override(scaledSize.first, scaledSize.second))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (c != null) {
                            // 更新裁剪框阴影
                            updateCropShadow(width, height, resource.getWidth(), resource.getHeight());

                            long time1 = new Date().getTime();
                            Log.e(TAG, "持续时间111：："+(time1-l));
                            ThreadUtils.runInBackground(() -> {
                                Pair<String, File> pair;
                                if (isNewPhoto) {
                                    pair = compressToSize(resource.getWidth(), resource.getHeight());
                                } else {
                                    pair = compressBitmap(resource);
                                }
                                if (c != null) {
                                    // An empty size string means compression failed; in that case
                                    // only the loading dialog is hidden.
                                    if (!TextUtils.isEmpty(pair.first)) {
                                        runOnUiThread(() -> {
                                            if (c.isRatioLocked.get()) {
                                                b.compressView.setFileSize(pair.first).refresh();
                                                hideLoadingDialog(true);
                                            }else{
                                                cropAndSave();
                                            }
                                        });

                                        // These fields are written on the background thread after
                                        // the UI update is queued.
                                        croppedFile = pair.second;
                                        c.processedPhotoPath.set(croppedFile.getAbsolutePath());
                                        processedUri = Uri.fromFile(pair.second);

                                        // 更新预览图
                                        if (!reloadPreview) {
                                            loadPreviewAsync(processedUri);
                                        }
                                    } else {
                                        runOnUiThread(() -> hideLoadingDialog(false));
                                    }
                                }
                            });
                            // 记录照片调整参数
                            savedAdjustModel.setWidth(width);
                            savedAdjustModel.setHeight(height);
                            savedAdjustModel.setCompressLevel(compressLevel);
                            long time2 = new Date().getTime();
                            Log.e(TAG, "持续时间222：："+(time2-l));
                        }
                    }
                    @Override
                    public void onLoadFailed(@Nullable Drawable placeholder) {
                        super.onLoadFailed(placeholder);
                        // A failed load hides the dialog immediately and leaves savedAdjustModel
                        // unchanged.
                        hideLoadingDialog(false);
                    }
                });
    }

    /**
     * 更新裁剪框背景
     *
     * @param croppedWidth  裁剪宽度
     * @param croppedHeight 裁剪高度
     * @param realWidth     实际宽度
     * @param realHeight    实际高度
     */
    public Pair<Integer, Integer> updateCropShadow(int croppedWidth, int croppedHeight, int realWidth, int realHeight) {
            // With the ratio locked no shadow is drawn. Otherwise a request wider than the image
            // ratio shades top and bottom, a narrower one left and right, each by half the
            // uncovered part of the display. Example: display 1000x750, request 800x400 loaded as
            // 800x600: the shadow is round((750 - 750 * 400 / 600) / 2) = 125.
            Boolean isRatioLocked = c.isRatioLocked.get();
            if (isRatioLocked) {
                b.cropImageView.setPaintShadow(false);
                b.cropImageView.setshadowSize(0);
            }else {
                b.cropImageView.setPaintShadow(true);
                if (1.0f * croppedWidth / croppedHeight > aspectRatio) {
                    b.cropImageView.setHeightShadow(true);
                    b.cropImageView.setshadowSize(Math.round((displayHeight - displayHeight * 1.0f * croppedHeight / realHeight) * 1.0f / 2));
                } else if (1.0f * croppedWidth / croppedHeight < aspectRatio) {
                    b.cropImageView.setHeightShadow(false);
                    b.cropImageView.setshadowSize(Math.round((displayWidth - displayWidth * 1.0f * croppedWidth / realWidth) * 1.0f / 2));
                } else {
                    b.cropImageView.setPaintShadow(false);
                    b.cropImageView.setshadowSize(0);
                }
            }
        b.cropImageView.invalidate();
        // Returns the requested size unchanged.
        return new Pair<>(croppedWidth, croppedHeight);
    }

    /**
     * 压缩图片
     * @param bitmap 要压缩的图片
     * @return 文件大小与压缩后的文件
     */
    private Pair<String, File> compressBitmap(Bitmap bitmap) {
        // Encodes the bitmap as a JPEG under a timestamped name in the compress directory; a
        // non-null result from saveBitmap counts as success. On failure the size text is empty,
        // which callers read as failure.
        String filePath = FileUtils.getCachePath() + "/compress/" + new Date().getTime() + "temp_compress.jpg";
        File file = new File(filePath);
        int quality = 60;
        if (compressLevel == 5) {
            quality = 100;
        } else if (compressLevel == 4) {
            quality = 90;
        } else if (compressLevel == 3) {
            quality = 80;
        } else if (compressLevel == 2) {
            quality = 70;
        }
        if (ImageUtils.saveBitmap(bitmap, filePath, quality) != null){
            String size = FileUtils.formatFileSize(FileUtils.getFileSize(file));
            Log.e(TAG, Thread.currentThread().getName()+"==="+quality+"==="+size);
            return new Pair<>(size, file);
        }
        return new Pair<>("", file);
    }
    public void hideLoadingDialog(boolean delay) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // A delayed call dismisses after 1000 ms, if the dialog is still showing and the
            // activity is not finishing. Only one delayed dismissal is pending at a time; a second
            // delayed call within that second, or any call with delay false, dismisses at once.
            if (delay&&dismissPending) {
                dismissPending = false; // 防止重复调用
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog.isShowing()&& !isFinishing()) {
                            loadingDialog.dismiss();
                        } else {
                            handler.removeCallbacks(this); // 移除任务
                        }
                        dismissPending = true; // 重置标志
                    }
                }, 1000);
            } else {
                loadingDialog.dismiss();
            }
        }
    }
    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Layout resource inflated by the base class for this screen.
        return R.layout.activity_adjust_picture;
    }

    @Override
    public int j() {
        return 2;
    }
}
