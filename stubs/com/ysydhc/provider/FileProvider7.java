// Stand-in for com.ysydhc.provider: small working replacement (file Uri that other apps may read)
package com.ysydhc.provider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * From Android 7 on, a content Uri from androidx FileProvider under "<package>.fileprovider" (the
 * manifest declares that provider), with read and write granted through the intent; before, a
 * file Uri.
 */
public class FileProvider7 {

    public static Uri a(Context context, File file, Intent intent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(file);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
