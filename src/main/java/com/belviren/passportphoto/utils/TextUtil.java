package com.belviren.passportphoto.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import com.belviren.passportphoto.bean.bean.Goods;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.bean.bean.OrderItemInfo;

import java.util.Locale;

/**
 * Display text for goods, orders and prices.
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

    /**
     * The goods' name in the context's language, or its default name.
     */
    public static String getGoodsTitle(Context context, Goods goods) {
        return goods.getAllNames().getName(context.getResources().getConfiguration().getLocales().get(0));
    }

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

    // ---- Orders: names of items, statuses, colours, paper and pay types; prices in cents ----

    /** The product's name in the context's language. */
    public static String getProductName(Context context, OrderItemInfo info) {
        return info.getAllNames().getName(context.getResources().getConfiguration().getLocales().get(0));
    }

    /** Background colours 0 to 3 are white, red, blue and gray; others have no name (""). */
    public static String getBgColorName(Context context, int bgColor) {
        int[] names = {R.string.color_white, R.string.color_red, R.string.color_blue, R.string.color_gray};
        return bgColor >= 0 && bgColor < names.length ? context.getString(names[bgColor]) : "";
    }

    /** Paper type 1 is glossy and 2 matte; others have no name (""). */
    public static String getPaperTypeName(Context context, int paperType) {
        if (paperType == 1) return context.getString(R.string.order_paper_type_glossy);
        if (paperType == 2) return context.getString(R.string.order_paper_type_matte);
        return "";
    }

    /** adminOrderStatus 0 canceled, 1 unpaid, 2 refunding, 3 closed, 4 completed, 5 to send, 6 sent. */
    public static String getOrderStatusName(Context context, int status) {
        int[] names = {R.string.order_status_canceled, R.string.order_status_unpaid, R.string.order_status_refunding,
                R.string.order_status_closed, R.string.order_status_completed, R.string.order_status_to_send,
                R.string.order_status_sent};
        return status >= 0 && status < names.length ? context.getString(names[status]) : "";
    }

    /** Pay type 15 Google Play, 17 PayPal, 23 premium uses; others have no name (""). */
    public static String getPayTypeName(Context context, int payType) {
        switch (payType) {
            case 15: return context.getString(R.string.order_pay_type_google);
            case 17: return context.getString(R.string.order_pay_type_paypal);
            case 23: return context.getString(R.string.order_pay_type_premium);
            default: return "";
        }
    }

    /** A server time, in seconds since the epoch, as local date and time. */
    public static String formatTime(Context context, long seconds) {
        return DateUtils.formatDateTime(context, seconds * 1000L,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME);
    }

    /** A price in cents with its currency, e.g. 499 gives "$4.99". */
    public static String formatPrice(Context context, int cents) {
        return context.getString(R.string.order_price_format, priceToString(cents));
    }

    /** A price in cents as an amount with two decimals, e.g. 499 gives "4.99". */
    public static String priceToString(int cents) {
        return String.format(Locale.US, "%d.%02d", cents / 100, Math.abs(cents % 100));
    }
}
