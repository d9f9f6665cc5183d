/*
 * One question and its list of answer strings, read from the "question" and "answer" JSON keys.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Questions implements Serializable {
    @SerializedName("question")
    public String question;

    @SerializedName("answer")
    public List<String> answers;

}
