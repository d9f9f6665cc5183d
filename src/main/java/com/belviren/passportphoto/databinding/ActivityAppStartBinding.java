/*
 * Abstract base for the app-start screen binding: it holds the bindable AppStartViewModel field
 * and passes the binding component, root and observed-field count to ViewDataBinding.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.passportphoto.ui.activity.appstart.AppStartViewModel;

public abstract class ActivityAppStartBinding extends ViewDataBinding {
    @Bindable
    protected AppStartViewModel appStartViewModel;

    protected ActivityAppStartBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
