/*
 * Binds the cutout-photo screen's views to a CutoutPictureViewModel, pushing the view model's
 * values into visibility, text, checked state, click commands and a horizontal RecyclerView
 * adapter. Views are located once through mapBindings, and seven observables on the view model are
 * watched. Each observable, the view model reference and a full invalidation own one bit in
 * mDirtyFlags. Setters and change callbacks set bits and ask for a rebind, and executeBindings
 * later takes and clears the bits under the object lock, refreshing only the views whose masks
 * overlap them. With a null view model every read keeps its default, so bound views go GONE or
 * unchecked and null commands and text are passed on.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.passportphoto.R;

/**
 * The view fields it fills, such as checkBox or recyclerView, are inherited from
 * ActivityCutoutPhotoBinding and handed over through the super constructor call.
 */
public class ActivityCutoutPhotoBindingImpl extends ActivityCutoutPhotoBinding {

    /**
     * The layout includes no other layouts, so mapBindings receives null for included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 11..26 of the bindings array, for views that carry an id but
     * no binding expression; slots 0..10 hold the root and the views that bindings write to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once per class load, so every instance shares the same id-to-slot table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.system_status_bar_fix, 11);
        sViewsWithIds.put(R.id.iv_back, 12);
        sViewsWithIds.put(R.id.tv_reset, 13);
        sViewsWithIds.put(R.id.fl_picture, 14);
        sViewsWithIds.put(R.id.fl_bg, 15);
        sViewsWithIds.put(R.id.iv_define_bg, 16);
        sViewsWithIds.put(R.id.iv_predefined_bg, 17);
        sViewsWithIds.put(R.id.iv, 18);
        sViewsWithIds.put(R.id.fl_thumbnail, 19);
        sViewsWithIds.put(R.id.iv_thumbnail, 20);
        sViewsWithIds.put(R.id.pv_1, 21);
        sViewsWithIds.put(R.id.pv_2, 22);
        sViewsWithIds.put(R.id.pv_3, 23);
        sViewsWithIds.put(R.id.pv_4, 24);
        sViewsWithIds.put(R.id.pv_5, 25);
        sViewsWithIds.put(R.id.system_navi_bar_fix, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Filled from slot 3; executeBindings hands it the view model's choosePhotoCommand.
     */
    @NonNull
    private final android.widget.TextView firstTextView;
    /**
     * Filled from slot 6; executeBindings hands it confirmCommand.
     */
    @NonNull
    private final android.widget.TextView secondTextView;

    /**
     * mapBindings walks the root once and fills a 27-slot array: the root, 10 bound views and 16
     * id-only views. The private constructor then distributes those slots.
     */
    public ActivityCutoutPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityCutoutPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 here is the number of observed local fields, ids 0..6, matching the cases in
        // onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 7
            , (android.widget.CheckBox) bindings[1]
            , (com.belviren.passportphoto.ui.view.cutout.CutoutTipView) bindings[5]
            , (com.shashi.mysticker.StickerView) bindings[15]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (com.belviren.passportphoto.ui.view.cutout.ZoomImageView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (com.belviren.passportphoto.ui.view.cutout.ThumbnailImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.belviren.passportphoto.ui.view.ProportionView) bindings[21]
            , (com.belviren.passportphoto.ui.view.ProportionView) bindings[22]
            , (com.belviren.passportphoto.ui.view.ProportionView) bindings[23]
            , (com.belviren.passportphoto.ui.view.ProportionView) bindings[24]
            , (com.belviren.passportphoto.ui.view.ProportionView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[13]
            );
        // Each bound view's tag is reset to null once mapBindings has located it, so the tag no
        // longer holds binding data.
        this.checkBox.setTag(null);
        this.cutoutTipView.setTag(null);
        this.pictureImage.setTag(null);
        this.bottomLayout.setTag(null);
        this.inputLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstTextView = (android.widget.TextView) bindings[3];
        this.firstTextView.setTag(null);
        this.secondTextView = (android.widget.TextView) bindings[6];
        this.secondTextView.setTag(null);
        this.recyclerView.setTag(null);
        this.titleTextView.setTag(null);
        this.pictureView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with just the invalidateAll bit and
        // schedules the first pass. No view model exists yet, so that pass installs the layout
        // manager and pushes defaults.
        invalidateAll();
    }

