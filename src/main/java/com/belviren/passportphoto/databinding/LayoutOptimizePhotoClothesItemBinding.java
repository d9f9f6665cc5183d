/*
 * Holds a clothes option's image and its frame, plus the bindable ClothesOptionItemViewModel slot
 * a subclass fills. The constructor passes the binding component, root and observed-field count to
 * ViewDataBinding and keeps both views in final fields.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.passportphoto.ui.activity.optimizephoto.ClothesOptionItemViewModel;

/**
 * Base for one clothes option of the optimize-photo clothes list.
 */
public abstract class LayoutOptimizePhotoClothesItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView clothesImage;
    @NonNull
    public final FrameLayout clothesOption;
    // variables
    @Bindable
    protected ClothesOptionItemViewModel viewModel;

    /**
     * clothesImage comes before clothesOption; the subclass passes them from bindings slots 1 and
     * 0.
     */
    protected LayoutOptimizePhotoClothesItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView clothesImage
        , FrameLayout clothesOption
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clothesImage = clothesImage;
        this.clothesOption = clothesOption;
    }
}
