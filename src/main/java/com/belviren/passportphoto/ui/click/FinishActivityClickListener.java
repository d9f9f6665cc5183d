/*
 * Click listener that finishes the Activity given at construction, whichever view was clicked.
 */
package com.belviren.passportphoto.ui.click;

import android.app.Activity;
import android.view.View;

public class FinishActivityClickListener implements View.OnClickListener {
    private Activity activity;
    public FinishActivityClickListener(Activity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
