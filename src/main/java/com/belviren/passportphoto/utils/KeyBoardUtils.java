package com.belviren.passportphoto.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtils {

    public static void showSoftInput(EditText editText, Context context) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /** True when the input method is shown, see {@link #keyboardHeight(View)}. */
    public static boolean isSoftInputShown(Activity activity) {
        return keyboardHeight(activity.getWindow().getDecorView()) > 0;
    }

    /**
     * How much of the screen below the visible part of the view's window is covered, or 0 when it is
     * no more than a quarter of the screen: only the input method covers more.
     */
    public static int keyboardHeight(View view) {
        Rect visible = new Rect();
        view.getWindowVisibleDisplayFrame(visible);
        int screenHeight = view.getRootView().getHeight();
        int covered = screenHeight - visible.bottom;
        return covered > screenHeight / 4 ? covered : 0;
    }
}
