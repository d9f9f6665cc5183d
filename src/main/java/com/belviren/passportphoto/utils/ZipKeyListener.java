package com.belviren.passportphoto.utils;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Accepts what postal codes are written with: letters, digits, spaces and hyphens.
 */
public class ZipKeyListener extends NumberKeyListener {

    private static final char[] ACCEPTED =
            "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ -".toCharArray();

    @Override
    protected char[] getAcceptedChars() {
        return ACCEPTED;
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
    }
}
