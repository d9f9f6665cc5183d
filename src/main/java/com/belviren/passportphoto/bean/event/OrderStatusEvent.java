/*
 * Event that names an order by id together with a status code for a refund success or an order
 * cancellation.
 */
package com.belviren.passportphoto.bean.event;

import java.io.Serializable;

public class OrderStatusEvent extends Event implements Serializable {
    private static final long serialVersionUID = 64L;

    public static final int REFUND_SUCCESS = 1107;
    public static final int CANCLE_ORDER = 1100;
    public int orderId;
}
