/*
 * A five-stop slider whose state is the current stop, the stop when the touch began, the
 * adjustable switch and the size text. The chainable setters change only state and do not redraw,
 * so callers end a chain with refresh(). stopX maps a stop to its x position, which onDraw uses
 * for the line, dots, labels, thumb and size text. onTouchEvent uses it to snap the finger to the
 * nearest stop.
 */
package com.belviren.passportphoto.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A slider with five stops, labelled 1 to 5, and the current file size written over the thumb.
 * setDegree takes the stop index 0 to 4; when the user lets go on a different stop, the listener
 * gets its level 1 to 5. It ignores touches unless adjustable.
 */
public class DegreeSeekBar extends View {

    public interface OnDegreeListener {
        void onDegree(int degree);
    }

    /**
     * Sets the number of dots and labels, the spacing in stopX and the clamp in setDegree all at
     * once.
     */
    private static final int STOPS = 5;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    /**
     * A stop index from 0 to STOPS - 1; the label shown and the listener value are one higher.
     */
    private int degree;
    /**
     * The stop held when the gesture began, which ACTION_UP compares against and ACTION_CANCEL
     * goes back to.
     */
    private int degreeAtDown;
    private boolean adjustable = true;
    private String fileSize = "";
    private OnDegreeListener onDegreeListener;

    public DegreeSeekBar(Context context) {
        this(context, null);
    }

    public DegreeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        linePaint.setStrokeWidth(2 * density);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public DegreeSeekBar setAdjustable(boolean adjustable) {
        this.adjustable = adjustable;
        return this;
    }

    public DegreeSeekBar setDegree(int degree) {
        // Clamps, so 7 becomes 4 and -1 becomes 0; no redraw happens until refresh().
        this.degree = Math.max(0, Math.min(STOPS - 1, degree));
        return this;
    }

    public DegreeSeekBar setFileSize(String fileSize) {
        // null is stored as "", so measureText and drawText in onDraw always get a string.
        this.fileSize = fileSize == null ? "" : fileSize;
        return this;
    }

    public void refresh() {
        invalidate();
    }

    public void setOnDegreeListener(OnDegreeListener onDegreeListener) {
        this.onDegreeListener = onDegreeListener;
    }

    private float stopX(int stop) {
        float left = getPaddingLeft() + 12 * density;
        float right = getWidth() - getPaddingRight() - 12 * density;
        // The stops are spread evenly between points 12dp in from the padded edges. At density 1
        // with no padding and width 412, left is 12 and right is 400, so stop 2 lands at 12 + 388
        // * 2 / 4 = 206.
        return left + (right - left) * stop / (STOPS - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 64dp holds the size text baseline at 16dp, the line at 32dp and the number labels'
        // baseline at 56dp.
        int height = Math.round(64 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Line, dots and thumb turn grey when the bar is not adjustable, and the text gets a
        // lighter grey.
        int color = adjustable ? 0xFF2196F3 : 0xFFBDBDBD;
        linePaint.setColor(color);
        thumbPaint.setColor(color);
        textPaint.setColor(adjustable ? 0xFF333333 : 0xFF9E9E9E);
        float lineY = getPaddingTop() + 32 * density;
        canvas.drawLine(stopX(0), lineY, stopX(STOPS - 1), lineY, linePaint);
        for (int i = 0; i < STOPS; i++) {
            canvas.drawCircle(stopX(i), lineY, 4 * density, thumbPaint);
            canvas.drawText(String.valueOf(i + 1), stopX(i), lineY + 24 * density, textPaint);
        }
        // The current stop gets a 10dp-radius thumb over its 4dp dot.
        canvas.drawCircle(stopX(degree), lineY, 10 * density, thumbPaint);
        // Kept inside the view at the end stops.
        float half = textPaint.measureText(fileSize) / 2;
        // Clamps the size text's centre to [half, width - half]. With width 412 and text 60px
        // wide, half is 30, so at stop 0 (x 12) the text is centred at 30.
        float x = Math.max(half, Math.min(getWidth() - half, stopX(degree)));
        canvas.drawText(fileSize, x, lineY - 16 * density, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!adjustable) {
            // Returning false turns down the gesture, so no later events of it arrive here.
            return false;
        }
        // The distance between neighbouring stops; it is 0 or less when the view is too narrow for
        // its insets, for example before layout.
        float step = (stopX(STOPS - 1) - stopX(0)) / (STOPS - 1);
        // Snaps to the nearest stop. With step 97 and stop 0 at 12, a touch at x 160 gives
        // round(148 / 97) = 2. A touch past either end gives an index that setDegree clamps, and
        // when step is 0 or less the current stop is kept.
        int stop = step <= 0 ? degree : Math.round((event.getX() - stopX(0)) / step);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                degreeAtDown = degree;
                // fall through: the touched stop is selected at once
            case MotionEvent.ACTION_MOVE:
                setDegree(stop).refresh();
                break;
            case MotionEvent.ACTION_UP:
                setDegree(stop).refresh();
                // The listener is only told when the stop differs from the one at touch-down, so
                // dragging away and back to the same stop reports nothing.
                if (degree != degreeAtDown && onDegreeListener != null) {
                    onDegreeListener.onDegree(degree + 1);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture restores the stop from touch-down and tells no listener.
                setDegree(degreeAtDown).refresh();
                break;
        }
        // Every event of the gesture is consumed while the bar is adjustable.
        return true;
    }
}
