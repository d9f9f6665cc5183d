/*
 * Shows the fixed home-screen row of picture tools and routes each tap. One tool opens the cutout
 * screen, one opens the adjust screen, and one opens the main screen on category 3. Each of these
 * taps is also reported as an analytics event named after the tool's display string.
 */
package com.belviren.passportphoto.ui.holder;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.BaseHolder;
import com.belviren.passportphoto.bean.bean.PictureTools;
import com.belviren.passportphoto.ui.activity.adjustPicture.AdjustPictureActivity;
import com.belviren.passportphoto.ui.activity.cutoutPicture.CutoutPictureActivity;
import com.belviren.passportphoto.ui.activity.main.MainActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToolsPictureHolder extends BaseHolder<List<PictureTools>> {

    @BindView(R.id.tools_customize)
    View toolsCustomize;
    @BindView(R.id.tools_make_posters)
    View toolsMakePosters;
    @BindView(R.id.tools_resize)
    View toolsResize;

    public ToolsPictureHolder(Context context) {
        super(context);
    }

    /**
     * The click wiring is set up when createView binds the layout; each of the three ids maps to
     * one case below.
     */
    @OnClick({R.id.tools_customize, R.id.tools_make_posters, R.id.tools_resize})
    public void onViewClicked(View view) {
        String displayName = "";
        Map<String, Object> eventMap = new HashMap();
        switch (view.getId()) {
            case R.id.tools_make_posters:
                displayName = context.getResources().getString(R.string.home_page_portrait);
                eventMap.put(displayName, displayName);
                CutoutPictureActivity.start(context);
                break;
            case R.id.tools_resize:
                displayName = context.getResources().getString(R.string.home_page_adjustment);
                eventMap.put(displayName, displayName);
                AdjustPictureActivity.start(context);
                break;
            case R.id.tools_customize:
                displayName = context.getResources().getString(R.string.home_page_custom);
                eventMap.put(displayName, displayName);
                MainActivity.startWithCategory(context, 3);
                break;
        }
        // Runs after the switch for every click, with the event name and its one map entry both
        // set to the display string chosen above.
        MobclickAgent.onEventObject(context, displayName, eventMap);
    }

    @Override
    public View createView() {
        View rootView = View.inflate(context, R.layout.layout_home_tools_items, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Nothing to bind: the tool buttons are fixed in the layout and the list is ignored.
     */
    @Override
    public void bindData(List<PictureTools> data) {

    }
}
