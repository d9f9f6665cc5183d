/*
 * Gson model of a home-page reply: categories, banners, goods, a referer number, a notice, a
 * customize goods id, Q&A entries and a loan block. The SP_ constants are fixed string keys
 * declared here but never read by the class itself.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetGoodsBean implements Serializable {
    /**
     * Some values equal their constant names while others are lower-case or camelCase, so use the
     * exact text when storing or reading under these keys.
     */
    public static final String SP_CUSTOM_GOODS_ID = "SP_CUSTOM_GOODS_ID";
    public static final String SP_PDV_REFERER = "pdv_referer"; // 跳转来源
    public static final String SP_LOAN_IMG_URL = "loan_img_url";
    public static final String SP_LOAN_TAG_IMG_URL = "loan_tag_img_url";
    public static final String SP_LOAN_TEXT = "loan_text";
    public static final String SP_LOAN_REFERER = "loan_referer"; // 跳转来源
    public static final String SP_NOTICE_CONTENT = "noticeContent"; // 公告内容
    public static final String SP_NOTICE_STATUS = "noticeStatus"; // 公告状态
    private static final long serialVersionUID = 0x0e;
    @SerializedName("category")
    public ArrayList<Category> category;
    @SerializedName("banner")
    public ArrayList<Banner> banner;
    @SerializedName("homepage_goods")
    public ArrayList<Goods> goodsBeanList;
    @SerializedName("pdv_referer")
    public int pdvReferer;
    @SerializedName("notice")
    public Notice notice;
    @SerializedName("customize_goods_id")
    public int customizeGoodsId;
    @SerializedName("qa_content")
    public ArrayList<Questions> qaList;
    @SerializedName("loan")
    public Loan loan;

    /**
     * Prints only category, banner and goods; lists render through their elements' own toString,
     * and the remaining fields are left out.
     */
    @Override
    public String toString() {
        return "GetGoodsBean{" +
                "category=" + category +
                ", banner=" + banner +
                ", homepage_goods=" + goodsBeanList +
                '}';
    }
}
