package com.belviren.passportphoto.ui.view.cutout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The tip label of the cutout screen; its text comes from the layout and its binding shows or
 * hides it.
 */
public class CutoutTipView extends AppCompatTextView {

    public CutoutTipView(Context context) {
        super(context);
    }

    public CutoutTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
