/*
 * Builds recycler cells for single goods. createView makes an ItemProductView, and bindData fills
 * it and attaches a shared listener. On tap, the listener records the goods as current and opens
 * the picture guide for it.
 */
package com.belviren.passportphoto.ui.holder;

import android.content.Context;
import android.view.View;

import com.belviren.passportphoto.base.BaseRecycleHolderBuilder;
import com.belviren.passportphoto.bean.Model;
import com.belviren.passportphoto.bean.bean.Goods;
import com.belviren.passportphoto.ui.activity.guide.TakePictureGuideActivity;
import com.belviren.passportphoto.ui.view.ItemProductView;

public class ItemGoodsViewHolder extends BaseRecycleHolderBuilder<Goods> {

    public ItemGoodsViewHolder(Context context) {
        super(context);
    }


    @Override
    public View createView() {
        ItemProductView itemProductView = new ItemProductView(context);
        return itemProductView;
    }

    @Override
    public void bindData(Goods data) {
        ItemProductView itemProductView = (ItemProductView) view;
        itemProductView.setGoodsItem(data);
        itemProductView.setOnClickListener(clickListener);
    }

    /**
     * Reads the inherited data and context fields at click time, so it acts on whatever goods the
     * base class holds when the tap happens.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Model.getInstance().setCurrentGoods(data);
            TakePictureGuideActivity.start(context, data);
        }
    };
}
