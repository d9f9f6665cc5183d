/*
 * Plays the camera app for CameraActivity and follows the result. The test grants the camera
 * permission, starts the activity, and catches its ACTION_IMAGE_CAPTURE request. It writes a
 * 900x1200 JPEG to the output Uri given in that request, then returns RESULT_OK. The shot must
 * become the cached original in Model and open PhotoShowActivity with TYPE 1, while the camera
 * screen finishes.
 */
package com.belviren.passportphoto.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.belviren.passportphoto.bean.Model;
import com.belviren.passportphoto.ui.activity.photoShow.PhotoShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    /** The camera app's shot, written to the given output, becomes the original and is shown for confirmation. */
    @Test
    public void shotBecomesOriginalAndOpensPhotoShow() throws Exception {
        // FileProvider keeps its roots in a static cache, which would still hold an earlier test's data folder.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        Application app = RuntimeEnvironment.getApplication();
        // With the permission already granted, the activity goes straight to the capture request,
        // with no permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraActivity.start(app);
        // CameraActivity.start records its intent on the application's shadow, and that intent
        // builds the activity.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The shot is written through the content resolver, into the FileProvider Uri the activity
        // handed to the camera app.
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(900, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Robolectric also lists the capture intent among plain started activities, so it is
        // popped here. That leaves the loop below to find only what starts after the result.
        shadowOf(camera).getNextStartedActivity();
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());

        // The result is handled off the main thread, so the loop polls: up to 100 rounds of 50 ms,
        // about 5 s, draining the looper each time.
        Intent show = null;
        for (int i = 0; i < 100 && show == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            show = shadowOf(camera).getNextStartedActivity();
        }
        assertNotNull(show);
        assertEquals(PhotoShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(1, show.getIntExtra("TYPE", 0));
        assertTrue(camera.isFinishing());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // inJustDecodeBounds reads only the size. A height of 1200 shows that the cached original
        // keeps the shot's full height.
        BitmapFactory.decodeFile(Model.getInstance().getBitmapCachePath(), size);
        assertEquals(1200, size.outHeight);
    }
}
