/*
 * Robolectric tests of SearchActivity. One test types a keyword with TestServer set as the server,
 * polls until the result list is visible and checks the adapter's goods. The other presses the
 * search key with only spaces, then checks that a toast asks for a keyword and that no adapter was
 * set. TestServer.settle runs after each test.
 */
package com.belviren.passportphoto.ui.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.TestServer;
import com.belviren.passportphoto.bean.bean.SysDomainName;
import com.belviren.passportphoto.ui.adapter.GoodsListAdapter;
import com.belviren.passportphoto.utils.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @After
    public void settle() throws InterruptedException {
        TestServer.settle();
    }

    /** A typed keyword is searched once typing pauses, and the matching goods are listed. */
    @Test
    public void typedKeywordListsMatchingGoods() throws Exception {
        // Points requests at TestServer before the activity is built.
        SPUtil.getInstance().put(SysDomainName.SP_DOMAIN_NAME, TestServer.url());
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.search_input)).setText("inch");
        // The list stays hidden until results arrive, so its visibility is the signal to poll.
        RecyclerView results = activity.findViewById(R.id.result_list);
        // The search waits for a pause in typing, so the loop polls up to 400 times at 20 ms,
        // about 8 s, idling the main looper to run delayed tasks; it stops once the list is
        // visible.
        for (int i = 0; i < 400 && results.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, results.getVisibility());
        GoodsListAdapter adapter = (GoodsListAdapter) results.getAdapter();
        // "inch" matches two goods, listed in this order: "1 inch", then "2 inch".
        assertEquals(2, adapter.getItems().size());
        assertEquals("1 inch", adapter.getItems().get(0).goodsName);
        assertEquals("2 inch", adapter.getItems().get(1).goodsName);
    }

    /** The search key with a blank keyword only asks for one. */
    @Test
    public void blankKeywordShowsToast() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.search_input);
        // Spaces only, so the keyword counts as blank after trimming.
        input.setText("  ");
        // Calls the editor action directly, as the keyboard's search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(activity.getString(R.string.require_searching_keyword), ShadowToast.getTextOfLatestToast());
        // A null adapter shows that no search was run.
        assertNull(((RecyclerView) activity.findViewById(R.id.result_list)).getAdapter());
    }
}
