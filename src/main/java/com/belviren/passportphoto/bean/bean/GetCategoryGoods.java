/*
 * Serializable Gson model of one page of goods for a category, with its banners and the page_size
 * number.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetCategoryGoods implements Serializable {
    private static final long serialVersionUID = 0x0d;
    @SerializedName("goods_array")
    public List<Goods> goodsArray;
    @SerializedName("banner")
    public ArrayList<Banner> banner;
    @SerializedName("page_size")
    public int pageSize;
}
