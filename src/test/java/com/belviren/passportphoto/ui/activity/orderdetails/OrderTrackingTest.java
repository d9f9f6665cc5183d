/*
 * One Robolectric test takes a print order from submission to shipment through the test server's
 * API, then checks its details screen. The start screen is opened first. An order with item type 1
 * and a full address is submitted, a Play receipt is sent with notifyGooglePay, and the server
 * marks the order shipped with a tracking number. The details screen is then opened through
 * OrderDetailsActivity.start; it must show the number and copy it to the clipboard on a tap.
 */
package com.belviren.passportphoto.ui.activity.orderdetails;

import static com.belviren.passportphoto.TestServer.nextStarted;
import static com.belviren.passportphoto.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belviren.passportphoto.TestServer;
import com.belviren.passportphoto.http.base.ApiClient;
import com.belviren.passportphoto.http.base.ApiService;
import com.belviren.passportphoto.http.base.HandleRetFunction;
import com.belviren.passportphoto.ui.activity.appstart.AppStartActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class OrderTrackingTest {
    @After
    public void settle() throws InterruptedException {
        TestServer.settle();
    }



    /** A paid print order the server shipped: its details show the tracking number, and a tap copies it. */
    @Test
    public void shippedOrderShowsAndCopiesTracking() throws Exception {
        TestServer.consentGiven();
        // Start-up loads the sys config, whose address data the shipping block reads.
        Activity start = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        // Waiting for the start screen to start its next screen lets its start-up loading finish
        // before the order is made.
        nextStarted(start);

        ApiService api = ApiClient.getInstance().getApiService();
        HashMap<String, Object> item = new HashMap<>();
        item.put("goods_id", 101);
        // item_type 1 together with the address fields makes this the print order that the
        // shipping block belongs to.
        item.put("item_type", 1);
        item.put("item_cnt", 1);
        HashMap<String, Object> body = new HashMap<>();
        body.put("item_array", new ArrayList<>(Collections.singletonList(item)));
        body.put("paper_type", 1);
        body.put("first_name", "Ann");
        body.put("last_name", "Lee");
        body.put("country", "US");
        body.put("state", "CA");
        body.put("city", "Los Angeles");
        body.put("street", "1 Main St");
        body.put("zip", "90001");
        body.put("phone", "5550100");
        body.put("code", "+1");
        // HandleRetFunction unwraps the answer, so orderId is read straight from the data.
        int orderId = api.submitOrder(ApiClient.mapToJsonBody(body)).flatMap(new HandleRetFunction<>()).blockingFirst().orderId;
        HashMap<String, Object> receipt = new HashMap<>();
        receipt.put("orderId", "GPA.test");
        receipt.put("purchaseToken", "token");
        HashMap<String, Object> paid = new HashMap<>();
        paid.put("order_id", orderId);
        paid.put("receipt", receipt);
        // The receipt pays the order before it is shipped. The answer is awaited, so the payment
        // is stored before shipForTest runs.
        api.notifyGooglePay(ApiClient.mapToJsonBody(paid)).flatMap(new HandleRetFunction<>()).blockingFirst();
        TestServer.server().shipForTest(orderId, "1Z999AA10123456784");

        // start builds the intent from the start screen. The test captures that intent and builds
        // the details screen itself.
        OrderDetailsActivity.start(start, orderId);
        Intent intent = shadowOf(start).getNextStartedActivity();
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        View tracking = details.binding.mStatusBinding.trackingBlock;
        // The tracking block stays hidden until the order has loaded, so its visibility is awaited
        // before the number is read.
        waitFor(() -> tracking.getVisibility() == View.VISIBLE);
        assertEquals("1Z999AA10123456784", details.binding.mStatusBinding.trackingNumber.getText().toString());

        details.binding.mStatusBinding.trackingNumber.performClick();
        // Idling the main looper runs work the click posted, before the clipboard and the toast
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("1Z999AA10123456784", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }
}
