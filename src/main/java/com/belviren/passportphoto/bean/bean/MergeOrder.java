/*
 * A response holding only the merged order's id, read from the order_id key.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MergeOrder implements Serializable {

    private static final long serialVersionUID = 27L;

    @SerializedName("order_id")
    public int orderId;
}
