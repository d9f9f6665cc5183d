/*
 * Builds the list of supported locales with names to show, puts the current locale first and marks
 * it selected. Names come from string resources looked up by the exact locale, then by language
 * code, and otherwise from the platform's display name. Choosing a different locale saves it in
 * LanguageModel, applies it to both contexts and restarts the app. Choosing the current one, or
 * null, only calls b().
 */
package com.belviren.passportphoto.ui.activity.settings;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.bean.LanguageModel;
import com.belviren.passportphoto.utils.AppManagerHelper;
import com.belviren.passportphoto.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class LanguageViewModel extends BaseViewModel {


    // Names by exact locale, with a fallback by language code
    private static final HashMap<Locale, Integer> localeNames = new HashMap<>();
    /**
     * Regional entries such as SPANISH_US and PORTUGUESE_PT have no key here, so a locale that
     * misses the first map falls back to the generic name for its language code.
     */
    private static final HashMap<String, Integer> languageNames = new HashMap<>();

    static {
        localeNames.put(LanguageModel.ENGLISH, R.string.language_english);
        localeNames.put(LanguageModel.GERMAN, R.string.language_german);
        localeNames.put(LanguageModel.SPANISH_US, R.string.language_spanish_latin_america);
        localeNames.put(LanguageModel.SPANISH, R.string.language_spanish);
        localeNames.put(LanguageModel.FILIPINO, R.string.language_filipino);
        localeNames.put(LanguageModel.FRENCH, R.string.language_french);
        localeNames.put(LanguageModel.HINDI, R.string.language_hindi);
        localeNames.put(LanguageModel.INDONESIAN, R.string.language_indonesian);
        localeNames.put(LanguageModel.ITALIAN, R.string.language_italian);
        localeNames.put(LanguageModel.JAPANESE, R.string.language_japanese);
        localeNames.put(LanguageModel.KHMER, R.string.language_khmer);
        localeNames.put(LanguageModel.KOREAN, R.string.language_korean);
        localeNames.put(LanguageModel.LAO, R.string.language_lao);
        localeNames.put(LanguageModel.MALAY, R.string.language_malay);
        localeNames.put(LanguageModel.BURMESE, R.string.language_burmese);
        localeNames.put(LanguageModel.PORTUGUESE_PT, R.string.language_portuguese_portugal);
        localeNames.put(LanguageModel.PORTUGUESE, R.string.language_portuguese);
        localeNames.put(LanguageModel.RUSSIAN, R.string.language_russian);
        localeNames.put(LanguageModel.THAI, R.string.language_thai);
        localeNames.put(LanguageModel.VIETNAMESE, R.string.language_vietnamese);

        languageNames.put(LanguageModel.ENGLISH.getLanguage(), R.string.language_english);
        languageNames.put(LanguageModel.GERMAN.getLanguage(), R.string.language_german);
        languageNames.put(LanguageModel.SPANISH.getLanguage(), R.string.language_spanish);
        languageNames.put(LanguageModel.FILIPINO.getLanguage(), R.string.language_filipino);
        languageNames.put(LanguageModel.FRENCH.getLanguage(), R.string.language_french);
        languageNames.put(LanguageModel.HINDI.getLanguage(), R.string.language_hindi);
        languageNames.put(LanguageModel.INDONESIAN.getLanguage(), R.string.language_indonesian);
        languageNames.put(LanguageModel.ITALIAN.getLanguage(), R.string.language_italian);
        languageNames.put(LanguageModel.JAPANESE.getLanguage(), R.string.language_japanese);
        languageNames.put(LanguageModel.KHMER.getLanguage(), R.string.language_khmer);
        languageNames.put(LanguageModel.KOREAN.getLanguage(), R.string.language_korean);
        languageNames.put(LanguageModel.LAO.getLanguage(), R.string.language_lao);
        languageNames.put(LanguageModel.MALAY.getLanguage(), R.string.language_malay);
        languageNames.put(LanguageModel.BURMESE.getLanguage(), R.string.language_burmese);
        languageNames.put(LanguageModel.RUSSIAN.getLanguage(), R.string.language_russian);
        languageNames.put(LanguageModel.PORTUGUESE.getLanguage(), R.string.language_portuguese);
        languageNames.put(LanguageModel.THAI.getLanguage(), R.string.language_thai);
        languageNames.put(LanguageModel.VIETNAMESE.getLanguage(), R.string.language_vietnamese);
    }

    /**
     * Stays null when the current locale is not among the supported locales.
     */
    public final ObservableField<Language> selectedLanguage = new ObservableField<>();
    public final ObservableField<List<Language>> languages = new ObservableField<>();
    /**
     * Read once, in the constructor; selectLanguage compares against this value and not against
     * the live locale.
     */
    public Locale currentLocale;

    public LanguageViewModel(@NonNull Application application) {
        super(application);

        // Both fields are filled here, so they already hold values when the screen reads them the
        // first time.
        loadLanguages(application);
    }

    private void loadLanguages(@NonNull Context context) {
        currentLocale = LanguageModel.getInstance().getCurrentLocale();


        // The current language is selected and moved to the top of the list
        List<Language> list = getLanguageList(context);
        // Example: with [en, de, fr] and fr current, fr is found at index 2, removed and
        // reinserted at 0, giving [fr, en, de]. The break stops the loop right after the list has
        // been changed.
        for (int i = 0; i < list.size(); i++) {
            Language lang = list.get(i);
            if (lang.locale.equals(currentLocale)) {
                selectedLanguage.set(lang);
                list.remove(i);
                list.add(0, lang);
                break;
            }
        }
        languages.set(list);
    }

    /**
     * Returns a new list in the order of getSupportedLocales, one entry per locale, so callers can
     * change it.
     */
    public static List<Language> getLanguageList(@NonNull Context context) {

        List<Language> languageList = new ArrayList<>();
        for (Locale locale : LanguageModel.getInstance().getSupportedLocales()) {
            String languageName = getLanguageName(context, locale);
            languageList.add(new Language(locale, languageName));
        }

        return languageList;

    }

    public void selectLanguage(Language selectedLanguage) {

        // The selection is stored first, so the list shows the highlight even if the app is about
        // to restart.
        this.selectedLanguage.set(selectedLanguage);

        if (selectedLanguage == null || selectedLanguage.locale.equals(currentLocale)) {
            b();
        } else {
            LanguageModel languageModel = LanguageModel.getInstance();
            // The choice is saved before the locale is applied, so it can be read again after the
            // restart.
            languageModel.setUserLocale(selectedLanguage.locale);


            Locale locale = selectedLanguage.locale;
            // The locale is applied to c and to its application context before the restart.
            LanguageUtil.applyLanguage(c, locale);
            LanguageUtil.applyLanguage(c.getApplicationContext(), locale);
            AppManagerHelper.restartApp(c);
        }

    }

    /**
     * Example: an exact match uses its own resource; a locale with no exact entry but a known
     * language code gets that language's generic name; anything else falls back to
     * Locale.getDisplayLanguage().
     */
    public static String getLanguageName(@NonNull Context context, Locale locale) {
        Integer nameRes = localeNames.get(locale);
        if (nameRes == null) {
            nameRes = languageNames.get(locale.getLanguage());
        }
        if (nameRes != null) {
            return context.getString(nameRes);
        } else {
            return locale.getDisplayLanguage();
        }
    }

    /**
     * An immutable pair of a locale and its name; code here matches entries by comparing locale,
     * not by comparing Language objects.
     */
    public static class Language {
        public final Locale locale;
        public final String displayName;

        public Language(Locale locale, String displayName) {
            this.locale = locale;
            this.displayName = displayName;
        }

    }
}
