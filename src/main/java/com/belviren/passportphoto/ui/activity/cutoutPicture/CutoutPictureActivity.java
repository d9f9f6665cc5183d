/*
 * Drives a screen that turns a picked portrait into a movable sticker over a chosen background and
 * renders the result to an image file. A photo picked with request 100 is size-checked and passed
 * to viewModel.uploadPortrait, and whenever processedUrl becomes non-empty, Glide loads it into
 * stickerView as a DrawableSticker. Ratio buttons set viewModel.ratio, whose callback runs
 * updateCropLayout to size stickerView, addImage and zoomImageView from the sticker size captured
 * at first layout. Background taps either load a preset URL into addImage or open the picker with
 * request 101 for a custom image in zoomImageView, and a cancelled or failed custom pick falls
 * back to previousBackground. The steps share state through the view model's observable fields,
 * and cropWidth and cropHeight must be set before loadPhoto sizes its request.
 */
package com.belviren.passportphoto.ui.activity.cutoutPicture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.Observable.OnPropertyChangedCallback;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.BaseApplication;
import com.belviren.passportphoto.base.MVVMBaseActivity;
import com.belviren.passportphoto.bean.bean.SysConfigBackground;
import com.belviren.passportphoto.databinding.ActivityCutoutPhotoBinding;
import com.belviren.passportphoto.ui.activity.main.MainActivity;
import com.belviren.passportphoto.ui.dialog.CutoutPhotoTipDialog;
import com.belviren.passportphoto.ui.dialog.LoadingDialog;
import com.belviren.passportphoto.ui.view.ProportionView;
import com.belviren.passportphoto.utils.ApkUtils;
import com.belviren.passportphoto.utils.FileUtils;
import com.belviren.passportphoto.utils.ImageUtils;
import com.belviren.passportphoto.utils.ScreenUtil;
import com.belviren.passportphoto.utils.ToastUtils;
import com.belviren.passportphoto.utils.ViewUtils;
import com.shashi.mysticker.DrawableSticker;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * The activity holds the views, dialogs and handler, while the data moving between picker results,
 * Glide callbacks and the crop layout is kept in the view model's observable fields.
 */
public class CutoutPictureActivity extends MVVMBaseActivity<ActivityCutoutPhotoBinding, CutoutPictureViewModel> {

    public final String TAG = CutoutPictureActivity.class.getSimpleName();
    /**
     * Set to true in initView and cleared after the first successful sticker load, so the price
     * banner is shown at most once per activity instance.
     */
    boolean isFirstLoad;
    private CutoutPhotoTipDialog tipDialog;
    private AlertView resetDialog;
    /**
     * Created on the thread that builds the activity, so the delayed runnables for the price
     * banner and for dismissLoading run on that thread's looper.
     */
    public  Handler handler = new Handler();
    private File photoFile;
    /**
     * Replaced on every showLoading call, so it always refers to the most recently created dialog.
     */
    public LoadingDialog loadingDialog = null;

    public static void start(Context context) {
        Intent intent = new Intent(context, CutoutPictureActivity.class);
        context.startActivity(intent);
    }

