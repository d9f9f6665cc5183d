/*
 * Mutable holder for photo dimensions and a compress level, with value-based equality so instances
 * can be compared or used as hash keys.
 */
package com.belviren.passportphoto.bean;

import java.util.Objects;

/**
 * Holds a photo's width, height and compress level; two models are equal only when all three values match.
 */
public class AdjustPhotoModel {

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    private int width;
    private int height;
    private int compressLevel;


    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }
        // The exact class check, rather than instanceof, keeps a subclass from equalling a base
        // instance, so equals stays symmetric.
        if(obj == null || AdjustPhotoModel.class != obj.getClass()){
            return false;
        }
        AdjustPhotoModel model = (AdjustPhotoModel) obj;
        return width == model.width && height == model.height && compressLevel == model.compressLevel;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal models give equal hashes;
        // changing a field while the model is a map key moves its bucket.
        return Objects.hash(width,height, compressLevel);
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setCompressLevel(int compressLevel) {
        this.compressLevel = compressLevel;
    }
}
