/*
 * Resolves the app's locale from a user choice saved in shared preferences, the device's system
 * locale and a fixed supported list. init stores the context and calls refresh, which rereads both
 * sources; init must run before refresh or setUserLocale, since both read preferences through that
 * context. The user locale is tried first, then the system locale, and English is the fallback.
 */
package com.belviren.passportphoto.bean;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.belviren.passportphoto.utils.LogUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LanguageModel {
    private LanguageModel() {
    }

    public static LanguageModel getInstance() {
        return INSTANCE;
    }

    private Context context;

    //当前使用的语言
    private Locale currentLocale;

    //用户指定的语言
    private Locale userLocale;

    //系统语言
    private Locale systemLocale;

    /**
     * 根据是否已经指定语言和支持的语言，更新当前使用的语言
     */
    private void updateCurrentLocale() {
        LogUtils.info("[LANGUAGE]", "User Locale : " + userLocale);
        LogUtils.info("[LANGUAGE]", "System Locale : " + systemLocale);

        Locale resultLocale;

        if (userLocale != null) {
            resultLocale = findSupportedLocale(userLocale);
        } else {
            resultLocale = null;
        }

        if (resultLocale == null && systemLocale != null) {
            resultLocale = findSupportedLocale(systemLocale);
        }

        // Example: user locale zh_CN has no supported match, system locale de_DE matches GERMAN by
        // language, so GERMAN is used; if neither matched, DEFAULT_LOCALE applies.
        currentLocale = resultLocale != null ? resultLocale : DEFAULT_LOCALE;
    }

    /**
     * 初始化
     */
    public void init(@NonNull Context context) {
        this.context = context;

        refresh();
    }

    /**
     * 获取当前使用的语言
     */
    @NonNull
    public Locale getCurrentLocale() {
        return currentLocale;
    }

    public Locale getUserLocale() {
        return userLocale;
    }

    /**
     * 重新获取当前的语言
     */
    public void refresh() {
        // 获取系统语言
        systemLocale = getSystemLocale();

        // 获取保存的用户指定语言
        userLocale = getSavedLocale();

        // 更新当前所使用的语言
        updateCurrentLocale();
    }

    public static final Locale ENGLISH = Locale.ENGLISH;
    public static final Locale GERMAN = Locale.GERMAN;
    /**
     * The Locale constructor upper-cases the country, so this equals es_US and a system locale
     * es_US matches it exactly.
     */
    public static final Locale SPANISH_US = new Locale("es", "us");
    public static final Locale SPANISH = new Locale("es");
    public static final Locale FILIPINO = new Locale("fil");
    public static final Locale FRENCH = Locale.FRENCH;
    public static final Locale HINDI = new Locale("hi");
    public static final Locale INDONESIAN = new Locale("in");
    public static final Locale ITALIAN = Locale.ITALIAN;
    public static final Locale JAPANESE = Locale.JAPANESE;
    public static final Locale KHMER = new Locale("km");
    public static final Locale KOREAN = Locale.KOREAN;
    // 老挝
    public static final Locale LAO = new Locale("lo");
    public static final Locale MALAY = new Locale("ms");
    // 缅甸
    public static final Locale BURMESE = new Locale("my");


    //葡萄牙 -葡萄牙 的编码设置
    public static final Locale PORTUGUESE_PT = new Locale("pt", "pt");

    //葡萄牙 -葡萄牙 的编码设置 -通用
    public static final Locale PORTUGUESE = new Locale("pt");


    public static final Locale RUSSIAN = new Locale("ru");
    public static final Locale THAI = new Locale("th");
    public static final Locale VIETNAMESE = new Locale("vi");
    /**
     * Order matters: the language-only search in findSupportedLocale returns the first entry with
     * that language, so country-specific entries listed first win over the generic ones.
     */
    private static final Locale[] SUPPORTED_LOCALES = {
            ENGLISH,
            GERMAN,
            SPANISH_US,
            SPANISH,
            FILIPINO,
            FRENCH,
            HINDI,
            INDONESIAN,
            ITALIAN,
            JAPANESE,
            KHMER,
            KOREAN,
            LAO,
            MALAY,
            BURMESE,
            PORTUGUESE_PT,
            PORTUGUESE,
            RUSSIAN,
            THAI,
            VIETNAMESE
    };
    public static final Locale DEFAULT_LOCALE = ENGLISH;

    public List<Locale> getSupportedLocales() {
        // The returned list is fixed-size and backed by the array, so setting an element would
        // change the supported set.
        return Arrays.asList(SUPPORTED_LOCALES);
    }

    private static final LanguageModel INSTANCE = new LanguageModel();

    private Locale getSystemLocale() {
        // Reads the device configuration through the system resources, so a locale the app applies
        // to its own configuration does not affect it; only the first entry is used.
        LocaleListCompat locales = ConfigurationCompat.getLocales(Resources.getSystem()
                .getConfiguration());
        if (!locales.isEmpty()) {
            return locales.get(0);
        }
        return null;
    }

    private Locale getSavedLocale() {
        SharedPreferences preferences = context.getSharedPreferences("sp_language", Context.MODE_PRIVATE);
        String lang = preferences.getString("KEY_LOCALE_LANGUAGE", "");
        String country = preferences.getString("KEY_LOCALE_COUNTRY", "");
        // An empty or missing language means no saved choice and gives null; the country may be
        // empty, giving a language-only locale.
        return TextUtils.isEmpty(lang) ? null : new Locale(lang, country);
    }

    private static Locale findSupportedLocale(@NonNull Locale locale) {
        // 查找完全匹配的语言
        for (Locale supportedLocale : SUPPORTED_LOCALES) {
            if (supportedLocale.equals(locale)) {
                return supportedLocale;
            }
        }

        // 查找匹配语言的第一个国家
        for (Locale supportedLocale : SUPPORTED_LOCALES) {
            if (supportedLocale.getLanguage().equalsIgnoreCase(locale.getLanguage())) {
                return supportedLocale;
            }
        }

        return null;
    }

    public void setUserLocale(Locale locale) {
        userLocale = locale;

        // Resolves before saving, so getCurrentLocale reflects the choice even before the
        // asynchronous apply writes it; a null locale falls back to the system locale.
        updateCurrentLocale();

        // 保存语言设置
        SharedPreferences preferences = context.getSharedPreferences("sp_language", Context.MODE_PRIVATE);
        // Removing both keys makes a later refresh find no saved choice and follow the system
        // locale again.
        if (locale == null) {
            preferences.edit()
                    .remove("KEY_LOCALE_LANGUAGE")
                    .remove("KEY_LOCALE_COUNTRY")
                    .apply();

        } else {
            preferences.edit()
                    .putString("KEY_LOCALE_LANGUAGE", locale.getLanguage())
                    .putString("KEY_LOCALE_COUNTRY", locale.getCountry())
                    .apply();
        }
    }
}
