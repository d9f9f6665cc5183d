package com.belviren.passportphoto.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.TestServer;
import com.belviren.passportphoto.ui.activity.main.home.HomeFragment;
import com.belviren.passportphoto.ui.activity.webview.WebViewActivity;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @After
    public void settle() throws InterruptedException {
        TestServer.settle();
    }

    /** The home tab builds its sections from the server's homepage answer: the hot goods grid lists its goods. */
    @Test
    public void homeShowsServerGoods() throws Exception {
        // The privacy agreement on the start screen starts the SDKs (billing among them) before MainActivity.
        TestServer.consentGiven();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_nav_home);
        GridView grid = null;
        for (int i = 0; i < 400 && grid == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            grid = activity.findViewById(R.id.goods_items);
        }
        assertNotNull(grid);
        // Four hot goods plus the "more sizes" cell.
        assertEquals(5, grid.getAdapter().getCount());
        TextView first = grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_name);
        assertEquals("US Passport", first.getText().toString());
        // The loading page is gone once the goods are in.
        assertEquals(View.GONE, home.b.loadingBinding.getRoot().getVisibility());

        // Goods covers and the banner are pictures the server serves; a tap on the banner opens its page in the app.
        GridView shown = grid;
        TestServer.waitFor(() -> shown.getChildCount() > 0
                && ((ImageView) shown.getChildAt(0).findViewById(R.id.item_logo)).getDrawable() != null);
        ViewPager banner = activity.findViewById(R.id.promotionInformation);
        TestServer.waitFor(() -> banner.getChildCount() > 0 && ((ImageView) banner.getChildAt(0)).getDrawable() != null);
        banner.getChildAt(0).performClick();
        Intent page = TestServer.nextStarted(activity);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(TestServer.url() + "/pages/photo-tips.html", page.getStringExtra("URL"));
    }

    /** A failed homepage load shows the home tab's error page; its retry loads the goods and hides it. */
    @Test
    public void failedLoadShowsErrorPageAndRetryLoadsGoods() throws Exception {
        TestServer.consentGiven();
        TestServer.server().failNextForTest("homepage");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_nav_home);
        View error = home.b.errorBinding.errorContainer;
        TestServer.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertNull(activity.findViewById(R.id.goods_items));

        home.b.errorBinding.retryButton.performClick();
        TestServer.waitFor(() -> activity.findViewById(R.id.goods_items) != null);
        GridView grid = activity.findViewById(R.id.goods_items);
        assertEquals(5, grid.getAdapter().getCount());
        assertEquals(View.GONE, error.getVisibility());
    }
}
