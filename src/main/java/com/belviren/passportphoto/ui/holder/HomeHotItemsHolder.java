/*
 * Shows the home screen's popular goods as a two-column grid, followed by one extra cell that
 * opens the full category list. bindData measures every title to pick one shared row height, then
 * hands the list and that height to ItemsAdapter. The adapter creates or reuses a
 * GoodsItemViewHolder per cell and binds it either to a Goods or to the trailing 'more' entry.
 * Tapping a goods cell records it as current, logs an analytics event and opens the picture guide
 * for it.
 */
package com.belviren.passportphoto.ui.holder;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.BaseApplication;
import com.belviren.passportphoto.base.BaseHolder;
import com.belviren.passportphoto.bean.Model;
import com.belviren.passportphoto.bean.bean.Goods;
import com.belviren.passportphoto.ui.activity.guide.TakePictureGuideActivity;
import com.belviren.passportphoto.ui.activity.main.MainActivity;
import com.belviren.passportphoto.utils.ScreenUtil;
import com.belviren.passportphoto.utils.TextUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeHotItemsHolder extends BaseHolder<List<Goods>> {

    @BindView(R.id.goods_items)
    GridView goodsItems;

    public HomeHotItemsHolder(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        // createView must run before bindData, since bindData needs goodsItems, which
        // ButterKnife.bind fills here.
        View rootView = View.inflate(context, R.layout.layout_home_hot_items, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void bindData(List<Goods> data) {
        Resources resources = context.getResources();
        // The context is cast to Activity, so this holder only works when built with an Activity
        // context.
        int screenWidth = ScreenUtil.getScreenWidth((Activity)context);
        int gridMarginHorizontal = resources.getDimensionPixelSize(R.dimen.home_hot_item_grid_margin_horizontal);
        int itemSpacing = resources.getDimensionPixelSize(R.dimen.home_hot_item_grid_item_spacing);
        int iconMarginStart = resources.getDimensionPixelSize(R.dimen.home_hot_item_icon_margin_parent_start);
        int iconSize = resources.getDimensionPixelSize(R.dimen.home_hot_item_icon_size);
        int textMarginHorizontal = resources.getDimensionPixelSize(R.dimen.home_hot_item_text_margin_horizontal);
        // For example, a 1080px screen with 30px outer margins and 20px spacing gives (1080 - 60 -
        // 20) / 2 = 500px per column. With a 20px icon start margin, a 100px icon and 10px text
        // margins, maxTextWidth is 500 - 20 - 100 - 20 = 360px.
        int itemWidth = (screenWidth - gridMarginHorizontal * 2 - itemSpacing) / 2;//column width
        int maxTextWidth = itemWidth - iconMarginStart - iconSize - textMarginHorizontal * 2;
        // An unattached TextView styled at 13sp bold serves only as a Paint for measuring titles;
        // unit 2 is TypedValue.COMPLEX_UNIT_SP.
        TextView textView = new TextView(context);
        textView.setTextSize(2, 13);
        textView.setTypeface(null, Typeface.BOLD);
        float maxWidth = 0;
        // Only the widest title matters: all cells share one height, so a single title wider than
        // the text space raises every row.
        for(Goods goods: data) {
            float width = textView.getPaint().measureText(TextUtil.getGoodsTitle(context, goods));
            if(width > maxWidth) {
                maxWidth = width;
            }
        }
        float itemHeight;
        // In the example above, a widest title measuring 400px exceeds 360px and selects the
        // two-line height. An empty list leaves maxWidth at 0 and keeps the one-line height.
        if(maxWidth > maxTextWidth) {
            itemHeight = resources.getDimensionPixelSize(R.dimen.home_hot_item_height_tow_line);
        } else {
            itemHeight = resources.getDimensionPixelSize(R.dimen.home_hot_item_height_one_line);
        }
        ItemsAdapter adapter = new ItemsAdapter(data, (int) Math.ceil(itemHeight));
        goodsItems.setAdapter(adapter);
    }


    /**
     * Adapter over the goods plus one trailing 'more' cell; each cell's height is fixed when the
     * adapter is built.
     */
    class ItemsAdapter extends BaseAdapter {
        private final List<Goods> items;
        private final int itemHeight;

        public ItemsAdapter(List<Goods> goods, int itemHeight) {
            this.items = goods;
            this.itemHeight = itemHeight;
        }

        @Override
        public int getCount() {
            // One extra position holds the 'more' cell, but an empty list shows nothing at all,
            // not even that cell.
            return items.isEmpty() ? 0 : items.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            if(position < items.size()) {
                return items.get(position);
            }
            return null;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 1 is a goods cell and type 2 is the trailing 'more' cell; getView branches on
            // these values.
            if(position < items.size()) {
                return 1;
            }
            return 2;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GoodsItemViewHolder holder;

            // The view type count is left at its default of one, so a recycled view may come from
            // either cell type. For that reason bindGoods restores the description visibility and
            // the click listener that bindMoreItem changes.
            if (convertView == null) {
                holder = new GoodsItemViewHolder(itemHeight);
                convertView = holder.rootView;
                convertView.setTag(holder);
            } else {
                holder = (GoodsItemViewHolder) convertView.getTag();
            }
            int itemType = getItemViewType(position);
            if(itemType == 1) {
                holder.bindGoods(items.get(position));
            } else if (itemType == 2) {
                holder.bindMoreItem();
            }
            return convertView;
        }
    }

    /**
     * Holds the views of one grid cell and the Goods it shows; the same instance is rebound
     * whenever the grid reuses its view.
     */
    class GoodsItemViewHolder implements View.OnClickListener {
        View rootView;

        @BindView(R.id.item_logo)
        ImageView itemLogo;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_description)
        TextView itemDescription;
        @BindView(R.id.item)
        View item;

        private Goods goods;

        public GoodsItemViewHolder(int itemHeight) {
            rootView = View.inflate(context, R.layout.item_home_hot_goods, null);
            ButterKnife.bind(this, rootView);
            // The fixed height is set on the inner item view, so every cell gets the row height
            // chosen in bindData.
            ViewGroup.LayoutParams rootViewLayoutParams = item.getLayoutParams();
            rootViewLayoutParams.height = itemHeight;
            item.setLayoutParams(rootViewLayoutParams);
            item.setOnClickListener(this);
        }

        public void bindGoods(Goods goods) {
            this.goods = goods;
            Glide.with(BaseApplication.appContext).load(goods.coverUrl).into(itemLogo);
            itemName.setText(TextUtil.getGoodsTitle(context, goods));
            itemDescription.setVisibility(View.VISIBLE);
            item.setOnClickListener(this);
            itemDescription.setText(context.getString(R.string.goods_size_description_mm
                    , goods.photoWidth, goods.photoHeight));
        }

        @Override
        public void onClick(View view) {
            // Records the goods as current and sends an analytics event whose name and single map
            // entry are both the home_page_hot string. It then opens the picture guide for this
            // goods.
            Model.getInstance().setCurrentGoods(goods);

            String displayName = context.getResources().getString(R.string.home_page_hot);
            Map<String, Object> eventMap = new HashMap();
            eventMap.put(displayName, displayName);
            MobclickAgent.onEventObject(context, displayName, eventMap);

            Model.getInstance().setCurrentGoods(goods);
            TakePictureGuideActivity.start(context, goods);
        }

        public void bindMoreItem() {
            itemName.setText(R.string.tab_home_hot_more_size);
            itemLogo.setImageResource(R.drawable.icon_hot_more_size);
            itemDescription.setVisibility(View.GONE);
            // Replaces the cell's click listener; bindGoods sets it back if this view is reused
            // for a goods cell.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity.startWithCategory(context, 0);
                }
            });
        }
    }

}
