/*
 * Wraps a map from SKU id to details and answers lookups by fixed SKU keys, by option flags, by an
 * order, or by a numeric code. Each lookup turns its input into a SKU id through BillingUtils,
 * then reads the map through BillingUtils.getSkuDetails.
 */
package com.belviren.passportphoto.billing.google;

import com.android.billingclient.api.SkuDetails;
import com.belviren.passportphoto.bean.bean.OrderInfo;
import com.belviren.passportphoto.billing.BillingUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SkuDetailsPacket {
    private final Map<String, SkuDetails> skuDetailsMap;

    /**
     * Built with its own empty HashMap, which nothing in this class fills.
     */
    public static final SkuDetailsPacket instance = new SkuDetailsPacket();

    private SkuDetailsPacket() {
        this.skuDetailsMap = new HashMap<>();
    }

    public SkuDetails getSkuDetailsByKey(String key) {
        return BillingUtils.getSkuDetails(skuDetailsMap, key);
    }

    public SkuDetails getAdjustPictureDetails() {
        return getSkuDetailsByKey("adjust_picture");
    }

    public SkuDetails getSubsMonthlyDetails() {
        return getSkuDetailsByKey("subs_digital_monthly");
    }

    public SkuDetails getSubsYearlyDetails() {
        return getSkuDetailsByKey("subs_digital_yearly");
    }

    public SkuDetails getOriginProductDetails() {
        return getSkuDetailsByKey("origin_product");
    }

    public SkuDetails getCutoutPictureDetails() {
        return getSkuDetailsByKey("cutout_picture");
    }

    /**
     * A null map becomes an empty immutable one, so lookups never see null. A given map is held as
     * is, so later changes to it show through.
     */
    public SkuDetailsPacket(Map<String, SkuDetails> skuDetailsMap) {
        this.skuDetailsMap = skuDetailsMap == null ?
                Collections.emptyMap() : skuDetailsMap;
    }

    public SkuDetails getSkuDetailsByFlags(boolean autoCutout, boolean adjustAble) {
        String skuId = BillingUtils.getProductSku(autoCutout, adjustAble);
        return BillingUtils.getSkuDetails(skuDetailsMap, skuId);
    }

    public SkuDetails getSkuDetailsForOrder(OrderInfo orderInfo) {
        String skuId = BillingUtils.getSkuId(orderInfo);
        return BillingUtils.getSkuDetails(skuDetailsMap, skuId);
    }

    public SkuDetails getSkuDetailsForCode(int taobaoCode) {
        String skuId = BillingUtils.getSubscriptionSku(taobaoCode);
        return BillingUtils.getSkuDetails(skuDetailsMap, skuId);
    }

}
