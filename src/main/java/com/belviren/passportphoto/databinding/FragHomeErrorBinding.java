/*
 * Declares the home fragment's error view: an errorContainer layout and a retryButton that callers
 * can reach, plus the bindable HomeFragmentViewModel. The generated subclass supplies both views
 * and implements setViewModel to wire the visibility and the retry click.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.passportphoto.ui.activity.main.home.HomeFragmentViewModel;

public abstract class FragHomeErrorBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout errorContainer;
    @Bindable
    protected HomeFragmentViewModel viewModel;
    @NonNull
    public final LinearLayout retryButton;

    protected FragHomeErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout errorContainer, LinearLayout retryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorContainer = errorContainer;
        this.retryButton = retryButton;
    }

    public abstract void setViewModel(@Nullable HomeFragmentViewModel viewModel);
}
