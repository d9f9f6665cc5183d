/*
 * Serializable set of address fields: detail text, consignee name and phone, and the province,
 * city and county codes.
 */
package com.belviren.passportphoto.bean.param;

import java.io.Serializable;

public class AddAddrParam implements Serializable{
    private static final long serialVersionUID = 70L;

    public String addr_detail;
    public String city_code;
    public String consignee_name;
    public String consignee_telephone;
    public String county_code;
    public String province_code;
}
