/*
 * Binds the optimize-photo screen's views to an OptimizePhotoViewModel. A static table gives each
 * view a slot in the array built by mapBindings, and the constructor passes those slots to the
 * base class and creates four click listeners. Model changes arrive through setViewModel or
 * through observed fields. Each one sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears the bits and updates only the views whose bits are set.
 * Four included function layouts get the same view model, lifecycle owner and invalidation as this
 * one, and are rebound after this layout in each pass.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityOptimizePhotoBindingImpl extends ActivityOptimizePhotoBinding  implements com.belviren.passportphoto.generated.callback.OnClickListener.Listener {

    /**
     * Describes a 33-slot bindings array. The four function layouts are included inside the view
     * at slot 5 and land in slots 7 to 10 in the order background, beautify, meitu, clothes. The
     * constructor reads them back from those same slots, so both places must change together.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id fill slots 11 to 32. The lower slots hold the root, the include container
     * at slot 5 and the text views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(5, 
            new String[] {"layout_optimize_photo_function_background", "layout_optimize_photo_function_beautify", "layout_optimize_photo_function_meitu", "layout_optimize_photo_function_clothes"},
            new int[] {7, 8, 9, 10},
            new int[] {com.belviren.passportphoto.R.layout.layout_optimize_photo_function_background,
                com.belviren.passportphoto.R.layout.layout_optimize_photo_function_beautify,
                com.belviren.passportphoto.R.layout.layout_optimize_photo_function_meitu,
                com.belviren.passportphoto.R.layout.layout_optimize_photo_function_clothes});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belviren.passportphoto.R.id.system_status_bar_fix, 11);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.appbar, 12);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.preview_container, 13);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.preview_photo, 14);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.photo_shadow, 15);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.photo_container, 16);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.photo_original_picture, 17);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.photo_picture, 18);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.photo_clothes_mask, 19);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.photo_beauty_animation, 20);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.photo_mark, 21);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.paper_shadow, 22);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.paper, 23);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.compare_switch, 24);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.functions_shadow, 25);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.functions, 26);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.tab_background_container, 27);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.tab_beautify_container, 28);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.tab_clothes_container, 29);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.payment, 30);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.payment_sheet, 31);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.system_navi_bar_fix, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container at slot 5 that hosts the four included function layouts. It is kept as a field so
     * its tag can be cleared after mapping.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks the inflated tree once and fills a 33-slot array from binding tags,
     * sIncludes and sViewsWithIds. The private constructor then casts each slot to its field.
     */
    public ActivityOptimizePhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityOptimizePhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields and matches ids 0 to 5 in onFieldChange.
        // Each cast must use the slot number fixed in the static block, or a view lands in the
        // wrong field or the cast throws.
        super(bindingComponent, root, 6
            , (com.belviren.passportphoto.ui.view.TitleBarView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageButton) bindings[24]
            , (com.belviren.passportphoto.databinding.LayoutOptimizePhotoFunctionBackgroundBinding) bindings[7]
            , (com.belviren.passportphoto.databinding.LayoutOptimizePhotoFunctionBeautifyBinding) bindings[8]
            , (com.belviren.passportphoto.databinding.LayoutOptimizePhotoFunctionClothesBinding) bindings[10]
            , (com.belviren.passportphoto.databinding.LayoutOptimizePhotoFunctionMeituBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[26]
            , (com.loopeer.shadow.ShadowView) bindings[25]
            , (android.widget.ImageView) bindings[23]
            , (com.loopeer.shadow.ShadowView) bindings[22]
            , (android.widget.FrameLayout) bindings[30]
            , (com.belviren.passportphoto.ui.view.PaymentSheetView) bindings[31]
            , (com.belviren.passportphoto.ui.view.PhotoBeautyAnimationView) bindings[20]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (com.loopeer.shadow.ShadowView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[29]
            );
        // Clears the tags that were used to locate bound views. setRootTag then tags the root so
        // the binding can be looked up from it.
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.statusText.setTag(null);
        this.priceText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 2);
        // Runs last because it touches the included bindings and calls requestRebind, which need
        // every field to be set already. It marks the layout dirty so the first pass attaches
        // listeners and binds everything.
        invalidateAll();
    }

    /**
     * Replaces any pending flags with the single full-rebind bit 0x80. Every mask tested in
     * executeBindings contains 0x80, so this one bit refreshes all views and reattaches the
     * listeners. The included bindings are invalidated first, and then one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        backgroundFunction.invalidateAll();
        beautifyFunction.invalidateAll();
        meituFunction.invalidateAll();
        clothesFunction.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or any included binding has work queued. The
     * lock guards only the read of mDirtyFlags, because each child keeps its own state.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (backgroundFunction.hasPendingBindings()) {
            return true;
        }
        if (beautifyFunction.hasPendingBindings()) {
            return true;
        }
        if (meituFunction.hasPendingBindings()) {
            return true;
        }
        if (clothesFunction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 2 is the view model. Any other id is ignored and reported as false, so the
     * caller can tell the variable does not belong to this layout. A value of the wrong type for
     * id 2 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.belviren.passportphoto.ui.activity.optimizephoto.OptimizePhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x40 and requests a rebind, so the views change only in the next
     * executeBindings pass. Null is accepted: the title text then becomes null, the status text
     * becomes visible and clicks do nothing.
     */
    public void setViewModel(@Nullable com.belviren.passportphoto.ui.activity.optimizephoto.OptimizePhotoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Hands the same owner to all four included layouts so they follow the same lifecycle as this
     * one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        backgroundFunction.setLifecycleOwner(lifecycleOwner);
        beautifyFunction.setLifecycleOwner(lifecycleOwner);
        meituFunction.setLifecycleOwner(lifecycleOwner);
        clothesFunction.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object reports a change. The local id says which registration fired,
     * and each handler turns it into one dirty bit and returns true to request a rebind. Ids 0 and
     * 2 are registered in executeBindings for the model's priceText and problemList fields. Ids 1,
     * 3, 4 and 5 are handled as the included bindings, and any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onBeautifyChanged((com.belviren.passportphoto.databinding.LayoutOptimizePhotoFunctionBeautifyBinding) object, fieldId);
            case 2 :
                return onListChanged((androidx.databinding.ObservableField<java.util.List<java.lang.String>>) object, fieldId);
            case 3 :
                return onMeituChanged((com.belviren.passportphoto.databinding.LayoutOptimizePhotoFunctionMeituBinding) object, fieldId);
            case 4 :
                return onBackgroundChanged((com.belviren.passportphoto.databinding.LayoutOptimizePhotoFunctionBackgroundBinding) object, fieldId);
            case 5 :
                return onClothesChanged((com.belviren.passportphoto.databinding.LayoutOptimizePhotoFunctionClothesBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, which is what a set() on the observed field reports, marks bit 0x1. Other
     * property ids return false and cause no rebind.
     */
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Bit 0x2 only marks the binding as pending. No mask in executeBindings tests it; the beautify
     * layout is refreshed by executeBindingsOn at the end of the pass.
     */
    private boolean onBeautifyChanged(com.belviren.passportphoto.databinding.LayoutOptimizePhotoFunctionBeautifyBinding ViewDataBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Same rule as for beautify, using bit 0x8 for the meitu layout.
     */
    private boolean onMeituChanged(com.belviren.passportphoto.databinding.LayoutOptimizePhotoFunctionMeituBinding ViewDataBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Same rule, using bit 0x10 for the background layout.
     */
    private boolean onBackgroundChanged(com.belviren.passportphoto.databinding.LayoutOptimizePhotoFunctionBackgroundBinding ViewDataBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Same rule, using bit 0x20 for the clothes layout.
     */
    private boolean onClothesChanged(com.belviren.passportphoto.databinding.LayoutOptimizePhotoFunctionClothesBinding ViewDataBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Bit 0x4 makes the next pass reread problemList and recompute the status text's visibility
     * without rereading the title.
     */
    private boolean onListChanged(androidx.databinding.ObservableField<java.util.List<java.lang.String>> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a change that arrives while views are
     * updating sets a fresh bit and causes another pass instead of being wiped. Each later block
     * tests its own bit combined with 0x40 (model replaced) and 0x80 (full rebind). For example,
     * if only problemList changed, dirtyFlags is 0x4: 0x4 & 0xc1 is 0, so the title is skipped;
     * 0x4 & 0xc4 is nonzero, so visibility is recomputed; 0x4 & 0x80 is 0, so the listeners are
     * left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValue = null;
        // Read once into a local so every block in this pass uses the same model, even if
        // setViewModel runs during the pass.
        com.belviren.passportphoto.ui.activity.optimizephoto.OptimizePhotoViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.util.List<java.lang.String>> viewModelFunctions = null;
        java.lang.String viewModelTitleGet = null;
        java.util.List<java.lang.String> listIsEmptyViewModelFunctionsGet1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        int statusTextAndroidViewVisibleStatusTextAndroidViewViewGONE = 0;
        boolean listIsEmptyViewModelFunctionsGet = false;

        // 0xc5 is the union of the title mask 0xc1 and the list mask 0xc4. When neither applies,
        // no view-model data is read.
        if ((dirtyFlags & 0xc5L) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    // The text shown in titleText comes from the model's priceText field. With no
                    // model, the field and its value stay null, so the text is cleared.
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.priceText;
                    }
                    // Registers the field under local id 0 so a later set() reaches
                    // onTitleChanged. It runs even with a null field, replacing the registration
                    // made for an earlier model.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.functions
                        viewModelFunctions = viewModel.problemList;
                    }
                    // Same registration for problemList under local id 2, so a set() on it reaches
                    // onListChanged.
                    updateRegistration(2, viewModelFunctions);


                    if (viewModelFunctions != null) {
                        // read viewModel.functions.get()
                        listIsEmptyViewModelFunctionsGet1 = viewModelFunctions.get();
                    }


                    // A null model, field or list leaves the flag false, so the status text is
                    // shown. Only a non-null empty list hides it: an empty list gives GONE, and a
                    // list with one item gives VISIBLE.
                    if (listIsEmptyViewModelFunctionsGet1 != null) {
                        // read viewModel.functions.get().isEmpty()
                        listIsEmptyViewModelFunctionsGet = listIsEmptyViewModelFunctionsGet1.isEmpty();
                    }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(listIsEmptyViewModelFunctionsGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.functions.get().isEmpty() ? View.GONE : View.VISIBLE
                    statusTextAndroidViewVisibleStatusTextAndroidViewViewGONE = ((listIsEmptyViewModelFunctionsGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Bit 0x80 is set only by invalidateAll, so listeners are attached on the first pass and
        // after each full invalidation, not on data changes. Each listener looks up the current
        // model at click time, so replacing the model needs no reattachment.
        if ((dirtyFlags & 0x80L) != 0) {

            this.titleText.setOnClickListener(mCallback4);
            this.priceText.setOnClickListener(mCallback1);
            this.secondText.setOnClickListener(mCallback2);
            this.thirdText.setOnClickListener(mCallback3);
        }
        // Runs on a title change, a model swap or a full rebind. viewModelTitleGet is still null
        // here when the model or the field was null.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        // Pushes the model into the included layouts before they are rebound below, so they render
        // with the new model in this same pass.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.backgroundFunction.setViewModel(viewModel);
            this.beautifyFunction.setViewModel(viewModel);
            this.clothesFunction.setViewModel(viewModel);
            this.meituFunction.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.statusText.setVisibility(statusTextAndroidViewVisibleStatusTextAndroidViewViewGONE);
        }
        // The included layouts are rebound after this layout's own views, once they hold the
        // current model.
        executeBindingsOn(backgroundFunction);
        executeBindingsOn(beautifyFunction);
        executeBindingsOn(meituFunction);
        executeBindingsOn(clothesFunction);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.belviren.passportphoto.ui.activity.optimizephoto.OptimizePhotoViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The source id is the number given to each listener in the constructor: ids 1 to 3 select
        // tabs 0 to 2, and id 4 calls onBuyClick. With no model set, the click does nothing. For
        // example, tapping secondText carries id 2 and calls selectTab(1).
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectTab(0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectTab(1);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectTab(2);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBuyClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): beautifyFunction
        flag 2 (0x4L): viewModel.functions
        flag 3 (0x8L): meituFunction
        flag 4 (0x10L): backgroundFunction
        flag 5 (0x20L): clothesFunction
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.functions.get() not empty
        flag 9 (0x200L): viewModel.functions.get() empty
    flag mapping end*/
}
