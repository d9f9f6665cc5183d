/*
 * Holds the optimize-photo background panel's four colour views, its container and tip text, plus
 * the bindable OptimizePhotoViewModel slot. The constructor passes the binding component, root and
 * observed-field count to ViewDataBinding and stores each view in a final field.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.passportphoto.ui.activity.optimizephoto.OptimizePhotoViewModel;

/**
 * Base for the background panel of the optimize-photo screen: the four background colours and the
 * tip text.
 */
public abstract class LayoutOptimizePhotoFunctionBackgroundBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View bgColorBlue;
    @NonNull
    public final View bgColorGray;
    @NonNull
    public final View bgColorRed;
    @NonNull
    public final View bgColorWhite;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView tipText;
    // variables
    @Bindable
    protected OptimizePhotoViewModel viewModel;

    /**
     * The four colour arguments are all plain View, so an order slip compiles but binds one
     * colour's view under another's name.
     */
    protected LayoutOptimizePhotoFunctionBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bgColorBlue
        , View bgColorGray
        , View bgColorRed
        , View bgColorWhite
        , LinearLayout container
        , TextView tipText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgColorBlue = bgColorBlue;
        this.bgColorGray = bgColorGray;
        this.bgColorRed = bgColorRed;
        this.bgColorWhite = bgColorWhite;
        this.container = container;
        this.tipText = tipText;
    }

    /**
     * Each concrete subclass must supply this setter, so callers can set the view model through
     * this base type without knowing the subclass.
     */
    public abstract void setViewModel(@Nullable OptimizePhotoViewModel viewModel);
}
