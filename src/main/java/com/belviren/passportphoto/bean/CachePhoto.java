/*
 * Pairs a bitmap with its file path; serialization keeps only the path, the bitmap being
 * transient.
 */
package com.belviren.passportphoto.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

public class CachePhoto implements Serializable {
    private static final long serialVersionUID = 0x5BL;
    public transient Bitmap bitmap;
    public String bitmapPath;
}
