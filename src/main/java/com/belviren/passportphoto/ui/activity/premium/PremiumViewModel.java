/*
 * Holds the premium screen's state in four observables and fills them from billing and
 * subscription calls. Each onResume reloads subscription info, and when the user is not subscribed
 * that load calls loadPrices, which moves priceStatus through loading to ok or error and sets
 * priceInfo. purchase either retries the price load, sends a user with an active subscription to
 * the subscription page, or starts a billing flow. That flow's result reloads subscription info,
 * only logs a cancel, or records an analytics event and shows an error dialog.
 */
package com.belviren.passportphoto.ui.activity.premium;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.bean.bean.SubscribeInfoGetBean;
import com.belviren.passportphoto.billing.BillingUtils;
import com.belviren.passportphoto.billing.PriceStatus;
import com.belviren.passportphoto.billing.SubAndPriceUtils;
import com.belviren.passportphoto.billing.SubsPriceInfo;
import com.belviren.passportphoto.billing.google.RxBillingClient;
import com.belviren.passportphoto.billing.google.SkuDetailsPacket;
import com.belviren.passportphoto.http.ImpDisposableObserver;
import com.belviren.passportphoto.http.IoMainScheduler;
import com.belviren.passportphoto.ui.activity.webview.WebViewActivity;
import com.belviren.passportphoto.utils.LogUtils;
import com.belviren.passportphoto.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

import org.jetbrains.annotations.NotNull;

public class PremiumViewModel extends BaseViewModel {

    /**
     * Set true by both the success and the failure path of loadSubscribeInfo, so a failed fetch
     * still counts as loaded, with subscribeInfo left unchanged.
     */
    public final ObservableBoolean subscribeInfoLoaded = new ObservableBoolean(false);
    public final ObservableField<SubscribeInfoGetBean> subscribeInfo = new ObservableField<>();
    /**
     * Starts as loading, so the buttons show the pending text before any request; loadPrices also
     * treats ok as a sign that prices are already held.
     */
    public final ObservableField<PriceStatus> priceStatus = new ObservableField<>(PriceStatus.loading);
    public final ObservableField<SubsPriceInfo> priceInfo = new ObservableField<>();

    /**
     * The single instance from getInstance is reused for every purchase.
     */
    private final RxBillingClient billingClient;

    public PremiumViewModel(@NonNull Application application) {
        super(application);
        billingClient = RxBillingClient.getInstance();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-fetches on every resume, so coming back from the subscription page or another screen
        // refreshes the subscribed state.
        loadSubscribeInfo();
    }

