package com.belviren.passportphoto.ui.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies item views for a wheel widget by position. getEmptyItem fills slots that have no data
 * item, and the wheel learns of data changes only through the observers registered here.
 */
public interface WheelViewAdapter {


    /**
     * 获取指定位置条目视图
     *
     * @param position 当前要渲染条目的索引
     * @param oldItem  recycle  可能为null 如果为null 建议创建
     * @param parent   条目的父视图
     * @return 当前渲染条目
     */
    View getView(int position, View oldItem, ViewGroup parent);

    /**
     * 获取空条目的样式
     *
     * @param oldItem recycle  可能为null 如果为null 建议创建
     * @param parent  条目的父视图
     * @return 空条目
     */
    View getEmptyItem(View oldItem, ViewGroup parent);

    /**
     * 注册数据观察者
     *
     * @param observer {@link DataSetObserver}
     */
    void registerDataSetObserver(DataSetObserver observer);


    /**
     * 取消注册数据观察者
     *
     * @param observer {@link DataSetObserver}
     */
    void unregisterDataSetObserver(DataSetObserver observer);


    /**
     * 数据条目的个数
     */
    int getCount();


}
