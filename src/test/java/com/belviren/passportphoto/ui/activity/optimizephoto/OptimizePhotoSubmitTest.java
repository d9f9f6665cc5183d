/*
 * Robolectric tests for submitting an order from the photo-optimize screen. open(goodsId) rebuilds
 * what earlier screens leave behind. It fetches the goods from the test server, saves and uploads
 * a single-colour bitmap, posts a sticky upload event, checks the original on the server, runs the
 * segmentation pipeline and sets the preview, then builds the main screen and the optimize screen.
 * Each test taps the title text to submit, follows the started OrderDetailsActivity intent and
 * reads the stored order back from the test server by the id in that intent. Work finishes off the
 * test thread, so each state change is awaited with waitFor.
 */
package com.belviren.passportphoto.ui.activity.optimizephoto;

import static com.belviren.passportphoto.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.TestServer;
import com.belviren.passportphoto.bean.Model;
import com.belviren.passportphoto.bean.UploadModel;
import com.belviren.passportphoto.bean.bean.BaseResponse;
import com.belviren.passportphoto.bean.bean.GetOrderDetailBean;
import com.belviren.passportphoto.bean.bean.Goods;
import com.belviren.passportphoto.bean.bean.OriginalCheck;
import com.belviren.passportphoto.bean.bean.SysDomainName;
import com.belviren.passportphoto.bean.bean.YunPhotoUploadRequest;
import com.belviren.passportphoto.bean.dm.DataManager;
import com.belviren.passportphoto.bean.event.PhotoUploadSuccessEvent;
import com.belviren.passportphoto.databinding.ActivityOptimizePhotoBinding;
import com.belviren.passportphoto.http.base.ApiClient;
import com.belviren.passportphoto.http.base.ApiService;
import com.belviren.passportphoto.http.base.HandleRetFunction;
import com.belviren.passportphoto.ui.activity.main.MainActivity;
import com.belviren.passportphoto.ui.activity.orderdetails.OrderDetailsActivity;
import com.belviren.passportphoto.utils.SPUtil;