    @SuppressLint("CheckResult")
    public void loadPrices(boolean ignoreSuccessStatus) {
        // ok returns early unless ignoreSuccessStatus is true; e.g. a second resume calls
        // loadPrices(false), which does nothing once prices are loaded.
        if (priceStatus.get() == PriceStatus.ok && !ignoreSuccessStatus) return;
        priceStatus.set(PriceStatus.loading);
        // The 6-second timeout turns a stalled price query into onError, which marks error so the
        // buttons offer a retry.
        SubAndPriceUtils.getSubscriptionPrices()
                .timeout(6L, TimeUnit.SECONDS)
                .compose(new IoMainScheduler())
                .compose(RxUtils.a(d()))
                .subscribe(new ImpDisposableObserver<SkuDetailsPacket>() {
                    @Override
                    public void onNext(@NotNull SkuDetailsPacket skuDetailsPacket) {
                        // Status becomes ok before priceInfo is set, so a priceStatus listener
                        // runs while priceInfo still holds its previous value.
                        priceStatus.set(PriceStatus.ok);
                        SkuDetails subsMonthlyDetails = skuDetailsPacket.getSubsMonthlyDetails();
                        SkuDetails subsYearlyDetails = skuDetailsPacket.getSubsYearlyDetails();

                        // A missing SkuDetails gives an empty string rather than null, and an
                        // empty string makes PremiumActivity keep the getting-the-price text for
                        // that button.
                        String month_price =
                                subsMonthlyDetails != null ? subsMonthlyDetails.b() : "";
                        String year_price =
                                subsYearlyDetails != null ? subsYearlyDetails.b() : "";
                        SubsPriceInfo priceInfo = new SubsPriceInfo(month_price,year_price);
                        PremiumViewModel.this.priceInfo.set(priceInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error after a value has already arrived keeps ok, so loaded prices
                        // are not replaced by a retry state.
                        if (priceStatus.get() != PriceStatus.ok) {
                            priceStatus.set(PriceStatus.error);
                        }
                    }
                });
    }

    public void restoreSubscription() {
        // Passes a null SKU, unlike purchase, which passes the SKU for the chosen type.
        BillingUtils.openSubscriptionPage(c, null);
    }

    private void loadSubscribeInfo() {
        SubAndPriceUtils.fetchSubscriptionInfo()
                .compose(new IoMainScheduler())
                .compose(RxUtils.a(d()))
                .subscribe(new ImpDisposableObserver<SubscribeInfoGetBean>() {
                    @Override
                    public void onNext(@NotNull SubscribeInfoGetBean subscribeInfoGetBean) {
                        // loaded is set before subscribeInfo, so listeners of loaded first run
                        // with the old subscribeInfo and then run again after it updates.
                        subscribeInfoLoaded.set(true);
                        subscribeInfo.set(subscribeInfoGetBean);
                        // Prices only feed the buy buttons, so a subscribed user never triggers a
                        // price query here.
                        if (!subscribeInfoGetBean.isSubscribed()){
                            loadPrices(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Marked loaded even on failure so the screen leaves its all-hidden state;
                        // subscribeInfo keeps its earlier value, which is null on the first load.
                        subscribeInfoLoaded.set(true);
                        super.onError(e);
                    }
                });
    }

    public void purchase(int type) {
        // In the error state a tap acts as a retry: prices reload with ignoreSuccessStatus true
        // and no purchase starts.
        if (priceStatus.get() == PriceStatus.error){
            loadPrices(true);
            return;
        }
        // blockingFirst waits on the calling thread for the first value before a branch is chosen.
        boolean hasActiveSubscription = SubAndPriceUtils.hasActiveSubscription().blockingFirst();
        // An active subscription goes to the subscription page for this type's SKU instead of a
        // second purchase flow.
        if (hasActiveSubscription) {
            BillingUtils.openSubscriptionPage(c, BillingUtils.getSubscriptionSku(type));
        } else {
            billingClient.purchase((Activity) c(), type)
                    .compose(new IoMainScheduler())
                    .subscribe(new ImpDisposableObserver<Purchase.PurchasesResult>() {
                        @Override
                        public void onNext(@NotNull Purchase.PurchasesResult purchasesResult) {
                            BillingResult billingResult = purchasesResult.getBillingResult();
                            int responseCode = billingResult.getResponseCode();
                            switch (responseCode) {
                                // On OK the subscription info is reloaded, which refreshes the
                                // layout through the observables, and a toast is shown.
                                case BillingClient.BillingResponseCode.OK:
                                    // 支付成功
                                    loadSubscribeInfo();
                                    ToastUtils.show(PremiumViewModel.this.c(),R.string.toast_subscribe_successfully);
                                    break;
                                // A user cancel is only logged, with no event and no dialog.
                                case BillingClient.BillingResponseCode.USER_CANCELED:
                                    LogUtils.debug("MobclickAgent", "用户取消：：" + billingResult.getDebugMessage());
                                    break;
                                default:
                                    LogUtils.debug("MobclickAgent", "onPayResult : " + billingResult.getDebugMessage());

                                    // Every other response code records one MobclickAgent event
                                    // whose id, map key and map value are all the same string,
                                    // then shows the error dialog.
                                    String eventIdPageDisplayed = PremiumViewModel.this.a(R.string.home_page);
                                    HashMap<String, Object> mapGoodsDetails = new HashMap<>();
                                    mapGoodsDetails.put(eventIdPageDisplayed, eventIdPageDisplayed);
                                    MobclickAgent.onEventObject(PremiumViewModel.this.c(), eventIdPageDisplayed, mapGoodsDetails);

                                    showPayErrorDialog();
                                    break;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    private void showPayErrorDialog() {
        // The dialog is built only when c is a PremiumActivity and is shown only while that
        // activity is not finishing.
        if (c != null && c instanceof PremiumActivity) {
            PremiumActivity activity = (PremiumActivity) c;
            AlertView dialog = new AlertView(a(R.string.google_pay_error_dialog_title),
                    a(R.string.google_pay_error_dialog_content),
                    a(R.string.close),
                    new String[]{a(R.string.google_pay_error_dialog_go_website)},
                    null,
                    c(),
                    AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    // Any position other than -1 opens the support site through an ACTION_VIEW
                    // intent; -1 does nothing.
                    if (position != -1) {
                        // open the support website
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse("https://support.example");
                        intent.setData(uri);
                        c().startActivity(intent);
                        return;
                    }
                }
            });
            if (!activity.isFinishing()) {
                dialog.j();
            }
        }
    }

    /**
     * Opens the privacy policy in WebViewActivity, titled with the settings privacy string.
     */
    public void openPrivacyPolicy() {
        String url = "https://docs.example/privacy-policy-terms-of-use/en-privacy-policy.html?company=2";
        WebViewActivity.start(c(), url,
                c().getString(R.string.settings_item_title_privacy));
    }

    /**
     * Same flow as openPrivacyPolicy, with the terms-of-use page and its title.
     */
    public void openTermsOfService() {
        String url = "https://docs.example/privacy-policy-terms-of-use/en-term-of-use.html?company=2";
        WebViewActivity.start(c(), url,
                c().getString(R.string.settings_item_title_term_of_service));
    }
}
