/*
 * Gson-mapped, serializable holder for the single address id read from the addr_id key.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddAddr implements Serializable {
    private static final long serialVersionUID = 0x01;
    @SerializedName("addr_id")
    public int addrId;
}
