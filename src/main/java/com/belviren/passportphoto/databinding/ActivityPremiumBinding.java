/*
 * Abstract base for the premium screen binding. It holds public references to the back button, the
 * two plan buttons, the restore, privacy and terms texts, and the plans, purchase extras and
 * subscribed containers. It also holds the privileges table, three status texts and the bindable
 * viewModel. The subclass supplies every view in its constructor and attaches click listeners to
 * five of them; the others receive no binding expression there.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.passportphoto.ui.activity.premium.PremiumViewModel;
import com.belviren.passportphoto.ui.view.PremiumPrivilegesTableView;

/**
 * Base for the premium screen: the plan table, the monthly and yearly plan buttons, the purchase
 * extras (restore, privacy, terms) and the subscribed summary.
 */
public abstract class ActivityPremiumBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final Button btnMonthly;
    @NonNull
    public final TextView btnPrivacy;
    @NonNull
    public final TextView btnRestore;
    @NonNull
    public final TextView btnTerms;
    @NonNull
    public final Button btnYearly;
    @NonNull
    public final LinearLayout layoutPlans;
    @NonNull
    public final LinearLayout layoutPurchaseExtras;
    @NonNull
    public final LinearLayout layoutSubscribed;
    @NonNull
    public final PremiumPrivilegesTableView planTable;
    @NonNull
    public final TextView tvDaysLeft;
    @NonNull
    public final TextView tvLimitResets;
    @NonNull
    public final TextView tvTimesLeft;
    // variables
    @Bindable
    protected PremiumViewModel viewModel;

    /**
     * Views arrive in alphabetical field order, not layout order. The subclass takes each one from
     * its own slot in the bindings array, and none is an included binding, so nothing is
     * registered with setContainedBinding.
     */
    protected ActivityPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnBack
        , Button btnMonthly
        , TextView btnPrivacy
        , TextView btnRestore
        , TextView btnTerms
        , Button btnYearly
        , LinearLayout layoutPlans
        , LinearLayout layoutPurchaseExtras
        , LinearLayout layoutSubscribed
        , PremiumPrivilegesTableView planTable
        , TextView tvDaysLeft
        , TextView tvLimitResets
        , TextView tvTimesLeft
    ) {
        // The local field count is passed on unchanged; the premium subclass gives 0 because it
        // observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnMonthly = btnMonthly;
        this.btnPrivacy = btnPrivacy;
        this.btnRestore = btnRestore;
        this.btnTerms = btnTerms;
        this.btnYearly = btnYearly;
        this.layoutPlans = layoutPlans;
        this.layoutPurchaseExtras = layoutPurchaseExtras;
        this.layoutSubscribed = layoutSubscribed;
        this.planTable = planTable;
        this.tvDaysLeft = tvDaysLeft;
        this.tvLimitResets = tvLimitResets;
        this.tvTimesLeft = tvTimesLeft;
    }
}
