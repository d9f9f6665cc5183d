/*
 * Full-screen white dialog that moves a DefineProgressView toward 98 while changing a tip text by
 * stage. postUpdate queues message 100 at once. Each handled message reads the view's current
 * progress and calls updateProgress, which sets the value one higher and reschedules itself with a
 * delay that grows with progress. Reaching 98 stops the loop, and cancelUpdates removes any
 * pending message.
 */
package com.belviren.passportphoto.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.ui.view.DefineProgressView;

public class PictureCheckingDialog extends Dialog {

    @BindView(R.id.dev)
    DefineProgressView dev;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    long progress = 0;
    private int displayProgress = 1;
    private long delayMillis = 0;
    private long lastUpdateTime;

    public PictureCheckingDialog(Context context) {
        super(context, R.style.full_checking_dialog);
        initView();
    }

    private void initView() {
        View contentView = View.inflate(getContext(), R.layout.dialog_take_picture_checking, null);
        ButterKnife.bind(this, contentView);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setContentView(contentView);
    }

    public void setTip(String tip) {
        tvTip.setText(tip);
    }

    /**
     * Ranges: 0 to 25 waits 10 ms, 26 to 50 waits 20 ms, 51 to 76 waits 30 ms, and anything else,
     * including negative values and 77 or above, waits 60 ms. For example, 30 gives a 20 ms delay,
     * the recognizing tip and a displayed value of 31.
     */
    public void updateProgress(int value) {
        if (value >= 0 && value <= 25) {
            delayMillis = 10;
            setTip(getContext().getString(R.string.photo_show_progress_checking));
        } else if (value >= 26 && value <= 50) {
            delayMillis = 20;
            setTip(getContext().getString(R.string.photo_show_progress_recognizing));
        } else if (value >= 51 && value <= 76) {
            delayMillis = 30;
            setTip(getContext().getString(R.string.photo_show_progress_processing));
        } else {
            delayMillis = 60;
            setTip(getContext().getString(R.string.photo_show_progress_completing));
        }
        displayProgress = value + 1;
        // A value of 97 or more becomes 98 and ends the loop, so this dialog never shows 100 by
        // itself.
        if (displayProgress >= 98) {
            displayProgress = 98;
            cancelUpdates();
        } else {
            handler.sendEmptyMessageDelayed(100, delayMillis);
        }
        // The next handler call reads the progress back from dev, so each step builds on what the
        // view reports.
        dev.setProgress(displayProgress);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the dialog, and
     * messages are handled on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updateProgress(dev.getCurrentProgress());
        }
    };

    /**
     * Starts the loop by queuing message 100 with no delay; the value is stored in lastUpdateTime.
     */
    public void postUpdate(long value) {
        lastUpdateTime = value;
        handler.sendEmptyMessageDelayed(100, 0);
    }

    /**
     * Removes only messages with what 100, the one code this class sends.
     */
    public void cancelUpdates() {
        handler.removeMessages(100);
    }
}