    /**
     * Assigning rather than OR-ing is enough because bit 0x100 is part of every mask in
     * executeBindings, e.g. 0x181 & 0x100 != 0. All views refresh, and the RecyclerView's layout
     * manager, which only 0x100 triggers, is rebuilt.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Stays true while any dirty bit waits; executeBindings zeroes mDirtyFlags at the start of its
     * pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes id 2, this layout's view model variable, to setViewModel; any other id returns false
     * so the caller learns the variable is not declared here. A value of the wrong type for id 2
     * fails with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.belviren.passportphoto.ui.activity.cutoutPicture.CutoutPictureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference, then sets bit 0x80, which every mask except the layout-manager one
     * contains. The next pass therefore re-reads all fields of the new view model and re-registers
     * its observables. notifyPropertyChanged(2) tells listeners on this binding that the viewModel
     * property changed.
     */
    public void setViewModel(@Nullable com.belviren.passportphoto.ui.activity.cutoutPicture.CutoutPictureViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change; localFieldId is the slot given to
     * updateRegistration: 0 visible, 1 loading, 2 payButtonLabel, 3 cutoutVisible, 4 priceLoading,
     * 5 backgroundItems, 6 showPrice. Returning true lets the binding schedule a rebind, and
     * unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBooleanOneChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onBooleanTwoChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onTextFieldChanged((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onBooleanThreeChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onBooleanFourChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onBackgroundListChanged((androidx.databinding.ObservableList<com.belviren.passportphoto.ui.activity.cutoutPicture.BackgroundItemViewModel>) object, fieldId);
            case 6 :
                return onBooleanSixChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1 (visible) and returns true; any other field id is ignored and
     * returns false, so no pass is scheduled.
     */
    private boolean onBooleanOneChanged(androidx.databinding.ObservableBoolean Boolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot 1, the loading flag, bit 0x2.
     */
    private boolean onBooleanTwoChanged(androidx.databinding.ObservableBoolean Boolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot 2, payButtonLabel, bit 0x4.
     */
    private boolean onTextFieldChanged(androidx.databinding.ObservableField<java.lang.String> TextField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot 3, cutoutVisible, bit 0x8.
     */
    private boolean onBooleanThreeChanged(androidx.databinding.ObservableBoolean Boolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, the background list, sets bit 0x20, which reruns setAdapter on the next pass.
     */
    private boolean onBackgroundListChanged(androidx.databinding.ObservableList<com.belviren.passportphoto.ui.activity.cutoutPicture.BackgroundItemViewModel> BackgroundList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, priceLoading, sets bit 0x10.
     */
    private boolean onBooleanFourChanged(androidx.databinding.ObservableBoolean Boolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, showPrice, sets bit 0x40.
     */
    private boolean onBooleanSixChanged(androidx.databinding.ObservableBoolean Boolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so changes landing during the pass set fresh
     * bits and cause another pass instead of being wiped. Each property is read only when its mask
     * hits. For example, a loading change alone gives dirtyFlags 0x2, which matches only 0x182, so
     * only the checkbox and inputLayout are updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model or one of its fields is null: false booleans
        // map to View.GONE, and references stay null.
        boolean viewModelLoading = false;
        int viewModelCutoutVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelVisibleGet = false;
        androidx.databinding.ObservableList<com.belviren.passportphoto.ui.activity.cutoutPicture.BackgroundItemViewModel> viewModelBackgroundList = null;
        int viewModelPriceLoadingViewVISIBLEViewGONE = 0;
        com.belviren.passportphoto.ui.activity.cutoutPicture.CutoutPictureViewModel viewModel = this.viewModel;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelCutoutVisible = null;
        java.lang.String viewModelPayButtonLabel = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelNoopCommand = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.belviren.passportphoto.ui.activity.cutoutPicture.BackgroundItemViewModel> viewModelAdapter = null;
        boolean viewModelPriceLoading = false;
        androidx.databinding.ObservableBoolean viewModelLoading1 = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelConfirmCommand = null;
        boolean viewModelCutoutVisibleGet = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.belviren.passportphoto.ui.activity.cutoutPicture.BackgroundItemViewModel> viewModelItemBinding = null;
        androidx.databinding.ObservableBoolean viewModelVisible = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelChoosePhotoCommand = null;
        androidx.databinding.ObservableBoolean viewModelShowPrice = null;
        boolean viewModelShowPriceGet = false;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelPayCommand = null;
        androidx.databinding.ObservableBoolean viewModelPriceLoading1 = null;
        int viewModelShowPriceViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelPayButtonLabel1 = null;

        // 0x1ff covers bits 0..8, every input bit; if none is set, nothing is read and each view
        // block below is skipped as well.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is invalidateAll 0x100, plus viewModel 0x80, plus visible 0x1.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisible = viewModel.visible;
                    }
                    // Registers slot 0 on the current visible observable. When it is null because
                    // there is no view model, the old registration is dropped, so a replaced view
                    // model's flag stops triggering passes.
                    updateRegistration(0, viewModelVisible);


                    if (viewModelVisible != null) {
                        // read viewModel.visible.get()
                        viewModelVisibleGet = viewModelVisible.get();
                    }
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelVisibleGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModel.visible ? View.VISIBLE : View.GONE
                    viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            // Mask 0x180 has no observable bit: the commands are plain fields, re-read only on a
            // new view model or a full invalidation.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.choosePhotoCommand
                        viewModelChoosePhotoCommand = viewModel.choosePhotoCommand;
                        // read viewModel.confirmCommand
                        viewModelConfirmCommand = viewModel.confirmCommand;
                        // read viewModel.noopCommand
                        viewModelNoopCommand = viewModel.noopCommand;
                        // read viewModel.payCommand
                        viewModelPayCommand = viewModel.payCommand;
                    }
            }
            // 0x182 adds the loading bit 0x2; the loading observable is registered as slot 1.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading1 = viewModel.loading;
                    }
                    // Slot 1 ties later loading changes to onFieldChange case 1.
                    updateRegistration(1, viewModelLoading1);


                    if (viewModelLoading1 != null) {
                        // read viewModel.loading.get()
                        viewModelLoading = viewModelLoading1.get();
                    }
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelLoading) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read viewModel.loading ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x184: payButtonLabel is an ObservableField registered as slot 2, and a null field
            // leaves the label null.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payButtonLabel
                        viewModelPayButtonLabel1 = viewModel.payButtonLabel;
                    }
                    updateRegistration(2, viewModelPayButtonLabel1);


                    if (viewModelPayButtonLabel1 != null) {
                        // read viewModel.payButtonLabel.get()
                        viewModelPayButtonLabel = viewModelPayButtonLabel1.get();
                    }
            }
            // adapter, itemBinding and backgroundItems are read together because setAdapter needs
            // all three. Only the list is observed, as slot 5, so reassigning adapter or
            // itemBinding by itself starts no pass.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.backgroundList
                        viewModelBackgroundList = viewModel.backgroundItems;
                    }
                    updateRegistration(5, viewModelBackgroundList);

            }
            // 0x188: cutoutVisible, registered as slot 3, bit 0x8.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cutoutVisible
                        viewModelCutoutVisible = viewModel.cutoutVisible;
                    }
                    updateRegistration(3, viewModelCutoutVisible);


