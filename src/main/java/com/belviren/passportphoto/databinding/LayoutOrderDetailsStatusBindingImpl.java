/*
 * Binds the order-details status layout. The constructor finds twenty views, passes nineteen of
 * them to the parent class and keeps the root LinearLayout for itself. Views are found through the
 * static id table, which ties each resource id to its slot in the bindings array. No observable
 * field is registered, and executeBindings writes to no view, so a view model given through
 * setVariable or setViewModel is only stored. The dirty-flag methods only record whether a rebind
 * has been requested and clear that record.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.passportphoto.R;

public class LayoutOrderDetailsStatusBindingImpl extends LayoutOrderDetailsStatusBinding {

    /**
     * Null, so no included layout is mapped into this binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 through 19. Slot 0 has no entry; it is left for the root
        // LinearLayout, which the private constructor casts from bindings[0].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_status_text_segment, 1);
        sViewsWithIds.put(R.id.order_status_text, 2);
        sViewsWithIds.put(R.id.order_status_text_indicator, 3);
        sViewsWithIds.put(R.id.order_status_print_process_segment, 4);
        sViewsWithIds.put(R.id.status_process_icon_pay, 5);
        sViewsWithIds.put(R.id.status_process_text_pay, 6);
        sViewsWithIds.put(R.id.order_status_process_indicator_pay, 7);
        sViewsWithIds.put(R.id.status_process_bar_pay_shipping, 8);
        sViewsWithIds.put(R.id.status_process_icon_shipping, 9);
        sViewsWithIds.put(R.id.status_process_text_shipping, 10);
        sViewsWithIds.put(R.id.order_status_process_indicator_shipping, 11);
        sViewsWithIds.put(R.id.status_process_bar_shipping_completed, 12);
        sViewsWithIds.put(R.id.status_process_icon_completed, 13);
        sViewsWithIds.put(R.id.status_process_text_completed, 14);
        sViewsWithIds.put(R.id.order_status_process_indicator_completed, 15);
        sViewsWithIds.put(R.id.order_status_extra, 16);
        sViewsWithIds.put(R.id.order_status_description, 17);
        sViewsWithIds.put(R.id.order_tracking, 18);
        sViewsWithIds.put(R.id.order_tracking_id, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutOrderDetailsStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array: the root in slot 0 plus slots 1 to 19 from the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LayoutOrderDetailsStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding can watch, which is why
        // onFieldChange has nothing to handle. The casts follow the order of the parent
        // constructor's view parameters, not slot order. If the list were reordered, views would
        // land in the wrong fields or a ClassCastException would be thrown.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once it has been located, and setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the rebind it requests never sees an unset view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: this replaces the all-ones start value from the field
                // initializer with the single bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. After executeBindings clears the flags, this
            // returns false until invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the only variable id accepted. Any other id returns false, so the caller can tell
        // the variable is not part of this binding. A value of the wrong type throws
        // ClassCastException at the cast.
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
        // Only stores the reference in the parent's field. It sets no dirty bit and requests no
        // rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero field slots, so no change ever marks anything dirty
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a request that arrives during the pass
        // sets a fresh bit instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
