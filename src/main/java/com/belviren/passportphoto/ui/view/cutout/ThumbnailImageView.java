package com.belviren.passportphoto.ui.view.cutout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The whole custom background in small, with a frame around the part a ZoomImageView shows.
 */
public class ThumbnailImageView extends AppCompatImageView {

    private final Paint framePaint = new Paint();
    /** The shown part as fractions of the image, 0 to 1 on each side. */
    private final RectF viewport = new RectF(0, 0, 1, 1);

    public ThumbnailImageView(Context context) {
        this(context, null);
    }

    public ThumbnailImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
        framePaint.setColor(0xFFFF5722);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    void setViewport(float left, float top, float right, float bottom) {
        viewport.set(left, top, right, bottom);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        canvas.drawRect(viewport.left * width, viewport.top * height,
                viewport.right * width, viewport.bottom * height, framePaint);
    }
}
