/*
 * Binds the home screen's three-tab navigation: three fragment containers, one per tab, and three
 * tab titles whose clicks call the view model's selectTab with home, category or mine.
 * viewModel.tabs is observed as local field 0, so a tab change sets bit 0x1 of mDirtyFlags,
 * setViewModel sets 0x2 and invalidateAll sets 0x4. executeBindings reads the selected tab and
 * shows only the matching container. It gives the matching title the active colour and icon and
 * the others the plain ones, and attaches click listeners only on a full refresh.
 */
package com.belviren.passportphoto.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.ui.activity.main.MainViewModel;

// 首页
public class ActivityMainBindingImpl extends ActivityMainBinding implements com.belviren.passportphoto.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 7 to 9 of the bindings array hold views found by id: the nav host frame, the tab
        // strip and the navigation-bar spacer.
        sViewsWithIds.put(com.belviren.passportphoto.R.id.main_nav_host_fragment, 7);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.main_nav_tabs, 8);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.system_navi_bar_fix, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * One listener per tab title; each forwards its click to _internalCallbackOnClick with its own
     * source id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0 to 6 for the root and the bound views, and 7 to 9 for the id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable-field slot, filled by updateRegistration(0, tabs) during
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (View) bindings[9]
            );
        // Unlike the other views, the fragment containers are tagged with their tab's title string
        // instead of having their tag cleared.
        this.categoryFragment.setTag(categoryFragment.getResources().getString(com.belviren.passportphoto.R.string.main_tab_category));
        this.createPhotoFragment.setTag(createPhotoFragment.getResources().getString(com.belviren.passportphoto.R.string.main_tab_home));
        this.mineFragment.setTag(mineFragment.getResources().getString(com.belviren.passportphoto.R.string.main_tab_mine));
        this.mainNavTabCategoryTitle.setTag(null);
        this.mainNavTabHomeTitle.setTag(null);
        this.mainNavTabMineTitle.setTag(null);
        // Slot 0 is the root constraint layout, held in its own field with its tag cleared like
        // the titles'.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners: 1 selects home, 2 category, 3 mine
        mCallback18 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 3);
        // Runs after the listeners exist, because the full-refresh pass it requests attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, which alone makes executeBindings attach the listeners; since
                // 0x7 includes it, every tab-dependent value is also recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones start value before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.belviren.passportphoto.ui.activity.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belviren.passportphoto.ui.activity.main.MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread viewModel.tabs and register the new view model's
            // field in slot 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the tabs observable registered in executeBindings; any other index
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onTabsChanged((androidx.databinding.ObservableField<com.belviren.passportphoto.ui.activity.main.MainViewModel.Tabs>) object, fieldId);
        }
        return false;
    }
    private boolean onTabsChanged(androidx.databinding.ObservableField<com.belviren.passportphoto.ui.activity.main.MainViewModel.Tabs> Tabs, int fieldId) {
        // Only fieldId 0, the id an ObservableField reports when its value is set, sets bit 0x1;
        // returning true is what leads to a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a tab change arriving mid-pass sets
            // new bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = this.viewModel;
        ObservableField<MainViewModel.Tabs> tabs = null;
        MainViewModel.Tabs tabsGet$ = null;
        boolean viewModelTabsCategory$ = false;
        boolean viewModelTabsMine$ = false;
        boolean viewModelTabsHome = false;
        int categoryFragmentVisibility = 0;
        int createPhotoFragmentVisibility = 0;
        int mineFragmentVisibility = 0;
        int categoryTitleColor = 0;
        int homeTitleColor = 0;
        int mineTitleColor = 0;
        Drawable categoryTitleDrawable = null;
        Drawable homeTitleDrawable = null;
        Drawable mineTitleDrawable = null;

        // Any of the three bits recomputes every tab-dependent value, so a tab change, a new view
        // model and a full refresh share one path.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.tabs
                    tabs = viewModel.tabs;
                }
                // Registers tabs as local field 0 so later value changes reach onTabsChanged; this
                // also runs with a null tabs when no view model is set.
                updateRegistration(0, tabs);


                // With no view model or an empty field, tabsGet$ stays null and all three
                // comparisons are false, so every container is hidden and every title is plain.
                if (tabs != null) {
                    // read viewModel.tabs.get()
                    tabsGet$ = tabs.get();
                }


                // read viewModel.tabs.get() == Tabs.category
                viewModelTabsCategory$ = (tabsGet$) == (MainViewModel.Tabs.category);
                // read viewModel.tabs.get() == Tabs.mine
                viewModelTabsMine$ = (tabsGet$) == (MainViewModel.Tabs.mine);
                // read viewModel.tabs.get() == Tabs.home
                viewModelTabsHome = (tabsGet$) == (MainViewModel.Tabs.home);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelTabsCategory$) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelTabsMine$) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelTabsHome) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                }
            }

                // Example: with tabs holding mine, the mine container becomes VISIBLE and the
                // category and home ones GONE, so exactly one container shows whenever the value
                // is one of the three tabs.
                categoryFragmentVisibility = viewModelTabsCategory$ ? View.VISIBLE : View.GONE;
                mineFragmentVisibility = viewModelTabsMine$ ? View.VISIBLE : View.GONE;
                // Colours and icons are resolved through each title view's own resources, active
                // for the selected tab and plain otherwise.
                mineTitleColor = viewModelTabsMine$ ? getColorFromResource(mainNavTabMineTitle, R.color.main_tab_color_active) : getColorFromResource(mainNavTabMineTitle, R.color.main_tab_color);
                mineTitleDrawable = viewModelTabsMine$ ? getDrawableFromResource(mainNavTabMineTitle, R.drawable.main_tab_mine_active) : getDrawableFromResource(mainNavTabMineTitle, R.drawable.main_tab_mine);
                createPhotoFragmentVisibility = viewModelTabsHome ? View.VISIBLE : View.GONE;
                homeTitleColor = viewModelTabsHome ? getColorFromResource(mainNavTabHomeTitle, R.color.main_tab_color_active) : getColorFromResource(mainNavTabHomeTitle, R.color.main_tab_color);
                homeTitleDrawable = viewModelTabsHome ? getDrawableFromResource(mainNavTabHomeTitle, R.drawable.main_tab_home_active) : getDrawableFromResource(mainNavTabHomeTitle, R.drawable.main_tab_home);
                categoryTitleColor = viewModelTabsCategory$ ? getColorFromResource(mainNavTabCategoryTitle, R.color.main_tab_color_active) : getColorFromResource(mainNavTabCategoryTitle, R.color.main_tab_color);
                categoryTitleDrawable = viewModelTabsCategory$ ? getDrawableFromResource(mainNavTabCategoryTitle, R.drawable.main_tab_category_active) : getDrawableFromResource(mainNavTabCategoryTitle, R.drawable.main_tab_category);
        }
        // The listener objects are built once in the constructor, so only a full refresh needs to
        // attach them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mainNavTabCategoryTitle.setOnClickListener(mCallback19);
            this.mainNavTabHomeTitle.setOnClickListener(mCallback18);
            this.mainNavTabMineTitle.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // All three containers are set in one pass, so the old tab is hidden in the same pass
            // that shows the new one.
            this.categoryFragment.setVisibility(categoryFragmentVisibility);
            this.createPhotoFragment.setVisibility(createPhotoFragmentVisibility);
            this.mineFragment.setVisibility(mineFragmentVisibility);
            // Each title gets its icon in the top compound-drawable position through the library
            // adapter, then its text colour.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mainNavTabCategoryTitle, categoryTitleDrawable);
            this.mainNavTabCategoryTitle.setTextColor(categoryTitleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mainNavTabHomeTitle, homeTitleDrawable);
            this.mainNavTabHomeTitle.setTextColor(homeTitleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mainNavTabMineTitle, mineTitleDrawable);
            this.mainNavTabMineTitle.setTextColor(mineTitleColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener was built with in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel.selectTab(Tabs.home)
                com.belviren.passportphoto.ui.activity.main.MainViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);



                // A click while no view model is set does nothing.
                if (viewModelJavaLangObjectNull) {


                    // No view is changed here; the tabs redraw only if selectTab changes the
                    // observed tabs field, which comes back through onTabsChanged.
                    viewModel.selectTab(com.belviren.passportphoto.ui.activity.main.MainViewModel.Tabs.home);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel.selectTab(Tabs.category)
                com.belviren.passportphoto.ui.activity.main.MainViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);



                if (viewModelJavaLangObjectNull) {


                    // Same path as the home case, passing category.
                    viewModel.selectTab(com.belviren.passportphoto.ui.activity.main.MainViewModel.Tabs.category);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel.selectTab(Tabs.mine)
                com.belviren.passportphoto.ui.activity.main.MainViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);



                if (viewModelJavaLangObjectNull) {


                    // Same path, passing mine.
                    viewModel.selectTab(com.belviren.passportphoto.ui.activity.main.MainViewModel.Tabs.mine);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tabs
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
