/*
 * Declares the home fragment's loading view for direct access: a rootLayout that the subclass
 * shows or hides, a progress container, a circle progress image with its holder, and a second
 * image, plus the bindable HomeFragmentViewModel. The generated subclass supplies these views from
 * the inflated layout and implements setViewModel.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.passportphoto.ui.activity.main.home.HomeFragmentViewModel;

public abstract class FragHomeLoadingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView circleProgressBar;
    @NonNull
    public final RelativeLayout circleProgressBarContainer;
    @NonNull
    public final ImageView lightImage;
    /**
     * Top view of the layout; the subclass sets its visibility from the view model's loading flag,
     * so hiding it hides all the other views.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final FrameLayout progressContainer;
    @Bindable
    protected HomeFragmentViewModel viewModel;

    /**
     * _localFieldCount is the number of observables the subclass tracks; the views arrive already
     * found in the layout.
     */
    protected FragHomeLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView circleProgressBar, RelativeLayout circleProgressBarContainer, ImageView lightImage, RelativeLayout rootLayout, FrameLayout progressContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleProgressBar = circleProgressBar;
        this.circleProgressBarContainer = circleProgressBarContainer;
        this.lightImage = lightImage;
        this.rootLayout = rootLayout;
        this.progressContainer = progressContainer;
    }

    public abstract void setViewModel(@Nullable HomeFragmentViewModel viewModel);
}
