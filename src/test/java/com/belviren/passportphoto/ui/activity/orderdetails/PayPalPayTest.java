package com.belviren.passportphoto.ui.activity.orderdetails;

import static com.belviren.passportphoto.TestServer.nextStarted;
import static com.belviren.passportphoto.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.TestServer;
import com.belviren.passportphoto.bean.bean.OrderInfo;
import com.belviren.passportphoto.billing.paypal.PayPalUtil;
import com.belviren.passportphoto.http.base.ApiClient;
import com.belviren.passportphoto.http.base.ApiService;
import com.belviren.passportphoto.http.base.HandleRetFunction;
import com.belviren.passportphoto.ui.activity.appstart.AppStartActivity;
import com.belviren.passportphoto.ui.activity.payresult.OrderPayResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class PayPalPayTest {
    @After
    public void settle() throws InterruptedException {
        TestServer.settle();
    }

    private ApiService api;
    private int orderId;
    private OrderDetailsActivity details;


    /** An unpaid print order, opened on its details screen (start-up data loaded first, as the app does). */
    @Before
    public void openUnpaidPrintOrder() throws Exception {
        TestServer.consentGiven();
        Activity start = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        nextStarted(start);

        api = ApiClient.getInstance().getApiService();
        HashMap<String, Object> item = new HashMap<>();
        item.put("goods_id", 101);
        item.put("item_type", 1);
        item.put("item_cnt", 1);
        HashMap<String, Object> body = new HashMap<>();
        body.put("item_array", new ArrayList<>(Collections.singletonList(item)));
        body.put("first_name", "Ann");
        body.put("country", "US");
        body.put("street", "1 Main St");
        orderId = api.submitOrder(ApiClient.mapToJsonBody(body)).flatMap(new HandleRetFunction<>()).blockingFirst().orderId;

        OrderDetailsActivity.start(start, orderId);
        details = Robolectric.buildActivity(OrderDetailsActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        waitFor(() -> details.viewModel.orderDetail.get() != null && details.binding.mActionText2.getVisibility() == View.VISIBLE);
    }

    private OrderInfo serverOrder() {
        return TestServer.order(orderId).data.orderInfo;
    }

    /** The PayPal stand-in left unpaid: the checkout is canceled, the server and the screen keep the order unpaid. */
    @Test
    public void unpaidPayPalLeavesOrderUnpaid() throws Exception {
        details.binding.mActionText2.performClick();
        waitFor(() -> "Payment canceled".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(details).getNextStartedActivity());
        assertEquals(1, serverOrder().adminOrderStatus);
        // A print order's status is its progress bar, at the pay step.
        assertEquals(details.getString(R.string.order_details_status_desc_unpaid_print), details.binding.mStatusBinding.statusDesc.getText().toString());
        assertEquals(View.VISIBLE, details.binding.mStatusBinding.processPayMark.getVisibility());
    }

    /** Checkout approved and its payment captured: refresh_order_status pays the order and the result page opens. */
    @Test
    public void capturedPayPalPaysOrderAndShowsResult() throws Exception {
        PayPalUtil.approveNextPaymentForTest();
        details.binding.mActionText2.performClick();
        // order_pay's answer waits on the main thread until the test idles it; the server has made the payment by then.
        String paymentId = null;
        for (int i = 0; i < 200 && (paymentId == null || paymentId.isEmpty()); i++) {
            Thread.sleep(25);
            paymentId = serverOrder().outTradeNo;
        }
        TestServer.server().capturePayPalForTest(paymentId);

        Intent next = nextStarted(details);
        assertEquals(OrderPayResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, serverOrder().adminOrderStatus);   // a paid print order waits to be sent
        OrderPayResultActivity result = Robolectric.buildActivity(OrderPayResultActivity.class, next).setup().get();
        waitFor(() -> result.binding.resultDescription.length() > 0);
        assertTrue(result.binding.resultDescription.getText().toString().startsWith("Payment successful"));
    }
}
