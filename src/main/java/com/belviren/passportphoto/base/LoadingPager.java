package com.belviren.passportphoto.base;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.belviren.passportphoto.utils.ThreadUtils;

/**
 * Shows the loading view, runs onLoadData off the main thread, then shows the empty, error or
 * success view for its result. Each view is created once, on first need; a null view shows nothing.
 */
public abstract class LoadingPager extends FrameLayout {
    public enum LoadedResult {
        EMPTY, ERROR, SUCCESS
    }

    private View loadingView;
    private View emptyView;
    private View errorView;
    private View successView;

    public LoadingPager(Context context) {
        super(context);
    }

    public abstract LoadedResult onLoadData();

    public abstract View onCreateLoadingView();

    public abstract View onCreateEmptyView();

    public abstract View onCreateErrorView();

    public abstract View onCreateSuccessView();

    public void triggerLoad() {
        show(null);
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                final LoadedResult result = onLoadData();
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        show(result);
                    }
                });
            }
        });
    }

    /** A null result means loading. */
    private void show(LoadedResult result) {
        View view;
        if (result == null) {
            view = loadingView != null ? loadingView : (loadingView = onCreateLoadingView());
        } else if (result == LoadedResult.EMPTY) {
            view = emptyView != null ? emptyView : (emptyView = onCreateEmptyView());
        } else if (result == LoadedResult.ERROR) {
            view = errorView != null ? errorView : (errorView = onCreateErrorView());
        } else {
            view = successView != null ? successView : (successView = onCreateSuccessView());
        }
        removeAllViews();
        if (view != null) {
            addView(view);
        }
    }
}
