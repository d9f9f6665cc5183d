/*
 * Robolectric tests that drive the main screen's mine tab by clicking bound views. Each test
 * begins with openMineTab, which records consent, runs MainActivity through setup and selects the
 * tab. Robolectric does not launch started screens, so a test pops each intent with
 * getNextStartedActivity and builds the next activity from it by hand. The shared test server is
 * settled after every test.
 */
package com.belviren.passportphoto.ui.activity.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.TestServer;
import com.belviren.passportphoto.ui.activity.feddback.FeedbackActivity;
import com.belviren.passportphoto.ui.activity.main.MainActivity;
import com.belviren.passportphoto.ui.activity.orderlist.OrderListActivity;
import com.belviren.passportphoto.ui.activity.premium.PremiumActivity;
import com.belviren.passportphoto.ui.activity.settings.EditNicknameActivity;
import com.belviren.passportphoto.ui.activity.settings.SettingsActivity;
import com.belviren.passportphoto.ui.activity.share.ShareActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    @After
    public void settle() throws InterruptedException {
        // Runs after every test, so the shared test server settles before the next test starts.
        TestServer.settle();
    }

    /** The app after its start: the SDKs are up and the mine tab is chosen on the main screen. */
    private static ActivityController<MainActivity> openMineTab() throws Exception {
        // Consent is recorded first, so the main screen is built as it would be after the user
        // agreed at start-up.
        TestServer.consentGiven();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Clicking the tab title switches tabs, and the visibility check confirms the mine
        // fragment container is now shown.
        main.get().b.mainNavTabMineTitle.performClick();
        assertEquals(View.VISIBLE, main.get().b.mineFragment.getVisibility());
        return main;
    }

    /** Mine tab → user info → settings → nickname row → save: the mine tab shows the new name. */
    @Test
    public void newNicknameShowsOnMineTab() throws Exception {
        ActivityController<MainActivity> main = openMineTab();
        // The fragment is looked up by its container id, so the test can reach its binding and
        // later read the username after the edit.
        MineFragment mine = (MineFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.main_nav_mine);
        mine.b.avatarArea.performClick();
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // screen in launch order.
        Intent settings = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());

        // The settings screen is built from the captured intent, so it receives the same extras
        // the app passed.
        SettingsActivity settingsActivity = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        settingsActivity.b.settingsNickname.performClick();
        Intent edit = shadowOf(settingsActivity).getNextStartedActivity();
        EditNicknameActivity editActivity = Robolectric.buildActivity(EditNicknameActivity.class, edit).setup().get();
        editActivity.b.nicknameEdit.setText("Traveller");
        // The title bar's third child is clicked as the save action. Saving finishes the edit
        // screen, which isFinishing confirms.
        editActivity.b.titleBar.getChildAt(2).performClick();
        assertTrue(editActivity.isFinishing());

        // The main screen is paused and resumed as on returning from the edit screen. The main
        // looper is then idled so work posted on resume runs before the name is read.
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Traveller", mine.b.username.getText().toString());
    }

    /** A failed order-count request keeps the app and its mine tab up. */
    @Test
    public void failedOrderCountKeepsMineTab() throws Exception {
        // An error nothing handles goes to the thread's uncaught-exception handler, which on a device ends the app.
        List<Throwable> uncaught = new ArrayList<>();
        // This handler records uncaught errors from the test thread, so the assertion below can
        // list them.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            // Only the next get_order_count call fails, so the order-count request made while the
            // tab opens receives an error.
            TestServer.server().failNextForTest("get_order_count");
            openMineTab();
            TestServer.settle();
            // An empty list means the failure was handled and nothing reached the handler.
            assertEquals(Collections.emptyList(), uncaught);
        } finally {
            // Clearing the handler in finally keeps this recorder out of later tests, even when an
            // assertion throws.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
    }

    /** Menu rows in order: orders (with the count), feedback, share; the upgrade button opens premium. */
    @Test
    public void menuRowsOpenTheirScreens() throws Exception {
        MainActivity main = openMineTab().get();
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_nav_mine);
        // taps and screens are parallel arrays, so the tap at index i must start screens[i]. For
        // example, index 3, the upgrade button, must start PremiumActivity.
        View[] taps = {mine.b.menuItems.getChildAt(0), mine.b.menuItems.getChildAt(1), mine.b.menuItems.getChildAt(2), mine.b.upgradeButton};
        Class<?>[] screens = {OrderListActivity.class, FeedbackActivity.class, ShareActivity.class, PremiumActivity.class};
        for (int i = 0; i < taps.length; i++) {
            taps[i].performClick();
            // Each pass pops one started intent, so every tap is checked only against the screen
            // it launched.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
