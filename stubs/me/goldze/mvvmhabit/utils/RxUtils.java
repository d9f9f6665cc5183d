// Stand-in for the mvvmhabit library (not served): ties an Rx stream to a screen's lifecycle, ending it when the screen is destroyed.
package me.goldze.mvvmhabit.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Cancellable;

public class RxUtils {
    /** Binds to a context that has a lifecycle (an activity); any other context leaves the stream as it is. */
    public static <T> ObservableTransformer<T, T> a(Context context) {
        // A context that is not a LifecycleOwner becomes null here and passes through untouched;
        // mvvmhabit's RxUtils instead throws IllegalArgumentException for a context that is not a
        // LifecycleProvider.
        return a(context instanceof LifecycleOwner ? (LifecycleOwner) context : null);
    }

    public static <T> ObservableTransformer<T, T> a(final LifecycleOwner owner) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // The stream ends only at ON_DESTROY, whereas RxLifecycle's bindToLifecycle ends
                // at the event opposite the one at subscription, such as ON_PAUSE after ON_RESUME.
                return owner == null ? upstream : upstream.takeUntil(destroyed(owner));
            }
        };
    }

    private static Observable<Lifecycle.Event> destroyed(final LifecycleOwner owner) {
        return Observable.create(new ObservableOnSubscribe<Lifecycle.Event>() {
            @Override
            public void subscribe(final ObservableEmitter<Lifecycle.Event> emitter) {
                final Lifecycle lifecycle = owner.getLifecycle();
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    emitter.onNext(Lifecycle.Event.ON_DESTROY);
                    return;
                }
                final LifecycleEventObserver observer = new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            emitter.onNext(event);
                        }
                    }
                };
                lifecycle.addObserver(observer);
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        lifecycle.removeObserver(observer);
                    }
                });
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread());
    }
}
