/*
 * Holds final references to the main layout's views and the bindable MainViewModel, for a concrete
 * binding to fill in through the protected constructor. These are three fragment containers, a
 * frame host, the tab strip with its three title texts, and a spacer view. The constructor stores
 * each argument once, and the fields never change afterwards.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.belviren.passportphoto.ui.activity.main.MainViewModel;

/**
 * Base for the main screen: the three tab panes (home, category, mine), their tab titles and the
 * navigation bar spacer.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FragmentContainerView categoryFragment;
    @NonNull
    public final FragmentContainerView createPhotoFragment;
    /**
     * A FrameLayout, unlike the three FragmentContainerView panes beside it.
     */
    @NonNull
    public final FrameLayout mainNavHostFragment;
    @NonNull
    public final FragmentContainerView mineFragment;
    @NonNull
    public final LinearLayout mainNavTabs;
    @NonNull
    public final TextView mainNavTabCategoryTitle;
    @NonNull
    public final TextView mainNavTabHomeTitle;
    @NonNull
    public final TextView mainNavTabMineTitle;
    /**
     * Typed as plain View, so only View methods apply without a cast.
     */
    @NonNull
    public final View naviBarFix;
    // variables
    @Bindable
    protected MainViewModel viewModel;

    /**
     * Three FragmentContainerViews and three TextViews share types, so the argument order alone
     * decides which field gets which view.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FragmentContainerView categoryFragment
        , FragmentContainerView createPhotoFragment
        , FrameLayout mainNavHostFragment
        , FragmentContainerView mineFragment
        , LinearLayout mainNavTabs
        , TextView mainNavTabCategoryTitle
        , TextView mainNavTabHomeTitle
        , TextView mainNavTabMineTitle
        , View naviBarFix
    ) {
        // Runs before the fields are assigned, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryFragment = categoryFragment;
        this.createPhotoFragment = createPhotoFragment;
        this.mainNavHostFragment = mainNavHostFragment;
        this.mineFragment = mineFragment;
        this.mainNavTabs = mainNavTabs;
        this.mainNavTabCategoryTitle = mainNavTabCategoryTitle;
        this.mainNavTabHomeTitle = mainNavTabHomeTitle;
        this.mainNavTabMineTitle = mainNavTabMineTitle;
        this.naviBarFix = naviBarFix;
    }
}
