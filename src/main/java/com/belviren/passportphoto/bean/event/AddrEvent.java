/*
 * Event reporting a successful address add, carrying the submitted parameters and the resulting
 * address bean under code ADDR_SUCCESS_EVENT.
 */
package com.belviren.passportphoto.bean.event;

import com.belviren.passportphoto.bean.bean.AddAddr;
import com.belviren.passportphoto.bean.param.AddAddrParam;

import java.io.Serializable;

public class AddrEvent extends Event implements Serializable {

    private static final long serialVersionUID = 60L;
    /**
     * The value 100 is also used as a code in other Event subclasses, so receivers must check the
     * class as well as the code.
     */
    public static final int ADDR_SUCCESS_EVENT = 100;

    public AddAddrParam mAddAddrParam;
    public AddAddr mAddAddrBean;

}
