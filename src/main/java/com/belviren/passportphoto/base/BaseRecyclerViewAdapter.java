/*
 * RecyclerView adapter base that creates each ViewHolder from a fresh builder returned by
 * createBuilder. It binds rows by casting to BaseRecycleHolderBuilder.Holder; the cast holds
 * because the builder's constructor always wraps its view in that type. The list is held by
 * reference, and setItems swaps it and then refreshes every row.
 */
package com.belviren.passportphoto.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 可以共享展示的Item View的对象的：
 * BaseRecycleHolderBuilder()
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter {
    protected Context context;
    public List<T> items;
    private RecyclerView.ViewHolder holder;

    public BaseRecyclerViewAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With the shown getItemCount, position is always below size, so bindPlaceholder is
        // reached only if a subclass reports more rows than items. items must be non-null whenever
        // a row is bound.
        if (position < items.size()) {
            //绑定真正的数据对象
            ((BaseRecycleHolderBuilder.Holder)holder).bindData(items.get(position));
        } else {
            //数据不够：占位操作
            bindPlaceholder((BaseRecycleHolderBuilder.Holder)holder, position);
        }
    }

    /**
     * Item为占位的时候回调，用于处理占位ViewHolder。
     *
     * @param holder   holder.
     * @param position position.
     */
    public void bindPlaceholder(BaseRecycleHolderBuilder.Holder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecycleHolderBuilder baseHolder = createBuilder();
        // viewType is ignored, so every row comes from the same kind of builder; the field keeps
        // only the most recently created holder.
        holder = baseHolder.getRecyclerViewHolder();
        return holder;
    }

    /**
     * 子类实现该方法,创建HolerView
     *
     * @return view holder build
     */
    public abstract BaseRecycleHolderBuilder<T> createBuilder();

    public List<T> getItems() {
        return this.items;
    }
}
