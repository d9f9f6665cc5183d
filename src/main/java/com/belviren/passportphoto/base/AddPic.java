/*
 * Mutable pair of an integer status and a View, with no logic of its own.
 */
package com.belviren.passportphoto.base;

import android.view.View;

public class AddPic {
    public int status;
    public View view;

}
