/*
 * Exposes the billing lifecycle singleton to RxJava callers. init registers the single event
 * listener, which turns lifecycle callbacks into emissions on three PublishSubjects: purchase
 * results, SKU detail maps and refreshed subscription purchases. Each purchase method looks up SKU
 * details, subscribes to the purchase-result subject, launches the billing flow, and completes
 * after the first result. init must run before any other method, since each one reads the
 * lifecycle field that init sets.
 */
package com.belviren.passportphoto.billing.google;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.Lifecycle;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.belviren.passportphoto.bean.bean.OrderInfo;
import com.belviren.passportphoto.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

public class RxBillingClient {
    private BillingClientLifecycle lifecycle;

    /**
     * A PublishSubject delivers only to observers subscribed at the moment of emission and replays
     * nothing to late subscribers.
     */
    private final PublishSubject<Map<String, SkuDetails>> skuDetailsSubject;
    private final PublishSubject<List<Purchase>> purchasesSubject;
    private final PublishSubject<Purchase.PurchasesResult> purchasesResultSubject;

    /**
     * Created eagerly. The public constructor still allows separate instances, each with its own
     * subjects, but init on any of them replaces the lifecycle's single listener.
     */
    private static final RxBillingClient instance = new RxBillingClient();

    public static RxBillingClient getInstance() {
        return instance;
    }

    public RxBillingClient() {
        skuDetailsSubject = PublishSubject.create();
        purchasesSubject = PublishSubject.create();
        purchasesResultSubject = PublishSubject.create();
    }

    public Observable<List<Purchase>> getSubsPurchases() {
        // defer runs the query at each subscription rather than now. If the client is not ready,
        // queryPurchases throws and the subscriber receives the IllegalStateException through
        // onError.
        Callable<Observable<List<Purchase>>> callable = () -> Observable.just(lifecycle.queryPurchases(BillingClient.SkuType.SUBS));
        return Observable.defer(callable);
    }

    /**
     * startWith gives each subscriber an empty map at once, and distinctUntilChanged drops
     * repeated equal maps. Subscribing also starts a full details reload, whose result arrives
     * through onSkuDetailsRequested.
     */
    public Observable<Map<String, SkuDetails>> getSkuDetailsObservable() {
        return skuDetailsSubject
                .startWith(Collections.emptyMap())
                .distinctUntilChanged()
                .doOnSubscribe(disposable -> lifecycle.requestSkuDetails());
    }

    public void init(final Application application) {
        lifecycle = BillingClientLifecycle.getInstance(application);
        lifecycle.setOnEventListener(new BillingClientLifecycle.OnEventListener() {
            @Override
            public void onPurchasesUpdated(@NotNull BillingResult billingResult, List<Purchase> purchases) {
                Purchase.PurchasesResult purchasesResult = new Purchase.PurchasesResult(billingResult, purchases);
                purchasesResultSubject.onNext(purchasesResult);
            }

            @Override
            public void onSkuDetailsRequested() {
                skuDetailsSubject.onNext(lifecycle.getSkuDetailsMap());
            }

            @Override
            public void onDataRefreshed() {
                List<Purchase> purchases;
                // queryPurchases throws when the client is not ready; the error is logged and no
                // list is emitted.
                try {
                    purchases =
                            lifecycle.queryPurchases(BillingClient.SkuType.SUBS);
                } catch (Exception e) {
                    LogUtils.debug("RxBillingClient",e.getMessage());
                    return;
                }
                purchasesSubject.onNext(purchases);

            }
        });
    }

    public void bindLifecycle(Lifecycle androidLifecycle) {
        // Adding the observer is what makes ON_CREATE call create, which builds and connects the
        // client. init must have run first so the lifecycle field is set.
        androidLifecycle.addObserver(lifecycle);
    }

    public Observable<Purchase.PurchasesResult> purchase(@NotNull Activity activity,
                                                         @NotNull OrderInfo orderInfo) {
        return Observable.create(new ObservableOnSubscribe<Purchase.PurchasesResult>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Purchase.PurchasesResult> emitter) throws Exception {
                // First tries the details already loaded. The fallback subscribes to the details
                // observable, which also starts a reload, and blocks the subscribing thread while
                // it waits.
                SkuDetails details = (new SkuDetailsPacket(lifecycle.getSkuDetailsMap())).getSkuDetailsForOrder(orderInfo);
                if (details == null) {
                    details = (new SkuDetailsPacket(getSkuDetailsObservable().blockingFirst()))
                            .getSkuDetailsForOrder(orderInfo);
                }
                // If no details are found, the observable completes without emitting anything and
                // without launching a flow.
                if (details == null) {
                    emitter.onComplete();
                    return;
                }
                // Subscribed before the launch so the result, which the PublishSubject would not
                // replay, cannot be missed. The observer forwards the first result, completes the
                // emitter and disposes itself.
                purchasesResultSubject.subscribe(new DisposableObserver<Purchase.PurchasesResult>() {
                    @Override
                    public void onNext(Purchase.PurchasesResult purchasesResult) {
                        emitter.onNext(purchasesResult);
                        emitter.onComplete();
                        dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onComplete() { }
                });
                // The launch response code is discarded; the outcome reaches the caller only
                // through the subject above.
                lifecycle.launchBillingFlow(activity, details);
            }
        });
    }

    /**
     * Same flow as the order overload, except that the SKU is chosen from a numeric code through
     * getSkuDetailsForCode.
     */
    public Observable<Purchase.PurchasesResult> purchase(@NotNull Activity activity, int taobaoId) {
        return Observable.create(new ObservableOnSubscribe<Purchase.PurchasesResult>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Purchase.PurchasesResult> emitter) throws Exception {
                SkuDetails details = (new SkuDetailsPacket(lifecycle.getSkuDetailsMap())).getSkuDetailsForCode(taobaoId);
                if (details == null) {
                    details = (new SkuDetailsPacket(getSkuDetailsObservable().blockingFirst()))
                            .getSkuDetailsForCode(taobaoId);
                }
                if (details == null) {
                    emitter.onComplete();
                    return;
                }
                purchasesResultSubject.subscribe(new DisposableObserver<Purchase.PurchasesResult>() {
                    @Override
                    public void onNext(Purchase.PurchasesResult purchasesResult) {
                        emitter.onNext(purchasesResult);
                        emitter.onComplete();
                        dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onComplete() { }
                });
                lifecycle.launchBillingFlow(activity, details);
            }
        });
    }

}
