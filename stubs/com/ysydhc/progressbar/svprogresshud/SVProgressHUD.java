// Stand-in for com.ysydhc.progressbar.svprogresshud: small working replacement (progress HUD over the activity)
package com.ysydhc.progressbar.svprogresshud;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner and a message in a box, laid over the activity's content. While it shows, the
 * full-screen layer takes every touch, so the screen below can't be used.
 */
public class SVProgressHUD {
    private Activity activity;
    private FrameLayout layer;
    private TextView message;

    /** Binds the HUD to the activity whose content it covers. */
    public void a(Activity activity) {
        this.activity = activity;
        layer = new FrameLayout(activity);
        layer.setBackgroundColor(0x33000000);
        layer.setClickable(true);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(0xCC000000);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.addView(new ProgressBar(activity));
        message = new TextView(activity);
        message.setTextColor(Color.WHITE);
        box.addView(message);
        layer.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void show(String text) {
        message.setText(text);
        if (layer.getParent() == null) {
            // Looked up on each show: setContentView replaces what the content frame held.
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Dismisses the HUD. */
    public void b() {
        if (layer != null && layer.getParent() != null) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
    }

    /** Whether the HUD is showing. */
    public boolean d() {
        return layer != null && layer.getParent() != null;
    }
}
