/*
 * Keeps the background colour panel in step with an OptimizePhotoViewModel through one dirty-bit
 * word, mDirtyFlags, guarded by synchronized(this). setViewModel, onFieldChange and invalidateAll
 * only set bits and call requestRebind. executeBindings later takes and clears the bits, then
 * touches just the views those bits affect. The two observable fields, supportedColors and
 * bgColor, are registered as local ids 0 and 1 inside executeBindings, so a change to either comes
 * back through onFieldChange. Clicks on the four colour views reach _internalCallbackOnClick
 * through listeners built in the constructor, each carrying its own source id.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.passportphoto.R;

/**
 * Binds the background panel to an OptimizePhotoViewModel. Colour indexes are 0 white, 1 red,
 * 2 blue and 3 gray: each colour shows only when supportedColors has it, is marked selected while
 * bgColor equals its index, and a click calls onBgColorSelected with that index.
 */
public class LayoutOptimizePhotoFunctionBackgroundBindingImpl extends LayoutOptimizePhotoFunctionBackgroundBinding implements com.belviren.passportphoto.generated.callback.OnClickListener.Listener {

    /**
     * No other layouts are included, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views reached by id are listed here; tip_text fills slot 5 of the bindings array,
        // which the constructor casts to the TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tip_text, 5);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each of the four click listeners wraps this binding with a fixed source id, 1 to 4, which
     * _internalCallbackOnClick uses to tell the colour views apart.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks the inflated tree into a six-slot array: slot 0 is the root LinearLayout,
     * slots 1 to 4 the colour views and slot 5 the tip text.
     */
    public LayoutOptimizePhotoFunctionBackgroundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to the superclass is the number of observable slots that updateRegistration can
     * fill.
     */
    private LayoutOptimizePhotoFunctionBackgroundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: 0 supportedColors, 1 bgColor.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        // The tags let mapBindings find the bound views; once the array is built they are cleared,
        // leaving setTag free for other uses.
        this.bgColorBlue.setTag(null);
        this.bgColorGray.setTag(null);
        this.bgColorRed.setTag(null);
        this.bgColorWhite.setTag(null);
        this.container.setTag(null);
        // The root keeps a reference to this binding so the binding can be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 4);
        // Schedules the first full pass; without it no listener, selection or visibility would be
        // set until something changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed, over the field's all-ones start; bit 3 alone is enough for
                // a full pass because both the 0xd and 0xe masks in executeBindings include it, so
                // 0x8 reads supportedColors and bgColor and attaches the click listeners.
                mDirtyFlags = 0x8L;
        }
        // Only schedules executeBindings; the views change on a later pass, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any flag is set until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the view model, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false so the caller knows this layout does
        // not use it.
        if (2 == variableId) {
            setViewModel((com.belviren.passportphoto.ui.activity.optimizephoto.OptimizePhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belviren.passportphoto.ui.activity.optimizephoto.OptimizePhotoViewModel ViewModel) {
        // Bit 2 (0x4) lies in both the 0xd and 0xe masks, so a new view model refreshes visibility
        // and selection and moves both field registrations to the new model's fields.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for supportedColors, 1 for
        // bgColor; a true return makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSupportedColors((androidx.databinding.ObservableField<com.belviren.passportphoto.ui.activity.optimizephoto.OptimizePhotoViewModel.SupportedBackgroundColors>) object, fieldId);
            case 1 :
                return onChangeViewModelBgColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSupportedColors(androidx.databinding.ObservableField<com.belviren.passportphoto.ui.activity.optimizephoto.OptimizePhotoViewModel.SupportedBackgroundColors> ViewModelSupportedColors, int fieldId) {
        // Field id 0 stands for the whole value changing, as ObservableField reports on set; any
        // other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBgColor(androidx.databinding.ObservableInt ViewModelBgColor, int fieldId) {
        // Same rule as for supportedColors, but it sets bit 1 (0x2), so only the selection block
        // runs.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that lands while the views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.belviren.passportphoto.ui.activity.optimizephoto.OptimizePhotoViewModel.SupportedBackgroundColors> viewModelSupportedColors = null;
        com.belviren.passportphoto.ui.activity.optimizephoto.OptimizePhotoViewModel.SupportedBackgroundColors viewModelSupportedColorsGet = null;
        boolean viewModelSupportedColorsHasColor0 = false;
        boolean viewModelSupportedColorsHasColor1 = false;
        boolean viewModelSupportedColorsHasColor2 = false;
        boolean viewModelSupportedColorsHasColor3 = false;
        int viewModelSupportedColorsHasColor0ViewVISIBLEViewGONE = 0;
        int viewModelSupportedColorsHasColor1ViewVISIBLEViewGONE = 0;
        int viewModelSupportedColorsHasColor2ViewVISIBLEViewGONE = 0;
        int viewModelSupportedColorsHasColor3ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableInt viewModelBgColor = null;
        int viewModelBgColorGet = 0;
        boolean viewModelBgColorInt0 = false;
        boolean viewModelBgColorInt1 = false;
        boolean viewModelBgColorInt2 = false;
        boolean viewModelBgColorInt3 = false;
        com.belviren.passportphoto.ui.activity.optimizephoto.OptimizePhotoViewModel viewModel = this.viewModel;

        // Skips every read when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers bits 0, 2 and 3; a bgColor change alone (0x2) skips this block, so
            // visibility is left as it was.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.supportedColors
                        viewModelSupportedColors = viewModel.supportedColors;
                    }
                    // Runs even when the view model is null, so listening follows the current
                    // supportedColors field and later sets on it reach onFieldChange as local id
                    // 0.
                    updateRegistration(0, viewModelSupportedColors);


                    if (viewModelSupportedColors != null) {
                        // read viewModel.supportedColors.get()
                        viewModelSupportedColorsGet = viewModelSupportedColors.get();
                    }


                    // With no colours known yet, every colour stays hidden.
                    if (viewModelSupportedColorsGet != null) {
                        // read viewModel.supportedColors.get().hasColor0
                        viewModelSupportedColorsHasColor0 = viewModelSupportedColorsGet.hasColor0;
                        // read viewModel.supportedColors.get().hasColor1
                        viewModelSupportedColorsHasColor1 = viewModelSupportedColorsGet.hasColor1;
                        // read viewModel.supportedColors.get().hasColor2
                        viewModelSupportedColorsHasColor2 = viewModelSupportedColorsGet.hasColor2;
                        // read viewModel.supportedColors.get().hasColor3
                        viewModelSupportedColorsHasColor3 = viewModelSupportedColorsGet.hasColor3;
                    }


                    // read viewModel.supportedColors.get().hasColorN ? View.VISIBLE : View.GONE
                    viewModelSupportedColorsHasColor0ViewVISIBLEViewGONE = ((viewModelSupportedColorsHasColor0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    viewModelSupportedColorsHasColor1ViewVISIBLEViewGONE = ((viewModelSupportedColorsHasColor1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    viewModelSupportedColorsHasColor2ViewVISIBLEViewGONE = ((viewModelSupportedColorsHasColor2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    viewModelSupportedColorsHasColor3ViewVISIBLEViewGONE = ((viewModelSupportedColorsHasColor3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe covers bits 1, 2 and 3; a supportedColors change alone (0x1) leaves the
            // selection untouched.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bgColor
                        viewModelBgColor = viewModel.bgColor;
                    }
                    // Registered as local id 1 on every pass through this block, matching case 1
                    // of onFieldChange.
                    updateRegistration(1, viewModelBgColor);


                    // With no view model or no bgColor field the value stays 0, so the white view
                    // is the one selected.
                    if (viewModelBgColor != null) {
                        // read viewModel.bgColor.get()
                        viewModelBgColorGet = viewModelBgColor.get();
                    }


                    // read viewModel.bgColor.get() == N
                    viewModelBgColorInt0 = (viewModelBgColorGet) == (0);
                    // Example: bgColor 2 sets only viewModelBgColorInt2, so blue alone is
                    // selected; a value outside 0 to 3 leaves all four unselected.
                    viewModelBgColorInt1 = (viewModelBgColorGet) == (1);
                    viewModelBgColorInt2 = (viewModelBgColorGet) == (2);
                    viewModelBgColorInt3 = (viewModelBgColorGet) == (3);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.bgColorBlue.setOnClickListener(mCallback3);
            // The listeners never change, so they are attached only on a full-refresh pass (bit
            // 3).
            this.bgColorGray.setOnClickListener(mCallback4);
            this.bgColorRed.setOnClickListener(mCallback2);
            this.bgColorWhite.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            this.bgColorBlue.setSelected(viewModelBgColorInt2);
            // Selection follows the four comparisons above, so at most one colour view is selected
            // at a time.
            this.bgColorGray.setSelected(viewModelBgColorInt3);
            this.bgColorRed.setSelected(viewModelBgColorInt1);
            this.bgColorWhite.setSelected(viewModelBgColorInt0);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.bgColorBlue.setVisibility(viewModelSupportedColorsHasColor2ViewVISIBLEViewGONE);
            // GONE, not INVISIBLE, so an unsupported colour takes no space in the row.
            this.bgColorGray.setVisibility(viewModelSupportedColorsHasColor3ViewVISIBLEViewGONE);
            this.bgColorRed.setVisibility(viewModelSupportedColorsHasColor1ViewVISIBLEViewGONE);
            this.bgColorWhite.setVisibility(viewModelSupportedColorsHasColor0ViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.belviren.passportphoto.ui.activity.optimizephoto.OptimizePhotoViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Source ids 1 to 4 are white, red, blue and gray, which select colours 0 to 3.
        switch(sourceId) {
            case 1: {
                // A click made while no view model is set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBgColorSelected(0);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBgColorSelected(1);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBgColorSelected(2);
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBgColorSelected(3);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.supportedColors
        flag 1 (0x2L): viewModel.bgColor
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
