/*
 * A horizontal bar that shows a value from 0 to 100, with the percentage written below it.
 * setProgress stores the clamped value and redraws. onMeasure asks for just enough height for the
 * bar, a small gap and one line of text. onDraw paints the whole track, then the filled share over
 * it, then the label.
 */
package com.belviren.passportphoto.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar from 0 to 100 with the percentage written under it.
 */
public class DefineProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public DefineProgressView(Context context) {
        this(context, null);
    }

    public DefineProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(0xFFE0E0E0);
        barPaint.setColor(0xFF2196F3);
        textPaint.setColor(0xFF333333);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Values outside 0 to 100 are clamped.
     */
    public void setProgress(int progress) {
        // For example, 150 is stored as 100 and -3 as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getCurrentProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The 8dp is the 6dp bar plus a 2dp gap, and -ascent + descent is the text height, since
        // ascent is negative. At density 2, with an ascent of -26 and a descent of 7, that gives
        // 16 + 26 + 7 = 49px, plus padding.
        int height = Math.round(8 * getResources().getDisplayMetrics().density - textPaint.ascent() + textPaint.descent());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float barHeight = 6 * getResources().getDisplayMetrics().density;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        rect.set(left, top, right, top + barHeight);
        // A radius of half the bar height gives fully round ends.
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, trackPaint);
        // The fill keeps the track's left edge and scales its width, so with a 200px inner width
        // and progress 25, right is left + 50. At 0 the fill has no width.
        rect.right = left + (right - left) * progress / 100f;
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, barPaint);
        // barHeight * 4 / 3 is 8dp, so the top of the text sits 2dp below the bar, matching the
        // height from onMeasure; the text is centred between the paddings.
        canvas.drawText(progress + "%", (left + right) / 2, top + barHeight * 4 / 3 - textPaint.ascent(), textPaint);
    }
}
