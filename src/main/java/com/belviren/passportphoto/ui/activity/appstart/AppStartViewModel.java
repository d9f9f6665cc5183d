/*
 * Startup logic for the launch screen. checkAndStart either sets navigationReady when the stored
 * advertise value is 1, or runs a chain of four network requests whose results are cached along
 * the way. The chain fetches price, goods, system config and update info in that order, and each
 * request starts only after the previous payload has been unwrapped and saved. On success it waits
 * one second before navigating; any failure shows a network toast and navigates at once.
 * navigateToNextPage picks GuideActivity while IS_FIRST is true and MainActivity otherwise, and
 * initFaceFiles separately extracts face files on an IO thread.
 */
package com.belviren.passportphoto.ui.activity.appstart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.example.photoseg.utils.ExtraFaceFileUtils;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.bean.Model;
import com.belviren.passportphoto.bean.bean.BaseResponse;
import com.belviren.passportphoto.bean.bean.GetGoodsBean;
import com.belviren.passportphoto.bean.bean.GetPrice;
import com.belviren.passportphoto.bean.bean.SysConfig;
import com.belviren.passportphoto.bean.bean.UpdateBean;
import com.belviren.passportphoto.bean.dm.DataManager;
import com.belviren.passportphoto.http.ImpDisposableObserver;
import com.belviren.passportphoto.http.IoMainScheduler;
import com.belviren.passportphoto.http.base.ApiClient;
import com.belviren.passportphoto.http.base.HandleRetFunction;
import com.belviren.passportphoto.ui.activity.guide.GuideActivity;
import com.belviren.passportphoto.ui.activity.main.MainActivity;
import com.belviren.passportphoto.utils.LogUtils;
import com.belviren.passportphoto.utils.SPUtil;
import com.belviren.passportphoto.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

public class AppStartViewModel extends BaseViewModel {
    /**
     * navigationReady starts false, and this class only ever sets it to true, in checkAndStart.
     */
    public UiChangeObservable uiChangeObservable = new UiChangeObservable();
    public MutableLiveData<UpdateBean> updateLiveData = new MutableLiveData<>();

    public AppStartViewModel(@NonNull Application application) {
        super(application);
    }

