/*
 * Title, description and icon resource for one tool entry, all non-null by default.
 */
package com.belviren.passportphoto.bean.bean;

import java.io.Serializable;

public class PictureTools implements Serializable{
    public String title = "";
    public String description = "";
    public int iconRes = 0;
}
