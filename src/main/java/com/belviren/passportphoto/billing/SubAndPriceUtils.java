/*
 * Rx helpers over the RxBillingClient singleton and the app's API. The price getters wrap
 * querySkuDetails, which holds back a details map until it covers every requested SKU.
 * fetchSubscriptionInfo chains three steps: it reads the current subscription purchases, reports
 * the first one to the server as a receipt from buildPurchaseReceipt, then fetches the
 * subscription info and caches it as JSON in shared preferences. hasActiveSubscription reads the
 * same purchase list by itself.
 */
package com.belviren.passportphoto.billing;

import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;
import com.belviren.passportphoto.bean.bean.SubscribeInfoGetBean;
import com.belviren.passportphoto.billing.google.RxBillingClient;
import com.belviren.passportphoto.billing.google.SkuDetailsPacket;
import com.belviren.passportphoto.http.base.ApiClient;
import com.belviren.passportphoto.http.base.ApiService;
import com.belviren.passportphoto.http.base.HandleRetFunction;
import com.belviren.passportphoto.utils.LogUtils;
import com.belviren.passportphoto.utils.SPUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubAndPriceUtils {
    /**
     * Stores the Gson JSON of the bean under KEY_SUBSCRIPTION_INFO_CACHE; any reader must use the
     * same key and type.
     */
    private static void cacheSubscriptionInfo(SubscribeInfoGetBean subscription) {
        Gson gson = new Gson();
        String cache = gson.toJson(subscription);
        SPUtil.getInstance().put("KEY_SUBSCRIPTION_INFO_CACHE", cache);
    }

    public static Observable<SkuDetailsPacket> getAllProductPrices() {
        // Same six ids as Constants.PRODUCT_SKUS; order does not matter, since querySkuDetails
        // only checks that each key is present.
        return querySkuDetails("origin_product", "digital_beautify", "digital_clothes", "digital_beautify_clothes", "cutout_picture", "adjust_picture");
    }

    public static Observable<SkuDetailsPacket> getCutoutPrices() {
        return querySkuDetails("cutout_picture");
    }

    public static Observable<SkuDetailsPacket> getBasicProductPrices() {
        return querySkuDetails("origin_product", "digital_beautify", "digital_clothes", "digital_beautify_clothes");
    }

    // Reports the current subscription purchase to the server, then fetches and caches the subscription info
    public static Observable<SubscribeInfoGetBean> fetchSubscriptionInfo() {
        RxBillingClient billingClient = RxBillingClient.getInstance();
        ApiService apiService = ApiClient.getInstance().getApiService();
        return billingClient.getSubsPurchases().flatMap((Function) ((Function<List, ObservableSource>) result -> {
            // Only the first purchase is reported; any extra ones are just logged.
            if (result.size() > 1) {
                LogUtils.debug("SubAndPriceUtils", "purchases.size is more than 1");
            }
            // An empty list gives a null purchase, which buildPurchaseReceipt turns into is_valid
            // 0 with an empty receipt, so the server is still notified.
            Purchase purchase = result.isEmpty() ? null : (Purchase) result.get(0);
            LogUtils.debug("[Subscription] result : " + purchase);
            // The notify result is passed to the next step but not read; it only orders the
            // getSubscribeInfo call after it. doOnNext caches each info item before subscribers
            // receive it.
            return apiService.notifyGoogleSubscribe(ApiClient.mapToJsonBody(buildPurchaseReceipt(purchase)))
                    .flatMap(new HandleRetFunction());
        })).flatMap((Function) ((Function<Object, ObservableSource>) o ->
                apiService.getSubscribeInfo().flatMap(new HandleRetFunction())
        )).doOnNext((Consumer<SubscribeInfoGetBean>) SubAndPriceUtils::cacheSubscriptionInfo);
    }

    public static Observable<SkuDetailsPacket> getSubscriptionPrices() {
        return querySkuDetails(Constants.SUBSCRIPTION_SKUS);
    }

    public static Observable<SkuDetailsPacket> getAdjustPicturePrices() {
        return querySkuDetails("adjust_picture");
    }


    public static Observable<Boolean> hasActiveSubscription() {
        RxBillingClient instance = RxBillingClient.getInstance();
        // Only purchases that are both PURCHASED and acknowledged count, so pending or
        // unacknowledged ones give false. An error anywhere upstream is turned into true by
        // onErrorReturnItem.
        return instance.getSubsPurchases().map(filterList -> {
            for (Purchase purchase : filterList) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.isAcknowledged()) {
                    return true;
                }
            }
            return false;
        }).onErrorReturnItem(true);
    }

    // Emits only when every requested sku has details available
    public static Observable<SkuDetailsPacket> querySkuDetails(String... skus) {
        return RxBillingClient.getInstance().getSkuDetailsObservable().flatMap(skuDetailsMap -> {
            // With null or zero skus, every details map is passed on.
            if (skus != null) {
                for (String sku : skus) {
                    if (!skuDetailsMap.containsKey(sku)) {
                        // An emission missing any sku is dropped rather than reported as an error,
                        // so subscribers get nothing until a later map covers every sku.
                        return Observable.empty();
                    }
                }
            }
            return Observable.just(new SkuDetailsPacket(skuDetailsMap));
        });
    }

    /**
     * Example: a null purchase gives {is_valid: 0, receipt: {}}. A non-null purchase gives
     * is_valid 1 and fills the receipt with its order, state, token and renewal fields.
     */
    public static HashMap<String, Object> buildPurchaseReceipt(Purchase purchase) {
        HashMap<String, Object> result = new HashMap<>();
        Map<String, Object> receipt = new HashMap<>();
        boolean isValid = purchase != null;
        if (purchase != null) {
            receipt.put("purchaseTime", purchase.getPurchaseTime());
            receipt.put("orderId", purchase.getOrderId());
            receipt.put("productId", purchase.h());
            receipt.put("acknowledged", purchase.isAcknowledged());
            receipt.put("packageName", purchase.getPackageName());
            receipt.put("purchaseState", purchase.getPurchaseState());
            receipt.put("purchaseToken", purchase.getPurchaseToken());
            receipt.put("isAutoRenewing", purchase.isAutoRenewing());
        }
        result.put("is_valid", isValid ? 1 : 0);
        result.put("receipt", receipt);
        return result;
    }
}
