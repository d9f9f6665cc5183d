/*
 * One line item of an order as Gson decodes it: product id and name, photo size and margins,
 * beauty and smoothing weights, background, rotation, price and count. Image references arrive
 * both as a nested object and as a list. getAllNames builds and caches the localised name from
 * goods_name and all_name, as Goods does.
 */
package com.belviren.passportphoto.bean.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 订单商品信息
 */
public class OrderItemInfo implements Serializable {
    private static final long serialVersionUID = 32L;

    /**
     * OrderArray.isDigitalOrder reads this field on the first item only and treats 0 as
     * electronic.
     */
    @SerializedName("item_type")
    public int itemType;//商品类型
    @SerializedName("google_price")
    public String googlePrice;
    @SerializedName("item_cnt")
    public int itemCnt;
    @SerializedName("item_price")
    public int itemPrice;
    @SerializedName("item_id")
    public int itemId;
    @SerializedName("goods_id")
    public int goodsId;
    @SerializedName("beautify_weight")
    public int beautifyWeight;
    @SerializedName("bg_color")
    public int bgColor;
    @SerializedName("cnt_per_typeset")
    public int cntPerTypeset;
    @SerializedName("order_id")
    public int orderId;
    /**
     * Times are strings here, while OrderInfo stores them as longs.
     */
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("update_time")
    public String updateTime;
    @SerializedName("rotation")
    public int rotation;
    @SerializedName("share_google_price")
    public String shareGooglePrice;
    @SerializedName("goods_name")
    public String goodsName;
    @SerializedName("photo_height")
    public int photoHeight;
    @SerializedName("photo_width")
    public int photoWidth;
    @SerializedName("skin_smooth_weight")
    public int skinSmoothWeight;
    @SerializedName("top_margin")
    public int topMargin;
    @SerializedName("background_name")
    public String backgroundName;
    @SerializedName("btm_margin")
    public int btmMargin;
    @SerializedName("use_pixel")
    public int usePixel;
    @SerializedName("category_type")
    public int categoryType;
    @SerializedName("img_json_obj")
    public OrderImgJson orderImgJson;
    /**
     * Each entry pairs an image reference with a count.
     */
    @SerializedName("img_json_array")
    public List<ImgJsonArray> imgJsonArrays;
    //商品的多语言名称
    @SerializedName("all_name")
    public String allNameJson;
    private AllNames allNames;

    // 本地状态，不参与序列化字段映射
    public boolean isWhite = false;
    /**
     * The initialisers start each item with isWhite false and isLine true.
     */
    public boolean isLine = true;

    @NonNull
    public AllNames getAllNames() {
        // Created on the first call and cached, so later edits to goodsName or allNameJson do not
        // change it.
        if (allNames == null) {
            allNames = new AllNames(goodsName, allNameJson);
        }
        return allNames;
    }

}
