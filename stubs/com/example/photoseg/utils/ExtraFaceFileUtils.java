// Stand-in for com.example.photoseg: plain stand-in, there are no native face model files to unpack
package com.example.photoseg.utils;

import android.content.Context;

public class ExtraFaceFileUtils {

    /** Reports success: nothing needs unpacking for the stand-in segmentation. */
    public static boolean extractFaceFiles(Context context) {
        return true;
    }
}
