/*
 * Immutable price display state built only through static factories. The type code marks the form:
 * 23 is an indexed single price, 15 is a price with optional first and second prices, and -1 is
 * empty. At construction it also computes lowestPrice, the text of whichever of the three prices
 * parses to the smallest number.
 */
package com.belviren.passportphoto.billing;

import android.text.TextUtils;

import com.belviren.passportphoto.utils.TextUtil;

public class DisplayPriceInfo {
    public final int type;
    public final String price;
    public final String firstPrice;
    public final String secondPrice;
    public final int index;
    public final String lowestPrice;

    private DisplayPriceInfo(int type, String price, String firstPrice, String secondPrice, int index) {
        this.type = type;
        this.price = price;
        this.firstPrice = firstPrice;
        this.secondPrice = secondPrice;
        this.index = index;
        // Must run last, because findLowestPrice reads the three price fields assigned above.
        this.lowestPrice = findLowestPrice();
    }

    public boolean isNormal() {
        return this.type == 23;
    }

    public boolean isUnknown() {
        return this.type == -1;
    }

    public boolean isPartial() {
        // True for a type-15 object missing either extra price, such as one made by
        // createFromPrice; isComplete is its exact complement within type 15.
        return this.type == 15 && (TextUtils.isEmpty(this.firstPrice) || (TextUtils.isEmpty(this.secondPrice)));
    }

    public static DisplayPriceInfo createFromPrice(String price) {
        return new DisplayPriceInfo(15, price, "", "", 0);
    }

    public boolean isComplete() {
        return this.type == 15 && !TextUtils.isEmpty(this.firstPrice) && !TextUtils.isEmpty(this.secondPrice);
    }

    public static DisplayPriceInfo createWithPrices(String price, String firstPrice, String secondPrice) {
        return new DisplayPriceInfo(15, price, firstPrice, secondPrice, 0);
    }

    public static DisplayPriceInfo empty() {
        return new DisplayPriceInfo(-1, "", "", "", 0);
    }

    public static DisplayPriceInfo createWithType(int index, String price) {
        return new DisplayPriceInfo(23, price, "", "", index);
    }

    // Parses the numeric part of a price string; unparsable prices count as highest
    private static float parsePrice(String price) {
        // A negative index means no number was found, and that price is ranked as highest so it
        // never wins the minimum while another price parses.
        int start = TextUtil.indexOfNumber(price);
        if (start < 0) {
            return Float.MAX_VALUE;
        }
        // Everything from the number to the end must parse as a float, so trailing text or
        // grouping commas make parseFloat throw, and the price falls back to Float.MAX_VALUE.
        String regex = price.substring(start);
        try {
            return Float.parseFloat(regex);
        } catch (Exception e) {
            return Float.MAX_VALUE;
        }
    }

    /**
     * Ties go to firstPrice first, then secondPrice, then price.
     */
    private String findLowestPrice() {
        float currencyPrice = parsePrice(this.price);
        float firstCurrencyPrice = parsePrice(this.firstPrice);
        float secondCurrencyPrice = parsePrice(this.secondPrice);
        float lowest = Math.min(currencyPrice, Math.min(firstCurrencyPrice, secondCurrencyPrice));
        // For example, parsed values 4.99, 2.99 and 3.99 give 2.99 and return firstPrice. If all
        // three fail to parse, all equal Float.MAX_VALUE and firstPrice, possibly empty, is
        // returned.
        if (lowest == firstCurrencyPrice) {
            return this.firstPrice;
        } else {
            return lowest == secondCurrencyPrice ? this.secondPrice : this.price;
        }
    }
}
