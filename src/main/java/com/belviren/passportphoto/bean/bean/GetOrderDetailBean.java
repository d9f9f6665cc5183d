/*
 * Gson model of one order's details: order info, item list and shipping address. Three checks
 * classify it, two from the first item's type and one from the category type.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetOrderDetailBean implements Serializable {
    private static final long serialVersionUID = 0x11;
    @SerializedName("order_info")
    public OrderInfo orderInfo;
    @SerializedName("item_info")
    public List<OrderItemInfo> itemInfo;
    @SerializedName("addr_info")
    public AddrInfoBean addrInfo;

    public boolean isDigitalOrder() {
        // itemInfo must be non-null; an empty list counts as digital, and only the first item is
        // inspected.
        if (itemInfo.isEmpty())
            return true;
        return itemInfo.get(0).itemType == 0;
    }

    public boolean isPrintOrder() {
        // An empty list is never a print order; item type 1 means print, 0 means digital in the
        // check above.
        if (itemInfo.isEmpty())
            return false;
        return itemInfo.get(0).itemType == 1;
    }

    public boolean isPrintable() {
        // orderInfo must be non-null; category types 1, 2 and 3 (standard, passport, ID card) are
        // printable, others are not.
        int category_type = orderInfo.categoryType;
        return category_type == Category.TYPE_PASSPORT
                || category_type == Category.TYPE_ID_CARD
                || category_type == Category.TYPE_STANDARD;
    }
}
