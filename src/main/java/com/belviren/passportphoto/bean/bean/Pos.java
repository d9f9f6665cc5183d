/*
 * An integer range with max and min from the JSON; toString prints min first, for example
 * Pos{min=1, max=5}.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Pos implements Serializable {
    private static final long serialVersionUID = 44L;

    @SerializedName("max")
    public int max;
    @SerializedName("min")
    public int min;

    @Override
    public String toString() {
        return "Pos{" +
                "min=" + min +
                ", max=" + max +
                '}';
    }
}
