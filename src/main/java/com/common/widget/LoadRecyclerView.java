package com.common.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 滑到底部自动加载更多的 RecyclerView（默认纵向线性布局）
 * <p>
 * 触发 onLoadMore 后处于加载中，直到 loadFinish()；noMore() 后不再触发，直到 setCanLoadMore(true)。
 */
public class LoadRecyclerView extends RecyclerView {
    private LoadMoreListener loadMoreListener;
    private boolean loading;
    private boolean canLoadMore = true;

    public LoadRecyclerView(Context context) {
        this(context, null);
    }

    public LoadRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    private void checkLoadMore() {
        if (loading || !canLoadMore || loadMoreListener == null) {
            return;
        }
        LayoutManager lm = getLayoutManager();
        Adapter adapter = getAdapter();
        if (!(lm instanceof LinearLayoutManager) || adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        if (last >= adapter.getItemCount() - 1) {
            loading = true;
            loadMoreListener.onLoadMore();
        }
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * 本次加载结束，可以继续加载
     */
    public void loadFinish() {
        loading = false;
        canLoadMore = true;
    }

    /**
     * 没有更多数据
     */
    public void noMore() {
        loading = false;
        canLoadMore = false;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (canLoadMore) {
            loading = false;
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }
}
