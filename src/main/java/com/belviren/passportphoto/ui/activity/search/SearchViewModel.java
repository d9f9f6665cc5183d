/*
 * Sends a keyword to the goods search API and publishes the result in goodsList for the screen to
 * observe. Each call bumps a generation counter, and only the response of the latest call is
 * applied. Calls that end up empty after trimming clear the results without making a request.
 */
package com.belviren.passportphoto.ui.activity.search;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.belviren.passportphoto.bean.bean.Goods;
import com.belviren.passportphoto.http.ImpDisposableObserver;
import com.belviren.passportphoto.http.IoMainScheduler;
import com.belviren.passportphoto.http.base.ApiClient;
import com.belviren.passportphoto.http.base.HandleRetFunction;
import com.belviren.passportphoto.utils.LogUtils;
import com.belviren.passportphoto.utils.ToastUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

public class SearchViewModel extends BaseViewModel {

    /**
     * Three meanings: null means cleared or not searched yet, an empty list means a search that
     * found nothing, and anything else holds the results.
     */
    public final ObservableField<List<Goods>> goodsList = new ObservableField<>();

    /**
     * Counts search calls; a response is applied only if no newer call has started since its
     * request was sent.
     */
    private int searchGeneration;

    public SearchViewModel(@NonNull Application application) {
        super(application);

    }

    public void search(@NonNull String keyword) {
        keyword = keyword.trim();
        // The counter is bumped before the empty check, so clearing the field also cancels any
        // response still in flight.
        final int generation = ++searchGeneration;
        if (keyword.isEmpty()) {
            goodsList.set(null);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // The trimmed keyword is sent as the "query_str" field of a JSON body.
        map.put("query_str", keyword);
        ApiClient.getInstance().getApiService().searchGoods(ApiClient.mapToJsonBody(map))
                .flatMap(new HandleRetFunction())
                .compose(new IoMainScheduler())
                .compose(RxUtils.a(d()))
                .subscribe(new ImpDisposableObserver<List<Goods>>() {
                    @Override
                    public void onNext(List<Goods> goodsBeans) {
                        LogUtils.debug("goodsBeans>>" + goodsBeans);
                        // Example: "a" gets generation 1, then "ab" gets 2; when the response for
                        // 1 arrives, 1 != 2, so it is dropped.
                        if (generation != searchGeneration) {
                            return;
                        }
                        // A null body becomes an empty list, so the screen shows the empty state
                        // and not the cleared state.
                        goodsList.set(goodsBeans == null ? Collections.emptyList() : goodsBeans);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // Errors are shown as a toast with the exception message, whatever their
                        // generation.
                        super.onError(ex);
                        ToastUtils.show(SearchViewModel.this.c(), ex.getMessage());
                    }
                });

    }

}
