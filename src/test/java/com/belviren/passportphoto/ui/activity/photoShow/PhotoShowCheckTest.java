package com.belviren.passportphoto.ui.activity.photoShow;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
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
    @After
    public void settle() throws InterruptedException {
        TestServer.settle();
    }

    /** A photo under 500 px is refused before any upload: the too-small dialog shows and the page stays. */
    @Test
    public void smallPhotoShowsTooSmallDialogAndStays() throws Exception {
        SPUtil.getInstance().put(SysDomainName.SP_DOMAIN_NAME, TestServer.url());
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "small.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(400, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Model.getInstance().setOriginalPath(file.getPath());
        // As TakePictureGuideActivity starts it after a pick (startTypeTwo): the check runs at once.
        Intent start = new Intent(app, PhotoShowActivity.class).putExtra("TYPE", 2);

        PhotoShowActivity activity = Robolectric.buildActivity(PhotoShowActivity.class, start).setup().get();
        String tooSmall = app.getString(R.string.error_photo_size_to_small);
        ArrayList<View> found = new ArrayList<>();
        for (int i = 0; i < 100 && found.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
                ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, tooSmall, View.FIND_VIEWS_WITH_TEXT);
            }
        }
        assertFalse(found.isEmpty());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