    public void delayThenNavigate() {
        // The single dummy value is delayed 1000 ms on RxJava's default computation scheduler for
        // delay, so observeOn is needed to bring navigation back onto the main thread.
        Observable.just("")
                .delay(1000, TimeUnit.MILLISECONDS)
                .compose(RxUtils.a(d()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImpDisposableObserver<String>() {

                    @Override
                    public void onNext(String s) {
                        navigateToNextPage();
                    }
                });
    }

    public void initFaceFiles() {
        // One value is emitted so that the extraction runs inside onNext on an IO thread rather
        // than the caller's thread; false and 100 are observeOn's delayError flag and buffer size.
        Observable.just("initFaceFile")
                .observeOn(Schedulers.io(), false, 100)
                .subscribe(new ImpDisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        ExtraFaceFileUtils.extractFaceFiles(getApplication());
                    }
                });
    }

    public void checkAndStart(Activity activity) {
        // Any advertise value other than 1, such as 0 or 2, falls through to the network requests.
        if (isConfigEnabled())
            uiChangeObservable.navigationReady.set(true);
        else
            requestStartupData();
    }

    private boolean isConfigEnabled() {
        return DataManager.getInstance().getAdvertise() == 1;
    }

    private void navigateToNextPage() {
        // IS_FIRST defaults to true, so a device with no stored value is sent to GuideActivity;
        // this class never writes the flag.
        boolean firstEnter = SPUtil.getInstance().get("IS_FIRST", true);
        if (firstEnter)
            a(GuideActivity.class);
        else
            a(MainActivity.class);
    }

    // price -> goods -> system config -> update info, each result is stored before the next request
    @SuppressLint("CheckResult")
    private void requestStartupData() {
        // HandleRetFunction turns each BaseResponse into its payload, since the following doOnNext
        // consumers take GetPrice, GetGoodsBean and SysConfig directly. Every step is a flatMap,
        // so an error or a throwing save at any stage skips the remaining requests and goes to
        // onError.
        ApiClient.getInstance().getApiService().getPrice()
                .flatMap(new HandleRetFunction())
                .doOnNext(savePriceConsumer())

                .flatMap(fetchGoodsFunction())
                .flatMap(new HandleRetFunction())
                .doOnNext(saveGoodsConsumer())

                .flatMap(sysConfigFromGoodsFunction())
                .flatMap(new HandleRetFunction())
                .doOnNext(saveSysConfigConsumer())

                .flatMap(fetchUpdateFunction())
                .flatMap(new HandleRetFunction())
                .compose(new IoMainScheduler())
                .compose(RxUtils.a(d()))
                .subscribe(new ImpDisposableObserver<UpdateBean>() {
                    @Override
                    public void onNext(UpdateBean updateBean) {
                        LogUtils.debug("" + updateBean);
                        // The update info is only logged and then dropped; only this successful
                        // path waits the extra second before navigating.
                        delayThenNavigate();

                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.show(AppStartViewModel.this.c(), R.string.error_net_not_available);
                        // A failure does not stop startup: the user still moves on, just without
                        // the one-second delay.
                        navigateToNextPage();
                    }
                });
    }

    private Consumer<SysConfig> saveSysConfigConsumer() {
        return new Consumer<SysConfig>() {
            @Override
            public void accept(SysConfig sysConfig) throws Exception {
                DataManager.getInstance().saveSysConfig(sysConfig);
            }
        };
    }

    @NonNull
    private Function<SysConfig, ObservableSource<BaseResponse<UpdateBean>>> fetchUpdateFunction() {
        return new Function<SysConfig, ObservableSource<BaseResponse<UpdateBean>>>() {
            @Override
            public ObservableSource<BaseResponse<UpdateBean>> apply(SysConfig sysConfig) throws Exception {
                // The SysConfig argument is unused; it only orders the update query after the
                // config has been saved.
                return ApiClient.getInstance().getApiService().queryUpdate();
            }
        };
    }

    @NonNull
    private Function<GetGoodsBean, ObservableSource<BaseResponse<SysConfig>>> sysConfigFromGoodsFunction() {
        return new Function<GetGoodsBean, ObservableSource<BaseResponse<SysConfig>>>() {
            @Override
            public ObservableSource<BaseResponse<SysConfig>> apply(GetGoodsBean getGoodsBean) throws Exception {
                // The goods argument is unused; it only makes the config request wait for the
                // goods save.
                return ApiClient.getInstance().getApiService().getSysConfig();
            }
        };
    }

    @NonNull
    private Consumer<GetGoodsBean> saveGoodsConsumer() {
        return new Consumer<GetGoodsBean>() {
            @Override
            public void accept(GetGoodsBean getGoodsBean) throws Exception {
                // Goods data is written to Model and to three DataManager entries; if any of these
                // throws, the chain errors before the config request is made.
                Model.getInstance().saveGoodsBean(getGoodsBean);
                DataManager.getInstance().saveCustomGoodsId(getGoodsBean);
                DataManager.getInstance().saveLoan(getGoodsBean);
                DataManager.getInstance().saveNotice(getGoodsBean);
            }
        };
    }

    @NonNull
    private Function<GetPrice, ObservableSource<BaseResponse<GetGoodsBean>>> fetchGoodsFunction() {
        return new Function<GetPrice, ObservableSource<BaseResponse<GetGoodsBean>>>() {
            @Override
            public ObservableSource<BaseResponse<GetGoodsBean>> apply(GetPrice getPrice) throws Exception {
                return ApiClient.getInstance().getApiService().getHomepage();
            }
        };
    }

    @NonNull
    private Consumer<GetPrice> savePriceConsumer() {
        return new Consumer<GetPrice>() {
            @Override
            public void accept(GetPrice getPriceBean) throws Exception {
                DataManager.getInstance().savePriceData(getPriceBean);
            }
        };
    }

    public class UiChangeObservable {
        public ObservableBoolean navigationReady = new ObservableBoolean();
    }
}
