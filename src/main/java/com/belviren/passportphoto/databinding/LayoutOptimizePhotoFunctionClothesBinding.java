/*
 * Holds the clothes panel's RecyclerView and root FrameLayout as public final fields, set once by
 * a subclass constructor, plus the bindable view model.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belviren.passportphoto.ui.activity.optimizephoto.OptimizePhotoViewModel;

/**
 * Base for the clothes panel of the optimize-photo screen: the list of clothes options.
 */
public abstract class LayoutOptimizePhotoFunctionClothesBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView clothesList;
    @NonNull
    public final FrameLayout container;
    // variables
    @Bindable
    protected OptimizePhotoViewModel viewModel;

    /**
     * The clothes binding passes 1 here, the single observable slot it uses for clothesItems.
     */
    protected LayoutOptimizePhotoFunctionClothesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView clothesList
        , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clothesList = clothesList;
        this.container = container;
    }

    /**
     * Implementations store the model and schedule a rebind that attaches the list again.
     */
    public abstract void setViewModel(@Nullable OptimizePhotoViewModel viewModel);
}
