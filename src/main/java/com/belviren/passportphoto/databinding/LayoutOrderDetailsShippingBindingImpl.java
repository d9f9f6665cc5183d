/*
 * Connects the shipping layout to its binding fields. mapBindings fills 5 slots: the root
 * LinearLayout in slot 0 and the name, phone, email and address views in slots 1 to 4. The
 * constructor passes them to the base, where the root becomes the public shippingBlock field. It
 * then tags the root and marks everything dirty. setVariable accepts only id 2. executeBindings
 * writes no view and only resets the flags.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.passportphoto.R;

/**
 * Binds the shipping block. OrderDetailsActivity fills the texts and shows or hides the block, so
 * the view model is only stored.
 */
public class LayoutOrderDetailsShippingBindingImpl extends LayoutOrderDetailsShippingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slot indexes in the mapBindings array; slot 0 is the root, so 5 slots are
        // requested below.
        sViewsWithIds.put(R.id.shipping_name, 1);
        sViewsWithIds.put(R.id.shipping_phone, 2);
        sViewsWithIds.put(R.id.shipping_email, 3);
        sViewsWithIds.put(R.id.shipping_address, 4);
    }

    public LayoutOrderDetailsShippingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutOrderDetailsShippingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base parameters (address, block, email, name, phone), not slot
        // order. Four arguments are TextViews, so a swap compiles and, for example, puts the email
        // view into shippingName.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root is reached through its base field here, since no separate root field exists;
        // the tag it carried from inflation is cleared.
        this.shippingBlock.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Raises only flag 1, the full-rebind flag; flag 0, for the view model, stays
                // clear because setViewModel never sets it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 2 returns false, so a caller can see that this layout has no such
        // variable.
        if (2 == variableId) {
            setViewModel((com.belviren.passportphoto.ui.activity.orderdetails.OrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belviren.passportphoto.ui.activity.orderdetails.OrderDetailsViewModel ViewModel) {
        // No expression reads the view model, so it is only stored.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (0 local fields), so there is never a field change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock keeps an invalidateAll from another thread from
        // being lost in between.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
