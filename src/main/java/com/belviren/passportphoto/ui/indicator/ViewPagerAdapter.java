package com.belviren.passportphoto.ui.indicator;

import android.view.View;

import com.belviren.passportphoto.ui.adapter.PromotionInformationAdapter;

import java.util.List;

/**
 * Pager over prebuilt views with indicator icons. PromotionInformationAdapter already does this job.
 */
public class ViewPagerAdapter extends PromotionInformationAdapter {

    public ViewPagerAdapter(List<View> views) {
        super(views);
    }
}