    /**
     * Both picker results come back here: 100 is the portrait and 101 the custom background,
     * matching the codes passed to viewModel.choosePhoto. On success only the first photo in the
     * "keyOfEasyPhotosResult" list is used.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (null == resultPhotos || resultPhotos.isEmpty()) {
                return;
            }
            String path = resultPhotos.get(0).path;
            if (requestCode == 100) {
                showLoading();
                photoFile = new File(path);
                // 10485760 bytes is 10 × 1024 × 1024, so a file larger than 10 MiB is rejected
                // before upload, while a file of exactly that size passes. The loading dialog
                // opened just above is closed before the toast.
                if (photoFile.length() > 10485760L) {
                    dismissLoading(false);
                    ToastUtils.show(this, getString(R.string.cutout_photo_max_size_tip));
                    return;
                }
                // The loading dialog stays open here and is closed by loadStickerImage once a
                // non-empty processedUrl loads.
                viewModel.uploadPortrait(path);
            } else if (requestCode == 101) {
                // uploadPath is stored before loading so updateCropLayout can reload the same
                // image at a new size when the ratio changes later. uploadBackground was set to
                // true by the backgroundTapTime callback, so loadPhoto targets zoomImageView.
                viewModel.uploadPath.set(path);
                loadPhoto(path);
            }
        } else if (requestCode == 101) {
            SysConfigBackground sysConfigBackground = this.viewModel.previousBackground.get();
            for (BackgroundItemViewModel backgroundItem : this.viewModel.backgroundItems) {
                String name = sysConfigBackground.name;
                String selectedName = backgroundItem.nameField.get();
                backgroundItem.selectedField.set(name.equals(selectedName));
            }
            this.viewModel.currentBackground.set(sysConfigBackground);
            if (!"Custom".equalsIgnoreCase(sysConfigBackground.name)) {
                viewModel.uploadBackground.set(false);
                binding.zoomImageView.setVisibility(View.GONE);
                binding.addImage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        FileUtils.clearCompressCache();
        // The tip and loading dialogs are closed before super.onDestroy so their windows are not
        // left attached to a destroyed activity.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result array gets the same dialog as a denial. With code 321 or 322, one or two
        // results are checked and any denial shows it. Other request codes with results are
        // ignored.
        if (grantResults != null && grantResults.length >= 1) {
            if (requestCode == 321 || requestCode == 322) {
                if (grantResults.length == 1 &&
                        grantResults[0] != PackageManager.PERMISSION_GRANTED) {   // 权限被拒绝
                    showPermissionDialog();
                } else if (grantResults.length == 2 &&
                        (grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED)) {
                    showPermissionDialog();
                } else {
                    // Once granted, the permission code chooses the picker request to retry: 322
                    // goes with 101 for the custom background, as in the backgroundTapTime
                    // callback, and 321 goes with 100 for the portrait.
                    if (viewModel != null) {
                        if (requestCode == 322) {
                            viewModel.choosePhoto(101, requestCode);
                        } else {
                            viewModel.choosePhoto(100, requestCode);
                        }

                    }
                }
            }
        } else {
            showPermissionDialog();
        }
    }

    // data binding variable id of the view model
    @Override
    public int getBindingVariable() {
        return 2;
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_cutout_photo;
    }

    @Override
    public void initData() {
        super.initData();
        this.viewModel.loadBackgrounds();
    }

    /**
     * The tip dialog is shown before any load starts, and showLoading stays hidden while it is
     * open.
     */
    @Override
    public void initView() {
        ViewUtils.setupWindow(this);
        ImmersionBar opt = ImmersionBar.with(this);
        opt.transparentStatusBar();
        opt.statusBarDarkFont(true);
        opt.transparentNavigationBar();
        opt.navigationBarColor(R.color.white);
        opt.navigationBarDarkIcon(true, 0.2f);
        opt.init();
        this.isFirstLoad = true;
        setClickListeners();
        showTipDialog();
        // The checkbox mirrors its checked state into viewModel.loading, and selectProportion sets
        // that field back to false after each ratio choice.
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                viewModel.loading.set(isChecked));
        setProportionListeners();
        // A one-shot layout listener records the sticker view's measured size, which
        // updateCropLayout needs, and then applies the current background. It removes itself
        // because updateCropLayout later resizes stickerView, and a second layout pass would
        // otherwise overwrite stickerWidth and stickerHeight with the crop size, shrinking the
        // next crop.
        binding.stickerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = binding.stickerView.getWidth();
                int height = binding.stickerView.getHeight();
                viewModel.stickerWidth.set( width);
                viewModel.stickerHeight.set( height);
                applyBackground(viewModel.currentBackground.get());
                binding.stickerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Closing the sticker undoes what loadStickerImage set: setting processedUrl to an empty
        // string fires its callback, which dims the reset button unless an uploaded path exists.
        // Clearing drawable also stops the reset dialog from re-adding the removed image.
        binding.stickerView.setOnClickCloseListener(() -> {
            viewModel.processedUrl.set("");
            viewModel.drawable.set(null);
            viewModel.visible.set(true);
            viewModel.cutoutVisible.set(true);
        });
        viewModel.loadPrice();
    }

    @Override
    public void initViewObservable() {
        this.viewModel.loading.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                boolean isLoading = CutoutPictureActivity.this.viewModel.loading.get();
            }
        });
        // selectProportion sets ratio, and each change recomputes the crop box and view sizes.
        this.viewModel.ratio.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                CutoutPictureActivity.this.updateCropLayout();
            }
        });
        // A non-empty URL is loaded as a new sticker. An empty one sets the subtitle alpha to 0.3
        // when no upload path exists or 1.0 when one does, and since the subtitle click only acts
        // at alpha 1, this alpha works as its enabled flag.
        this.viewModel.processedUrl.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String str = CutoutPictureActivity.this.viewModel.processedUrl.get();
                if (!TextUtils.isEmpty(str)) {
                    CutoutPictureActivity.this.loadStickerImage(str, true);
                } else {
                    String path = CutoutPictureActivity.this.viewModel.uploadPath.get();
                    CutoutPictureActivity.this.binding.subtitleView.setAlpha(TextUtils.isEmpty(path) ? 0.3f : 1.0f);
                }
            }
        });
        // backgroundTapTime is only used as a trigger, and the callback reads the chosen item from
        // currentBackground. A "Custom" item with no URL switches to zoomImageView and opens the
        // picker, with the result handled in onActivityResult. Any other item is highlighted by
        // name, the uploaded path is cleared, zoomImageView is reset to the transparent resource,
        // and the item's URL is loaded into addImage.
        this.viewModel.backgroundTapTime.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                SysConfigBackground bean = (SysConfigBackground) CutoutPictureActivity.this.viewModel.currentBackground.get();
                if (TextUtils.isEmpty(bean.url) && "Custom".equals(bean.name)) {
                    CutoutPictureActivity.this.viewModel.uploadBackground.set(true);
                    CutoutPictureActivity.this.binding.zoomImageView.setVisibility(View.VISIBLE);
                    CutoutPictureActivity.this.binding.addImage.setVisibility(View.GONE);
                    CutoutPictureActivity.this.viewModel.choosePhoto(101, 322);
                    return;
                }
                for (BackgroundItemViewModel backgroundItem : CutoutPictureActivity.this.viewModel.backgroundItems) {
                    String name = bean.name;
                    String selectedName = backgroundItem.nameField.get();
                    backgroundItem.selectedField.set(name.equals(selectedName));
                }
                CutoutPictureActivity.this.viewModel.uploadPath.set("");
                CutoutPictureActivity.this.viewModel.uploadBackground.set(false);
                CutoutPictureActivity.this.binding.zoomImageView.setVisibility(View.GONE);
                CutoutPictureActivity.this.binding.zoomImageView.setImageResource(R.drawable.icon_transparent);
                CutoutPictureActivity.this.binding.addImage.setVisibility(View.VISIBLE);
                CutoutPictureActivity.this.applyBackgroundUrl(bean.url, bean.isTransparent);
            }
        });
        // submitEnabled works as a pulse. When it turns false, the preview is restored after
        // saveCutoutImage: a transparent background URL is reloaded, the checkerboard background
        // comes back and the border that saveCutoutImage turned off is shown again. Setting it
        // back to true fires this callback once more with true, and since observable fields notify
        // only on a change, there is no loop.
        this.viewModel.submitEnabled.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                boolean submitEnabled = CutoutPictureActivity.this.viewModel.submitEnabled.get();
                if (!submitEnabled) {
                    SysConfigBackground bean = (SysConfigBackground) CutoutPictureActivity.this.viewModel.currentBackground.get();
                    if (bean.isTransparent) {
                        CutoutPictureActivity.this.loadPhoto(bean.url);
                    }
                    CutoutPictureActivity.this.binding.stickerView.setBackgroundResource(R.drawable.icon_transparent);
                    CutoutPictureActivity.this.binding.stickerView.setShowBorder(true);
                }
                CutoutPictureActivity.this.viewModel.submitEnabled.set(true);
            }
        });
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity to the front and closes activities
     * above it, and finish also removes this screen.
     */
    @Override
    protected void backToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    /**
     * Glide is bound to the application context, so the result can arrive after the activity has
     * closed, and the null viewModel check covers that case. Each success adds another sticker
     * without removing earlier ones, and it stores the drawable so the reset dialog can restore
     * it.
     */
    private void loadStickerImage(String path, boolean isProcessed) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_cutout_define_bg)
                .error(R.drawable.icon_cutout_define_bg);
        Glide.with(BaseApplication.appContext)
                .load(path)
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (viewModel == null) return;
                        binding.stickerView.addSticker(new DrawableSticker(resource));
                        viewModel.drawable.set(resource);
                        binding.subtitleView.setAlpha(1);
                        viewModel.cutoutVisible.set(false);
                        viewModel.visible.set(false);
                        // The price banner is shown for 2000 ms after the first successful sticker
                        // only.
                        if (isFirstLoad) {
                            viewModel.showPrice.set(true);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (viewModel != null && viewModel.showPrice != null) {
                                        viewModel.showPrice.set(false);
                                    } else {
                                        handler.removeCallbacks(this);
                                    }
                                }
                            }, 2000);
                            isFirstLoad = false;
                        }
                        // For processed results the loading dialog opened in onActivityResult is
                        // closed at once rather than after the 1 s delay.
                        if (isProcessed) {
                            dismissLoading(false);
                        }
                    }
                });
    }

    private void applyBackgroundUrl(String path, boolean isTransparent) {
        // The crop is resized before loading because loadPhoto sizes its request from cropWidth
        // and cropHeight.
        updateCropLayout();
        loadPhoto(path);
    }

    /**
     * The subtitle works as a reset button, and it only opens the dialog when its alpha is exactly
     * 1.
     */
    private void setClickListeners() {
        binding.deleteImage.setOnClickListener(v -> onBackPressed());
        binding.subtitleView.setOnClickListener(v -> {
            if (binding.subtitleView.getAlpha() == 1) {
                showResetDialog();
            }
        });
    }

    /**
     * Each proportion view reports its own ratio string, such as "3:4", and every one routes to
     * selectProportion with itself as the selected view.
     */
    private void setProportionListeners() {
        binding.proportionViewOne.setOnCheckedChangeListener((ratio, isChecked) ->
                selectProportion(ratio, binding.proportionViewOne));
        binding.proportionViewTwo.setOnCheckedChangeListener((ratio, isChecked) ->
                selectProportion(ratio, binding.proportionViewTwo));
        binding.proportionViewThree.setOnCheckedChangeListener((ratio, isChecked) ->
                selectProportion(ratio, binding.proportionViewThree));
        binding.proportionViewFour.setOnCheckedChangeListener((ratio, isChecked) ->
                selectProportion(ratio, binding.proportionViewFour));
        binding.proportionViewFive.setOnCheckedChangeListener((ratio, isChecked) ->
                selectProportion(ratio, binding.proportionViewFive));
    }

    /**
     * stickerWidth and stickerHeight hold the sticker view's measured width and height, and
     * cropWidth and cropHeight receive the crop size. The crop box is the largest box with the
     * chosen ratio that fits, rounded to the nearest pixel. For example, a 1080x1200 view with
     * "3:4" gives 360 > 300, so the box is 900x1200. A 1080x1440 view gives 1080x1440. A ratio
     * that is empty or has no ":" leaves every size unchanged. Each side must parse as an int, or
     * parseInt throws.
     */
    private void updateCropLayout() {
        int width =viewModel.stickerWidth.get() ;
        int height = viewModel.stickerHeight.get();
        int cropWidth;
        int cropHeight;
        String proportion = viewModel.ratio.get();
        if (!TextUtils.isEmpty(proportion) && proportion.contains(":")) {
            String[] sp = proportion.split(":");
            int rw = Integer.parseInt(sp[0]);
            int rh = Integer.parseInt(sp[1]);
            // Comparing the size per ratio unit tells which side limits the box: the wider result
            // fixes the height, otherwise the width. Adding 0.5 before the int cast rounds to the
            // nearest pixel.
            if (1.0f * width / rw > 1.0f * height / rh) {
                cropWidth = (int) (1.0f * rw * height / rh + 0.5f);
                cropHeight = height;
            } else {
                cropWidth = width;
                cropHeight = (int) (1.0f * width * rh / rw + 0.5f);
            }
            viewModel.cropWidth.set(cropWidth);
            viewModel.cropHeight.set (cropHeight);

            int finalCropWidth = viewModel.cropWidth.get();
            int finalCropHeight = viewModel.cropHeight.get();
            FrameLayout.LayoutParams addImageParams = (FrameLayout.LayoutParams) binding.addImage.getLayoutParams();
            addImageParams.width = finalCropWidth;
            addImageParams.height = finalCropHeight;
            binding.addImage.setLayoutParams(addImageParams);
            String url = viewModel.uploadPath.get();
            // A custom background is resized and reloaded at the new crop size only when
            // uploadBackground is set and uploadPath is non-empty, because loadPhoto overrides its
            // request size with cropWidth and cropHeight.
            if (this.viewModel.uploadBackground.get() && !TextUtils.isEmpty(url)) {
                FrameLayout.LayoutParams zoomParams = (FrameLayout.LayoutParams) binding.zoomImageView.getLayoutParams();
                zoomParams.width = finalCropWidth;
                zoomParams.height = finalCropHeight;
                binding.zoomImageView.setLayoutParams(zoomParams);
                loadPhoto(url);
            }

            // stickerView is resized last. Its new layout does not change stickerWidth or
            // stickerHeight because the layout listener has already removed itself.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.stickerView.getLayoutParams();
            layoutParams.width = finalCropWidth;
            layoutParams.height = finalCropHeight;
            binding.stickerView.setLayoutParams(layoutParams);
        }
    }

    /**
     * The dialog is built once and reused. For any position other than -1, the stickers are
     * replaced by a single copy of the stored drawable, and with a custom background the crop
     * layout is rerun, which also reloads the uploaded image.
     */
    private void showResetDialog() {
        if (resetDialog == null) {
            resetDialog = new AlertView(getString(R.string.cutout_photo_dialog_content_reset_picture), null,
                    getString(R.string.no), null, new String[]{getString(R.string.yes)},
                    CutoutPictureActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void a(Object o, int position) {
                    if (position != -1) {
                        Drawable drawable = viewModel.drawable.get();
                        if (drawable != null) {
                            binding.stickerView.removeAllStickers();
                            binding.stickerView.addSticker(new DrawableSticker(drawable));
                        }
                        if (viewModel.uploadBackground.get())
                            updateCropLayout();
                    }
                }
            });
        }
        if (!resetDialog.a())
            resetDialog.j();
    }

    /**
     * A new dialog is built on each call. Position 0 opens this app's system settings, and -1
     * closes the activity.
     */
    private void showPermissionDialog() {
        new AlertView(getString(R.string.permission_dialog_title),
                getString(R.string.permission_dialog_content_refused),
                getString(R.string.cancel),
                new String[]{getString(R.string.permission_dialog_button_goto_settings)},
                null, CutoutPictureActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void a(Object o, int position) {
                if (position != -1) {
                    if (position == 0) {
                        Activity activity = CutoutPictureActivity.this;
                        ApkUtils.openAppSettings(activity, activity.getPackageName());
                    }
                } else {
                    CutoutPictureActivity.this.finish();
                }
            }
        }).j();
    }

    /**
     * The file name joins the cache path, "/compress/", the current epoch milliseconds and
     * "temp_compress", ending in ".png" for a transparent background or ".jpg" otherwise. The path
     * is returned even when the background drawable is not a BitmapDrawable and nothing is
     * written.
     */
    public String saveCutoutImage() {
                boolean uploadBg = viewModel.uploadBackground.get();
                // The border is turned off so it is not drawn into the output. The submitEnabled
                // callback turns it back on.
                binding.stickerView.setShowBorder(false);
                boolean isTransparent = viewModel.currentBackground.get().isTransparent;
                String finalPath = new StringBuilder()
                        .append(FileUtils.getCachePath())
                        .append("/compress/")
                        .append(new Date().getTime())
                        .append("temp_compress")
                        .append(isTransparent ? ".png" : ".jpg")
                        .toString();
        if (uploadBg) {
            Drawable background = binding.zoomImageView.getDrawable();
            if (background != null && background instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) background;
                int cropWidth = viewModel.cropWidth.get();
                int cropHeight = viewModel.cropHeight.get();
                // The background is scaled to the crop size, which is also stickerView's size, so
                // drawing the view onto this canvas places the stickers one-to-one over it.
                // Passing false for the filter makes the scaling nearest-neighbour.
                Bitmap bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), cropWidth, cropHeight, false);
                Canvas canvas = new Canvas(bitmap);
                binding.stickerView.draw(canvas);
                ImageUtils.saveBitmap(bitmap, finalPath, 100, isTransparent);
            }
        } else {
            Bitmap bitmap;
            // In a transparent save, only the stickers should end up in the file.
            if (isTransparent) {
                // For a transparent background, addImage is given the checkerboard resource for the
                // preview, while the saved image is drawn onto a clear bitmap.
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_transparent);
                binding.addImage.setImageBitmap(bitmap);
            }
            Drawable background = binding.addImage.getDrawable();
            if (background != null && background instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) background;
                int cropWidth = viewModel.cropWidth.get();
                int cropHeight = viewModel.cropHeight.get();
                // A new ARGB_8888 bitmap starts fully transparent, so in the transparent case the
                // file holds only the stickers, while otherwise they are drawn over the scaled
                // background.
                Bitmap bitmap1 = isTransparent
                        ? Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.ARGB_8888)
                        : Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), cropWidth, cropHeight, false);
                Canvas canvas = new Canvas(bitmap1);
                Drawable stickerBg = binding.stickerView.getBackground();
                // stickerView draws its own background too, so the checkerboard is removed for the
                // draw and put back afterwards.
                if (isTransparent) binding.stickerView.setBackground(null);
                binding.stickerView.draw(canvas);
                if (isTransparent) binding.stickerView.setBackground(stickerBg);
                ImageUtils.saveBitmap(bitmap1, finalPath, 100, isTransparent);
            }
        }
        return finalPath;
    }

    /**
     * Every child of inputLayout is cast to ProportionView and given the chosen ratio, and only
     * the view that sent the event stays checked. Setting ratio fires the updateCropLayout
     * callback.
     */
    private void selectProportion(String ratio, ProportionView selectedView) {
        binding.checkBox.setText(ratio);
        viewModel.ratio.set(ratio);
        int childCount = binding.inputLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ProportionView childAt = (ProportionView) binding.inputLayout.getChildAt(i);
            childAt.setActivityTitleProportion(ratio);
            childAt.setChecked(childAt == selectedView);
        }
        viewModel.loading.set(false);
    }

    /**
     * Called once from the first layout pass. It forces the preset mode, with addImage visible and
     * zoomImageView hidden, before loading the background URL, and a null background leaves the
     * views switched but loads nothing.
     */
    private void applyBackground(SysConfigBackground bean) {
        viewModel.uploadBackground.set(false);
        binding.zoomImageView.setVisibility(View.GONE);
        binding.addImage.setVisibility(View.VISIBLE);
        if (bean != null)
            applyBackgroundUrl(bean.url, true);
    }

    /**
     * The dialog is created once and reused. While it is showing, showLoading creates its dialog
     * but does not display it.
     */
    public void showTipDialog() {
        if (tipDialog == null) {
            tipDialog = CutoutPhotoTipDialog.create(CutoutPictureActivity.this);
        }
        if (!tipDialog.isShowing()) {
            tipDialog.show();
        }
    }

    public void showLoading() {
        // Each call closes any earlier dialog and replaces loadingDialog, and dismissLoading acts
        // on the latest instance.
        // It is shown only while the tip dialog exists and is closed, so it never covers the tip.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = new LoadingDialog(CutoutPictureActivity.this);
        if (!loadingDialog.isShowing() && tipDialog != null && !tipDialog.isShowing()) {
            loadingDialog.show();
        }
    }
    /**
     * With a delay, the runnable holds the dialog instance from this call, so a newer one made
     * later by showLoading is not closed by it. It skips the dismissal if the dialog is already
     * hidden or the activity is finishing. Without a delay, the current dialog closes at once.
     */
    public void dismissLoading(boolean isDelay) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            if (isDelay) {
                final LoadingDialog dialog = loadingDialog;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog.isShowing() && !isFinishing()) {
                            dialog.dismiss();
                        } else {
                            handler.removeCallbacks(this);
                        }
                    }
                }, 1 * 1000L);
            } else {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * uploadBackground is read once at the start, so the callbacks and the target view follow the
     * mode this load began with even if the field changes before Glide answers. The request is
     * sized to the current crop box, so updateCropLayout must set cropWidth and cropHeight first.
     */
    private void loadPhoto(String url) {
        this.showLoading();
        final boolean isCustomized = this.viewModel.uploadBackground.get();
        RequestOptions options = new RequestOptions().override(this.viewModel.cropWidth.get(), this.viewModel.cropHeight.get());
        RequestBuilder<Drawable> builder = Glide.with(BaseApplication.appContext).load(url).apply(options);
        builder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false in both callbacks lets Glide still put the result or its error
                // state into the target view.
                if (CutoutPictureActivity.this.viewModel == null) return false;
                CutoutPictureActivity.this.viewModel.uploading.set(false);
                CutoutPictureActivity.this.binding.subtitleView.setAlpha(0.3f);
                CutoutPictureActivity.this.dismissLoading(true);
                // A failed custom background reverts to previousBackground and switches the view
                // back to addImage.
                if (isCustomized) {
                    SysConfigBackground bean = CutoutPictureActivity.this.viewModel.previousBackground.get();
                    for (BackgroundItemViewModel backgroundItem : CutoutPictureActivity.this.viewModel.backgroundItems) {
                        backgroundItem.selectedField.set(bean.name.equals(backgroundItem.nameField.get()));
                    }
                    CutoutPictureActivity.this.viewModel.currentBackground.set(bean);
                    CutoutPictureActivity.this.viewModel.uploadBackground.set(false);
                    CutoutPictureActivity.this.binding.zoomImageView.setVisibility(View.GONE);
                    CutoutPictureActivity.this.binding.addImage.setVisibility(View.VISIBLE);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (CutoutPictureActivity.this.viewModel == null) return false;
                dismissLoading(true);
                // A custom background enables the reset button and highlights its item. For a
                // preset, the button is enabled only once a processed cutout URL exists.
                CutoutPictureActivity.this.binding.subtitleView.setAlpha(isCustomized ? 1 : 0.3f);
                String processedUrl = CutoutPictureActivity.this.viewModel.processedUrl.get();
                if (!isCustomized) {
                    CutoutPictureActivity.this.binding.subtitleView.setAlpha(TextUtils.isEmpty(processedUrl) ? 0.3f : 1);
                } else {
                    SysConfigBackground bean = CutoutPictureActivity.this.viewModel.currentBackground.get();
                    for (BackgroundItemViewModel backgroundItem : CutoutPictureActivity.this.viewModel.backgroundItems) {
                        backgroundItem.selectedField.set(bean.name.equals(backgroundItem.nameField.get()));
                    }
                }
                return false;
            }
        });
        // A custom image goes to zoomImageView and a preset to addImage. saveCutoutImage reads the
        // background from the same view.
        builder.into(isCustomized ? this.binding.zoomImageView : this.binding.addImage);
        // For a custom image, zoomImageView is linked to overlayContainer, and a 70 × 70 dp copy
        // of the same URL is loaded into thumbnailImageView.
        if (isCustomized) {
            this.binding.zoomImageView.setThumbnail(this.binding.overlayContainer);
            RequestOptions options1 = new RequestOptions().override(ScreenUtil.dpToPx(70), ScreenUtil.dpToPx(70));
            Glide.with(BaseApplication.appContext).load(url).apply(options1).into(binding.thumbnailImageView);
        }
    }
}
