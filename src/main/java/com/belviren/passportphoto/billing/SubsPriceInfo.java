/*
 * Immutable pair of a subscription price string and the suffix text shown with it.
 */
package com.belviren.passportphoto.billing;

public class SubsPriceInfo {
    public final String price;
    public final String priceSuffix;

    public SubsPriceInfo(String price, String priceSuffix) {
        this.price = price;
        this.priceSuffix = priceSuffix;
    }
}
