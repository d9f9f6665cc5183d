/*
 * Gson model of a shipping option's type name and days-range text, both empty strings when the
 * keys are absent.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

public class ExpressDesc {
    @SerializedName("type_name")
    public String typeName = "";
    @SerializedName("days_range")
    public String daysRange = "";
}
