/*
 * Closes a stream or other Closeable, does nothing on null, and swallows any IOException thrown by
 * close.
 */
package com.belviren.passportphoto.utils;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
