// Stand-in for com.example.photoseg: small working replacement, copies an asset to a file
package com.example.photoseg.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssertUtils {

    /** Copies the asset into the app's files (once) and returns the copy's path, or null when it can't be read. */
    public static String getAssetPath(Context context, String name) {
        File file = new File(new File(context.getFilesDir(), "assets"), name);
        if (file.isFile()) return file.getAbsolutePath();
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(name);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            file.delete();
            return null;
        }
        return file.getAbsolutePath();
    }

    public static String getAssetFilePath(Context context, String name) {
        return getAssetPath(context, name);
    }
}
