/*
 * Edits the user's nickname. The field is filled with the saved nickname, or with the device id
 * when no nickname is saved, and input is capped at 50 characters. A text watcher enables the save
 * button only when the trimmed text has at least 4 characters. The save button stores the trimmed
 * text through c.saveNickname and then closes the screen, while the back button closes it without
 * saving.
 */
package com.belviren.passportphoto.ui.activity.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.MVVMBaseActivity;
import com.belviren.passportphoto.bean.dm.DataManager;
import com.belviren.passportphoto.databinding.ActivityEditNicknameBinding;
import com.belviren.passportphoto.utils.ViewUtils;

public class EditNicknameActivity extends MVVMBaseActivity<ActivityEditNicknameBinding, EditNicknameViewModel> {
    public static void start(Context context) {
        context.startActivity(new Intent(context, EditNicknameActivity.class));
    }

    @Override
    public int a(Bundle savedInstanceState) {
        return R.layout.activity_edit_nickname;
    }

    @Override
    public int j() {
        return 2;
    }

    @Override
    public void k() {
        ViewUtils.setupWindow(this);

        b.titleBar.setOnLeftButtonClickListener(v -> EditNicknameActivity.this.finish());
        // The screen finishes after the save attempt even when saveNickname skips blank text.
        b.titleBar.setOnRightButtonClickListener(v -> {
            EditNicknameActivity.this.saveNickname();
            EditNicknameActivity.this.finish();
        });

        // Caps the field at 50 characters; this filter replaces any filters set before on the
        // field.
        b.nicknameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        b.nicknameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also runs for text set from code, so filling the field in h sets the clear
                // button and save button state right away.
                updateNicknameState(s);
            }
        });
        b.clearButton.setOnClickListener(v -> {
            b.nicknameEdit.setText("");
        });

    }

    /**
     * The clear button checks the untrimmed text but the save rule checks the trimmed text. So "
     * " shows the clear button with saving disabled, " abc " (3 after trim) stays disabled, and
     * "abcd" enables it.
     */
    private void updateNicknameState(Editable text) {
        String nickname = text.toString();
        b.clearButton.setVisibility(TextUtils.isEmpty(nickname) ? View.INVISIBLE : View.VISIBLE);

        // Saving is only allowed for nicknames of at least 4 characters
        if (nickname.trim().length() < 4) {
            b.titleBar.setRightEnabled(false);
            b.titleBar.setRightTextColor(R.color.appbar_button_text_color_disabled);
        } else {
            b.titleBar.setRightEnabled(true);
            b.titleBar.setRightTextColor(R.color.appbar_button_text_color);
        }
    }

    @Override
    public void h() {
        super.h();
        String nickname = DataManager.getInstance().getUserManager().getNickname();
        if (TextUtils.isEmpty(nickname)) {
            DataManager dm = DataManager.getInstance();
            b.nicknameEdit.setText(dm.getDeviceId());
        } else {
            b.nicknameEdit.setText(nickname);
        }
        // Moves the cursor to the end of the filled-in text.
        b.nicknameEdit.setSelection(b.nicknameEdit.getText().length());
    }

    /**
     * Saves the trimmed text and skips empty input; the 4-character rule is applied only through
     * the button state.
     */
    private void saveNickname() {
        String nickname = b.nicknameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            return;
        }
        c.saveNickname(nickname);
    }
}
