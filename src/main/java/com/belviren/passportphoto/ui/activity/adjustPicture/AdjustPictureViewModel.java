/*
 * Backs a photo-adjust screen through data-bound observable fields for size, unit, image paths and
 * the action button, and one command that either saves the processed image or starts a paid
 * adjustment. In save mode, the processed file is copied into a folder under external storage. In
 * pay mode, refreshPayButton builds the button label from the price in DataManager and, when that
 * price is nonzero, from store details fetched into skuDetailsPacket. onPayClick then reads that
 * label to decide between retrying the fetch and submitting. Submission uploads the original and
 * processed images, zips their URLs with the size fields into an order request, and either
 * refreshes the price when the server reports a change or pays the order and opens its details.
 */
package com.belviren.passportphoto.ui.activity.adjustPicture;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.android.billingclient.api.SkuDetails;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.config.AppConfig;
import com.belviren.passportphoto.bean.UploadModel;
import com.belviren.passportphoto.bean.bean.AllYunPhotoUploadRequest;
import com.belviren.passportphoto.bean.bean.BaseResponse;
import com.belviren.passportphoto.bean.bean.OrderSubmit;
import com.belviren.passportphoto.bean.bean.PayResult;
import com.belviren.passportphoto.bean.bean.YunPhotoUploadRequest;
import com.belviren.passportphoto.bean.dm.DataManager;
import com.belviren.passportphoto.billing.SubAndPriceUtils;
import com.belviren.passportphoto.billing.google.SkuDetailsPacket;
import com.belviren.passportphoto.http.ImpDisposableObserver;
import com.belviren.passportphoto.http.IoMainScheduler;
import com.belviren.passportphoto.http.base.ApiClient;
import com.belviren.passportphoto.http.base.HandleRetFunction;
import com.belviren.passportphoto.ui.activity.orderdetails.OrderDetailsActivity;
import com.belviren.passportphoto.ui.view.OrderDetailsFeeView;
import com.belviren.passportphoto.utils.FileUtils;
import com.belviren.passportphoto.utils.GlideEngine;
import com.belviren.passportphoto.utils.SdCardUtils;
import com.belviren.passportphoto.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kr.co.namee.permissiongen.PermissionGen;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;

public class AdjustPictureViewModel extends BaseViewModel {
    //<editor-fold desc="field">
    private SkuDetailsPacket skuDetailsPacket;
    //<editor-fold desc="状态">
    public final ObservableBoolean firstInputFocused = new ObservableBoolean();
    public final ObservableBoolean secondInputFocused = new ObservableBoolean();
    public final ObservableBoolean isEditing = new ObservableBoolean(false);
    //</editor-fold>
    public final ObservableBoolean isRatioLocked = new ObservableBoolean(true);
    /**
     * Sent as use_pixel 1 when true and 0 when false in the order request; it starts true, in line
     * with the "px" default of sizeUnit.
     */
    public final ObservableBoolean usePixel = new ObservableBoolean(true);
    /**
     * Fallback sizes used only when the matching size text is empty at submit time; both stay 0
     * unless a caller sets them.
     */
    public int defaultPhotoWidth = 0;
    public int defaultPhotoHeight = 0;
    public final ObservableField<String> widthHint = new ObservableField<>();
    public final ObservableField<String> heightHint = new ObservableField<>();
    // 照片尺寸
    public final ObservableField<String> photoWidthText = new ObservableField<>();
    /**
     * Both texts are passed to Integer.parseInt at submit time, so they must be empty or plain
     * digits; other text throws inside the request chain, reaches onError and is shown as a toast.
     */
    public final ObservableField<String> photoHeightText = new ObservableField<>();

    // 照片尺寸单位
    public final ObservableField<String> sizeUnit = new ObservableField<>("px");
    public final ObservableBoolean isSizeEditable = new ObservableBoolean(true);

    /**
     * 原始照片路径
     */
    public final ObservableField<String> originalPhotoPath = new ObservableField<>();
    /**
     * 已裁切照片路径
     */
    public final ObservableField<String> processedPhotoPath = new ObservableField<>();

    /**
     * true: 支付; false: 保存到相册
     */
    public final ObservableBoolean isPayMode = new ObservableBoolean();

    /**
     * True only while a store price fetch started by refreshPayButton is in flight; a result, an
     * error or the 6 second timer clears it.
     */
    public final ObservableBoolean isPriceLoading = new ObservableBoolean();
    /**
     * 支付按钮文字
     */
    public final ObservableField<String> payButtonText = new ObservableField<>();
    
    //</editor-fold>

    /**
     * 支付方式
     */
    private int payType = 15;

