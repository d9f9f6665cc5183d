/*
 * Price and capability settings decoded by Gson: unit prices for beautification, paper, clothes
 * and express delivery, support values held as ints, and a list of ExpressDesc entries.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PriceParams implements Serializable {

    private static final long serialVersionUID = 45L;

    @SerializedName("beautify_price")
    public int beautifyPrice;
    @SerializedName("custom_id_elec")
    public int customIdElec;
    /**
     * The support_* values stay raw ints; unlike OrderInfo, no boolean helper converts them here.
     */
    @SerializedName("support_clothes")
    public int supportClothes;
    @SerializedName("print_photo")
    public int printPhoto;
    /**
     * Stays null when express_desc is absent from the JSON.
     */
    @SerializedName("express_desc")
    public List<ExpressDesc> expressDesc;
    @SerializedName("support_paper")
    public int supportPaper;
    @SerializedName("paper_price")
    public int paperPrice;
    @SerializedName("custom_id_paper")
    public int customIdPaper;
    @SerializedName("clothes_price")
    public int clothesPrice;
    @SerializedName("express_price")
    public int expressPrice;
    @SerializedName("extra_id_paper")
    public int extraIdPaper;
    @SerializedName("support_beautify")
    public int supportBeautify;

}
