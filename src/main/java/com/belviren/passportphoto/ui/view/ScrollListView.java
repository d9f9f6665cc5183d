/*
 * A ListView that reports the combined height of all its items rather than a fixed window.
 */
package com.belviren.passportphoto.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ScrollListView extends ListView {
    public ScrollListView(Context context)
    {
        super(context);
    }

    /**
     * 设置不滚动
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {

        // AT_MOST with a 2^29 - 1 limit acts as wrap-content with practically no cap.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public ScrollListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
