/*
 * Drives the main screen under Robolectric from its customize tool to the custom-size page and
 * checks that page's size form. After TestServer.consentGiven it builds MainActivity and waits for
 * the tool. It clicks the tool and hands the recorded intent back through newIntent. It then finds
 * the CustomizeSizeFragment among the category fragment's children and presses next, first with
 * empty size fields and then with 35 x 45.
 */
package com.belviren.passportphoto.ui.fragment.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.TestServer;
import com.belviren.passportphoto.bean.bean.Goods;
import com.belviren.passportphoto.ui.activity.guide.TakePictureGuideActivity;
import com.belviren.passportphoto.ui.activity.main.MainActivity;
import com.belviren.passportphoto.ui.activity.main.category.CategoryFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CustomizeSizeFragmentTest {
    @After
    public void settle() throws InterruptedException {
        TestServer.settle();
    }

    /** Home's customize tool opens category page 3; next with no size only flags it, with 35 x 45 it opens the shooting guide. */
    @Test
    public void customSizeGoesOnToShootingGuide() throws Exception {
        TestServer.consentGiven();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View tool = null;
        // Up to 400 rounds of a 20 ms sleep, about 8 seconds, idling the main looper each round so
        // posted work can run before the view is looked up again.
        for (int i = 0; i < 400 && tool == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            tool = activity.findViewById(R.id.tools_customize);
        }
        assertNotNull(tool);
        tool.performClick();
        // The click only records the intent; newIntent delivers it to this same activity, after
        // which the category page should sit on pager index 3.
        controller.newIntent(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();

        CategoryFragment category = (CategoryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_nav_category);
        CustomizeSizeFragment page = null;
        // If no CustomizeSizeFragment is attached, page stays null and the next assert fails.
        for (Fragment f : category.getChildFragmentManager().getFragments()) {
            if (f instanceof CustomizeSizeFragment) {
                page = (CustomizeSizeFragment) f;
            }
        }
        assertNotNull(page);
        assertEquals(3, category.b.tabPager.getCurrentItem());

        page.b.unitContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, page.b.widthLabel.getVisibility());
        // The label says which field is missing, and the height field beside it stays on the screen.
        assertEquals(activity.getString(R.string.customize_size_width_missing), page.b.widthLabel.getText().toString());
        // A negative x from getLocationOnScreen would mean the height field was pushed off the
        // left edge.
        int[] at = new int[2];
        page.b.heightInput.getLocationOnScreen(at);
        assertTrue("height field off the screen", at[0] >= 0);

        page.b.widthInput.setText("35");
        page.b.heightInput.setText("45");
        page.b.unitContainer.performClick();
        // No looper idle follows this click, so the guide must be started within the click itself.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TakePictureGuideActivity.class.getName(), next.getComponent().getClassName());
        Goods goods = (Goods) next.getSerializableExtra("goods");
        assertEquals(900, goods.goodsId);
        assertEquals(35, goods.photoWidth);
        assertEquals(45, goods.photoHeight);
    }
}
