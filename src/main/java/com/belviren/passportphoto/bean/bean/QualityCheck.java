/*
 * Collects the outcome of a photo quality check, with one Pos result for each of head pose,
 * collar, lighting evenness and brightness. The string constants are the keys that name those
 * checks.
 */
package com.belviren.passportphoto.bean.bean;

import java.io.Serializable;

/**
 * 质检服务请求的返回结果
 */
public class QualityCheck implements Serializable {

    /**
     * KEY是照片人脸朝向角度的检测。
     */
    public static final String HEADPOS = "HEADPOS";

    /**
     * KEY是照片领子是否露出的检测
     */

    public static final String CLOTH = "CLOTH";

    /**
     * KEY是照片光亮度不均匀检测
     */
    public static final String LIGHT = "LIGHT";

    /**
     * KEY是照片亮度整体的最高阈值，过亮的检测
     */
    public static final String BRIGHTNESS_MAX = "BRIGHTNESS_MAX";

    /**
     * KEY是照片亮度整体的最低阈值，过暗的检测
     */
    public static final String BRIGHTNESS_MIN = "BRIGHTNESS_MIN";

    /**
     * Head-pose check result, matching the HEADPOS key.
     */
    public Pos headPos;
    /**
     * Collar check result, matching the CLOTH key.
     */
    public Pos cloth;
    /**
     * Lighting-evenness check result, matching the LIGHT key.
     */
    public Pos light;
    /**
     * One field covers brightness, while there are two brightness keys (BRIGHTNESS_MAX and
     * BRIGHTNESS_MIN).
     */
    public Pos brightness;

    /**
     * Uses the label "QualityCheckBean" rather than the class name. Each Pos is printed through
     * its own toString.
     */
    @Override
    public String toString() {
        return "QualityCheckBean{" +
                "headPos=" + headPos +
                ", cloth=" + cloth +
                ", light=" + light +
                ", brightness=" + brightness +
                '}';
    }

    /**
     * Pins the serialized form so stored instances stay readable.
     */
    private static final long serialVersionUID = 47L;
}
