package com.belviren.passportphoto.ui.activity.orderdetails;

import static com.belviren.passportphoto.TestServer.nextStarted;
import static com.belviren.passportphoto.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.TestServer;
import com.belviren.passportphoto.bean.bean.OrderInfo;
import com.belviren.passportphoto.http.base.ApiClient;
import com.belviren.passportphoto.ui.activity.main.MainActivity;
import com.belviren.passportphoto.ui.activity.payresult.OrderPayResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {
    @After
    public void settle() throws InterruptedException {
        TestServer.settle();
    }

    private int orderId;

    @Before
    public void submitOrder() throws Exception {
        // Consent given: the app starts its SDKs (billing among them), as BaseApplication does at start-up.
        TestServer.consentGiven();
        HashMap<String, Object> item = new HashMap<>();
        item.put("goods_id", 101);
        item.put("item_type", 0);
        item.put("item_cnt", 1);
        HashMap<String, Object> body = new HashMap<>();
        body.put("item_array", new ArrayList<>(Collections.singletonList(item)));
        // The app's main screen binds the billing client to its lifecycle; it is always below the order screens.
        Robolectric.buildActivity(MainActivity.class).setup();
        orderId = ApiClient.getInstance().getApiService().submitOrder(ApiClient.mapToJsonBody(body)).blockingFirst().data.orderId;
    }


    private OrderInfo serverOrder() {
        return TestServer.order(orderId).data.orderInfo;
    }

    /** Opens the unpaid order, taps pay and picks the one-off Google price on the sheet. */
    private OrderDetailsActivity payWithGoogle() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("INTENT_ORDER_ID", orderId);
        ActivityController<OrderDetailsActivity> controller = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup();
        OrderDetailsActivity activity = controller.get();
        waitFor(() -> activity.viewModel.displayPrice.get() != null);
        activity.binding.mActionText2.performClick();
        View sheet = activity.binding.mPaymentContainer;
        waitFor(() -> sheet.getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.sheet_button_pay_now).performClick();
        return activity;
    }

    /** The billing stand-in left unpaid: nothing is paid, the server and the screen keep the order unpaid. */
    @Test
    public void unpaidPurchaseLeavesOrderUnpaid() throws Exception {
        OrderDetailsActivity activity = payWithGoogle();
        waitFor(() -> ShadowLog.getLogsForTag("[BillingLifecycle]").stream().anyMatch(l -> l.msg.contains("canceled")));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, serverOrder().adminOrderStatus);
        assertEquals("Unpaid", activity.binding.mStatusBinding.statusTitle.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.mActionText2.getVisibility());
    }

    /** A purchase the test approves: the receipt reaches the server, the order is paid and the result page opens. */
    @Test
    public void approvedPurchasePaysOrderAndShowsResult() throws Exception {
        BillingClient.approveNextPurchaseForTest();
        OrderDetailsActivity activity = payWithGoogle();
        Intent next = nextStarted(activity);
        assertEquals(OrderPayResultActivity.class.getName(), next.getComponent().getClassName());
        // google_pay_notify got the Play receipt: the server paid the order under the purchase's id.
        OrderInfo paid = serverOrder();
        assertEquals(4, paid.adminOrderStatus);
        assertTrue(paid.transactionId.startsWith("GPA."));
        OrderPayResultActivity result = Robolectric.buildActivity(OrderPayResultActivity.class, next).setup().get();
        waitFor(() -> result.binding.resultDescription.length() > 0);
        assertTrue(result.binding.resultDescription.getText().toString().startsWith("Payment successful"));
    }
}
