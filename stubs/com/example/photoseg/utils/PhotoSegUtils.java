// Stand-in for com.example.photoseg: plain stand-in, holds the one PhotoSeg
package com.example.photoseg.utils;

import com.example.photoseg.PhotoSeg;

public class PhotoSegUtils {
    private static final PhotoSegUtils INSTANCE = new PhotoSegUtils();
    private final PhotoSeg photoSeg = new PhotoSeg();

    public static PhotoSegUtils getInstance() {
        return INSTANCE;
    }

    public PhotoSeg getPhotoSeg() {
        return photoSeg;
    }
}
