/*
 * Holds the share panel's four views and the bindable ShareViewModel slot that a subclass fills
 * and binds. The constructor passes the binding component, root and observed-field count up to
 * ViewDataBinding and stores each view in a final field.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.passportphoto.ui.activity.share.ShareViewModel;

/**
 * Base for the share panel: the full-screen parent and the shareContent card with its share and
 * close buttons.
 */
public abstract class ActivityShareBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView closeButton;
    @NonNull
    public final FrameLayout parent;
    @NonNull
    public final TextView shareButton;
    @NonNull
    public final LinearLayout shareContent;
    // variables
    @Bindable
    protected ShareViewModel shareViewModel;

    /**
     * closeButton and shareButton are both TextView, so swapping those two arguments still
     * compiles but wires each command to the other button.
     */
    protected ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView closeButton
        , FrameLayout parent
        , TextView shareButton
        , LinearLayout shareContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.parent = parent;
        this.shareButton = shareButton;
        this.shareContent = shareContent;
    }
}
