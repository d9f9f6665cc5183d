/*
 * Builds random strings from a fixed alphabet chosen by TYPE. It also checks email syntax against
 * Android's email pattern, rejecting null or empty input.
 */
package com.belviren.passportphoto.utils;

import android.text.TextUtils;
import android.util.Patterns;

import java.security.SecureRandom;

public class StringUtils {

    public enum TYPE {
        LETTER("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"),
        NUMBER("0123456789"),
        LETTER_NUMBER("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789");

        private final String chars;

        TYPE(String chars) {
            this.chars = chars;
        }
    }

    private static final SecureRandom random = new SecureRandom();

    /**
     * A string of the given length drawn from the characters of the type.
     */
    public static String getRandomString(int length, TYPE type) {
        // A length of 0 gives an empty string, and a negative length throws from the StringBuilder
        // capacity.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt(n) returns 0 to n-1, so every index is valid; for NUMBER, n is 10.
            sb.append(type.chars.charAt(random.nextInt(type.chars.length())));
        }
        return sb.toString();
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
