/*
 * Robolectric tests of WebViewActivity. The first builds it from WebViewActivity.start with a
 * TestServer URL and a title, and checks the load and the title. It then pushes two history
 * entries and checks that the title bar's back control goes back once before finishing. The second
 * sets a hit test on an inline PNG, long-presses the web view, taps Save in the dialog, and
 * decodes the file written to external storage. TestServer.settle runs after each test.
 */
package com.belviren.passportphoto.ui.activity.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @After
    public void settle() throws InterruptedException {
        TestServer.settle();
    }

    /** The page given by URL and title loads in the bridge web view under that title; back goes through its history first. */
    @Test
    public void loadsLocalUrl() throws Exception {
        // The trailing slash makes url + "faq" a page under the same root.
        String url = TestServer.url() + "/";
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.start(caller, url, "Help");
        Intent start = shadowOf(caller).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, start).setup().get();

        // ShadowWebView records the last URL passed to loadUrl.
        assertEquals(url, shadowOf(web.b.webView).getLastLoadedUrl());
        // Child 0 of the title bar is the back control, and child 1 is the title.
        assertEquals("Help", ((TextView) web.b.titleBar.getChildAt(1)).getText().toString());

        // Back steps through the page history before it leaves the screen.
        shadowOf(web.b.webView).pushEntryToHistory(url);
        // This leaves two entries, url then url + "faq", with the last one current; one back step
        // returns to url.
        shadowOf(web.b.webView).pushEntryToHistory(url + "faq");
        web.b.titleBar.getChildAt(0).performClick();
        // The first click goes back in history, and the activity stays open.
        assertEquals(url, web.b.webView.getUrl());
        assertFalse(web.isFinishing());
        web.b.titleBar.getChildAt(0).performClick();
        // With no history left, the second click closes the screen.
        assertTrue(web.isFinishing());
    }

    /** A long press on a page's inline (base64) picture and "Save" write that picture to the app's folder. */
    @Test
    public void savesInlinePicture() throws Exception {
        // FileProvider keeps the folders it read first, while Robolectric gives each test new ones.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is private and static, so setAccessible allows the read, and get(null) reads the
        // static map.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.start(caller, TestServer.url() + "/", "Help");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // A 4 x 4 solid blue PNG, embedded as a data URL, like an inline picture in a page.
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // NO_WRAP keeps the base64 on one line, with no line breaks inside the data URL.
        String data = "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        // The long-press handler reads the web view's hit test, so the test sets an image hit
        // carrying the data URL.
        shadowOf(web.b.webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, data));

        // Calls the handler directly instead of simulating a touch.
        web.onLongClick(web.b.webView);
        ArrayList<View> save = new ArrayList<>();
        // Finds the dialog's Save entry by its text.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(save, web.getString(R.string.save), View.FIND_VIEWS_WITH_TEXT);
        save.get(0).performClick();
        // Exactly one file is expected in the "idsuipai" folder of external storage.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "idsuipai").listFiles();
        assertEquals(1, saved.length);
        int pixel = BitmapFactory.decodeFile(saved[0].getPath()).getPixel(2, 2);
        // The check asks for strong blue and little red rather than exact equality, so it still
        // holds if the saved format is lossy.
        assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 60);
    }
}
