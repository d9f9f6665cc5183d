// Stand-in for com.bigkoo.alertview: small working replacement (title, message and buttons in a Dialog)
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The cancel button reports position -1; the destructive buttons, then the others, report 0, 1, ...
 * A click dismisses the dialog before the listener is called.
 */
public class AlertView {

    public enum Style { ActionSheet, Alert }

    /** What the constructors take, so that lambdas and {@link OnItemClickListener} both fit. */
    public interface OnClick {
        void onItemClick(Object o, int position);
    }

    private final Dialog dialog;
    private final OnClick listener;

    public AlertView(String title, CharSequence msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnClick listener) {
        this(title, msg, cancel, destructive, others, context, style, listener, true);
    }

    /** cancelable: whether back and a touch outside close the dialog. */
    public AlertView(String title, CharSequence msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnClick listener, boolean cancelable) {
        this.listener = listener;
        // A Dialog of its own lets any Context work; the real library adds its view to the
        // activity's content view, so it needs an Activity.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        if (title != null) {
            TextView t = addText(root, title, 18);
            t.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (msg != null) {
            TextView m = addText(root, msg, 15);
            // Links in a Spanned message become clickable; the real constructor takes the message
            // as a plain String.
            if (msg instanceof Spanned) {
                m.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        int destructiveCount = destructive == null ? 0 : destructive.length;
        List<String> items = new ArrayList<>();
        if (destructive != null) items.addAll(Arrays.asList(destructive));
        if (others != null) items.addAll(Arrays.asList(others));
        int count = items.size() + (cancel != null ? 1 : 0);
        LinearLayout buttons = new LinearLayout(context);
        boolean row = style == Style.Alert && count <= 2;
        buttons.setOrientation(row ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        root.addView(buttons);
        // An alert shows cancel first (left), an action sheet last (bottom).
        if (cancel != null && style == Style.Alert) addButton(buttons, cancel, -1, row, Color.GRAY);
        for (int i = 0; i < items.size(); i++) {
            addButton(buttons, items.get(i), i, row, i < destructiveCount ? Color.RED : Color.BLUE);
        }
        if (cancel != null && style == Style.ActionSheet) addButton(buttons, cancel, -1, row, Color.GRAY);
        dialog.setContentView(root);
        // The sheet is only placed at the bottom, with no slide-in animation as in the real action
        // sheet.
        if (style == Style.ActionSheet && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    private static TextView addText(LinearLayout root, CharSequence text, int sp) {
        TextView view = new TextView(root.getContext());
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 0, 0, root.getPaddingTop() / 2);
        root.addView(view);
        return view;
    }

    private void addButton(LinearLayout parent, String text, final int position, boolean row, int color) {
        Button button = new Button(parent.getContext());
        button.setText(text);
        button.setTextColor(color);
        button.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onItemClick(AlertView.this, position);
        });
        parent.addView(button, row
                ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /** Shows the dialog unless it is showing already. */
    public void j() {
        if (!dialog.isShowing()) dialog.show();
    }

    public void show() {
        j();
    }

    /** Whether the dialog is showing. */
    public boolean a() {
        return dialog.isShowing();
    }

    public boolean i() {
        return a();
    }

    /** Dismisses the dialog. */
    public void b() {
        dialog.dismiss();
    }

    /** Whether back closes the dialog. */
    public void b(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    /** Whether a touch outside closes the dialog. */
    public void a(boolean cancelOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
    }
}
