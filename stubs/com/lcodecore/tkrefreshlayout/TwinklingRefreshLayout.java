// Stand-in for com.lcodecore.tkrefreshlayout: small working replacement (pull to refresh, pull up to load more)
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

/**
 * Wraps one content view. Pulling it down at its top past the trigger distance starts a refresh
 * (header shown, onRefresh called); pulling it up at its end starts loading more (footer shown,
 * onLoadMore called). Each stays open until its finish call.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private final int trigger;
    private final int touchSlop;
    private View header;
    private final ProgressBar footer;
    private RefreshListenerAdapter listener;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private int pull; // 1 pulling down, -1 pulling up, 0 none

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        trigger = (int) (64 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        footer = new ProgressBar(context);
        footer.setVisibility(INVISIBLE);
        addView(footer, new LayoutParams(LayoutParams.WRAP_CONTENT, trigger, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setHeaderView(new ProgressLayout(context));
    }

    public void setHeaderView(View view) {
        if (header != null) removeView(header);
        header = view;
        header.setVisibility(INVISIBLE);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, trigger, Gravity.TOP));
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    private View content() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != header && child != footer) return child;
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return watch(ev);
    }

    /** Notes where a gesture starts, then whether it pulls the content past its top or end. */
    private boolean watch(MotionEvent ev) {
        View content = content();
        if (content == null || refreshing || loadingMore) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = 0;
        } else if (pull == 0 && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && !content.canScrollVertically(-1)) pull = 1;
            else if (dy < -touchSlop && !content.canScrollVertically(1)) pull = -1;
        }
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Reached when no child took the gesture, or once it was intercepted.
        if (!watch(ev)) return ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        View content = content();
        float offset = (ev.getY() - downY) / 2;
        offset = pull > 0 ? Math.max(0, Math.min(offset, trigger * 2)) : Math.min(0, Math.max(offset, -trigger * 2));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(offset);
                (pull > 0 ? header : footer).setVisibility(VISIBLE);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean start = ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(offset) >= trigger;
                if (start && pull > 0) {
                    refreshing = true;
                    content.setTranslationY(trigger);
                    if (listener != null) listener.onRefresh(this);
                } else if (start) {
                    g();
                    if (listener != null) listener.onLoadMore(this);
                } else {
                    reset();
                }
                pull = 0;
                break;
        }
        return true;
    }

    private void reset() {
        View content = content();
        if (content != null) content.setTranslationY(0);
        header.setVisibility(INVISIBLE);
        footer.setVisibility(INVISIBLE);
    }

    /** Closes the header: the refresh is over. */
    public void f() {
        refreshing = false;
        if (!loadingMore) reset();
    }

    /** Shows the footer as loading more (calls no listener). */
    public void g() {
        loadingMore = true;
        View content = content();
        if (content != null) content.setTranslationY(-trigger);
        footer.setVisibility(VISIBLE);
    }

    /** Closes the footer: loading more is over. */
    public void e() {
        loadingMore = false;
        if (!refreshing) reset();
    }
}
