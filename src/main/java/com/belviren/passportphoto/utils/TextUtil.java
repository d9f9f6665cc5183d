package com.belviren.passportphoto.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

/**
 * Display text for prices. currencySymbol and getCurrencyPrefix are getCurrencySymbol under other
 * names.
 */
public class TextUtil {

    /**
     * Index of the first digit, or -1 when there is none.
     */
    public static int indexOfNumber(String text) {
        if (text == null) {
            return -1;
        }
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * What comes before the amount of a store price, e.g. "$" of "$2.99"; empty when there is none.
     */
    public static String getCurrencySymbol(String price) {
        int index = indexOfNumber(price);
        return index < 0 ? "" : price.substring(0, index);
    }

    public static String currencySymbol(String price) { return getCurrencySymbol(price); }

    public static String getCurrencyPrefix(String price) { return getCurrencySymbol(price); }

    /**
     * Text with each occurrence of part drawn at the given scale.
     */
    public static CharSequence enlargeSubstring(String part, String text, float scale) {
        SpannableString spannable = new SpannableString(text);
        int start = text.indexOf(part);
        while (start >= 0 && !part.isEmpty()) {
            spannable.setSpan(new RelativeSizeSpan(scale), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf(part, start + part.length());
        }
        return spannable;
    }

    /**
     * At most the first maxLength characters.
     */
    public static String abbreviate(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength);
    }

    public static boolean copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || text == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        return true;
    }

    /**
     * The goods' name in the context's language, or its default name when none is given for it.
     */
    public static String getGoodsTitle(Context context, com.belviren.passportphoto.bean.bean.Goods goods) {
        return goods.getAllNames().getName(context.getResources().getConfiguration().locale);
    }
}
