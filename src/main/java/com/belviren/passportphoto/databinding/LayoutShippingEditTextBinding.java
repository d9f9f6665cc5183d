/*
 * Declares the views and the view-model slot shared by a shipping edit-text row: an EditText and a
 * TextView handed in by the subclass constructor, plus a bindable TextInputViewModel. Callers set
 * the model through the abstract setViewModel, which LayoutShippingEditTextBindingImpl implements
 * to mark every binding dirty and request a rebind.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.passportphoto.ui.activity.printservice.PrintServiceViewModel;

public abstract class LayoutShippingEditTextBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;
    @NonNull
    public final TextView textView;

    @Bindable
    protected PrintServiceViewModel.TextInputViewModel mViewModel;

    protected LayoutShippingEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editText
        , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.textView = textView;
    }
    public abstract void setViewModel(@Nullable PrintServiceViewModel.TextInputViewModel viewModel);
}
