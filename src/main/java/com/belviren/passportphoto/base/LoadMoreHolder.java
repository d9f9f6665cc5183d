/*
 * Footer holder for paged lists. It inflates item_load_more, binds its views with ButterKnife
 * inside createView, and shows one area chosen by the Integer passed to setData.
 */
package com.belviren.passportphoto.base;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviren.passportphoto.R;

/**
 * 加载更多的Holder对象
 */
public class LoadMoreHolder extends BaseHolder<Integer> {
    /**
     * 当前的状态: 0 正在加载, 1 加载失败, 2 没有更多数据
     */
    public int state = 0;

    public LoadMoreHolder(Context context) {
        super(context);
    }

    @BindView(R.id.item_loadmore_container_loading)
    protected LinearLayout mItemLoadmoreContainerLoading;
    @BindView(R.id.item_loadmore_tv_retry)
    protected TextView mItemLoadmoreTvRetry;
    @BindView(R.id.item_loadmore_container_retry)
    protected LinearLayout mItemLoadmoreContainerRetry;
    @BindView(R.id.item_empty)
    protected TextView mItemEmpty;



    @Override
    public View createView() {
        // Binding happens here because BaseHolder's constructor calls createView before this
        // class's constructor body runs; the state initializer then sets state to 0 after this
        // call.
        View view =  View.inflate(context, R.layout.item_load_more, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void bindData(Integer state) {
        // Unboxing a null state throws NullPointerException here.
        this.state = state;

        // All three areas are hidden first, so a value other than 0, 1 or 2 leaves the footer
        // blank.
        mItemLoadmoreContainerLoading.setVisibility(View.GONE);
        mItemLoadmoreContainerRetry.setVisibility(View.GONE);
        mItemEmpty.setVisibility(View.GONE);
        switch (state) {
            case 1:
                //加载失败
                mItemLoadmoreContainerRetry.setVisibility(View.VISIBLE);
                break;
            case 2:
                //加载完毕
                mItemEmpty.setVisibility(View.VISIBLE);
                break;
            case 0:
                //默认加载状态
                mItemLoadmoreContainerLoading.setVisibility(View.VISIBLE);
                break;
        }
    }
}
