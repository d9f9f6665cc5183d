/*
 * Wraps a Play Billing client as a process-wide singleton that follows an Android lifecycle:
 * ON_CREATE builds the client and connects, and ON_DESTROY ends the connection. Once setup
 * succeeds, it loads SKU details for in-app products and then for subscriptions into a shared map.
 * Only after both answers arrive does it query owned purchases, consuming in-app ones and
 * acknowledging subscriptions. Purchase results from the billing flow are routed by the SKU type
 * found in that map, so the map must be loaded for new purchases to be processed. A single
 * OnEventListener hears of raw purchase results, finished detail loads and each data refresh.
 */
package com.belviren.passportphoto.billing.google;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.belviren.passportphoto.billing.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class BillingClientLifecycle implements LifecycleObserver,
        PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Callbacks for the single registered listener. onDataRefreshed follows both the purchase
     * refresh after setup and every onPurchasesUpdated, whatever its response code.
     */
    public interface OnEventListener {
        void onPurchasesUpdated(@NotNull BillingResult billingResult, List<Purchase> purchases);
        void onSkuDetailsRequested();
        void onDataRefreshed();
    }

    private final static String TAG = "[BillingLifecycle]";

    private final Application application;
    private BillingClient billingClient;
    /**
     * Maps a SKU id to its details. It is cleared at the start of each full reload and filled as
     * each query answer arrives, so a lookup made during a reload can miss.
     */
    private final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
    /**
     * Only one listener is held: setOnEventListener replaces any earlier one, and every call site
     * checks it for null.
     */
    private OnEventListener onEventListener;

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile BillingClientLifecycle instance;

    private BillingClientLifecycle(Application application) {
        this.application = application;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create() {
        logD("ON_CREATE");
        BillingClient.Builder builder = BillingClient.newBuilder(application);
        // enablePendingPurchases lets the client report pending purchases. The processing methods
        // act only on the PURCHASED state, so pending ones are left alone until they complete.
        billingClient = builder.setListener(this).enablePendingPurchases().build();
        startConnection();
    }

    /**
     * Reloads all SKU details and tells the listener once both the in-app and the subscription
     * answers have arrived, even if one of them failed.
     */
    public void requestSkuDetails() {
        logD("querySkuDetails");
        querySkuDetailsAll(new Runnable() {
            @Override
            public void run() {
                if (onEventListener != null)
                    onEventListener.onSkuDetailsRequested();
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        logD("ON_DESTROY");
        // endConnection runs only on a ready client. Nothing here rebuilds the client, so it can
        // be used again only after create runs on a later ON_CREATE.
        if (isReady()) {
            logD("BillingClient can only be used once -- closing connection");
            // BillingClient can only be used once.
            // After calling endConnection(), we must create a new BillingClient.
            billingClient.endConnection();
        }
    }

    /**
     * Returns a read-only view of the live map, so later reloads show through to anyone holding
     * the view.
     */
    public Map<String, SkuDetails> getSkuDetailsMap() {
        return Collections.unmodifiableMap(skuDetailsMap);
    }

    public boolean isReady() {
        // Throws NullPointerException if called before create has built the client.
        return billingClient.isReady();
    }

    /**
     * The application passed on the first call is kept; the argument on every later call is
     * ignored.
     */
    public static BillingClientLifecycle getInstance(Application application) {
        if (instance == null)
            synchronized (BillingClientLifecycle.class) {
                if (instance == null) {
                    instance = new BillingClientLifecycle(application);
                }
            }
        return instance;
    }

    private void processInAppPurchases(List<Purchase> purchases) {
        if (purchases == null) {
            logD("processInAppPurchases: with no purchases");
            return;
        }
        logD( "processInAppPurchases: " + purchases.size() + " purchase(s)");
        // Consumes each PURCHASED in-app purchase so the item can be bought again. Pending
        // purchases are skipped, and the consume result is only logged, never retried.
        for(Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                ConsumeParams.Builder consumeParamsBuilder = ConsumeParams.newBuilder();
                consumeParamsBuilder.setPurchaseToken(purchase.getPurchaseToken());
                ConsumeParams consumeParams = consumeParamsBuilder.build();
                ConsumeResponseListener listener = new ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse(@NotNull BillingResult billingResult, @NotNull String s) {
                        logD("consume purchase: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
                    }
                };
                billingClient.consumeAsync(consumeParams, listener);
            }
        }
    }

    private void processSubsPurchases(List<Purchase> purchases) {
        if (purchases == null) {
            logD("processSubsPurchases: with no purchases");
            return;
        }
        logD( "processSubsPurchases: " + purchases.size() + " purchase(s)");
        // The acknowledged and unacknowledged counts are only logged; they do not affect the loop
        // below.
        logAcknowledgementStatus(purchases);
        for (Purchase purchase : purchases) {
            // If the state is PURCHASED, acknowledge the purchase if it hasn't been acknowledged yet.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                // The isAcknowledged check keeps already acknowledged subscriptions from being
                // sent again on every refresh. The result is only logged, so a failed
                // acknowledgement waits for the next refresh.
                if (!purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder();
                    builder.setPurchaseToken(purchase.getPurchaseToken());
                    AcknowledgePurchaseParams params = builder.build();
                    billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
                        @Override
                        public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                            logD("acknowledge purchase: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
                        }
                    });
                }

            }
        }
    }

    public void setOnEventListener(OnEventListener listener) {
        onEventListener = listener;
    }

    /**
     * The isReady guard means a reconnect from onBillingServiceDisconnected never starts a second
     * connection on a client that is already ready.
     */
    private void startConnection() {
        if (!isReady()) {
            logD("BillingClient: Start connection...");
            billingClient.startConnection(this);
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        final int responseCode = billingResult.getResponseCode();
        logD( "onBillingSetupFinished: " + responseCode + " " + billingResult.getDebugMessage());
        // The chained Runnable runs refreshPurchases only after both SKU queries have answered, so
        // details are loaded before purchases are processed. Each successful reconnect repeats
        // this whole sequence.
        if (responseCode == BillingResponseCode.OK) {
            // The billing client is ready. You can query purchases here.
            // This doesn't mean that your app is set up correctly in the console -- it just
            // means that you have a connection to the Billing service.
            querySkuDetailsAll(new Runnable() {
                @Override
                public void run() {
                    refreshPurchases();
                }
            });
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        logD("onBillingServiceDisconnected");
        // Try to restart the connection.
        startConnection();
    }

    /**
     * Skips silently when the client is not ready, because queryPurchases would throw. In that
     * case the listener gets no onDataRefreshed.
     */
    private void refreshPurchases() {
        if (!isReady()) return;
        processInAppPurchases(queryPurchases(BillingClient.SkuType.INAPP));
        processSubsPurchases(queryPurchases(BillingClient.SkuType.SUBS));
        if (onEventListener != null)
            onEventListener.onDataRefreshed();
    }

    @NotNull
    public List<Purchase> queryPurchases(@NotNull String skuType) {
        // Throws instead of returning an empty list, so callers must either check isReady first or
        // catch IllegalStateException.
        if (!isReady()) {
            Log.e(TAG, "queryPurchases: BillingClient is not ready");
            throw new IllegalStateException("BillingClient is not ready");
        }
        logD("queryPurchases: " + skuType);
        List<Purchase> purchases = null;
        // This is a synchronous call. Both the result and its list may be null, and each case
        // becomes an empty list, so the method never returns null.
        Purchase.PurchasesResult result = billingClient.queryPurchases(skuType);
        if (result == null) {
            Log.i(TAG, "queryPurchases: null purchase result");
            purchases = Collections.emptyList();
        } else {
            if (result.getPurchasesList() == null) {
                purchases = Collections.emptyList();
            } else {
                purchases = result.getPurchasesList();
            }
        }
        return purchases;
    }

    @Override
    public void onPurchasesUpdated(@NotNull BillingResult billingResult, List<Purchase> purchases) {
        // The listener sees the raw result before any processing and for every response code,
        // including cancels and errors.
        if (onEventListener != null)
            onEventListener.onPurchasesUpdated(billingResult, purchases);

        final int responseCode = billingResult.getResponseCode();
        logD("onPurchasesUpdated: " + responseCode + " " + billingResult.getDebugMessage());
        switch (responseCode) {
            case BillingResponseCode.OK:
                if (purchases == null || purchases.isEmpty()) {
                    logD("onPurchasesUpdated: null or empty purchase list");
                } else {
                    List<Purchase> inApps = new ArrayList<>();
                    List<Purchase> subs = new ArrayList<>();
                    for (Purchase purchase : purchases) {
                        logD("onPurchasesUpdated - Purchase : " + purchase.b());
                        // Routing uses the cached details type. For example, a purchase whose SKU
                        // maps to details of type subs goes to processSubsPurchases and is
                        // acknowledged. A SKU absent from the map, such as during a reload that
                        // has cleared it, is neither consumed nor acknowledged here.
                        SkuDetails details = skuDetailsMap.get(purchase.getSku());
                        if (details != null) {
                            if (details.getType().equals(BillingClient.SkuType.INAPP)) {
                                inApps.add(purchase);
                            } else if (details.getType().equals(BillingClient.SkuType.SUBS)) {
                                subs.add(purchase);
                            }
                        }
                    }
                    if (!inApps.isEmpty()) {
                        processInAppPurchases(inApps);
                    }
                    if(!subs.isEmpty()) {
                        processSubsPurchases(subs);
                    }
                }
                break;
            case BillingResponseCode.USER_CANCELED:
                Log.i(TAG, "onPurchasesUpdated: User canceled the purchase");
                break;
            case BillingResponseCode.ITEM_ALREADY_OWNED:
                Log.i(TAG, "onPurchasesUpdated: The user already owns this item");
                break;
            case BillingResponseCode.DEVELOPER_ERROR:
                Log.e(TAG, "onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys."
                );
                break;
            default:
                break;
        }
        // Fires after every result, so listeners re-read purchases even when nothing was bought.
        if (onEventListener != null)
            onEventListener.onDataRefreshed();
    }

    private void logAcknowledgementStatus(List<Purchase> purchaseList) {
        int ack_yes = 0;
        int ack_no = 0;
        for (Purchase purchase : purchaseList) {
            if (purchase.isAcknowledged()) {
                ack_yes++;
            } else {
                ack_no++;
            }
        }
        logD("logAcknowledgementStatus: acknowledged=" + ack_yes +
                " unacknowledged=" + ack_no);
    }

    /**
     * Clears the map, then queries in-app SKUs, and from that answer's callback queries
     * subscription SKUs, so the two requests never overlap. onComplete runs after the second
     * answer.
     */
    private void querySkuDetailsAll(Runnable onComplete) {
        skuDetailsMap.clear();
        querySkuDetails(
                BillingClient.SkuType.INAPP,
                Arrays.asList(Constants.PRODUCT_SKUS),
                new Runnable() {
                    @Override
                    public void run() {
                        querySkuDetails(BillingClient.SkuType.SUBS,
                                Arrays.asList(Constants.SUBSCRIPTION_SKUS),
                                onComplete);
                    }
                }
        );
    }

    private void querySkuDetails(@NonNull String skuType, List<String> skuList, Runnable onComplete) {
        logD("querySkuDetails: " + skuType);
        SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        builder.setType(skuType).setSkusList(skuList);
        SkuDetailsParams params = builder.build();
        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener(){
            @Override
            public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> skuDetailsList) {
                // Process the result.
                final int responseCode = billingResult.getResponseCode();
                final String debug_message = billingResult.getDebugMessage();
                switch (responseCode) {
                    case BillingResponseCode.OK:
                        Log.i(TAG, "onSkuDetailsResponse: " + responseCode + " " + debug_message);
                        // A null or empty list becomes an empty set, so the loop below adds
                        // nothing. The HashSet also drops equal entries before they are keyed by
                        // SKU.
                        Set<SkuDetails> detailsSet = (skuDetailsList == null || skuDetailsList.isEmpty()) ?
                                Collections.emptySet() : new HashSet<>(skuDetailsList);
                        if (detailsSet.isEmpty()) {
                            Log.w(TAG, "onSkuDetailsResponse: null or empty SkuDetails list");
                        } else {
                            Log.i(TAG, "onSkuDetailsResponse: count " + detailsSet.size());
                        }
                        for (SkuDetails details : detailsSet) {
                            // A later entry with the same SKU overwrites an earlier one. Entries
                            // from the other type's query stay, since only querySkuDetailsAll
                            // clears the map.
                            skuDetailsMap.put(details.getSku(), details);
                        }
                        break;
                    case BillingResponseCode.SERVICE_UNAVAILABLE:
                    case BillingResponseCode.BILLING_UNAVAILABLE:
                    case BillingResponseCode.ITEM_UNAVAILABLE:
                    case BillingResponseCode.DEVELOPER_ERROR:
                    case BillingResponseCode.ERROR:
                    case BillingResponseCode.SERVICE_DISCONNECTED:
                        Log.e(TAG, "onSkuDetailsResponse: " + responseCode + " " + debug_message);
                        break;
                    case BillingResponseCode.USER_CANCELED:
                        Log.i(TAG, "onSkuDetailsResponse: " + responseCode + " " + debug_message);
                        break;
                    default:
                        Log.wtf(TAG, "onSkuDetailsResponse: " + responseCode + " " + debug_message);
                }
                // Runs for every response code, errors included. A failed in-app query therefore
                // still starts the subscription query, and the chain always reaches its final
                // callback.
                if (onComplete != null)
                    onComplete.run();
            }
        });
    }

    /**
     * Returns only the launch response code; the purchase outcome arrives later through
     * onPurchasesUpdated.
     */
    public int launchBillingFlow(@NotNull Activity activity, @NotNull SkuDetails skuDetails) {
        int response;
        logI("launchBillingFlow: sku: " + skuDetails.getSku());
        if (!isReady()) {
            Log.e(TAG, "launchBillingFlow: BillingClient is not ready");
        }
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        builder.setSkuDetails(skuDetails);
        BillingFlowParams params = builder.build();
        BillingResult result = billingClient.launchBillingFlow(activity, params);
        response = result.getResponseCode();
        logD("launchBillingFlow: BillingResponse " + response + " " + result.getDebugMessage());
        return response;
    }

    /**
     * Concatenating with an empty string turns a null argument into the text "null" instead of
     * throwing.
     */
    private void logD(Object object) {
        Log.d(TAG, object + "");
    }

    private void logI(Object object) {
        Log.i(TAG, object + "");
    }

}
