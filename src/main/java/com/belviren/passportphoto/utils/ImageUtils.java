package com.belviren.passportphoto.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap decode, save and scale.
 */
public class ImageUtils {

    /**
     * Decodes the file, halving the size on each OutOfMemoryError up to the given sample size;
     * null when it cannot be decoded.
     */
    public static Bitmap loadBitmap(File file, int maxSampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        for (int sample = 1; sample <= maxSampleSize; sample *= 2) {
            options.inSampleSize = sample;
            try {
                return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            } catch (OutOfMemoryError e) {
                LogUtils.warn("ImageUtils", "loadBitmap: out of memory at sample " + sample);
            }
        }
        return null;
    }

    /**
     * Decodes with the largest power-of-two sample that keeps both sides at least reqWidth x
     * reqHeight.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * {width, height} of the image file, read without decoding it.
     */
    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * Writes a JPEG; returns the file, or null when it could not be written.
     */
    public static File saveBitmap(Bitmap bitmap, String path, int quality) {
        return saveBitmap(bitmap, path, quality, false);
    }

    /**
     * Writes a PNG when transparent, else a JPEG; missing folders are made.
     */
    public static File saveBitmap(Bitmap bitmap, String path, int quality, boolean transparent) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return null;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            Bitmap.CompressFormat format = transparent ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            if (!bitmap.compress(format, quality, out)) {
                return null;
            }
            out.flush();
            return file;
        } catch (IOException e) {
            LogUtils.error("ImageUtils", "saveBitmap: " + e.getMessage());
            return null;
        } finally {
            IoUtils.closeQuietly(out);
        }
    }

    public static Bitmap base64ToBitmap(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * A mutable copy, so the source may be recycled.
     */
    public static Bitmap copyBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        return bitmap.copy(config, true);
    }

    /**
     * Keeps a JPEG of the bitmap under the given name in the cache folder; returns the bitmap.
     */
    public static Bitmap cacheBitmap(Bitmap bitmap, String name) {
        if (bitmap != null) {
            saveBitmap(bitmap, new File(FileUtils.getCachePath(), name).getAbsolutePath(), 100);
        }
        return bitmap;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * A mutable ARGB_8888 copy of the engine's result, so it no longer shares the engine's pixels;
     * null for null.
     */
    public static Bitmap processBitmap(Bitmap bitmap) {
        return bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
