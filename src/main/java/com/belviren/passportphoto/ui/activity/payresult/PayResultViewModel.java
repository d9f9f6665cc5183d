package com.belviren.passportphoto.ui.activity.payresult;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;

import com.belviren.passportphoto.service.DownLoadPictureService;
import com.belviren.passportphoto.ui.activity.orderdetails.OrderDetailsActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * The pay-success screen: saves the paid order's pictures once storage may be written, and goes
 * on to the order when the countdown ends.
 */
public class PayResultViewModel extends BaseViewModel {
    public int orderId;

    public PayResultViewModel(@NonNull Application application) {
        super(application);
    }

    /** Saves the order's pictures to storage, as the order list's save button does. */
    public void onStoragePermissionGranted() {
        Context context = c();
        Intent intent = new Intent(context, DownLoadPictureService.class);
        intent.putExtra("SERVICE_ORDER_ID", orderId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /** Opens the paid order and closes the result screen. */
    public void onCountdownFinished() {
        OrderDetailsActivity.start(c(), orderId);
        b();
    }
}
