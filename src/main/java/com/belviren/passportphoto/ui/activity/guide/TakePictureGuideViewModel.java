/*
 * Backs the shooting-guide screen: it turns a Goods into observable fields for the layout (a
 * title, a size text and four background-colour flags) and starts photo picking or the camera.
 * bindGoods must run before the fields have values, and the activity calls it from initData.
 * pickPhotos either opens the gallery picker, whose result code 100 is handled by the activity's
 * onActivityResult, or asks for storage permissions under code 321, which the activity's
 * onRequestPermissionsResult uses to call pickPhotos again.
 */
package com.belviren.passportphoto.ui.activity.guide;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.huantansheng.easyphotos.EasyPhotos;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.bean.bean.Goods;
import com.belviren.passportphoto.camera.CameraActivity;
import com.belviren.passportphoto.utils.GlideEngine;
import com.belviren.passportphoto.utils.TextUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Objects;

import kr.co.namee.permissiongen.PermissionGen;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 拍摄指导页ViewModel
 */
public class TakePictureGuideViewModel extends BaseViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> sizeDescription = new ObservableField<>();
    public final ObservableBoolean whiteBgSupported = new ObservableBoolean(false); // 是否支持白底
    public final ObservableBoolean blueBgSupported = new ObservableBoolean(false); // 是否支持蓝底
    public final ObservableBoolean redBgSupported = new ObservableBoolean(false); // 是否支持红底
    public final ObservableBoolean grayBgSupported = new ObservableBoolean(false); // 是否支持灰底
    private Goods goods;

    public TakePictureGuideViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each flag is true when bgClrJson contains its code: 0 for white, 2 for blue, 1 for red and 3
     * for gray. Colours not in the list stay false.
     */
    public void bindGoods(Goods goods) {
        this.goods = Objects.requireNonNull(goods);
        whiteBgSupported.set(goods.bgClrJson.contains(0));
        blueBgSupported.set(goods.bgClrJson.contains(2));
        redBgSupported.set(goods.bgClrJson.contains(1));
        grayBgSupported.set(goods.bgClrJson.contains(3));
        title.set(TextUtil.getGoodsTitle(c, goods));

        String sizeDescription = "";

        // If either display string is empty, the text falls back to photoWidth and photoHeight
        // shown in the millimetre format.
        if (TextUtils.isEmpty(goods.showWidthForUser) || TextUtils.isEmpty(goods.showHeightForUser)) {
            // 没有显示宽高就用标准单位尺寸
            sizeDescription =
                    c.getString(
                            R.string.goods_size_description_mm_str,
                            String.valueOf(goods.photoWidth),
                            String.valueOf(goods.photoHeight));
        } else {
            // The unit text is removed from the display strings before formatting, so a value such
            // as "35mm" with unit "mm" becomes "35" and the unit is not shown twice.
            String width = goods.showWidthForUser.replace(goods.unit, "").trim();
            String height = goods.showHeightForUser.replace(goods.unit, "").trim();

            int resId = R.string.goods_size_description_mm_str;

            // The pixel format is used only when the unit equals the localized unit_px string;
            // every other unit uses the millimetre format.
            if (c.getString(R.string.unit_px).equals(goods.unit)) {
                resId = R.string.goods_size_description_px_str;
            }
            sizeDescription = c.getString(resId, width, height);
        }

        this.sizeDescription.set(sizeDescription);
    }

    public void pickPhotos() {
        // Both write and read storage permissions must already be granted before the gallery
        // picker chain runs; otherwise the PermissionGen chain carrying 321 runs.
        if (ContextCompat.checkSelfPermission(
                                c(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
                                c(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
            EasyPhotos.a(((Activity) c), false, GlideEngine.getInstance())
                    .a(false)
                    .b(false)
                    .b(100);
        } else {
            PermissionGen.a((Activity) c())
                    .a(321)
                    .a(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .a();
        }
    }

    /**
     * Logs the gallery tap as an analytics event, using the tag as both event id and map entry,
     * then follows the same permission-checked path as pickPhotos.
     */
    public void onGalleryClick() {
        String tag = getApplication().getResources().getString(R.string.guide_page_gallery);
        HashMap<String, Object> map = new HashMap<>();
        map.put(tag, tag);
        MobclickAgent.onEventObject(c(), tag, map);
        pickPhotos();
    }

    /**
     * Logs the camera tap in the same way and opens CameraActivity directly, with no
     * storage-permission check.
     */
    public void onCameraClick() {
        String tag = getApplication().getResources().getString(R.string.guide_page_camera);
        HashMap<String, Object> map = new HashMap<>();
        map.put(tag, tag);
        MobclickAgent.onEventObject(c(), tag, map);
        CameraActivity.start(c());
    }
}
