/*
 * Two-way binds the feedback screen's two EditTexts to the view model's email and remarks fields,
 * and attaches the view model's text watchers and a click command. View-model values reach the
 * views through setText in executeBindings. User edits flow back through two inverse listeners
 * that write the current text into the matching ObservableField. Bits 0x1 and 0x2 track those
 * fields, 0x4 the view model and 0x8 a full invalidation, and each view block runs only when its
 * mask overlaps them.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.passportphoto.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4..6 hold id-only views; slots 0..3 are the root and the three bound views.
        sViewsWithIds.put(R.id.system_status_bar_fix, 4);
        sViewsWithIds.put(R.id.feedback_title, 5);
        sViewsWithIds.put(R.id.system_navi_bar_fix, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener feedbackTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of feedbackEdit: it reads the view's text and stores it in
        // viewModel.email, skipping the write when the view model or that field is null. It is
        // installed on passes that carry the invalidateAll bit.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.get()
            //         is viewModel.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(feedbackEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email
            androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel
            com.belviren.passportphoto.ui.activity.feddback.FeedbackViewModel viewModel = ActivityFeedbackBindingImpl.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmail = viewModel.email;

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    // The set raises bit 0x1 through onFieldChange. The setText in the following
                    // pass sees the same text and leaves the EditText untouched, which ends the
                    // round trip.
                    viewModelEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener remarkstandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path for contactEdit and viewModel.remarks; a set here raises bit 0x2.
        @Override
        public void onChange() {
            // Inverse of viewModel.remarks.get()
            //         is viewModel.remarks.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contactEdit);
            // localize variables for thread safety
            // viewModel.remarks != null
            boolean viewModelRemarksJavaLangObjectNull = false;
            // viewModel.remarks
            androidx.databinding.ObservableField<java.lang.String> viewModelRemarks = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.belviren.passportphoto.ui.activity.feddback.FeedbackViewModel viewModel = ActivityFeedbackBindingImpl.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRemarks = viewModel.remarks;

                viewModelRemarksJavaLangObjectNull = (viewModelRemarks) != (null);
                if (viewModelRemarksJavaLangObjectNull) {




                    viewModelRemarks.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Seven slots: the root, three bound views and three id-only views.
     */
    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 is email and slot 1 is remarks.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.belviren.passportphoto.ui.view.TitleBarView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            );
        // Each bound view's tag is reset to null once mapBindings has located it.
        this.backButton.setTag(null);
        this.feedbackEdit.setTag(null);
        this.contactEdit.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the invalidateAll bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask and is the only bit that installs the inverse text
                // listeners.
                mDirtyFlags = 0x8L;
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
        // Id 1 is this layout's viewModel variable; any other id returns false.
        if (1 == variableId) {
            setViewModel((com.belviren.passportphoto.ui.activity.feddback.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in masks 0xd, 0xe and 0xc, so a new view model re-reads and re-registers both
     * fields and swaps the watchers and the click command. The inverse listeners are not
     * reinstalled, because they read the view model when they run.
     */
    public void setViewModel(@Nullable com.belviren.passportphoto.ui.activity.feddback.FeedbackViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Slot 0 is email (bit 0x1) and slot 1 is remarks (bit 0x2), as registered in executeBindings;
     * other slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFeedbackTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onContactTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 for the email field registered in slot 0; other field ids return false.
     */
    private boolean onFeedbackTextChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2 for the remarks field registered in slot 1; other field ids return false.
     */
    private boolean onContactTextChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: typing in contactEdit sets remarks, which gives dirtyFlags 0x2. Only mask 0xe
     * matches, so remarks is re-read and contactEdit's setText runs, while the watchers, click
     * command and email are left as they are.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailGet = null;
        me.goldze.mvvmhabit.binding.command.SimpleTextWatcher viewModelRemarksWatcher = null;
        java.lang.String viewModelRemarksGet = null;
        com.belviren.passportphoto.ui.activity.feddback.FeedbackViewModel viewModel = this.viewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClearEmailCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRemarks = null;
        me.goldze.mvvmhabit.binding.command.SimpleTextWatcher viewModelEmailWatcher = null;

        // 0xf covers all four bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8, plus 0x4, plus 0x1.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.email;
                    }
                    // Registers slot 0 on the current email field; a null field drops the earlier
                    // registration.
                    updateRegistration(0, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.get()
                        viewModelEmailGet = viewModelEmail.get();
                    }
            }
            // 0xe is 0x8, plus 0x4, plus 0x2.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remarks
                        viewModelRemarks = viewModel.remarks;
                    }
                    updateRegistration(1, viewModelRemarks);


                    if (viewModelRemarks != null) {
                        // read viewModel.remarks.get()
                        viewModelRemarksGet = viewModelRemarks.get();
                    }
            }
            // The watchers and the clear command are plain fields, read only on a new view model
            // or a full invalidation.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clearEmailCommand
                        viewModelClearEmailCommand = viewModel.clearEmailCommand;
                        // read viewModel.emailWatcher
                        viewModelEmailWatcher = viewModel.emailWatcher;
                        // read viewModel.remarksWatcher
                        viewModelRemarksWatcher = viewModel.remarksWatcher;
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // backButton's click is handed clearEmailCommand.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.backButton, viewModelClearEmailCommand, false);
            // addTextChangedListener appends, so the watcher added on an earlier pass through
            // this block is removed first.
            this.feedbackEdit.removeTextChangedListener(mBoundEmailWatcher);
            mBoundEmailWatcher = viewModelEmailWatcher;
            // The view model's watchers are attached here, before the setText calls below, so on a
            // pass with both bits they can see text pushed from the model.
            this.feedbackEdit.addTextChangedListener(viewModelEmailWatcher);
            this.contactEdit.removeTextChangedListener(mBoundRemarksWatcher);
            mBoundRemarksWatcher = viewModelRemarksWatcher;
            this.contactEdit.addTextChangedListener(viewModelRemarksWatcher);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Writes the email value into feedbackEdit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackEdit, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The inverse listeners are installed through setTextWatcher only on a full
            // invalidation and stay attached across view-model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.feedbackEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, feedbackTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contactEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, remarkstandroidTextAttrChanged);
        }
        // Writes the remarks value into contactEdit.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactEdit, viewModelRemarksGet);
        }
    }
    // watchers currently attached to feedbackEdit and contactEdit
    private me.goldze.mvvmhabit.binding.command.SimpleTextWatcher mBoundEmailWatcher;
    /**
     * Starts null, so the first pass removes a null watcher before adding the view model's one.
     */
    private me.goldze.mvvmhabit.binding.command.SimpleTextWatcher mBoundRemarksWatcher;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.email
        flag 1 (0x2L): viewModel.remarks
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
