// Stand-in for the Google Play Billing client (no store here): it connects, prices SKUs from its own table, and every purchase ends unpaid unless a test approves it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    /** The stand-in's own price list: SKU to {type, price}; the server stand-in's data.json prices its orders the same. */
    private static final Map<String, String[]> PRICE_TABLE = new HashMap<>();

    static {
        PRICE_TABLE.put("origin_product", new String[]{SkuType.INAPP, "$2.99"});
        PRICE_TABLE.put("digital_beautify", new String[]{SkuType.INAPP, "$3.99"});
        PRICE_TABLE.put("digital_clothes", new String[]{SkuType.INAPP, "$3.99"});
        PRICE_TABLE.put("digital_beautify_clothes", new String[]{SkuType.INAPP, "$4.99"});
        PRICE_TABLE.put("adjust_picture", new String[]{SkuType.INAPP, "$1.99"});
        PRICE_TABLE.put("cutout_picture", new String[]{SkuType.INAPP, "$1.99"});
        PRICE_TABLE.put("subs_digital_monthly", new String[]{SkuType.SUBS, "$5.99"});
        PRICE_TABLE.put("subs_digital_yearly", new String[]{SkuType.SUBS, "$29.99"});
    }

    /** What the account owns, shared by every client of the process, as the store's would be. */
    private static final List<Purchase> owned = new ArrayList<>();

    private static boolean approveNextPurchase;

    /**
     * Test hook, for tests only: the next purchase launched is paid instead of canceled.
     */
    public static synchronized void approveNextPurchaseForTest() {
        approveNextPurchase = true;
    }

    private static synchronized boolean takeApproval() {
        boolean approved = approveNextPurchase;
        approveNextPurchase = false;
        return approved;
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds even without enablePendingPurchases or a listener, where the library's build()
         * throws IllegalArgumentException in either case.
         */
        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // The stub is ready at once and always reports OK, where the library becomes ready only
        // after its service connection succeeds and can report an error code instead.
        ready = true;
        mainHandler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        if (ready) {
            for (String sku : params.skus) {
                String[] entry = PRICE_TABLE.get(sku);
                if (entry != null && entry[0].equals(params.type)) {
                    details.add(new SkuDetails(sku, entry[0], entry[1]));
                }
            }
        }
        BillingResult result = ready ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        mainHandler.post(() -> responseListener.onSkuDetailsResponse(result, details));
    }

    /**
     * Opens no store: the purchase comes back to the listener as USER_CANCELED, or as paid when
     * a test approved it.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        }
        SkuDetails details = params.skuDetails;
        if (takeApproval()) {
            Purchase purchase = new Purchase("GPA." + UUID.randomUUID(), context.getPackageName(), details.getSku(),
                    System.currentTimeMillis(), UUID.randomUUID().toString(), SkuType.SUBS.equals(details.getType()));
            synchronized (owned) {
                owned.add(purchase);
            }
            mainHandler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""),
                    Collections.singletonList(purchase)));
        } else {
            mainHandler.post(() -> listener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.USER_CANCELED, "no store in this build; nothing was paid"), null));
        }
        return new BillingResult(BillingResponseCode.OK, "");
    }

    /**
     * This never checks ready, where the library answers SERVICE_DISCONNECTED when not connected.
     */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> result = new ArrayList<>();
        synchronized (owned) {
            for (Purchase purchase : owned) {
                String[] entry = PRICE_TABLE.get(purchase.getSku());
                if (entry != null && entry[0].equals(skuType)) {
                    result.add(purchase);
                }
            }
        }
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK, ""), result);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        // Runs without checking ready, where the library reports SERVICE_DISCONNECTED when not
        // connected.
        boolean removed = false;
        synchronized (owned) {
            for (int i = 0; i < owned.size() && !removed; i++) {
                if (owned.get(i).getPurchaseToken().equals(params.purchaseToken)) {
                    owned.remove(i);
                    removed = true;
                }
            }
        }
        BillingResult result = new BillingResult(removed ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED, "");
        mainHandler.post(() -> responseListener.onConsumeResponse(result, params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        // Like consumeAsync, this skips the ready check that the library makes.
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (owned) {
            for (Purchase purchase : owned) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    purchase.acknowledged = true;
                    code = BillingResponseCode.OK;
                }
            }
        }
        BillingResult result = new BillingResult(code, "");
        mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(result));
    }
}
