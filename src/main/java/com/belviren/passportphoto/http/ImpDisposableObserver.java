/*
 * Base RxJava observer that, on completion or error, calls a() on the BaseViewModel passed in, if
 * any; subclasses still supply onNext.
 */
package com.belviren.passportphoto.http;

import io.reactivex.observers.DisposableObserver;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class ImpDisposableObserver<T> extends DisposableObserver<T> {
    private BaseViewModel viewModel;

    /**
     * Without a view model, completion and errors are ignored here.
     */
    public ImpDisposableObserver() {
    }

    public ImpDisposableObserver(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onComplete() {
        finishViewModel();
    }

    @Override
    public void onError(Throwable e) {
        finishViewModel();
    }

    private void finishViewModel() {
        if (viewModel != null) {
            viewModel.a();
        }
    }
}
