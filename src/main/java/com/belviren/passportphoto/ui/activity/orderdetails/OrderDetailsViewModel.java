/*
 * Backs the order-details screen: it loads one order by id, exposes it through observable fields,
 * and drives cancelling, deleting, reprinting, saving pictures and paying for that order.
 * initOrder stores the order id plus a pending action and pay type, then loadOrderDetail fetches
 * the order, and its result decides whether to pay at once, load prices first, or just show
 * prices. loadPrices stores the subscription info and a SkuDetailsPacket that buildDisplayPrice
 * and uploadReceipt later read, so neither may run before prices have arrived. On success, the
 * Google receipt upload, the PayPal status refresh and the subscription pay request all end in
 * finishPayment, which opens the pay-result screen for the order.
 */
package com.belviren.passportphoto.ui.activity.orderdetails;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.Gson;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.bean.Model;
import com.belviren.passportphoto.bean.bean.BaseResponse;
import com.belviren.passportphoto.bean.bean.GetOrderDetailBean;
import com.belviren.passportphoto.bean.bean.Goods;
import com.belviren.passportphoto.bean.bean.OrderCancel;
import com.belviren.passportphoto.bean.bean.OrderDelete;
import com.belviren.passportphoto.bean.bean.OrderInfo;
import com.belviren.passportphoto.bean.bean.OrderItemInfo;
import com.belviren.passportphoto.bean.bean.OriginalCopy;
import com.belviren.passportphoto.bean.bean.PayResult;
import com.belviren.passportphoto.bean.bean.SubscribeInfoGetBean;
import com.belviren.passportphoto.bean.dm.DataManager;
import com.belviren.passportphoto.bean.event.Event;
import com.belviren.passportphoto.bean.event.OrderStatusEvent;
import com.belviren.passportphoto.billing.BillingUtils;
import com.belviren.passportphoto.billing.DisplayPriceInfo;
import com.belviren.passportphoto.billing.PriceStatus;
import com.belviren.passportphoto.billing.SubAndPriceUtils;
import com.belviren.passportphoto.billing.google.RxBillingClient;
import com.belviren.passportphoto.billing.google.SkuDetailsPacket;
import com.belviren.passportphoto.billing.paypal.PayPalUtil;
import com.belviren.passportphoto.http.ImpDisposableObserver;
import com.belviren.passportphoto.http.IoMainScheduler;
import com.belviren.passportphoto.http.base.ApiClient;
import com.belviren.passportphoto.http.base.ApiService;
import com.belviren.passportphoto.http.base.HandleRetFunction;
import com.belviren.passportphoto.service.DownLoadPictureService;
import com.belviren.passportphoto.ui.activity.feddback.FeedbackActivity;
import com.belviren.passportphoto.ui.activity.payresult.OrderPayResultActivity;
import com.belviren.passportphoto.ui.activity.premium.PremiumActivity;
import com.belviren.passportphoto.ui.activity.printservice.PrintServiceActivity;
import com.belviren.passportphoto.ui.view.StatusLayout;
import com.belviren.passportphoto.utils.LogUtils;
import com.belviren.passportphoto.utils.TextUtil;
import com.belviren.passportphoto.utils.ThreadUtils;
import com.belviren.passportphoto.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kr.co.namee.permissiongen.PermissionGen;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class OrderDetailsViewModel extends BaseViewModel {

    /**
     * Starts as loading; only loadOrderDetail moves it, to success or error.
     */
    public final ObservableField<StatusLayout.Status> status = new ObservableField<>(StatusLayout.Status.loading);
    /**
     * Null until the first successful loadOrderDetail; methods that read it either return early on
     * null or assume a load has already happened.
     */
    public final ObservableField<GetOrderDetailBean> orderDetail = new ObservableField<>();
    /**
     * Set only by updatePriceStatus when prices load successfully, so null here means prices have
     * not been loaded yet, which onPayClicked relies on.
     */
    public final ObservableField<DisplayPriceInfo> displayPrice = new ObservableField<>();

    /**
     * Set by initOrder. With 1, loadOrderDetail pays right after the order arrives and then resets
     * this to 0. With 2, it loads prices for a digital order, whose result loadPrices then acts
     * on, or starts PayPal otherwise. With 0, it only loads prices for a digital order whose
     * status is 1.
     */
    private int pendingAction = 0;
    /**
     * -1 lets loadOrderDetail pick pay type 15 or 17 from isDigitalOrder; 23, 15 and 17 select the
     * subscription, Google and PayPal routes; any other value starts nothing.
     */
    private int pendingPayType = -1;
    /**
     * Request bodies of failed receipt uploads; after each failure the whole list is serialized
     * and saved again, so the saved JSON also keeps earlier failures from this view model.
     */
    private final List<String> pendingReceipts = new ArrayList<>();
    private final RxBillingClient billingClient = RxBillingClient.getInstance();

    /**
     * Set only by initOrder and sent as order_id in every request, so initOrder must run before
     * any other action.
     */
    private int orderId;
    /**
     * Filled by loadPrices before the product prices are fetched, so it is present whenever a
     * SkuDetailsPacket from loadPrices arrives.
     */
    private SubscribeInfoGetBean subscribeInfo;
    /**
     * Written by both loadPrices and payWithGoogle; buildDisplayPrice and uploadReceipt read
     * whichever arrived last.
     */
    private SkuDetailsPacket skuDetailsPacket;
    /**
     * Checked by payWithBilling: after a failed price load it reloads prices instead of starting a
     * purchase.
     */
    private PriceStatus priceStatus;

    public OrderDetailsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Chooses which prices the screen shows. It needs a loaded order, subscribeInfo and
     * skuDetailsPacket; requireNonNull throws if no order is loaded. Category 6 and 5 orders use
     * one product SKU each. Other orders use a print-paper SKU, and the subscription state decides
     * whether free uses, the plain price, or the price plus both subscription offers are shown.
     */
    private DisplayPriceInfo buildDisplayPrice() {
        GetOrderDetailBean detail = Objects.requireNonNull(orderDetail.get());
        OrderInfo orderInfo = detail.orderInfo;

        // Categories 6 and 5 are priced from their own SKUs and never look at the subscription
        // state.
        if (orderInfo.categoryType == 6) {
            SkuDetails skuDetails = skuDetailsPacket.getCutoutPictureDetails();
            return DisplayPriceInfo.createFromPrice(skuDetails.b());
        } else if (orderInfo.categoryType == 5) {
            SkuDetails skuDetails = skuDetailsPacket.getAdjustPictureDetails();
            return DisplayPriceInfo.createFromPrice(skuDetails.b());
        }

        boolean useBeauty = orderInfo.isUseBeautify();
        boolean useSuit = detail.orderInfo.isUseClothes();
        // The beautify and clothes flags together pick one paper SKU; for example, beautify on and
        // clothes off selects whatever getSkuDetailsByFlags returns for (true, false).
        SkuDetails printPaperSkuDetails = skuDetailsPacket.getSkuDetailsByFlags(useBeauty, useSuit);

        // The order of checks matters: remaining free uses win first, then a used-up allowance
        // within the period shows only the price, and only otherwise are the monthly and yearly
        // subscriptions offered next to the price.
        if (subscribeInfo.canUseFreeTimes()) {
            return DisplayPriceInfo.createWithType(subscribeInfo.availableCount, printPaperSkuDetails.b());
        } else if (subscribeInfo.doesFreeTimesRunOutInPeriod()) {
            return DisplayPriceInfo.createFromPrice(printPaperSkuDetails.b());
        } else {
            SkuDetails subMonthly = skuDetailsPacket.getSubsMonthlyDetails();
            SkuDetails subYearly = skuDetailsPacket.getSubsYearlyDetails();

            return DisplayPriceInfo.createWithPrices(printPaperSkuDetails.b(), subMonthly.b(), subYearly.b());
        }
    }

    /**
     * Pay type 23 pays the order through the subscription; for this type submitPayment finishes on
     * success whatever the retry flag is.
     */
    private void payBySubscription() {
        startPayment(23);
    }

    /**
     * Registers the order with the server under pay type 17 and then hands the returned paymentId
     * to launchPayPal. It reads the order id from the loaded order rather than the orderId field,
     * so an order must already be loaded.
     */
    private void createPayPalOrder() {
        final int orderId = orderDetail.get().orderInfo.orderId;
        a(a(R.string.loading_dialog_content_default));

        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("pay_type", 17);
        ApiClient.getInstance().getApiService().payOrder(ApiClient.mapToJsonBody(map))
                .flatMap(new HandleRetFunction<>())
                .compose(new IoMainScheduler())
                .compose(RxUtils.a(d()))
                .subscribe(new ImpDisposableObserver<PayResult>(OrderDetailsViewModel.this) {
                    @Override
                    public void onNext(@NotNull PayResult result) {
                        // The payment itself continues in the PayPal callbacks set up by
                        // launchPayPal, not in this observer.
                        launchPayPal(result.paymentId);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        OrderDetailsViewModel.this.a();
                        ToastUtils.show(OrderDetailsViewModel.this.c(), e.getMessage());
                    }
                });
    }

    /**
     * Marks prices as loading, fetches the subscription info, stores it, then fetches all product
     * prices. A successful result stores the packet and rebuilds displayPrice through
     * updatePriceStatus. Only when pendingAction is 2 does it go on to show the prices or start a
     * Google payment. A failure records the error status so the next payWithBilling retries the
     * load.
     */
    private void loadPrices() {
        updatePriceStatus(PriceStatus.loading);
        // doOnNext stores the subscription info before the flatMap fetches prices, so
        // buildDisplayPrice never sees a packet without its subscription info.
        SubAndPriceUtils.fetchSubscriptionInfo()
                .doOnNext((Consumer<SubscribeInfoGetBean>) subscribeInfo -> OrderDetailsViewModel.this.subscribeInfo = subscribeInfo)
                .flatMap(((Function<SubscribeInfoGetBean, ObservableSource<SkuDetailsPacket>>) subscribeInfoGetBean -> SubAndPriceUtils.getAllProductPrices()))
                .compose(new IoMainScheduler())
                .compose(RxUtils.a(d()))
                .subscribe(new ImpDisposableObserver<SkuDetailsPacket>() {
                    @Override
                    public void onNext(@NotNull SkuDetailsPacket packet) {
                        skuDetailsPacket = packet;
                        // Must come before reading displayPrice below, because this call is what
                        // builds and sets it.
                        updatePriceStatus(PriceStatus.ok);

                        // Without a pending "pay after prices" request, loading prices only
                        // updates the display.
                        if (pendingAction != 2) {
                            return;
                        }

                        DisplayPriceInfo info = displayPrice.get();

                        // A complete price set is shown to the user to choose from; a partial one
                        // goes straight to Google billing; any other kind does nothing here.
                        if (info.isComplete()) {
                            ((OrderDetailsActivity) OrderDetailsViewModel.this.c).showPriceInfo(info);

                        } else if (info.isPartial()) {
                            payWithGoogle();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        updatePriceStatus(PriceStatus.error);
                    }
                });
    }

    /**
     * Shows the pay-error dialog only when the host context is a PremiumActivity. It has a close
     * button and one other button, and any click position except -1 opens a support web address
     * with an ACTION_VIEW intent.
     */
    private void showPayErrorDialog() {
        Context context = this.c;
        if (context != null && context instanceof PremiumActivity) {
            PremiumActivity activity = (PremiumActivity) context;
            AlertView commonDialog = new AlertView(a(R.string.google_pay_error_dialog_title),
                    a(R.string.google_pay_error_dialog_content),
                    a(R.string.close),
                    new String[]{a(R.string.google_pay_error_dialog_go_website)},
                    null,
                    c(),
                    AlertView.Style.Alert,
                    new OnItemClickListener() {
                        @Override
                        public void a(Object o, int position) {
                            if (position != -1) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("https://support.example"));
                                OrderDetailsViewModel.this.c().startActivity(intent);
                            }
                        }
                    });

            // The dialog is only shown while the activity is not finishing, since a window cannot
            // be added for an activity that is being torn down.
            if (!activity.isFinishing()) {
                commonDialog.j();
            }
        }
    }


    /**
     * Asks the server to cancel the order. On success it tells other screens via EventBus and sets
     * the local status to 0; errors show the server message.
     */
    private void cancelOrder() {
        h();

        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        ApiClient.getInstance().getApiService().cancelOrder(ApiClient.mapToJsonBody(map))
                .flatMap(new HandleRetFunction<>())
                .compose(new IoMainScheduler())
                .compose(RxUtils.a(d()))
                .subscribe(new ImpDisposableObserver<OrderCancel>() {
                    @Override
                    public void onNext(OrderCancel result) {
                        // The order may still be unloaded when the response arrives; without it
                        // there is no order id for the event, so nothing is updated.
                        GetOrderDetailBean detail = orderDetail.get();
                        if (detail == null) {
                            return;
                        }

                        OrderStatusEvent event = new OrderStatusEvent();
                        event.event = OrderStatusEvent.CANCLE_ORDER;
                        event.orderId = detail.orderInfo.orderId;
                        EventBus.getDefault().post(event);

                        // The bean is changed in place, so notifyChange is needed: setting the
                        // same object again would not notify bindings, because ObservableField
                        // ignores a set with an unchanged reference.
                        detail.orderInfo.adminOrderStatus = 0;
                        orderDetail.notifyChange();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        OrderDetailsViewModel.this.a();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.show(OrderDetailsViewModel.this.c(), e.getMessage());
                    }
                });
    }

    /**
     * Deletes the order on the server. On success it toasts, posts the deletion on EventBus so
     * other screens can drop the order, and leaves the screen; on failure it only shows a failure
     * toast.
     */
    private void deleteOrder() {
        h();

        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        a(a(R.string.loading_dialog_content_default));
        ApiClient.getInstance().getApiService().deleteOrder(ApiClient.mapToJsonBody(map))
                .flatMap(new HandleRetFunction<>())
                .compose(new IoMainScheduler())
                .compose(RxUtils.a(d()))
                .subscribe(new ImpDisposableObserver<OrderDelete>(OrderDetailsViewModel.this) {
                    @Override
                    public void onNext(OrderDelete orderDelete) {
                        ToastUtils.show(OrderDetailsViewModel.this.c(), R.string.delete_order_toast_delete_ok);
                        // The posted event carries this screen's order id, overwriting whatever
                        // the response held, so receivers match on the id that was deleted.
                        orderDelete.orderId = OrderDetailsViewModel.this.orderId;
                        EventBus.getDefault().post(orderDelete);

                        OrderDetailsViewModel.this.b();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.show(OrderDetailsViewModel.this.c(), R.string.delete_order_toast_delete_fail);
                    }
                });
    }

    /**
     * Reopens the order for printing using only its first item, so itemInfo must hold at least one
     * entry. It queries that item's goods, copies the order's settings onto them, asks the server
     * to copy the original and processed images, and opens PrintServiceActivity with the copied
     * paths and the item's typeset path.
     */
    public void printOrder() {
        GetOrderDetailBean detail = orderDetail.get();
        if (detail == null) {
            return;
        }

        a(a(R.string.loading_dialog_content_default));

        final OrderItemInfo itemInfo = detail.itemInfo.get(0);
        HashMap<String, Object> map = new HashMap<>();
        map.put("goods_id", itemInfo.goodsId);
        ApiClient.getInstance().getApiService().queryGoods(ApiClient.mapToJsonBody(map))
                .flatMap(new HandleRetFunction<>())
                .flatMap(new Function<Goods, ObservableSource<BaseResponse<OriginalCopy>>>() {
                    @Override
                    public ObservableSource<BaseResponse<OriginalCopy>> apply(@NotNull Goods goods) {
                        // Runs inside the chain before copyOriginal, so the shared Model already
                        // holds the goods and preview path when the print screen starts.
                        OrderDetailsViewModel.applyOrderToGoods(goods, detail);

                        HashMap<String, Object> map = new HashMap<>();
                        map.put("original", itemInfo.orderImgJson.original);
                        map.put("processed", itemInfo.orderImgJson.processed);
                        return ApiClient.getInstance().getApiService().copyOriginal(ApiClient.mapToJsonBody(map));
                    }
                })
                .flatMap(new HandleRetFunction<>())
                .compose(new IoMainScheduler())
                .compose(RxUtils.a(d()))
                .subscribe(new ImpDisposableObserver<OriginalCopy>(OrderDetailsViewModel.this) {
                    @Override
                    public void onNext(@NotNull OriginalCopy object) {
                        String typesetPath = itemInfo.orderImgJson.typeset;
                        PrintServiceActivity.start(OrderDetailsViewModel.this.c, object.tmpOriginal, object.tmpProcessed, typesetPath);

                        OrderDetailsViewModel.this.b();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.show(OrderDetailsViewModel.this.c(), e.getMessage());
                    }
                });
    }

    /**
     * Opens the subscription page with no specific SKU.
     */
    public void startBilling() {
        BillingUtils.openSubscriptionPage(c, null);
    }

    /**
     * Needs both storage permissions. When both are granted, it logs an analytics event whose
     * name, key and value are the same localized string, then starts DownLoadPictureService for
     * this order. Otherwise it goes through PermissionGen for both permissions and starts no
     * service.
     */
    public void savePictureToAlbum() {
        if ((ContextCompat.checkSelfPermission(c(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(c(), Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)) {

            HashMap<String, Object> map = new HashMap<>();
            String savetoalbum = c.getResources().getString(R.string.order_details_savetoalbum);
            map.put(savetoalbum, savetoalbum);
            MobclickAgent.onEventObject(c, savetoalbum, map);

            Intent intent = new Intent(c(), DownLoadPictureService.class);

            intent.putExtra("SERVICE_ORDER_ID", orderId);

            // From API 26 a background app cannot start a plain service, so startForegroundService
            // is used there and the service has to call startForeground itself.
            if (Build.VERSION.SDK_INT >= 26) {
                c().startForegroundService(intent);
            } else {
                c().startService(intent);
            }
        } else {
            //没有授权
            PermissionGen permissionGen = PermissionGen.a((Activity) c());
            permissionGen.a(321);
            permissionGen.a(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionGen.a();
        }
    }

    /**
     * Pays with retry enabled, so types 15 and 17 go on to Google or PayPal after the server
     * accepts the pay request.
     */
    private void startPayment(int payType) {
        submitPayment(payType, true);
    }

    /**
     * The "no" text is the cancel button and "yes" is the only other button, so position 0 means
     * yes and is the only choice that cancels the order.
     */
    public void confirmCancelOrder() {
        new AlertView(a(R.string.cancel_order_dialog_content),
                null, a(R.string.no), null,
                new String[]{a(R.string.yes)}, c(), AlertView.Style.Alert,
                new OnItemClickListener() {
                    @Override
                    public void a(Object o, int position) {
                        if (position == 0) {
                            cancelOrder();
                        }
                    }
                }).j();
    }

    /**
     * Picks the delete-dialog wording from the order status: 3 and 4 share a title and yes/no
     * labels but differ in message, and any other status uses a different title, no message and
     * R.string.yes as the confirm label. Any click position except -1 deletes.
     */
    public void confirmDeleteOrder() {
        GetOrderDetailBean detail = orderDetail.get();
        if (detail == null) {
            return;
        }

        String title;
        String message;
        String no;
        String delete;

        int status = detail.orderInfo.adminOrderStatus;
        if (status == 3) {
            title = c.getString(R.string.delete_order_dialog_title);

            message = c.getString(R.string.delete_order_dialog_content_in_closed);
            no = c.getString(R.string.delete_order_dialog_delete_action_no);
            delete = c.getString(R.string.delete_order_dialog_delete_action_yes);
        } else if (status == 4) {
            title = c.getString(R.string.delete_order_dialog_title);

            message = c.getString(R.string.delete_order_dialog_content_in_completed);
            no = c.getString(R.string.delete_order_dialog_delete_action_no);
            delete = c.getString(R.string.delete_order_dialog_delete_action_yes);
        } else {
            title = c.getString(R.string.delete_order_dialog_title_in_canceled);
            message = null;
            no = c.getString(R.string.delete_order_dialog_delete_action_no);
            delete = c.getString(R.string.yes);
        }

        new AlertView(title,
                message, no, null,
                new String[]{delete}, c(), AlertView.Style.Alert,
                new OnItemClickListener() {
                    @Override
                    public void a(Object o, int position) {
                        if (position != -1) {
                            deleteOrder();
                        }
                    }
                }).j();
    }

    public void openFeedback() {
        FeedbackActivity.start(c);
    }

    /**
     * Fetches the order, marks the screen loaded and publishes the order, then runs the pending
     * action from initOrder. For example, initOrder(id, 1, -1) on a digital order leads to
     * submitPayment(15, false), while initOrder(id, 2, -1) on the same order leads to loadPrices
     * with the pending action still 2. A failure only switches the status to error.
     */
    public void loadOrderDetail() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);

        ApiClient.getInstance().getApiService().getOrderDetail(ApiClient.mapToJsonBody(map))
                .flatMap(new HandleRetFunction<>())
                .compose(new IoMainScheduler())
                .compose(RxUtils.a(d()))
                .subscribe(new ImpDisposableObserver<GetOrderDetailBean>() {
                    @Override
                    public void onNext(GetOrderDetailBean detail) {
                        OrderDetailsViewModel.this.status.set(StatusLayout.Status.success);
                        OrderInfo orderInfo = detail.orderInfo;
                        orderDetail.set(detail);

                        if (pendingAction == 1) {
                            // With no pay type given, the server is only told the pay type,
                            // without retry, so nothing further starts unless the total comes back
                            // as 0.
                            if (pendingPayType == -1) {
                                if (detail.isDigitalOrder()) {
                                    submitPayment(15, false);
                                } else {
                                    submitPayment(17, false);
                                }
                            } else {
                                if (pendingPayType == 23) {
                                    startPayment(23);
                                } else if (pendingPayType == 15) {
                                    payWithGoogle();
                                } else if (pendingPayType == 17) {
                                    createPayPalOrder();
                                }
                            }

                            // Reset so that reloading the order later does not pay a second time.
                            pendingAction = 0;
                        } else if (pendingAction == 2) {
                            if (detail.isDigitalOrder()) {
                                loadPrices();
                            } else {
                                createPayPalOrder();
                            }
                        } else {
                            // With no pending action, prices are preloaded only for a digital
                            // order in status 1.
                            if (orderInfo.adminOrderStatus == 1
                                    && detail.isDigitalOrder()) {
                                loadPrices();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        OrderDetailsViewModel.this.status.set(StatusLayout.Status.error);
                    }
                });
    }

    /**
     * Pays the order through Google billing. It tells the server pay type 15, refetches all
     * prices, stores the packet, then starts the purchase for this order. The code read into
     * responseCode decides what follows: 0 uploads the receipt, 1 only logs, and any other value
     * logs, sends an analytics event and shows the pay-error dialog.
     */
    public void payWithGoogle() {
        GetOrderDetailBean orderDetail = this.orderDetail.get();
        if (orderDetail == null) {
            return;
        }

        OrderInfo orderInfo = orderDetail.orderInfo;
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("pay_type", 15);
        ApiClient.getInstance().getApiService().payOrder(ApiClient.mapToJsonBody(params))
                .flatMap(((Function<BaseResponse, ObservableSource<SkuDetailsPacket>>) payOrder -> SubAndPriceUtils.getAllProductPrices()))
                .flatMap(((Function<SkuDetailsPacket, ObservableSource<Purchase.PurchasesResult>>) packet -> {
                    // Stored before purchasing so that uploadReceipt can look up this order's SKU
                    // in a fresh packet.
                    this.skuDetailsPacket = packet;
                    return billingClient.purchase((Activity) c, orderInfo);
                }))
                .compose(new IoMainScheduler())
                .subscribe(new ImpDisposableObserver<Purchase.PurchasesResult>() {
                    @Override
                    public void onNext(@NotNull Purchase.PurchasesResult object) {
                        BillingResult billingResult = object.a();
                        int responseCode = billingResult.b();
                        switch (responseCode) {
                            case 0:
                                uploadReceipt(orderInfo, object.b());
                                break;
                            case 1:
                                Log.e("MobclickAgent", "\u7528\u6237\u53d6\u6d88\uff1a\uff1a" + billingResult.a());
                                break;
                            default:
                                Log.e("MobclickAgent", billingResult.a());
                                String home_page = OrderDetailsViewModel.this.a(R.string.home_page);
                                HashMap<String, Object> map = new HashMap<>();
                                map.put(home_page, home_page);
                                MobclickAgent.onEventObject(OrderDetailsViewModel.this.c(), home_page, map);

                                showPayErrorDialog();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Entry point for the pay button. A non-digital order always goes to PayPal. For a digital
     * order without loaded prices, it sets pendingAction to 2 and loads them, and loadPrices then
     * continues the payment. With prices loaded, a partial price set pays with Google, a normal
     * one pays by an unexpired subscription, and otherwise a complete set is shown for the user to
     * choose.
     */
    public void onPayClicked() {
        GetOrderDetailBean orderDetail = this.orderDetail.get();
        if (orderDetail == null) {
            return;
        }

        if (orderDetail.isDigitalOrder()) {
            DisplayPriceInfo info = displayPrice.get();

            if (subscribeInfo == null || info == null) {
                this.pendingAction = 2;
                loadPrices();

                return;
            }

            if (info.isPartial()) {
                payWithGoogle();
            } else if (info.isNormal() && !subscribeInfo.isExpired()) {
                payBySubscription();
            } else {
                if (info.isComplete()){
                    ((OrderDetailsActivity) c()).showPriceInfo(displayPrice.get());
                }
            }
        } else {
            createPayPalOrder();
        }
    }

    /**
     * Buys the subscription of the given type and then pays the order with it. A failed price load
     * is retried first and the purchase is left for the next tap. blockingFirst waits on the
     * calling thread for the active-subscription check, and an existing subscription opens its
     * management page for this type's SKU instead of buying.
     */
    public void payWithBilling(int type) {
        if (this.priceStatus == PriceStatus.error) {
            loadPrices();
            return;
        }

        Boolean hasSubscription = (Boolean) SubAndPriceUtils.hasActiveSubscription().blockingFirst();

        if (hasSubscription) {
            BillingUtils.openSubscriptionPage(c, BillingUtils.getSubscriptionSku(type));
            return;
        }

        billingClient.purchase((Activity) c(), type)
                .compose(new IoMainScheduler())
                .subscribe(new ImpDisposableObserver<Purchase.PurchasesResult>() {
                    @Override
                    public void onNext(Purchase.PurchasesResult object) {
                        BillingResult billingResult = object.a();
                        int responseCode = billingResult.b();
                        switch (responseCode) {
                            case 0:
                                // A successful subscription purchase immediately pays this order
                                // by subscription, pay type 23.
                                payBySubscription();
                                break;
                            case 1:
                                LogUtils.debug("MobclickAgent", "\u7528\u6237\u53d6\u6d88\uff1a\uff1a" + billingResult.a());
                                break;
                            default:
                                LogUtils.debug("MobclickAgent", "onPayResult : " + billingResult.a());
                                String home_page = OrderDetailsViewModel.this.a(R.string.home_page);
                                HashMap<String, Object> map = new HashMap<>();
                                map.put(home_page, home_page);
                                MobclickAgent.onEventObject(OrderDetailsViewModel.this.c(), home_page, map);

                                showPayErrorDialog();
                                break;
                        }
                    }
                });
    }

    /**
     * Must be called first: it sets the order id used by every request and the pending action and
     * pay type that loadOrderDetail acts on once the order arrives.
     */
    public void initOrder(int orderId, int pendingAction, int pendingPayType) {
        this.orderId = orderId;
        this.pendingAction = pendingAction;
        this.pendingPayType = pendingPayType;

        loadOrderDetail();
    }

    /**
     * Opens the PayPal view for the server's paymentId. On completion it asks the server to
     * refresh the order status and, when that succeeds, finishes payment with status 5. Cancel and
     * error show a toast.
     */
    private void launchPayPal(String paymentId) {
        PayPalUtil.showPayView((Activity) c, paymentId, new PayPalUtil.PayCallback() {
            @Override
            public void onComplete() {
                //刷新订单状态
                HashMap<String, Object> map = new HashMap<>();
                map.put("order_id", orderId);
                OrderDetailsViewModel.this.a(OrderDetailsViewModel.this.a(R.string.loading_dialog_content_default));
                ApiClient.getInstance().getApiService().refreshOrderStatus(ApiClient.mapToJsonBody(map))
                        .flatMap(new HandleRetFunction<>())
                        .compose(new IoMainScheduler())
                        .compose(RxUtils.a(OrderDetailsViewModel.this.d()))
                        .subscribe(new ImpDisposableObserver<Object>(OrderDetailsViewModel.this) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtils.show(OrderDetailsViewModel.this.c(), e.getMessage());
                            }

                            @Override
                            public void onNext(@NotNull Object o) {
                                finishPayment(Integer.valueOf(5));
                            }
                        });
            }

            @Override
            public void onClose() {
                // onClose and onInit post their work through ThreadUtils.runOnUiThread, while
                // onCancel and onError below call the same method directly.
                ThreadUtils.runOnUiThread(() -> OrderDetailsViewModel.this.a());
            }

            @Override
            public void onInit() {
                ThreadUtils.runOnUiThread(() -> OrderDetailsViewModel.this.a());
            }

            @Override
            public void onCancel() {
                OrderDetailsViewModel.this.a();
                ToastUtils.show(OrderDetailsViewModel.this.c, R.string.paypal_payment_canceled);
            }

            @Override
            public void onError(String message) {
                OrderDetailsViewModel.this.a();
                ToastUtils.show(OrderDetailsViewModel.this.c, message);
            }
        });
    }

    /**
     * Copies the first item's beautify, smoothing and background settings onto the goods every
     * time. When the goods lack a width or height, it also takes the item's size, falls back to
     * the price manager for zero prices and to the item for zero margins. For example, width 0 and
     * height 600 still replace both with the item's size. It finishes by making these goods and
     * the processed image current in the shared Model.
     */
    public static void applyOrderToGoods(Goods goods, GetOrderDetailBean detail) {
        OrderItemInfo itemInfo = detail.itemInfo.get(0);
        goods.currentBeauty = itemInfo.beautifyWeight;
        goods.currentSmooth = itemInfo.skinSmoothWeight;
        goods.currentBgColor = itemInfo.bgColor;

        if (goods.photoWidth == 0 || goods.photoHeight == 0) {
            goods.photoWidth = itemInfo.photoWidth;
            goods.photoHeight = itemInfo.photoHeight;

            if (goods.salePaperPrice == 0) {
                goods.salePaperPrice = DataManager.getInstance().getPriceManager().getPaperPrice();
            }

            if (goods.saleElecPrice == 0) {
                goods.saleElecPrice = DataManager.getInstance().getPriceManager().getElecPrice();
            }

            if (goods.btmMargin == 0) {
                goods.btmMargin = itemInfo.btmMargin;
            }

            if (goods.topMargin == 0) {
                goods.topMargin = itemInfo.topMargin;
            }
        }

        Model model = Model.getInstance();
        model.setPreviewPath(itemInfo.orderImgJson.processed);
        model.setCurrentGoods(goods);
    }

    /**
     * Tells the server which pay type to use for the order. Pay type 23 first refreshes the
     * subscription info; that result is not stored and only gates the pay request. A zero
     * totalPrice finishes at once, as does type 23. Otherwise, with retry, type 15 continues to
     * Google and type 17 to PayPal, and without retry nothing more happens. Any error shows the
     * network-unavailable toast.
     */
    private void submitPayment(int payType,
                               final boolean retry) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("pay_type", payType);
        ApiService apiService = ApiClient.getInstance().getApiService();
        Observable observable;

        // subscription payments refresh the subscription info before paying
        if (payType == 23) {
            observable = SubAndPriceUtils.fetchSubscriptionInfo()
                    .flatMap((Function) ((Function<SubscribeInfoGetBean, ObservableSource>) info ->
                            apiService.payOrder(ApiClient.mapToJsonBody(params))));
        } else {
            observable = apiService.payOrder(ApiClient.mapToJsonBody(params));
        }

        observable.flatMap(new HandleRetFunction<>())
                .compose(new IoMainScheduler())
                .compose(RxUtils.a(d()))
                .subscribe(new ImpDisposableObserver<PayResult>(OrderDetailsViewModel.this) {
                    @Override
                    public void onNext(@NotNull PayResult object) {
                        // A zero total means there is nothing left to charge, so every pay type
                        // finishes without a status change or event.
                        if (object.totalPrice == 0) {
                            finishPayment(null);
                            return;
                        }

                        if (payType == 23) {
                            finishPayment(null);
                        } else {
                            if (retry) {
                                if (payType == 15) {
                                    payWithGoogle();
                                } else if (payType == 17) {
                                    createPayPalOrder();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.show(OrderDetailsViewModel.this.c(), R.string.error_net_not_available);
                    }
                });
    }

    /**
     * Records the status for payWithBilling. Only the ok case rebuilds displayPrice, so loading
     * and error keep whatever prices were last shown.
     */
    private void updatePriceStatus(PriceStatus status) {
        this.priceStatus = status;
        if (status == PriceStatus.ok) {
            DisplayPriceInfo info = buildDisplayPrice();
            displayPrice.set(info);

        } else if (status == PriceStatus.loading) {
            // do nothing

        } else if (status == PriceStatus.error) {
            // do nothing
        }
    }

    /**
     * Reports a Google payment to the server together with the order's SKU value, or "$0.00" when
     * the packet has no SKU for the order. A null or empty purchase list is sent as a share
     * receipt with order id "idsp_" plus the order id, and its share price is getCurrencySymbol of
     * that value followed by "0.00". Otherwise seven fields of only the first purchase form the
     * receipt. Success finishes payment with status 4; failure keeps the body for later.
     */
    private void uploadReceipt(OrderInfo orderInfo, @Nullable List<Purchase> list) {
        SkuDetails skuDetails = skuDetailsPacket.getSkuDetailsForOrder(orderInfo);
        String orderPrice;

        if (skuDetails != null) {
            orderPrice = skuDetails.b();
        } else {
            orderPrice = "$0.00";
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("google_price", orderPrice);

        if (list == null || list.isEmpty()) { // 利用免费用户分享机会
            HashMap<String, Object> receipt = new HashMap<>();
            receipt.put("orderId", "idsp_" + orderId);
            receipt.put("productId", "share_product");
            params.put("receipt", receipt);
            params.put("share_google_price", TextUtil.getCurrencySymbol(orderPrice) + "0.00");

        } else { // 正常付费用户
            Purchase purchase = list.get(0);

            HashMap<String, Object> receipt = new HashMap<>();
            receipt.put("purchaseTime", purchase.e());
            receipt.put("orderId", purchase.a());
            receipt.put("productId", purchase.h());
            receipt.put("acknowledged", purchase.i());
            receipt.put("packageName", purchase.c());
            receipt.put("purchaseState", purchase.d());
            receipt.put("purchaseToken", purchase.f());
            params.put("receipt", receipt);
        }

        ApiClient.getInstance().getApiService().notifyGooglePay(ApiClient.mapToJsonBody(params))
                .flatMap(new HandleRetFunction<>())
                .compose(new IoMainScheduler())
                .compose(RxUtils.a(d()))
                .subscribe(new ImpDisposableObserver<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        // The request body is kept and the full list is saved through DataManager,
                        // so a receipt that failed to upload is not lost when the screen closes.
                        pendingReceipts.add(ApiClient.mapToJson(params).toString());
                        String json = new Gson().toJson(pendingReceipts);
                        DataManager.getInstance().saveUploadFailureData(json);

                        //支付失败
                        ToastUtils.show(OrderDetailsViewModel.this.c(),
                                OrderDetailsViewModel.this.a(R.string.error_pay_fail));
                    }

                    @Override
                    public void onNext(@NotNull Object object) {
                        finishPayment(Integer.valueOf(4));
                    }
                });
    }

    /**
     * Needs a loaded order. A non-null status is written into the local order and announced with a
     * PAY_SUCCESS event; null, used for subscription and zero-total payments, skips both. The
     * pay-result screen is opened for the order in either case.
     */
    private void finishPayment(Integer paidStatus) {
        OrderInfo orderInfo = orderDetail.get().orderInfo;
        int orderId = orderInfo.orderId;

        if (paidStatus != null) {
            orderInfo.adminOrderStatus = paidStatus;

            OrderStatusEvent event = new OrderStatusEvent();
            event.event = Event.PAY_SUCCESS;
            event.orderId = orderId;
            EventBus.getDefault().post(event);
        }

        OrderPayResultActivity.start(c(), orderId);
        b();
    }
}
