/*
 * Abstract base for the photo show binding that exposes the photo, the two action buttons and
 * their container as public fields. It also holds the bindable viewModel, which the subclass reads
 * for the button commands.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belviren.passportphoto.ui.activity.photoShow.PhotoShowViewModel;

/**
 * Base for the photo show screen: the photo, and the retake and upload buttons in confirmContainer.
 */
public abstract class ActivityPhotoShowBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout confirmContainer;
    @NonNull
    public final ImageView photoShowImage;
    @NonNull
    public final TextView retakeButton;
    @NonNull
    public final TextView uploadButton;
    // variables
    @Bindable
    protected PhotoShowViewModel viewModel;

    /**
     * The subclass passes the views in the order declared here; all four are stored as given, and
     * none is an included binding.
     */
    protected ActivityPhotoShowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout confirmContainer
        , ImageView photoShowImage
        , TextView retakeButton
        , TextView uploadButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmContainer = confirmContainer;
        this.photoShowImage = photoShowImage;
        this.retakeButton = retakeButton;
        this.uploadButton = uploadButton;
    }
}
