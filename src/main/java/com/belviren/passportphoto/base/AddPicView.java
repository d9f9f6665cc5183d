/*
 * Abstract FrameLayout that inflates view_add_pic into itself and switches between three panels: a
 * loading indicator, a retry area and a content shell. Callers put a view into the shell with
 * setContent and pick the visible panel with setState. A click on the retry area is forwarded to
 * the AddPicLoadMoreCallback that the subclass returns. The bound fields are filled by ButterKnife
 * during construction, except in the layout editor, where no inflation happens.
 */
package com.belviren.passportphoto.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.utils.ViewUtils;

public abstract class AddPicView extends FrameLayout {
    @BindView(R.id.all_container)
    RelativeLayout mAllContainer;
    @BindView(R.id.container_shell)
    LinearLayoutCompat mContainerShell;
    @BindView(R.id.item_loadmore_container_loading)
    LinearLayout mItemLoadmoreContainerLoading;
    @BindView(R.id.item_loadmore_tv_retry)
    RelativeLayout mItemLoadmoreTvRetry;
    /**
     * 当前的状态: 0 加载中, 1 加载失败, 2 显示内容
     */
    public int state = 0;

    public AddPicView(Context context) {
        this(context, null);

    }


    public AddPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor nothing is inflated or bound, so the bound fields remain null
        // there.
        if (!isInEditMode()) {
            initView(context);
        }
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_add_pic, this);
        ButterKnife.bind(this);

    }

    public void setContent(View iconView) {
        if(iconView != null){
            // The view is detached from any previous parent first, because addView rejects a child
            // that already has one; clearing the shell leaves this view as its only child.
            ViewUtils.removeFromParent(iconView);
            mContainerShell.removeAllViews();
            mContainerShell.addView(iconView);
        }

    }

    public void setState(int state) {
        // All three panels are hidden first, so at most one is visible afterwards; an unknown
        // value such as 3 is stored but leaves all three hidden.
        this.state = state;
        mItemLoadmoreContainerLoading.setVisibility(GONE);
        mItemLoadmoreTvRetry.setVisibility(GONE);
        mContainerShell.setVisibility(GONE);
        switch (state) {
            case 1:
                mItemLoadmoreTvRetry.setVisibility(VISIBLE);
                break;
            case 0:
                mItemLoadmoreContainerLoading.setVisibility(VISIBLE);
                break;
            case 2:
                mContainerShell.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 加载更多: 点击重试时调用
     */
    @OnClick(R.id.item_loadmore_tv_retry)
    protected void loadMore() {
        // When the subclass returns null, a retry click does nothing.
        if(getLoadMoreCallback() != null){
            getLoadMoreCallback().onLoadMore();
        }
    }
    public abstract AddPicLoadMoreCallback getLoadMoreCallback();

    public interface AddPicLoadMoreCallback{

        void onLoadMore();
    }



}
