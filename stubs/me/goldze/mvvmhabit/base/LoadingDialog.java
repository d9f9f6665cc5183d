// Stand-in for the mvvmhabit library (not served): the loading dialog of BaseActivity / BaseFragment.
package me.goldze.mvvmhabit.base;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context) {
        super(context);
        setIndeterminate(true);
        setCancelable(false);
    }

    /** Shows the dialog with the given title (none when null). */
    public void a(String title) {
        setMessage(title);
        if (!isShowing()) {
            show();
        }
    }

    /** Dismisses the dialog if it shows. */
    public void b() {
        if (isShowing()) {
            dismiss();
        }
    }
}
