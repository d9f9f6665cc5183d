/*
 * Builds a full-screen dialog that pages through six guide images for taking a photo, with an icon
 * indicator under the pager and a close button. The constructor inflates the layout, binds the
 * annotated views, fills the pager from getGuideViews and then attaches the indicator to the
 * pager. The window is sized to the screen's width and height. show widens it again after the base
 * show runs, and tapping the close view dismisses the dialog.
 */
package com.belviren.passportphoto.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.ui.indicator.IconPageIndicator;
import com.belviren.passportphoto.ui.indicator.ViewPagerAdapter;
import com.belviren.passportphoto.utils.ScreenUtil;

import java.util.ArrayList;

/**
 * 拍照引导对话框
 */
public class TakePhotoGuideDialog extends Dialog {

    /**
     * Filled by ButterKnife.bind in initView and null before that, so initViewPager and
     * initIndicator must run after binding.
     */
    @BindView(R.id.guide_viewpager)
    ViewPager mGuideViewpager;
    @BindView(R.id.guide_icon_page_indicator)
    IconPageIndicator mGuideIconPageIndicator;
    @BindView(R.id.dialog_close)
    ImageView mDialogClose;

    /**
     * Builds all content at once with the full_screen_dialog style, so the dialog is complete
     * before show is called.
     */
    public TakePhotoGuideDialog(Context context) {
        super(context, R.style.full_screen_dialog);
        initView();
    }

    private void initView() {

        final Window window;
        final WindowManager.LayoutParams wlp;
        // Inflated without a parent, so its size comes from the window attributes set below rather
        // than from a container.
        View view = View.inflate(getContext(), R.layout.dialog_take_photo, null);
        ButterKnife.bind(this, view);

        // Runs before initIndicator so the pager already has its adapter when the indicator is
        // attached to it.
        initViewPager();    // 初始化指引图片导航
        initIndicator();

        window = getWindow();
        wlp = window.getAttributes();
        //设置动画
        window.setWindowAnimations(R.style.dialogWindowAnim);

        //设置对话框宽高为屏幕宽高
        wlp.width = ScreenUtil.getInstance().getScreenWidth();//对话框默占用全屏宽度
        wlp.height = ScreenUtil.getInstance().getScreenHeight();

        window.setAttributes(wlp);
        window.setContentView(view);

    }

    /**
     * 初始化ViewPage
     */
    private void initViewPager() {
        ArrayList<View> views = getGuideViews();
        // The limit equals the page count (6), so every guide page stays alive off-screen and none
        // is rebuilt while swiping.
        mGuideViewpager.setOffscreenPageLimit(views.size());
        // A margin of -20dp, converted to pixels, makes neighbouring pages overlap slightly
        // instead of leaving a gap.
        mGuideViewpager.setPageMargin(ScreenUtil.dpToPx(-20.0F));
        ViewPagerAdapter mAdapter = new ViewPagerAdapter(views);
        mGuideViewpager.setAdapter(mAdapter);
    }

    private void initIndicator() {
        mGuideIconPageIndicator.setViewPager(mGuideViewpager);
    }

    /**
     * Cached page list, built on the first getGuideViews call and reused afterwards.
     */
    private ArrayList<View> guideViews;

    /**
     * Lazily inflates six views from the same item layout and sets one image on each. Later calls
     * return the same list and views, so nothing is inflated twice.
     */
    public ArrayList<View> getGuideViews() {
        if (guideViews == null) {
            guideViews = new ArrayList<>();
            FrameLayout item1 = (FrameLayout) View.inflate(getContext(), R.layout.guide_photo_item, null);
            ImageView iv1 = item1.findViewById(R.id.guide_img);
            iv1.setImageResource(R.mipmap.take_photo_guide_1);

            FrameLayout item2 = (FrameLayout) View.inflate(getContext(), R.layout.guide_photo_item, null);
            ImageView iv2 = item2.findViewById(R.id.guide_img);
            iv2.setImageResource(R.mipmap.take_photo_guide_2);
            FrameLayout item3 = (FrameLayout) View.inflate(getContext(), R.layout.guide_photo_item, null);
            ImageView iv3 = item3.findViewById(R.id.guide_img);
            iv3.setImageResource(R.mipmap.take_photo_guide_3);
            FrameLayout item4 = (FrameLayout) View.inflate(getContext(), R.layout.guide_photo_item, null);
            ImageView iv4 = item4.findViewById(R.id.guide_img);
            iv4.setImageResource(R.mipmap.take_photo_guide_4);
            FrameLayout item5 = (FrameLayout) View.inflate(getContext(), R.layout.guide_photo_item, null);
            ImageView iv5 = item5.findViewById(R.id.guide_img);
            iv5.setImageResource(R.mipmap.take_photo_guide_6);
            FrameLayout item6 = (FrameLayout) View.inflate(getContext(), R.layout.guide_photo_item, null);
            ImageView iv6 = item6.findViewById(R.id.guide_img);
            iv6.setImageResource(R.mipmap.take_photo_guide_5);
            guideViews.add(item1);
            guideViews.add(item2);
            guideViews.add(item3);
            guideViews.add(item4);
            guideViews.add(item5);
            guideViews.add(item6);
        }


        return guideViews;
    }


    @OnClick(R.id.dialog_close)
    public void dialogClose() {
        dismiss();
    }


    @Override
    public void show() {
        super.show();
        // Applies the screen width again after super.show, replacing whatever width the window had
        // once shown.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ScreenUtil.getInstance().getScreenWidth();
        getWindow().setAttributes(lp);
    }

}
