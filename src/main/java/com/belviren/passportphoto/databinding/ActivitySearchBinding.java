/*
 * Holds the search screen's five views as public final fields and a bindable SearchViewModel
 * reference, for a concrete subclass to fill in. The subclass resolves the views from the inflated
 * layout and passes them to the constructor. The constructor hands the binding component, root and
 * observed-field count to ViewDataBinding, then stores each view exactly as given. Nothing here
 * reads the view model.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belviren.passportphoto.ui.activity.search.SearchViewModel;

/**
 * Base for the search screen: the search field with its clear and cancel controls, the history
 * area and the result list.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final LinearLayout historyContainer;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final EditText searchInput;
    // variables
    @Bindable
    protected SearchViewModel viewModel;

    /**
     * The subclass passes 0 for _localFieldCount, since no view-model field is observed on this
     * screen.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cancelText
        , ImageView clearIcon
        , LinearLayout historyContainer
        , RecyclerView resultList
        , EditText searchInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
        this.clearIcon = clearIcon;
        this.historyContainer = historyContainer;
        this.resultList = resultList;
        this.searchInput = searchInput;
    }
}
