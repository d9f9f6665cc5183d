/*
 * Holds the beautify panel's views as public final fields, filled once by a subclass constructor,
 * plus the bindable view model that setViewModel stores.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.passportphoto.ui.activity.optimizephoto.OptimizePhotoViewModel;

/**
 * Base for the beautify panel of the optimize-photo screen: the brightness and contrast sliders.
 */
public abstract class LayoutOptimizePhotoFunctionBeautifyBinding extends ViewDataBinding {

    // views
    @NonNull
    public final SeekBar brightnessSeekBar;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final SeekBar contrastSeekBar;
    // variables
    @Bindable
    protected OptimizePhotoViewModel viewModel;

    /**
     * _localFieldCount is how many observables the subclass can register; the beautify binding
     * passes 0.
     */
    protected LayoutOptimizePhotoFunctionBeautifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SeekBar brightnessSeekBar
        , LinearLayout container
        , SeekBar contrastSeekBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brightnessSeekBar = brightnessSeekBar;
        this.container = container;
        this.contrastSeekBar = contrastSeekBar;
    }

    /**
     * setVariable with id 2 routes here; each implementation decides whether a new model triggers
     * a rebind.
     */
    public abstract void setViewModel(@Nullable OptimizePhotoViewModel viewModel);
}
