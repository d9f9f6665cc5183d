/*
 * Stores a nickname through the UserManager from the DataManager singleton; it keeps no state, and
 * the one caller shown passes trimmed, non-empty text.
 */
package com.belviren.passportphoto.ui.activity.settings;

import android.app.Application;

import androidx.annotation.NonNull;

import com.belviren.passportphoto.bean.dm.DataManager;
import com.belviren.passportphoto.bean.dm.UserManager;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class EditNicknameViewModel extends BaseViewModel {
    public EditNicknameViewModel(@NonNull Application application) {
        super(application);
    }

    public void saveNickname(String nickname) {
        DataManager dm = DataManager.getInstance();
        UserManager userManager = dm.getUserManager();
        userManager.setNickname(nickname);
    }
}
