/*
 * Gives empty bodies for two seek bar callbacks, so subclasses, left abstract, only have to
 * implement onStopTrackingTouch.
 */
package com.belviren.passportphoto.base.simpleimp;

import android.widget.SeekBar;

public abstract class SimpleImpSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }
}
