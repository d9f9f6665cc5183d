// Stand-in for the Google Play Billing client: a response code with its message; a() and b() are the names the app calls for the message and the code.
package com.android.billingclient.api;

public class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    public String a() { return getDebugMessage(); }

    public int b() { return getResponseCode(); }
}
