/*
 * Bar styling goes through ImmersionBar: each call builds settings for the activity and applies
 * them with init. The other methods change visibility or typeface, or detach a view.
 */
package com.belviren.passportphoto.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Window and view helpers.
 */
public class ViewUtils {

    /**
     * White system bars with dark icons, content laid out below the status bar.
     */
    public static void setupWindow(Activity activity) {
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColorInt(Color.WHITE)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    public static void setSystemBarsVisible(Activity activity, boolean visible) {
        // true shows the status and navigation bars, and false hides both.
        ImmersionBar.with(activity).hideBar(visible ? BarHide.FLAG_SHOW_BAR : BarHide.FLAG_HIDE_BAR).init();
    }

    public static void setVisible(View view, boolean visible) {
        // Uses GONE rather than INVISIBLE, so a hidden view takes no layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setBold(TextView textView, boolean bold) {
        textView.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    public static void removeFromParent(View view) {
        // A null view, or one whose parent is not a ViewGroup, is left as it is.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
