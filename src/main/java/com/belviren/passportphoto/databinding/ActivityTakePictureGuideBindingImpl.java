/*
 * Binds the take-picture guide screen to its view model. Four ObservableBoolean flags show or hide
 * four background images, two ObservableField strings fill two text views, and two buttons pass
 * their clicks to the view model. Setters and observable callbacks only OR bits into mDirtyFlags
 * and request a rebind; executeBindings later takes and clears those bits under the lock and
 * recomputes only the expressions whose mask they touch. Bit 0x40 stands for the view model itself
 * and 0x80 for a full invalidation, so both bits are part of every expression mask. Clicks arrive
 * through _internalCallbackOnClick with the source id that each listener was given at
 * construction.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.passportphoto.R;

/**
 * Implements the generated callback Listener, so one method, _internalCallbackOnClick, serves both
 * buttons and tells them apart by source id.
 */
public class ActivityTakePictureGuideBindingImpl extends ActivityTakePictureGuideBinding implements com.belviren.passportphoto.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to slots 9 to 18 of the bindings
     * array. Slots 0 to 8 hold the root and the tagged views, and mapBindings fills the rest by
     * looking the ids up here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.system_status_bar_fix, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.back, 11);
        sViewsWithIds.put(R.id.tabs, 12);
        sViewsWithIds.put(R.id.pager_container, 13);
        sViewsWithIds.put(R.id.pager, 14);
        sViewsWithIds.put(R.id.pager_indicator, 15);
        sViewsWithIds.put(R.id.information, 16);
        sViewsWithIds.put(R.id.item_description, 17);
        sViewsWithIds.put(R.id.system_navi_bar_fix, 18);
    }
    // each bit marks a binding expression that must be evaluated again
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The root ConstraintLayout from slot 0, kept only so that its binding tag can be cleared in
     * the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Camera button listener, attached to cameraButton in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Gallery button listener, attached to galleryButton in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    /**
     * mapBindings walks root and fills a 19-slot array: tagged views go in by their tag number and
     * id-only views by the slots in sViewsWithIds.
     */
    public ActivityTakePictureGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityTakePictureGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields this binding tracks, ids 0 to 5 in
        // onFieldChange and updateRegistration. The view arguments are passed in the order that
        // the abstract base constructor declares.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (com.lwj.widget.viewpagerindicator.ViewPagerIndicator) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            );
        // Clears the tags that identified these views to mapBindings.
        this.galleryButton.setTag(null);
        this.cameraButton.setTag(null);
        this.whiteBgImage.setTag(null);
        this.grayBgImage.setTag(null);
        this.blueBgImage.setTag(null);
        this.redBgImage.setTag(null);
        this.sizeDescriptionText.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Source id 1 runs onCameraClick and 2 runs onGalleryClick in _internalCallbackOnClick, so
        // these ids must stay in step with that switch.
        mCallback6 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty and schedules the first binding pass. The listeners are created
        // just before this call so that the pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x80 alone is enough because every mask tested in
                // executeBindings includes it, so all expressions and both click listeners are
                // rebuilt.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means an expression is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the view model's variable id, the same id passed to notifyPropertyChanged in
        // setViewModel. Any other id is left unset and reported with false.
        if (2 == variableId) {
            setViewModel((com.belviren.passportphoto.ui.activity.guide.TakePictureGuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belviren.passportphoto.ui.activity.guide.TakePictureGuideViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every expression mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0), so a
            // new view model refreshes all four visibilities and both texts on the next pass.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        // notifyPropertyChanged tells listeners on this binding that the view model changed;
        // requestRebind then schedules executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id under which executeBindings registered an observable: 0
        // blueBgSupported, 1 whiteBgSupported, 2 sizeDescription, 3 grayBgSupported, 4
        // redBgSupported, 5 title. Each handler sets the matching dirty bit, 0x1 to 0x20, and
        // returning true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onToggleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onStateChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onPanelChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onLabelChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean Enabled, int fieldId) {
        // Only field id 0 counts, which ObservableBoolean and ObservableField report from set().
        // Any other property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onToggleChanged(androidx.databinding.ObservableBoolean Toggle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onStateChanged(androidx.databinding.ObservableBoolean State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPanelChanged(androidx.databinding.ObservableBoolean Panel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelChanged(androidx.databinding.ObservableField<java.lang.String> Label, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside one lock means that a change arriving while the
            // views are being updated sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or an observable is null: false maps to
        // View.GONE and the text becomes null.
        androidx.databinding.ObservableBoolean viewModelBlueBgSupported = null;
        int viewModelBlueBgSupportedViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelWhiteBgSupported = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSizeDescription = null;
        java.lang.String viewModelSizeDescriptionGet = null;
        androidx.databinding.ObservableBoolean viewModelGrayBgSupported = null;
        int viewModelWhiteBgSupportedViewVISIBLEViewGONE = 0;
        int viewModelGrayBgSupportedViewVISIBLEViewGONE = 0;
        // Read once into a local so that every block of this pass uses the same view model.
        com.belviren.passportphoto.ui.activity.guide.TakePictureGuideViewModel viewModel = mViewModel;
        boolean viewModelBlueBgSupportedGet = false;
        boolean viewModelWhiteBgSupportedGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        boolean viewModelGrayBgSupportedGet = false;
        boolean viewModelRedBgSupportedGet = false;
        androidx.databinding.ObservableBoolean viewModelRedBgSupported = null;
        int ViewModelRedBgSupportedViewVISIBLEViewGONE = 0;

        // 0xff covers the six observable bits, the view-model bit and the full-invalidation bit.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: if only blueBgSupported changed, dirtyFlags is 0x1. Then 0x1 & 0xc1 is
            // non-zero but 0x1 & 0xc2 is zero, so only the blue image is recomputed and updated.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.blueBgSupported
                        viewModelBlueBgSupported = viewModel.blueBgSupported;
                    }
                    // Points local field 0 at the current view model's observable and drops the
                    // listener on any earlier one. With a null view model nothing is registered.
                    updateRegistration(0, viewModelBlueBgSupported);


                    if (viewModelBlueBgSupported != null) {
                        // read viewModel.blueBgSupported.get()
                        viewModelBlueBgSupportedGet = viewModelBlueBgSupported.get();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelBlueBgSupportedGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.blueBgSupported.get() ? View.VISIBLE : View.GONE
                    viewModelBlueBgSupportedViewVISIBLEViewGONE = ((viewModelBlueBgSupportedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for whiteBgSupported under local field 1 and bit 0x2. The gray block
            // (0xc8, field 3) and the red block (0xd0, field 4) below repeat them.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.whiteBgSupported
                        viewModelWhiteBgSupported = viewModel.whiteBgSupported;
                    }
                    updateRegistration(1, viewModelWhiteBgSupported);


                    if (viewModelWhiteBgSupported != null) {
                        // read viewModel.whiteBgSupported.get()
                        viewModelWhiteBgSupportedGet = viewModelWhiteBgSupported.get();
                    }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelWhiteBgSupportedGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.whiteBgSupported.get() ? View.VISIBLE : View.GONE
                    viewModelWhiteBgSupportedViewVISIBLEViewGONE = ((viewModelWhiteBgSupportedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // sizeDescription is a string, so it is only read and has no visibility to compute. It
            // is local field 2, matching the ObservableField cast in onFieldChange.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sizeDescription
                        viewModelSizeDescription = viewModel.sizeDescription;
                    }
                    updateRegistration(2, viewModelSizeDescription);


                    if (viewModelSizeDescription != null) {
                        // read viewModel.sizeDescription.get()
                        viewModelSizeDescriptionGet = viewModelSizeDescription.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.grayBgSupported
                        viewModelGrayBgSupported = viewModel.grayBgSupported;
                    }
                    updateRegistration(3, viewModelGrayBgSupported);


                    if (viewModelGrayBgSupported != null) {
                        // read viewModel.grayBgSupported.get()
                        viewModelGrayBgSupportedGet = viewModelGrayBgSupported.get();
                    }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelGrayBgSupportedGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.grayBgSupported.get() ? View.VISIBLE : View.GONE
                    viewModelGrayBgSupportedViewVISIBLEViewGONE = ((viewModelGrayBgSupportedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.redBgSupported
                        viewModelRedBgSupported = viewModel.redBgSupported;
                    }
                    updateRegistration(4, viewModelRedBgSupported);


                    if (viewModelRedBgSupported != null) {
                        // read viewModel.redBgSupported.get()
                        viewModelRedBgSupportedGet = viewModelRedBgSupported.get();
                    }
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelRedBgSupportedGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.redBgSupported.get() ? View.VISIBLE : View.GONE
                    ViewModelRedBgSupportedViewVISIBLEViewGONE = ((viewModelRedBgSupportedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe0 is the title bit 0x20 plus 0x40 and 0x80; title is registered as local field 5.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(5, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
        }
        // Listeners are attached only on a full invalidation. They stay valid across view-model
        // changes because the callback looks up mViewModel when clicked.
        if ((dirtyFlags & 0x80L) != 0) {

            this.galleryButton.setOnClickListener(mCallback5);
            this.cameraButton.setOnClickListener(mCallback6);
        }
        // Each view is written only when its own mask matched, so unchanged views are left alone.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.whiteBgImage.setVisibility(viewModelWhiteBgSupportedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.grayBgImage.setVisibility(viewModelGrayBgSupportedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.blueBgImage.setVisibility(viewModelBlueBgSupportedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.redBgImage.setVisibility(ViewModelRedBgSupportedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // A null string, as when no view model is set, leaves the text view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeDescriptionText, viewModelSizeDescriptionGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor. With no view model set,
        // the click does nothing.
        switch(sourceId) {
            case 1: {
                com.belviren.passportphoto.ui.activity.guide.TakePictureGuideViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCameraClick();
                }
                break;
            }
            case 2: {
                com.belviren.passportphoto.ui.activity.guide.TakePictureGuideViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onGalleryClick();
                }
                break;
            }
        }
    }
}
