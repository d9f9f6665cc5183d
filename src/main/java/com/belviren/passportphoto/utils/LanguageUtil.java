package com.belviren.passportphoto.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Applies the chosen locale to contexts and names it for the server.
 */
public class LanguageUtil {

    /**
     * A context whose resources use the locale, for attachBaseContext.
     */
    public static Context wrapContext(Context context, Locale locale) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }

    /**
     * Switches the context's own resources, and the default locale, to the locale.
     */
    public static void applyLanguage(Context context, Locale locale) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Language, then "-" and the country when there is one: "en", "es-US", "pt-PT".
     */
    public static String getLanguageCode(Locale locale) {
        String country = locale.getCountry();
        return TextUtils.isEmpty(country) ? locale.getLanguage() : locale.getLanguage() + "-" + country;
    }

    /**
     * The key of a locale in the server's name maps; the same form as the x-language header.
     */
    public static String getLocaleKey(Locale locale) {
        return getLanguageCode(locale);
    }
}