                    if (viewModelCutoutVisible != null) {
                        // read viewModel.cutoutVisible.get()
                        viewModelCutoutVisibleGet = viewModelCutoutVisible.get();
                    }
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelCutoutVisibleGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read viewModel.cutoutVisible ? View.VISIBLE : View.GONE
                    viewModelCutoutVisibleViewVISIBLEViewGONE = ((viewModelCutoutVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x190: priceLoading, registered as slot 4, bit 0x10.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceLoading
                        viewModelPriceLoading1 = viewModel.priceLoading;
                    }
                    updateRegistration(4, viewModelPriceLoading1);


                    if (viewModelPriceLoading1 != null) {
                        // read viewModel.priceLoading.get()
                        viewModelPriceLoading = viewModelPriceLoading1.get();
                    }
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelPriceLoading) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read viewModel.priceLoading ? View.VISIBLE : View.GONE
                    viewModelPriceLoadingViewVISIBLEViewGONE = ((viewModelPriceLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c0: showPrice, registered as slot 6, bit 0x40.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showPrice
                        viewModelShowPrice = viewModel.showPrice;
                    }
                    updateRegistration(6, viewModelShowPrice);


                    if (viewModelShowPrice != null) {
                        // read viewModel.showPrice.get()
                        viewModelShowPriceGet = viewModelShowPrice.get();
                    }
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModelShowPriceGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read viewModel.showPrice ? View.VISIBLE : View.GONE
                    viewModelShowPriceViewVISIBLEViewGONE = ((viewModelShowPriceGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The write phase follows all reads and reuses the same masks, so each view is touched
        // only when one of its source bits is dirty.
        if ((dirtyFlags & 0x181L) != 0) {

            this.bottomLayout.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        // The four click targets are rebound together whenever the view-model bit or the
        // full-invalidation bit is set; the false flag is passed to ViewAdapter.onClickCommand
        // as-is.
        if ((dirtyFlags & 0x180L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.firstTextView, viewModelChoosePhotoCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.pictureImage, viewModelNoopCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.secondTextView, viewModelConfirmCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.titleTextView, viewModelPayCommand, false);
        }
        // Only a full invalidation (0x100) installs a new horizontal, non-reversed
        // LinearLayoutManager; setting a new view model leaves the existing one in place.
        if ((dirtyFlags & 0x100L) != 0) {

            this.recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this.recyclerView.getContext(), android.widget.LinearLayout.HORIZONTAL, false));
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Item ids and the view holder factory are passed as null. With no view model, the
            // item binding, list and adapter are all null too.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelBackgroundList, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super com.belviren.passportphoto.ui.activity.cutoutPicture.BackgroundItemViewModel>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, null);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // payButtonLabel drives titleTextView's text; TextViewBindingAdapter.setText skips the
            // write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelPayButtonLabel);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // pictureView is VISIBLE while priceLoading is true and GONE otherwise.
            this.pictureView.setVisibility(viewModelPriceLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // pictureImage is VISIBLE while cutoutVisible is true and GONE otherwise.
            this.pictureImage.setVisibility(viewModelCutoutVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // One loading value drives both the checkbox's checked state and inputLayout's
            // visibility, so the two always change in the same pass.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelLoading);
            this.inputLayout.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // cutoutTipView is VISIBLE while showPrice is true and GONE otherwise.
            this.cutoutTipView.setVisibility(viewModelShowPriceViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visible
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel.payButtonLabel
        flag 3 (0x8L): viewModel.cutoutVisible
        flag 4 (0x10L): viewModel.priceLoading
        flag 5 (0x20L): viewModel.backgroundList
        flag 6 (0x40L): viewModel.showPrice
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidateAll
        flag 9 (0x200L): viewModel.visible is false
        flag 10 (0x400L): viewModel.visible is true
        flag 11 (0x800L): viewModel.cutoutVisible is false
        flag 12 (0x1000L): viewModel.cutoutVisible is true
        flag 13 (0x2000L): viewModel.priceLoading is false
        flag 14 (0x4000L): viewModel.priceLoading is true
        flag 15 (0x8000L): viewModel.loading is false
        flag 16 (0x10000L): viewModel.loading is true
        flag 17 (0x20000L): viewModel.showPrice is false
        flag 18 (0x40000L): viewModel.showPrice is true
    flag mapping end*/
}
