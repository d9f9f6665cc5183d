/*
 * Loads the home-page goods data and publishes it on goodsLiveData, while loading, loadFailed and
 * refreshingLiveData report progress. requestGoods first resends stored payment notifications. It
 * then either republishes a cached bean or runs a chain that fetches and saves price data, then
 * fetches the homepage, saves parts of the result through DataManager and Model, and publishes it.
 * useCachedGoods, reloadGoods and refresh are shorthands for fixed argument sets.
 */
package com.belviren.passportphoto.ui.activity.main.home;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belviren.passportphoto.bean.Model;
import com.belviren.passportphoto.bean.bean.BaseResponse;
import com.belviren.passportphoto.bean.bean.GetGoodsBean;
import com.belviren.passportphoto.bean.bean.GetPrice;
import com.belviren.passportphoto.bean.dm.DataManager;
import com.belviren.passportphoto.http.ImpDisposableObserver;
import com.belviren.passportphoto.http.IoMainScheduler;
import com.belviren.passportphoto.http.base.ApiClient;
import com.belviren.passportphoto.http.base.HandleRetFunction;
import com.belviren.passportphoto.utils.LogUtils;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

public class HomeFragmentViewModel extends BaseViewModel {

    public final MutableLiveData<GetGoodsBean> goodsLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refreshingLiveData = new MutableLiveData<>();
    /**
     * Starts true, before any request has run; requestGoods resets it on every call.
     */
    public final ObservableBoolean loading = new ObservableBoolean(true);
    public final ObservableBoolean loadFailed = new ObservableBoolean(false);
    /**
     * Parses the stored upload-failure data in resendFailedPaymentUploads.
     */
    private Gson gson = new Gson();

    public HomeFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * showLoading sets the loading flag and force skips the cached-bean shortcut. Cases: (bean,
     * false, false) publishes bean and returns; (null, false, false) turns loading on and fetches;
     * (null, false, true) fetches with loading off; showLoading true always fetches.
     */
    public void requestGoods(GetGoodsBean bean, boolean showLoading, boolean force) {
        loading.set(showLoading);
        loadFailed.set(false);
        // Runs on every call, also when a cached bean below skips the request.
        resendFailedPaymentUploads();
        // 如果不是显示loading、强制更新，而且bean的缓存值不为空，那么就不更新数据
        if (!showLoading && !force) {
            if (bean != null) {
                goodsLiveData.setValue(bean);
                return;
            }
            loading.set(true);
        }

        // The homepage request is made inside flatMap, so it runs only for a price value that came
        // through HandleRetFunction; an error from either request goes to onError.
        ApiClient.getInstance().getApiService().getPrice()
                .flatMap(new HandleRetFunction())
                .doOnNext(new Consumer<GetPrice>() {
                    @Override
                    public void accept(GetPrice getPrice) {
                        DataManager.getInstance().savePriceData(getPrice);
                    }
                })
                .flatMap(new Function<GetPrice, ObservableSource<BaseResponse<GetGoodsBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<GetGoodsBean>> apply(GetPrice getPrice) {
                        return ApiClient.getInstance().getApiService().getHomepage();
                    }
                })
                .flatMap(new HandleRetFunction<GetGoodsBean>())
                .compose(new IoMainScheduler())
                .compose(RxUtils.a(d()))
                .subscribe(new ImpDisposableObserver<GetGoodsBean>() {
                    @Override
                    public void onNext(GetGoodsBean getGoodsBean) {
                        LogUtils.debug("----------------请求结束");
                        DataManager.getInstance().saveCustomGoodsId(getGoodsBean);
                        DataManager.getInstance().saveLoan(getGoodsBean);
                        DataManager.getInstance().saveNotice(getGoodsBean);
                        // Model gets the result too, and the fragment passes Model's bean to
                        // useCachedGoods.
                        Model.getInstance().saveGoodsBean(getGoodsBean);
                        loading.set(false);
                        loadFailed.set(false);
                        goodsLiveData.setValue(getGoodsBean);
                        refreshingLiveData.setValue(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        loading.set(false);
                        loadFailed.set(true);
                        refreshingLiveData.setValue(false);
                    }
                });
    }

    /**
     * Same as reloadGoods(true): fetches with the loading flag on.
     */
    public void refresh() {
        reloadGoods(true);
    }

    /**
     * Reads the stored failure data as a JSON array of strings and sends each entry as its own
     * JSON body; every entry's request runs on its own.
     */
    public void resendFailedPaymentUploads() {
        String failureData = DataManager.getInstance().getUploadFailureData();
        if (!TextUtils.isEmpty(failureData)) {
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            final ArrayList<String> list = gson.fromJson(failureData, type);
            for (int i = 0; i < list.size(); i++) {
                // Captured so each callback knows which entry it belongs to.
                final int index = i;
                ApiClient.getInstance().getApiService().notifyGooglePay(ApiClient.stringToJsonBody(list.get(i)))
                        .flatMap(new HandleRetFunction<Object>())
                        .compose(new IoMainScheduler())
                        .compose(RxUtils.a(d()))
                        .subscribe(new ImpDisposableObserver<Object>() {
                            @Override
                            public void onNext(Object o) {
                                if (index == list.size() - 1) {
                                    DataManager.getInstance().saveUploadFailureData("");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed resend keeps its data for the next one.
                            }
                        });
            }
        }
    }

    /**
     * A non-null bean is published without a request; null falls through to a fetch with the
     * loading flag on.
     */
    public void useCachedGoods(GetGoodsBean goodsBean) {
        requestGoods(goodsBean, false, false);
    }

    /**
     * Never forced, so with showLoading false it fetches only because the bean is null.
     */
    public void reloadGoods(boolean showLoading) {
        requestGoods(null, showLoading, false);
    }
}
