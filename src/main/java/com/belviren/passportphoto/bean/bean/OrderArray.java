/*
 * Pairs one order's header with its list of items and derives two flags from them: whether the
 * order is electronic and whether it can be printed.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 订单
 */
public class OrderArray implements Serializable {

    private static final long serialVersionUID = 28L;

    @SerializedName("order_info")
    public OrderInfo orderInfo;
    @SerializedName("item_info")
    public List<OrderItemInfo> itemInfo;


    //是不是电子订单
    public boolean isDigitalOrder() {
        // Only the first item decides: an empty list counts as electronic, otherwise item_type 0
        // means electronic, so types [0, 1] give true. itemInfo must be non-null.
        if (itemInfo.isEmpty()) {
            return true; // item_info为空是电子订单
        }
        return itemInfo.get(0).itemType == 0;
    }

    //是否为可打印订单
    public boolean isPrintable() {
        // True only for category_type 1, 2 or 3, so 4 gives false; orderInfo must be non-null.
        return orderInfo.categoryType == 2 ||
                orderInfo.categoryType == 3 ||
                orderInfo.categoryType == 1;
    }

}
