/*
 * Holds the settings screen's title bar and six text rows as public final fields, plus a bindable
 * SettingsViewModel reference that the subclass writes and reads. The constructor hands the
 * binding component, root and observed-field count to ViewDataBinding and stores each view as
 * given. Six arguments share the TextView type, so the caller's argument order alone decides which
 * row lands in which field.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.passportphoto.ui.activity.settings.SettingsViewModel;
import com.belviren.passportphoto.ui.view.TitleBarView;

/**
 * Base for the settings screen: the title bar and one row per setting.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView settingsAbout;
    @NonNull
    public final TextView settingsLanguage;
    @NonNull
    public final TextView settingsNickname;
    @NonNull
    public final TextView settingsPrivacy;
    @NonNull
    public final TextView settingsTerms;
    @NonNull
    public final TextView settingsUuid;
    @NonNull
    public final TitleBarView titleBar;
    // variables
    @Bindable
    protected SettingsViewModel viewModel;

    /**
     * _localFieldCount sizes the table of observed fields; the subclass passes 3, one each for
     * uuid, nickname and language.
     */
    protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView settingsAbout
        , TextView settingsLanguage
        , TextView settingsNickname
        , TextView settingsPrivacy
        , TextView settingsTerms
        , TextView settingsUuid
        , TitleBarView titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsAbout = settingsAbout;
        this.settingsLanguage = settingsLanguage;
        this.settingsNickname = settingsNickname;
        this.settingsPrivacy = settingsPrivacy;
        this.settingsTerms = settingsTerms;
        this.settingsUuid = settingsUuid;
        this.titleBar = titleBar;
    }
}
