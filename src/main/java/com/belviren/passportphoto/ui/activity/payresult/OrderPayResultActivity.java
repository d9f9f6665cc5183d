/*
 * Shows the result screen after an order is paid, then hands control to PayResultViewModel when a
 * countdown ends. initParam reads the order id from the intent (0 if absent), stores it on the
 * view model and posts an Event.PAY carrying that id on EventBus. initData logs a payment
 * analytics event, then notifies the view model, but only if both storage permissions are already
 * granted. Each onResume restarts the countdown, and onDestroy disposes it.
 */
package com.belviren.passportphoto.ui.activity.payresult;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.MVVMBaseActivity;
import com.belviren.passportphoto.bean.event.Event;
import com.belviren.passportphoto.databinding.ActivityOrderPayResultBinding;
import com.belviren.passportphoto.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * FileName： OrderPayResultActivity
 * description： 订单支付结果页面
 */
public class OrderPayResultActivity extends MVVMBaseActivity<ActivityOrderPayResultBinding, PayResultViewModel> {
    /**
     * Holds the running countdown so onResume can replace it and onDestroy can stop it; it is null
     * until the first resume.
     */
    private Disposable countdownDisposable;

    public static void start(Context context, int orderId) {
        Intent intent = new Intent(context, OrderPayResultActivity.class);
        // This key must match the one read in initParam.
        intent.putExtra("INTENT_ORDER_ID", orderId);
        context.startActivity(intent);
    }

    private void logPaySuccessEvent() {
        // Both read and write storage must already be granted; if either is missing, neither the
        // analytics event nor the view model callback happens, and no permission is requested
        // here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            String idName = getString(R.string.pay_success_electronic);
            HashMap<String, Object> hashMap = new HashMap<>();
            // The same string serves as the event id, the parameter key and the parameter value.
            hashMap.put(idName, idName);
            MobclickAgent.onEventObject(this, idName, hashMap);
            viewModel.onStoragePermissionGranted();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_pay_result;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initParam() {
        super.initParam();

        // 0 is used when the extra is missing.
        viewModel.orderId = getIntent().getIntExtra("INTENT_ORDER_ID", 0);
        Event event = new Event(Event.PAY);
        event.obj = viewModel.orderId;
        EventBus.getDefault().post(event);
    }

    @Override
    public void initData() {
        ViewUtils.setupWindow(this);
        logPaySuccessEvent();
    }

    @Override
    protected void onDestroy() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Disposing any earlier countdown first means returning to the screen restarts from five
        // instead of running two timers.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        // 5 秒倒计时，结束后交给 ViewModel 处理
        countdownDisposable = io.reactivex.Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(5L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> binding.resultDescription.setText(getString(
                        R.string.pay_result_description, 5L - tick)),
                        throwable -> {
                        },
                        () -> {
                            // Errors are ignored, and this completion handler is the only path to
                            // the view model; a dispose from onDestroy or a later onResume
                            // prevents it.
                            viewModel.onCountdownFinished();
                        });
    }
}
