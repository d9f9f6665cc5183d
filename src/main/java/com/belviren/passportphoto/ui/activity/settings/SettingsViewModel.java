/*
 * Holds the text shown on the settings screen: the device id as uuid, the nickname, and the
 * current language's name. loadSettings fills these from DataManager and LanguageModel. The other
 * methods are actions that copy the uuid or open the nickname, language or web page screens.
 */
package com.belviren.passportphoto.ui.activity.settings;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.bean.LanguageModel;
import com.belviren.passportphoto.bean.dm.DataManager;
import com.belviren.passportphoto.bean.dm.UserManager;
import com.belviren.passportphoto.ui.activity.webview.WebViewActivity;
import com.belviren.passportphoto.utils.LogUtils;
import com.belviren.passportphoto.utils.TextUtil;
import com.belviren.passportphoto.utils.ToastUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class SettingsViewModel extends BaseViewModel {

    public final ObservableField<String> uuid = new ObservableField<>();
    public final ObservableField<String> nickname = new ObservableField<>();
    public final ObservableField<String> language = new ObservableField<>();

    public SettingsViewModel(@NonNull Application application) {
        super(application);

    }

    /**
     * Copies the current uuid value; the log line and the success toast appear only when the copy
     * reports success.
     */
    public void copyUuid() {

        String uuid = this.uuid.get();
        boolean success = TextUtil.copyToClipboard(c, uuid);

        if (success) {

            LogUtils.debug("UUID: " + uuid);

            ToastUtils.show(c(), R.string.toast_copy_successfully);

        }

    }


    /**
     * Opens a fixed web page, with a title taken from string resources so it follows the app
     * language.
     */
    public void openAbout() {
        WebViewActivity.start(c(),
                "https://company.example",
                c().getString(R.string.settings_item_title_about_us));
    }

    public void openEditNickname() {
        EditNicknameActivity.start(c);
    }

    public void openLanguage() {
        LanguageActivity.start(c());
    }

    public void openPrivacy() {
        WebViewActivity.start(c(),
                "https://docs.example/privacy-policy.html?company=2",
                c().getString(R.string.settings_item_title_privacy));
    }

    public void openTerms() {
        WebViewActivity.start(c(),
                "https://docs.example/terms-of-use.html?company=2",
                c().getString(R.string.settings_item_title_term_of_service));
    }

    /**
     * Device ids and nicknames are read again on each call; the language name uses
     * LanguageViewModel.getLanguageName, so it follows the same exact-locale, then language-code,
     * then display-name fallback.
     */
    public void loadSettings() {

        DataManager dm = DataManager.getInstance();

        UserManager userManager = dm.getUserManager();
        String deviceId = dm.getDeviceId();
        this.uuid.set(deviceId);

        String nickname = userManager.getNickname();
        // Without a nickname the device id is shown instead
        this.nickname.set(TextUtils.isEmpty(nickname) ? deviceId : nickname);

        LanguageModel languageModel = LanguageModel.getInstance();

        String languageName = LanguageViewModel.getLanguageName(c, languageModel.getCurrentLocale());
        language.set(languageName);

    }
}
