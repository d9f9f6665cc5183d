/*
 * Serializable Gson model of one page of orders, holding the order list and the page_size number.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetOrder implements Serializable {
    private static final long serialVersionUID = 0x10;
    @SerializedName("order_array")
    public List<OrderArray> orderArray;
    @SerializedName("page_size")
    public int pageSize;
}
