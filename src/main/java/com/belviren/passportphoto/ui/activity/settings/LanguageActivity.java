/*
 * Shows the supported languages in a list and marks the selected one. The adapter is fed from
 * c.languages and c.selectedLanguage: once in h, then again whenever either field changes. Picking
 * an entry passes the loading text to b(...) and hands the choice to c.selectLanguage.
 */
package com.belviren.passportphoto.ui.activity.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.Observable;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.MVVMBaseActivity;
import com.belviren.passportphoto.databinding.ActivityLanguageBinding;
import com.belviren.passportphoto.ui.adapter.LanguageItemAdapter;
import com.belviren.passportphoto.utils.ViewUtils;

public class LanguageActivity extends MVVMBaseActivity<ActivityLanguageBinding, LanguageViewModel> {

    /**
     * Created with the activity, so listeners and data can be set on it before it is attached to
     * the RecyclerView in k.
     */
    private final LanguageItemAdapter languageAdapter = new LanguageItemAdapter();

    @Override
    public int a(Bundle savedInstanceState) {
        return R.layout.activity_language;
    }

    @Override
    public int j() {
        return 2;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, LanguageActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void k() {
        ViewUtils.setupWindow(this);

        b.titleBar.setOnLeftButtonClickListener(view -> LanguageActivity.this.finish());

        // Every tap goes to selectLanguage, including a tap on the language already in use.
        languageAdapter.setItemListener(new LanguageItemAdapter.OnItemListener() {
            @Override
            public void onLanguageSelected(LanguageViewModel.Language language) {
                LanguageActivity.this.b(getString(R.string.loading_dialog_content_default));
                c.selectLanguage(language);
            }
        });
        b.recyclerView.setAdapter(languageAdapter);
    }

    @Override
    public void h() {
        // The property callbacks only fire on later changes, so the current list and selection are
        // pushed into the adapter here.
        super.h();
        refreshLanguageList();
        refreshSelectedLanguage();
    }

    @Override
    public void m() {
        // Registers one callback per field so the list and the selection refresh on their own.
        super.m();

        c.languages.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                refreshLanguageList();
            }
        });

        c.selectedLanguage.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                refreshSelectedLanguage();
            }
        });
    }

    private void refreshLanguageList() {
        languageAdapter.setLanguages(c.languages.get());
    }

    private void refreshSelectedLanguage() {
        LanguageViewModel.Language selectedLanguage = c.selectedLanguage.get();
        languageAdapter.setSelectedLanguage(selectedLanguage);
    }
}
