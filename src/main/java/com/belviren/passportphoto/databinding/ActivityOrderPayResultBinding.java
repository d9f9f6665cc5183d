/*
 * Abstract base for the pay result screen that holds the description TextView as a public field
 * and the bindable viewModel its subclass stores.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.passportphoto.ui.activity.payresult.PayResultViewModel;

/**
 * Base for the pay result screen: the countdown description text.
 */
public abstract class ActivityOrderPayResultBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView resultDescription;
    // variables
    @Bindable
    protected PayResultViewModel viewModel;

    /**
     * The subclass passes the views found by mapBindings; _localFieldCount sets how many
     * observables the binding can track.
     */
    protected ActivityOrderPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView resultDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resultDescription = resultDescription;
    }
}
