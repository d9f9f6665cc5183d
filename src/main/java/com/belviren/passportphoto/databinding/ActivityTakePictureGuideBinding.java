/*
 * Holds the take-picture guide's eighteen views: the tab strip, pager and pager indicator, the
 * size description with its four background-colour images, the camera, gallery and back buttons
 * and the title parts. It also has the bindable TakePictureGuideViewModel slot. The constructor
 * passes the binding component, root and observed-field count to ViewDataBinding and stores each
 * view in a final field.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.belviren.passportphoto.ui.activity.guide.TakePictureGuideViewModel;
import com.google.android.material.tabs.TabLayout;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;

/**
 * Base for the take-picture guide: tabs and the guide pager in contentLayout, the size
 * description with the supported background colours, and the camera and gallery buttons.
 */
public abstract class ActivityTakePictureGuideBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView galleryButton;
    @NonNull
    public final TextView cameraButton;
    @NonNull
    public final LinearLayout information;
    @NonNull
    public final LinearLayout itemDescription;
    /**
     * The four colour images are all ImageView and are filled in constructor order white, gray,
     * blue, red; a caller listing them in another order still compiles but puts each colour on the
     * wrong view.
     */
    @NonNull
    public final ImageView whiteBgImage;
    @NonNull
    public final ImageView grayBgImage;
    @NonNull
    public final ImageView blueBgImage;
    @NonNull
    public final ImageView redBgImage;
    @NonNull
    public final TextView sizeDescriptionText;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ViewPagerIndicator pagerIndicator;
    @NonNull
    public final View naviBarFix;
    @NonNull
    public final View statusBarFix;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final FrameLayout title;
    // variables
    @Bindable
    protected TakePictureGuideViewModel mViewModel;

    /**
     * Arguments are positional. galleryButton, cameraButton, sizeDescriptionText and titleView are
     * all TextView, and information, itemDescription and contentLayout are all LinearLayout, so an
     * order slip among them compiles but binds the wrong views.
     */
    protected ActivityTakePictureGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backButton
        , TextView galleryButton
        , TextView cameraButton
        , LinearLayout information
        , LinearLayout itemDescription
        , ImageView whiteBgImage
        , ImageView grayBgImage
        , ImageView blueBgImage
        , ImageView redBgImage
        , TextView sizeDescriptionText
        , TextView titleView
        , ViewPager viewPager
        , LinearLayout contentLayout
        , ViewPagerIndicator pagerIndicator
        , View naviBarFix
        , View statusBarFix
        , TabLayout tabLayout
        , FrameLayout title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.galleryButton = galleryButton;
        this.cameraButton = cameraButton;
        this.information = information;
        this.itemDescription = itemDescription;
        this.whiteBgImage = whiteBgImage;
        this.grayBgImage = grayBgImage;
        this.blueBgImage = blueBgImage;
        this.redBgImage = redBgImage;
        this.sizeDescriptionText = sizeDescriptionText;
        this.titleView = titleView;
        this.viewPager = viewPager;
        this.contentLayout = contentLayout;
        this.pagerIndicator = pagerIndicator;
        this.naviBarFix = naviBarFix;
        this.statusBarFix = statusBarFix;
        this.tabLayout = tabLayout;
        this.title = title;
    }
}
