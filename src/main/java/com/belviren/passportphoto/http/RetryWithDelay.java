/*
 * Fits RxJava's retryWhen: each error from the source becomes a timer whose delay grows with the
 * attempt number. Once maxRetries is passed, the error itself is emitted, which ends the retries.
 */
package com.belviren.passportphoto.http;

import com.belviren.passportphoto.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * description: 重试机制
 */
public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {
    private final int maxRetries;
    private final int retryDelay;
    /**
     * Counts attempts per instance and is never reset, so one instance shared by several streams
     * or resubscriptions shares a single budget.
     */
    private int retryCount = 0;

    public RetryWithDelay(int maxRetries, int retryDelay) {
        this.maxRetries = maxRetries;
        this.retryDelay = retryDelay;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> observable) {
        return observable.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(@NotNull Throwable throwable) {
                // With maxRetries 3 and retryDelay 1000, the waits are 1000, 2000 and 3000 ms; the
                // fourth error passes through.
                if (++retryCount <= maxRetries) {
                    // When this Observable calls onError, retry after a time delay.
                    LogUtils.debug("Get error, it will try after " + retryDelay * retryCount + " millisecond(s), retry count=" + retryCount);
                    return Observable.timer(retryDelay * retryCount, TimeUnit.MILLISECONDS);
                }
                // Max retries hit. Just pass the error along.
                return Observable.error(throwable);
            }
        });
    }
}
