/*
 * Serializable Gson model holding the feedback id from a reply.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Feedback implements Serializable {
    private static final long serialVersionUID = 0x0b;
    @SerializedName("feedback_id")
    public int feedbackId;
}