    //<editor-fold desc="binding command">
    public BindingCommand pickPhotoCommand = new BindingCommand(this::pickPhoto);
    public BindingCommand noOpCommand = new BindingCommand(() -> {
    });
    /**
     * Pay mode hands off to onPayClick; save mode logs an analytics event keyed by the localized
     * button string, copies the processed image, reports the result in a toast, then calls b() in
     * either outcome.
     */
    public BindingCommand saveOrPayCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (isPayMode.get()) {
                onPayClick();
            } else {
                // 保存
                HashMap<String, Object> clickMap = new HashMap();
                String photo = c.getResources().getString(R.string.order_adjustment_savetoalbum);
                clickMap.put(photo, photo);
                MobclickAgent.onEventObject(c, photo, clickMap);
                // mkdir creates just this last directory and its result is not checked, so a
                // failure here surfaces as a failed copy below.
                File path = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), AppConfig.DIR_NAME);
                if (!path.exists()) {
                    path.mkdir();
                }
                String filePath = processedPhotoPath.get();
                // Keeps the leading slash but drops the extension: for "/data/cache/abc.png" this
                // gives "/abc", and new File(path, "/abc.jpg") resolves to abc.jpg inside path.
                // The path must contain a '/' followed later by a '.', otherwise substring throws.
                String fileName = filePath.substring(filePath.lastIndexOf("/"), filePath.lastIndexOf("."));
                File file = new File(path, fileName + ".jpg");
                if (FileUtils.copyFile(processedPhotoPath.get(), file.getAbsolutePath())) {
                    ToastUtils.show(c(), a(R.string.toast_photo_save_successfully));
                    SdCardUtils.scanFile(c, file.getPath());
                } else {
                    ToastUtils.show(c(), a(R.string.toast_photo_save_fail));
                }
                b();
            }

        }
    });
    //</editor-fold>
    
    public AdjustPictureViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A free adjustment (stored price 0) submits at once without looking at the label. Otherwise
     * the label acts as state: while it reads the getting-price text clicks are ignored, the retry
     * text restarts the fetch, and any other text, normally the priced label, submits the order.
     */
    private void onPayClick() {
        if (DataManager.getInstance().getAdjustmentPrice() == 0) {
            submitAdjustment();
            return;
        }
        // 正在获取价格时不响应点击
        if (!a(R.string.google_billing_getting_the_price).equals(payButtonText.get())) {
            if (a(R.string.google_billing_getting_price_retry).equals(payButtonText.get())) {
                refreshPayButton();
            } else {
                submitAdjustment();
            }
        }
    }

    /**
     * Returns "" when there is no packet yet or the packet has no adjust-picture details;
     * refreshPayButton treats "" as a signal to fetch the price.
     */
    private String getPriceText() {
        SkuDetails skuDetails = null;
        String priceText = "";
        if (skuDetailsPacket != null) {
            skuDetails = skuDetailsPacket.getAdjustPictureDetails();
            if (skuDetails != null) {
                priceText = skuDetails.a();
            }
        }
        return priceText;
    }

    private void uploadAndSubmit() {
        // zip pairs one item from each upload branch, and the combined item feeds the order
        // request. The original path is read when the chain is built, while each upload runs as
        // its flatMap executes.
        Observable.zip(Observable.just(originalPhotoPath.get())
                        .flatMap(new Function<String, ObservableSource<YunPhotoUploadRequest>>() {
                            @Override
                            public ObservableSource<YunPhotoUploadRequest> apply(String s) {
                                // requestUpload returns its result directly, so the upload runs
                                // synchronously on the thread the chain is subscribed on.
                                return Observable.just(UploadModel.getInstance()
                                        .requestUpload(s, "original", "jpg"));
                            }
                        }),
                Observable
                        .create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(@NonNull ObservableEmitter<String> emitter) {
                                // The processed path is emitted only when c is an
                                // AdjustPictureActivity; otherwise this branch stays silent and
                                // zip produces nothing, so no order is sent.
                                if (c != null && c instanceof AdjustPictureActivity) {
                                    emitter.onNext(processedPhotoPath.get());
                                }
                            }
                        })
                        .flatMap(new Function<String, ObservableSource<YunPhotoUploadRequest>>() {
                            @Override
                            public ObservableSource<YunPhotoUploadRequest> apply(String s) {
                                // 上传裁剪后的图片
                                YunPhotoUploadRequest photoUploadRequest = UploadModel.getInstance()
                                        .requestUpload(s, "processed", "jpg");
                                // Logged after the processed upload call returns, whatever its
                                // outcome.
                                HashMap<String, Object> uploadImgClickMap = new HashMap();
                                String text = c.getResources().getString(R.string.adjustment_page_uploadphoto);
                                uploadImgClickMap.put(text, text);
                                MobclickAgent.onEventObject(c, text, uploadImgClickMap);
                                return Observable.just(photoUploadRequest);
                            }
                        }), new BiFunction<YunPhotoUploadRequest, YunPhotoUploadRequest, AllYunPhotoUploadRequest>() {
            @Override
            public AllYunPhotoUploadRequest apply(YunPhotoUploadRequest original_processed, YunPhotoUploadRequest processed) {
                AllYunPhotoUploadRequest allYunPhotoUploadRequest = new AllYunPhotoUploadRequest();
                if (original_processed != null && processed != null) {
                    allYunPhotoUploadRequest.retCode = processed.retCode;
                    allYunPhotoUploadRequest.originalUrl = original_processed.url;
                    allYunPhotoUploadRequest.resultUrl = processed.url;
                    allYunPhotoUploadRequest.errorMsg = processed.errorMsg;
                }
                return allYunPhotoUploadRequest;
            }
        })

                .flatMap(new Function<AllYunPhotoUploadRequest, ObservableSource<BaseResponse<OrderSubmit>>>() {
                    @Override
                    public ObservableSource<BaseResponse<OrderSubmit>> apply(AllYunPhotoUploadRequest allYunPhotoUploadRequest) {
                        HashMap<String, Object> paramMap = new HashMap<>();
                        paramMap.put("original", allYunPhotoUploadRequest.originalUrl);
                        paramMap.put("processed", allYunPhotoUploadRequest.resultUrl);
                        String widthText = photoWidthText.get();
                        // For example, width text "600" sends 600, and empty text sends
                        // defaultPhotoWidth.
                        paramMap.put("photo_width", TextUtils.isEmpty(widthText) ? defaultPhotoWidth : Integer.parseInt(widthText));
                        String heightText = photoHeightText.get();
                        paramMap.put("photo_height", TextUtils.isEmpty(heightText) ? defaultPhotoHeight : Integer.parseInt(heightText));
                        paramMap.put("use_pixel", usePixel.get() ? 1 : 0);
                        SkuDetails skuDetails = null;
                        if (skuDetailsPacket != null) {
                            skuDetails = skuDetailsPacket.getAdjustPictureDetails();
                        }
                        // Without store details, the price sent is "$0.00".
                        String priceText = skuDetails == null ? "$0.00" : skuDetails.a();
                        String payButtonTextString = payButtonText.get();
                        // When the button label contains the localized "free" word
                        // (case-insensitive), the price keeps only the characters before the index
                        // findFirstDigitIndex returns and appends "0.00". With an index of 1,
                        // "$4.99" becomes "$0.00".
                        if (payButtonTextString != null && payButtonTextString.toLowerCase().contains(a(R.string.price_free).toLowerCase())) {
                            priceText = priceText.substring(0, OrderDetailsFeeView.findFirstDigitIndex(priceText)) + "0.00";
                        }
                        paramMap.put("google_price", priceText);

                        // The locally stored adjustment price goes along with the request so the
                        // reply can be checked against it below.
                        paramMap.put("client_adjustment_price", DataManager.getInstance().getAdjustmentPrice());

                        return ApiClient.getInstance().getApiService().submitOrder(ApiClient.mapToJsonBody(paramMap));
                    }
                })
                .flatMap(new HandleRetFunction())
                .compose(new IoMainScheduler())
                .compose(RxUtils.a(d()))
                .subscribe(new ImpDisposableObserver<OrderSubmit>(this) {

                    @Override
                    public void onNext(OrderSubmit orderSubmit) {
                        // When the server marks the price as changed, its message is shown, the
                        // new price is stored and the button is refreshed instead of paying. The
                        // user must tap again to submit at the new price.
                        if (orderSubmit.isChanged) {
                            ToastUtils.show(AdjustPictureViewModel.this.c(), orderSubmit.msg);
                            DataManager.getInstance().saveAdjustmentPrice(orderSubmit.adjustmentPrice);// 存储调整接口的价格
                            refreshPayButton();
                        } else {
                            payOrder(orderSubmit);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the error first; then the exception message is
                        // toasted.
                        super.onError(e);
                        ToastUtils.show(AdjustPictureViewModel.this.c(), e.getMessage());
                    }
                });
    }

    /**
     * Sets the label in one of three ways: a free label when the stored price is 0, a priced label
     * when store details are cached, or a loading label plus a fetch with a 6 second timeout.
     */
    public void refreshPayButton() {
        if (DataManager.getInstance().getAdjustmentPrice() == 0) {
            payButtonText.set(a(R.string.adjust_photo_pay_button_label_free));
            isPriceLoading.set(false);
        } else {
            String priceText = getPriceText();
            if (!TextUtils.isEmpty(priceText)) {
                payButtonText.set(a(R.string.adjust_photo_pay_button_label, priceText));
                isPriceLoading.set(false);
            } else {
                payButtonText.set(a(R.string.google_billing_getting_the_price));
                isPriceLoading.set(true);
                // On success, the packet is cached and the label is rebuilt from getPriceText,
                // even if that text turns out empty.
                SubAndPriceUtils.getAdjustPicturePrices()
                        .timeout(6, TimeUnit.SECONDS)
                        .compose(new IoMainScheduler())
                        .compose(RxUtils.a(d()))
                        .subscribe(new ImpDisposableObserver<SkuDetailsPacket>() {
                            @Override
                            public void onNext(@NonNull SkuDetailsPacket skuDetailsPacket) {
                                AdjustPictureViewModel.this.skuDetailsPacket = skuDetailsPacket;
                                isPriceLoading.set(false);
                                String priceText = getPriceText();
                                payButtonText.set(AdjustPictureViewModel.this.a(R.string.adjust_photo_pay_button_label, priceText));
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // The label switches to retry only if it still shows the loading
                                // text and the loading flag was set, so it never overwrites a
                                // label that a result has already replaced.
                                if (AdjustPictureViewModel.this.a(R.string.google_billing_getting_the_price).equalsIgnoreCase(payButtonText.get())) {
                                    Boolean aBoolean = isPriceLoading.get();
                                    isPriceLoading.set(false);
                                    if (aBoolean) {
                                        payButtonText.set(AdjustPictureViewModel.this.a(R.string.google_billing_getting_price_retry));
                                    }
                                }
                            }
                        });
            }
        }

        // 超时仍在获取价格时改为重试
        Observable.timer(6, TimeUnit.SECONDS)
                .compose(new IoMainScheduler())
                .compose(RxUtils.a(d()))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // The timer is started on every call, whichever branch ran, but it acts
                        // only if the label still shows the loading text after 6 seconds. For
                        // example, a fetch that stalls past 6 seconds leaves the label reading
                        // retry, and the next click calls refreshPayButton again.
                        if (a(R.string.google_billing_getting_the_price).equalsIgnoreCase(payButtonText.get())) {
                            Boolean aBoolean = isPriceLoading.get();
                            isPriceLoading.set(false);
                            // The flag is cleared before it is tested, so the retry label is set
                            // only when a fetch was actually marked as loading.
                            if (aBoolean != null && aBoolean) {
                                payButtonText.set(a(R.string.google_billing_getting_price_retry));
                            }
                        }
                    }
                });
    }

    /**
     * Public entry that starts submission directly, skipping the label checks that onPayClick
     * makes.
     */
    public void submitAdjustment() {
        a(a(R.string.loading_dialog_content_order_committing));


        uploadAndSubmit();
    }

    /**
     * Opens the album picker only when both storage permissions are granted and c is an Activity.
     * Without the permissions, it requests both under code 321 and opens nothing in this call.
     */
    public void pickPhoto() {
        if (ContextCompat.checkSelfPermission(c(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(c(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) {
            Context context = c;
            if (context instanceof Activity) {
                AlbumBuilder builder = EasyPhotos.createAlbum((Activity) context, false, GlideEngine.getInstance());
                builder.a(false);
                builder.b(false);
                builder.b(100);
            }
        } else {
            PermissionGen instance = PermissionGen.with((Activity) c());
            instance.addRequestCode(321);
            instance.permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            instance.request();
        }

    }

    /**
     * Pays the order just created by uploadAndSubmit, using its orderId and the payType field.
     */
    private void payOrder(OrderSubmit orderSubmit) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("order_id", orderSubmit.orderId);
        paramMap.put("pay_type", payType);
        ApiClient.getInstance().getApiService().payOrder(ApiClient.mapToJsonBody(paramMap))
                .flatMap(new HandleRetFunction())
                .compose(new IoMainScheduler())
                .compose(RxUtils.a(d()))
                .subscribe(new ImpDisposableObserver<PayResult>(this) {

                    @Override
                    public void onNext(PayResult payResult) {
                        // A free adjustment opens the order details with pay type -1; otherwise it
                        // passes 15. Either way, b() runs afterwards.
                        if (DataManager.getInstance().getAdjustmentPrice() == 0) {
                            OrderDetailsActivity.startWithPayType(AdjustPictureViewModel.this.c(), orderSubmit.orderId, -1);
                        } else {
                            OrderDetailsActivity.startWithPayType(AdjustPictureViewModel.this.c(), orderSubmit.orderId, 15);
                        }
                        AdjustPictureViewModel.this.b();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Runs after onNext, once the details screen has been started.
                        AdjustPictureViewModel.this.a();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.show(AdjustPictureViewModel.this.c(), e.getMessage());
                    }
                });
    }
}
