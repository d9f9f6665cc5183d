package com.belviren.passportphoto.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Result of lua/enapp/order_pay.
 */
public class PayResult implements Serializable {

    private static final long serialVersionUID = 53L;

    /**
     * The PayPal payment created for the order.
     */
    @SerializedName("payment_id")
    public String paymentId;
    /**
     * What is left to pay, in cents; 0 finishes the order without a payment.
     */
    @SerializedName("total_price")
    public int totalPrice;
}
