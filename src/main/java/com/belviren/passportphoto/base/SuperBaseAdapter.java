package com.belviren.passportphoto.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView twin of BaseRecyclerViewAdapter: one BaseHolder per row, found again through the
 * row view's tag when the view is recycled.
 */
public abstract class SuperBaseAdapter<T> extends BaseAdapter {
    protected Context context;
    public List<T> items;

    public SuperBaseAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseHolder<T> holder = convertView == null ? createHolder() : (BaseHolder<T>) convertView.getTag();
        holder.setData(getItem(position));
        return holder.itemView;
    }

    /** Creates the holder of one row. */
    public abstract BaseHolder<T> createHolder();
}
