/*
 * One image to print, with a local path, a network path, an edit flag and a copy count.
 */
package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrintItem implements Serializable {
    private static final long serialVersionUID = 46L;

    private static final int DEF_COUNT = 1;

    public static final int STATUS_EDIT = 1;//可以编辑
    public static final int STATUS_FINAL = 2;//不可编辑

    @SerializedName("path")
    public String path;
    @SerializedName("netPath")
    public String netPath;
    /**
     * Each item starts as STATUS_FINAL (2, not editable), with currentCount at one copy.
     */
    public int isCanEdit = STATUS_FINAL;

    public int currentCount = DEF_COUNT;
}
