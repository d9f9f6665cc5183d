/*
 * Returns a stream for a new image in Pictures. The caller writes the bytes and must close the
 * stream. A failure to create the entry or the folder is thrown as an IOException.
 */
package com.belviren.passportphoto.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes into the public Pictures collection: through MediaStore from Android 10, as a file in
 * the Pictures folder before it.
 */
public class StorageUtils {

    public static OutputStream openOutputStream(Context context, String fileName, String mimeType) throws IOException {
        // From Android 10 (Q) a MediaStore row is inserted with the name, type and relative path.
        // The file then lands in Pictures and shows in galleries without direct file access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            ContentResolver resolver = context.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                throw new IOException("cannot create " + fileName);
            }
            OutputStream out = resolver.openOutputStream(uri);
            if (out == null) {
                throw new IOException("cannot open " + uri);
            }
            return out;
        }
        // Before Q the public Pictures folder is written directly, and it is created first when
        // missing.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // FileOutputStream overwrites any existing file with the same name.
        return new FileOutputStream(new File(dir, fileName));
    }
}
