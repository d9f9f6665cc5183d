/*
 * Keeps an Activity's content view sized to the visible window area, so the view shrinks when a
 * soft keyboard covers part of the screen. assistActivity builds an instance that takes the first
 * child of the content frame and registers a global-layout listener on it. On each layout pass the
 * listener compares the visible display height with the last value it saw. When the height has
 * changed, it rewrites the child's layout height and requests a new layout. The Activity must
 * already have its content view set before the call.
 */
package com.belviren.passportphoto.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class AndroidBug5497Workaround {
    // To use this class, simply invoke assistActivity() on an Activity that already has its content view set.
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private View mChildOfContent;
    private int mUsableHeightPrevious;
    private FrameLayout.LayoutParams mChildLayoutParams;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        // The instance stays alive only through this listener, because assistActivity does not
        // keep the object it creates.
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        mChildLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != mUsableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Example: with a root height of 2000 and a visible height of 1200, the difference is
            // 800, which is above 2000/4 = 500, so the child is set to 1200. A difference of 100
            // would restore the full 2000.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                mChildLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // keyboard probably just became hidden
                mChildLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            // The height is recorded after requestLayout, so the layout pass that the request
            // triggers sees no change and does not resize again.
            mUsableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * Returns the height of the window's visible frame, which leaves out screen areas covered by a
     * shown keyboard.
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

}
