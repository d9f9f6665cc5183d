/*
 * Share-promotion settings from the price data. sharePromotion selects which block, idsp or pdv,
 * DataManager.savePriceData copies into storage.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareParams implements Serializable {

    private static final long serialVersionUID = 48L;

    /**
     * Compared to "idphoto", "pandavisa" or "none" in DataManager.savePriceData. Any other value
     * leaves the stored promotion texts unchanged.
     */
    @SerializedName("share_promotion")
    public String sharePromotion;

    @SerializedName("can_use_discount")
    public int canUseDiscount;
    @SerializedName("share_discount")
    public int shareDiscount;
    /**
     * DataManager stores this under "SP_SHARE_EVIEW_PRICE".
     */
    @SerializedName("idsp_review_andriod")
    public int idspReviewAndriod;
    @SerializedName("idsp")
    public Idsp idsp;
    @SerializedName("pdv")
    public Pdv pdv;

}
