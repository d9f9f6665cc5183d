// Stand-in for com.example.photoseg: plain stand-in for the native segmentation, hands back the image it is given
package com.example.photoseg;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * No segmentation, beautifying or face parsing happens: the last image given (to
 * parseFaceInfoFromJson or pipelineProcess) is what the results are made of.
 */
public class PhotoSeg {
    private Bitmap image;

    public void parseFaceInfoFromJson(Bitmap bitmap, String faceJson, int width, int height) {
        image = bitmap;
    }

    /** Returns 0 when there is no image to work on, 1 otherwise. */
    public int pipelineProcess(Bitmap src, String path, int mode, int height, int width, int topMargin,
                               int bottomMargin, boolean unitIsPx, String faceJson, Integer resizeWidth,
                               Integer resizeHeight) {
        if (src == null) return 0;
        image = src;
        return 1;
    }

    public Bitmap getFinalResult(String pinkFile, String whiteningFile, int beauty, int skinSmooth, int bgColor) {
        return image == null ? null : image.copy(Bitmap.Config.ARGB_8888, true);
    }

    public Bitmap getFinalResultCloth(String pinkFile, String whiteningFile, int beauty, int skinSmooth, int bgColor,
                                      String clothFile, int x, int y, int width, int height) {
        return getFinalResult(pinkFile, whiteningFile, beauty, skinSmooth, bgColor);
    }

    /** The photo drawn once, at its own size, at the top left of a copy of the paper. */
    public Bitmap createLayoutImage(Bitmap photo, Bitmap paper, int width, int height, String text) {
        if (paper == null) return photo;
        Bitmap layout = paper.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(layout).drawBitmap(photo, 0, 0, null);
        return layout;
    }
}
