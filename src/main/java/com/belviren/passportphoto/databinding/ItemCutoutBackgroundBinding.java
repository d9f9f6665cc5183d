/*
 * Holds the two image views of a cutout background list item and the bindable
 * BackgroundItemViewModel; the implementing subclass maps the views and passes them to the
 * constructor.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.passportphoto.ui.activity.cutoutPicture.BackgroundItemViewModel;

public abstract class ItemCutoutBackgroundBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView backgroundImage;
    @NonNull
    public final android.widget.ImageView checkedImage;
    // variables
    @Bindable
    protected BackgroundItemViewModel mViewModel;

    /**
     * The image views arrive in declaration order, background first and then the checked marker.
     */
    protected ItemCutoutBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backgroundImage
        , android.widget.ImageView checkedImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.checkedImage = checkedImage;
    }
}
