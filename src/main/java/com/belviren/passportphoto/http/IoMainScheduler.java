/*
 * Supplies BaseScheduler with RxJava's io scheduler and Android's main-thread scheduler, in that
 * order.
 */
package com.belviren.passportphoto.http;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IoMainScheduler<T> extends BaseScheduler<T> {
    public IoMainScheduler() {
        super(Schedulers.io(), AndroidSchedulers.mainThread());
    }
}
