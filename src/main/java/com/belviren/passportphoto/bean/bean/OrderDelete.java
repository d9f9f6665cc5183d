/*
 * Holds only the id of an order to delete.
 */
package com.belviren.passportphoto.bean.bean;

import java.io.Serializable;

public class OrderDelete implements Serializable {

    public int orderId;
}
