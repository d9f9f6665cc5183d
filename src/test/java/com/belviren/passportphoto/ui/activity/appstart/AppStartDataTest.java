/*
 * Checks that a first app start pulls its startup data from the local test server and then opens
 * the guide. The test writes two values to SPUtil, builds AppStartActivity, and pumps the main
 * looper until the activity starts another screen. It then checks that the next screen is
 * GuideActivity and that no toast appeared. Finally it reads the stored prices, goods, segment
 * config, clothes options and address data back from the DataManager and Model singletons.
 */
package com.belviren.passportphoto.ui.activity.appstart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.belviren.passportphoto.TestServer;
import com.belviren.passportphoto.bean.Model;
import com.belviren.passportphoto.bean.bean.SysDomainName;
import com.belviren.passportphoto.bean.dm.DataManager;
import com.belviren.passportphoto.ui.activity.guide.GuideActivity;
import com.belviren.passportphoto.utils.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppStartDataTest {
    @After
    public void settle() throws InterruptedException {
        TestServer.settle();
    }

    /** Price, homepage, sys config and update come from the server; a first start then opens the guide. */
    @Test
    public void startupDataIsStoredThenGuideOpens() throws Exception {
        // The domain is stored before the activity is built, because setup() runs the activity's
        // creation straight away and the startup requests must be aimed at the test server.
        SPUtil.getInstance().put(SysDomainName.SP_DOMAIN_NAME, TestServer.url());
        // Stores false under "privacy_key" before launch; the assertions below expect this state
        // to end on the guide.
        SPUtil.getInstance().put("privacy_key", false);

        ActivityController<AppStartActivity> controller = Robolectric.buildActivity(AppStartActivity.class).setup();
        Intent next = null;
        // Polls up to 200 times, 50 ms apart (about 10 s). The sleep lets background network work
        // finish, and idling the looper runs what it posted. The loop stops at the first started
        // activity, and the assertion below fails on a timeout.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(controller.get()).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        // The chain's error path toasts before navigating; success does not.
        assertNull(ShadowToast.getLatestToast());

        DataManager dm = DataManager.getInstance();
        // Every expected number here is the value the test server's responses carry, so each
        // assertion shows that a different startup response was parsed and stored.
        assertEquals(499, dm.getPriceManager().getPaperPrice());
        assertEquals(900, dm.getCustomGoodsId());
        assertEquals(4, Model.getInstance().getGoodsBean().goodsBeanList.size());
        assertEquals(199, dm.getSegmentPrice());
        assertEquals(199, dm.getAdjustmentPrice());
        assertEquals(4, dm.getSegmentConfig().backgroundList.size());
        assertEquals(2, dm.getClothesOptions().size());
        assertEquals("California", dm.getGlobalAddrInfo().findState("us", "ca").state);
    }
}
