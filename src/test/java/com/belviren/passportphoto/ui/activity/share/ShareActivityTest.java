/*
 * A Robolectric test of ShareActivity. A plain activity starts it, and the test builds it from
 * that intent and taps share. It checks the toast, that the panel is finishing, and the chooser
 * started on the application with the share text and logo stream.
 */
package com.belviren.passportphoto.ui.activity.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.belviren.passportphoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    /** Share: the chooser gets the slogan, link and logo, the result toast shows and the panel closes. */
    @Test
    public void shareShowsResultToast() {
        Application app = RuntimeEnvironment.getApplication();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ShareActivity.start(caller);
        // start only records the intent on the caller; the test builds ShareActivity from it.
        Intent start = shadowOf(caller).getNextStartedActivity();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, start).setup().get();

        share.b.shareButton.performClick();
        // Runs the click's queued work, so the toast, finish and chooser have all happened.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.toast_share_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());
        // The chooser is read from the application's shadow, because it is started there rather
        // than on the activity.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text is the slogan and the link, joined by a newline.
        assertEquals(app.getString(R.string.share_slogen) + "\n" + app.getString(R.string.share_url), send.getStringExtra(Intent.EXTRA_TEXT));
        // The logo travels as an EXTRA_STREAM Uri whose path ends with share_logo.png.
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("share_logo.png"));
    }
}
