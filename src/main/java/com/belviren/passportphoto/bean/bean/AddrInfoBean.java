/*
 * Serializable Gson model of one postal address: recipient name, email, phone, three region codes,
 * free-text detail and a ready-to-display address string, each tied to its own snake_case JSON
 * key.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddrInfoBean implements Serializable {
    private static final long serialVersionUID = 0x03;
    @SerializedName("addr_id")
    public int addrId = -1;
    @SerializedName("uuid")
    public String uuid;
    @SerializedName("consignee_name")
    public String consigneeName;
    // 邮箱
    @SerializedName("email")
    public String email;
    @SerializedName("consignee_telephone")
    public String consigneeTelephone;
    @SerializedName("province_code")
    public String provinceCode;
    @SerializedName("city_code")
    public String cityCode;
    @SerializedName("county_code")
    public String countyCode;
    // 详细地址
    @SerializedName("addr_detail")
    public String addrDetail;
    @SerializedName("addr_readable")
    public String addrReadable;
}
