/*
 * Response to an order submission: the order id, whether the order changed along with a message,
 * and the segment, electronic sale, share discount and adjustment prices, each read from the key
 * in its annotation.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderSubmit implements Serializable {

    private static final long serialVersionUID = 34L;

    @SerializedName("order_id")
    public int orderId;
    @SerializedName("is_changed")
    public boolean isChanged;
    @SerializedName("msg")
    public String msg;
    @SerializedName("segment_price")
    public int segmentPrice;
    @SerializedName("sale_elec_price")
    public int saleElecPrice;
    @SerializedName("share_discount")
    public int shareDiscount;
    @SerializedName("adjustment_price")
    public int adjustmentPrice;

}
