/*
 * Carries no fields; it declares only its serialization id.
 */
package com.belviren.passportphoto.bean.bean;

import java.io.Serializable;

public class OrderCancel implements Serializable {


    private static final long serialVersionUID = 29L;
}
