/*
 * Holds the meitu panel's hint image, root FrameLayout and Switch as public final fields, set once
 * by a subclass constructor, plus the bindable view model.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.passportphoto.ui.activity.optimizephoto.OptimizePhotoViewModel;

/**
 * Base for the meitu panel of the optimize-photo screen: the on/off switch and its hint bubble.
 */
public abstract class LayoutOptimizePhotoFunctionMeituBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView bubble;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final Switch switchButton;
    // variables
    @Bindable
    protected OptimizePhotoViewModel viewModel;

    /**
     * The meitu binding passes 1 here, the observable slot it uses for beautyEnabled.
     */
    protected LayoutOptimizePhotoFunctionMeituBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView bubble
        , FrameLayout container
        , Switch switchButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubble = bubble;
        this.container = container;
        this.switchButton = switchButton;
    }

    /**
     * Implementations store the model and request a rebind.
     */
    public abstract void setViewModel(@Nullable OptimizePhotoViewModel viewModel);
}
