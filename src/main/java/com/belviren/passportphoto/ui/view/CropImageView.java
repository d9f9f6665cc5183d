package com.belviren.passportphoto.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap stretched to the view with a crop box over it. With the shadow on, two bands of
 * shadowSize pixels are shaded, top and bottom (height shadow) or left and right, and the user can
 * drag the box between them; lifting the finger calls the up listener. getCropBitmap returns the
 * part of the bitmap inside the box.
 */
public class CropImageView extends View {

    public interface OnUpListener {
        void onUp();
    }

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadowPaint = new Paint();
    private final Paint framePaint = new Paint();
    private final Rect viewRect = new Rect();
    private final RectF box = new RectF();

    private Bitmap bitmap;
    private boolean paintShadow;
    private boolean heightShadow;
    private int shadowSize;
    /** How far the box is dragged from the middle, in view pixels along the shaded axis. */
    private float offset;
    private float lastTouch;
    private OnUpListener onUpListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadowPaint.setColor(0x99000000);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setDefineImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setPaintShadow(boolean paintShadow) {
        this.paintShadow = paintShadow;
    }

    public void setHeightShadow(boolean heightShadow) {
        if (this.heightShadow != heightShadow) {
            offset = 0;
        }
        this.heightShadow = heightShadow;
    }

    public void setshadowSize(int shadowSize) {
        this.shadowSize = Math.max(0, shadowSize);
        offset = Math.max(-this.shadowSize, Math.min(this.shadowSize, offset));
    }

    public void setOnUpListener(OnUpListener onUpListener) {
        this.onUpListener = onUpListener;
    }

    /**
     * Centres the box and removes the shadow.
     */
    public void reset() {
        paintShadow = false;
        shadowSize = 0;
        offset = 0;
        invalidate();
    }

    private boolean isCropping() {
        return paintShadow && shadowSize > 0;
    }

    /**
     * The crop box in view pixels; the whole view when nothing is shaded.
     */
    private RectF getBox(int width, int height) {
        box.set(0, 0, width, height);
        if (isCropping()) {
            if (heightShadow) {
                box.top = shadowSize + offset;
                box.bottom = height - shadowSize + offset;
            } else {
                box.left = shadowSize + offset;
                box.right = width - shadowSize + offset;
            }
        }
        return box;
    }

    /**
     * The bitmap's pixels inside the crop box, or null when no bitmap is set.
     */
    public Bitmap getCropBitmap() {
        if (bitmap == null) {
            return null;
        }
        int width = getWidth() > 0 ? getWidth() : bitmap.getWidth();
        int height = getHeight() > 0 ? getHeight() : bitmap.getHeight();
        RectF crop = getBox(width, height);
        float scaleX = 1f * bitmap.getWidth() / width;
        float scaleY = 1f * bitmap.getHeight() / height;
        int left = Math.round(crop.left * scaleX);
        int top = Math.round(crop.top * scaleY);
        int right = Math.min(bitmap.getWidth(), Math.round(crop.right * scaleX));
        int bottom = Math.min(bitmap.getHeight(), Math.round(crop.bottom * scaleY));
        return Bitmap.createBitmap(bitmap, left, top, Math.max(1, right - left), Math.max(1, bottom - top));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (bitmap != null) {
            viewRect.set(0, 0, width, height);
            canvas.drawBitmap(bitmap, null, viewRect, bitmapPaint);
        }
        if (isCropping()) {
            RectF crop = getBox(width, height);
            if (heightShadow) {
                canvas.drawRect(0, 0, width, crop.top, shadowPaint);
                canvas.drawRect(0, crop.bottom, width, height, shadowPaint);
            } else {
                canvas.drawRect(0, 0, crop.left, height, shadowPaint);
                canvas.drawRect(crop.right, 0, width, height, shadowPaint);
            }
            canvas.drawRect(crop, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isCropping()) {
            return super.onTouchEvent(event);
        }
        float position = heightShadow ? event.getY() : event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch = position;
                break;
            case MotionEvent.ACTION_MOVE:
                offset = Math.max(-shadowSize, Math.min(shadowSize, offset + position - lastTouch));
                lastTouch = position;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (onUpListener != null) {
                    onUpListener.onUp();
                }
                break;
        }
        return true;
    }
}
