/*
 * Binds the language screen: it maps five views, stores them and schedules a first bind whose only
 * effect is giving the list a vertical LinearLayoutManager. mDirtyFlags holds pending work, with
 * 0x2 for a full refresh. setViewModel only stores the view model, setting no bit and requesting
 * no rebind, so no view here depends on it.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.passportphoto.ui.view.TitleBarView;

// 语言切换
public class ActivityLanguageBindingImpl extends ActivityLanguageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids mapped to bindings-array slots: the status-bar spacer at 2, the app bar at 3 and the
        // navigation-bar spacer at 4.
        sViewsWithIds.put(com.belviren.passportphoto.R.id.system_status_bar_fix, 2);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.appbar, 3);
        sViewsWithIds.put(com.belviren.passportphoto.R.id.system_navi_bar_fix, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title bar comes from slot 3, the app-bar id, and the two spacers from slots 4 and 2;
        // slot 1 is the list.
        super(bindingComponent, root, 0
            , (TitleBarView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (View) bindings[4]
            , (View) bindings[2]
            );
        this.recyclerView.setTag(null);
        // Slot 0 is the root constraint layout, kept in a field with its tag cleared like the
        // list's.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (2 == variableId) {
            setViewModel((com.belviren.passportphoto.ui.activity.settings.LanguageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belviren.passportphoto.ui.activity.settings.LanguageViewModel viewModel) {
        // Stores the field without dirtying or notifying, so replacing the view model causes no
        // rebind.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full refresh installs the layout manager: once on the first bind and again after
        // each invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this.recyclerView.getContext()));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
