/*
 * Holds one SharedPreferences file. init must run before any get or put, since preferences is null
 * until then. Each get returns the default when the key is absent, and each put is saved with
 * apply.
 */
package com.belviren.passportphoto.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belviren.passportphoto.base.BaseApplication;

/**
 * Preferences of the app, in the file named at init (BaseApplication passes R.string.sp_is_test).
 */
public class SPUtil {

    private static final SPUtil instance = new SPUtil();

    private SharedPreferences preferences;

    private SPUtil() {
    }

    public static SPUtil getInstance() {
        return instance;
    }

    public void init(String name) {
        // Calling init again moves every later read and write to the newly named file.
        preferences = BaseApplication.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String get(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public int get(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public boolean get(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void put(String key, String value) {
        // apply updates the in-memory map at once, so a get right after this sees the value before
        // it reaches disk.
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
