/*
 * Serializable Gson model of a shipment tracking result: carrier name, tracking number, status,
 * carrier phone and the DataBean records from the data key.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ExpressQuery implements Serializable {
    private static final long serialVersionUID = 0x0a;
    @SerializedName("express_name")
    public String expressName;
    @SerializedName("tracking_number")
    public String trackingNumber;
    @SerializedName("status")
    public String status;
    @SerializedName("official_phone")
    public String officialPhone;
    /**
     * Null when the reply has no data key.
     */
    @SerializedName("data")
    public List<DataBean> data;
}
