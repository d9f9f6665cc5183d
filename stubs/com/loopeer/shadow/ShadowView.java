// Stand-in for com.loopeer.shadow: small working replacement (FrameLayout that draws a shadow around its content)
package com.loopeer.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The shadow margins are kept free around the content (as padding) and the shadow is drawn in
 * them, behind a white card under the content.
 */
public class ShadowView extends FrameLayout {
    private int shadowMarginLeft, shadowMarginTop, shadowMarginRight, shadowMarginBottom;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShadowView(Context context) {
        this(context, null);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // Shadow layers on shapes are drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint.setColor(Color.WHITE);
    }

    /** Sets the shadow margins (left, top, right, bottom). */
    public void a(int left, int top, int right, int bottom) {
        shadowMarginLeft = left;
        shadowMarginTop = top;
        shadowMarginRight = right;
        shadowMarginBottom = bottom;
        setPadding(left, top, right, bottom);
        invalidate();
    }

    public int getShadowMarginLeft() {
        return shadowMarginLeft;
    }

    public int getShadowMarginTop() {
        return shadowMarginTop;
    }

    public int getShadowMarginRight() {
        return shadowMarginRight;
    }

    public int getShadowMarginBottom() {
        return shadowMarginBottom;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int radius = Math.min(Math.min(shadowMarginLeft, shadowMarginRight), Math.min(shadowMarginTop, shadowMarginBottom));
        if (radius <= 0) return;
        paint.setShadowLayer(radius, 0, 0, 0x55000000);
        canvas.drawRect(shadowMarginLeft, shadowMarginTop, getWidth() - shadowMarginRight,
                getHeight() - shadowMarginBottom, paint);
    }
}
