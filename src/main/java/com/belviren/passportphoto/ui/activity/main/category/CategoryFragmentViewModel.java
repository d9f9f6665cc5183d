/*
 * Backs the category screen with two things: a search action that records an analytics event and
 * opens SearchActivity, and a resume hook that calls Model's getGoodsBean.
 */
package com.belviren.passportphoto.ui.activity.main.category;

import android.app.Application;

import androidx.annotation.NonNull;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.bean.Model;
import com.belviren.passportphoto.ui.activity.search.SearchActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class CategoryFragmentViewModel extends BaseViewModel {
    public CategoryFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    public void openSearch() {
        String umengEventName = c.getResources().getString(R.string.umeng_home_page_search);
        HashMap<String, Object> m = new HashMap<>();
        // The event name, read from a string resource, serves as the event id and as both the key
        // and the value of its only attribute.
        m.put(umengEventName, umengEventName);
        MobclickAgent.onEventObject(c, umengEventName, m);
        SearchActivity.start(c());
    }

    @Override
    public void onResume() {
        super.onResume();

        Model.getInstance().getGoodsBean();
    }
}
