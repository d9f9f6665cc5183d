/*
 * Serializable bundle of the original and preview photo caches plus current and other goods lists;
 * the constructor creates each one, so no field is null right after construction.
 */
package com.belviren.passportphoto.bean;

import com.belviren.passportphoto.bean.bean.Goods;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 缓存订单对象
 */
public class CacheOrder implements Serializable {
    private static final long serialVersionUID = 0x5AL;

    //原始图片缓存
    public CachePhoto mCachePhotoOriginal;

    //预览图片的缓存
    public CachePhoto mCachePhotoPreview;

    //当前本地缓存的商品列表
    public List<Goods> currentGoodsList;

    //其余商品列表
    public List<Goods> moreGoodsList;

    public CacheOrder() {
        mCachePhotoOriginal = new CachePhoto();
        mCachePhotoPreview = new CachePhoto();
        currentGoodsList = new ArrayList<>();
        moreGoodsList = new ArrayList<>();
    }
}
