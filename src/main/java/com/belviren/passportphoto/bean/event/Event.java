/*
 * Base event for the app, made of an int code and an untyped payload that subclasses extend with
 * typed fields. The no-argument constructor leaves the code at 0.
 */
package com.belviren.passportphoto.bean.event;

import java.io.Serializable;

public class Event implements Serializable {
    private static final long serialVersionUID = 61L;
    public static final int PAY = 103;
    public static final int PAY_SUCCESS = 106;
    public static final int FORCE_UPLOAD = 10002;
    public static final int RE_PHOTO = 101;
    public static final int DOWN_OK = 107;

    /**
     * Codes are plain ints compared by value, and the same numbers recur across subclasses.
     */
    public int event;
    public Object obj;

    public Event(int event) {
        this.event = event;
    }

    public Event() {
    }
}
