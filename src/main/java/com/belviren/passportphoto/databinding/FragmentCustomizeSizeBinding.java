/*
 * Declares the view holder for the custom-size screen. It holds public final references to a unit
 * selector row, the width and height rows with their labels, inputs and frames, a photo preview
 * with its width and height indicators, and a blurred next-button image. It also has a bindable
 * view-model slot. A subclass maps the inflated layout and passes each view to the protected
 * constructor, which only stores them.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.passportphoto.ui.fragment.category.CustomizeSizeFragmentViewModel;

public abstract class FragmentCustomizeSizeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout unitContainer;

    @NonNull
    public final ImageView nextButtonBlur;

    @NonNull
    public final TextView widthLabel;

    @NonNull
    public final TextView heightLabel;

    @NonNull
    public final EditText heightInput;

    @NonNull
    public final EditText widthInput;

    @NonNull
    public final View heightFrame;

    @NonNull
    public final ConstraintLayout heightRow;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final ImageView photoImage;

    @NonNull
    public final ConstraintLayout photoBackground;

    @NonNull
    public final RelativeLayout photoHeightIndicator;

    @NonNull
    public final RelativeLayout photoWidthIndicator;

    @NonNull
    public final TextView widthUnitLabel;

    @NonNull
    public final TextView heightUnitLabel;

    @NonNull
    public final ConstraintLayout unitRow;

    @NonNull
    public final View unitSeparator;

    @NonNull
    public final View widthFrame;

    @NonNull
    public final ConstraintLayout widthRow;

    @NonNull
    public final TextView unitValueText;

    /**
     * Written by the subclass's setViewModel and read during executeBindings and in the click
     * handler; while it is null, the views bind to defaults and clicks are ignored.
     */
    @Bindable
    protected CustomizeSizeFragmentViewModel mViewModel;

    /**
     * Views arrive by position from the subclass's super call, so this order must match it.
     * Neighbours of the same type, such as heightInput and widthInput or the label TextViews,
     * would swap silently if the order were changed.
     */
    protected FragmentCustomizeSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout unitContainer, ImageView buttonNextBlur, TextView widthLabel, TextView heightLabel,
            EditText heightInput, EditText widthInput, View viewHiddenHeightFrame, ConstraintLayout heightRow,
            TextView unitText, ImageView photo, ConstraintLayout photoBackground,
            RelativeLayout photoHeightIndicator, RelativeLayout photoWidthIndicator, TextView widthUnitLabel,
            TextView heightUnitLabel, ConstraintLayout unitRow, View viewHiddenUnitSeparator,
            View viewHiddenWidthFrame, ConstraintLayout widthRow, TextView unitValueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.unitContainer = unitContainer;
        // Several parameters are stored under different field names: buttonNextBlur, photo,
        // viewHiddenHeightFrame, viewHiddenUnitSeparator and viewHiddenWidthFrame. Callers only
        // see the field names.
        this.nextButtonBlur = buttonNextBlur;
        this.widthLabel = widthLabel;
        this.heightLabel = heightLabel;
        this.heightInput = heightInput;
        this.widthInput = widthInput;
        this.heightFrame = viewHiddenHeightFrame;
        this.heightRow = heightRow;
        this.unitText = unitText;
        this.photoImage = photo;
        this.photoBackground = photoBackground;
        this.photoHeightIndicator = photoHeightIndicator;
        this.photoWidthIndicator = photoWidthIndicator;
        this.widthUnitLabel = widthUnitLabel;
        this.heightUnitLabel = heightUnitLabel;
        this.unitRow = unitRow;
        this.unitSeparator = viewHiddenUnitSeparator;
        this.widthFrame = viewHiddenWidthFrame;
        this.widthRow = widthRow;
        this.unitValueText = unitValueText;
    }

}
