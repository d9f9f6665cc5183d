/*
 * Shows three category cards on the home screen. Tapping one logs an analytics event and then
 * opens MainActivity on the matching category, 0, 1 or 2. createView inflates and binds the
 * layout, then sizes the cards once the first layout pass has measured the row. bindData only
 * indexes the given categories by their type.
 */
package com.belviren.passportphoto.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.BaseHolder;
import com.belviren.passportphoto.bean.bean.Category;
import com.belviren.passportphoto.ui.activity.main.MainActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeCategoryItemsHolder extends BaseHolder<List<Category>> {

    @BindView(R.id.items)
    View viewItems;
    @BindView(R.id.category_passport)
    View viewCategoryPassport;
    @BindView(R.id.category_standard)
    View viewCategoryStandard;
    @BindView(R.id.category_id_card)
    View viewCategoryIdCard;
    @BindView(R.id.category_passport_logo)
    ImageView viewCategoryPassportLogo;
    @BindView(R.id.category_standard_logo)
    ImageView viewCategoryStandardLogo;
    @BindView(R.id.category_id_card_logo)
    ImageView viewCategoryIdCardLogo;

    /**
     * Keyed by category_type. A later category with the same type replaces the earlier one, and
     * entries persist across binds because the map is never cleared.
     */
    private HashMap<Integer, Category> categoriesByType = new HashMap<>();

    public HomeCategoryItemsHolder(Context context) {
        super(context);
    }

    @OnClick({R.id.category_passport, R.id.category_standard, R.id.category_id_card})
    public void onViewClicked(View view) {
        // Each branch takes the event name from a string resource and uses it as both the key and
        // the value in the map sent with the event.
        final String id;
        Map<String, Object> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.category_passport:
                id = this.getString(R.string.home_page_visa);
                map.put(id, id);
                MainActivity.startWithCategory(context, 0);
                break;
            case R.id.category_standard:
                id = this.getString(R.string.home_page_common);
                map.put(id, id);
                MainActivity.startWithCategory(context, 1);
                break;
            case R.id.category_id_card:
                id = this.getString(R.string.home_page_custom);
                map.put(id, id);
                MainActivity.startWithCategory(context, 2);
                break;
            default:
                // Reached only for a view other than the three cards. No activity starts, and the
                // event goes out with an empty map.
                id = "";
                break;
        }
        MobclickAgent.onEventObject(context, id, map);
    }

    @Override
    public View createView() {
        View customView = View.inflate(context, R.layout.layout_home_category_items, null);
        ButterKnife.bind(this, customView);

        ViewTreeObserver treeObserver = customView.getViewTreeObserver();
        treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback so the sizing runs only once; otherwise the
                // setLayoutParams calls below would trigger further layouts and run it again.
                customView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Three cards share the row width, each keeping a 102:126 aspect ratio
                int totalWidth = viewItems.getMeasuredWidth();
                // Two 12dp gaps come off the row width before it is split into three. Example: a
                // 1080px row at 3x density loses 72px, leaving 1008, so each card is 336px wide
                // and 336 * 126 / 102 = 415px tall after truncation.
                int itemWidth = (int) ((totalWidth - SizeUtils.dp2px(12) * 2) / 3 + 0.5f);
                int itemHeight = (int) ((float) itemWidth * 126f / 102f);

                ViewGroup.LayoutParams layoutParams = viewCategoryPassport.getLayoutParams();
                ViewGroup.LayoutParams layoutParams2 = viewCategoryStandard.getLayoutParams();
                ViewGroup.LayoutParams layoutParams3 = viewCategoryIdCard.getLayoutParams();

                layoutParams2.width = itemWidth;
                layoutParams.width = itemWidth;
                layoutParams3.width = itemWidth;

                layoutParams2.height = itemHeight;
                layoutParams.height = itemHeight;
                layoutParams3.height = itemHeight;

                // Each view needs setLayoutParams for its new size to take effect on the next
                // layout.
                viewCategoryPassport.setLayoutParams(layoutParams);
                viewCategoryStandard.setLayoutParams(layoutParams2);
                viewCategoryIdCard.setLayoutParams(layoutParams3);

                layoutParams = viewCategoryPassportLogo.getLayoutParams();
                layoutParams2 = viewCategoryStandardLogo.getLayoutParams();
                layoutParams3 = viewCategoryIdCardLogo.getLayoutParams();
            }
        });

        return customView;
    }

    @Override
    public void bindData(List<Category> data) {
        // A null list is ignored, and the map stays as it was.
        if (data != null) {
            for (Category category : data) {
                categoriesByType.put(category.category_type, category);
            }
        }
    }
}
