/*
 * Supplies one shared image engine, created on first use.
 */
package com.belviren.passportphoto.utils;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Image engine handed to the EasyPhotos album picker.
 */
public class GlideEngine implements ImageEngine {
    private static volatile GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine getInstance() {
        // The volatile field and the second check inside the lock stop racing threads from each
        // building an instance.
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }
}
