/*
 * A Robolectric test of PremiumActivity's plan screen against TestServer. MainActivity launches
 * it, and the test builds it from the started intent and waits for the billing prices. It then
 * taps the monthly plan and waits for the billing log to report a cancel. Consent is recorded
 * first, and TestServer.settle runs after the test.
 */
package com.belviren.passportphoto.ui.activity.premium;

import static com.belviren.passportphoto.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belviren.passportphoto.TestServer;
import com.belviren.passportphoto.ui.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {
    @After
    public void settle() throws InterruptedException {
        TestServer.settle();
    }


    /**
     * The server's subscription state (not subscribed) shows the plans, priced by billing; a plan
     * tapped with the billing stand-in unpaid leaves the user unsubscribed.
     */
    @Test
    public void showsServerStateAndPlanPrices() throws Exception {
        // Consent must be recorded before MainActivity is built, since its setup runs at once.
        TestServer.consentGiven();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // launch only records a started intent on main; the next lines read that intent and build
        // the activity by hand.
        PremiumActivity.launch(main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class, intent).setup().get();
        // Prices arrive asynchronously, so the test polls for the yearly price before checking the
        // layout.
        waitFor(() -> activity.b.btnYearly.getText().toString().contains("$29.99"));
        assertEquals(View.VISIBLE, activity.b.layoutPlans.getVisibility());
        assertEquals(View.GONE, activity.b.layoutSubscribed.getVisibility());
        assertTrue(activity.b.btnMonthly.getText().toString().contains("$5.99"));

        activity.b.btnMonthly.performClick();
        // The tapped purchase flow logs "canceled" under the [BillingLifecycle] tag; polling that
        // log is how the test knows the flow has ended.
        waitFor(() -> ShadowLog.getLogsForTag("[BillingLifecycle]").stream().anyMatch(l -> l.msg.contains("canceled")));
        // Drains main-looper work queued after the cancel, so any toast or layout change is in
        // place before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        // A canceled purchase shows no toast and leaves the plans visible.
        assertNull(ShadowToast.getLatestToast());
        assertEquals(View.VISIBLE, activity.b.layoutPlans.getVisibility());
    }
}
