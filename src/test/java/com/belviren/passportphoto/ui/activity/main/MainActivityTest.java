/*
 * Tests MainActivity's tab bar and its back-key exit dialog, with TestServer.consentGiven run
 * before each test. findButton finds a shown view of a given type whose text matches exactly, and
 * it serves for both tab titles and dialog buttons. The tab test taps category, mine and home in
 * turn. After each tap it checks that only the matching pane is visible and that the pane holds a
 * created fragment of the expected class. The back test opens the dialog twice, once to cancel and
 * once to exit.
 */
package com.belviren.passportphoto.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.TestServer;
import com.belviren.passportphoto.ui.activity.main.category.CategoryFragment;
import com.belviren.passportphoto.ui.activity.main.home.HomeFragment;
import com.belviren.passportphoto.ui.activity.main.mine.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @After
    public void settle() throws InterruptedException {
        TestServer.settle();
    }


    /** Main is reached only after consent, which starts the SDKs (billing among them). */
    @Before
    public void consentGiven() throws Exception {
        TestServer.consentGiven();
    }

    /** Each tab title shows its own pane (with its fragment) and hides the others. */
    @Test
    public void tabsOpenTheirPanes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // These three arrays are read in parallel by index. The order ends on home, which the tabs
        // assertion after the loop depends on.
        int[] titles = {R.string.main_tab_category, R.string.main_tab_mine, R.string.main_tab_home};
        int[] panes = {R.id.main_nav_category, R.id.main_nav_mine, R.id.main_nav_home};
        Class<?>[] fragments = {CategoryFragment.class, MineFragment.class, HomeFragment.class};
        for (int i = 0; i < titles.length; i++) {
            findButton(main.getWindow().getDecorView(), main.getString(titles[i]), TextView.class).performClick();
            // Idling runs posted work, such as fragment transactions, before the pane visibility
            // and fragment view are checked.
            shadowOf(Looper.getMainLooper()).idle();
            for (int p = 0; p < panes.length; p++) {
                // Every pane is checked on every round: the tapped one must be VISIBLE and the
                // others GONE.
                assertEquals(p == i ? View.VISIBLE : View.GONE, main.findViewById(panes[p]).getVisibility());
            }
            Fragment fragment = main.getSupportFragmentManager().findFragmentById(panes[i]);
            assertTrue(fragments[i].isInstance(fragment));
            assertNotNull(fragment.getView());
        }
        assertEquals(MainViewModel.Tabs.home, main.c.tabs.get());
    }

    /** Back opens the exit dialog; "cancel" keeps the app, "exit" finishes it. */
    @Test
    public void backAsksBeforeExit() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Calls onKeyDown directly with a back key-down event instead of dispatching the key
        // through the window.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        findButton(dialog.getWindow().getDecorView(), main.getString(R.string.cancel), Button.class).performClick();
        assertFalse(main.isFinishing());

        // A second back press builds a new dialog, and getLatestDialog returns that one rather
        // than the cancelled one.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog = ShadowDialog.getLatestDialog();
        findButton(dialog.getWindow().getDecorView(), main.getString(R.string.exit), Button.class).performClick();
        assertTrue(main.isFinishing());
    }

    private static <T extends TextView> T findButton(View root, String text, Class<T> type) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the string, ignoring case, so the
        // loop below keeps only a shown view of the requested type with exactly this text. Hidden
        // views and near matches are skipped.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (type.isInstance(v) && v.isShown() && text.equals(((TextView) v).getText().toString())) {
                return type.cast(v);
            }
        }
        // Throws an AssertionError rather than returning null, so a missing label fails the test
        // at this point.
        throw new AssertionError("no " + type.getSimpleName() + " '" + text + "'");
    }
}
