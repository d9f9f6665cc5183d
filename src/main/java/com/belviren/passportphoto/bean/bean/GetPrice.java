/*
 * Serializable Gson model of a pricing reply holding price parameters, an advertise block and
 * share parameters. The many SP_ string constants are fixed keys declared alongside but not used
 * by the class. Their values follow no single pattern: some repeat the constant name, others are
 * lower-case snake_case, so code reading or writing under them must use the exact text.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetPrice implements Serializable {
    private static final long serialVersionUID = 0x12;

    /**
     * The first seven keys spell out their own constant names; from SP_CUSTOM_ID_ELEC on, values
     * switch to lower-case snake_case.
     */
    public static final String SP_PAPER_PRICE = "SP_PAPER_PRICE";
    public static final String SP_BEAUTIFY_PRICE = "SP_BEAUTIFY_PRICE";
    public static final String SP_CLOTHES_PRICE = "SP_CLOTHES_PRICE";
    public static final String SP_SUPPORT_PAPER = "SP_SUPPORT_PAPER"; // 是否支持转纸
    public static final String SP_SUPPORT_BEAUTIFY = "SP_SUPPORT_BEAUTIFY"; // 是否支持美颜
    public static final String SP_SUPPORT_CLOTHES = "SP_SUPPORT_CLOTHES"; // 是否支持换装
    public static final String SP_AD_ADVERTISE = "SP_AD_ADVERTISE";
    public static final String SP_CUSTOM_ID_ELEC = "custom_id_elec";
    public static final String SP_CUSTOM_ID_PAPER = "custom_id_paper";
    public static final String SP_EXTRA_ID_PAPER = "extra_id_paper";
    public static final String SP_SHARE_PROMOTION = "share_promotion";
    public static final String SP_SHARE_DISCOUNT = "share_discount";
    public static final String SP_PRINT_PHOTO = "print_photo";
    public static final String SP_EXPRESS_URGENT = "express_urgent";
    public static final String SP_EXPRESS_NORMAL = "express_normal";

    /**
     * These four again spell out their constant names.
     */
    public static final String SP_SHARE_PROMOTION_DATA_CONTENT = "SP_SHARE_PROMOTION_DATA_CONTENT";
    public static final String SP_SHARE_PROMOTION_DATA_TITLE = "SP_SHARE_PROMOTION_DATA_TITLE";
    public static final String SP_SHARE_PROMOTION_DATA_URL_ANDROID = "SP_SHARE_PROMOTION_DATA_URL_ANDROID";
    public static final String SP_SHARE_PROMOTION_DATA_IMG = "SP_SHARE_PROMOTION_DATA_IMG";
    /**
     * The constant name and its text differ, so values stored under this key live under the text
     * shown here, not under the constant's name.
     */
    public static final String SP_SHARE_IDSP_REVIEW = "SP_SHARE_EVIEW_PRICE";
    public static final String SP_EXPRESS_NORMAL_DES = "express_normal_des"; // 普通寄送文案
    public static final String SP_EXPRESS_URGENT_DES = "express_urgent_des"; // 快速寄送文案
    public static final String SP_EXPRESS_NORMAL_DAYS = "express_normal_days"; // 普通寄送天数range
    public static final String SP_EXPRESS_URGENT_DAYS = "express_urgent_days"; // 快速寄送天数range
    @SerializedName("price_params")
    public PriceParams priceParams;
    @SerializedName("advertise")
    public Advertise advertise;
    @SerializedName("share_params")
    public ShareParams shareParams;
    
    /**
     * Leaves out advertise; nested objects print through their own toString.
     */
    @Override
    public String toString() {
        return "GetPrice{" +
                "price_params=" + priceParams +
                ", share_params=" + shareParams +
                '}';
    }
    
}
