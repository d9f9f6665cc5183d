/*
 * Settings screen that wires only the back button. onResume calls c.loadSettings each time the
 * screen is shown, so the nickname and language are read again after returning from the screens
 * that change them.
 */
package com.belviren.passportphoto.ui.activity.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.MVVMBaseActivity;
import com.belviren.passportphoto.databinding.ActivitySettingsBinding;
import com.belviren.passportphoto.utils.ViewUtils;

public class SettingsActivity extends MVVMBaseActivity<ActivitySettingsBinding, SettingsViewModel> {

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingsActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int a(Bundle savedInstanceState) {
        return R.layout.activity_settings;
    }

    @Override
    public int j() {
        return 2;
    }

    @Override
    public void k() {
        ViewUtils.setupWindow(this);

        b.titleBar.setOnLeftButtonClickListener(view -> SettingsActivity.this.finish());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not only the first, so edits made on other screens show up.
        this.c.loadSettings();
    }
}
