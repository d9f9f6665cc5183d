/*
 * Walks the start screen's privacy consent against TestServer. Answering yes stores privacy_key as
 * false and leads to the guide on the first run and to main, on the home tab, on the next start.
 * Answering no finishes the screen, starts nothing and stores no consent. The app name in the
 * message links to the policy web page, and the question is asked again when the screen resumes. A
 * missing privacy_key reads as true here, meaning no consent yet. Activities started after network
 * answers are polled for, because those answers arrive on other threads.
 */
package com.belviren.passportphoto.ui.activity.appstart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.TestServer;
import com.belviren.passportphoto.bean.bean.SysDomainName;
import com.belviren.passportphoto.ui.activity.guide.GuideActivity;
import com.belviren.passportphoto.ui.activity.main.MainActivity;
import com.belviren.passportphoto.ui.activity.main.MainViewModel;
import com.belviren.passportphoto.ui.activity.webview.WebViewActivity;
import com.belviren.passportphoto.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppStartActivityTest {
    @After
    public void settle() throws InterruptedException {
        TestServer.settle();
    }


    /**
     * Each test points the app at TestServer before any activity is built.
     */
    @Before
    public void pointAtServer() throws Exception {
        SPUtil.getInstance().put(SysDomainName.SP_DOMAIN_NAME, TestServer.url());
    }

    /** Consent "yes" → guide (first run) → its last page's button → main; the next start goes straight to main, home tab shown. */
    @Test
    public void consentYesOpensGuideThenMainOnNextStart() throws Exception {
        ActivityController<AppStartActivity> first = Robolectric.buildActivity(AppStartActivity.class).setup();
        clickPrivacyButton(R.string.privacy_dialog_button_yes);
        // Yes stores privacy_key as false; the true default given to get shows up only when
        // nothing is stored.
        assertFalse(SPUtil.getInstance().get("privacy_key", true));

        Intent guideIntent = awaitNextStarted(first.get());
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        ViewPager pager = guide.findViewById(R.id.pager);
        // Jumps straight to the last page, with no animation, since the next button is shown
        // there.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        View next = guide.findViewById(R.id.guide_next);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // The second start finds consent stored and the guide already done, so it goes to main
        // without a dialog.
        ActivityController<AppStartActivity> second = Robolectric.buildActivity(AppStartActivity.class).setup();
        Intent mainIntent = awaitNextStarted(second.get());
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        assertEquals(MainViewModel.Tabs.home, main.c.tabs.get());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_nav_home).getVisibility());
    }

    /** Consent "no" → the app finishes and no consent is stored. */
    @Test
    public void consentNoFinishesWithoutConsent() {
        ActivityController<AppStartActivity> start = Robolectric.buildActivity(AppStartActivity.class).setup();
        clickPrivacyButton(R.string.privacy_dialog_button_no);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.get().isFinishing());
        // No still leaves privacy_key unset, so it reads as the default true.
        assertTrue(SPUtil.getInstance().get("privacy_key", true));
        // Nothing is started after no.
        assertNull(shadowOf(start.get()).getNextStartedActivity());
    }

    /** The app name in the message opens the privacy policy; back on the start screen, consent is asked again. */
    @Test
    public void policyLinkOpensWebViewAndAsksAgain() {
        ActivityController<AppStartActivity> start = Robolectric.buildActivity(AppStartActivity.class).setup();
        String name = start.get().getString(R.string.privacy_name);
        ArrayList<View> found = new ArrayList<>();
        // The message view is found by the app name, which appears inside its text.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        TextView message = (TextView) found.get(0);
        Spanned text = (Spanned) message.getText();
        int at = text.toString().indexOf(name);
        // Exactly one clickable span must cover the app name's characters.
        ClickableSpan[] links = text.getSpans(at, at + name.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(message);
        Intent web = shadowOf(start.get()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("URL").startsWith("https://"));

        ShadowDialog.getLatestDialog().dismiss();
        // Pausing and resuming with the dialog dismissed and no consent stored must show the
        // consent dialog again.
        start.pause().resume();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(SPUtil.getInstance().get("privacy_key", true));
    }

    /**
     * findViewsWithText can match other views with the same text, so only a Button is clicked; if
     * several match, the last one in the list is used.
     */
    private static void clickPrivacyButton(int textId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        String text = dialog.getContext().getString(textId);
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        Button button = null;
        for (View v : found) {
            if (v instanceof Button) button = (Button) v;
        }
        assertNotNull(button);
        button.performClick();
    }

    /**
     * Polls up to 200 rounds of 50 ms, about 10 s, draining the main looper in each round, for the
     * activity that the given one starts next.
     */
    private static Intent awaitNextStarted(Activity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        return next;
    }
}
