/*
 * Holds the selected main tab as an observable field that MainActivity watches, starting at home.
 * Selecting the current tab again leaves the field unchanged; for home it asks MainActivity to
 * scroll the home list to its top.
 */
package com.belviren.passportphoto.ui.activity.main;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class MainViewModel extends BaseViewModel {
    public enum Tabs {
        home,
        category,
        mine
    }

    public ObservableField<Tabs> tabs = new ObservableField<>(Tabs.home);

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    public boolean selectTab(MainViewModel.Tabs tab) {
        MainViewModel.Tabs currentTab = tabs.get();
        if (currentTab != tab) {
            tabs.set(tab);
        } else {
            if (currentTab == Tabs.home) {
                if (c instanceof MainActivity) {
                    ((MainActivity) c).refreshHomeFragment();
                }
            }
        }

        // Returns true in every case.
        return true;
    }
}
