/*
 * Process-wide store for the photo flow: the source and preview bitmaps, the cached order with its
 * photo paths and selected goods, and the goods catalogue bean. The editing setters write into the
 * first entry of the current goods list, so a goods item must be chosen with setCurrentGoods
 * before they are called. Bitmaps are saved into the cache directory so uploads and later screens
 * can read them by path, and buildRequestMap turns the current goods into the parameter map
 * uploaded to the server.
 */
package com.belviren.passportphoto.bean;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.belviren.passportphoto.bean.bean.GetGoodsBean;
import com.belviren.passportphoto.bean.bean.Goods;
import com.belviren.passportphoto.bean.bean.OriginalCheck;
import com.belviren.passportphoto.utils.AppManagerHelper;
import com.belviren.passportphoto.utils.FileUtils;
import com.belviren.passportphoto.utils.ImageUtils;
import com.belviren.passportphoto.utils.LogUtils;
import com.belviren.passportphoto.utils.Md5;
import com.belviren.passportphoto.utils.SPUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Model {

    private static volatile Model instance;
    private OriginalCheck originalCheck;
    /**
     * Static, and created together with the instance inside the lock, so it exists whenever
     * getInstance has returned.
     */
    private static CacheOrder cacheOrder;
    private Bitmap sourceBitmap;
    private Bitmap adjustedBitmap;

    //商品对象
    private GetGoodsBean goodsBean;
    public String cachePath = "";

    private Model() {
    }

    public static Model getInstance() {
        // Double-checked locking; the volatile instance field lets other threads see the fully
        // built object.
        if (instance == null) {
            synchronized (Model.class) {
                if (instance == null) {
                    cacheOrder = new CacheOrder();
                    instance = new Model();
                }
            }
        }

        return instance;
    }


    /**
     * 保存原始图片
     */
    public void setCheckedBitmap(Bitmap bitmap, OriginalCheck originalCheck) {
        this.sourceBitmap = bitmap;
        this.originalCheck = originalCheck;
    }

    /**
     * 保存预览图片的 bitmap
     */
    public void setPreviewBitmap(Bitmap bitmap) {
        //如果缓存的对象没变动就不必更新，避免引起重复的 bitmap 更新操作
        if (cacheOrder.mCachePhotoPreview.bitmap == bitmap) {
            return;
        }

        // Recycles the previous preview bitmap, so any caller still holding it must not draw it
        // afterwards.
        clearPreviewBitmap(true);
        cacheOrder.mCachePhotoPreview.bitmap = bitmap;
    }

    public void setAdjustedBitmap(Bitmap adjustedBitmap) {
        this.adjustedBitmap = adjustedBitmap;
    }


    /**
     * 保存原始图片的 Bitmap 数据
     */
    public void saveOriginalBitmap(Bitmap bitmap) {
        String cacheDir = FileUtils.getCachePath();
        LogUtils.warn("Model", "cacheDir:" + cacheDir);
        // The name comes from a fixed string, so every call overwrites the same file and
        // getBitmapCachePath keeps pointing at the latest original.
        File applicationImg = new File(cacheDir, Md5.digest("com.belviren.passportphoto").substring(0, 10) + ".jpg");

        cacheOrder.mCachePhotoOriginal.bitmapPath = applicationImg.getAbsolutePath();
        ImageUtils.saveBitmap(bitmap, cacheOrder.mCachePhotoOriginal.bitmapPath, 100);
    }

    /**
     * 获取缓存在本地原始图片路径
     */
    public String getBitmapCachePath() {
        LogUtils.debug("Model", "bitmapCachePath:" + cacheOrder.mCachePhotoOriginal.bitmapPath);
        return cacheOrder.mCachePhotoOriginal.bitmapPath;
    }

    public OriginalCheck getOriginalCheck() {
        return originalCheck;
    }

    public Bitmap getSourceBitmap() {
        return sourceBitmap;
    }


    //磨皮美颜
    public void setSkinSmooth(int skinSmooth) {
        // Like the other setters on currentGoodsList, this throws IndexOutOfBoundsException if no
        // goods item has been chosen yet.
        cacheOrder.currentGoodsList.get(0).currentSmooth = skinSmooth;
    }

    /**
     * 修图后保存图片至缓存目录
     *
     * @param bitmap 图片
     */
    public void savePreviewBitmap(Bitmap bitmap) {
        String cacheDir = FileUtils.getCachePath();

        // Date.toString has one-second resolution, so two saves within the same second produce the
        // same name and the second overwrites the first.
        File applicationImg = new File(cacheDir, Md5.digest(new Date() + "adjust").substring(0, 10) + ".jpg");

        cacheOrder.mCachePhotoPreview.bitmapPath = applicationImg.getAbsolutePath();

        ImageUtils.saveBitmap(bitmap, applicationImg.getAbsolutePath(), 100);
    }

    //设置米兔美颜效果
    public void setUseMietuBeauty(boolean currentUseMietuBeauty) {
        cacheOrder.currentGoodsList.get(0).currentUseMietuBeauty = currentUseMietuBeauty;
    }

    public Bitmap getPreviewBitmap() {
        if (cacheOrder.mCachePhotoPreview.bitmap == null
                || cacheOrder.mCachePhotoPreview.bitmap.isRecycled()) {
            // With no bitmap and no saved path, the held reference is returned as is, which may be
            // null or a recycled bitmap.
            if (TextUtils.isEmpty(cacheOrder.mCachePhotoPreview.bitmapPath)) {
                return cacheOrder.mCachePhotoPreview.bitmap;
            } else {
                // The decoded bitmap is not stored back in the cache, so each such call decodes
                // the file again.
                return ImageUtils.loadBitmap(new File(cacheOrder.mCachePhotoPreview.bitmapPath), 32);
            }

        } else {
            return cacheOrder.mCachePhotoPreview.bitmap;
        }
    }

    public GetGoodsBean getGoodsBean() {

        // Falls back to the JSON saved by saveGoodsBean; if the parse yields null, the next call
        // reads preferences again.
        if (this.goodsBean == null) {
            String goodsCache = SPUtil.getInstance().get("cache_goods_bean", "");

            this.goodsBean = new Gson().fromJson(goodsCache, GetGoodsBean.class);
        }
        return goodsBean;
    }

    public Goods getCurrentGoods() {
        if (cacheOrder != null && cacheOrder.currentGoodsList != null
                && !cacheOrder.currentGoodsList.isEmpty()) {
            return cacheOrder.currentGoodsList.get(0);
        }

        // With no goods selected, the app is restarted and null is returned, so callers must
        // handle null.
        LogUtils.warn("Model", "还未选择商品，请检查代码是否正确");
        AppManagerHelper.restartApp();
        return null;
    }

    public void setPreviewPath(String previewPath) {
        cacheOrder.mCachePhotoPreview.bitmapPath = previewPath;
    }

    public String getPreviewPath() {
        return cacheOrder.mCachePhotoPreview.bitmapPath;
    }

    /**
     * 设置原始图片的操作
     *
     * @param path 路径
     */
    public void setOriginalPath(String path) {
        cacheOrder.mCachePhotoOriginal.bitmapPath = path;
    }


    public void setCurrentGoods(Goods currentGoods) {
        // Replaces only the first entry and keeps any later goods; on an empty list it simply
        // inserts.
        if (!cacheOrder.currentGoodsList.isEmpty()) {
            cacheOrder.currentGoodsList.remove(0);
        }
        cacheOrder.currentGoodsList.add(0, currentGoods);
    }

    public void setBgColor(int bgColor) {
        cacheOrder.currentGoodsList.get(0).currentBgColor = bgColor;
    }

    public void clearOriginalBitmap(boolean shouldRecycle) {
        if (shouldRecycle) ImageUtils.recycleBitmap(cacheOrder.mCachePhotoOriginal.bitmap);
        this.cacheOrder.mCachePhotoOriginal.bitmap = null;
    }

    public void setUseClothes(boolean isSelected) {
        cacheOrder.currentGoodsList.get(0).currentUseClothes = isSelected;
    }

    public void setBeauty(int beauty) {
        cacheOrder.currentGoodsList.get(0).currentBeauty = beauty;
    }

    /**
     * 创建上传至服务区的参数对象
     */
    public HashMap<String, Object> buildRequestMap(int type, String googlePrice, String shareGooglePrice,
                                                   String request, String response) {
        // Builds one entry per goods in currentGoodsList under item_array, all sharing the same
        // original and processed image values.
        HashMap<String, Object> temp = new HashMap<>();
        //微信分享
        temp.put("wxshare", type);

        //上传分享所需要的简要信息
        List<Map<String, Object>> currentGoodsList = new ArrayList<>();
        for (Goods goods : cacheOrder.currentGoodsList) {
            Map<String, Object> tempMap = new HashMap<>();

            //背景色值
            tempMap.put("bg_color", goods.currentBgColor);
            tempMap.put("item_type", 0);
            tempMap.put("goods_id", goods.goodsId);
            // These two keys are put again by the branch below, which replaces these values.
            tempMap.put("photo_height", goods.photoHeight);
            tempMap.put("photo_width", goods.photoWidth);
            tempMap.put("top_margin", goods.topMargin);
            tempMap.put("btm_margin", goods.btmMargin);
            tempMap.put("beautify_weight", goods.currentBeauty);
            tempMap.put("skin_smooth_weight", goods.currentSmooth);
            tempMap.put("rotation", 0);

            // The unit check is case-sensitive, so only exactly px selects pixel sizes.
            boolean usePixel = "px".equals(goods.unit);

            //说明使用像素的情况
            if (usePixel && !TextUtils.isEmpty(goods.showHeightForUser) && !TextUtils.isEmpty(goods.showWidthForUser)) {
                String pixelHeight = goods.showHeightForUser;
                String pixelWidth = goods.showWidthForUser;

                // Drops the last three characters before parsing, so a value like "600 px" yields
                // 600; a value without that suffix may parse wrongly or throw
                // NumberFormatException.
                int width =
                        Integer.parseInt(pixelWidth.substring(0, pixelWidth.length() - 3));
                int height =
                        Integer.parseInt(pixelHeight.substring(0, pixelHeight.length() - 3));

                tempMap.put("photo_height", height);
                tempMap.put("photo_width", width);
            } else {
                tempMap.put("photo_height", goods.photoHeight);
                tempMap.put("photo_width", goods.photoWidth);
            }

            //是否使用像素
            tempMap.put("use_pixel", usePixel ? 1 : 0);
            //是否使用磨皮美颜
            tempMap.put("use_beautify", goods.currentUseMietuBeauty ? 1 : 0);
            //是否使用虚拟装
            tempMap.put("use_clothes", goods.currentUseClothes ? 1 : 0);

            Map<String, String> imgJson = new HashMap<>();
            imgJson.put("processed", response);
            imgJson.put("original", request);
            tempMap.put("img_json", imgJson);
            currentGoodsList.add(tempMap);
        }

        temp.put("item_array", currentGoodsList);
        //加上价格信息
        temp.put("google_price", googlePrice);

        if (type == 1) {
            temp.put("share_google_price", shareGooglePrice);
        }

        return temp;
    }

    public void clearPreviewBitmap(boolean shouldRecycle) {
        if (shouldRecycle) ImageUtils.recycleBitmap(cacheOrder.mCachePhotoPreview.bitmap);
        cacheOrder.mCachePhotoPreview.bitmap = null;
    }


    public void saveGoodsBean(GetGoodsBean goods) {
        this.goodsBean = goods;

        String goodsBean = new Gson().toJson(goods);
        // Persists the bean as JSON so getGoodsBean can rebuild it after the in-memory copy is
        // lost.
        SPUtil.getInstance().put("cache_goods_bean", goodsBean);
    }
}
