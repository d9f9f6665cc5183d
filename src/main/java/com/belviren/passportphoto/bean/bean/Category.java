/*
 * Serializable Gson model of a photo category with id, type, name, cover image, description and a
 * customizable flag. The static constants give the values expected in customizable and
 * category_type.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Category implements Serializable {
    private static final long serialVersionUID = 0x06;
    /**
     * Values for the customizable field.
     */
    public static final int IS_CUSTOMIZABLE = 1;
    public static final int NO_CUSTOMIZABLE = 0;
    /**
     * Values for category_type; GetOrderDetailBean.isPrintable accepts all three.
     */
    public static final int TYPE_STANDARD = 1;
    public static final int TYPE_PASSPORT = 2;
    public static final int TYPE_ID_CARD = 3;
    @SerializedName("category_id")
    public int categoryId;
    @SerializedName("category_type")
    public int category_type;
    @SerializedName("category_name")
    public String categoryName;
    @SerializedName("cover_url")
    public String coverUrl;
    public String category_desc;
    public int customizable;

    /**
     * Omits type, description and customizable.
     */
    @Override
    public String toString() {
        return "Category{" +
                "category_id=" + categoryId +
                ", cover_url='" + coverUrl + '\'' +
                ", category_name='" + categoryName + '\'' +
                '}';
    }
}
