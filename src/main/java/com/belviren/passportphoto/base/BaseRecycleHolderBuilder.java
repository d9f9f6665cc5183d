/*
 * Builds one item view in the constructor through the subclass's createView and wraps it in an
 * inner RecyclerView.ViewHolder. The view's tag points back to this builder. The Holder's bindData
 * calls the builder's setData, which stores the item and then calls the abstract bindData, so
 * adapter binding reaches subclass code through the Holder.
 */
package com.belviren.passportphoto.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belviren.passportphoto.utils.LogUtils;

/**
 * 被RecycleView的Adapter所使用
 * 用来构建item展示的view的对象的
 */
public abstract class BaseRecycleHolderBuilder<HolderData> {

    private static final String TAG = "BaseRecycleHolderBuilder";

    public RecyclerView.ViewHolder getRecyclerViewHolder() {
        if(holder==null){
            LogUtils.error(TAG,"getRecyclerViewHolder: holder为 null 请确认数据");
        }
        return holder;
    }

    private RecyclerView.ViewHolder holder;

    public Context context;
    public View view;
    public HolderData data;

    public BaseRecycleHolderBuilder(Context context) {
        this.context = context;
        view = createView();
        view.setTag(this);
        holder = new Holder(view);
    }

    public abstract View createView();

    public abstract void bindData(HolderData data);

    public void setData(HolderData data) {
        this.data = data;
        bindData(data);
    }

    /**
     * As an inner class, each Holder keeps a reference to the builder that created it, which is
     * how its bindData reaches that builder's setData.
     */
    public class Holder extends RecyclerView.ViewHolder {

        public Holder(View itemView) {
            super(itemView);
        }

        public void bindData(HolderData data) {
            setData(data);
        }
    }
}
