// Stand-in for com.shashi.mysticker: small working replacement (stickers moved with one finger, scaled with two)
package com.shashi.mysticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A new sticker is fitted into the view and centred. The last touched sticker gets a border and a
 * close button at its top-left corner (while the border is shown); the close button removes it.
 */
public class StickerView extends FrameLayout {

    public interface OnClickCloseListener {
        void onClickClose();
    }

    private final List<DrawableSticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint closePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float closeRadius;
    private DrawableSticker current;
    private boolean showBorder = true;
    private OnClickCloseListener closeListener;
    private float lastX, lastY, lastSpan;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        closeRadius = 12 * context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(closeRadius / 6);
        borderPaint.setColor(Color.WHITE);
        closePaint.setColor(Color.RED);
    }

    public void addSticker(DrawableSticker sticker) {
        RectF bounds = new RectF(sticker.drawable.getBounds());
        if (getWidth() > 0 && getHeight() > 0) {
            float scale = Math.min(getWidth() / bounds.width(), getHeight() / bounds.height());
            sticker.matrix.setScale(scale, scale);
            sticker.matrix.postTranslate((getWidth() - bounds.width() * scale) / 2, (getHeight() - bounds.height() * scale) / 2);
        }
        stickers.add(sticker);
        current = sticker;
        invalidate();
    }

    public void removeAllStickers() {
        stickers.clear();
        current = null;
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setOnClickCloseListener(OnClickCloseListener listener) {
        closeListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (DrawableSticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (showBorder && current != null) {
            RectF rect = current.mappedBounds();
            canvas.drawRect(rect, borderPaint);
            canvas.drawCircle(rect.left, rect.top, closeRadius, closePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (showBorder && current != null) {
                    RectF rect = current.mappedBounds();
                    if (Math.hypot(ev.getX() - rect.left, ev.getY() - rect.top) <= closeRadius) {
                        stickers.remove(current);
                        current = null;
                        invalidate();
                        if (closeListener != null) closeListener.onClickClose();
                        return true;
                    }
                }
                current = null;
                for (int i = stickers.size() - 1; i >= 0 && current == null; i--) {
                    if (stickers.get(i).mappedBounds().contains(ev.getX(), ev.getY())) current = stickers.get(i);
                }
                lastX = ev.getX();
                lastY = ev.getY();
                invalidate();
                return current != null;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpan = span(ev);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the screen moves the sticker from where it is now.
                int kept = ev.getActionIndex() == 0 ? 1 : 0;
                lastX = ev.getX(kept);
                lastY = ev.getY(kept);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current == null) break;
                if (ev.getPointerCount() > 1) {
                    float span = span(ev);
                    if (lastSpan > 0 && span > 0) {
                        float scale = span / lastSpan;
                        current.matrix.postScale(scale, scale, (ev.getX(0) + ev.getX(1)) / 2, (ev.getY(0) + ev.getY(1)) / 2);
                    }
                    lastSpan = span;
                } else {
                    current.matrix.postTranslate(ev.getX() - lastX, ev.getY() - lastY);
                    lastX = ev.getX();
                    lastY = ev.getY();
                }
                invalidate();
                break;
        }
        return true;
    }

    private static float span(MotionEvent ev) {
        return (float) Math.hypot(ev.getX(0) - ev.getX(1), ev.getY(0) - ev.getY(1));
    }
}
