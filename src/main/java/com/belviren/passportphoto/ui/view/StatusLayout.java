/*
 * Switches between the layout's own children and overlay views added on top of them. setStatus
 * creates the loading and error views the first time they are needed, while the empty view exists
 * only after setEmptyView. One pass over all children then shows just the chosen overlay, or only
 * the content children on success. The error view reads errorRetryClick on each tap, so a listener
 * set later still applies.
 */
package com.belviren.passportphoto.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.passportphoto.R;

/**
 * Shows its content (the children from the layout) on success, or a loading, empty or error view
 * in its place. The error view runs the retry listener when tapped.
 */
public class StatusLayout extends FrameLayout {
    public enum Status {
        loading, success, empty, error
    }

    private View loadingView;
    private View emptyView;
    private View errorView;
    private OnClickListener errorRetryClick;

    public StatusLayout(@NonNull Context context) {
        this(context, null);
    }

    public StatusLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStatus(Status status) {
        View shown = null;
        if (status == Status.loading) {
            if (loadingView == null) {
                ProgressBar progressBar = new ProgressBar(getContext());
                loadingView = addOverlay(progressBar);
            }
            shown = loadingView;
        } else if (status == Status.empty) {
            // If no empty view was set, shown stays null and the pass below hides every child.
            shown = emptyView;
        } else if (status == Status.error) {
            if (errorView == null) {
                TextView text = new TextView(getContext());
                text.setGravity(Gravity.CENTER);
                text.setText(R.string.error_net_not_available);
                // Looks the field up at tap time instead of capturing the listener now.
                text.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (errorRetryClick != null) {
                            errorRetryClick.onClick(v);
                        }
                    }
                });
                errorView = addOverlay(text);
            }
            shown = errorView;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Content children are the ones that are none of the three overlays.
            boolean overlay = child == loadingView || child == emptyView || child == errorView;
            // Example: error shows only errorView and hides the content plus the loading and empty
            // overlays; success hides every overlay and shows the content.
            boolean visible = overlay ? child == shown : status == Status.success;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /** Inflates the view shown for an empty result and returns it. */
    public View setEmptyView(@LayoutRes int layoutId) {
        // Replacing the empty view removes the old one first, so only one empty overlay is a child
        // at a time.
        if (emptyView != null) {
            removeView(emptyView);
        }
        // Inflating against this parent without attaching lets the layout's root get parent-based
        // params, which addOverlay then replaces with full-size ones.
        emptyView = addOverlay(LayoutInflater.from(getContext()).inflate(layoutId, this, false));
        // Stays hidden until setStatus is called with empty.
        emptyView.setVisibility(GONE);
        return emptyView;
    }

    public void setEmptyLayout(@LayoutRes int layoutId) {
        setEmptyView(layoutId);
    }

    public void setErrorRetryClick(OnClickListener listener) {
        errorRetryClick = listener;
    }

    private View addOverlay(View view) {
        // Overlays are added after the layout's children, so in this FrameLayout they draw above
        // the content and cover all of it.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        return view;
    }
}
