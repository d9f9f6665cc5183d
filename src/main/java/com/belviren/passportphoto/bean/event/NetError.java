/*
 * Event reporting a network failure through an int error code. The code stays 0 when built with
 * the no-argument constructor.
 */
package com.belviren.passportphoto.bean.event;

import java.io.Serializable;

public class NetError extends Event implements Serializable {
    private static final long serialVersionUID = 63L;

    public static int YUN_ELEC_UPLOAD_REQUEST_NET_ERROR = 100;

    public int error;

    public NetError() {
    }

    public NetError(int error) {
        this.error = error;
    }
}
