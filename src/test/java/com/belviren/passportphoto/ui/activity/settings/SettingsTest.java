/*
 * Robolectric tests of the settings screens. The language test goes from settings to the language
 * list and taps German. It checks the restart intent and the default locale, re-inits
 * LanguageModel as a restart would, then checks that a new SettingsActivity shows German and that
 * its back control closes it. The nickname test checks the rule for enabling save and the trimmed,
 * length-capped name stored in the user manager.
 */
package com.belviren.passportphoto.ui.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.bean.LanguageModel;
import com.belviren.passportphoto.bean.dm.DataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /** Settings → language → German: the choice is stored, the app restarts, and the restarted app reads German. */
    @Test
    public void languageChoiceIsStoredAndAppliedAfterRestart() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.b.settingsLanguage.performClick();
        // The language list is reached through an intent that the settings page records; the test
        // builds it by hand.
        Intent next = shadowOf(settings).getNextStartedActivity();
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, next).setup().get();

        RecyclerView list = language.b.recyclerView;
        // A RecyclerView creates no view holders until laid out, so it is measured and laid out by
        // hand at 480 x 2000 px; without this, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        // English is current and heads the list; German follows it.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Runs the work the click queued, which stores the choice and starts the restart.
        shadowOf(Looper.getMainLooper()).idle();

        Intent restart = shadowOf(language).getNextStartedActivity();
        // The restart targets the app's launcher activity.
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), restart.getComponent());
        // FLAG_ACTIVITY_CLEAR_TASK drops the old screens, so the app comes back from its first
        // screen.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The default locale changes at once, before any restart.
        assertEquals(Locale.GERMAN, Locale.getDefault());

        // A restart reads the stored choice afresh.
        LanguageModel.getInstance().init(app);
        // init reads the stored choice back, so German must have been persisted, not just held in
        // memory.
        assertEquals(LanguageModel.GERMAN, LanguageModel.getInstance().getCurrentLocale());
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(app.getString(R.string.language_german), again.b.settingsLanguage.getText().toString());

        // The title bar's back control shows its image with the word "Back" and closes the screen.
        TextView back = (TextView) again.b.titleBar.getChildAt(0);
        // The image is the view's background, and the word is its text.
        assertNotNull(back.getBackground());
        assertEquals("Back", back.getText().toString());
        back.performClick();
        assertTrue(again.isFinishing());
    }

    /** Save needs 4 characters after trimming; input stops at 50; the trimmed name is stored. */
    @Test
    public void nicknameIsFourToFiftyCharsTrimmed() {
        EditNicknameActivity edit = Robolectric.buildActivity(EditNicknameActivity.class).setup().get();
        // Child 2 of the title bar is the save control.
        View save = edit.b.titleBar.getChildAt(2);
        assertEquals(View.VISIBLE, save.getVisibility());
        // "  abc " trims to 3 characters, one short of 4, so save stays disabled.
        edit.b.nicknameEdit.setText("  abc ");
        assertFalse(save.isEnabled());
        // The string is one leading space plus 60 letters, cycling a to z.
        StringBuilder longName = new StringBuilder(" ");
        for (int i = 0; i < 60; i++) {
            longName.append((char) ('a' + i % 26));
        }
        edit.b.nicknameEdit.setText(longName);
        assertTrue(save.isEnabled());
        save.performClick();
        // The field keeps only 50 characters: the space and 49 letters. Trimmed, 49 letters
        // remain, which equals substring(1, 50).
        assertEquals(longName.substring(1, 50), DataManager.getInstance().getUserManager().getNickname());
    }
}
