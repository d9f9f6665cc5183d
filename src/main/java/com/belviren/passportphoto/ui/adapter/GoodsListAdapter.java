/*
 * Shows Goods items in a load-more RecyclerView adapter, building each row through
 * ItemGoodsViewHolder and adding a header made from the slogan_holder layout.
 */
package com.belviren.passportphoto.ui.adapter;

import android.content.Context;
import android.view.View;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.AddPic;
import com.belviren.passportphoto.base.BaseRecycleHolderBuilder;
import com.belviren.passportphoto.base.LoadMoreRecycleViewAdapter;
import com.belviren.passportphoto.bean.bean.Goods;
import com.belviren.passportphoto.ui.holder.ItemGoodsViewHolder;

import java.util.List;

public class GoodsListAdapter extends LoadMoreRecycleViewAdapter<Goods> {
    /**
     * Created on the first getHeaderItem call and reused after that.
     */
    private AddPic headerItem;

    public GoodsListAdapter(Context context, List<Goods> dataModels) {
        super(context, dataModels);
    }

    @Override
    public BaseRecycleHolderBuilder<Goods> createHolderBuilder() {
        return new ItemGoodsViewHolder(context);
    }

    /**
     * Inflates slogan_holder only once and caches it. Each call also hides the view of the current
     * holder builder, if there is one, so calling this changes what is visible.
     */
    @Override
    public AddPic getHeaderItem() {
        if(headerItem == null){
            headerItem = new AddPic();
            headerItem.view = View.inflate(context, R.layout.slogan_holder, null);
        }
        BaseRecycleHolderBuilder builder = getHolderBuilder();
        if(builder != null){
            builder.view.setVisibility(View.GONE);
        }
        return headerItem;
    }
}
