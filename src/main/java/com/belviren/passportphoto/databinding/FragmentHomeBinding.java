/*
 * Declares the typed view handles of the home fragment layout and its bindable
 * HomeFragmentViewModel slot; an implementing subclass maps the views and passes them to the
 * constructor. Two fields are child bindings for the included loading and error layouts, and the
 * constructor registers both as contained bindings of this one.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.passportphoto.ui.activity.main.home.HomeFragmentViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.view.View contentPaddingTop;
    @NonNull
    public final androidx.core.widget.NestedScrollView contentScrollView;
    /**
     * Child binding for the included error layout; the implementing class hands it the view model
     * during executeBindings.
     */
    @NonNull
    public final FragHomeErrorBinding errorBinding;
    @NonNull
    public final android.widget.LinearLayout homeContent;
    @NonNull
    public final FragHomeLoadingBinding loadingBinding;
    @NonNull
    public final com.belviren.passportphoto.ui.view.CustomSwipeRefreshLayout refresh;
    @NonNull
    public final android.widget.TextView search;
    @NonNull
    public final android.view.View systemStatusBarFix;
    @NonNull
    public final android.view.View topBackground;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;
    @NonNull
    public final android.widget.ImageView topLogo;
    // variables
    @Bindable
    protected HomeFragmentViewModel mViewModel;

    /**
     * Views arrive already mapped, in a fixed argument order; several arguments share a type
     * (View, for example), so a swap would compile but bind the wrong view.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View contentPaddingTop
        , androidx.core.widget.NestedScrollView contentScrollView
        , FragHomeErrorBinding errorBinding
        , android.widget.LinearLayout homeContent
        , FragHomeLoadingBinding loadingBinding
        , com.belviren.passportphoto.ui.view.CustomSwipeRefreshLayout refresh
        , android.widget.TextView search
        , android.view.View systemStatusBarFix
        , android.view.View topBackground
        , androidx.constraintlayout.widget.ConstraintLayout topLayout
        , android.widget.ImageView topLogo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentPaddingTop = contentPaddingTop;
        this.contentScrollView = contentScrollView;
        this.errorBinding = errorBinding;
        // Registering each included binding right after storing it makes this binding its
        // container, so a rebind the child requests is routed through this parent.
        setContainedBinding(this.errorBinding);
        this.homeContent = homeContent;
        this.loadingBinding = loadingBinding;
        setContainedBinding(this.loadingBinding);
        this.refresh = refresh;
        this.search = search;
        this.systemStatusBarFix = systemStatusBarFix;
        this.topBackground = topBackground;
        this.topLayout = topLayout;
        this.topLogo = topLogo;
    }
}
