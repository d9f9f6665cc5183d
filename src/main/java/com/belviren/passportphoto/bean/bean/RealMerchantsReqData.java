/*
 * Request data preset to protocol version "1.0" and sign type "SHA-256".
 */
package com.belviren.passportphoto.bean.bean;

public class RealMerchantsReqData {
    public String version = "1.0";
    public String signType = "SHA-256";
}
