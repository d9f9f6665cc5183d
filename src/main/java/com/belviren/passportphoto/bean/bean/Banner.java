/*
 * Serializable Gson model of one banner: its id, an act_url link, a homepage position number and
 * an image URL.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Banner implements Serializable {
    private static final long serialVersionUID = 0x05;
    @SerializedName("banner_id")
    public int bannerId;
    @SerializedName("act_url")
    public String actUrl;
    @SerializedName("homepage_pos")
    public int homepagePos;
    @SerializedName("img_url")
    public String imgUrl;

    /**
     * Labels use the JSON key names, not the field names, so log output reads like the server
     * payload.
     */
    @Override
    public String toString() {
        return "Banner{" +
                "banner_id=" + bannerId +
                ", act_url='" + actUrl + '\'' +
                ", homepage_pos=" + homepagePos +
                ", img_url='" + imgUrl + '\'' +
                '}';
    }
}
