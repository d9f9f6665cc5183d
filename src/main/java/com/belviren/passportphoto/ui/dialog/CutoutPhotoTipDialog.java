/*
 * Wraps a Dialog that shows the cutout photo tip layout; tapping its root view dismisses it.
 * create builds a new instance on every call and stores it in a static field, and the dismiss
 * listener sets that field back to null.
 */
package com.belviren.passportphoto.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.belviren.passportphoto.R;

public class CutoutPhotoTipDialog {
    private static CutoutPhotoTipDialog instance;
    private Dialog dialog;
    private Context context;

    private CutoutPhotoTipDialog(Context context) {
        this.context = context;
        initDialog(context);
    }

    public static CutoutPhotoTipDialog create(Context context) {
        instance = new CutoutPhotoTipDialog(context);
        return instance;
    }

    private void initDialog(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.cutout_photo_tip_dialog);
        dialog.findViewById(R.id.root_view).setOnClickListener(v -> dismiss());
        // The lambda parameter shadows the dialog field; the listener only clears the static
        // instance.
        dialog.setOnDismissListener(dialog -> instance = null);
    }

    /**
     * The isShowing checks make show and dismiss do nothing when the dialog is already in that
     * state.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
