// Stand-in for the Google Play Billing client: a purchase made through the stand-in BillingClient; the one-letter members are the names the app calls.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Purchase {

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    public static class PurchasesResult {
        private final BillingResult billingResult;
        private final List<Purchase> purchasesList;

        public PurchasesResult(BillingResult billingResult, List<Purchase> purchasesList) {
            this.billingResult = billingResult;
            this.purchasesList = purchasesList;
        }

        public BillingResult getBillingResult() {
            return billingResult;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }

        public BillingResult a() { return getBillingResult(); }

        public List<Purchase> b() { return getPurchasesList(); }
    }

    private final String orderId;
    private final String packageName;
    private final String sku;
    private final long purchaseTime;
    private final String purchaseToken;
    private final boolean autoRenewing;
    volatile boolean acknowledged;

    /**
     * The real client builds a Purchase from the JSON and signature Google Play returns; this one
     * is made straight from the fields.
     */
    Purchase(String orderId, String packageName, String sku, long purchaseTime, String purchaseToken, boolean autoRenewing) {
        this.orderId = orderId;
        this.packageName = packageName;
        this.sku = sku;
        this.purchaseTime = purchaseTime;
        this.purchaseToken = purchaseToken;
        this.autoRenewing = autoRenewing;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSku() {
        return sku;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /** Every purchase the stand-in makes is complete; none is pending. */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    /**
     * The JSON is assembled here from the fields, whereas the real client hands back the string
     * the store sent unchanged.
     */
    public String getOriginalJson() {
        try {
            return new JSONObject().put("orderId", orderId).put("packageName", packageName).put("productId", sku)
                    .put("purchaseTime", purchaseTime).put("purchaseState", getPurchaseState())
                    .put("purchaseToken", purchaseToken).put("acknowledged", acknowledged)
                    .put("autoRenewing", autoRenewing).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String a() { return getOrderId(); }

    public String b() { return getOriginalJson(); }

    public String c() { return getPackageName(); }

    public int d() { return getPurchaseState(); }

    public long e() { return getPurchaseTime(); }

    public String f() { return getPurchaseToken(); }

    public String h() { return getSku(); }

    public boolean i() { return isAcknowledged(); }
}
