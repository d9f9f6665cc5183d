/*
 * Holds the nineteen views of the order status layout as public final fields, set once from the
 * implementation's constructor for callers to fill and show or hide. The views form three groups:
 * the status text (title, description, indicator and the block around them), the three-stage
 * progress, and the tracking row. The view model is kept in mViewModel through the abstract
 * setViewModel, which the implementation overrides.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.passportphoto.ui.activity.orderdetails.OrderDetailsViewModel;

/**
 * Base for the order status block of the order details screen: the plain status text, the
 * pay/shipping/completed progress (processLine joins pay and shipping, processLine2 shipping and
 * completed) and the tracking number row.
 */
public abstract class LayoutOrderDetailsStatusBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView statusDesc;
    @NonNull
    public final LinearLayout orderStatusExtra;
    /**
     * Each progress stage has three fields, process…Mark, process…Icon and process…Text, for Pay,
     * Shipping and Completed, and the two line images join neighbouring stages.
     */
    @NonNull
    public final ConstraintLayout processBlock;
    @NonNull
    public final ImageView processCompletedMark;
    @NonNull
    public final ImageView processPayMark;
    @NonNull
    public final ImageView processShippingMark;
    @NonNull
    public final TextView statusTitle;
    @NonNull
    public final ImageView orderStatusTextIndicator;
    @NonNull
    public final ConstraintLayout statusTextBlock;
    /**
     * The tracking row is a LinearLayout field of its own, apart from trackingNumber, so the row's
     * visibility and its text are set separately.
     */
    @NonNull
    public final LinearLayout trackingBlock;
    @NonNull
    public final TextView trackingNumber;
    @NonNull
    public final ImageView processLine;
    @NonNull
    public final ImageView processLine2;
    @NonNull
    public final ImageView processCompletedIcon;
    @NonNull
    public final ImageView processPayIcon;
    @NonNull
    public final ImageView processShippingIcon;
    @NonNull
    public final TextView processCompletedText;
    @NonNull
    public final TextView processPayText;
    @NonNull
    public final TextView processShippingText;
    // variables
    @Bindable
    protected OrderDetailsViewModel mViewModel;

    /**
     * Nine ImageViews, six TextViews, two LinearLayouts and two ConstraintLayouts share this list.
     * A swap between views of the same type compiles and wires the wrong view, so the
     * implementation's argument order must match this one exactly.
     */
    protected LayoutOrderDetailsStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView statusDesc
        , LinearLayout orderStatusExtra
        , ConstraintLayout processBlock
        , ImageView processCompletedMark
        , ImageView processPayMark
        , ImageView processShippingMark
        , TextView statusTitle
        , ImageView orderStatusTextIndicator
        , ConstraintLayout statusTextBlock
        , LinearLayout trackingBlock
        , TextView trackingNumber
        , ImageView processLine
        , ImageView processLine2
        , ImageView processCompletedIcon
        , ImageView processPayIcon
        , ImageView processShippingIcon
        , TextView processCompletedText
        , TextView processPayText
        , TextView processShippingText
    ) {
        // The local field count from the implementation goes on to ViewDataBinding before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.statusDesc = statusDesc;
        this.orderStatusExtra = orderStatusExtra;
        this.processBlock = processBlock;
        this.processCompletedMark = processCompletedMark;
        this.processPayMark = processPayMark;
        this.processShippingMark = processShippingMark;
        this.statusTitle = statusTitle;
        this.orderStatusTextIndicator = orderStatusTextIndicator;
        this.statusTextBlock = statusTextBlock;
        this.trackingBlock = trackingBlock;
        this.trackingNumber = trackingNumber;
        this.processLine = processLine;
        this.processLine2 = processLine2;
        this.processCompletedIcon = processCompletedIcon;
        this.processPayIcon = processPayIcon;
        this.processShippingIcon = processShippingIcon;
        this.processCompletedText = processCompletedText;
        this.processPayText = processPayText;
        this.processShippingText = processShippingText;
    }

    /**
     * Whether storing the view model also schedules a rebind is left to the implementation.
     */
    public abstract void setViewModel(@Nullable OrderDetailsViewModel viewModel);
}
