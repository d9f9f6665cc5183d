/*
 * Checks the passport goods list on the main screen's category page under Robolectric. The first
 * test reaches the list through the home passport card, whose click starts MainActivity again;
 * that intent is fed back through newIntent. It then waits until the list's item_empty footer view
 * is shown. The second test selects category 0 directly, recreates the activity and waits for the
 * same list to fill again.
 */
package com.belviren.passportphoto.ui.fragment.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.TestServer;
import com.belviren.passportphoto.ui.activity.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GoodsListFragmentTest {
    @After
    public void settle() throws InterruptedException {
        TestServer.settle();
    }

    /** The home passport card opens the passport page; its first page of 10 goods is followed by the page after goods 110. */
    @Test
    public void passportPageListsGoodsAndLoadsNextPage() throws Exception {
        TestServer.consentGiven();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View card = null;
        // Same wait as for the first view: up to 400 rounds of 20 ms, about 8 seconds, idling the
        // main looper between lookups.
        for (int i = 0; i < 400 && card == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            card = activity.findViewById(R.id.category_passport);
        }
        assertNotNull(card);
        card.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        controller.newIntent(next);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_nav_category).getVisibility());

        RecyclerView list = activity.findViewById(R.id.main_nav_category).findViewById(R.id.goods_list);
        View noMore = null;
        // Keeps polling while item_empty is absent, or present but not visible, so the loop ends
        // only once it is shown or after 400 rounds; the two asserts below tell these cases apart.
        for (int i = 0; i < 400 && (noMore == null || noMore.getVisibility() != View.VISIBLE); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            noMore = list.findViewById(R.id.item_empty);
        }
        assertNotNull(noMore);
        assertEquals(View.VISIBLE, noMore.getVisibility());
        // Slogan header + 11 passport goods (10, then 1 after last_goods_id 110) + footer.
        assertEquals(13, list.getAdapter().getItemCount());
    }

    /** Turning the device re-creates the main screen: the category pages come back and the passport page loads again. */
    @Test
    public void categoryPagesSurviveRecreation() throws Exception {
        TestServer.consentGiven();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().selectCategory(0);
        shadowOf(Looper.getMainLooper()).idle();
        // recreate replaces the activity, so the list is looked up through controller.get()
        // afterwards instead of any reference held from before.
        controller.recreate();

        RecyclerView list = controller.get().findViewById(R.id.main_nav_category).findViewById(R.id.goods_list);
        // The condition asks for an adapter holding the same 13 items that the first test counts.
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 13);
    }
}
