/*
 * Plain holder for one fee line: its name, a price kept as text and a selected flag.
 */
package com.belviren.passportphoto.bean.bean;

public class FeeDetailItem {
    public boolean selected;
    public String name;
    public String price;
}