import com.example.photoseg.utils.PhotoSegUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class OptimizePhotoSubmitTest {
    @After
    public void settle() throws InterruptedException {
        TestServer.settle();
    }

    /**
     * Set by open, so it is usable only after a test has called open.
     */
    private ApiService api;

    /** A priced goods with a changed background: the sheet's Pay Now shows, the order holds the colour and names it, opens with pay type 15 and stays unpaid. */
    @Test
    public void changedBackgroundIsOrderedAndWaitsForPayment() throws Exception {
        OptimizePhotoActivity activity = open(102); // backgrounds gray (3), white (0)
        ActivityOptimizePhotoBinding binding = activity.binding;
        // The blue swatch is hidden before any choice is made. Tapping white starts reprocessing,
        // which has to end before the sheet is opened.
        assertEquals(View.GONE, binding.backgroundFunction.bgColorBlue.getVisibility());
        binding.backgroundFunction.bgColorWhite.performClick();
        waitFor(() -> !activity.viewModel.processing.get());
        binding.titleText.performClick();
        View payNow = activity.findViewById(R.id.sheet_button_pay_now);
        // The height stays 0 until the sheet is laid out, so the location is read only once the
        // button has a size.
        waitFor(() -> payNow.getHeight() > 0);
        int[] at = new int[2];
        payNow.getLocationInWindow(at);
        // at[1] is the button's top in window pixels. With a top of 1800, a height of 150 and a
        // root height of 1920, the bottom at 1950 would fail this check.
        assertTrue("Pay Now lies outside the window", at[1] + payNow.getHeight() <= payNow.getRootView().getHeight());
        payNow.performClick();

        Intent next = nextStarted(activity);
        // Both extras default to 0, so a missing pay type or order id fails these checks instead
        // of passing unnoticed.
        assertEquals(15, next.getIntExtra("INTENT_PAY_TYPE", 0));
        GetOrderDetailBean order = order(next.getIntExtra("INTENT_ORDER_ID", 0));
        assertEquals(0, order.itemInfo.get(0).bgColor);
        assertEquals(102, order.itemInfo.get(0).goodsId);
        assertEquals(1, order.orderInfo.adminOrderStatus);
        assertEquals(0, order.orderInfo.payStatus);
        // googlePrice holds the shown text and totalPrice the same amount in hundredths, so $2.99
        // matches 299.
        assertEquals("$2.99", order.orderInfo.googlePrice);
        assertEquals(299, order.orderInfo.totalPrice);   // the price the user is shown is the price the order holds
        // The details screen is built from the same intent, so it loads the order just checked on
        // the server.
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, next).setup().get();
        // The description view only exists once the details have loaded, so its presence is
        // awaited before the text is read.
        waitFor(() -> details.findViewById(R.id.product_description) != null);
        assertEquals("35 x 45 mm, white background", ((TextView) details.findViewById(R.id.product_description)).getText().toString());
    }

    /** Picking a clothes option from the clothes tab dresses the photo; the priced order holds use_clothes 1. */
    @Test
    public void chosenClothesAreOrdered() throws Exception {
        // Price data (support_clothes 1) and sys config (clothes options) as the start screen stores them.
        SPUtil.getInstance().put(SysDomainName.SP_DOMAIN_NAME, TestServer.url());
        // The server address is stored first. blockingFirst waits on each call, so the price data
        // and sys config are saved before open builds the screen.
        ApiService start = ApiClient.getInstance().getApiService();
        DataManager.getInstance().savePriceData(start.getPrice().flatMap(new HandleRetFunction<>()).blockingFirst());
        DataManager.getInstance().saveSysConfig(start.getSysConfig().flatMap(new HandleRetFunction<>()).blockingFirst());
        OptimizePhotoActivity activity = open(102);
        ActivityOptimizePhotoBinding binding = activity.binding;
        // The third tab text opens the clothes tab, whose list is filled from the stored sys
        // config. Two rows are expected there.
        binding.thirdText.performClick();
        RecyclerView list = binding.clothesFunction.clothesList;
        waitFor(() -> list.getChildCount() == 2);
        // The first row is chosen. The dressed result must be ready and named suit_m before the
        // order is submitted.
        list.getChildAt(0).performClick();
        waitFor(() -> !activity.viewModel.processing.get());
        assertNotNull(activity.viewModel.resultImage.get());
        assertEquals("suit_m", activity.viewModel.selectedClothes.get().name);
        binding.titleText.performClick();
        // Here the visible container shows the sheet has opened, after which Pay Now is tapped
        // without the layout checks of the first test.
        waitFor(() -> binding.containerLayout.getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.sheet_button_pay_now).performClick();

        GetOrderDetailBean order = order(nextStarted(activity).getIntExtra("INTENT_ORDER_ID", 0));
        // useClothes 1 and the higher price, $3.99 or 399 in hundredths, confirm that the clothes
        // choice reached the order.
        assertEquals(1, order.orderInfo.useClothes);
        assertEquals(0, order.orderInfo.payStatus);
        assertEquals("$3.99", order.orderInfo.googlePrice);
        assertEquals(399, order.orderInfo.totalPrice);
    }

    /** A free goods (saleElecPrice < 1) goes straight to order details with pay type -1. */
    @Test
    public void freeGoodsSubmitsWithPayTypeMinusOne() throws Exception {
        // Goods 201 has a sale price below 1, so the title tap submits at once and no payment
        // sheet appears.
        OptimizePhotoActivity activity = open(201);
        ActivityOptimizePhotoBinding binding = activity.binding;
        binding.titleText.performClick();

        Intent next = nextStarted(activity);
        assertEquals(-1, next.getIntExtra("INTENT_PAY_TYPE", 0));
        // The order the server stored carries goods 201, which ties the intent to the order just
        // made.
        assertEquals(201, order(next.getIntExtra("INTENT_ORDER_ID", 0)).itemInfo.get(0).goodsId);
    }

    /** Model as the photo-check screen leaves it: goods, original file, matting path, checked and preview bitmaps. */
    private OptimizePhotoActivity open(int goodsId) throws Exception {
        // Consent is recorded before the API service is taken and kept in the field for the tests'
        // later calls.
        TestServer.consentGiven();
        api = ApiClient.getInstance().getApiService();
        HashMap<String, Object> query = new HashMap<>();
        query.put("goods_id", goodsId);
        // HandleRetFunction unwraps the server answer to its data, and blockingFirst waits for it,
        // so the goods is ready before the model is filled.
        Goods goods = api.queryGoods(ApiClient.mapToJsonBody(query)).flatMap(new HandleRetFunction<>()).blockingFirst();
        Model model = Model.getInstance();
        model.setCurrentGoods(goods);

        // A 300 x 400 bitmap filled with one colour serves as the photo for the upload, the server
        // check and the pipeline below.
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 160, 140));
        model.saveOriginalBitmap(photo);
        // The bitmap is uploaded from the cache path that saveOriginalBitmap used. This yields the
        // URL needed by the check and the upload event.
        YunPhotoUploadRequest original = UploadModel.getInstance().requestUpload(model.getBitmapCachePath(), "original", "jpg");
        PhotoUploadSuccessEvent uploaded = new PhotoUploadSuccessEvent();
        uploaded.yunPhotoUploadRequest = original;
        // The event is posted sticky because the optimize screen is built later, and EventBus
        // hands sticky events to subscribers that register after the post.
        EventBus.getDefault().postSticky(uploaded);
        HashMap<String, Object> check = new HashMap<>();
        check.put("original", original.url);
        OriginalCheck originalCheck = api.checkOriginalImage(ApiClient.mapToJsonBody(check))
                .flatMap(new HandleRetFunction<>()).blockingFirst();
        // cachePath is set before pipelineProcess, which receives it as its second argument.
        model.cachePath = model.getBitmapCachePath();
        model.setCheckedBitmap(photo, originalCheck);
        // The pipeline takes the goods' photo height, width and margins, plus the server's face
        // result as a string, all from the same goods and check the model holds.
        PhotoSegUtils.getInstance().getPhotoSeg().pipelineProcess(photo, model.cachePath, 0, goods.photoHeight, goods.photoWidth,
                goods.topMargin, goods.btmMargin, false, originalCheck.faceppResult.toString(), 0, 0);
        // The preview is a mutable copy, so it is a separate bitmap from the one set as the
        // original and checked photo.
        model.setPreviewBitmap(photo.copy(Bitmap.Config.ARGB_8888, true));

        // The main screen, under this one in the app, connects the billing client.
        Robolectric.buildActivity(MainActivity.class).create();
        // setup takes the screen through create, start and resume. The wait covers both the price
        // lookup and the first processing run.
        OptimizePhotoActivity activity = Robolectric.buildActivity(OptimizePhotoActivity.class).setup().get();
        waitFor(() -> activity.viewModel.displayPrice.get() != null && !activity.viewModel.processing.get());
        return activity;
    }

    /**
     * Fails the test unless the server answers with ret 0, then returns the order's data.
     */
    private GetOrderDetailBean order(int orderId) {
        BaseResponse<GetOrderDetailBean> answer = TestServer.order(orderId);
        assertEquals(0, answer.ret);
        return answer.data;
    }

    /**
     * Every submit path in these tests must lead to the order details screen. The intent is
     * returned so its extras can be read.
     */
    private static Intent nextStarted(OptimizePhotoActivity activity) throws InterruptedException {
        Intent next = TestServer.nextStarted(activity);
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

}
