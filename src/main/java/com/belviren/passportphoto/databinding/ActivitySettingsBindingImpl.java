/*
 * Keeps the settings rows in step with a SettingsViewModel and turns row clicks into view-model
 * calls. The uuid, nickname and language rows each show an ObservableField, and a change to one
 * sets its own dirty bit through onFieldChange. A new view model sets a bit shared by all three
 * rows, while invalidateAll sets a bit that also attaches the click listeners. executeBindings
 * snapshots and clears the bits under the lock, re-reads only the fields whose masks match and
 * writes their text. Six listeners carry source ids 1 to 6, and _internalCallbackOnClick
 * dispatches on that id to the matching view-model method.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.passportphoto.R;

/**
 * Binds the settings layout to a SettingsViewModel. The uuid, nickname and language rows show the
 * view model's fields; each row's click calls the matching view model method, routed by source id
 * to _internalCallbackOnClick.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding implements com.belviren.passportphoto.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title bar is listed by id, at slot 7; mapBindings fills slots 0 to 6 from the
        // layout.
        sViewsWithIds.put(R.id.title_bar, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, the six rows at 1 to 6 and the title bar at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order is uuid 1, nickname 2, language 3, privacy 4, terms 5, about 6; the same numbers
     * serve as the click source ids, so each row's slot and callback id line up.
     */
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: 0 uuid, 1 nickname, 2 language.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.belviren.passportphoto.ui.view.TitleBarView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each mapped view has its tag reset to null, and setRootTag then associates the root view
        // with this binding.
        this.mboundView0.setTag(null);
        this.settingsAbout.setTag(null);
        this.settingsLanguage.setTag(null);
        this.settingsNickname.setTag(null);
        this.settingsPrivacy.setTag(null);
        this.settingsTerms.setTag(null);
        this.settingsUuid.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.belviren.passportphoto.generated.callback.OnClickListener(this, 6);
        // The listeners are built before invalidateAll, so the first executeBindings, which runs
        // with bit 0x10 set, attaches non-null callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit: every mask tested in executeBindings (0x1f, 0x19,
                // 0x1a, 0x1c, 0x10) includes it, so the next pass re-reads all three fields and
                // reattaches all six listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at all ones and the constructor's invalidateAll narrows it to 0x10,
            // so a new binding reports pending work until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2, the same id passed to notifyPropertyChanged in setViewModel, is accepted; any
        // other id returns false without touching state.
        if (2 == variableId) {
            setViewModel((com.belviren.passportphoto.ui.activity.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belviren.passportphoto.ui.activity.settings.SettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 appears in all three field masks, so swapping the model refreshes uuid,
            // nickname and language but leaves the listeners alone; they read this.viewModel at
            // click time anyway.
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding hear that property 2 changed before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 uuid, 1
        // nickname, 2 language; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUuid((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNickname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLanguage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUuid(androidx.databinding.ObservableField<java.lang.String> ViewModelUuid, int fieldId) {
        // fieldId 0 is the whole-object notice an ObservableField sends when its value is set;
        // returning true tells ViewDataBinding a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickname(androidx.databinding.ObservableField<java.lang.String> ViewModelNickname, int fieldId) {
        // Example: setting the nickname sets 0x2, and of the inner masks only 0x1a (0x2 | 0x8 |
        // 0x10) matches it, so only the nickname row is re-read and rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLanguage(androidx.databinding.ObservableField<java.lang.String> ViewModelLanguage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; a change arriving during this pass sets fresh
            // bits and is applied on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelUuid = null;
        java.lang.String viewModelUuidGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNickname = null;
        java.lang.String viewModelNicknameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLanguage = null;
        java.lang.String viewModelLanguageGet = null;
        // The view model is read once into a local, so a concurrent setViewModel cannot switch it
        // partway through the pass.
        com.belviren.passportphoto.ui.activity.settings.SettingsViewModel viewModel = this.viewModel;

        // The outer test 0x1f covers every bit. With a null view model, each field and its text
        // stay null, so the matching rows are written with null text.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uuid
                        viewModelUuid = viewModel.uuid;
                    }
                    // Registering under id 0 ties this ObservableField to onFieldChange case 0;
                    // passing null drops the listener on whichever field was registered before.
                    updateRegistration(0, viewModelUuid);


                    if (viewModelUuid != null) {
                        // read viewModel.uuid.get()
                        viewModelUuidGet = viewModelUuid.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname = viewModel.nickname;
                    }
                    updateRegistration(1, viewModelNickname);


                    if (viewModelNickname != null) {
                        // read viewModel.nickname.get()
                        viewModelNicknameGet = viewModelNickname.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.language
                        viewModelLanguage = viewModel.language;
                    }
                    updateRegistration(2, viewModelLanguage);


                    if (viewModelLanguage != null) {
                        // read viewModel.language.get()
                        viewModelLanguageGet = viewModelLanguage.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.settingsAbout.setOnClickListener(mCallback6);
            // All six rows get their listener only when bit 0x10 is set, that is after
            // invalidateAll; field or view-model changes leave the listeners in place.
            this.settingsLanguage.setOnClickListener(mCallback3);
            this.settingsNickname.setOnClickListener(mCallback2);
            this.settingsPrivacy.setOnClickListener(mCallback4);
            this.settingsTerms.setOnClickListener(mCallback5);
            this.settingsUuid.setOnClickListener(mCallback1);
        }
        // Each text row is written only when its own mask matches, mirroring the reads above, so a
        // row whose field did not change keeps its text.
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsLanguage, viewModelLanguageGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsNickname, viewModelNicknameGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsUuid, viewModelUuidGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.belviren.passportphoto.ui.activity.settings.SettingsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // sourceId is the number the row's listener was built with: 1 uuid, 2 nickname, 3
        // language, 4 privacy, 5 terms, 6 about; an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // A click while no view model is set is dropped rather than throwing; the other
                // cases follow the same check.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.copyUuid();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openEditNickname();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openLanguage();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openPrivacy();
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openTerms();
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openAbout();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.uuid
        flag 1 (0x2L): viewModel.nickname
        flag 2 (0x4L): viewModel.language
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
