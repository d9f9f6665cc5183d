/*
 * Holds one product as Gson decodes it from the server's snake_case keys, together with the local
 * editing state the app sets while the user prepares a photo: copy count, background colour,
 * beauty and smoothing levels, clothes use and image paths. getAllNames builds the localised name
 * lazily from goods_name and all_name. For logging, myString prints the local state and toString
 * prints the server fields.
 */
package com.belviren.passportphoto.bean.bean;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 商品
 */
public class Goods implements Serializable {

    private static final long serialVersionUID = 20L;

    //可编辑状态
    public static final int EDIT_STATUS_EDIT_COUNT = 3;//编辑张数
    /**
     * The EDIT_STATUS values 1 to 4 are plain ints stored in editStatus, which starts at 1 (not
     * editable); nothing here checks that a stored value is one of them.
     */
    public static final int EDIT_STATUS_EDIT_BG = 2;//编辑背景
    public static final int EDIT_STATUS_EDIT_ALL = 4;//全部编辑
    public static final int EDID_STATUS_NO = 1;//不可编辑

    /**
     * A new instance starts with one copy, background colour code 1 and a minimum count of 0.
     * These are field initialisers, so they also hold for objects Gson builds through the implicit
     * no-arg constructor when the JSON lacks those keys.
     */
    private static final int DEF_START_COUNT = 1;//默认起始张数
    private static final int DEF_BG_COLOR = 1;//默认背景颜色
    public static final int DEF_LEAST_COUNT = 0;//默认最少张数

    @SerializedName("homepage_pos")
    public int homepagePos;
    @SerializedName("orig_paper_price")
    public int origPaperPrice;
    @SerializedName("goods_id")
    public int goodsId;
    @SerializedName("top_margin")
    public int topMargin;
    @SerializedName("cover_url")
    public String coverUrl;
    @SerializedName("cnt_per_typeset")
    public int cntPerTypeset;
    @SerializedName("photo_height")
    public int photoHeight;
    @SerializedName("photo_width")
    public int photoWidth;
    @SerializedName("orig_elec_price")
    public int origElecPrice;
    @SerializedName("sale_paper_price")
    public int salePaperPrice;

    @SerializedName("goods_name")
    public String goodsName;
    @SerializedName("goods_lang")
    public int goodsLang;
    /**
     * These are the background colour codes offered for this product; isContentBlue scans such a
     * list for the code 0.
     */
    @SerializedName("bg_clr_json")
    public List<Integer> bgClrJson;

    @SerializedName("btm_margin")
    public int btmMargin;
    @SerializedName("sale_elec_price")
    public int saleElecPrice;

    @SerializedName("goods_category")
    public String goodsCategory;
    @SerializedName("category_type")
    public int categoryType;
    @SerializedName("avail_status")
    public int availStatus;

    public int editStatus = EDID_STATUS_NO;// 取值见 EDIT_STATUS_* 常量
    public boolean isShowImage = true;//图片是否展示

    public int currentCount = DEF_START_COUNT;
    public int currentBgColor = DEF_BG_COLOR;
    public int lestCount = DEF_LEAST_COUNT;//最少数量
    @SerializedName("icon_url")
    public String iconUrl;
    public boolean isNeedChangeImage = false;//是否需要更换图片
    public boolean isChangeOk = false;//是否更换图片成功

    @SerializedName("all_name")
    public  String allNameJson;
    private AllNames allNames;
    // 本地使用的额外属性
    public int currentBeauty;
    public int currentSmooth;
    public Bitmap photo;
    public String photoPath;
    public boolean currentUseClothes;
    public boolean currentUseMietuBeauty;
    public String bitmapPath="";//旋转后，裁切后的路径
    public String unit;
    //顯示物理尺寸
    public String showWidthForUser; //UI顯示的物理寬
    public String showHeightForUser; //UI顯示的物理高
    public String subtitle; // 小标题
    /**
     * Whether the colour codes hold white (0).
     * @param list 颜色值集合
     * @return true -- 包含值0
     */
    public static boolean isContentBlue(List<Integer> list) {
        // Returns at the first 0 found and gives false for an empty list; for example, [3, 0, 1]
        // stops at the second element with true. Each element is unboxed for the comparison, so
        // the list and its elements must be non-null.
        for (Integer i : list) {
            if (i == 0) {
                return true;
            }
        }
        return false;
    }


    @NonNull
    public AllNames getAllNames() {
        // Built on the first call from goodsName and allNameJson and cached, so later edits to
        // either field do not change the returned object.
        if (allNames == null) {
            allNames = new AllNames(goodsName, allNameJson);
        }
        return allNames;
    }

    public String myString() {
        return
                "editStatus:" + editStatus
                        + "   isShowImage:" + isShowImage
                        + "   currentCount:" + currentCount
                        + "  currentBgColor:" + currentBgColor
                        + "   lestCount:" + lestCount
                        + "   current_beauty:" + currentBeauty
                        + "  current_smooth:" + currentSmooth;
    }

    @Override
    public String toString() {
        // Labels use the JSON key names; goods_name, category_type, icon_url, all_name and all
        // local fields are left out.
        return "Goods{" +
                "homepage_pos=" + homepagePos +
                ", orig_paper_price=" + origPaperPrice +
                ", goods_id=" + goodsId +
                ", top_margin=" + topMargin +
                ", cover_url='" + coverUrl + '\'' +
                ", cnt_per_typeset=" + cntPerTypeset +
                ", photo_height=" + photoHeight +
                ", photo_width=" + photoWidth +
                ", orig_elec_price=" + origElecPrice +
                ", sale_paper_price=" + salePaperPrice +
                ", goods_lang=" + goodsLang +
                ", btm_margin=" + btmMargin +
                ", sale_elec_price=" + saleElecPrice +
                ", goods_category='" + goodsCategory + '\'' +
                ", avail_status=" + availStatus +
                ", bg_clr_json=" + bgClrJson +
                '}';
    }
}
