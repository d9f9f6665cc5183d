/*
 * Keeps the adjust-picture screen's views in step with an AdjustPictureViewModel. Eleven
 * observable fields and three commands of the view model feed two checkboxes, two text inputs with
 * hints, two unit labels, two input-frame backgrounds, the visibility of two image views, a title
 * text and three click handlers. Changes arrive through onFieldChange and setViewModel, which only
 * set bits in mDirtyFlags and ask for a rebind; executeBindings later snapshots and clears those
 * bits and rewrites only the views whose bits are set. Edits in the two EditTexts flow the other
 * way, through firstTextListener and secondTextListener into photoWidthText and photoHeightText.
 * After the field initializer, each read or write of mDirtyFlags happens inside
 * synchronized(this).
 */
package com.belviren.passportphoto.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.ui.activity.adjustPicture.AdjustPictureViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityAdjustPictureBindingImpl extends ActivityAdjustPictureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no bound values are found by resource id and stored in slots 13–28 of
        // the bindings array. executeBindings writes none of them, and every slot number must stay
        // below the 29 passed to mapBindings.
        sViewsWithIds.put(R.id.system_status_bar_fix, 13);
        sViewsWithIds.put(R.id.root_view, 14);
        sViewsWithIds.put(R.id.iv_back, 15);
        sViewsWithIds.put(R.id.tv_title, 16);
        sViewsWithIds.put(R.id.tv_delete, 17);
        sViewsWithIds.put(R.id.fl_picture, 18);
        sViewsWithIds.put(R.id.ll_add_picture, 19);
        sViewsWithIds.put(R.id.iv, 20);
        sViewsWithIds.put(R.id.iv_picture, 21);
        sViewsWithIds.put(R.id.ll_bottom, 22);
        sViewsWithIds.put(R.id.tv_title_1, 23);
        sViewsWithIds.put(R.id.ll_input, 24);
        sViewsWithIds.put(R.id.custom_multiple_sign, 25);
        sViewsWithIds.put(R.id.tv_title_2, 26);
        sViewsWithIds.put(R.id.dsb, 27);
        sViewsWithIds.put(R.id.system_navi_bar_fix, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Click target for noOpCommand, wired in executeBindings only when the view model is set or
     * everything is invalidated (mask 0x1800).
     */
    @NonNull
    private final android.widget.TextView confirmTextView;
    /**
     * Frame around the second input; its background flips between the focus and unfocus drawables
     * with secondInputFocused (bit 0x400).
     */
    @NonNull
    private final android.widget.LinearLayout secondInputLayout;
    /**
     * Frame around the first input; same drawable switch, driven by firstInputFocused (bit 0x1).
     */
    @NonNull
    private final android.widget.LinearLayout firstInputLayout;
    // listeners
    private androidx.databinding.InverseBindingListener firstTextListener = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher that executeBindings installs on firstInput, and copies the
        // current text into photoWidthText. That write fires onFieldChange with local id 7 and
        // sets bit 0x80, so the next pass sets the same text back on firstInput.
        @Override
        public void onChange() {
            // Inverse of viewModel.firstValue.get()
            //         is viewModel.firstValue.set((java.lang.String) callbackArg)
            java.lang.String callbackArg = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstInput);
            // The view model is looked up at each change rather than captured, so edits made after
            // setViewModel go to the new model.
            com.belviren.passportphoto.ui.activity.adjustPicture.AdjustPictureViewModel viewModel = ActivityAdjustPictureBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelFirstValueJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model, or a null photoWidthText, the typed text is dropped and nothing
            // else happens.
            if (viewModelJavaLangObjectNull) {
                // viewModel.firstValue
                androidx.databinding.ObservableField<java.lang.String> viewModelFirstValue = viewModel.photoWidthText;
                // viewModel.firstValue != null
                viewModelFirstValueJavaLangObjectNull = (viewModelFirstValue) != (null);
                if (viewModelFirstValueJavaLangObjectNull) {
                    viewModelFirstValue.set(((java.lang.String) (callbackArg)));
                }
            }
        }
    };
    /**
     * Same round trip for secondInput: each edit is stored in photoHeightText, which comes back as
     * local id 8 and bit 0x100.
     */
    private androidx.databinding.InverseBindingListener secondTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.secondValue.get()
            //         is viewModel.secondValue.set((java.lang.String) callbackArg)
            java.lang.String callbackArg = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput);
            com.belviren.passportphoto.ui.activity.adjustPicture.AdjustPictureViewModel viewModel = ActivityAdjustPictureBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelSecondValueJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // A missing view model or photoHeightText field drops the edit silently, as in the
            // first listener.
            if (viewModelJavaLangObjectNull) {
                // viewModel.secondValue
                androidx.databinding.ObservableField<java.lang.String> viewModelSecondValue = viewModel.photoHeightText;
                // viewModel.secondValue != null
                viewModelSecondValueJavaLangObjectNull = (viewModelSecondValue) != (null);
                if (viewModelSecondValueJavaLangObjectNull) {
                    viewModelSecondValue.set(((java.lang.String) (callbackArg)));
                }
            }
        }
    };

    public ActivityAdjustPictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the size of the bindings array: slots 0–12 hold the views this class writes, and
        // slots 13–28 hold the id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityAdjustPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the count of observable slots, matching local ids 0–10 used by updateRegistration
        // and onFieldChange. The 25 views go to the base class by position, so each slot index
        // here must line up with that constructor's parameter order.
        super(bindingComponent, root, 11
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[25]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (com.belviren.passportphoto.ui.view.DegreeSeekBar) bindings[27]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (com.belviren.passportphoto.ui.view.CropImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to locate it, which
        // leaves the tag free afterwards.
        this.selectedCheckBox.setTag(null);
        this.unitCheckBox.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.chooseImageView.setTag(null);
        // Slots 0, 1, 4 and 7 are not passed to the base class, so this class keeps them in its
        // own private fields.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmTextView = (android.widget.TextView) bindings[1];
        this.confirmTextView.setTag(null);
        this.secondInputLayout = (android.widget.LinearLayout) bindings[4];
        this.secondInputLayout.setTag(null);
        this.firstInputLayout = (android.widget.LinearLayout) bindings[7];
        this.firstInputLayout.setTag(null);
        this.titleTextView.setTag(null);
        this.optionImageView.setTag(null);
        this.secondUnitText.setTag(null);
        this.firstUnitText.setTag(null);
        // Links the root view to this binding so the library can return it for that root later.
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x1000, so the first executeBindings fills
        // every bound view and installs both text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout of mDirtyFlags: 0x1 to 0x400 stand for local fields 0–10, 0x800 for
                // the view model variable and 0x1000 for a full invalidation. 0x1000 is part of
                // every mask executeBindings tests, and it is the only bit of the text-watcher
                // block.
                mDirtyFlags = 0x1000L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several changes
        // in a row are merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a refresh is still owed; only executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one accepted, and it routes to setViewModel; any other id
        // returns false without touching state. A non-null value of another type fails the cast
        // with ClassCastException.
        if (2 == variableId) {
            setViewModel((com.belviren.passportphoto.ui.activity.adjustPicture.AdjustPictureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belviren.passportphoto.ui.activity.adjustPicture.AdjustPictureViewModel viewModel) {
        // The model is stored before the dirty bit is set, so the rebind reads the new model. Null
        // is allowed and makes the next pass write default values.
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x800 appears in every mask except the watcher-only one. All eleven observables are
            // therefore re-read and re-registered against the new model and the three commands are
            // re-wired, while the existing text watchers stay in place.
            mDirtyFlags |= 0x800L;
        }
        // Reports the change of variable 2 to property listeners before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observable registered under local id N reports here, and its handler sets bit 1 <<
        // N. For example, a change to photoWidthText (id 7) sets 0x80. Ids outside 0–10 fall
        // through and return false.
        switch (localFieldId) {
            case 0 :
                return onFirstInputFocusedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onUnitChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onTitleTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onSelectedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChooseImageVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onFirstHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onOptionVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onFirstValueChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onSecondValueChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onSecondHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onSecondInputFocusedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onFirstInputFocusedChanged(androidx.databinding.ObservableBoolean observable, int fieldId) {
        // fieldId 0 means the observable as a whole changed; any other value returns false and
        // leaves mDirtyFlags untouched. Every handler below follows the same rule with its own
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onUnitChanged(androidx.databinding.ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleTextChanged(androidx.databinding.ObservableField<java.lang.String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedChanged(androidx.databinding.ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChooseImageVisibleChanged(androidx.databinding.ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstHintChanged(androidx.databinding.ObservableField<java.lang.String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onOptionVisibleChanged(androidx.databinding.ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Also reached from firstTextListener's write, which is how a typed width value gets echoed
     * back into firstInput.
     */
    private boolean onFirstValueChanged(androidx.databinding.ObservableField<java.lang.String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondValueChanged(androidx.databinding.ObservableField<java.lang.String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondHintChanged(androidx.databinding.ObservableField<java.lang.String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x400 is the highest field bit, directly below the view-model bit 0x800.
     */
    private boolean onSecondInputFocusedChanged(androidx.databinding.ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that lands while views are being written
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model every local keeps its default, so the pass writes null texts and
        // hints, unchecked boxes, mm labels, GONE image views, unfocus frames and null commands.
        AdjustPictureViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelFirstInputFocused = null;
        boolean viewModelFirstInputFocusedGet = false;
        Drawable firstInputLayoutBackground = null;
        ObservableBoolean viewModelUnit = null;
        boolean viewModelUnitGet = false;
        String firstUnitString = null;
        String secondUnitString = null;
        BindingCommand viewModelConfirmCommand = null;
        BindingCommand viewModelChooseImageCommand = null;
        BindingCommand viewModelTitleCommand = null;
        ObservableField<String> viewModelTitleText = null;
        String viewModelTitleTextGet = null;
        ObservableBoolean viewModelSelected = null;
        boolean viewModelSelectedGet = false;
        ObservableBoolean viewModelChooseImageVisible = null;
        boolean viewModelChooseImageVisibleGet = false;
        int chooseImageVisibility = 0;
        ObservableField<String> viewModelFirstHint = null;
        String viewModelFirstHintGet = null;
        ObservableBoolean viewModelOptionVisible = null;
        boolean viewModelOptionVisibleGet = false;
        int optionVisibility = 0;
        ObservableField<String> viewModelFirstValue = null;
        String viewModelFirstValueGet = null;
        ObservableField<String> viewModelSecondValue = null;
        String viewModelSecondValueGet = null;
        ObservableField<String> viewModelSecondHint = null;
        String viewModelSecondHintGet = null;
        ObservableBoolean viewModelSecondInputFocused = null;
        boolean viewModelSecondInputFocusedGet = false;
        Drawable secondInputLayoutBackground = null;

        // Each read block tests its own field bit plus 0x800 and 0x1000. Example: a first-input
        // focus change sets only 0x1, so 0x1 & 0x1801 is nonzero and this block runs, while 0x1 &
        // 0x1802 is zero and the unit block is skipped.
        if ((dirtyFlags & 0x1801L) != 0) {

                if (viewModel != null) {
                    // read viewModel.firstInputFocused
                    viewModelFirstInputFocused = viewModel.firstInputFocused;
                }
                // Registration runs even when the observable is null, so the watch on local id 0
                // moves to the current view model's field.
                updateRegistration(0, viewModelFirstInputFocused);

                if (viewModelFirstInputFocused != null) {
                    // read viewModel.firstInputFocused.get()
                    viewModelFirstInputFocusedGet = viewModelFirstInputFocused.get();
                }


                if((dirtyFlags & 0x1801L) != 0) {
                    if(viewModelFirstInputFocusedGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // True picks the focus border drawable; false, a null observable or a null view
                // model picks the unfocus one.
                if (viewModelFirstInputFocusedGet) {
                    firstInputLayoutBackground = getDrawableFromResource(firstInputLayout, R.drawable.rect_4round_border_input_focus_bg);
                }
                else {
                    firstInputLayoutBackground = getDrawableFromResource(firstInputLayout, R.drawable.rect_4round_border_input_unfocus_bg);
                }}
        if ((dirtyFlags & 0x1802L) != 0) {

                if (viewModel != null) {
                    // read viewModel.unit
                    viewModelUnit = viewModel.usePixel;
                }
                updateRegistration(1, viewModelUnit);

                if (viewModelUnit != null) {
                    // read viewModel.unit.get()
                    viewModelUnitGet = viewModelUnit.get();
                }


                if((dirtyFlags & 0x1802L) != 0) {
                    if(viewModelUnitGet) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                // If usePixel is true, both labels get unit_px; if it is false or missing, both
                // get unit_mm. The same value checks or unchecks unitCheckBox further down.
                if (viewModelUnitGet) {
                    firstUnitString = this.firstUnitText.getResources().getString(R.string.unit_px);
                }
                else {
                    firstUnitString = this.firstUnitText.getResources().getString(R.string.unit_mm);
                }
                if (viewModelUnitGet) {
                    secondUnitString = this.secondUnitText.getResources().getString(R.string.unit_px);
                }
                else {
                    secondUnitString = this.secondUnitText.getResources().getString(R.string.unit_mm);
                }}
        if ((dirtyFlags & 0x1800L) != 0) {

                // The commands are plain fields, not observables, so they get no registration.
                // They are re-read only on mask 0x1800, that is, on a new view model or a full
                // invalidation.
                if (viewModel != null) {
                    // read viewModel.confirmCommand
                    viewModelConfirmCommand = viewModel.noOpCommand;
                    // read viewModel.chooseImageCommand
                    viewModelChooseImageCommand = viewModel.pickPhotoCommand;
                    // read viewModel.titleCommand
                    viewModelTitleCommand = viewModel.saveOrPayCommand;
                }
        }
        if ((dirtyFlags & 0x1804L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.payButtonText;
                }
                // payButtonText is watched as local id 2 and becomes titleTextView's text.
                updateRegistration(2, viewModelTitleText);

                if (viewModelTitleText != null) {
                    // read viewModel.titleText.get()
                    viewModelTitleTextGet = viewModelTitleText.get();
                }
        }
        if ((dirtyFlags & 0x1808L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.isRatioLocked;
                }
                // isRatioLocked is watched as local id 3 and sets selectedCheckBox's checked
                // state.
                updateRegistration(3, viewModelSelected);

                if (viewModelSelected != null) {
                    // read viewModel.selected.get()
                    viewModelSelectedGet = viewModelSelected.get();
                }
        }
        if ((dirtyFlags & 0x1810L) != 0) {

                if (viewModel != null) {
                    // read viewModel.chooseImageVisible
                    viewModelChooseImageVisible = viewModel.isPayMode;
                }
                // isPayMode is watched as local id 4 and controls chooseImageView's visibility.
                updateRegistration(4, viewModelChooseImageVisible);

                if (viewModelChooseImageVisible != null) {
                    // read viewModel.chooseImageVisible.get()
                    viewModelChooseImageVisibleGet = viewModelChooseImageVisible.get();
                }


                if((dirtyFlags & 0x1810L) != 0) {
                    if(viewModelChooseImageVisibleGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if (viewModelChooseImageVisibleGet) {
                    chooseImageVisibility = View.VISIBLE;
                }
                else {
                    // GONE, not INVISIBLE, so the hidden view takes no layout space; a null
                    // observable also lands here.
                    chooseImageVisibility = View.GONE;
                }
        }
        if ((dirtyFlags & 0x1820L) != 0) {

                if (viewModel != null) {
                    // read viewModel.firstHint
                    viewModelFirstHint = viewModel.widthHint;
                }
                // widthHint (id 5) and heightHint (id 9) become the hints of firstInput and
                // secondInput.
                updateRegistration(5, viewModelFirstHint);

                if (viewModelFirstHint != null) {
                    // read viewModel.firstHint.get()
                    viewModelFirstHintGet = viewModelFirstHint.get();
                }
        }
        if ((dirtyFlags & 0x1840L) != 0) {

                if (viewModel != null) {
                    // read viewModel.optionVisible
                    viewModelOptionVisible = viewModel.isPriceLoading;
                }
                // isPriceLoading is watched as local id 6 and shows optionImageView only while
                // true.
                updateRegistration(6, viewModelOptionVisible);

                if (viewModelOptionVisible != null) {
                    // read viewModel.optionVisible.get()
                    viewModelOptionVisibleGet = viewModelOptionVisible.get();
                }


                if((dirtyFlags & 0x1840L) != 0) {
                    if(viewModelOptionVisibleGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if (viewModelOptionVisibleGet) {
                    optionVisibility = View.VISIBLE;
                }
                else {
                    optionVisibility = View.GONE;
                }
        }
        if ((dirtyFlags & 0x1880L) != 0) {

                if (viewModel != null) {
                    // read viewModel.firstValue
                    viewModelFirstValue = viewModel.photoWidthText;
                }
                // photoWidthText (id 7) and photoHeightText (id 8) are the same fields the two
                // inverse listeners write into.
                updateRegistration(7, viewModelFirstValue);

                if (viewModelFirstValue != null) {
                    // read viewModel.firstValue.get()
                    viewModelFirstValueGet = viewModelFirstValue.get();
                }
        }
        if ((dirtyFlags & 0x1900L) != 0) {

                if (viewModel != null) {
                    // read viewModel.secondValue
                    viewModelSecondValue = viewModel.photoHeightText;
                }
                updateRegistration(8, viewModelSecondValue);

                if (viewModelSecondValue != null) {
                    // read viewModel.secondValue.get()
                    viewModelSecondValueGet = viewModelSecondValue.get();
                }
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.secondHint
                    viewModelSecondHint = viewModel.heightHint;
                }
                updateRegistration(9, viewModelSecondHint);

                if (viewModelSecondHint != null) {
                    // read viewModel.secondHint.get()
                    viewModelSecondHintGet = viewModelSecondHint.get();
                }
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.secondInputFocused
                    viewModelSecondInputFocused = viewModel.secondInputFocused;
                }
                // secondInputFocused (id 10) picks the second frame's drawable the same way as for
                // the first.
                updateRegistration(10, viewModelSecondInputFocused);

                if (viewModelSecondInputFocused != null) {
                    // read viewModel.secondInputFocused.get()
                    viewModelSecondInputFocusedGet = viewModelSecondInputFocused.get();
                }


                if((dirtyFlags & 0x1c00L) != 0) {
                    if(viewModelSecondInputFocusedGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if (viewModelSecondInputFocusedGet) {
                    secondInputLayoutBackground = getDrawableFromResource(secondInputLayout, R.drawable.rect_4round_border_input_focus_bg);
                }
                else {
                    secondInputLayoutBackground = getDrawableFromResource(secondInputLayout, R.drawable.rect_4round_border_input_unfocus_bg);
                }
        }
        // Write phase: each mask below equals the mask of the read block that filled its values,
        // so a view is only written with values read in this same pass.
        if ((dirtyFlags & 0x1808L) != 0) {

            // One-way: the box's state comes from isRatioLocked, and nothing in this class writes
            // a tap back to the view model.
            CompoundButtonBindingAdapter.setChecked(this.selectedCheckBox, viewModelSelectedGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            // unitCheckBox also follows usePixel one-way.
            CompoundButtonBindingAdapter.setChecked(this.unitCheckBox, viewModelUnitGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondUnitText, secondUnitString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstUnitText, firstUnitString);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            this.firstInput.setHint(viewModelFirstHintGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // the echo after firstTextListener's write does not reset what the user is typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, viewModelFirstValueGet);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            // Runs only when 0x1000 is set, as in the constructor's invalidateAll, so setViewModel
            // keeps the installed watchers; they read this.viewModel on each change anyway.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondTextListener);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            this.secondInput.setHint(viewModelSecondHintGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, viewModelSecondValueGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            this.chooseImageView.setVisibility(chooseImageVisibility);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // Clicks on chooseImageView, confirmTextView and titleTextView go through
            // ViewAdapter.onClickCommand to pickPhotoCommand, noOpCommand and saveOrPayCommand of
            // the current view model.
            ViewAdapter.onClickCommand(this.chooseImageView, viewModelChooseImageCommand, false);
            ViewAdapter.onClickCommand(this.confirmTextView, viewModelConfirmCommand, false);
            ViewAdapter.onClickCommand(this.titleTextView, viewModelTitleCommand, false);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            // The drawable was chosen in the read phase from secondInputFocused; the first frame
            // below follows firstInputFocused.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.secondInputLayout, secondInputLayoutBackground);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.firstInputLayout, firstInputLayoutBackground);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            // Visibility is VISIBLE while isPriceLoading is true and GONE otherwise.
            this.optionImageView.setVisibility(optionVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
