/*
 * Keeps a shipping combo-box row (a ConstraintLayout holding a title TextView and a value
 * TextView) in step with a PrintServiceViewModel.ComboBoxViewModel. Setting the view model, or a
 * change to any of its three observables, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock and rewrites only the views
 * whose inputs changed. Observable slot 0 is selectedValue, slot 1 hasError and slot 2
 * displayText. The updateRegistration calls made during a rebind route later changes of each one
 * back through onFieldChange. When the selected value is empty, the value view shows the view
 * model's hint instead.
 */
package com.belviren.passportphoto.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.ui.activity.printservice.PrintServiceViewModel;

public class LayoutShippingComboBoxBindingImpl extends LayoutShippingComboBoxBinding {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra id-mapped views
     * to collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public LayoutShippingComboBoxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 tagged views; the private constructor passes entries 0,
        // 2 and 1 in that order to the base constructor's view parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutShippingComboBoxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 here is the number of observable slots, matching the slots 0 to 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // The tags on the mapped views are cleared once mapping is done; setRootTag then ties this
        // binding to the root view.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills every view, even before any view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x10 lies in each of the masks 0x19, 0x1a and 0x1c,
                // so it alone forces all three view groups to refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means some change has not yet been written to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable this layout accepts; any other id returns false so the caller
        // can tell it was ignored.
        if (2 == variableId) {
            setViewModel((PrintServiceViewModel.ComboBoxViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PrintServiceViewModel.ComboBoxViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in all three masks, so a new view model, or null, re-reads all three
            // observables and moves the registrations to the new ones.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Returning true
        // tells the caller a rebind is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValue((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelHasError((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelValue(ObservableField<String> ViewModelValue, int fieldId) {
        // Only fieldId 0 counts as a change here; any other property id returns false and leaves
        // the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasError(ObservableBoolean ViewModelHasError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(ObservableField<String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy-and-clear under the lock, so a change arriving while views are being set adds fresh
        // bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrintServiceViewModel.ComboBoxViewModel viewModel = this.viewModel;
        String viewModelValue = null;
        boolean viewModelValueEmpty = false;
        int colorTitle = 0;
        Drawable drawableValueBackground = null;
        String viewModelText = null;
        int visibilityTitle = 0;
        String viewModelHint = null;
        String displayText = null;

        // 0x1f covers the five input bits; the branch bits above 0x10 are only ever added to this
        // local copy, never to mDirtyFlags.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    // viewModel.value
                    ObservableField<String> viewModelValueField = viewModel != null ? viewModel.selectedValue : null;
                    updateRegistration(0, viewModelValueField);
                    // viewModel.value.get()
                    if (viewModelValueField != null) {
                        viewModelValue = viewModelValueField.get();
                    }
                    // TextUtils.isEmpty is true for both null and "", so either one falls back to
                    // the hint; 0x400 marks that branch and gates the hint read below.
                    viewModelValueEmpty = TextUtils.isEmpty(viewModelValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelValueEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    // viewModel.hasError
                    ObservableBoolean viewModelHasErrorField = viewModel != null ? viewModel.hasError : null;
                    updateRegistration(1, viewModelHasErrorField);
                    // viewModel.hasError.get()
                    boolean viewModelHasError = viewModelHasErrorField != null ? viewModelHasErrorField.get() : false;
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelHasError) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }
                    // Both resources are resolved while the error state is at hand and applied
                    // later under the same 0x1a mask.
                    colorTitle = getColorFromResource(titleText, viewModelHasError ? R.color.print_service_input_color_error : R.color.print_service_input_color_normal);
                    drawableValueBackground = getDrawableFromResource(valueText, viewModelHasError ? R.drawable.shape_print_service_input_background_error : R.drawable.shape_print_service_input_background);
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    // viewModel.text
                    ObservableField<String> viewModelTextField = viewModel != null ? viewModel.displayText : null;
                    updateRegistration(2, viewModelTextField);
                    // viewModel.text.get()
                    if (viewModelTextField != null) {
                        viewModelText = viewModelTextField.get();
                    }
                    // Example: displayText "Country" gives VISIBLE, while null or "" gives
                    // INVISIBLE, which hides the title but keeps its space in the layout.
                    boolean viewModelTextEmpty = TextUtils.isEmpty(viewModelText);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelTextEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // viewModel.text.get().empty ? View.INVISIBLE : View.VISIBLE
                    visibilityTitle = viewModelTextEmpty ? View.INVISIBLE : View.VISIBLE;
            }
        }

        // The hint is read only on the empty-value branch; when a value is present viewModelHint
        // stays null and goes unused.
        if ((dirtyFlags & 0x400L) != 0) {
                // viewModel.hint
                viewModelHint = (viewModel != null) ? viewModel.hint : null;
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // viewModel.value.get().empty ? viewModel.hint : viewModel.value.get()
                displayText = viewModelValueEmpty ? viewModelHint : viewModelValue;
        }
        // Each view update runs only when its own group's bits are set, so a change to hasError
        // alone leaves both texts untouched.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelText);
            this.titleText.setVisibility(visibilityTitle);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.titleText.setTextColor(colorTitle);
            ViewBindingAdapter.setBackground(this.valueText, drawableValueBackground);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, displayText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.value
        flag 1 (0x2L): viewModel.hasError
        flag 2 (0x4L): viewModel.text
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.text.get().empty ? View.INVISIBLE : View.VISIBLE
        flag 6 (0x40L): viewModel.text.get().empty ? View.INVISIBLE : View.VISIBLE
        flag 7 (0x80L): viewModel.hasError.get() ? R.color.print_service_input_color_error : R.color.print_service_input_color_normal
        flag 8 (0x100L): viewModel.hasError.get() ? R.color.print_service_input_color_error : R.color.print_service_input_color_normal
        flag 9 (0x200L): viewModel.value.get().empty ? viewModel.hint : viewModel.value.get()
        flag 10 (0x400L): viewModel.value.get().empty ? viewModel.hint : viewModel.value.get()
        flag 11 (0x800L): viewModel.hasError.get() ? R.drawable.shape_print_service_input_background_error : R.drawable.shape_print_service_input_background
        flag 12 (0x1000L): viewModel.hasError.get() ? R.drawable.shape_print_service_input_background_error : R.drawable.shape_print_service_input_background
    flag mapping end*/
}
