/*
 * Holds a default name and a JSON object that maps locale keys to localized names, and returns the
 * name for a given locale. The JSON is parsed lazily on the first getName call, once, under
 * double-checked locking on a volatile map. Missing or malformed JSON ends as an empty map, and
 * every lookup then returns the default name.
 */
package com.belviren.passportphoto.bean.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.belviren.passportphoto.utils.LanguageUtil;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

public class AllNames implements Serializable {
    
    private final String defaultName;
    private final String allNamesJson;
    /**
     * Null until the first parse and never null after it; volatile so threads that skip the lock
     * still see the fully built map.
     */
    private volatile Map<String, String> localesWithNames;

    public AllNames(String defaultName, String allNamesJson) {
        this.defaultName = defaultName;
        this.allNamesJson = allNamesJson;
    }

    /**
     * The outer null check avoids taking the lock once the map is set; the inner check stops a
     * second thread from parsing again after waiting on the lock.
     */
    private void ensureParseNameJson() {
        if (localesWithNames == null) {
            synchronized (this) {
                if (localesWithNames == null && allNamesJson != null) {
                    try {
                        Gson g = new Gson();
                        Type type = new TypeToken<Map<String, String>>() {}.getType();
                        localesWithNames = g.fromJson(allNamesJson, type);

                    } catch (JsonSyntaxException ignore) {
                        localesWithNames = null;
                    }
                }
                // Covers absent JSON, a syntax error and JSON that Gson turns into null, so
                // getName can call isEmpty without a null check.
                if (localesWithNames == null) {
                    localesWithNames = Collections.emptyMap();
                }
            }
        }
    }

    public String getName(Locale locale) {
        ensureParseNameJson();

        if (localesWithNames.isEmpty()) {
            return defaultName;
        }

        // Keys in the JSON must use the same format LanguageUtil produces here, or the lookup
        // misses.
        String localeStr = LanguageUtil.getLocaleKey(locale);
        String name = localesWithNames.get(localeStr);

        // A missing key and a key mapped to an empty name both fall back to defaultName.
        return TextUtils.isEmpty(name) ? defaultName : name;
    }
}
