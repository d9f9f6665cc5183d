/*
 * Error event that carries an int error code, a message and a typed payload.
 */
package com.belviren.passportphoto.bean.event;

import java.io.Serializable;

public class RequestError<T> extends Event implements Serializable {
    private static final long serialVersionUID = 69L;

    public static int YUN_ELEC_UPLOAD_REQUEST_REQUEST_ERROR = 100;

    public int error;
    /**
     * Shadows Event.obj, so setObj writes this typed field, while code that reads the object
     * through an Event reference sees the inherited field instead.
     */
    public T obj;
    public String msg;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(T obj) {
        this.obj = obj;
    }

    public RequestError() {
    }

    public RequestError(int error, String msg) {
        this.error = error;
        this.msg = msg;
    }
}
