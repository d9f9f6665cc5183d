// Stand-in for the PayPal checkout (no PayPal here): the checkout opens and is left unpaid (onCancel) unless a test approves the next payment.
package com.belviren.passportphoto.billing.paypal;

import android.app.Activity;

public class PayPalUtil {

    public interface PayCallback {
        void onComplete();

        void onClose();

        void onInit();

        void onCancel();

        void onError(String message);
    }

    private static boolean approveNextPayment;

    /** Test hook, for tests only: the next checkout shown is paid instead of canceled. */
    public static synchronized void approveNextPaymentForTest() {
        approveNextPayment = true;
    }

    private static synchronized boolean takeApproval() {
        boolean approved = approveNextPayment;
        approveNextPayment = false;
        return approved;
    }

    /** Shows the checkout of the server-created payment paymentId, then reports how it ended. */
    public static void showPayView(Activity activity, String paymentId, PayCallback callback) {
        callback.onInit();
        if (paymentId == null || paymentId.isEmpty()) {
            callback.onError("No payment id");
        } else if (takeApproval()) {
            callback.onComplete();
        } else {
            callback.onCancel();
        }
    }
}
