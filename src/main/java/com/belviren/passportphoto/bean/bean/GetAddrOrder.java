/*
 * Serializable Gson model pairing an order's OrderInfo with its list of OrderItemInfo entries,
 * read from order_info and item_info.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetAddrOrder implements Serializable {
    private static final long serialVersionUID = 0x0c;
    @SerializedName("order_info")
    public OrderInfo orderInfo;
    @SerializedName("item_info")
    public List<OrderItemInfo> itemInfo;
}
