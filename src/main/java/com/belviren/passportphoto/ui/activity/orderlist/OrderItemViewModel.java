/*
 * Turns one OrderArray into the state of an order-list row: the order number, a status label with
 * button visibility flags, the product sublist and a formatted total. The constructor runs
 * initBinding while no views are attached, so at that point only the observable fields take
 * effect. The two binding commands later hand over the product list view and the price TextView,
 * and each delivery re-runs the binding that needs it. Click listeners open order details, start
 * the picture download service or request storage permission, and adjustOrder chains two API calls
 * before opening the print service.
 */
package com.belviren.passportphoto.ui.activity.orderlist;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.BaseHolder;
import com.belviren.passportphoto.base.SuperBaseAdapter;
import com.belviren.passportphoto.bean.bean.BaseResponse;
import com.belviren.passportphoto.bean.bean.GetOrderDetailBean;
import com.belviren.passportphoto.bean.bean.Goods;
import com.belviren.passportphoto.bean.bean.OrderArray;
import com.belviren.passportphoto.bean.bean.OrderInfo;
import com.belviren.passportphoto.bean.bean.OrderItemInfo;
import com.belviren.passportphoto.bean.bean.OriginalCopy;
import com.belviren.passportphoto.bean.dm.DataManager;
import com.belviren.passportphoto.http.ImpDisposableObserver;
import com.belviren.passportphoto.http.IoMainScheduler;
import com.belviren.passportphoto.http.base.ApiClient;
import com.belviren.passportphoto.http.base.HandleRetFunction;
import com.belviren.passportphoto.service.DownLoadPictureService;
import com.belviren.passportphoto.ui.activity.orderdetails.OrderDetailsActivity;
import com.belviren.passportphoto.ui.activity.orderdetails.OrderDetailsViewModel;
import com.belviren.passportphoto.ui.activity.printservice.PrintServiceActivity;
import com.belviren.passportphoto.ui.holder.OrderListItemProductHolder;
import com.belviren.passportphoto.ui.view.ScrollGetTouchListView;
import com.belviren.passportphoto.utils.TextUtil;
import com.belviren.passportphoto.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.utils.RxUtils;

import org.jetbrains.annotations.NotNull;

public class OrderItemViewModel extends ItemViewModel<OrderListViewModel> {
    public final ObservableField<String> orderNumber = new ObservableField<>();

    public final ObservableField<String> statusText = new ObservableField<>();

    public final ObservableBoolean highlightTotal = new ObservableBoolean();

    public final ObservableBoolean showSaveButton = new ObservableBoolean();
    public final ObservableBoolean showAdjustButton = new ObservableBoolean();
    public final ObservableBoolean showDeleteButton = new ObservableBoolean();
    public final ObservableBoolean showPayButton = new ObservableBoolean();

    public final ObservableBoolean showDivider = new ObservableBoolean(true);

    public final ObservableBoolean selected = new ObservableBoolean();

    {
        // The list view arrives only when the layout executes this command; initBinding is re-run
        // in full so bindProducts, which needs this view, finally sets the adapter.
        productListCommand = new BindingCommand<>(new BindingConsumer<ScrollGetTouchListView>() {
            @Override
            public void a(ScrollGetTouchListView scrollGetTouchListView) {
                productListView = scrollGetTouchListView;
                initBinding();
            }
        });

        // Only bindPrice is re-run for the price view, relying on highlightTotal having been set
        // by the constructor's initBinding.
        totalPriceCommand = new BindingCommand<>(new BindingConsumer<TextView>() {
            @Override
            public void a(TextView textView) {
                totalPriceView = textView;
                bindPrice();
            }
        });
    }

    public BindingCommand<ScrollGetTouchListView> productListCommand;

    private ScrollGetTouchListView productListView;


    public BindingCommand<TextView> totalPriceCommand;

    private TextView totalPriceView;

    public OrderArray order;

