/*
 * A text view fixed to one vertically centred line that ends with an ellipsis when too long;
 * setNoticeContent only sets that text.
 */
package com.belviren.passportphoto.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One-line notice banner. Text that does not fit ends with an ellipsis.
 */
public class NoticeView extends AppCompatTextView {

    public NoticeView(Context context) {
        this(context, null);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Single-line mode is what lets the END ellipsis take effect instead of the text wrapping.
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setNoticeContent(String content) {
        setText(content);
    }
}
