/*
 * Connects the category layout to its view model. A static table gives each view that has an id a
 * slot in the array that mapBindings fills, and the private constructor hands those slots to the
 * base class in its parameter order. The constructor then calls invalidateAll, whose dirty bit
 * makes executeBindings attach a single click listener to the title. A click on the title goes
 * through _internalCallbackOnClick, which reads the view model at that moment and calls openSearch
 * on it. No observable fields are registered, so the title listener is the only thing this binding
 * ever sets.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.ui.activity.main.category.CategoryFragmentViewModel;

public class FragmentCategoryBindingImpl extends FragmentCategoryBinding implements com.belviren.passportphoto.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each layout id to its index in the bindings array. Indices 0 and 1 are missing from
        // the table; they are the two views whose tags the constructor clears, the root layout and
        // the title.
        sViewsWithIds.put(R.id.system_status_bar_fix, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.tab_bar_background, 4);
        sViewsWithIds.put(R.id.tab_bar, 5);
        sViewsWithIds.put(R.id.tab_passport, 6);
        sViewsWithIds.put(R.id.tab_passport_blur, 7);
        sViewsWithIds.put(R.id.tab_passport_indicator, 8);
        sViewsWithIds.put(R.id.tab_passport_label, 9);
        sViewsWithIds.put(R.id.tab_standard, 10);
        sViewsWithIds.put(R.id.tab_standard_blur, 11);
        sViewsWithIds.put(R.id.tab_standard_indicator, 12);
        sViewsWithIds.put(R.id.tab_standard_label, 13);
        sViewsWithIds.put(R.id.tab_id_card, 14);
        sViewsWithIds.put(R.id.tab_id_card_blur, 15);
        sViewsWithIds.put(R.id.tab_id_card_indicator, 16);
        sViewsWithIds.put(R.id.tab_id_card_label, 17);
        sViewsWithIds.put(R.id.tab_customize, 18);
        sViewsWithIds.put(R.id.tab_customize_logo, 19);
        sViewsWithIds.put(R.id.tab_customize_label, 20);
        sViewsWithIds.put(R.id.tab_pager, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array length, and it must cover index 21 (tab_pager), the highest index in the
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding registers no observable fields, which is why
        // onFieldChange can never report a change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.viewpager.widget.ViewPager) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // After mapping, the tags of the two tag-located views are cleared, and setRootTag then
        // stores this binding on the root view.
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 1);
        // Marks the first bind as pending, so the title listener is attached on the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags instead of ORing into them. 0x2 is the full-rebind
                // bit, and it is the only bit executeBindings acts on, so any view-model bit
                // already set would change nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while either bit is set, including the gap between a setter call and
            // the scheduled executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is handled; any other id returns false, so the caller can tell the
        // variable does not belong to this layout.
        if (2 == variableId) {
            setCategoryViewModel((CategoryFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategoryViewModel(@Nullable CategoryFragmentViewModel CategoryViewModel) {
        this.mCategoryViewModel = CategoryViewModel;
        synchronized(this) {
            // This sets the view-model bit 0x1, but executeBindings tests only 0x2, so a new view
            // model updates no views. It takes effect anyway because the click handler reads
            // mCategoryViewModel when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields there is nothing to observe, so no field change can make this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter running during binding
            // sets fresh bits and requests its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only on a full rebind; a view-model change alone leaves the
        // existing listener in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.title.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // categoryViewModel != null
        boolean categoryViewModelJavaLangObjectNull = false;
        // The field is read once into a local, so the null check and the call use the same
        // reference. sourceId is not examined because callback 1 is the only one. With no view
        // model set, the click does nothing.
        com.belviren.passportphoto.ui.activity.main.category.CategoryFragmentViewModel categoryViewModel = mCategoryViewModel;

        categoryViewModelJavaLangObjectNull = (categoryViewModel) != (null);
        if (categoryViewModelJavaLangObjectNull) {
            categoryViewModel.openSearch();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): categoryViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
