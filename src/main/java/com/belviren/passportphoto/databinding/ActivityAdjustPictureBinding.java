/*
 * Holds final references to every view of the adjust-picture layout, plus the bindable
 * AdjustPictureViewModel, as the abstract base a concrete binding fills in. That subclass inflates
 * the layout, finds each view and passes them all to the protected constructor, which only stores
 * them. The fields never change for the binding's life. _localFieldCount is passed to
 * ViewDataBinding as it is.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.passportphoto.ui.activity.adjustPicture.AdjustPictureViewModel;
import com.belviren.passportphoto.ui.view.CropImageView;
import com.belviren.passportphoto.ui.view.DegreeSeekBar;

/**
 * Base for the adjust-picture screen: the picture area (placeholder, crop view, empty prompt), the
 * size inputs with their unit labels and switches, the compression slider and the title bar.
 */
public abstract class ActivityAdjustPictureBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CheckBox selectedCheckBox;
    @NonNull
    public final CheckBox unitCheckBox;
    @NonNull
    public final TextView customMultipleSign;
    @NonNull
    public final EditText firstInput;
    @NonNull
    public final EditText secondInput;
    /**
     * A DegreeSeekBar, the project's own view, so callers reach its methods without a cast.
     */
    @NonNull
    public final DegreeSeekBar compressView;
    @NonNull
    public final FrameLayout previewContainer;
    @NonNull
    public final ImageView placeholderView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView chooseImageView;
    /**
     * Declared as the project's CropImageView rather than a plain ImageView, so crop methods are
     * reachable directly.
     */
    @NonNull
    public final CropImageView cropImageView;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final LinearLayout cropContainer;
    @NonNull
    public final LinearLayout inputLayout;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Declared as plain View, so only View methods apply without a cast.
     */
    @NonNull
    public final View naviBarFix;
    /**
     * Also a plain View, like naviBarFix.
     */
    @NonNull
    public final View statusBarFix;
    @NonNull
    public final TextView resetButton;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final ImageView optionImageView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView firstTitleText;
    @NonNull
    public final TextView secondTitleText;
    @NonNull
    public final TextView secondUnitText;
    @NonNull
    public final TextView firstUnitText;
    // variables
    @Bindable
    protected AdjustPictureViewModel viewModel;

    /**
     * Several parameters share a type, such as the seven TextViews, so swapping two would still
     * compile but bind the wrong view; the order must match what the concrete binding passes.
     */
    protected ActivityAdjustPictureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox selectedCheckBox
        , CheckBox unitCheckBox
        , TextView customMultipleSign
        , EditText firstInput
        , EditText secondInput
        , DegreeSeekBar compressView
        , FrameLayout previewContainer
        , ImageView placeholderView
        , ImageView backButton
        , ImageView chooseImageView
        , CropImageView cropImageView
        , LinearLayout emptyLayout
        , LinearLayout cropContainer
        , LinearLayout inputLayout
        , LinearLayout rootLayout
        , View naviBarFix
        , View statusBarFix
        , TextView resetButton
        , TextView titleTextView
        , ImageView optionImageView
        , TextView titleText
        , TextView firstTitleText
        , TextView secondTitleText
        , TextView secondUnitText
        , TextView firstUnitText
    ) {
        // Java requires the super call first, so the view fields are still unset while
        // ViewDataBinding's constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.selectedCheckBox = selectedCheckBox;
        this.unitCheckBox = unitCheckBox;
        this.customMultipleSign = customMultipleSign;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.compressView = compressView;
        this.previewContainer = previewContainer;
        this.placeholderView = placeholderView;
        this.backButton = backButton;
        this.chooseImageView = chooseImageView;
        this.cropImageView = cropImageView;
        this.emptyLayout = emptyLayout;
        this.cropContainer = cropContainer;
        this.inputLayout = inputLayout;
        this.rootLayout = rootLayout;
        this.naviBarFix = naviBarFix;
        this.statusBarFix = statusBarFix;
        this.resetButton = resetButton;
        this.titleTextView = titleTextView;
        this.optionImageView = optionImageView;
        this.titleText = titleText;
        this.firstTitleText = firstTitleText;
        this.secondTitleText = secondTitleText;
        this.secondUnitText = secondUnitText;
        this.firstUnitText = firstUnitText;
    }
}
