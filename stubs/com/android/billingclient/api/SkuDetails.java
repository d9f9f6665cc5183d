// Stand-in for the Google Play Billing client: one SKU priced from the stand-in's own table; a() and b() are the names the app calls for its price.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String type;
    private final String price;

    SkuDetails(String sku, String type, String price) {
        this.sku = sku;
        this.type = type;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    /** The table has no introductory offers, so the original price is the price. */
    public String a() { return price; }

    public String b() { return price; }
}
