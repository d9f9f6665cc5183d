/*
 * Holds one print order as exchanged in JSON: the order id, the paper type, and the recipient's
 * name, email, mailing address and phone, plus the shipment's tracking number. Gson fills each
 * field from the key in its @SerializedName.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 打印订单
 */
public class PrintOrderInfoBean implements Serializable {
    /**
     * Order id as an int. Serialized under "order_id".
     */
    @SerializedName("order_id")
    public int orderId;
    /**
     * Paper type, carried as a raw int.
     */
    @SerializedName("paper_type")
    public int paperType;

    /**
     * Recipient's name, split into first and last name like the JSON keys.
     */
    @SerializedName("first_name")
    public String first_name;
    @SerializedName("last_name")
    public String last_name;
    @SerializedName("email")
    public String email;
    /**
     * 国家代码
     */
    @SerializedName("country")
    public String countryCode;
    /**
     * 省的代码
     */
    @SerializedName("state")
    public String stateCode;
    /**
     * City in plain text, unlike the country and state fields, which hold codes.
     */
    @SerializedName("city")
    public String city;
    /**
     * 街道地址+门牌号
     */
    @SerializedName("street")
    public String street;
    /**
     * Postal code, kept as a String so leading zeros and letters are not lost.
     */
    @SerializedName("zip")
    public String zip;
    /**
     * 电话号码
     */
    @SerializedName("phone")
    public String phone;
    /**
     * 地区国家代码
     */
    @SerializedName("code")
    public String phoneCode;

    /**
     * 物流单号
     */
    @SerializedName("tracking")
    public String tracking;
    /**
     * Fixed so that a serialized order can still be read back after fields are added.
     */
    private static final long serialVersionUID = 3L;
}
