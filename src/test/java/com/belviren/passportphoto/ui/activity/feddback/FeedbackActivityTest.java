/*
 * Drives FeedbackActivity through the submit control in its title bar. fill() builds the activity
 * and types fixed remarks and an email. One test submits to the local test server, waits for the
 * activity to finish, and checks the success toast. The other checks that a malformed address gets
 * the invalid-email toast and leaves the screen open.
 */
package com.belviren.passportphoto.ui.activity.feddback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.TestServer;
import com.belviren.passportphoto.bean.bean.SysDomainName;
import com.belviren.passportphoto.utils.SPUtil;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    @After
    public void settle() throws InterruptedException {
        TestServer.settle();
    }

    private static final String REMARKS = "The photo background came out grey.";

    /** Email and remarks typed, submit: the server's answer gives the thank-you toast and the screen closes. */
    @Test
    public void feedbackReachesServer() throws Exception {
        SPUtil.getInstance().put(SysDomainName.SP_DOMAIN_NAME, TestServer.url());
        FeedbackActivity activity = fill("me@example.com");
        // The submit control is found by position, as the title bar's third child, so reordering
        // the title bar's children breaks this test.
        View submit = activity.b.titleBar.getChildAt(2);
        assertEquals(View.VISIBLE, submit.getVisibility());
        assertTrue(submit.isEnabled());
        submit.performClick();
        String thanks = RuntimeEnvironment.getApplication().getString(R.string.toast_submit_successfully);
        // Runs up to 200 rounds, about 4 s. Each round sleeps 20 ms for the network reply and
        // advances the looper clock 20 ms, so delayed posts run too. The loop ends as soon as the
        // activity is finishing.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals(thanks, ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /** A malformed email is refused before anything is sent. */
    @Test
    public void badEmailIsRefused() {
        // No test-server domain is set here, since the test expects the address to be rejected
        // before any request is made.
        FeedbackActivity activity = fill("me@example");
        activity.b.titleBar.getChildAt(2).performClick();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.feedback_toast_invalid_email), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    private static FeedbackActivity fill(String email) {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // The layout's order: remarks on top, then the email.
        activity.b.contactEdit.setText(REMARKS);
        activity.b.feedbackEdit.setText(email);
        // Idles the main looper so that work posted in response to the typed text runs before
        // submit is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}

