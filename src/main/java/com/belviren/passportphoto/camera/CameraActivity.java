/*
 * Asks for the camera permission if needed, then starts the device's image-capture app writing
 * into one fixed cache file through a FileProvider URI. A returned shot is decoded and re-saved on
 * a background thread. The result is applied on the UI thread, which stores the new path in the
 * Model singleton before starting PhotoShowActivity. Every branch ends in finish, so this page
 * never stays on screen.
 */
package com.belviren.passportphoto.camera;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.bean.Model;
import com.belviren.passportphoto.ui.activity.photoShow.PhotoShowActivity;
import com.belviren.passportphoto.utils.FileUtils;
import com.belviren.passportphoto.utils.ImageUtils;
import com.belviren.passportphoto.utils.ThreadUtils;
import com.belviren.passportphoto.utils.ToastUtils;

import java.io.File;
import java.util.Date;

/**
 * Takes one photo with the device's camera app, then goes the gallery pick's way: decoded at most
 * 1280 x 1280, saved as a JPEG in the cache, set as the original and shown in PhotoShowActivity.
 * A denied permission, a missing camera app or a cancelled shot just closes this page.
 */
public class CameraActivity extends Activity {
    private static final int REQUEST_CAPTURE = 1;
    private static final int REQUEST_PERMISSION = 2;
    private static final String SHOT_NAME = "camera_shot.jpg";

    public static void start(Context context) {
        Intent intent = new Intent(context, CameraActivity.class);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // A restored instance waits for the result of the request the first instance made
            // instead of opening the camera again.
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            capture();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as from an interrupted request, counts as refused.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            capture();
        } else {
            ToastUtils.show(this, R.string.permission_dialog_content_refused);
            finish();
        }
    }

    private File shotFile() {
        return new File(getCacheDir(), SHOT_NAME);
    }

    private void capture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes into shotFile through this content URI; the authority must match
        // the provider declared with the package name plus ".fileprovider".
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", shotFile()));
        // Lets the camera app write, and read, the file behind the URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(this, R.string.error_invalid_image_path);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled shot or an unknown request code closes the page.
        if (requestCode != REQUEST_CAPTURE || resultCode != RESULT_OK) {
            finish();
            return;
        }
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = ImageUtils.decodeSampledBitmap(shotFile().getAbsolutePath(), 1280, 1280);
                // A timestamped name gives each shot its own file, while shotFile is reused for
                // every capture.
                final String targetPath = FileUtils.getCachePath() + "/" + new Date().getTime() + ".jpg";
                // A failed decode (null bitmap) or a null from saveBitmap both count as unsaved.
                final boolean saved = bitmap != null && ImageUtils.saveBitmap(bitmap, targetPath, 100) != null;
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (saved) {
                            Model.getInstance().setOriginalPath(targetPath);
                            PhotoShowActivity.startTypeOne(CameraActivity.this);
                        } else {
                            ToastUtils.show(CameraActivity.this, R.string.error_invalid_image_path);
                        }
                        // Finishes in both cases, after the next screen has been started.
                        finish();
                    }
                });
            }
        });
    }
}
