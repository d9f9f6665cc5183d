/*
 * Extends the item-row adapter with an optional header row before the items and, when
 * isLoadMoreEnabled returns true, a footer row after them that pages in more data. Binding the
 * footer while its state is 0 starts loadMore, which runs loadMoreData on a background thread and
 * passes the page to finish on the UI thread. finish appends the page to a copy of items,
 * announces the inserted range and sets the footer's next state. The loading flag keeps a single
 * fetch in flight, and the header is asked for once and cached so row counts stay steady.
 */
package com.belviren.passportphoto.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.belviren.passportphoto.utils.ThreadUtils;
import com.belviren.passportphoto.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * List with an optional header row (getHeaderItem) and, when isLoadMoreEnabled, a footer row
 * (LoadMoreHolder) that fetches the next page with loadMoreData off the main thread and appends it.
 */
public abstract class LoadMoreRecycleViewAdapter<T> extends BaseRecyclerViewAdapter<T> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_LOAD_MORE = 2;

    private BaseRecycleHolderBuilder<T> holderBuilder;
    private AddPic header;
    /**
     * Set on the first header() call, so getHeaderItem runs once; a later change in its answer is
     * not seen.
     */
    private boolean headerFetched;
    /** 0 loading, 1 failed, 2 no more data (LoadMoreHolder's states). */
    private int loadMoreState = 0;
    /**
     * True from loadMore until finish runs on the UI thread, so repeated footer binds during a
     * fetch start no second one.
     */
    private boolean loading;

    public LoadMoreRecycleViewAdapter(Context context, List<T> items) {
        super(context, items);
    }

    public abstract BaseRecycleHolderBuilder<T> createHolderBuilder();

    @Override
    public BaseRecycleHolderBuilder<T> createBuilder() {
        // Kept so getHolderBuilder can hand out the latest builder.
        holderBuilder = createHolderBuilder();
        return holderBuilder;
    }

    /**
     * The last item holder builder created, or null before the first item row.
     */
    public BaseRecycleHolderBuilder getHolderBuilder() {
        return holderBuilder;
    }

    /**
     * The header row; null means no header.
     */
    public AddPic getHeaderItem() {
        return null;
    }

    /**
     * Blocking: runs on a background thread. Null counts as no more data.
     */
    public LoadMoreResult<T> loadMoreData() {
        // With this default, the first footer bind gets null back and moves the footer to state 2.
        return null;
    }

    public boolean isLoadMoreEnabled() {
        return false;
    }

    public void setLoadMoreState(int state) {
        loadMoreState = state;
        if (isLoadMoreEnabled()) {
            // The footer is always the last row, so rebinding it shows the new state; a rebind at
            // state 0 starts the next fetch.
            notifyItemChanged(getItemCount() - 1);
        }
    }

    private AddPic header() {
        if (!headerFetched) {
            headerFetched = true;
            header = getHeaderItem();
        }
        return header;
    }

    private int headerCount() {
        return header() == null ? 0 : 1;
    }

    private int dataCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemCount() {
        // For example, a header, 10 items and load-more on give 12 rows: the header at 0, the
        // items at 1 to 10 and the footer at 11.
        return headerCount() + dataCount() + (isLoadMoreEnabled() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        // Every position past the header and the items is the footer, which exists only when
        // load-more is enabled.
        if (position >= headerCount() + dataCount()) {
            return TYPE_LOAD_MORE;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            FrameLayout frame = new FrameLayout(context);
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // An empty frame; the header's own view is moved into it at bind time.
            return new RecyclerView.ViewHolder(frame) {
            };
        }
        if (viewType == TYPE_LOAD_MORE) {
            final LoadMoreHolder loadMoreHolder = new LoadMoreHolder(context);
            loadMoreHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // A tap on the footer after a failure tries the page again.
            loadMoreHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadMoreState == 1) {
                        // Going back to state 0 rebinds the footer, and that bind calls loadMore.
                        setLoadMoreState(0);
                    }
                }
            });
            return new RecyclerView.ViewHolder(loadMoreHolder.itemView) {
            };
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            FrameLayout frame = (FrameLayout) holder.itemView;
            View view = header().view;
            // Only when the view is not already in this frame: a view can have one parent, so it
            // is detached from the old one and the frame is emptied first.
            if (view != null && view.getParent() != frame) {
                ViewUtils.removeFromParent(view);
                frame.removeAllViews();
                frame.addView(view);
            }
        } else if (type == TYPE_LOAD_MORE) {
            ((LoadMoreHolder) holder.itemView.getTag()).setData(loadMoreState);
            if (loadMoreState == 0) {
                // A footer still at state 0 when shown means the next page is wanted now.
                loadMore();
            }
        } else {
            ((BaseRecycleHolderBuilder.Holder) holder).bindData(items.get(position - headerCount()));
        }
    }

    private void loadMore() {
        // A bind during a fetch already in flight stops here.
        if (loading) {
            return;
        }
        loading = true;
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                LoadMoreResult<T> page;
                try {
                    page = loadMoreData();
                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception ends in state 1 (failed) with nothing added; a tap on the
                    // footer retries.
                    finish(null, 1);
                    return;
                }
                // A page shorter than the page size is the last one.
                int state = page == null || page.items == null || page.items.size() < page.pageSize ? 2 : 0;
                finish(page, state);
            }
        });
    }

    private void finish(final LoadMoreResult<T> page, final int state) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cleared first so the footer bind caused by setLoadMoreState below may start the
                // next page.
                loading = false;
                if (page != null && page.items != null && !page.items.isEmpty()) {
                    // A copy, so the list handed in by the caller is left as it was.
                    List<T> all = items == null ? new ArrayList<T>() : new ArrayList<>(items);
                    // The first new row comes after the header and the old items; a header plus 10
                    // items inserts from position 11 and pushes the footer down.
                    int start = headerCount() + all.size();
                    all.addAll(page.items);
                    items = all;
                    notifyItemRangeInserted(start, page.items.size());
                }
                // Runs even when nothing was added, so the footer always leaves the loading state
                // it was in.
                setLoadMoreState(state);
            }
        });
    }

    public static class LoadMoreResult<T> {
        public List<T> items;
        public int pageSize;

        public LoadMoreResult(List<T> items, int pageSize) {
            this.items = items;
            this.pageSize = pageSize;
        }
    }
}
