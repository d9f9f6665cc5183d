/*
 * Lists the six one-time product SKU ids and the two subscription SKU ids used for billing
 * queries.
 */
package com.belviren.passportphoto.billing;

public class Constants {
    public static final String[] PRODUCT_SKUS = new String[]{
            "origin_product", "digital_beautify", "digital_clothes", "digital_beautify_clothes", "adjust_picture", "cutout_picture"
    };
    public static final String[] SUBSCRIPTION_SKUS = new String[]{"subs_digital_monthly", "subs_digital_yearly"};
}
