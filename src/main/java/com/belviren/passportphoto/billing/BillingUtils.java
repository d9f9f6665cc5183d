/*
 * Static helpers that map app state to Play Billing SKU ids and open the Play subscription page.
 * The SKU strings returned here match the ids in Constants, which SubAndPriceUtils queries for
 * details.
 */
package com.belviren.passportphoto.billing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.android.billingclient.api.SkuDetails;
import com.belviren.passportphoto.bean.bean.OrderInfo;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class BillingUtils {

    /**
     * A null sku opens the general subscriptions list. Otherwise the sku and this app's package
     * are added as query parameters so that one subscription is shown.
     */
    public static void openSubscriptionPage(Context context, String sku) {
        String url;
        if (sku == null) {
            url = "https://play.google.com/store/account/subscriptions";
        } else {
            String pkg = context.getApplicationContext().getPackageName();
            url = String.format("https://play.google.com/store/account/subscriptions?sku=%s&package=%s", sku, pkg);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * Returns null for a null or empty sku without touching the map; otherwise returns the map
     * entry, which is null if the sku is absent.
     */
    public static SkuDetails getSkuDetails(@NotNull Map<String, SkuDetails> productDetails, String sku) {
        if (TextUtils.isEmpty(sku)) {
            return null;
        }
        return productDetails.get(sku);
    }

    /**
     * Category types 6 and 5 map straight to their own SKUs and ignore the beautify and clothes
     * flags. Any other type picks from the two flags, as getProductSku does. For example, type 1
     * with beautify on and clothes off gives "digital_beautify".
     */
    public static String getSkuId(OrderInfo pinContainer) {
        if (pinContainer.categoryType == 6) {
            return "adjust_picture";
        } else if (pinContainer.categoryType == 5) {
            return "cutout_picture";
        } else {
            boolean b = pinContainer.isUseBeautify();
            boolean c = pinContainer.isUseClothes();
            String sku;
            if (b && c) {
                sku = "digital_beautify_clothes";
            } else if (b) {
                sku = "digital_beautify";
            } else if (c) {
                sku = "digital_clothes";
            } else {
                sku = "origin_product";
            }
            return sku;
        }
    }

    /**
     * Maps 1 to the monthly and 2 to the yearly subscription SKU; any other id gives null, so
     * callers must handle it.
     */
    public static String getSubscriptionSku(int prid) {
        switch (prid) {
            case 1:
                return "subs_digital_monthly";
            case 2:
                return "subs_digital_yearly";
            default:
                return null;
        }
    }

    /**
     * Both flags on gives the combined SKU, and both off gives "origin_product".
     */
    public static String getProductSku(boolean beautify, boolean clothes) {
        String sku;
        if (beautify && clothes) {
            sku = "digital_beautify_clothes";
        } else if (beautify) {
            sku = "digital_beautify";
        } else if (clothes) {
            sku = "digital_clothes";
        } else {
            sku = "origin_product";
        }
        return sku;
    }
}
