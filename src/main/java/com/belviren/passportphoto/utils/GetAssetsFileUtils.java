/*
 * Copies a bundled asset into the app's cache folder, so code that needs a real file path can use
 * it, and reuses that copy on later calls. Streams are closed through IoUtils in every case, and
 * failures are logged through LogUtils.
 */
package com.belviren.passportphoto.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class GetAssetsFileUtils {

    /**
     * Copies the asset into the cache folder, once, and returns the copy's path; null when the
     * asset cannot be read.
     */
    public static String getAssetsFile(Context context, String name) {
        File file = new File(context.getCacheDir(), name);
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getAssets().open(name);
            out = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtils.error("GetAssetsFileUtils", "cannot copy " + name + ": " + e.getMessage());
            // Removes the partly written copy, because otherwise the exists check above would
            // return it on the next call.
            file.delete();
            return null;
        } finally {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(out);
        }
    }
}
