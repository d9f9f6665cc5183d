/*
 * Loads one category's goods and banners from the API and exposes them as observable lists and
 * flags that GoodsListFragment listens to. requestGoods runs asynchronously and writes into
 * goodsList, banners, status and isRefreshing. fetchGoodsPage blocks for the next page and returns
 * it to the caller without touching goodsList. Both read categoryType, which the fragment sets
 * before requesting.
 */
package com.belviren.passportphoto.ui.fragment.category;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.bean.bean.Banner;
import com.belviren.passportphoto.bean.bean.GetCategoryGoods;
import com.belviren.passportphoto.bean.bean.Goods;
import com.belviren.passportphoto.http.ImpDisposableObserver;
import com.belviren.passportphoto.http.IoMainScheduler;
import com.belviren.passportphoto.http.base.ApiClient;
import com.belviren.passportphoto.http.base.ApiService;
import com.belviren.passportphoto.http.base.HandleRetFunction;
import com.belviren.passportphoto.ui.view.StatusLayout;
import com.belviren.passportphoto.utils.ToastUtils;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

public class GoodsListFragmentViewModel extends BaseViewModel{
    private ApiService apiService ;
    public int categoryType ;

    public final ObservableList<Banner> banners = new ObservableArrayList<>();
    public final ObservableList<Goods> goodsList= new ObservableArrayList<>();
    /**
     * Starts as loading, then becomes success, empty or error depending on how the request ends.
     */
    public final ObservableField<StatusLayout.Status> status = new ObservableField<>(StatusLayout.Status.loading);
    public final ObservableBoolean isRefreshing = new ObservableBoolean(false);
    /**
     * Mirrors whether banners is empty after each response, so the fragment can hide the banner
     * frame when a refresh brings none.
     */
    public final ObservableBoolean isBannerEmpty = new ObservableBoolean(false);



    public GoodsListFragmentViewModel(@NonNull Application application) {
        super(application);
        apiService = ApiClient.getInstance().getApiService();
    }


    public void requestGoods(boolean refresh){
        HashMap<String ,Object> params = new HashMap<>();
        // The cursor is sent only for a non-refresh load with goods already present; for example,
        // with the last item's id at 57, last_goods_id is 57, while a refresh always requests the
        // first page.
        if(!refresh && !goodsList.isEmpty()){
            params.put("last_goods_id",goodsList.get(goodsList.size()-1).goodsId);
        }
        params.put("category_type",categoryType);
        apiService.getCategoryGoods(ApiClient.mapToJsonBody(params))
                .flatMap(new HandleRetFunction())
                .compose(new IoMainScheduler())
                .compose(RxUtils.a(d()))
                .subscribe(new ImpDisposableObserver<GetCategoryGoods>(){
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        isRefreshing.set(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.show(GoodsListFragmentViewModel.this.c(),R.string.error_net_not_available);
                        // A failed load switches to the error screen only when nothing is shown,
                        // so a failed refresh keeps the current list visible.
                        if(goodsList.isEmpty()) {
                            status.set(StatusLayout.Status.error);
                        }
                        isRefreshing.set(false);

                    }

                    @Override
                    public void onNext(GetCategoryGoods goods) {
                        // Clearing first makes a refresh replace the lists; the fragment ignores
                        // the removals and rebuilds from the insertion that follows.
                        if(refresh){
                            goodsList.clear();
                            banners.clear();
                        }
                        if(goods.banner != null ) {
                           banners.addAll(goods.banner);
                        }
                        isBannerEmpty.set(banners.isEmpty());
                        goodsList.addAll(goods.goodsArray);
                        // The status is decided on the total list after the append, so an empty
                        // further page still leaves success.
                        if(goodsList.isEmpty()){
                            status.set(StatusLayout.Status.empty);
                        }else{
                            status.set(StatusLayout.Status.success);
                        }
                    }
                });
    }

    public GetCategoryGoods fetchGoodsPage(int lastGoodsId){
        HashMap<String ,Object> params = new HashMap<>();
        // A cursor of 0 or less omits last_goods_id, which asks for the first page.
        if(lastGoodsId>0) {
            params.put("last_goods_id", lastGoodsId);
        }
        params.put("category_type",categoryType);
        GetCategoryGoods goods = ApiClient.getInstance().getApiService()
                .getCategoryGoods(ApiClient.mapToJsonBody(params))
                .flatMap(new HandleRetFunction<>())
                .blockingFirst();
        isRefreshing.set(false);
        return goods ;
    }
}
