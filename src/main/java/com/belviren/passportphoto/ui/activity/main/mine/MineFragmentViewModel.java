/*
 * Holds the profile screen's display state: a username, the latest subscription info and an order
 * count, all observable so bound views update when they change. loadUserInfo sets username
 * synchronously, then starts two independent requests whose results can arrive in either order.
 * The remaining methods only open other screens, passing c().
 */
package com.belviren.passportphoto.ui.activity.main.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.bean.bean.SubscribeInfoGetBean;
import com.belviren.passportphoto.bean.dm.DataManager;
import com.belviren.passportphoto.billing.SubAndPriceUtils;
import com.belviren.passportphoto.http.ImpDisposableObserver;
import com.belviren.passportphoto.http.IoMainScheduler;
import com.belviren.passportphoto.http.RetryWithDelay;
import com.belviren.passportphoto.http.base.ApiClient;
import com.belviren.passportphoto.http.base.HandleRetFunction;
import com.belviren.passportphoto.ui.activity.feddback.FeedbackActivity;
import com.belviren.passportphoto.ui.activity.orderlist.OrderListActivity;
import com.belviren.passportphoto.ui.activity.premium.PremiumActivity;
import com.belviren.passportphoto.ui.activity.settings.SettingsActivity;
import com.belviren.passportphoto.ui.activity.share.ShareActivity;
import com.belviren.passportphoto.utils.TextUtil;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

import org.jetbrains.annotations.NotNull;

public class MineFragmentViewModel extends BaseViewModel {
    public final ObservableField<String> username = new ObservableField<>("");

    public final ObservableField<SubscribeInfoGetBean> subscribeInfo = new ObservableField<>();

    public ObservableInt orderCount = new ObservableInt(0);

    public void openFeedback() {
        FeedbackActivity.start(c());
    }

    public void openShare(){
        // The cast requires c() to return an Activity; any other type throws ClassCastException
        // here.
        ShareActivity.start(((Activity)c()));
    }

    public void openSettings() {
        SettingsActivity.start(c());
    }

    public void openPremium() {
        PremiumActivity.launch(c());
    }

    public void openOrderList() {
        OrderListActivity.start(c());
    }

    public MineFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    @SuppressLint("CheckResult")
    public void loadUserInfo() {
        String name = DataManager.getInstance().getUserManager().getNickname();
        // With no stored nickname, a fallback is built by shortening the device id with
        // TextUtil.abbreviate(deviceId, 4) and formatting it into the mine_nickname string.
        if (TextUtils.isEmpty(name)) {
            final String deviceId = DataManager.getInstance().getDeviceId();
            final String abbreviate = TextUtil.abbreviate(deviceId, 4);
            name = a(R.string.mine_nickname, abbreviate);
            username.set(name);
        } else {
            username.set(name);
        }

        // subscription info
        SubAndPriceUtils.fetchSubscriptionInfo()
                .compose(new IoMainScheduler())
                .compose(RxUtils.a(d()))
                .retryWhen(new RetryWithDelay(3,2000))
                .subscribe(new ImpDisposableObserver<SubscribeInfoGetBean>() {
                    @Override
                    public void onNext(@NotNull SubscribeInfoGetBean subscribeInfoGetBean) {
                        // ObservableField.set notifies only when a different instance is stored,
                        // and that notification is what fires callbacks registered on
                        // subscribeInfo.
                        subscribeInfo.set(subscribeInfoGetBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors that remain once RetryWithDelay(3, 2000) stops resubscribing
                        // reach here; the base observer handles them and subscribeInfo keeps its
                        // previous value.
                        super.onError(e);
                    }
                });

        // order count
        ApiClient.getInstance().getApiService().getOrderCount()
                .flatMap(new HandleRetFunction<>())
                .compose(new IoMainScheduler<>())
                .compose(RxUtils.a(d()))
                .subscribe(getOrderCountBean -> {
                    // Unlike the subscription request there is no retry here; each success simply
                    // overwrites the count.
                    orderCount.set(getOrderCountBean.orderCount);
                }, throwable -> {
                    // On failure orderCount keeps its previous value.
                });
    }
}
