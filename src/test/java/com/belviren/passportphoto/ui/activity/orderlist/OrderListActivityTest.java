/*
 * Robolectric tests for the order list and the details screens it opens. setUp points the app at
 * the test server, stores the price data and uploads a small JPEG whose URL every submitted order
 * uses for both photo fields. Each test makes its orders directly with submitOrder, then opens the
 * list. Rows are found by their order-number text and buttons by their visible labels, and each
 * tap is followed by building the started screen from its intent. Results are checked both on
 * screen and in the server's stored order.
 */
package com.belviren.passportphoto.ui.activity.orderlist;

import static com.belviren.passportphoto.TestServer.nextStarted;
import static com.belviren.passportphoto.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belviren.passportphoto.TestServer;
import com.belviren.passportphoto.bean.UploadModel;
import com.belviren.passportphoto.bean.bean.BaseResponse;
import com.belviren.passportphoto.bean.bean.SysDomainName;
import com.belviren.passportphoto.bean.dm.DataManager;
import com.belviren.passportphoto.http.base.ApiClient;
import com.belviren.passportphoto.http.base.ApiService;
import com.belviren.passportphoto.http.base.HandleRetFunction;
import com.belviren.passportphoto.service.DownLoadPictureService;
import com.belviren.passportphoto.ui.activity.orderdetails.OrderDetailsActivity;
import com.belviren.passportphoto.ui.activity.printservice.PrintServiceActivity;
import com.belviren.passportphoto.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {
    @After
    public void settle() throws InterruptedException {
        TestServer.settle();
    }

    /**
     * Set in setUp after the server address is stored, and used by every test for direct calls.
     */
    private ApiService api;
    /**
     * URL of the uploaded test JPEG. Each submitted order sends it as both processed and original.
     */
    private String photoUrl;

    @Before
    public void setUp() throws Exception {
        // Stores the test server's address before the API service is taken on the next line.
        SPUtil.getInstance().put(SysDomainName.SP_DOMAIN_NAME, TestServer.url());
        api = ApiClient.getInstance().getApiService();
        // The start-up chain stores the price data; print_photo enables the Save button.
        DataManager.getInstance().getPriceManager().savePriceParams(api.getPrice().flatMap(new HandleRetFunction<>()).blockingFirst());
        // A 40 x 50 image with a single pixel set to red, so it holds two colours rather than one
        // flat fill.
        BufferedImage photo = new BufferedImage(40, 50, BufferedImage.TYPE_INT_RGB);
        photo.setRGB(20, 25, 0xff0000);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // ImageIO encodes the image on the JVM side. The bytes are written into the app's cache
        // dir, so the upload and, later, the saved-image check read the same file.
        ImageIO.write(photo, "jpg", jpeg);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "processed.jpg");
        Files.write(file.toPath(), jpeg.toByteArray());
        // Only the upload's URL is kept.
        photoUrl = UploadModel.getInstance().requestUpload(file.getPath(), "processed", "jpg").url;
    }

    /** A digital order for goods 101, in the shape the optimize screen submits (order_submit). */
    private int submitOrder() {
        HashMap<String, Object> img = new HashMap<>();
        img.put("processed", photoUrl);
        // processed and original share one URL, which the save test relies on when it compares a
        // saved file with this JPEG.
        img.put("original", photoUrl);
        HashMap<String, Object> item = new HashMap<>();
        item.put("goods_id", 101);
        item.put("item_type", 0);
        item.put("img_json", img);
        ArrayList<Object> items = new ArrayList<>();
        items.add(item);
        HashMap<String, Object> body = new HashMap<>();
        body.put("wxshare", 0);
        body.put("item_array", items);
        body.put("google_price", "$3.99");
        body.put("share_google_price", "$0.00");
        // blockingFirst waits for the server, so the returned id belongs to a stored order. The
        // paging test's order checks expect each call to return a higher id than the one before.
        return api.submitOrder(ApiClient.mapToJsonBody(body)).flatMap(new HandleRetFunction<>()).blockingFirst().orderId;
    }

    /**
     * Builds the order_id body used to cancel an order and, with a receipt added, to notify a
     * payment.
     */
    private static HashMap<String, Object> order(int orderId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        return map;
    }


    private static OrderListActivity openList() throws InterruptedException {
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class)).setup().get();
        // Returns only once the view model holds at least one order, so rows can be looked up.
        waitFor(() -> !activity.viewModel.orders.isEmpty());
        return activity;
    }

    /** The row view showing this order, laid out by the list's RecyclerView. */
    private static View row(OrderListActivity activity, int orderId) {
        ViewGroup list = activity.binding.mListLayout.recyclerView;
        // Measuring 1080 wide and 20000 tall, then laying out, gives the RecyclerView room for
        // many rows. Rows beyond a phone-sized screen are then bound as children too.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The row is the child holding a visible text equal to Order No. followed by the id.
            // contentEquals needs the whole text to match, so order 1 does not match Order No. 12.
            if (find(row, "Order No. " + orderId) != null) {
                return row;
            }
        }
        // Fails the test when no laid-out row shows the order.
        throw new AssertionError("no row for order " + orderId);
    }

    /** The shown view under root whose text is text, or null. */
    private static TextView find(View root, String text) {
        // Hidden or gone views and all their children are skipped, so a button that is laid out
        // but not shown is never returned.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        // Children are searched depth-first in layout order and the first match wins, so a
        // repeated label returns its earliest occurrence.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static OrderDetailsActivity openNext(Activity from) {
        // Pops the last screen the given activity started, checks that it is order details and
        // builds it from that intent.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(OrderDetailsActivity.class, next).setup().get();
    }

    /** Submitted orders are listed newest first, ten a page; load more pages on after the last shown order. */
    @Test
    public void ordersListNewestFirstAndPageByLastOrderId() throws Exception {
        // Twelve orders are made: first, ten more, then newest. A first page of ten therefore
        // leaves exactly two for the next page, one of them first.
        int first = submitOrder();
        for (int i = 0; i < 10; i++) {
            submitOrder();
        }
        int newest = submitOrder();

        OrderListActivity activity = openList();
        OrderListViewModel vm = activity.viewModel;
        assertEquals(10, vm.orders.size());
        assertEquals(newest, vm.orders.get(0).order.orderInfo.orderId);
        View top = row(activity, newest);
        assertNotNull(find(top, "Unpaid"));
        // Pay Now on an unpaid row opens its details with INTENT_ACTION 2. A missing extra would
        // read as the default 0.
        find(top, "Pay Now").performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(2, pay.getIntExtra("INTENT_ACTION", 0));

        // Pull up at the end of the list.
        activity.binding.mListLayout.recyclerView.scrollToPosition(9);
        // The scroll to index 9 brings the last order of the first page into view, and idling
        // applies it before the drag.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup refresh = activity.binding.mListLayout.refreshLayout;
        // Each step is an action and a y value: down at 400, moves to 300 and then 100, and up at
        // 100. This is a 300-pixel upward drag at x 100, sent to the refresh layout to load more.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], 100, step[1], 0));
        }
        waitFor(() -> vm.orders.size() > 10);
        // Order ids must fall strictly along the list, for example 12, 11, 10, so the second page
        // continues after the last shown id with no repeats.
        for (int i = 1; i < vm.orders.size(); i++) {
            assertTrue(vm.orders.get(i - 1).order.orderInfo.orderId > vm.orders.get(i).order.orderInfo.orderId);
        }
        // With twelve orders, index 11 is the last entry, and it must be the first order
        // submitted.
        assertEquals(first, vm.orders.get(11).order.orderInfo.orderId);
    }

    /** Cancel in the details screen, after its confirm dialog, cancels the order on the server, in the details and in the list. */
    @Test
    public void cancelMakesOrderCanceled() throws Exception {
        int orderId = submitOrder();
        OrderListActivity list = openList();
        row(list, orderId).performClick();
        OrderDetailsActivity details = openNext(list);
        waitFor(() -> details.viewModel.orderDetail.get() != null);

        // The first action text opens the cancel confirm dialog. Its Yes button is found inside
        // the dialog's window.
        details.binding.mActionText1.performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes").performClick();
        // The wait ends when the details screen's own copy of the order reaches status 0. The
        // server and list checks follow.
        waitFor(() -> details.viewModel.orderDetail.get().orderInfo.adminOrderStatus == 0);

        assertEquals(0, TestServer.order(orderId).data.orderInfo.adminOrderStatus);
        // Once the order is canceled, the actions segment is hidden.
        assertEquals(View.GONE, details.binding.mActionsSegment.getVisibility());
        // row lays out the still-open list again, so this reads the list as it stands after the
        // cancel.
        View row = row(list, orderId);
        assertNotNull(find(row, "Canceled"));
        assertNotNull(find(row, "Details"));
    }

    /** A canceled order's Details button opens it; Delete there removes it from the server and the list. */
    @Test
    public void deleteRemovesOrder() throws Exception {
        int orderId = submitOrder();
        // The order is canceled through the API before the list opens, so its row already shows
        // the Details button.
        api.cancelOrder(ApiClient.mapToJsonBody(order(orderId))).blockingFirst();
        OrderListActivity list = openList();
        find(row(list, orderId), "Details").performClick();
        OrderDetailsActivity details = openNext(list);
        waitFor(() -> details.viewModel.orderDetail.get() != null);

        // Delete is searched for only within the title bar. After Yes, the details screen
        // finishes.
        find(details.binding.mTitleBar, "Delete").performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes").performClick();
        waitFor(details::isFinishing);

        BaseResponse<?> gone = TestServer.order(orderId);
        // ret 1 for the deleted order shows that the server no longer returns it.
        assertEquals(1, gone.ret);
        // No entry left in the list's view model may carry the deleted id.
        for (OrderItemViewModel item : list.viewModel.orders) {
            assertTrue(item.order.orderInfo.orderId != orderId);
        }
    }

    /**
     * Save on a completed order's row starts the download service, which writes its photo and typeset to storage;
     * Print there opens the print service with copies of the order's photo and its typeset.
     */
    @Test
    public void savingCompletedOrderWritesImagesToStorage() throws Exception {
        int orderId = submitOrder();
        HashMap<String, Object> receipt = new HashMap<>();
        receipt.put("orderId", "GPA.1");
        receipt.put("purchaseToken", "token");
        HashMap<String, Object> paid = order(orderId);
        paid.put("receipt", receipt);
        // Sending a Play receipt for the order makes its row show Completed, with Save and Print.
        api.notifyGooglePay(ApiClient.mapToJsonBody(paid)).flatMap(new HandleRetFunction<>()).blockingFirst();
        // Write permission is granted up front, so the download service can write without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ByteArrayOutputStream[] files = {new ByteArrayOutputStream(), new ByteArrayOutputStream()};
        for (int i = 0; i < 2; i++) {
            // Output streams are registered for items 1 and 2 under the external images URI, so
            // images the service writes there land in the two buffers.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(
                    Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + (i + 1)), files[i]);
        }

        OrderListActivity list = openList();
        View row = row(list, orderId);
        assertNotNull(find(row, "Completed"));
        find(row, "Save").performClick();
        // The Save tap only starts the service. The test builds the service from the started
        // intent and runs startCommand with flags 0 and start id 1.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownLoadPictureService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(DownLoadPictureService.class, started).create().startCommand(0, 1);
        // Both buffers must receive bytes, and the service writes them off the test thread.
        waitFor(() -> files[0].size() > 0 && files[1].size() > 0);

        byte[] photo = Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getCacheDir(), "processed.jpg").toPath());
        // The photo may be in either buffer. The two buffers must differ, so the other one holds
        // the typeset.
        boolean photoSaved = Arrays.equals(photo, files[0].toByteArray()) || Arrays.equals(photo, files[1].toByteArray());
        assertTrue(photoSaved);
        assertFalse(Arrays.equals(files[0].toByteArray(), files[1].toByteArray()));

        find(row, "Print").performClick();
        // nextStarted is used here rather than the shadow queue. The print screen must get a
        // typeset URL ending in .jpg.
        Intent print = nextStarted(list);
        assertEquals(PrintServiceActivity.class.getName(), print.getComponent().getClassName());
        assertTrue(print.getStringExtra("EXTRA_TYPESET_IMG_URL").endsWith(".jpg"));
    }
}
