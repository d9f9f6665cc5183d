/*
 * Drives a photo-editing screen for an ID photo: it loads the current goods and source picture
 * from Model, renders results and printable paper layouts through PhotoSeg, and prices the order
 * through the billing client. Each edit (background colour, beauty levels, beauty toggle, clothes)
 * stores the choice in an observable field, then calls processAsync, which saves state to Model
 * and runs a render worker, replacing any earlier render. Prices come from loadSubscriptionPrices
 * into priceStatus, and computePrice and updatePriceText read them. Ordering runs from submitOrder
 * through an image upload, then event-bus callbacks that submit the order and open order details.
 */
package com.belviren.passportphoto.ui.activity.optimizephoto;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.example.photoseg.PhotoSeg;
import com.example.photoseg.utils.AssertUtils;
import com.example.photoseg.utils.PhotoSegUtils;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.BaseApplication;
import com.belviren.passportphoto.bean.Model;
import com.belviren.passportphoto.bean.UploadModel;
import com.belviren.passportphoto.bean.bean.ClothesOption;
import com.belviren.passportphoto.bean.bean.GenBeautyImgOSSBean;
import com.belviren.passportphoto.bean.bean.Goods;
import com.belviren.passportphoto.bean.bean.MattingPath;
import com.belviren.passportphoto.bean.bean.OrderSubmit;
import com.belviren.passportphoto.bean.bean.OriginalCheck;
import com.belviren.passportphoto.bean.bean.SubscribeInfoGetBean;
import com.belviren.passportphoto.bean.bean.YunPhotoUploadRequest;
import com.belviren.passportphoto.bean.dm.DataManager;
import com.belviren.passportphoto.bean.dm.PriceManager;
import com.belviren.passportphoto.bean.event.Event;
import com.belviren.passportphoto.bean.event.PayEvent;
import com.belviren.passportphoto.bean.event.PhotoUploadSuccessEvent;
import com.belviren.passportphoto.billing.BillingUtils;
import com.belviren.passportphoto.billing.DisplayPriceInfo;
import com.belviren.passportphoto.billing.PriceStatus;
import com.belviren.passportphoto.billing.SubAndPriceUtils;
import com.belviren.passportphoto.billing.google.RxBillingClient;
import com.belviren.passportphoto.billing.google.SkuDetailsPacket;
import com.belviren.passportphoto.http.ImpDisposableObserver;
import com.belviren.passportphoto.http.IoMainScheduler;
import com.belviren.passportphoto.http.base.ApiClient;
import com.belviren.passportphoto.http.base.HandleRetFunction;
import com.belviren.passportphoto.http.base.RetException;
import com.belviren.passportphoto.ui.activity.orderdetails.OrderDetailsActivity;
import com.belviren.passportphoto.ui.activity.premium.PremiumActivity;
import com.belviren.passportphoto.utils.FileUtils;
import com.belviren.passportphoto.utils.ImageUtils;
import com.belviren.passportphoto.utils.LogUtils;
import com.belviren.passportphoto.utils.Md5;
import com.belviren.passportphoto.utils.TextUtil;
import com.belviren.passportphoto.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.DownLoadManager;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class OptimizePhotoViewModel extends BaseViewModel {
    /*
     * region *********************************************************** BaseViewModel
     */
    public OptimizePhotoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Registration is guarded because EventBus throws when the same subscriber is registered
     * twice; registering here also delivers any sticky PhotoUploadSuccessEvent at once.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * priceNeedsRefresh starts true, so the first resume loads prices; openSubscription sets it
     * again, so returning from the subscription page reloads them.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (priceNeedsRefresh) {
            loadSubscriptionPrices();
        }
    }

    /**
     * Unregisters first so no event arrives during teardown, then recycles the bitmaps of both
     * picture bundles and the current result and paper images.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (originalPictureBundle != null) {
            ImageUtils.recycleBitmap(originalPictureBundle.bitmap);
        }
        if (beautyPictureBundle != null) {
            ImageUtils.recycleBitmap(beautyPictureBundle.bitmap);
        }

        recycleResultImages();
        super.onDestroy();
    }
    /*
     * endregion BaseViewModel
     */

    /*
     * region *********************************************************** payment
     */
    private final RxBillingClient billingClient = RxBillingClient.getInstance();
    /**
     * Set by loadSubscriptionPrices before the packet arrives; computePrice reads it only once
     * priceStatus is ok, by which time both this and skuDetailsPacket are stored.
     */
    private SubscribeInfoGetBean subscribeInfo;
    private SkuDetailsPacket skuDetailsPacket;
    /**
     * Cleared only when prices load successfully.
     */
    private boolean priceNeedsRefresh = true;
    /*
     * endregion payment
     */

    /*
     * region *********************************************************** global data
     */
    private Goods goods;
    /**
     * A copy of the model's preview bitmap taken in initData, so later recycling of result images
     * does not touch it.
     */
    private Bitmap originalBitmap;
    private PictureBundle originalPictureBundle;
    /**
     * Built lazily by prepareBeautyPicture and reused afterwards; null until beauty is first
     * enabled.
     */
    private PictureBundle beautyPictureBundle;
    /**
     * Null until the first loadSubscriptionPrices call sets loading.
     */
    private PriceStatus priceStatus;
    /*
     * endregion global data
     */

    /*
     * region *********************************************************** upload photo
     */
    private YunPhotoUploadRequest uploadedPhotoRequest;
    /**
     * Holds the action code given to commitOrder, later passed to OrderDetailsActivity when the
     * order is submitted.
     */
    private int beautifiedBundle;
    /*
     * endregion upload photo
     */

    /*
     * region *********************************************************** problemList
     */
    public final ObservableField<List<String>> problemList = new ObservableField<>();
    /**
     * Index of the visible tab; starts at 0 and is changed only through selectTab.
     */
    public final ObservableInt selectedTab = new ObservableInt(0);

    public void selectTab(int tab) {
        selectedTab.set(tab);
    }

    /*
     * endregion problemList
     */

    /*
     * region *********************************************************** backgroundColors
     */
    public static final class SupportedBackgroundColors {
        public final boolean hasColor0;
        public final boolean hasColor1;
        public final boolean hasColor2;
        public final boolean hasColor3;
        public final boolean isSingle;
        public final int singleColor;

        /**
         * Turns the goods' background colour list into flags for colours 0 to 3; for example [2]
         * gives hasColor2, isSingle and singleColor 2, while [0, 3] gives two flags and
         * singleColor -1. Values outside 0 to 3 set no flag but still count toward isSingle. An
         * empty list throws, which is why initData adds 0 to an empty list first.
         */
        private SupportedBackgroundColors(List<Integer> colors) {
            if (colors.isEmpty()) {
                throw new AssertionError("colors must be not empty");
            }
            hasColor0 = colors.contains(0);
            hasColor2 = colors.contains(2);
            hasColor1 = colors.contains(1);
            hasColor3 = colors.contains(3);
            isSingle = colors.size() == 1;
            singleColor = isSingle ? colors.get(0) : -1;
        }
    }

    /**
     * Rebuilt in initData from goods.bgClrJson; bgColor starts at the first entry of that list.
     */
    public final ObservableField<SupportedBackgroundColors> supportedColors = new ObservableField<>();
    public final ObservableInt bgColor = new ObservableInt(0);

    /**
     * Stores the new colour before processAsync, because processPicture and saveModelState read
     * bgColor when they run.
     */
    public void onBgColorSelected(int bgColor) {
        this.bgColor.set(bgColor);
        processAsync(this::processPicture, null, null);
    }

    /*
     * endregion backgroundColors
     */

    /*
     * region *********************************************************** beauty
     */
    public final ObservableBoolean supportsBeautify = new ObservableBoolean(false);
    /**
     * Reset to false in initData; only setBeautyEnabled changes it afterwards.
     */
    public final ObservableBoolean beautyEnabled = new ObservableBoolean(false);
    public final ObservableInt skinSmooth = new ObservableInt(0);
    public final ObservableInt beautyLevel = new ObservableInt(0);

    /**
     * Ignored while supportsBeautify is set, matching processPicture, which forces beauty and
     * smoothing to 0 in that case; otherwise the level is stored, the price text refreshed and the
     * picture re-rendered.
     */
    public void onBeautyLevelChanged(int level) {
        if (supportsBeautify.get()) {
            return;
        }
        beautyLevel.set(level);
        updatePriceText();

        processAsync(this::processPicture, null, null);
    }

    /**
     * Same flow as onBeautyLevelChanged, but for the skin smoothing level.
     */
    public void onSmoothLevelChanged(int level) {
        if (supportsBeautify.get()) {
            return;
        }
        skinSmooth.set(level);
        updatePriceText();

        processAsync(this::processPicture, null, null);
    }


    /**
     * A call that repeats the current state does nothing, so no analytics event and no re-render
     * occur. Otherwise the flag is flipped, both levels are reset to 0 and the price text
     * refreshed, and the worker rebuilds the segmentation from the beauty bundle (building it
     * first if needed) or from the original bundle, then renders. The runnable is passed as
     * processAsync's success callback, so it runs only after a result is shown.
     */
    public void setBeautyEnabled(boolean enable, Runnable runnable) {
        boolean oldBeautyEnabled = beautyEnabled.get();
        if (oldBeautyEnabled == enable) {
            return;
        }

        int code = enable ? R.string.umeng_turn_on_beauty : R.string.umeng_close_the_beauty;
        String id = a(code);
        HashMap map = new HashMap();
        map.put(id, id);
        MobclickAgent.onEventObject(c, id, map);

        beautyEnabled.set(enable);

        beautyLevel.set(0);
        skinSmooth.set(0);

        updatePriceText();

        processAsync(() -> {
            PictureBundle bundle;
            if (enable) {
                prepareBeautyPicture();
                bundle = beautyPictureBundle;
            } else {
                bundle = originalPictureBundle;
            }
            runPipeline(bundle);
            return processPicture();
        }, runnable, null);
    }

    /**
     * Synchronized so two workers cannot build the bundle at once; once beautyPictureBundle exists
     * every later call returns at once. Each blockingFirst call blocks the caller and throws out
     * of the worker on failure, so this must run inside a processAsync worker, never on the UI
     * thread.
     */
    private synchronized void prepareBeautyPicture() throws RetException {
        if (beautyPictureBundle != null) {
            return;
        }

        // region upload file
        String currentCachePath = Model.getInstance().getBitmapCachePath();
        // Uploads the cached source file; a non-zero retCode or an empty url stops the whole chain
        // with a network error message before any other request is made.
        YunPhotoUploadRequest photoUploadRequest = UploadModel.getInstance()
                .requestUpload(currentCachePath, "original", "jpg");

        if (0 != photoUploadRequest.retCode || TextUtils.isEmpty(
                photoUploadRequest.url)) {
            throw new RetException(-1, c.getString(R.string.error_net_not_available));
        } else {
            LogUtils.debug("[PHOTO]",
                    "original : " + photoUploadRequest.url);
            // endregion
            // region gen beauty img
            HashMap<String, Object> params = new HashMap<>();
            params.put("processed", photoUploadRequest.url);

            // Sends the uploaded url as "processed" and receives the address of the beautified
            // image, which the next requests use as "original".
            GenBeautyImgOSSBean gen = ApiClient.getInstance().getApiService()
                    .genBeautifyImage(ApiClient.mapToJsonBody(params))
                    .flatMap(new HandleRetFunction<>())
                    .blockingFirst();
            LogUtils.debug("[PHOTO]",
                    "genBeautifyImgOSS : " + gen.processed);
            // endregion
            // region faceppImgCheck
            params = new HashMap<>();
            params.put("original", gen.processed);

            // Checks the beautified image; its faceppResult and resizeCheck values feed the face
            // parsing below and, through the bundle, runPipeline.
            OriginalCheck originalCheck = ApiClient.getInstance().getApiService()
                    .checkOriginalImage(ApiClient.mapToJsonBody(params))
                    .flatMap(new HandleRetFunction<>())
                    .blockingFirst();
            LogUtils.debug("[PHOTO]",
                    "faceppImgCheck : " + originalCheck);
            // endregion

            // region download beauty img
            byte[] beautifyImage = DownLoadManager.a().b(gen.processed);

            // The file name is the first ten characters of the url's MD5 digest, so the same url
            // always maps to the same cache file.
            File beautify = new File(FileUtils.getCachePath(),
                    Md5.digest(gen.processed).substring(0, 10)
                            + ".jpg"
            );
            FileUtils.writeBytes(beautifyImage, beautify.getAbsolutePath(), false);

            // The decoded bitmap is limited to 1280 by 1280 by decodeSampledBitmap, and becomes
            // the bundle's bitmap.
            Bitmap beautyBitmap = ImageUtils.decodeSampledBitmap(beautify.getAbsolutePath(), 1280, 1280);
            // resizeCheck must hold at least two entries: width first, then height.
            Integer w = originalCheck.resizeCheck.get(0);
            Integer h = originalCheck.resizeCheck.get(1);
            // A width or height of zero or less replaces both with 1280 for the face parsing;
            // runPipeline still reads the raw resizeCheck values.
            if (w <= 0 || h <= 0) {
                w = h = 1280;
            }
            // Loads the face data into the shared PhotoSeg instance against the beautified bitmap,
            // before the matting step.
            PhotoSegUtils.getInstance()
                    .getPhotoSeg()
                    .parseFaceInfoFromJson(beautyBitmap,
                            originalCheck.faceppResult.toString(),
                            w, h
                    );
            // endregion

            // region download beauty img matting
            params = new HashMap<>();
            params.put("original", gen.processed);

            // Requests a matting image for the beautified picture; its file, named the same way as
            // above, becomes the bundle's path.
            MattingPath mattingPath = ApiClient.getInstance().getApiService()
                    .getMattingImage(ApiClient.mapToJsonBody(params))
                    .flatMap(new HandleRetFunction<>())
                    .blockingFirst();
            LogUtils.debug("[PHOTO]",
                    "getFaceppImage : " + mattingPath.mattingUrl);

            byte[] beautifyMatting = DownLoadManager.a().b(mattingPath.mattingUrl);

            File beautifyMattingFile = new File(FileUtils.getCachePath(),
                    Md5.digest(mattingPath.mattingUrl).substring(0, 10)
                            + ".jpg");
            // The bundle is assigned only after every step succeeds, so a failure leaves
            // beautyPictureBundle null and the next call starts over.
            FileUtils.writeBytes(beautifyMatting, beautifyMattingFile.getAbsolutePath(), false);
            // endregion

            beautyPictureBundle = new PictureBundle(beautyBitmap,
                    beautifyMattingFile.getAbsolutePath(), originalCheck);
        }
    }
    /*
     * endregion beauty
     */

    /*
     * region *********************************************************** pay
     */
    public void buyOnce() {
        // Goes through submitOrder, so it is refused while a render is running.
        submitOrder(15);
    }

    /**
     * With prices in error the tap only retries loading. Otherwise hasActiveSubscription is read
     * with a blocking call; an active subscription opens the subscription page for the SKU mapped
     * from requestCode instead of buying.
     */
    public void purchase(final int requestCode) {
        if (priceStatus == PriceStatus.error) {
            loadSubscriptionPrices();
            return;
        }
        boolean unlimitedSubscribed = SubAndPriceUtils.hasActiveSubscription()
                .blockingFirst();
        if (unlimitedSubscribed) {
            BillingUtils.openSubscriptionPage(c, BillingUtils.getSubscriptionSku(requestCode));
        } else {
            // The purchase result is handled on the observer below; with c() cast to Activity,
            // this needs c() to be an Activity.
            billingClient.purchase((Activity) c(), requestCode)
                    .compose(new IoMainScheduler<>())
                    .subscribe(new ImpDisposableObserver<Purchase.PurchasesResult>() {
                        @Override
                        public void onNext(@NotNull Purchase.PurchasesResult purchasesResult) {
                            BillingResult billingResult = purchasesResult.getBillingResult();
                            // In Play Billing, response code 0 is OK and 1 is user cancellation;
                            // any other code is logged, sent as an analytics event and followed by
                            // the error dialog. submitOrder(23) then runs after every code,
                            // including cancellation.
                            switch (billingResult.getResponseCode()) {
                                case 0:
                                    break;
                                case 1:
                                    LogUtils.debug("MobclickAgent",
                                            "用户取消：：" + billingResult.getDebugMessage());
                                    break;
                                default:
                                    LogUtils.debug("MobclickAgent",
                                            "onPayResult : " + billingResult.getDebugMessage());

                                    String label = OptimizePhotoViewModel.this.a(R.string.home_page);
                                    HashMap map = new HashMap();
                                    map.put(label, label);
                                    MobclickAgent.onEventObject(OptimizePhotoViewModel.this.c(), label, map);

                                    showGooglePayError();
                                    break;
                            }
                            submitOrder(23);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    /**
     * Raising the flag makes the next onResume reload prices after the subscription page is left.
     */
    public void openSubscription() {
        priceNeedsRefresh = true;
        BillingUtils.openSubscriptionPage(c, null);
    }

    /**
     * Only the ok state clears priceNeedsRefresh and builds a real price text; loading and error
     * put fixed messages in priceText, and any other value only updates the field.
     */
    private void setPriceStatus(PriceStatus s) {
        priceStatus = s;
        if (s == PriceStatus.ok) {
            priceNeedsRefresh = false;
            updatePriceText();
        } else if (s == PriceStatus.loading) {
            priceText.set(c.getString(R.string.google_billing_getting_the_price));
        } else if (s == PriceStatus.error) {
            priceText.set(c.getString(R.string.google_billing_getting_price_retry));
        }
    }

    /**
     * Fetches subscription info, stores it, then fetches all product prices; the 6 second timeout
     * covers the whole chain, so a slow first request can also end it with an error.
     */
    private void loadSubscriptionPrices() {
        setPriceStatus(PriceStatus.loading);

        SubAndPriceUtils.fetchSubscriptionInfo()
                .doOnNext(bean -> {
                    subscribeInfo = bean;
                })
                .flatMap(bean -> SubAndPriceUtils.getAllProductPrices())
                .timeout(6, TimeUnit.SECONDS)
                .compose(new IoMainScheduler<>())
                .compose(RxUtils.a(d()))
                .subscribe(new ImpDisposableObserver<SkuDetailsPacket>() {
                    @Override
                    public void onNext(@NotNull SkuDetailsPacket skuDetailsPacket) {
                        OptimizePhotoViewModel.this.skuDetailsPacket = skuDetailsPacket;
                        setPriceStatus(PriceStatus.ok);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A late error such as a timeout after the packet already arrived must not
                        // replace a good price with the retry text, so it is ignored once the
                        // status is ok.
                        if (priceStatus == PriceStatus.ok) {
                            return;
                        }
                        setPriceStatus(PriceStatus.error);
                    }
                });
    }

    /**
     * The dialog is built only when c is a PremiumActivity; any other context gets no dialog.
     */
    private void showGooglePayError() {
        if (c != null && c instanceof PremiumActivity) {
            PremiumActivity activity = (PremiumActivity) c;
            AlertView alertView = new AlertView(a(R.string.google_pay_error_dialog_title),
                    a(R.string.google_pay_error_dialog_content),
                    a(R.string.close),
                    new String[]{a(R.string.google_pay_error_dialog_go_website)},
                    null,
                    c(),
                    AlertView.Style.Alert,
                    (Object o, int position) -> {
                        // Position -1 is the close button; any other button opens the help page in
                        // a browser through a VIEW intent.
                        if (position != -1) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri uri = Uri.parse("https://support.example");
                            intent.setData(uri);
                            c().startActivity(intent);
                        }
                    });

            // alertView.j() is skipped when the activity is finishing.
            if (!activity.isFinishing()) {
                alertView.j();
            }
        }
    }

    /**
     * Ordering while a render is running would upload a stale preview, so it is refused with a
     * toast.
     */
    public void submitOrder(int action) {
        if (processing.get()) {
            ToastUtils.show(c(), R.string.optimize_photo_tip_processing);
        } else {
            // Model must hold the current preview and settings before commitOrder uploads the
            // preview path.
            saveModelState();
            commitOrder(action);
            String id = c().getString(R.string.umeng_confirm_electronic);
            HashMap map = new HashMap();
            map.put(id, id);
            MobclickAgent.onEventObject(c(), id, map);
        }
    }

    private void commitOrder(int action) {
        a(a(R.string.loading_dialog_content_order_committing));
        // The action code is kept so onOrderSubmitted can pass it to OrderDetailsActivity once the
        // upload and order submission finish; submission continues in onProcessPhotoUploadSuccess
        // when a YunPhotoUploadRequest arrives on the event bus.
        this.beautifiedBundle = action;
        String uploadFilePath = Model.getInstance().getPreviewPath();
        UploadModel.getInstance()
                .uploadImage(c(), uploadFilePath);
    }

    /**
     * Goods with saleElecPrice below 1 always give an empty price. Otherwise the SKU is chosen by
     * whether beauty and clothes are both supported and in use, and the result has one of three
     * shapes: remaining free uses with the price, the price alone once free uses have run out for
     * the period, or the price with monthly and yearly subscription prices.
     */
    private DisplayPriceInfo computePrice() {
        boolean isBeautyIncluded = supportsBeautify.get() && beautyEnabled.get();
        boolean isClothesIncluded = supportsClothes.get() && selectedClothes.get() != null;
        if (goods.saleElecPrice >= 1) {
            SkuDetails skuDetails = skuDetailsPacket.getSkuDetailsByFlags(isBeautyIncluded,
                    isClothesIncluded);
            if (subscribeInfo.canUseFreeTimes()) {
                return DisplayPriceInfo
                        .createWithType(subscribeInfo.availableCount,
                                skuDetails.b());
            } else if (subscribeInfo.doesFreeTimesRunOutInPeriod()) {
                return DisplayPriceInfo
                        .createFromPrice(skuDetails.b());
            }
            // Reached when neither free-use case applies.
            SkuDetails subMon = skuDetailsPacket.getSubsMonthlyDetails();
            SkuDetails subYear = skuDetailsPacket.getSubsYearlyDetails();
            return DisplayPriceInfo
                    .createWithPrices(skuDetails.b(), subMon.b(), subYear.b());
        }
        return DisplayPriceInfo.empty();
    }

    /**
     * Nothing changes until prices have loaded, so edits made while loading leave the loading or
     * retry text in place.
     */
    private void updatePriceText() {
        if (priceStatus != PriceStatus.ok) {
            return;
        }
        DisplayPriceInfo displayPriceInfo = computePrice();
        displayPrice.set(displayPriceInfo);
        // An unknown price shows the free text, a normal one shows the subscription text with
        // displayPriceInfo.index, and anything else shows lowestPrice; the chosen text is then
        // placed inside the next-price format string.
        String price = displayPriceInfo.isUnknown()
                ? c.getString(R.string.price_free)
                : displayPriceInfo.isNormal()
                        ? c.getString(R.string.optimize_photo_use_subscription,
                        displayPriceInfo.index)
                        : displayPriceInfo.lowestPrice;
        priceText.set(c.getString(R.string.optimize_photo_next_price, price));
    }

    /*
     * endregion pay
     */

    /*
     * region *********************************************************** data save & init
     */
    private void recycleResultImages() {
        // Recycles whatever bitmaps the result and paper fields hold at the moment; callers
        // replace or drop those references right after.
        ImageUtils.recycleBitmap(resultImage.get());
        ImageUtils.recycleBitmap(previewImage.get());
    }

    /**
     * Must run after Model holds the current goods and pictures; with no goods it returns before
     * touching any state.
     */
    public void initData() {
        Model model = Model.getInstance();

        this.goods = model.getCurrentGoods();
        if (goods == null) {
            return;
        }

        // Every category type except 4 gets a paper layout.
        boolean needsPaperLayout = goods.categoryType != 4;
        recycleResultImages();

        // The original bundle pairs the model's source bitmap with its cache path and check
        // result; runPipeline reads all three.
        originalPictureBundle = new PictureBundle(model.getSourceBitmap(),
                model.cachePath,
                model.getOriginalCheck());
        originalBitmap = ImageUtils.copyBitmap(model.getPreviewBitmap());

        resultImage.set(model.getPreviewBitmap());

        PriceManager priceManager = DataManager.getInstance()
                .getPriceManager();

        this.needsPaperLayout.set(needsPaperLayout);
        // The first paper layout is built in the background from the preview bitmap; the worker
        // returns a copy as the processed bitmap, so the bitmap the field held before is not
        // returned as the result.
        if (needsPaperLayout) {
            processAsync(() -> {
                Bitmap paperBitmap = createPaperLayout(resultImage.get());
                return new PhotoProcessResult(ImageUtils.copyBitmap(resultImage.get()),
                        paperBitmap);
            }, null, null);
        }

        // A missing environment check gives an empty list, so bound views never see null.
        List<String> probLst = originalPictureBundle.originalCheck.envCheck;
        if (probLst == null) {
            problemList.set(Collections.emptyList());
        } else {
            problemList.set(probLst);
        }

        List<Integer> colors = goods.bgClrJson;
        // 0 is added to the goods' own list, so SupportedBackgroundColors, which rejects an empty
        // list, always receives at least one colour, and the goods keep that default.
        if (colors.isEmpty()) {
            colors.add(0);
        }

        this.supportedColors.set(new SupportedBackgroundColors(colors));
        this.bgColor.set(colors.get(0));

        // supportsBeautify and supportsClothes come from the price manager; beauty always starts
        // off.
        supportsBeautify.set(priceManager.isSupportBeautify());
        beautyEnabled.set(false);

        supportsClothes.set(priceManager.isSupportClothes());
        List<ClothesOption> clothesOptions = DataManager.getInstance()
                .getClothesOptions();

        // Items are rebuilt from the current clothes options on every call, so repeated initData
        // calls do not duplicate them.
        clothesItems.clear();
        for (ClothesOption clothesOption : clothesOptions) {
            ClothesOptionItemViewModel item = new ClothesOptionItemViewModel(this,
                    clothesOption);
            clothesItems.add(item);
        }
    }

    /**
     * Copies the current result and editing choices into Model; processAsync and submitOrder call
     * it before work starts, so Model reflects the latest choices.
     */
    private void saveModelState() {
        Model model = Model.getInstance();
        model.setPreviewBitmap(resultImage.get());
        model.savePreviewBitmap(resultImage.get());
        model.setBeauty(beautyLevel.get());
        model.setSkinSmooth(skinSmooth.get());
        model.setBgColor(bgColor.get());

        // Beauty counts as used only when it is both supported and enabled; clothes count whenever
        // an option is selected.
        model.setUseMietuBeauty(supportsBeautify.get() && beautyEnabled.get());
        model.setUseClothes(selectedClothes.get() != null);
    }
    /*
     * endregion data save & init
     */

    /*
     * region *********************************************************** clothes
     */
    public final ObservableBoolean supportsClothes = new ObservableBoolean(false);

    /**
     * Null means no clothes; the bound items and computePrice read this field.
     */
    public final ObservableField<ClothesOption> selectedClothes = new ObservableField<>();

    public final ObservableList<ClothesOptionItemViewModel> clothesItems =
            new ObservableArrayList<>();

    /**
     * Binds each item through variable id 2 into the clothes item layout.
     */
    public final ItemBinding<ClothesOptionItemViewModel> clothesItemBinding =
            ItemBinding.of(2, R.layout.layout_optimize_photo_clothes_item);

    public final BindingRecyclerViewAdapter<ClothesOptionItemViewModel> clothesAdapter =
            new BindingRecyclerViewAdapter<>();

    /**
     * Options are compared by reference, so picking the selected object again does nothing. The
     * adapter is refreshed so every item can redraw its selected state, and clothesChanging stays
     * true until the render completes or fails.
     */
    public void selectClothes(@NonNull ClothesOption op) {
        boolean isDifferent = selectedClothes.get() != op;
        if (isDifferent) {
            String id = a(R.string.umeng_use_a_make_up_change);
            HashMap map = new HashMap();
            map.put(id, id);
            MobclickAgent.onEventObject(c, id, map);

            selectedClothes.set(op);
            updatePriceText();
            clothesAdapter.notifyDataSetChanged();

            clothesChanging.set(true);
            processAsync(this::processPicture, null, () -> clothesChanging.set(false));
        }
    }

    /**
     * Does nothing when no clothes are selected. Unlike selectClothes, the worker first reruns the
     * pipeline on the beauty bundle when beauty is supported and enabled, otherwise on the
     * original bundle, and only then renders without clothes.
     */
    public void resetClothes() {
        ClothesOption oldValue = selectedClothes.get();
        if (oldValue == null) {
            return;
        }

        String id = a(R.string.umeng_cancel_the_dress_up);
        HashMap map = new HashMap();
        map.put(id, id);
        MobclickAgent.onEventObject(c, id, map);

        selectedClothes.set(null);
        updatePriceText();
        clothesAdapter.notifyDataSetChanged();

        clothesChanging.set(true);
        processAsync(() -> {
            runPipeline(supportsBeautify.get() && beautyEnabled.get()
                    ? beautyPictureBundle
                    : originalPictureBundle);
            return processPicture();
        }, null, () -> clothesChanging.set(false));
    }
    /*
     * endregion clothes
     */

    /*
     * region *********************************************************** process pipeline
     */
    public final ObservableBoolean needsPaperLayout = new ObservableBoolean();
    /**
     * Set in updatePriceText and read by onBuyClick and onProcessPhotoUploadSuccess to decide what
     * to charge.
     */
    public final ObservableField<DisplayPriceInfo> displayPrice = new ObservableField<>();
    public final ObservableField<String> priceText = new ObservableField<>();
    /**
     * True from the start of processAsync until its worker ends with a result or an error;
     * submitOrder refuses to run while it is set.
     */
    public final ObservableBoolean processing = new ObservableBoolean(false);
    public final ObservableBoolean clothesChanging = new ObservableBoolean(false);
    public final ObservableField<Bitmap> resultImage = new ObservableField<>();
    public final ObservableField<Bitmap> previewImage = new ObservableField<>();
    /**
     * Keeps only the latest render subscription so a new edit can dispose the previous one.
     */
    private Disposable processDisposable;

    /**
     * When supportsBeautify is set, beauty and smoothing are passed as 0 whatever the sliders
     * hold; otherwise the stored levels are used. A selected clothes option switches to the
     * clothes renderer, and the paper layout is built from the rendered bitmap, or null when not
     * needed.
     */
    private PhotoProcessResult processPicture() throws
            InterruptedException, ExecutionException {
        int bgColor = this.bgColor.get();
        boolean beautyEnabledNow = supportsBeautify.get();
        boolean beautyEnabledBefore = beautyEnabled.get();

        int beauty = beautyEnabledNow ? 0 : beautyLevel.get();
        int skinSmooth = beautyEnabledNow ? 0 : this.skinSmooth.get();

        Bitmap bitmap;

        ClothesOption clothesOption = selectedClothes.get();
        if (clothesOption == null) {
            bitmap = renderFinal(beauty, skinSmooth, bgColor);
        } else {
            bitmap = renderFinalCloth(beauty, skinSmooth, bgColor, clothesOption);
        }

        final Bitmap paperLayoutBitmap = createPaperLayout(bitmap);

        return new PhotoProcessResult(bitmap, paperLayoutBitmap);
    }

    /**
     * Returns null when the bitmap is null or the goods need no paper layout. The source is copied
     * as a mutable bitmap and laid out on the general.png asset at the goods' photo size; the
     * result goes through cacheBitmap with the name paper_temp.jpg. An asset read failure is
     * printed and gives null.
     */
    private Bitmap createPaperLayout(Bitmap bitmap) {
        if (bitmap != null && needsPaperLayout.get()) {
            Goods goods = this.goods;

            int w = goods.photoWidth;
            int h = goods.photoHeight;

            Bitmap buffer = bitmap.copy(bitmap.getConfig(), true);

            final Bitmap paperLayoutBitmap;
            try (InputStream istr = c.getResources().getAssets().open("general.png")) {
                Bitmap bg = BitmapFactory.decodeStream(istr);
                PhotoSeg photoSeg = PhotoSegUtils.getInstance().getPhotoSeg();
                paperLayoutBitmap = photoSeg.createLayoutImage(buffer, bg, w, h, "");
                return ImageUtils.cacheBitmap(paperLayoutBitmap, "paper_temp.jpg");
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Feeds a picture bundle and the goods' size and margins into PhotoSeg's pipeline; a result of
     * 0 becomes a RetException with the system error message, which processAsync shows as a toast.
     */
    private void runPipeline(@NonNull PictureBundle picture) throws RetException {
        PhotoSeg photoSeg = PhotoSegUtils.getInstance().getPhotoSeg();
//---------------------------------以下是传递的参数--------------------------------------------------
        Goods goods = this.goods;

        // Defaults to the goods' photo size; the display size below replaces it only when the unit
        // equals the px string and both display values are non-empty.
        int w = goods.photoWidth;
        int h = goods.photoHeight;

        if (c().getString(R.string.unit_px).equals(this.goods.unit) && !TextUtils
                .isEmpty(this.goods.showHeightForUser) && !TextUtils
                .isEmpty(this.goods.showWidthForUser)) {
            String bh = this.goods.showHeightForUser;
            String bw = this.goods.showWidthForUser;
            // The last three characters of each display string are dropped before parsing, so a
            // value shorter than three characters or with a non-numeric remainder throws.
            w = Integer.parseInt(bw.substring(0, bw.length() - 3));
            h = Integer.parseInt(bh.substring(0, bh.length() - 3));
        }

//---------------------------------以上是传递的参数--------------------------------------------------
        Bitmap src = picture.bitmap;
        OriginalCheck originalCheck = picture.originalCheck;
        String preFile = picture.path;
        // Height is passed before width, and the px check is passed again as a flag; the face data
        // and resize values come from the bundle's check result.
        int res = photoSeg.pipelineProcess(src,
                preFile,
                0,
                h,
                w,
                goods.topMargin,
                goods.btmMargin,
                c().getString(R.string.unit_px).equals(this.goods.unit),
                originalCheck.faceppResult.toString(),
                originalCheck.resizeCheck.get(0),
                originalCheck.resizeCheck.get(1)
        );
        if (0 == res) {
            throw new RetException(-1, c.getString(R.string.error_system));
        }
    }

    /**
     * Renders with the pink and whitening assets at the given levels and background, then returns
     * a copy of the PhotoSeg bitmap.
     */
    private Bitmap renderFinal(int beauty, int skinSmooth, int bgColor) {
        String pinkFile = AssertUtils.getAssetPath(c, "pink.png");
        String whitFile = AssertUtils.getAssetPath(c, "whitening.png");
        Bitmap bitmap = PhotoSegUtils.getInstance()
                .getPhotoSeg()
                .getFinalResult(pinkFile, whitFile, beauty, skinSmooth, bgColor);
        return ImageUtils.copyBitmap(bitmap);
    }

    /**
     * The option code must hold at least four space-separated integers; empty pieces from repeated
     * spaces are dropped, so "12 34  56 78" gives [12, 34, 56, 78]. Fewer values or a non-numeric
     * piece throws and the render fails.
     */
    private Bitmap renderFinalCloth(int beauty, int skinSmooth, int bgColor, ClothesOption option)
            throws
            InterruptedException, ExecutionException {
        String[] codeStrings = option.code.split(" ");

        List<Integer> code = Observable.fromArray(codeStrings)
                .filter((String s) -> !TextUtils.isEmpty(s))
                .map((String s) -> Integer.parseInt(s))
                .toList().blockingGet();

        String pinkFile = AssertUtils.getAssetPath(c, "pink.png");
        String whitFile = AssertUtils.getAssetPath(c, "whitening.png");
        // get() blocks until Glide has downloaded the clothes image to a file, which is why this
        // must run inside a worker.
        File clothesFile = Glide.with(c)
                .download(option.url)
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .get();

        Bitmap bitmap = PhotoSegUtils.getInstance()
                .getPhotoSeg()
                .getFinalResultCloth(pinkFile, whitFile, beauty, skinSmooth, bgColor,
                        clothesFile.getAbsolutePath(),
                        code.get(0),
                        code.get(1),
                        code.get(2),
                        code.get(3));
        return ImageUtils.copyBitmap(bitmap);
    }

    /**
     * Marks processing, saves Model state, then disposes any earlier render so only the newest
     * result reaches the fields. The worker runs inside defer, so it starts only on subscription,
     * with scheduling from IoMainScheduler. onSuccess runs after the new images are set; onFinally
     * runs on error or completion but not for a disposed render.
     */
    private void processAsync(PhotoProcessWorker worker, Runnable onSuccess, Runnable onFinally) {
        processing.set(true);
        saveModelState();

        if (processDisposable != null) {
            processDisposable.dispose();
        }

        processDisposable = Observable.defer(() -> Observable.just(worker.process()))
                .compose(new IoMainScheduler<>())
                .subscribe((PhotoProcessResult result) -> {
                    // Old result and paper bitmaps are recycled before the fields take the new
                    // ones.
                    recycleResultImages();
                    resultImage.set(result.processedBitmap);
                    previewImage.set(result.paperBitmap);
                    if (onSuccess != null) {
                        onSuccess.run();
                    }
                }, (Throwable e) -> {
                    processing.set(false);
                    if (onFinally != null) {
                        onFinally.run();
                    }
                    // A RetException's message is shown as is; any other failure, such as a
                    // download error, shows the network error text.
                    if (e instanceof RetException) {
                        ToastUtils.show(c(), e.getMessage());
                    } else {
                        ToastUtils.show(c(), R.string.error_net_not_available);
                    }
                }, () -> {
                    processing.set(false);
                    if (onFinally != null) {
                        onFinally.run();
                    }
                });
    }

    /**
     * A render step for processAsync; it may block and throw, and any exception goes to
     * processAsync's error handler.
     */
    public interface PhotoProcessWorker {
        PhotoProcessResult process() throws RetException, InterruptedException, ExecutionException;
    }

    /**
     * Groups what runPipeline needs from one source picture: the decoded bitmap, the file path
     * given to PhotoSeg, and the face check result.
     */
    public static final class PictureBundle {
        public final Bitmap bitmap;
        public final String path;
        public final OriginalCheck originalCheck;

        public PictureBundle(@NonNull Bitmap bitmap,
                String path,
                @NonNull OriginalCheck originalCheck) {
            this.bitmap = bitmap;
            this.path = path;
            this.originalCheck = originalCheck;
        }
    }

    /**
     * Carries a rendered photo and its paper layout; the paper bitmap is null when no layout is
     * needed or it failed to build.
     */
    public static final class PhotoProcessResult {
        public final Bitmap processedBitmap;
        public final Bitmap paperBitmap;

        public PhotoProcessResult(Bitmap processedBitmap, Bitmap paperBitmap) {
            this.processedBitmap = processedBitmap;
            this.paperBitmap = paperBitmap;
        }
    }

    /*
     * endregion process pipeline
     */

    /*
     * region *********************************************************** getter & event
     */
    public final Goods getGoods() {
        return goods;
    }

    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }

    public SubscribeInfoGetBean getSubscribeInfo() {
        return subscribeInfo;
    }

    /**
     * Handles only PAY events, on the main thread; others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event.event == Event.PAY) {
            b();
        }
    }

    /**
     * Sticky, so a PhotoUploadSuccessEvent posted before this view model registered is still
     * delivered on registration; the stored request supplies the original photo url for the order.
     */
    @Subscribe(sticky = true)
    public void onGainPhotoUploadSuccessEvent(PhotoUploadSuccessEvent photoUploadSuccessEvent) {
        uploadedPhotoRequest = photoUploadSuccessEvent.yunPhotoUploadRequest;
    }

    /**
     * Called when the processed photo upload arrives; it needs skuDetailsPacket from a successful
     * price load and uploadedPhotoRequest from the sticky event to be set already.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProcessPhotoUploadSuccess(YunPhotoUploadRequest processedPhoto) {
        a(a(R.string.loading_dialog_content_order_committing));

        // priceString is just the currency symbol of the origin product's price, so "0.00" is
        // appended to it to make a zero amount.
        String priceString = TextUtil.getCurrencySymbol(skuDetailsPacket.getOriginProductDetails()
                .b());
        DisplayPriceInfo displayedPrice = displayPrice.get();
        // With no displayed price, or an unknown one, the order is sent at a zero amount in that
        // currency, for example a "$" symbol gives "$0.00"; otherwise the displayed price is sent.
        String finalPrice = displayedPrice == null || displayedPrice.isUnknown()
                ? priceString + "0.00"
                : displayedPrice.price;

        Model model = Model.getInstance();
        HashMap<String, Object> appInfoMap = model.buildRequestMap(
                0,
                finalPrice,
                priceString + "0.00",
                uploadedPhotoRequest.url,
                processedPhoto.url
        );
        // The goods' sale price is sent as well, alongside the request map built by Model.
        appInfoMap.put("client_sale_elec_price", goods.saleElecPrice);

        // A failed submission shows the error message as a toast; success moves on to payment in
        // onOrderSubmitted.
        ApiClient.getInstance().getApiService()
                .submitOrder(ApiClient.mapToJsonBody(appInfoMap))
                .flatMap(new HandleRetFunction<>())
                .compose(new IoMainScheduler<>())
                .compose(RxUtils.a(d()))
                .subscribe(new ImpDisposableObserver<OrderSubmit>(this) {
                    @Override
                    public void onNext(OrderSubmit orderSubmit) {
                        onOrderSubmitted(orderSubmit);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.show(OptimizePhotoViewModel.this.c(), e.getMessage());
                    }
                });
    }

    /**
     * The PayEvent is posted sticky before the order screen opens, so a subscriber that registers
     * later still receives START_PAY with the order id.
     */
    private void onOrderSubmitted(OrderSubmit orderSubmit) {
        PayEvent payEvent = new PayEvent();
        payEvent.event = PayEvent.START_PAY;
        payEvent.orderId = orderSubmit.orderId;
        payEvent.orderType = 0;
        EventBus.getDefault().postSticky(payEvent);

        OrderDetailsActivity.startWithPayType(c(), orderSubmit.orderId,
                beautifiedBundle);
    }
    /*
     * endregion getter & event
     */

    /*
     * region *********************************************************** buy related
     */
    public void onBuyClick() {
        // With prices loaded, an unknown price submits with -1, a normal one with 23, a complete
        // one opens the price panel on the activity, and any other kind submits with 15. With
        // prices in error the tap retries loading; while loading it does nothing, and with no
        // displayed price yet it returns.
        PriceStatus priceStatus = this.priceStatus;
        if (priceStatus == PriceStatus.ok) {
            DisplayPriceInfo priceInfo = displayPrice.get();
            if (priceInfo == null) {
                return;
            }
            if (priceInfo.isUnknown()) {
                // 免费
                submitOrder(-1);
            } else if (priceInfo.isNormal()) {
                submitOrder(23);
            } else if (priceInfo.isComplete()) {
                ((OptimizePhotoActivity) c()).showPrices(priceInfo);
            } else {
                submitOrder(15);
            }
        } else if (priceStatus == PriceStatus.error) {
            // 重试
            loadSubscriptionPrices();
        }
    }

    /**
     * The buy panel was left with the given choice; -1 means it was closed without buying, so
     * nothing is submitted.
     */
    public void onBuyPanelResult(int choice) {
        // Only logs the choice; no order is submitted from here.
        LogUtils.debug("[PAY]", "buy panel result : " + choice);
    }
    /*
     * endregion buy related
     */
}
