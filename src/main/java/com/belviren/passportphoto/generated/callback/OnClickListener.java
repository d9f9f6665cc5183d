/*
 * Turns a view click into a call on a shared Listener with the viewId fixed at construction, so
 * one listener can tell several clickable views apart.
 */
package com.belviren.passportphoto.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int viewId;

    public OnClickListener(Listener listener, int viewId) {
        this.listener = listener;
        this.viewId = viewId;
    }

    @Override
    public void onClick(android.view.View v) {
        listener._internalCallbackOnClick(viewId, v);
    }

    public interface Listener {
        void _internalCallbackOnClick(int viewId, android.view.View v);
    }
}
