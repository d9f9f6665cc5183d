package com.belviren.passportphoto.ui.activity.main.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.TestServer;
import com.belviren.passportphoto.base.BaseApplication;
import com.belviren.passportphoto.bean.bean.SysDomainName;
import com.belviren.passportphoto.ui.activity.main.MainActivity;
import com.belviren.passportphoto.ui.activity.settings.EditNicknameActivity;
import com.belviren.passportphoto.ui.activity.settings.SettingsActivity;
import com.belviren.passportphoto.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /** Mine tab → user info → settings → nickname row → save: the mine tab shows the new name. */
    @Test
    public void newNicknameShowsOnMineTab() throws Exception {
        SPUtil.getInstance().put(SysDomainName.SP_DOMAIN_NAME, TestServer.url());
        ((BaseApplication) RuntimeEnvironment.getApplication()).initSdks();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().b.mainNavTabMineTitle.performClick();
        assertEquals(View.VISIBLE, main.get().b.mineFragment.getVisibility());
        MineFragment mine = (MineFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.main_nav_mine);
        mine.b.avatarArea.performClick();
        Intent settings = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());

        SettingsActivity settingsActivity = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        settingsActivity.b.settingsNickname.performClick();
        Intent edit = shadowOf(settingsActivity).getNextStartedActivity();
        EditNicknameActivity editActivity = Robolectric.buildActivity(EditNicknameActivity.class, edit).setup().get();
        editActivity.b.nicknameEdit.setText("Traveller");
        editActivity.b.titleBar.getChildAt(2).performClick();
        assertEquals(true, editActivity.isFinishing());

        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Traveller", mine.b.username.getText().toString());
    }
}
