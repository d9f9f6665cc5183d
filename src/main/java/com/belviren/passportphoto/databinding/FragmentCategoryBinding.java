/*
 * Declares the view holder for the category screen. It holds twenty-one public final view
 * references and a bindable view-model slot, and a subclass sets each of them once through the
 * protected constructor. The views are a title, a status-bar spacer, a tab bar with its
 * background, and a tab container. The passport, standard and ID-card groups each have a
 * container, a blur image, an indicator and a label. The customize group has a logo and a label,
 * and there is a ViewPager.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.belviren.passportphoto.ui.activity.main.category.CategoryFragmentViewModel;

public abstract class FragmentCategoryBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    @NonNull
    public final View statusBarFix;

    @NonNull
    public final LinearLayout tabBar;

    @NonNull
    public final View tabBarBackground;

    @NonNull
    public final LinearLayout customizeTab;

    @NonNull
    public final TextView customizeTabLabel;

    @NonNull
    public final ImageView customizeTabLogo;

    /**
     * The three tab groups share one shape (ConstraintLayout, blur ImageView, indicator View,
     * label TextView), so views of the same type sit next to each other in the constructor's
     * parameter list.
     */
    @NonNull
    public final ConstraintLayout idCardTab;

    @NonNull
    public final ImageView idCardTabBlur;

    @NonNull
    public final View idCardTabIndicator;

    @NonNull
    public final TextView idCardTabLabel;

    @NonNull
    public final ViewPager tabPager;

    @NonNull
    public final ConstraintLayout passportTab;

    @NonNull
    public final ImageView passportTabBlur;

    @NonNull
    public final View passportTabIndicator;

    @NonNull
    public final TextView passportTabLabel;

    @NonNull
    public final ConstraintLayout standardTab;

    @NonNull
    public final ImageView standardTabBlur;

    @NonNull
    public final View standardTabIndicator;

    @NonNull
    public final TextView standardTabLabel;

    @NonNull
    public final ConstraintLayout tabs;

    /**
     * It is bindable, so assigning it through the subclass setter can notify this binding's
     * observers; the subclass click handler reads it only when a click arrives.
     */
    @Bindable
    protected CategoryFragmentViewModel mCategoryViewModel;

    /**
     * The subclass's super call passes views by position, so this parameter order is a contract
     * with that call. Reordering the parameters here without changing it would silently swap
     * same-typed views, such as the ConstraintLayout tab containers or the blur ImageViews.
     */
    protected FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView title, View systemStatusBarFix, LinearLayout tabBar, View tabBarBackground,
            LinearLayout customizeTab, TextView customizeTabLabel, ImageView customizeTabLogo,
            ConstraintLayout idCardTab, ImageView idCardTabBlur, View idCardTabIndicator,
            TextView idCardTabLabel, ViewPager tabPager, ConstraintLayout passportTab,
            ImageView passportTabBlur, View passportTabIndicator, TextView passportTabLabel,
            ConstraintLayout standardTab, ImageView standardTabBlur, View standardTabIndicator,
            TextView standardTabLabel, ConstraintLayout tabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        // The parameter is named systemStatusBarFix but it is stored as statusBarFix, and callers
        // only ever see the field name.
        this.statusBarFix = systemStatusBarFix;
        this.tabBar = tabBar;
        this.tabBarBackground = tabBarBackground;
        this.customizeTab = customizeTab;
        this.customizeTabLabel = customizeTabLabel;
        this.customizeTabLogo = customizeTabLogo;
        this.idCardTab = idCardTab;
        this.idCardTabBlur = idCardTabBlur;
        this.idCardTabIndicator = idCardTabIndicator;
        this.idCardTabLabel = idCardTabLabel;
        this.tabPager = tabPager;
        this.passportTab = passportTab;
        this.passportTabBlur = passportTabBlur;
        this.passportTabIndicator = passportTabIndicator;
        this.passportTabLabel = passportTabLabel;
        this.standardTab = standardTab;
        this.standardTabBlur = standardTabBlur;
        this.standardTabIndicator = standardTabIndicator;
        this.standardTabLabel = standardTabLabel;
        this.tabs = tabs;
    }

}
