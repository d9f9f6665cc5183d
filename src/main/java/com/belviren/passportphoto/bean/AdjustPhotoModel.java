package com.belviren.passportphoto.bean;

import java.util.Objects;

/**
 * Holds brightness, contrast and sharpness; two models are equal only when all three values match.
 */
public class AdjustPhotoModel {

    public int getContrast() {
        return contrast;
    }

    public int getBrightness() {
        return brightness;
    }

    /**
     * 亮度
     */
    private int brightness;
    /**
     * 对比度
     */
    private int contrast;
    /**
     * 锐度
     */
    private int sharpness;


    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }
        // Requires the exact class, so a subclass instance never equals this one.
        if(obj == null || AdjustPhotoModel.class != obj.getClass()){
            return false;
        }
        AdjustPhotoModel model = (AdjustPhotoModel) obj;
        return brightness == model.brightness && contrast == model.contrast && sharpness == model.sharpness;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal models always hash alike.
        return Objects.hash(brightness,contrast, sharpness);
    }

    public void setContrast(int contrast) {
        this.contrast = contrast;
    }

    public void setSharpness(int sharpness) {
        this.sharpness = sharpness;
    }
}
