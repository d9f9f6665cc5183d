package com.belviren.passportphoto.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Makes a saved file visible to gallery apps.
 */
public class SdCardUtils {

    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }

}
