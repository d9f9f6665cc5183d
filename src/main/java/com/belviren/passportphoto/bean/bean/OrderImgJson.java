/*
 * Three image references for an order item, processed, original and typeset, each decoded from its
 * own key.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderImgJson implements Serializable {

    private static final long serialVersionUID = 30L;


    @SerializedName("processed")
    public String processed;
    @SerializedName("original")
    public String original;
    @SerializedName("typeset")
    public String typeset;
}
