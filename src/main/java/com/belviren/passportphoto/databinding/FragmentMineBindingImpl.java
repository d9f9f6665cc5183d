/*
 * Implements the mine fragment binding: it maps 23 view slots, observes the view model's
 * orderCount and username, and routes six clickable views to view-model actions. Dirty bits are
 * 0x1 orderCount changed, 0x2 username changed, 0x4 view model set and 0x8 full invalidation;
 * executeBindings tests them with mask 0xd for the count view, 0xe for the name views and 0x8 for
 * attaching listeners. Clicks reach _internalCallbackOnClick carrying the source id given to each
 * OnClickListener and read the current view model at click time, so while it is null clicks do
 * nothing.
 */
package com.belviren.passportphoto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.generated.callback.OnClickListener;
import com.belviren.passportphoto.ui.activity.main.mine.MineFragmentViewModel;

public class FragmentMineBindingImpl extends FragmentMineBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts; slots 1 to 9 hold the views with text or click bindings, and the
        // id'd views take slots 10 to 22.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.system_status_bar_fix, 10);
        sViewsWithIds.put(R.id.top_background, 11);
        sViewsWithIds.put(R.id.unsubscribed_block, 12);
        sViewsWithIds.put(R.id.basic, 13);
        sViewsWithIds.put(R.id.premium_card_light, 14);
        sViewsWithIds.put(R.id.subscribed_block, 15);
        sViewsWithIds.put(R.id.subscribed_premium_card_background, 16);
        sViewsWithIds.put(R.id.subscribed_premium_label, 17);
        sViewsWithIds.put(R.id.subscribed_privileges_times, 18);
        sViewsWithIds.put(R.id.subscribed_free_photos_left, 19);
        sViewsWithIds.put(R.id.subscribed_privileges_days, 20);
        sViewsWithIds.put(R.id.subscribed_days_left, 21);
        sViewsWithIds.put(R.id.menu_items, 22);
    }

    // dirty flags of the pending bindings
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    /**
     * The super call picks typed fields out of the mapped array by index, so each cast must match
     * the view type at that slot.
     */
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 tracks viewModel.orderCount and slot 1 tracks
        // viewModel.username, as registered in executeBindings.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[13]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[2]
                , (android.widget.ImageView) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[18]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Each bound view touched by executeBindings has its tag cleared after mapping, like the
        // mboundView fields above.
        this.privilegesCount.setTag(null);
        this.username.setTag(null);
        this.upgradeButton.setTag(null);
        this.avatarArea.setTag(null);
        this.accountName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 5);
        // Each listener carries a source id from 1 to 6 that _internalCallbackOnClick switches on;
        // field suffixes are not these ids (mCallback9 carries 5), so follow the id.
        mCallback7 = new OnClickListener(this, 3);
        mCallback5 = new OnClickListener(this, 1);
        mCallback10 = new OnClickListener(this, 6);
        mCallback8 = new OnClickListener(this, 4);
        mCallback6 = new OnClickListener(this, 2);
        // Runs last, after the listeners exist, because the first pass attaches them under bit
        // 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidation is 0x8 alone; it falls inside every mask in executeBindings, so
            // the first pass binds text, visibility and listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count, since there are no child bindings to ask.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the viewModel variable; any other id returns false and leaves state untouched.
        if (2 == variableId) {
            setViewModel((MineFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MineFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 lies in masks 0xd and 0xe but not 0x8, so a new view model refreshes text,
            // visibility and observer registrations while the click listeners stay attached.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the orderCount ObservableInt and 1 the username ObservableField, as
        // registered by updateRegistration; a change marks 0x1 or 0x2, and returning true lets a
        // rebind be scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableCount((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableCount(androidx.databinding.ObservableInt ViewModelObservableCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelObservableCount = null;
        java.lang.String viewModelObservableCountJavaLangObjectNullViewModelObservableCount = null;
        int viewModelObservableCountJavaLangObjectNullViewModelObservableCountInt0 = 0;
        java.lang.String viewModelUserNameGet = null;
        com.belviren.passportphoto.ui.activity.main.mine.MineFragmentViewModel viewModel = mViewModel;
        boolean viewModelObservableCountJavaLangObjectNullViewModelObservableCountInt0JavaLangObjectNull = false;
        int privilegesCountVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;

        // 0xf is the union of every input bit; when none is set, no observable is read or
        // re-registered.
        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd = 0x1 | 0x4 | 0x8: the count is reread when it changed, the view model
                // changed or everything was invalidated, but not when only the username changed.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.orderCount
                            viewModelObservableCount = viewModel.orderCount;
                        }
                        // Called even with null, so a replaced or cleared view model drops the
                        // observer on the old ObservableInt, and slot 0 follows whichever one is
                        // current.
                        updateRegistration(0, viewModelObservableCount);


                        // With a null view model or count the value stays 0, which yields the text
                        // "0" and a hidden view.
                        if (viewModelObservableCount != null) {
                            // read viewModel.orderCount.get()
                            viewModelObservableCountJavaLangObjectNullViewModelObservableCountInt0 = viewModelObservableCount.get();
                        }


                        // read viewModel.orderCount.get() > 0
                        viewModelObservableCountJavaLangObjectNullViewModelObservableCountInt0JavaLangObjectNull = (viewModelObservableCountJavaLangObjectNullViewModelObservableCountInt0) > (0);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelObservableCountJavaLangObjectNullViewModelObservableCountInt0JavaLangObjectNull) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read String.valueOf(viewModel.orderCount.get())
                        viewModelObservableCountJavaLangObjectNullViewModelObservableCount = java.lang.String.valueOf(viewModelObservableCountJavaLangObjectNullViewModelObservableCountInt0);
                        // the count is hidden while it is not positive
                        if (!viewModelObservableCountJavaLangObjectNullViewModelObservableCountInt0JavaLangObjectNull) {
                            // Worked example: orderCount 3 gives text "3" with visibility left at
                            // 0 (View.VISIBLE); orderCount 0 or below still sets its text but
                            // makes the view GONE.
                            privilegesCountVisibility = View.GONE;
                        }
                }
                // 0xe = 0x2 | 0x4 | 0x8: the name is reread on its own change, on a new view model
                // or on a full invalidation.
                if ((dirtyFlags & 0xeL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.username
                            viewModelUserName = viewModel.username;
                        }
                        // Slot 1 follows the current username field the same way slot 0 follows
                        // orderCount; with no field the name stays null.
                        updateRegistration(1, viewModelUserName);


                        if (viewModelUserName != null) {
                            // read viewModel.username.get()
                            viewModelUserNameGet = viewModelUserName.get();
                        }
                }
        }
        // Listeners are attached only on a full invalidation; they are fixed objects that look up
        // mViewModel when clicked, so a new view model needs no reattaching.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView3.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback8);
            this.mboundView8.setOnClickListener(mCallback9);
            this.mboundView9.setOnClickListener(mCallback10);
            this.upgradeButton.setOnClickListener(mCallback7);
            this.avatarArea.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Text and visibility are written together, both from the same read of the count.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.privilegesCount, viewModelObservableCountJavaLangObjectNullViewModelObservableCount);
            this.privilegesCount.setVisibility(privilegesCountVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Both views show the same string, and a null name is passed to the adapter as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, viewModelUserNameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountName, viewModelUserNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids: 1 (avatarArea) and 2 (mboundView3) both call openSettings, 3 (upgradeButton)
        // openPremium, 4 (mboundView7) openOrderList, 5 (mboundView8) openFeedback and 6
        // (mboundView9) openShare.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.belviren.passportphoto.ui.activity.main.mine.MineFragmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click that arrives before a view model is set, or after it is cleared, does
                // nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openSettings();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.belviren.passportphoto.ui.activity.main.mine.MineFragmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openFeedback();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.belviren.passportphoto.ui.activity.main.mine.MineFragmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openPremium();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.belviren.passportphoto.ui.activity.main.mine.MineFragmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openShare();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.belviren.passportphoto.ui.activity.main.mine.MineFragmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openOrderList();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.belviren.passportphoto.ui.activity.main.mine.MineFragmentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openSettings();
                }
                break;
            }
        }
    }
}
