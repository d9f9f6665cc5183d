/*
 * At construction it registers as a global layout listener on the root view. On each layout pass
 * it compares KeyBoardUtils.keyboardHeight with the opened flag, so listeners hear only about
 * transitions, not every pass.
 */
package com.belviren.passportphoto.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells when the input method opens or closes, from how much of the window it covers.
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new ArrayList<>();
    private final View rootView;
    private boolean opened;

    public SoftKeyboardStateHelper(Activity activity) {
        // android.R.id.content is the activity's content frame.
        this(activity.findViewById(android.R.id.content));
    }

    public SoftKeyboardStateHelper(View rootView) {
        this.rootView = rootView;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onGlobalLayout() {
        int covered = KeyBoardUtils.keyboardHeight(rootView);
        // A change in height while the keyboard is already open fires nothing. The height passed
        // on is only the one measured on the pass where it opened.
        if (!opened && covered > 0) {
            opened = true;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardOpened(covered);
            }
        } else if (opened && covered == 0) {
            opened = false;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardClosed();
            }
        }
    }
}
