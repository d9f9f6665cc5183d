/*
 * Abstract base for the cutout-photo screen binding. It holds twenty-four view references
 * annotated @NonNull and a bindable CutoutPictureViewModel. The constructor receives every view
 * already found and stores each one once, then hands the binding component, root and
 * observed-field count to ViewDataBinding. No view is looked up here, and no data is bound to any
 * view here.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belviren.passportphoto.ui.activity.cutoutPicture.CutoutPictureViewModel;
import com.belviren.passportphoto.ui.view.ProportionView;
import com.belviren.passportphoto.ui.view.cutout.CutoutTipView;
import com.belviren.passportphoto.ui.view.cutout.ThumbnailImageView;
import com.belviren.passportphoto.ui.view.cutout.ZoomImageView;
import com.shashi.mysticker.StickerView;

/**
 * Concrete subclasses supply the views, and every view field is final, so the set of views is
 * fixed when the binding is constructed.
 */
public abstract class ActivityCutoutPhotoBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final CutoutTipView cutoutTipView;
    @NonNull
    public final StickerView stickerView;
    @NonNull
    public final FrameLayout pictureContainer;
    @NonNull
    public final FrameLayout overlayContainer;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final ZoomImageView zoomImageView;
    @NonNull
    public final ImageView pictureImage;
    @NonNull
    public final ImageView addImage;
    @NonNull
    public final ThumbnailImageView thumbnailImageView;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout inputLayout;
    /**
     * The five ProportionView fields are separate references with no shared array, so code that
     * treats them together must name each one.
     */
    @NonNull
    public final ProportionView proportionViewOne;
    @NonNull
    public final ProportionView proportionViewTwo;
    @NonNull
    public final ProportionView proportionViewThree;
    @NonNull
    public final ProportionView proportionViewFour;
    @NonNull
    public final ProportionView proportionViewFive;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View statusBarFix;
    @NonNull
    public final View naviBarFix;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final ImageView pictureView;
    @NonNull
    public final TextView subtitleView;

    @Bindable
    protected CutoutPictureViewModel viewModel;

    /**
     * Parameters after _localFieldCount are positional and several share a type (ImageView,
     * FrameLayout, LinearLayout, TextView, ProportionView). A caller that swaps two of the same
     * type still compiles but attaches the wrong views.
     */
    protected ActivityCutoutPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox
        , CutoutTipView cutoutTipView
        , StickerView stickerView
        , FrameLayout pictureContainer
        , FrameLayout overlayContainer
        , ImageView backImage
        , ImageView deleteImage
        , ZoomImageView zoomImageView
        , ImageView pictureImage
        , ImageView addImage
        , ThumbnailImageView thumbnailImageView
        , LinearLayout bottomLayout
        , LinearLayout inputLayout
        , ProportionView proportionViewOne
        , ProportionView proportionViewTwo
        , ProportionView proportionViewThree
        , ProportionView proportionViewFour
        , ProportionView proportionViewFive
        , RecyclerView recyclerView
        , View statusBarFix
        , View naviBarFix
        , TextView titleTextView
        , ImageView pictureView
        , TextView subtitleView
    ) {
        // _localFieldCount goes to ViewDataBinding unchanged; the view fields are assigned
        // afterwards, so none of them is set during the super call.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.cutoutTipView = cutoutTipView;
        this.stickerView = stickerView;
        this.pictureContainer = pictureContainer;
        this.overlayContainer = overlayContainer;
        this.backImage = backImage;
        this.deleteImage = deleteImage;
        this.zoomImageView = zoomImageView;
        this.pictureImage = pictureImage;
        this.addImage = addImage;
        this.thumbnailImageView = thumbnailImageView;
        this.bottomLayout = bottomLayout;
        this.inputLayout = inputLayout;
        this.proportionViewOne = proportionViewOne;
        this.proportionViewTwo = proportionViewTwo;
        this.proportionViewThree = proportionViewThree;
        this.proportionViewFour = proportionViewFour;
        this.proportionViewFive = proportionViewFive;
        this.recyclerView = recyclerView;
        this.statusBarFix = statusBarFix;
        this.naviBarFix = naviBarFix;
        this.titleTextView = titleTextView;
        this.pictureView = pictureView;
        this.subtitleView = subtitleView;
    }

}
