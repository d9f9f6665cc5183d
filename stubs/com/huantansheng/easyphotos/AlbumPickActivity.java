// Stand-in for com.huantansheng.easyphotos: small working replacement (asks the system picker for one image)
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.setting.Setting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Opens ACTION_GET_CONTENT, copies the picked item into the cache (callers read a file path) and
 * hands it back as a one-item Photo list under "keyOfEasyPhotosResult". A back-out, a failed
 * copy or an item that the Setting filters drop gives RESULT_CANCELED.
 */
public class AlbumPickActivity extends Activity {
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
            pick.setType(Setting.w ? "*/*" : "image/*");
            if (Setting.w) pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            startActivityForResult(pick, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = resultCode == RESULT_OK && data != null ? data.getData() : null;
        String path = uri == null ? null : copy(uri);
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<Photo> photos = new ArrayList<>();
            // Each Photo carries only the copied path; the real one also carries the content Uri,
            // size, dimensions and MIME type.
            photos.add(new Photo(path));
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos));
        }
        finish();
    }

    private String copy(Uri uri) {
        String mime = getContentResolver().getType(uri);
        // Only the MIME type is filtered; the smallest width, height and file size and the video
        // duration bounds in Setting are not applied, unlike the real album.
        if (mime != null && (!Setting.u.isEmpty() && !Setting.a(mime)
                || !Setting.v && mime.endsWith("gif") || !Setting.w && mime.startsWith("video"))) {
            return null;
        }
        String ext = mime == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        File dir = new File(getCacheDir(), "easyphotos");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + (ext == null ? "" : "." + ext));
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
