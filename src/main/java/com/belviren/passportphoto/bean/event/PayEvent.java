/*
 * Event that drives the pay flow. It carries the order id and type, plus two int flags saying
 * whether the order detail and the pay result screens should be started.
 */
package com.belviren.passportphoto.bean.event;

import java.io.Serializable;

public class PayEvent extends Event implements Serializable {
    private static final long serialVersionUID = 65L;

    public static final int START_ORDER_DETAIL = 1;
    public static final int NO_START_ORDER_DETAIL = 2;
    /**
     * Hides Event.PAY_SUCCESS, so PayEvent.PAY_SUCCESS reads 111 while Event.PAY_SUCCESS reads
     * 106.
     */
    public static final int PAY_SUCCESS = 111;
    public static final int START_PAY = 112;

    public int orderId;

    //是否启动订单详情的标记
    // 1:启动，2、不启动
    public int isStartOrderDetail = 1;

    /**
     * -1 means no order type has been set.
     */
    public int orderType = -1;

    public int isStartPayResult = 1;
    @Override
    public String toString() {
        return "PayEvent{" +
                "orderId=" + orderId +
                ", isStartOrderDetail=" + isStartOrderDetail +
                ", orderType=" + orderType +
                ", isStartPayResult=" + isStartPayResult +
                '}';
    }
}
