package com.belviren.passportphoto.ui.activity.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belviren.passportphoto.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @After
    public void settle() throws InterruptedException {
        TestServer.settle();
    }

    /** The page given by URL and title loads in the bridge web view under that title; back goes through its history first. */
    @Test
    public void loadsLocalUrl() throws Exception {
        String url = TestServer.url() + "/";
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.start(caller, url, "Help");
        Intent start = shadowOf(caller).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, start).setup().get();

        assertEquals(url, shadowOf(web.b.webView).getLastLoadedUrl());
        assertEquals("Help", ((TextView) web.b.titleBar.getChildAt(1)).getText().toString());

        // Back steps through the page history before it leaves the screen.
        shadowOf(web.b.webView).pushEntryToHistory(url);
        shadowOf(web.b.webView).pushEntryToHistory(url + "faq");
        web.b.titleBar.getChildAt(0).performClick();
        assertEquals(url, web.b.webView.getUrl());
        assertFalse(web.isFinishing());
        web.b.titleBar.getChildAt(0).performClick();
        assertTrue(web.isFinishing());
    }
}
