/*
 * Runs a photo cutout screen. It lets the user pick a photo, asking for storage permissions first,
 * uploads it and asks the server for a segmented portrait. It fills a list of backgrounds and
 * turns the final image into a free or paid order. Price state lives in payButtonLabel: loadPrice
 * sets it to a free, priced, fetching or retry label, and pay() reads the same label to decide
 * whether to submit, fetch the price again or ignore the tap. An order runs submitOrder, then
 * cropPhoto, then uploadAndSubmit, then payOrder, with each step started from the async callback
 * of the one before. uploadPortrait has to succeed first, because uploadAndSubmit sends the
 * originalUrl and processedUrl that it stores.
 */
package com.belviren.passportphoto.ui.activity.cutoutPicture;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.huantansheng.easyphotos.EasyPhotos;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.BaseApplication;
import com.belviren.passportphoto.bean.UploadModel;
import com.belviren.passportphoto.bean.bean.AllYunPhotoUploadRequest;
import com.belviren.passportphoto.bean.bean.BaseResponse;
import com.belviren.passportphoto.bean.bean.CutoutPortraitBean;
import com.belviren.passportphoto.bean.bean.OrderSubmit;
import com.belviren.passportphoto.bean.bean.PayResult;
import com.belviren.passportphoto.bean.bean.SysConfigBackground;
import com.belviren.passportphoto.bean.bean.SysConfigSegment;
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
import com.belviren.passportphoto.utils.GlideEngine;
import com.belviren.passportphoto.utils.ImageUtils;
import com.belviren.passportphoto.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kr.co.namee.permissiongen.PermissionGen;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class CutoutPictureViewModel extends BaseViewModel {
    /**
     * Maps each aspect ratio key to a "width*height" pixel string. cropPhoto looks up ratio here
     * and splits the result without a null check, so ratio must hold one of the five keys put in
     * the constructor.
     */
    public final HashMap<String, String> ratioSizes = new HashMap<>();
    /**
     * Starts at "2:3", which cropPhoto resolves to 800 by 1200 pixels.
     */
    public final ObservableField<String> ratio = new ObservableField<>("2:3");
    public final ObservableInt stickerWidth = new ObservableInt();
    public final ObservableInt stickerHeight = new ObservableInt();
    public final ObservableInt cropWidth = new ObservableInt();
    public final ObservableInt cropHeight = new ObservableInt();
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableBoolean showPrice = new ObservableBoolean(false);
    public final ObservableBoolean visible = new ObservableBoolean(true);
    public final ObservableField<String> originalUrl = new ObservableField<>();
    public final ObservableField<String> processedUrl = new ObservableField<>();
    public final ObservableField<Drawable> drawable = new ObservableField<>();
    /**
     * Local path of a background image the user picked; it is uploaded only when uploadBackground
     * is true.
     */
    public ObservableField<String> uploadPath = new ObservableField<>();
    public ObservableField<Integer> requestCode = new ObservableField<>();
    public ObservableList<BackgroundItemViewModel> backgroundItems = new ObservableArrayList<>();
    public ItemBinding<BackgroundItemViewModel> itemBinding = ItemBinding.of(2, R.layout.item_cutout_background);
    public BindingRecyclerViewAdapter<BackgroundItemViewModel> adapter = new BindingRecyclerViewAdapter<>();
    /**
     * Set in loadBackgrounds to the transparent entry. cropPhoto and uploadAndSubmit dereference
     * it, so it must be set before an order is submitted.
     */
    public ObservableField<SysConfigBackground> currentBackground = new ObservableField<>();
    public ObservableField<SysConfigBackground> previousBackground = new ObservableField<>();
    public ObservableField<Long> backgroundTapTime = new ObservableField<>();
    public ObservableBoolean uploading = new ObservableBoolean();
    public ObservableBoolean cutoutVisible = new ObservableBoolean(true);
    public ObservableBoolean uploadBackground = new ObservableBoolean();
    /**
     * Cleared when the crop load fails, when the order submission errors, and when the server
     * reports a changed price.
     */
    public ObservableBoolean submitEnabled = new ObservableBoolean(true);
    public ObservableBoolean priceLoading = new ObservableBoolean();
    public ObservableField<String> payButtonLabel = new ObservableField<>();
    /**
     * Cached billing details. It stays null until a price fetch in loadPrice succeeds, and both
     * getPrice and uploadAndSubmit read it.
     */
    private SkuDetailsPacket skuDetailsPacket;

    /**
     * The long side is always 1200 and the short side follows the ratio. For example, 3:4 gives
     * 1200 × 3 / 4 = 900, so "900*1200", and 9:16 gives 675.
     */
    public CutoutPictureViewModel(@NonNull Application application) {
        super(application);
        ratioSizes.put("1:1", "1200*1200");
        ratioSizes.put("2:3", "800*1200");
        ratioSizes.put("3:4", "900*1200");
        ratioSizes.put("9:16", "675*1200");
        ratioSizes.put("4:3", "1200*900");
    }

    public BindingCommand noopCommand = new BindingCommand<>(() -> {
    });

    /**
     * 100 is the request code for the album result and 321 the request code for the storage
     * permission request.
     */
    public BindingCommand choosePhotoCommand = new BindingCommand<>(() -> {
        choosePhoto(100, 321);
    });
    public BindingCommand emptyCommand = new BindingCommand<>(() -> {
    });

    public BindingCommand confirmCommand = new BindingCommand<>(() -> {
        // Nothing happens unless c is a CutoutPictureActivity, whose showTipDialog handles the
        // confirmation.
        if (c != null && c instanceof CutoutPictureActivity) {
            ((CutoutPictureActivity) c).showTipDialog();
        }
    });

    /**
     * With a zero segment price the order is submitted at once. Otherwise the label works as
     * state: the fetching label means the tap is dropped, the retry label starts loadPrice again
     * instead of submitting, and any other label, such as a loaded price, submits. The checks use
     * exact string equality against the current resource strings.
     */
    private void pay() {
        if (DataManager.getInstance().getSegmentPrice() == 0) {
            submitOrder();
        } else {
            // Ignore taps while the price is still being fetched
            if (a(R.string.google_billing_getting_the_price).equals(payButtonLabel.get())) {
                return;
            }
            if (a(R.string.google_billing_getting_price_retry).equals(payButtonLabel.get())) {
                loadPrice();
                return;
            }
            submitOrder();
        }
    }

    public BindingCommand payCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
           pay();
        }
    });

    /**
     * Sent as pay_type in payOrder; the same value 15 is also written directly in payOrder's
     * non-free branch.
     */
    private int payType = 15;

    /**
     * Returns an empty string when no packet is cached or it holds no cutout details. loadPrice
     * treats an empty result as a price that is not known yet.
     */
    private String getPrice() {
        String price = "";
        SkuDetailsPacket skuDetailsPacket = this.skuDetailsPacket;
        if (skuDetailsPacket != null) {
            SkuDetails details = skuDetailsPacket.getCutoutPictureDetails();
            if (details != null) {
                price = details.a();
            }
        }

        return price;
    }

    /**
     * Resizes the saved cutout to the chosen ratio and then uploads it. For example, ratio "9:16"
     * looks up "675*1200", which splits into width 675 and height 1200. The activity saves the
     * cutout and returns its path, Glide loads that file at the ratio size, and the bitmap is
     * written back to the same path before uploadAndSubmit runs. If the load fails, submitting is
     * disabled.
     */
    private void cropPhoto() {
        final String ratioSize = ratioSizes.get(ratio.get());
        // Read once before the async load, so a background tapped while the image loads does not
        // change the transparency this order uses.
        final boolean transparent = currentBackground.get().isTransparent;
        String[] ss = ratioSize.split("\\*");
        final int width = Integer.parseInt(ss[0]);
        final int height = Integer.parseInt(ss[1]);
        if (c != null && c instanceof CutoutPictureActivity) {
            final String path = ((CutoutPictureActivity) c).saveCutoutImage();

            RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(BaseApplication.appContext).asBitmap();

            bitmapRequestBuilder.load(Uri.fromFile(new File(path)));

            // Requests the bitmap at the ratio's pixel size rather than at the saved file's own
            // size.
            bitmapRequestBuilder.apply(new RequestOptions().override(width, height)).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Overwrites the file in place at quality 100, so the upload that follows
                    // reads the resized image from the same path.
                    ImageUtils.saveBitmap(resource, path, 100, transparent);
                    uploadAndSubmit(transparent, width, height, path);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    submitEnabled.set(false);
                    CutoutPictureViewModel.this.a();
                }
            });
        }
    }

    /**
     * Tries the cheapest source first. A zero segment price gives the free label with no network
     * call, and a cached packet with a price gives the priced label at once. Only when neither
     * applies does it show the fetching label, set priceLoading and query the billing prices. The
     * label is left in a state that pay() depends on.
     */
    public void loadPrice() {
        if (DataManager.getInstance().getSegmentPrice() == 0) {
            payButtonLabel.set(a(R.string.cutout_photo_pay_button_label_free));
            priceLoading.set(false);
            return;
        }
        String price = getPrice();
        if (!TextUtils.isEmpty(price)) {
            payButtonLabel.set(a(R.string.cutout_photo_pay_button_label, new Object[]{price}));
            priceLoading.set(false);
            return;
        }
        payButtonLabel.set(a(R.string.google_billing_getting_the_price));
        priceLoading.set(true);
        // The 6 second timeout makes a billing query that never answers end in onError, which
        // turns the label into the retry label.
        SubAndPriceUtils.getCutoutPrices()
                .timeout(6L, TimeUnit.SECONDS)
                .compose(new IoMainScheduler())
                .compose(RxUtils.a(d()))
                .subscribe(new ImpDisposableObserver<SkuDetailsPacket>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull SkuDetailsPacket packet) {
                        // Caching the packet lets later calls to getPrice, and the google_price
                        // field in uploadAndSubmit, use it without fetching again.
                        skuDetailsPacket = packet;
                        priceLoading.set(false);
                        String price = getPrice();
                        payButtonLabel.set(CutoutPictureViewModel.this.a(R.string.cutout_photo_pay_button_label,
                                new Object[]{price}));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Switches to the retry label only while the fetching label is still shown
                        // and priceLoading was still true. If something changed the label in the
                        // meantime, for example a free price was saved and loadPrice ran again,
                        // that newer label is kept.
                        if (CutoutPictureViewModel.this.a(R.string.google_billing_getting_the_price)
                                .equalsIgnoreCase(payButtonLabel.get())) {
                            boolean loading = priceLoading.get();
                            priceLoading.set(false);
                            if (loading) {
                                payButtonLabel.set(CutoutPictureViewModel.this.a(R.string.google_billing_getting_price_retry));
                            }
                        }
                    }
                });
    }

    /**
     * Only starts the chain; cropPhoto goes on asynchronously and the order is sent from its load
     * callback.
     */
    public void submitOrder() {
        a(a(R.string.loading_dialog_content_order_committing));
        cropPhoto();
    }

    /**
     * Uploads the chosen photo as an "original" jpg through UploadModel, inside the stream. It
     * then posts {"original": uploaded url} to genSegmentImage. HandleRetFunction turns the
     * BaseResponse into the CutoutPortraitBean that onNext receives, and processedUrl is set from
     * it. Success and error both end the activity's loading state.
     */
    public void uploadPortrait(final String path) {
        Observable<YunPhotoUploadRequest> appUploadRequestObservable =
                Observable
                        .just(path)
                        .flatMap(new Function<String, ObservableSource<YunPhotoUploadRequest>>() {
                            @Override
                            public ObservableSource<YunPhotoUploadRequest> apply(String path) {
                                YunPhotoUploadRequest yunPhotoUploadRequest = UploadModel.getInstance().requestUpload(path, "original", "jpg");
                                return Observable.just(yunPhotoUploadRequest);
                            }
                        });
        appUploadRequestObservable
                .flatMap(new Function<YunPhotoUploadRequest, ObservableSource<BaseResponse<CutoutPortraitBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<CutoutPortraitBean>> apply(YunPhotoUploadRequest yunPhotoUploadRequest) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("original", yunPhotoUploadRequest.url);
                        // Set here as a side effect of the upload step, because uploadAndSubmit
                        // later sends this value as "original".
                        originalUrl.set(yunPhotoUploadRequest.url);
                        HashMap<String, Object> eventHashMap = new HashMap<>();
                        String eventID = c.getResources().getString(R.string.portrait_page_uploadportrait);
                        eventHashMap.put(eventID, eventID);
                        // Records an analytics event whose id and value are both the localized
                        // event string.
                        MobclickAgent.onEventObject(c, eventID, eventHashMap);
                        return ApiClient.getInstance().getApiService().genSegmentImage(ApiClient.mapToJsonBody(hashMap));
                    }
                })
                .flatMap(new HandleRetFunction())
                .compose(new IoMainScheduler())
                .compose(RxUtils.a(d()))
                .subscribe(new ImpDisposableObserver<CutoutPortraitBean>(this) {
                    @Override
                    public void onNext(CutoutPortraitBean bean) {
                        // A null bean leaves processedUrl as it was, while loading is still
                        // dismissed below.
                        if (bean != null) {
                            processedUrl.set(bean.processed);
                        }
                        if (CutoutPictureViewModel.this.c != null
                                && CutoutPictureViewModel.this.c instanceof CutoutPictureActivity) {
                            ((CutoutPictureActivity) CutoutPictureViewModel.this.c).dismissLoading(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.show(CutoutPictureViewModel.this.c(), e.getMessage());
                        if (CutoutPictureViewModel.this.c != null
                                && CutoutPictureViewModel.this.c instanceof CutoutPictureActivity) {
                            ((CutoutPictureActivity) CutoutPictureViewModel.this.c).dismissLoading(false);
                        }
                    }
                });
    }

    /**
     * Rebuilds the background items from the segment config. The transparent entry becomes
     * currentBackground; if several entries are transparent, the last one wins. The entry whose
     * name is "Clear", ignoring case, gets true as its third constructor argument. A "Custom" item
     * without a url is then inserted at index 0, whether or not the config had any backgrounds.
     */
    public void loadBackgrounds() {
        SysConfigSegment segment = DataManager.getInstance().getSegmentConfig();
        if (segment != null) {
            List<SysConfigBackground> backgroundList = segment.backgroundList;
            if (backgroundList != null && !backgroundList.isEmpty()) {
                backgroundList = segment.backgroundList;
                // Old items are cleared only when the config supplies a non-empty list.
                backgroundItems.clear();
                for (SysConfigBackground background : backgroundList) {
                    if (background.isTransparent) {
                        currentBackground.set(background);
                    }
                    backgroundItems.add(new BackgroundItemViewModel(this, background, "Clear".equalsIgnoreCase(background.name)));
                }
            }
        }

        SysConfigBackground background = new SysConfigBackground();
        background.name = "Custom";
        backgroundItems.add(0, new BackgroundItemViewModel(this, background, false));
    }

    /**
     * Needs both write and read storage permissions. When both are granted it opens the EasyPhotos
     * album with the album request code; otherwise it asks for both permissions under the
     * permission request code. requestCode is stored first, so it is recorded on both paths.
     */
    public void choosePhoto(int localSelectRequestCode, int storagePermissionRequestCode) {
        requestCode.set(localSelectRequestCode);
        if (ContextCompat.checkSelfPermission(c(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(c(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // The album opens only when c is an Activity; if it is not, the call does nothing.
            if (c instanceof Activity) {
                EasyPhotos.createAlbum((Activity) c, false, GlideEngine.getInstance())
                        .a(false)
                        .b(false)
                        .b(localSelectRequestCode);
            }
        } else {
            PermissionGen permissionGen = PermissionGen.with((Activity) c());
            permissionGen.addRequestCode(storagePermissionRequestCode);
            permissionGen.permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionGen.request();
        }
    }

    /**
     * Zips two single-item streams into one order submission. The first gives the background url:
     * a fresh upload of uploadPath, or the url of the preset currentBackground. The second uploads
     * the resized cutout as "processed", as png when transparent and jpg otherwise. The combined
     * result fills the submitOrder body, and the response either reloads a changed price or goes
     * on to payOrder.
     */
    private void uploadAndSubmit(final boolean transparent, final int width, final int height, final String path) {
        Observable.zip(Observable.just(uploadBackground.get()).flatMap(new Function<Boolean, ObservableSource<YunPhotoUploadRequest>>() {
            @Override
            public ObservableSource<YunPhotoUploadRequest> apply(Boolean aBoolean) {
                YunPhotoUploadRequest targetUploadRequest;
                // True means the user supplied a custom background, which is uploaded and logged
                // as an analytics event. A preset background is wrapped in a request object
                // holding its existing url, with no upload.
                if (aBoolean) {
                    String uploadPath = CutoutPictureViewModel.this.uploadPath.get();
                    targetUploadRequest = UploadModel.getInstance().requestUpload(uploadPath, "original", "jpg");
                    HashMap<String, Object> hashMap = new HashMap<>();
                    String eventID = c.getResources().getString(R.string.portrait_page_uploadbackground);
                    hashMap.put(eventID, eventID);
                    MobclickAgent.onEventObject(c, eventID, hashMap);
                } else {
                    targetUploadRequest = new YunPhotoUploadRequest();
                    targetUploadRequest.url = currentBackground.get().url;
                }
                return Observable.just(targetUploadRequest);
            }
        }), Observable.just(path)
                .flatMap(new Function<String, ObservableSource<YunPhotoUploadRequest>>() {
                    @Override
                    public ObservableSource<YunPhotoUploadRequest> apply(String path) {
                        YunPhotoUploadRequest yunPhotoUploadRequest = UploadModel.getInstance().requestUpload(path, "processed", transparent ? "png" : "jpg");
                        return Observable.just(yunPhotoUploadRequest);
                    }
                }), new BiFunction<YunPhotoUploadRequest, YunPhotoUploadRequest, AllYunPhotoUploadRequest>() {
            @Override
            public AllYunPhotoUploadRequest apply(YunPhotoUploadRequest yunPhotoUploadRequest, YunPhotoUploadRequest yunPhotoUploadRequest2) {
                AllYunPhotoUploadRequest allYunPhotoUploadRequest = new AllYunPhotoUploadRequest();
                // retCode and errorMsg come from the cutout upload only. If either upload returned
                // null, every field of the combined object stays at its default.
                if (yunPhotoUploadRequest != null && yunPhotoUploadRequest2 != null) {
                    allYunPhotoUploadRequest.retCode = yunPhotoUploadRequest2.retCode;
                    allYunPhotoUploadRequest.originalUrl = yunPhotoUploadRequest.url;
                    allYunPhotoUploadRequest.resultUrl = yunPhotoUploadRequest2.url;
                    allYunPhotoUploadRequest.errorMsg = yunPhotoUploadRequest2.errorMsg;
                }
                return allYunPhotoUploadRequest;
            }
        }).flatMap(new Function<AllYunPhotoUploadRequest, ObservableSource<BaseResponse<OrderSubmit>>>() {
            @Override
            public ObservableSource<BaseResponse<OrderSubmit>> apply(final AllYunPhotoUploadRequest allYunPhotoUploadRequest) {
                HashMap<String, Object> hashMap = new HashMap<>();
                // original and segment come from the earlier uploadPortrait run, not from this
                // zip.
                hashMap.put("original", originalUrl.get());
                hashMap.put("segment", processedUrl.get());
                // A transparent order sends an empty string as background, whatever url the zip
                // produced.
                hashMap.put("background", transparent ? "" : allYunPhotoUploadRequest.originalUrl);
                hashMap.put("processed", allYunPhotoUploadRequest.resultUrl);
                hashMap.put("photo_height", height);
                hashMap.put("photo_width", width);

                SkuDetails skuDetail = null;
                if (skuDetailsPacket != null) {
                    skuDetail = skuDetailsPacket.getCutoutPictureDetails();
                }
                String googlePrice;
                // With no cached billing details, "$0.00" is sent as google_price.
                if (skuDetail == null) {
                    googlePrice = "$0.00";
                } else {
                    googlePrice = skuDetail.a();
                }
                // A free label keeps the currency prefix but reports a zero amount
                String label = payButtonLabel.get();
                if (label != null && label.toLowerCase().contains(a(R.string.price_free).toLowerCase())) {
                    // Keeps the text before the index that OrderDetailsFeeView.findFirstDigitIndex
                    // returns and adds "0.00". The free check is a case-insensitive substring
                    // match of the localized free text in the current label.
                    googlePrice = googlePrice.substring(0, OrderDetailsFeeView.findFirstDigitIndex(googlePrice)) + "0.00";
                }
                hashMap.put("google_price", googlePrice);
                hashMap.put("use_pixel", 1);
                // Sends the client's stored segment price, so the server's isChanged answer can
                // reflect a price that differs from it.
                hashMap.put("client_segment_price", DataManager.getInstance().getSegmentPrice());
                return ApiClient.getInstance().getApiService().submitOrder(ApiClient.mapToJsonBody(hashMap));
            }
        }).flatMap(new HandleRetFunction())
                .compose(new IoMainScheduler())
                .compose(RxUtils.a(d()))
                .subscribe(new ImpDisposableObserver<OrderSubmit>(this) {

                    @Override
                    public void onNext(final OrderSubmit orderSubmit) {
                        // A changed order carries a new segmentPrice. It is shown as a message and
                        // saved, submitting is disabled, and loadPrice runs again so the label
                        // shows the new price or the free label; payOrder is not called.
                        if (orderSubmit.isChanged) {
                            ToastUtils.show(CutoutPictureViewModel.this.c(), orderSubmit.msg);
                            DataManager.getInstance().saveSegmentPrice(orderSubmit.segmentPrice);
                            submitEnabled.set(false);
                            loadPrice();
                        } else {
                            payOrder(orderSubmit);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.show(CutoutPictureViewModel.this.c(), e.getMessage());
                        // Any failure in the upload or submit chain disables submitting after
                        // showing the error message.
                        submitEnabled.set(false);
                    }
                });
    }

    @io.reactivex.annotations.NonNull
    private void payOrder(final OrderSubmit orderSubmit) {
        HashMap<String, Object> payMap = new HashMap<>();
        payMap.put("order_id", orderSubmit.orderId);
        payMap.put("pay_type", payType);
        ApiClient.getInstance().getApiService()
                .payOrder(ApiClient.mapToJsonBody(payMap))
                .flatMap(new HandleRetFunction())
                .compose(new IoMainScheduler())
                .compose(RxUtils.a(d()))
                .subscribe(new ImpDisposableObserver<PayResult>(CutoutPictureViewModel.this) {

                    @Override
                    public void onNext(PayResult payResult) {
                        if (DataManager.getInstance().getSegmentPrice() == 0) {
                            OrderDetailsActivity.startWithPayType(CutoutPictureViewModel.this.c(),
                                    orderSubmit.orderId, -1);
                        } else {
                            OrderDetailsActivity.startWithPayType(CutoutPictureViewModel.this.c(),
                                    orderSubmit.orderId, 15);
                        }
                        CutoutPictureViewModel.this.b();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        CutoutPictureViewModel.this.a();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.show(CutoutPictureViewModel.this.c(), e.getMessage());
                    }
                });
    }
}
