/*
 * A ListView that measures to the full height of its rows and never consumes touch events, leaving
 * them to its parent.
 */
package com.belviren.passportphoto.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class ScrollGetTouchListView extends ListView {
    public ScrollGetTouchListView(Context context)
    {
        super(context);
    }

    /**
     *   设置不滚动
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {

        // Integer.MAX_VALUE >> 2 fits within a measure spec's size bits; AT_MOST lets every row be
        // measured.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public ScrollGetTouchListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Returning false bypasses the list's own touch handling, so the event travels on to the
     * parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        return false;
    }
}
