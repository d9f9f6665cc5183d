/*
 * Dialog that shows an indeterminate progress bar tinted gray, plus an optional message, over a
 * transparent window that does not dim the screen behind it.
 */
package com.belviren.passportphoto.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import com.belviren.passportphoto.R;

public class LoadingDialog extends Dialog {

    private TextView messageView;

    public LoadingDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        setContentView(R.layout.define_loading_dialog);
        messageView = findViewById(R.id.tv_loading_text);
        ContentLoadingProgressBar progressBar = findViewById(R.id.progressBar);
        Drawable drawable = progressBar.getIndeterminateDrawable();
        int color = ContextCompat.getColor(context, android.R.color.darker_gray);
        // MULTIPLY combines the drawable's colors with darker_gray, tinting the spinner gray.
        drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        // The transparent background and zero dim leave only the layout's own content visible and
        // keep the screen behind it undarkened.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setDimAmount(0f);
    }

    /**
     * A null or empty message is ignored, leaving the previous text and visibility as they were.
     */
    public void setMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
    }
}
