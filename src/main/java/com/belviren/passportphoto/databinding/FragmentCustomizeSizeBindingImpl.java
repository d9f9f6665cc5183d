/*
 * Keeps the custom-size form in step with its view model. Five observables (height,
 * showWidthLabel, unit, showHeightLabel and width) are registered in slots 0 to 4, and a change to
 * one sets its own dirty bit through onFieldChange. Setting the view model sets 0x20 and
 * invalidateAll sets 0x40, and either of these reruns every section. executeBindings copies the
 * bits, computes only the values whose inputs changed, and writes only those views. Three click
 * callbacks, attached on a full rebind, read the view model when clicked and send unit choices and
 * the next action back to it.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.ui.fragment.category.CustomizeSizeFragmentViewModel;

public class FragmentCustomizeSizeBindingImpl extends FragmentCustomizeSizeBinding implements com.belviren.passportphoto.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without a binding tag need an entry here. Indices 0 to 13 are located by tag
        // instead, and the constructor clears each of their tags after mapping.
        sViewsWithIds.put(R.id.unit_row, 14);
        sViewsWithIds.put(R.id.unit_separator, 15);
        sViewsWithIds.put(R.id.photo_background, 16);
        sViewsWithIds.put(R.id.photo, 17);
        sViewsWithIds.put(R.id.photo_height_indicator, 18);
        sViewsWithIds.put(R.id.height_row, 19);
        sViewsWithIds.put(R.id.height_frame, 20);
        sViewsWithIds.put(R.id.photo_width_indicator, 21);
        sViewsWithIds.put(R.id.width_row, 22);
        sViewsWithIds.put(R.id.width_frame, 23);
        sViewsWithIds.put(R.id.button_next_blur, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1, 3, 4 and 6 stay private because only this class uses them: 1 and 4 receive unit
     * click listeners, and 3 and 6 get their visibility from the unit.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.view.View mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentCustomizeSizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 25 slots cover indices 0 to 24, the last being button_next_blur.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentCustomizeSizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 reserves registration slots 0 to 4, matching the
        // updateRegistration calls in executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.view.View) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[11]
            );
        this.heightInput.setTag(null);
        this.heightLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.heightUnitLabel.setTag(null);
        this.unitContainer.setTag(null);
        this.unitText.setTag(null);
        this.unitValueText.setTag(null);
        this.widthInput.setTag(null);
        this.widthLabel.setTag(null);
        this.widthUnitLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 3);
        // Source ids 1 to 3 select the branch in _internalCallbackOnClick; executeBindings ties
        // each listener to one view.
        mCallback1 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 on its own is enough for a full bind. Every section mask (0x61, 0x62, 0x64,
                // 0x68 and 0x70) includes it, and it is the only bit that attaches the click
                // listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from a setter or observable change until executeBindings has run and
            // cleared the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 2 and casts it to this screen's view model; any other id
        // returns false.
        if (2 == variableId) {
            setViewModel((CustomizeSizeFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CustomizeSizeFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every section mask, so a new view model causes all five observables
            // to be read again and their registrations to move to the new fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 height, 1 showWidthLabel, 2
        // unit, 3 showHeightLabel, 4 width. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeight((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelShowWidthLabel((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelUnit((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelShowHeightLabel((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelWidth((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeight(androidx.databinding.ObservableField<java.lang.Integer> ViewModelHeight, int fieldId) {
        // Only fieldId 0 counts as a change here. Returning true tells the base class the binding
        // is dirty and a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowWidthLabel(androidx.databinding.ObservableBoolean ViewModelShowWidthLabel, int fieldId) {
        // Same pattern as height, using bit 0x2; the unit, showHeightLabel and width handlers use
        // 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnit(androidx.databinding.ObservableInt ViewModelUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowHeightLabel(androidx.databinding.ObservableBoolean ViewModelShowHeightLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWidth(androidx.databinding.ObservableField<java.lang.Integer> ViewModelWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views are being written sets new bits and is handled by the next pass.
            mDirtyFlags = 0;
        }
        // The view model is read once so every section sees the same one. Each field read below is
        // null-guarded, so a missing view model binds defaults: empty inputs, invisible labels and
        // unit 0.
        CustomizeSizeFragmentViewModel viewModel = mViewModel;
        java.lang.Integer viewModelHeightGet = null;
        boolean viewModelHeightGetIsNull = false;
        int widthLabelVisibility = 0;
        java.lang.String unitTextValue = null;
        int widthUnitLabelColor = 0;
        int heightUnitLabelColor = 0;
        int mboundView3Visibility = 0;
        java.lang.String unitValueTextValue = null;
        int mboundView6Visibility = 0;
        int heightLabelVisibility = 0;
        java.lang.Integer viewModelWidthGet = null;
        boolean viewModelWidthGetIsNull = false;

        // 0x7f covers bits 0 to 6 (the five observables, the view model and full rebind). When
        // none is set, every section and every view write below is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Runs when height changed (0x1), the view model was replaced (0x20) or everything was
            // invalidated (0x40).
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<java.lang.Integer> viewModelHeight = null;
                if (viewModel != null) {
                    viewModelHeight = viewModel.height;
                }
                // Slot 0 is registered again on each pass, so after a view-model swap, changes are
                // observed on the new height field instead of the old one.
                updateRegistration(0, viewModelHeight);
                if (viewModelHeight != null) {
                    viewModelHeightGet = viewModelHeight.get();
                }
                viewModelHeightGetIsNull = viewModelHeightGet == null;
                // The null test sets either 0x400000 or 0x200000, and 0x200000 later decides
                // whether the height number gets formatted.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelHeightGetIsNull) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            }
            // Example: when only showWidthLabel changes, dirtyFlags is 0x2, so only this block
            // runs and only widthLabel's visibility is written.
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableBoolean viewModelShowWidthLabel = null;
                if (viewModel != null) {
                    viewModelShowWidthLabel = viewModel.showWidthLabel;
                }
                updateRegistration(1, viewModelShowWidthLabel);
                boolean viewModelShowWidthLabelGet = false;
                if (viewModelShowWidthLabel != null) {
                    viewModelShowWidthLabelGet = viewModelShowWidthLabel.get();
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModelShowWidthLabelGet) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // INVISIBLE rather than GONE keeps the label's space in the layout, so toggling it
                // does not move nearby views.
                widthLabelVisibility = viewModelShowWidthLabelGet ? View.VISIBLE : View.INVISIBLE;
            }
            // Runs for a unit change (0x4), a new view model or a full rebind, and computes six
            // values from the single unit number.
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableInt viewModelUnit = null;
                if (viewModel != null) {
                    viewModelUnit = viewModel.unit;
                }
                updateRegistration(2, viewModelUnit);
                int viewModelUnitGet = 0;
                if (viewModelUnit != null) {
                    viewModelUnitGet = viewModelUnit.get();
                }
                // 1 selects pixels, 2 selects millimetres
                boolean viewModelUnitIsPx = viewModelUnitGet == 1;
                boolean viewModelUnitIsMm = viewModelUnitGet == 2;
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModelUnitIsPx) {
                        dirtyFlags |= 0x100L | 0x1000L | 0x100000L | 0x4000000L;
                    } else {
                        dirtyFlags |= 0x80L | 0x800L | 0x80000L | 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModelUnitIsMm) {
                        dirtyFlags |= 0x400L | 0x40000L;
                    } else {
                        dirtyFlags |= 0x200L | 0x20000L;
                    }
                }
                // Any unit other than 1, including the 0 that a missing view model gives, shows
                // the unit_mm string. Unit 1 shows unit_px, and unitValueText below follows the
                // same rule.
                unitTextValue = viewModelUnitIsPx ? this.unitText.getResources().getString(R.string.unit_px)
                        : this.unitText.getResources().getString(R.string.unit_mm);
                // heightUnitLabel is highlighted for unit 1 and widthUnitLabel for unit 2; with
                // unit 0, both use the normal color.
                heightUnitLabelColor = viewModelUnitIsPx
                        ? ViewDataBinding.getColorFromResource(this.heightUnitLabel, R.color.custom_size_view_active)
                        : ViewDataBinding.getColorFromResource(this.heightUnitLabel, R.color.custom_size_view_normal);
                // mboundView6 is shown for unit 1 and mboundView3 for unit 2, so at most one of
                // them is visible, and neither is for unit 0.
                mboundView6Visibility = viewModelUnitIsPx ? View.VISIBLE : View.INVISIBLE;
                unitValueTextValue = viewModelUnitIsPx ? this.unitValueText.getResources().getString(R.string.unit_px)
                        : this.unitValueText.getResources().getString(R.string.unit_mm);
                mboundView3Visibility = viewModelUnitIsMm ? View.VISIBLE : View.INVISIBLE;
                widthUnitLabelColor = viewModelUnitIsMm
                        ? ViewDataBinding.getColorFromResource(this.widthUnitLabel, R.color.custom_size_view_active)
                        : ViewDataBinding.getColorFromResource(this.widthUnitLabel, R.color.custom_size_view_normal);
            }
            // Mirrors the showWidthLabel block for heightLabel, using slot 3 and bit 0x8.
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableBoolean viewModelShowHeightLabel = null;
                if (viewModel != null) {
                    viewModelShowHeightLabel = viewModel.showHeightLabel;
                }
                updateRegistration(3, viewModelShowHeightLabel);
                boolean viewModelShowHeightLabelGet = false;
                if (viewModelShowHeightLabel != null) {
                    viewModelShowHeightLabelGet = viewModelShowHeightLabel.get();
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModelShowHeightLabelGet) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                heightLabelVisibility = viewModelShowHeightLabelGet ? View.VISIBLE : View.INVISIBLE;
            }
            // Runs for a width change (0x10), a new view model or a full rebind, and uses slot 4.
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<java.lang.Integer> viewModelWidth = null;
                if (viewModel != null) {
                    viewModelWidth = viewModel.width;
                }
                updateRegistration(4, viewModelWidth);
                if (viewModelWidth != null) {
                    viewModelWidthGet = viewModelWidth.get();
                }
                // Width follows the same null rule as height, through bits 0x4000 (null) and
                // 0x2000 (non-null).
                viewModelWidthGetIsNull = viewModelWidthGet == null;
                if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModelWidthGetIsNull) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
        }
        // Formats the number only when 0x2000 marks width as non-null; for example, a width of 35
        // gives "35". A null width is replaced with an empty string just below.
        java.lang.String widthInputText = ((dirtyFlags & 0x2000L) != 0)
                ? String.valueOf(ViewDataBinding.safeUnbox(viewModelWidthGet)) : null;
        java.lang.String viewModelHeightGetString = ((dirtyFlags & 0x200000L) != 0)
                ? String.valueOf(ViewDataBinding.safeUnbox(viewModelHeightGet)) : null;
        // When the width section did not run, the text is reset to null, and the setter further
        // down is skipped under the same mask.
        if ((dirtyFlags & 0x70L) != 0) {
            if (viewModelWidthGetIsNull) {
                widthInputText = "";
            }
        } else {
            widthInputText = null;
        }
        // Height folds the same choice into one expression: a null height gives an empty string,
        // 150 gives "150", and a pass where height was not recomputed gives null, which is never
        // written.
        java.lang.String heightInputText = ((dirtyFlags & 0x61L) != 0)
                ? (viewModelHeightGetIsNull ? "" : viewModelHeightGetString) : null;

        // Listeners are attached only on a full rebind, because the callbacks read mViewModel when
        // clicked and need no rebinding when the view model changes.
        if ((dirtyFlags & 0x40L) != 0) {
            this.unitContainer.setOnClickListener(mCallback3);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
        }
        // Each view is written only when its own mask matched, so a unit or label change leaves
        // the width and height inputs untouched.
        if ((dirtyFlags & 0x62L) != 0) {
            this.widthLabel.setVisibility(widthLabelVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.heightLabel.setVisibility(heightLabelVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.heightInput, heightInputText);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.widthInput, widthInputText);
        }
        // All six unit-driven values are written together, because they come from the one unit
        // read above.
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.unitText, unitTextValue);
            this.mboundView3.setVisibility(mboundView3Visibility);
            this.mboundView6.setVisibility(mboundView6Visibility);
            this.widthUnitLabel.setTextColor(widthUnitLabelColor);
            this.heightUnitLabel.setTextColor(heightUnitLabelColor);
            TextViewBindingAdapter.setText(this.unitValueText, unitValueTextValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor.
        switch(sourceId) {
            case 1: {
                com.belviren.passportphoto.ui.fragment.category.CustomizeSizeFragmentViewModel viewModel_1 = mViewModel;
                if (viewModel_1 != null) {
                    // Callback 1, on mboundView1, selects unit 2, and callback 2, on mboundView4,
                    // selects unit 1. In each case a missing view model drops the click.
                    viewModel_1.selectUnit(2);
                }
                break;
            }
            case 2: {
                com.belviren.passportphoto.ui.fragment.category.CustomizeSizeFragmentViewModel viewModel_2 = mViewModel;
                if (viewModel_2 != null) {
                    viewModel_2.selectUnit(1);
                }
                break;
            }
            case 3: {
                com.belviren.passportphoto.ui.fragment.category.CustomizeSizeFragmentViewModel viewModel_3 = mViewModel;
                if (viewModel_3 != null) {
                    // Callback 3 is attached to unitContainer and calls next() on the view model.
                    viewModel_3.next();
                }
                break;
            }
            default: {
                // Unknown source ids are ignored.
                return ;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.height
        flag 1 (0x2L): viewModel.showWidthLabel
        flag 2 (0x4L): viewModel.unit
        flag 3 (0x8L): viewModel.showHeightLabel
        flag 4 (0x10L): viewModel.width
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 13 (0x2000L): viewModel.width.get() != null
        flag 14 (0x4000L): viewModel.width.get() == null
        flag 21 (0x200000L): viewModel.height.get() != null
        flag 22 (0x400000L): viewModel.height.get() == null
    flag mapping end*/
}