    public View.OnClickListener onItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            OrderInfo orderInfo=order.orderInfo;
            OrderDetailsActivity.start(a.c(), orderInfo.orderId);
        }
    };

    public View.OnClickListener onRefreshClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // onItemClick and onDetailsClick open the same details screen for this orderId; this
            // listener differs only in using startWithRefresh.
            OrderDetailsActivity.startWithRefresh(a.c(), order.orderInfo.orderId);
        }
    };

    public View.OnClickListener onDetailsClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            OrderDetailsActivity.start(a.c(), order.orderInfo.orderId);
        }
    };

    public View.OnClickListener onSaveClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int permissionExt = ContextCompat.checkSelfPermission(a.c(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // The download starts only when write access is already granted; otherwise this click
            // just requests permissions and starts nothing.
            if (permissionExt == PackageManager.PERMISSION_GRANTED) {
                HashMap<String, Object> map = new HashMap<>();
                Context context = a.c();
                String value = context.getResources().getString(R.string.order_list_savetoalbum);
                // The same localized string serves as the event id, map key and map value of the
                // Umeng event.
                map.put(value, value);
                MobclickAgent.onEventObject(context, value, map);
                Intent intent = new Intent(context, DownLoadPictureService.class);
                intent.putExtra("SERVICE_ORDER_ID",order.orderInfo.orderId);
                // From Android 8.0 (API 26) a service started while the app may be in the
                // background must go through startForegroundService, and that service then has to
                // call startForeground promptly or the system raises an error.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    context.startForegroundService(intent);
                }else {
                    context.startService(intent);
                }
            } else {
                // PermissionGen needs an Activity here, so a.c() must be one; the request is
                // tagged with code 3001 and covers both write and read storage.
                PermissionGen gen = PermissionGen.a(((Activity) a.c()));
                gen.a(3001);
                gen.a(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                });
                gen.a();
            }
        }
    };


    public OrderItemViewModel(@NonNull OrderListViewModel viewModel, OrderArray order) {
        super(viewModel);
        this.order = order;
        initBinding();
    }

    private void updateStatus() {
        // Statuses 0 to 6 each map to one setter; any other value matches no case and leaves
        // statusText and the flags as they were, which on first binding means a null label and
        // every button hidden.
        switch (order.orderInfo.adminOrderStatus) {
            case 0:
                setCanceledStatus();
                break;
            case 1:
                setUnpaidStatus();
                break;
            case 2:
                setRefundingStatus();
                break;
            case 3:
                setClosedStatus();
                break;
            case 4:
                setCompletedStatus();
                break;
            case 5:
                setToSendStatus();
                break;
            case 6:
                setSentStatus();
                break;
        }
    }
    /**
     * Across the six setters, delete shows for canceled, closed, refunding and sent, adjust for
     * to-send and completed, pay only for unpaid, and only canceled and closed leave the total
     * unhighlighted.
     */
    private void setCanceledStatus() {
        statusText.set(a(R.string.order_status_canceled));
        highlightTotal.set(false);
        showDeleteButton.set(true);
        showSaveButton.set(false);
        showPayButton.set(false);
        showAdjustButton.set(false);
    }
    private void setClosedStatus() {
        statusText.set(a(R.string.order_status_closed));
        highlightTotal.set(false);
        showDeleteButton.set(true);
        showSaveButton.set(false);
        showPayButton.set(false);
        showAdjustButton.set(false);
    }
    private void setCompletedStatus() {
        int categoryType= order.itemInfo.get(0).categoryType;
        statusText.set(a(R.string.order_status_completed));
        highlightTotal.set(true);
        showDeleteButton.set(false);
        boolean isDigitalOrder=order.isDigitalOrder();
        boolean isPrintEnabled=DataManager.getInstance().getPriceManager().isPrintEnabled();
        // Save appears only when the completed order is digital, printable and printing is enabled
        // in the price manager; if any one is false it stays hidden.
        showSaveButton.set((isDigitalOrder&&isPrintEnabled&&order.isPrintable()));
        showPayButton.set(false);
        showAdjustButton.set(true);
    }
    private void setRefundingStatus() {
        statusText.set(a(R.string.order_status_refunding));
        highlightTotal.set(true);
        showDeleteButton.set(true);
        showSaveButton.set(false);
        showPayButton.set(false);
        showAdjustButton.set(false);
    }
    private void setSentStatus() {
        statusText.set(a(R.string.order_status_sent));
        highlightTotal.set(true);
        showDeleteButton.set(true);
        showSaveButton.set(false);
        showPayButton.set(false);
        showAdjustButton.set(false);
    }
    private void setToSendStatus() {
        statusText.set(a(R.string.order_status_to_send));
        highlightTotal.set(true);
        showDeleteButton.set(false);
        showSaveButton.set(false);
        showPayButton.set(false);
        showAdjustButton.set(true);
    }
    private void setUnpaidStatus() {
        statusText.set(a(R.string.order_status_unpaid));
        highlightTotal.set(true);
        showDeleteButton.set(false);
        showSaveButton.set(false);
        showPayButton.set(true);
        showAdjustButton.set(false);
    }

    private void bindProducts() {
        if (productListView != null) {
            // A fresh adapter over order.itemInfo is built on every call, so the isLine changes
            // made earlier in initBinding are picked up.
            OrderProductItemAdapter pic = new OrderProductItemAdapter(order.itemInfo);
            productListView.setAdapter(pic);
        }
    }

    private void bindPrice() {
        if (totalPriceView != null) {
            Context context = a.c();
            String price=null;

            if (order.isDigitalOrder()){
                OrderInfo orderInfo=order.orderInfo;

                // A digital order with payType 23 shows the currency symbol that
                // TextUtil.getCurrencySymbol takes from googlePrice, followed by 0.00, in place of
                // the stored price.
                if (orderInfo.payType == 23){
                    price=TextUtil.getCurrencySymbol(orderInfo.googlePrice)+"0.00";
                }else {
                    // Otherwise a non-empty shareGooglePrice wins; e.g. googlePrice US$4.99 with
                    // an empty shareGooglePrice is shown as US$4.99 unchanged.
                    if (TextUtils.isEmpty(orderInfo.shareGooglePrice)){
                        price=orderInfo.googlePrice;
                    }else {
                        price=orderInfo.shareGooglePrice;
                    }
                }
            }else {
                // Non-digital orders format the numeric totalPrice with TextUtil.formatPrice
                // instead of using a store price string.
                price = TextUtil.formatPrice(context, order.orderInfo.totalPrice);
            }

            int highlight = R.string.order_list_order_total_fee_highlight;
            int weaken = R.string.order_list_order_total_fee_weakened;
            // highlightTotal must already reflect the status, which is why initBinding calls
            // updateStatus before bindPrice; the chosen string is parsed by Html.fromHtml, so
            // markup in it becomes styling.
            int res = highlightTotal.get() ? highlight : weaken;
            String text = context.getString(res, price);
            totalPriceView.setText(Html.fromHtml(text));
        }
    }

    private void initBinding() {
        //订单编号
        String orderIdStr=String.valueOf(order.orderInfo.orderId);
        orderNumber.set(a.c().getString(R.string.order_list_order_number, orderIdStr));

        //订单状态
        updateStatus();

        //最后一项不显示分割线
        for (int i = 0; i < order.itemInfo.size(); i++) {
            // Only the last product's isLine is cleared and earlier items keep their values; an
            // empty list is left untouched, and a one-item list has its only item cleared.
            if (i == order.itemInfo.size() - 1) {
                order.itemInfo.get(i).isLine = false;
            }
        }
        bindProducts();
        bindPrice();
    }

    public void adjustOrder() {
        HashMap<String, Object> map = new HashMap<>();
        Context context = a.c();
        String value = context.getResources().getString(R.string.order_list_adjustment);
        map.put(value, value);
        MobclickAgent.onEventObject(context, value, map);

        GetOrderDetailBean bean = new GetOrderDetailBean();
        bean.itemInfo = order.itemInfo;
        bean.orderInfo = order.orderInfo;

        a.a(a(R.string.loading_dialog_content_default));
        // Only the first item's goods id and image paths drive the adjustment, so the order must
        // hold at least one item or get(0) throws.
        OrderItemInfo item = bean.itemInfo.get(0);
        HashMap<String, Object> param = new HashMap<>();
        param.put("goods_id", item.goodsId);
        ApiClient.getInstance().getApiService()
                .queryGoods(ApiClient.mapToJsonBody(param))
                .flatMap(new HandleRetFunction<>())
                .flatMap((Function<Goods, ObservableSource<BaseResponse<OriginalCopy>>>) goods -> {
                    // Goods from the first call are merged into bean before the copy request is
                    // built, so copyOriginal starts only after queryGoods succeeds and passes
                    // HandleRetFunction.
                    OrderDetailsViewModel.applyOrderToGoods(goods, bean);
                    HashMap<String, Object> param1 = new HashMap<>();
                    param1.put("original", item.orderImgJson.original);
                    param1.put("processed", item.orderImgJson.processed);
                    return ApiClient.getInstance().getApiService().copyOriginal(ApiClient.mapToJsonBody(param1));
                })
                .flatMap(new HandleRetFunction<>())
                .compose(new IoMainScheduler())
                .compose(RxUtils.a(a.d()))
                .subscribe(new ImpDisposableObserver<OriginalCopy>(a) {
                    @Override
                    public void onNext(@NotNull OriginalCopy copy) {
                        // The print screen receives the temporary copies returned by copyOriginal,
                        // not the order's own original and processed paths, together with the
                        // first item's typeset.
                        String type = item.orderImgJson.typeset;
                        PrintServiceActivity.start(
                                context,
                                copy.tmpOriginal,
                                copy.tmpProcessed,
                                type
                        );
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // getMessage can return null, in which case that null is what gets passed
                        // to the toast.
                        String msg = e.getMessage();
                        Context context = OrderItemViewModel.this.a.c();
                        ToastUtils.show(context, msg);
                    }
                });
    }

    /**
     * Creates one OrderListItemProductHolder per product row, using the same context as the rest
     * of the row.
     */
    private class OrderProductItemAdapter extends SuperBaseAdapter<OrderItemInfo> {
        public OrderProductItemAdapter(List<OrderItemInfo> data) {
            super(OrderItemViewModel.this.a.c(), data);
        }

        @Override
        public BaseHolder<OrderItemInfo> createHolder() {
            return new OrderListItemProductHolder(OrderItemViewModel.this.a.c());
        }
    }
}
