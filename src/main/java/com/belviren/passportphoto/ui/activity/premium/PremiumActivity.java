/*
 * Shows the premium screen as one of three states: nothing while subscription info is unloaded,
 * monthly and yearly buy buttons for a user without a subscription, or a subscribed summary with
 * uses and days left. k() sets up the window, a transparent status bar, a white navigation bar and
 * the back button. m() attaches callbacks to subscribeInfoLoaded, subscribeInfo, priceStatus and
 * priceInfo, so each change re-runs the matching update method, and h() runs all three once. The
 * retry and price updates write the same two buttons, so whichever runs last sets the text shown.
 */
package com.belviren.passportphoto.ui.activity.premium;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Observable;

import com.gyf.immersionbar.ImmersionBar;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.MVVMBaseActivity;
import com.belviren.passportphoto.bean.bean.SubscribeInfoGetBean;
import com.belviren.passportphoto.billing.PriceStatus;
import com.belviren.passportphoto.billing.SubsPriceInfo;
import com.belviren.passportphoto.databinding.ActivityPremiumBinding;
import com.belviren.passportphoto.utils.TextUtil;
import com.belviren.passportphoto.utils.ViewUtils;

public class PremiumActivity extends MVVMBaseActivity<ActivityPremiumBinding, PremiumViewModel> {

    @Override
    public int j() {
        return 2;
    }

    @Override
    public int a(Bundle savedInstanceState) {
        return R.layout.activity_premium;
    }

    @Override
    public void h() {
        super.h();
        // The order is fixed: updatePriceLabels runs last, so while priceInfo is still null the
        // buttons end on the getting-the-price text whatever priceStatus holds.
        updateSubscriptionView();
        updateRetryLabels();
        updatePriceLabels();
    }

    @Override
    public void k() {
        ViewUtils.setupWindow(this);

        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .transparentNavigationBar()
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0.2f)
                .init();

        b.btnBack.setOnClickListener(view -> finish());
    }

    @Override
    public void m() {
        super.m();

        // subscribeInfoLoaded and subscribeInfo share one handler because the layout depends on
        // both; when both change in turn it runs twice and the later run sees both new values.
        c.subscribeInfoLoaded.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateSubscriptionView();
            }
        });

        c.subscribeInfo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateSubscriptionView();
            }
        });

        // A priceStatus change only swaps in loading or retry text; price text comes back only
        // through a priceInfo change.
        c.priceStatus.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateRetryLabels();
            }
        });

        c.priceInfo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updatePriceLabels();
            }
        });

    }

    /**
     * Each label falls back to the getting-the-price text when its string is empty or priceInfo is
     * null, e.g. before the first load, so a blank price is never formatted.
     */
    private void updatePriceLabels() {
        if (c == null) return;
        SubsPriceInfo priceInfo = c.priceInfo.get();
        CharSequence monthButton ;
        if (priceInfo != null && !TextUtils.isEmpty(priceInfo.price)){
            String text = getString(R.string.premium_subscription_button_label_month, priceInfo.price);
            // TextUtil.enlargeSubstring is given the price, the full label and 1.8f, and its
            // CharSequence is passed straight to setText, so any styling it adds is kept.
            monthButton = TextUtil.enlargeSubstring(priceInfo.price,text,1.8f);
        }else{
            monthButton = getString(R.string.google_billing_getting_the_price);
        }
        CharSequence yearButton ;
        // The yearly label is built from priceSuffix, not price, with the same empty-string
        // fallback.
        if (priceInfo != null && !TextUtils.isEmpty(priceInfo.priceSuffix)){
            String text = getString(R.string.premium_subscription_button_label_year, priceInfo.priceSuffix);
            yearButton = TextUtil.enlargeSubstring(priceInfo.priceSuffix,text,1.8f);
        }else{
            yearButton = getString(R.string.google_billing_getting_the_price);
        }
        b.btnMonthly.setText(monthButton);
        b.btnYearly.setText(yearButton);
    }

    /**
     * Only error and loading change the buttons; ok or null leaves whatever text updatePriceLabels
     * set.
     */
    private void updateRetryLabels() {
        if (c == null) return;
        PriceStatus priceStatus = c.priceStatus.get();
        if (priceStatus == PriceStatus.error){
            b.btnMonthly.setText(R.string.google_billing_getting_price_retry);
            b.btnYearly.setText(R.string.google_billing_getting_price_retry);
        }else if (priceStatus == PriceStatus.loading){
            b.btnMonthly.setText(R.string.google_billing_getting_the_price);
            b.btnYearly.setText(R.string.google_billing_getting_the_price);
        }
    }

    /**
     * Not loaded hides all three panels; loaded but not subscribed, including a null
     * subscribeInfo, shows the plans and purchase extras; subscribed shows only the subscribed
     * panel.
     */
    private void updateSubscriptionView() {
        boolean subscribed;
        SubscribeInfoGetBean subscribeInfo;

        boolean subscribeInfoLoaded = c.subscribeInfoLoaded.get();

        subscribeInfo = c.subscribeInfo.get();

        if (subscribeInfoLoaded){
            subscribed = subscribeInfo != null && subscribeInfo.isSubscribed();
            if (subscribed) {
                // INVISIBLE rather than GONE keeps the plan area's space in the layout while it is
                // hidden.
                b.layoutPlans.setVisibility(View.INVISIBLE);
                b.layoutPurchaseExtras.setVisibility(View.GONE);
                b.layoutSubscribed.setVisibility(View.VISIBLE);

                b.tvTimesLeft.setText(getString(R.string.premium_subscribed_times_left,subscribeInfo.availableCount));
                b.tvDaysLeft.setText(getString(R.string.premium_subscribed_days_left, subscribeInfo.remainingDays));

                int subscribeType = subscribeInfo.subscribeType;
                // subscribeType 1 picks the monthly reset text and the economy highlight, and 2
                // the yearly text and the premium highlight; any other value clears the text and
                // turns both highlights off.
                if (subscribeType == 1){
                    b.tvLimitResets.setText(R.string.premium_subscribed_monthly_limit_resets_in);
                }else if (subscribeType == 2){
                    b.tvLimitResets.setText(R.string.premium_subscribed_yearly_limit_resets_in);
                }else{
                    b.tvLimitResets.setText("");
                }
                b.planTable.setEconomyHighlight(subscribeInfo.subscribeType == 1);
                b.planTable.setPremiumHighlight(subscribeInfo.subscribeType == 2);
            } else {
                b.layoutPlans.setVisibility(View.VISIBLE);
                b.layoutPurchaseExtras.setVisibility(View.VISIBLE);
                b.layoutSubscribed.setVisibility(View.GONE);
            }
        }else{
            b.layoutPlans.setVisibility(View.GONE);
            b.layoutPurchaseExtras.setVisibility(View.GONE);
            b.layoutSubscribed.setVisibility(View.GONE);
        }


    }

    /**
     * Starts the screen with a plain explicit Intent carrying no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, PremiumActivity.class);
        context.startActivity(intent);
    }
}
