/*
 * Item view model for one selectable background. The constructor copies the background's name and
 * icon into bindable fields and sets its starting selection. A click stores the old and the new
 * background and a tap time in the fields of a.
 */
package com.belviren.passportphoto.ui.activity.cutoutPicture;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.belviren.passportphoto.bean.bean.SysConfigBackground;

import java.util.Date;

import me.goldze.mvvmhabit.base.ItemViewModel;

public class BackgroundItemViewModel extends ItemViewModel<CutoutPictureViewModel> {
    private SysConfigBackground background;
    public ObservableField<String> iconField = new ObservableField<>();
    public ObservableField<String> nameField = new ObservableField<>();
    public ObservableBoolean selectedField = new ObservableBoolean();

    public BackgroundItemViewModel(@NonNull CutoutPictureViewModel viewModel, SysConfigBackground backgroun, boolean selected) {
        super(viewModel);

        // backgroun must be non-null, since its name and icon are read right away.
        this.background = backgroun;
        selectedField.set(selected);
        nameField.set(this.background.name);
        iconField.set(this.background.icon);
    }

    public View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The old currentBackground must be read before it is overwritten on the next
            // line.
            a.previousBackground.set(a.currentBackground.get());
            a.currentBackground.set(background);
            // The tap time differs on each tap, so tapping the same background again still yields
            // a new value even when currentBackground is set to the same object.
            a.backgroundTapTime.set(new Date().getTime());
        }
    };
}
