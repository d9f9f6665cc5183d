/*
 * Declares no fields; only its serialization id is set.
 */
package com.belviren.passportphoto.bean.bean;

import java.io.Serializable;

public class OrderRefundRequest implements Serializable {

    private static final long serialVersionUID = 33L;
}
