/*
 * Binds a shipping text-input row (an EditText and a title TextView inside a ConstraintLayout) to
 * a PrintServiceViewModel.TextInputViewModel. Setting the model, or a change to its hasError,
 * displayText or focused observables, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits under the lock and updates only the affected views.
 * Slots 0, 1 and 2 passed to updateRegistration are hasError, displayText and focused, matching
 * the cases in onFieldChange. The EditText shows the model's hint only while focused is false, and
 * the title is hidden while displayText is empty.
 */
package com.belviren.passportphoto.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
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

public class LayoutShippingEditTextBindingImpl extends LayoutShippingEditTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutShippingEditTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 3 matches the three observables registered in executeBindings; entry 0 is
        // the root layout, 1 the EditText and 2 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutShippingEditTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (EditText) bindings[1]
            , (TextView) bindings[2]
            );
        this.editText.setTag(null);
        this.textView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared after mapping, then setRootTag ties this binding to root; invalidateAll
        // schedules the first full fill.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 lies in each of the masks 0x19, 0x1a and 0x1c, so
                // every view group refreshes.
                mDirtyFlags = 0x10L;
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
        // Id 2 is the only variable accepted; other ids return false and change nothing.
        if (2 == variableId) {
            setViewModel((PrintServiceViewModel.TextInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PrintServiceViewModel.TextInputViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in all three masks, so replacing the model re-reads all three
            // observables and re-registers them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot order here must match the updateRegistration calls: 0 hasError, 1 displayText, 2
        // focused.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasError((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowHint((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasError(ObservableBoolean ViewModelHasError, int fieldId) {
        // Only fieldId 0 is treated as a change; other property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(ObservableField<String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowHint(ObservableBoolean ViewModelShowHint, int fieldId) {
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
        long dirtyFlags = 0;
        // Copy-and-clear under the lock, so changes made while binding set new bits for a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrintServiceViewModel.TextInputViewModel viewModel = mViewModel;
        int colorTitleValue = 0;
        Drawable drawableEditValueBg = null;
        String viewModelTextGetDisplayText = null;
        int androidVisibilityViewModelTextGetDisplayTextEmpty = 0;
        boolean viewModelShowHintGet = false;

        // The branch bits above 0x10 are added only to this local copy and never written back.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel.hasError
                    ObservableBoolean viewModelHasError = viewModel != null ? viewModel.hasError : null;
                    updateRegistration(0, viewModelHasError);
                    // read viewModel.hasError.get()
                    boolean viewModelHasErrorGet = viewModelHasError != null ? viewModelHasError.get() : false;
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelHasErrorGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }
                    colorTitleValue = getColorFromResource(textView, viewModelHasErrorGet ? R.color.print_service_input_color_error : R.color.print_service_input_color_normal);
                    // Resolved here and applied under the same 0x19 mask, to the EditText
                    // background and the title color.
                    drawableEditValueBg = getDrawableFromResource(editText, viewModelHasErrorGet ? R.drawable.shape_print_service_input_background_error : R.drawable.shape_print_service_input_background);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel.text
                    ObservableField<String> viewModelText1 = viewModel != null ? viewModel.displayText : null;
                    updateRegistration(1, viewModelText1);
                    // read viewModel.text.get()
                    if (viewModelText1 != null) {
                        viewModelTextGetDisplayText = viewModelText1.get();
                    }
                    // read viewModel.text.get().empty
                    boolean viewModelTextGetDisplayTextEmpty = TextUtils.isEmpty(viewModelTextGetDisplayText);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelTextGetDisplayTextEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read viewModel.text.get().empty ? View.INVISIBLE : View.VISIBLE
                    androidVisibilityViewModelTextGetDisplayTextEmpty = viewModelTextGetDisplayTextEmpty ? View.INVISIBLE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel.showHint
                    ObservableBoolean viewModelShowHint = viewModel != null ? viewModel.focused : null;
                    updateRegistration(2, viewModelShowHint);
                    // read viewModel.showHint.get()
                    viewModelShowHintGet = viewModelShowHint != null ? viewModelShowHint.get() : false;
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelShowHintGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
        }

        // read viewModel.showHint.get() ? null : viewModel.hint
        String viewModelHint = ((dirtyFlags & 0x200L) != 0 && viewModel != null) ? viewModel.hint : null;
        // Also nulls the hint when the focus group is not dirty, though in that case setHint below
        // is skipped anyway.
        if ((dirtyFlags & 0x1cL) == 0 || viewModelShowHintGet) {
            viewModelHint = null;
        }
        // As in executeBindings' reads, each setter runs only when its group's bits are set, so a
        // text change leaves the background and hint alone.
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapter.setBackground(this.editText, drawableEditValueBg);
            this.textView.setTextColor(colorTitleValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.editText.setHint(viewModelHint);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.textView, viewModelTextGetDisplayText);
            this.textView.setVisibility(androidVisibilityViewModelTextGetDisplayTextEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasError
        flag 1 (0x2L): viewModel.text
        flag 2 (0x4L): viewModel.showHint
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.text.get().empty ? View.INVISIBLE : View.VISIBLE
        flag 6 (0x40L): viewModel.text.get().empty ? View.INVISIBLE : View.VISIBLE
        flag 7 (0x80L): viewModel.hasError.get() ? R.color.print_service_input_color_error : R.color.print_service_input_color_normal
        flag 8 (0x100L): viewModel.hasError.get() ? R.color.print_service_input_color_error : R.color.print_service_input_color_normal
        flag 9 (0x200L): viewModel.showHint.get() ? null : viewModel.hint
        flag 10 (0x400L): viewModel.showHint.get() ? null : viewModel.hint
        flag 11 (0x800L): viewModel.hasError.get() ? R.drawable.shape_print_service_input_background_error : R.drawable.shape_print_service_input_background
        flag 12 (0x1000L): viewModel.hasError.get() ? R.drawable.shape_print_service_input_background_error : R.drawable.shape_print_service_input_background
    flag mapping end*/
}
