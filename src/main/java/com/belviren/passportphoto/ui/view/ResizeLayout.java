/*
 * A LinearLayout that logs each size change and passes the new and old dimensions to one optional
 * listener; setting a new listener replaces the old one.
 */
package com.belviren.passportphoto.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.belviren.passportphoto.utils.LogUtils;

public class ResizeLayout extends LinearLayout {

    private OnResizeListener resizeListener;

    /**
     * This is the only constructor and it requires an attribute set, so the layout is normally
     * created by inflation.
     */
    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h,
                                 int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);
        LogUtils.debug("ResizeLayout", "w:" + w + " h:" + h + " oldw:" + oldw + " oldh:" + oldh);
        // The callback runs after the superclass has handled the new size; on the first layout
        // oldw and oldh are 0.
        if(null != resizeListener) {
            resizeListener.OnResize(w, h, oldw,oldh);
        }
    }

    public void setOnResizeListener(OnResizeListener l) {
        resizeListener = l;
    }

    public interface OnResizeListener {
        void OnResize(int w, int h, int oldw, int oldh);

    }
}
