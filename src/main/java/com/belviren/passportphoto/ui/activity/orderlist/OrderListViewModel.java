/*
 * Loads the user's orders page by page from the API into an observable list that the RecyclerView
 * binds to, and keeps that list in step with events posted on EventBus. loadOrders either restarts
 * from the first page or asks for the orders after the last shown order id. Its results set the
 * status, refreshing and loadingMore fields that OrderListActivity watches. The instance registers
 * with EventBus in its constructor and unregisters in onDestroy, so the main-thread subscribers
 * below remove deleted orders, reload after a payment success and reset the status of a cancelled
 * order.
 */
package com.belviren.passportphoto.ui.activity.orderlist;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.bean.bean.GetOrder;
import com.belviren.passportphoto.bean.bean.OrderArray;
import com.belviren.passportphoto.bean.bean.OrderDelete;
import com.belviren.passportphoto.bean.event.Event;
import com.belviren.passportphoto.bean.event.OrderStatusEvent;
import com.belviren.passportphoto.http.ImpDisposableObserver;
import com.belviren.passportphoto.http.IoMainScheduler;
import com.belviren.passportphoto.http.base.ApiClient;
import com.belviren.passportphoto.http.base.HandleRetFunction;
import com.belviren.passportphoto.ui.view.StatusLayout;
import com.belviren.passportphoto.utils.ToastUtils;

import java.util.HashMap;
import java.util.Iterator;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * FileName： OrderListViewModel
 * description： 订单列表
 */
public class OrderListViewModel extends BaseViewModel {
    public ObservableField<StatusLayout.Status> status = new ObservableField<>();//状态
    public ObservableList<OrderItemViewModel> orders = new ObservableArrayList<>();
    public ItemBinding<OrderItemViewModel> itemBinding = ItemBinding.of(2, R.layout.layout_order_list_item);
    /**
     * Kept as a field so the event handlers can call notifyDataSetChanged after editing or
     * removing items.
     */
    public BindingRecyclerViewAdapter<OrderItemViewModel> adapter = new BindingRecyclerViewAdapter<>();

    //封装一个界面发生改变的观察者
    public UIChangeObservable uiChangeObservable = new UIChangeObservable();

    /**
     * Groups the two flags the activity observes to drive its refresh and load-more indicators;
     * both start false and are reset to false when each request ends.
     */
    public class UIChangeObservable {

        //是否正在下拉刷新
        public ObservableBoolean refreshing = new ObservableBoolean(false);

        //是否正在加载更多
        public ObservableBoolean loadingMore = new ObservableBoolean(false);
    }

    public BindingCommand refreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The flag is raised here because loadOrders leaves it unchanged whenever status is
            // already loading, so a user pull would otherwise show no refreshing state.
            uiChangeObservable.refreshing.set(true);
            loadOrders(true);
        }
    });
    //加载更多
    public BindingCommand loadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Passing false pages on from the last shown order, or acts as a first-page load if
            // the list is still empty.
            loadOrders(false);
        }
    });

    public OrderListViewModel(@NonNull Application application) {
        super(application);
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below receive
        // events only for the view model's lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With refresh true, the first page is requested; with false, the page after the last loaded
     * order is appended. Example: with orders 12, 9 and 7 shown, a load-more sends last_order_id 7
     * and the returned orders are added after 7.
     */
    public void loadOrders(final boolean refresh) {

        HashMap<String, Object> map = new HashMap<>();
        // A load-more on an empty list has no last id to send, so it falls through and requests
        // the first page with an empty body.
        if (!refresh && orders != null && !orders.isEmpty()) {
            map.put("last_order_id", orders.get(orders.size() - 1).order.orderInfo.orderId);
            uiChangeObservable.loadingMore.set(true);
        } else if (status.get() != StatusLayout.Status.loading) {
            uiChangeObservable.refreshing.set(true);
        }

        ApiClient.getInstance().getApiService().getOrder(ApiClient.mapToJsonBody(map))
                .flatMap(new HandleRetFunction<GetOrder>())
                .compose(new IoMainScheduler())
                .compose(RxUtils.a(d()))
                .subscribe(new ImpDisposableObserver<GetOrder>() {

                    @Override
                    public void onNext(GetOrder baseResponse) {

                        // The list is cleared only once the response arrives, so a failed refresh
                        // leaves the old orders on screen.
                        if (refresh) {
                            orders.clear();
                        }

                        if (baseResponse.orderArray != null) {
                            for (OrderArray order : baseResponse.orderArray) {
                                OrderItemViewModel orderItemViewModel = new OrderItemViewModel(OrderListViewModel.this, order);
                                // Each new row starts unselected.
                                orderItemViewModel.selected.set(false);
                                orders.add(orderItemViewModel);
                            }
                        }

                        // Status follows what this page returned. Any orders mean success, and no
                        // orders on an empty list means empty. No orders on a non-empty list means
                        // paging reached the end; that case only shows a toast and leaves the
                        // status as it was.
                        if (baseResponse.orderArray != null && !baseResponse.orderArray.isEmpty()) {
                            status.set(StatusLayout.Status.success);
                        } else if (orders.isEmpty()) {
                            status.set(StatusLayout.Status.empty);
                        } else {
                            ToastUtils.show(c(), R.string.toast_no_more);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Both flags are cleared on completion and on error alike, so the activity
                        // can stop whichever indicator was running.
                        uiChangeObservable.refreshing.set(false);
                        uiChangeObservable.loadingMore.set(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        uiChangeObservable.refreshing.set(false);
                        uiChangeObservable.loadingMore.set(false);

                        // An error shows the error view only when nothing is loaded; with orders
                        // already shown, they are kept and the status stays success.
                        if (orders.isEmpty()) {
                            status.set(StatusLayout.Status.error);
                        } else {
                            status.set(StatusLayout.Status.success);
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gainOrderDelete(OrderDelete orderDelete) {
        Iterator<OrderItemViewModel> iterator = orders.iterator();
        while (iterator.hasNext()) {
            OrderItemViewModel next = iterator.next();
            // Every row whose order id matches is removed through the iterator, since removing
            // from the list inside a for-each loop would throw ConcurrentModificationException.
            if (next.order.orderInfo.orderId == orderDelete.orderId) {
                iterator.remove();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(Event event) {
        if (event.event == Event.PAY_SUCCESS) {
            // A payment success reloads the list from the first page.
            loadOrders(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOrderStatusEvent(OrderStatusEvent orderStatusEvent) {
        if (orderStatusEvent.event == OrderStatusEvent.REFUND_SUCCESS) {
            for (OrderItemViewModel orderItemViewModel : orders) {
                OrderArray order = orderItemViewModel.order;
            }
        }else if (orderStatusEvent.event == OrderStatusEvent.CANCLE_ORDER) {
            // On cancellation, the matching order's admin status is set to 0 in place and the
            // adapter redraws the list, with no request to the server.
            for (OrderItemViewModel orderItemViewModel : orders) {
                if (orderItemViewModel.order.orderInfo.orderId == orderStatusEvent.orderId) {
                    orderItemViewModel.order.orderInfo.adminOrderStatus = 0;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
