/*
 * Robolectric tests of PrintServiceActivity's shipping form against TestServer. Setup walks the
 * app's path there: the start-up screen, an order submitted through ApiService with one uploaded
 * JPEG, and an approved payment via OrderDetailsActivity. It then taps the third action on a fresh
 * order details page, which must open the print form. Two helpers pick combo-box entries through
 * their dialogs and type into fields with focus changes, so each field's check runs. One test
 * checks the shown price and the order the server stores; the other checks that a bad email blocks
 * submission, by comparing server order counts.
 */
package com.belviren.passportphoto.ui.activity.printservice;

import static com.belviren.passportphoto.TestServer.nextStarted;
import static com.belviren.passportphoto.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.BillingClient;
import com.belviren.passportphoto.TestServer;
import com.belviren.passportphoto.bean.UploadModel;
import com.belviren.passportphoto.bean.bean.GetOrderDetailBean;
import com.belviren.passportphoto.databinding.LayoutShippingComboBoxBinding;
import com.belviren.passportphoto.http.base.ApiClient;
import com.belviren.passportphoto.http.base.ApiService;
import com.belviren.passportphoto.ui.activity.appstart.AppStartActivity;
import com.belviren.passportphoto.ui.activity.main.MainActivity;
import com.belviren.passportphoto.ui.activity.orderdetails.OrderDetailsActivity;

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
import java.util.Collections;
import java.util.HashMap;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PrintServiceTest {
    @After
    public void settle() throws InterruptedException {
        TestServer.settle();
    }

    /**
     * Service from ApiClient, used to create the order and to read server state directly.
     */
    private ApiService api;
    /**
     * The print form under test, built at the end of setup.
     */
    private PrintServiceActivity activity;

    /**
     * As the app gets there: start-up data loaded, a digital passport order paid (the billing
     * stand-in approved by the test), then "print" on its order details.
     */
    @Before
    public void openPrintServiceFromPaidOrder() throws Exception {
        TestServer.consentGiven();
        // Building AppStartActivity loads the start-up data; nextStarted reads the intent it
        // starts, which is not followed.
        nextStarted(Robolectric.buildActivity(AppStartActivity.class).setup().get());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        api = ApiClient.getInstance().getApiService();

        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // javax.imageio runs on the test JVM; a new 40 x 50 RGB image is all black.
        ImageIO.write(new BufferedImage(40, 50, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "processed.jpg");
        Files.write(file.toPath(), jpeg.toByteArray());
        // Uploads the file and keeps the returned URL, which then fills all three image slots.
        String url = UploadModel.getInstance().requestUpload(file.getPath(), "processed", "jpg").url;
        HashMap<String, Object> img = new HashMap<>();
        img.put("original", url);
        img.put("processed", url);
        img.put("typeset", url);
        HashMap<String, Object> item = new HashMap<>();
        item.put("goods_id", 101);
        item.put("item_type", 0);
        item.put("img_json", img);
        HashMap<String, Object> body = new HashMap<>();
        body.put("item_array", new ArrayList<>(Collections.singletonList(item)));
        // mapToJsonBody turns the nested maps into the request body; blockingFirst waits for the
        // reply, and its orderId ties every later step to this order.
        int orderId = api.submitOrder(ApiClient.mapToJsonBody(body)).blockingFirst().data.orderId;

        // Makes the next purchase succeed, so the pay flow below completes instead of canceling.
        BillingClient.approveNextPurchaseForTest();
        // Opens order details in pay mode, type 15, for this order; building the started page
        // carries out the approved payment.
        OrderDetailsActivity.startWithPayType(main, orderId, 15);
        // nextStarted(main) yields the intent just started; whatever the paid page starts
        // afterwards is read and dropped.
        nextStarted(Robolectric.buildActivity(OrderDetailsActivity.class, nextStarted(main)).setup().get());

        // A second, plain details page for the now paid order, where the print action is offered.
        OrderDetailsActivity.start(main, orderId);
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, nextStarted(main)).setup().get();
        // The action shows only after the order details load, so the test polls for it.
        waitFor(() -> details.binding.mActionText3.getVisibility() == View.VISIBLE);
        details.binding.mActionText3.performClick();
        Intent print = nextStarted(details);
        assertEquals(PrintServiceActivity.class.getName(), print.getComponent().getClassName());
        activity = Robolectric.buildActivity(PrintServiceActivity.class, print).setup().get();
    }

    /**
     * Opens the box's picker by clicking its value, then clicks entry `index`; each idle lets the
     * dialog show or the selection handler run before the next step.
     */
    private void choose(LayoutShippingComboBoxBinding box, int index) {
        box.valueText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // No item view is passed; position and id are both `index`.
        dialog.getListView().performItemClick(null, index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Typed in with focus, then left, as the user does: the field's check runs on leaving it. */
    private static void type(EditText field, String text) {
        // Taking focus first makes the later clearFocus a real focus loss, which runs the field's
        // check.
        field.requestFocus();
        field.setText(text);
        field.clearFocus();
    }

    private void fillForm(String email) {
        // The country is chosen before the state, so index 4 is taken from the United States state
        // list.
        choose(activity.binding.comboBoxField1, 0);      // United States, phone code +1
        choose(activity.binding.comboBoxField3, 4);      // California
        // Typed in lower case; the stored order has it upper-cased as 90001AB.
        type(activity.binding.editTextField7.editText, "90001ab");
        type(activity.binding.editTextField1.editText, "Los Angeles");
        type(activity.binding.editTextField6.editText, "1 Main St");
        type(activity.binding.editTextField3.editText, "Ann");
        type(activity.binding.editTextField4.editText, "Lee");
        type(activity.binding.editTextField2.editText, email);
        type(activity.binding.editTextField5.editText, "5550100");
    }

    /** Two prints: the button shows paper price x 2 + express fee, and the server holds the order with its address. */
    @Test
    public void filledFormSubmitsPrintOrder() throws Exception {
        fillForm("ann@example.com");
        // One tap raises the quantity from 1 to 2.
        activity.binding.increaseQuantity.performClick();
        // Runs the queued price update before the button text is read.
        shadowOf(Looper.getMainLooper()).idle();
        // 4.99 x 2 = 9.98, plus 2.99 = 12.97.
        assertEquals("Pay $12.97", activity.binding.submitText.getText().toString());   // 4.99 x 2 + 2.99

        activity.binding.submitText.performClick();
        Intent next = nextStarted(activity);
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The print order goes to order details with pay type 17.
        assertEquals(17, next.getIntExtra("INTENT_PAY_TYPE", 0));
        // Reads the stored order back from the server by the id passed in the intent.
        GetOrderDetailBean order = TestServer.order(next.getIntExtra("INTENT_ORDER_ID", 0)).data;
        assertEquals(2, order.itemInfo.get(0).itemCnt);
        // The total is in cents: 1297 for $12.97.
        assertEquals(1297, order.orderInfo.totalPrice);
        assertEquals("US", order.orderInfo.printOrderInfo.countryCode);
        assertEquals("CA", order.orderInfo.printOrderInfo.stateCode);
        assertEquals("90001AB", order.orderInfo.printOrderInfo.zip);
        assertEquals("1 Main St", order.orderInfo.printOrderInfo.street);
        // The phone code comes from the chosen country.
        assertEquals("+1", order.orderInfo.printOrderInfo.phoneCode);
        assertEquals("ann@example.com", order.orderInfo.printOrderInfo.email);
    }

    /** A malformed email is flagged on its field, and the submit sends nothing. */
    @Test
    public void badEmailShowsErrorAndSubmitsNothing() throws Exception {
        // The count is read before the form is touched, so any order the submit created would
        // change it.
        int before = api.getOrderCount().blockingFirst().data.orderCount;
        fillForm("ann.example.com");
        shadowOf(Looper.getMainLooper()).idle();
        // The error is set on the field's textView when focus leaves the email field.
        assertEquals("Please enter a valid Email", activity.binding.editTextField2.textView.getText().toString());

        activity.binding.submitText.performClick();
        // Time for a submit that should not happen.
        for (int i = 0; i < 200; i++) {
            // No event marks the absence, so the test waits a fixed window of 200 rounds of 25 ms,
            // about 5 s, idling the main looper each round.
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Nothing was submitted: no next screen was started and the server's count is unchanged.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(before, api.getOrderCount().blockingFirst().data.orderCount);
    }
}
