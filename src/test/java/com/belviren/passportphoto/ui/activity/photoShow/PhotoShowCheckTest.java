/*
 * Robolectric tests that drive PhotoShowActivity's photo check against TestServer. A bitmap is
 * written as a JPEG into the app cache, its path is stored in the shared Model, and the activity
 * is started with TYPE 2 so the check runs on creation. Each test then polls until the latest
 * dialog shows an expected message. It then asserts that the activity is not finishing and has
 * started no other screen. TestServer.settle is awaited after every test.
 */
package com.belviren.passportphoto.ui.activity.photoShow;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.TestServer;
import com.belviren.passportphoto.bean.Model;
import com.belviren.passportphoto.bean.bean.SysDomainName;
import com.belviren.passportphoto.utils.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PhotoShowCheckTest {
    /**
     * Runs after every test and blocks on TestServer.settle, which may throw InterruptedException.
     */
    @After
    public void settle() throws InterruptedException {
        TestServer.settle();
    }

    /** A photo under 500 px is refused before any upload: the too-small dialog shows and the page stays. */
    @Test
    public void smallPhotoShowsTooSmallDialogAndStays() throws Exception {
        // Both sides, 400 and 480, are below the 500 px limit, so the result does not depend on
        // which side the check measures.
        checkShowsDialogAndStays(Bitmap.createBitmap(400, 480, Bitmap.Config.ARGB_8888), R.string.error_photo_size_to_small);
    }

    /** A photo of a good size with no face in it (one flat colour) is uploaded and checked: the no-face dialog shows and the page stays. */
    @Test
    public void photoWithoutFaceShowsNoFaceDialogAndStays() throws Exception {
        // At 600 x 800 the photo clears the size limit, so it goes on to the upload and the face
        // check.
        Bitmap flat = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        // eraseColor fills every pixel with one colour, which leaves no face to find.
        flat.eraseColor(Color.rgb(120, 140, 160));
        checkShowsDialogAndStays(flat, R.string.error_photo_no_face);
    }

    /**
     * Shared body of both tests: `message` is a string resource id whose text must appear in a
     * showing dialog.
     */
    private void checkShowsDialogAndStays(Bitmap photo, int message) throws Exception {
        // Stores TestServer's address under the domain-name key before the activity is built, so
        // the requests made during setup go to it.
        SPUtil.getInstance().put(SysDomainName.SP_DOMAIN_NAME, TestServer.url());
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "photo.jpg");
        // try-with-resources closes the stream, so the whole JPEG is on disk before the activity
        // reads it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 changes only the compression; the pixel size, which the size check sees,
            // is kept.
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The photo reaches the activity through the Model singleton; the intent carries only
        // TYPE.
        Model.getInstance().setOriginalPath(file.getPath());
        // As TakePictureGuideActivity starts it after a pick (startTypeTwo): the check runs at once.
        Intent start = new Intent(app, PhotoShowActivity.class).putExtra("TYPE", 2);

        // setup() runs create, start and resume, so the check begins here, and its outcome arrives
        // later on the main looper.
        PhotoShowActivity activity = Robolectric.buildActivity(PhotoShowActivity.class, start).setup().get();
        String text = app.getString(message);
        // The list fills across polls; once a matching view is added it stays, which ends the
        // wait.
        ArrayList<View> found = new ArrayList<>();
        TestServer.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                // FIND_VIEWS_WITH_TEXT adds views whose text contains the string, ignoring case.
                dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            }
            return !found.isEmpty();
        });
        // The page stays: it is not finishing, and no next activity was started.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
