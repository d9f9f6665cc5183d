/*
 * Holds two colours and a blend fraction; generate interpolates every ARGB channel by that
 * fraction with the shared ArgbEvaluator, so each setter can change one input before the next
 * call.
 */
package com.belviren.passportphoto.ui.view.appintroanimation;

import android.animation.ArgbEvaluator;

/**
 * Blends two ARGB colours: shade 0 gives the from colour, 1 the to colour.
 */
public class ColorShades {

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    private int fromColor;
    private int toColor;
    private float shade;

    public void setFromColor(int fromColor) {
        this.fromColor = fromColor;
    }

    public void setToColor(int toColor) {
        this.toColor = toColor;
    }

    public void setShade(float shade) {
        this.shade = shade;
    }

    public int generate() {
        // evaluate returns an Object, here an Integer colour, which is unboxed for the caller.
        return (Integer) EVALUATOR.evaluate(shade, fromColor, toColor);
    }
}
