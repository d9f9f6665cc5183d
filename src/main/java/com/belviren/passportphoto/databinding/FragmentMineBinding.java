/*
 * Declares the typed view handles of the mine fragment layout plus a bindable
 * MineFragmentViewModel; the implementing subclass maps its view slots and passes them to the
 * constructor, which stores each in a final field. Unlike the home binding, it holds no child
 * bindings, so nothing is registered as contained.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.passportphoto.ui.activity.main.mine.MineFragmentViewModel;

public abstract class FragmentMineBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView basic;
    @NonNull
    public final android.widget.LinearLayout menuItems;
    /**
     * The implementing class wires a click here to openPremium on the view model.
     */
    @NonNull
    public final android.widget.LinearLayout upgradeButton;
    /**
     * Shows the view model's orderCount as text and is visible only while that count is above
     * zero.
     */
    @NonNull
    public final android.widget.TextView privilegesCount;
    /**
     * Gets the same username string as accountName on every rebind that touches the name.
     */
    @NonNull
    public final android.widget.TextView username;
    /**
     * The implementing class wires a click here to openSettings on the view model.
     */
    @NonNull
    public final android.view.View avatarArea;
    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout premiumCard;
    @NonNull
    public final android.widget.TextView daysLeftText;
    @NonNull
    public final android.widget.TextView freePhotosText;
    @NonNull
    public final android.widget.TextView accountName;
    @NonNull
    public final android.view.View premiumBackground;
    @NonNull
    public final android.widget.TextView privilegesLabel;
    @NonNull
    public final android.widget.TextView privilegesDays;
    @NonNull
    public final android.widget.TextView privilegesTimes;
    @NonNull
    public final android.view.View statusBarFix;
    @NonNull
    public final android.view.View topBackgroundView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout unsubscribedBlock;
    // variables
    @Bindable
    protected MineFragmentViewModel mViewModel;

    /**
     * Argument order must match the field order; many arguments share a type (TextView,
     * LinearLayout, View), so a swap compiles but binds the wrong view.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView basic
        , android.widget.LinearLayout menuItems
        , android.widget.LinearLayout upgradeButton
        , android.widget.TextView privilegesCount
        , android.widget.TextView username
        , android.view.View avatarArea
        , android.widget.ImageView avatar
        , androidx.constraintlayout.widget.ConstraintLayout premiumCard
        , android.widget.TextView daysLeftText
        , android.widget.TextView freePhotosText
        , android.widget.TextView accountName
        , android.view.View premiumBackground
        , android.widget.TextView privilegesLabel
        , android.widget.TextView privilegesDays
        , android.widget.TextView privilegesTimes
        , android.view.View statusBarFix
        , android.view.View topBackgroundView
        , androidx.constraintlayout.widget.ConstraintLayout unsubscribedBlock
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.basic = basic;
        this.menuItems = menuItems;
        this.upgradeButton = upgradeButton;
        this.privilegesCount = privilegesCount;
        this.username = username;
        this.avatarArea = avatarArea;
        this.avatar = avatar;
        this.premiumCard = premiumCard;
        this.daysLeftText = daysLeftText;
        this.freePhotosText = freePhotosText;
        this.accountName = accountName;
        this.premiumBackground = premiumBackground;
        this.privilegesLabel = privilegesLabel;
        this.privilegesDays = privilegesDays;
        this.privilegesTimes = privilegesTimes;
        this.statusBarFix = statusBarFix;
        this.topBackgroundView = topBackgroundView;
        this.unsubscribedBlock = unsubscribedBlock;
    }
}
