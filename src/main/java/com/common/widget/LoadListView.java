package com.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.zendenor.ihr.R;

/**
 * 滑到底部自动加载更多的 ListView，底部显示加载状态
 * <p>
 * 触发 onLoadingMore 后处于加载中，直到 loadFinish()；noMore() 后显示“没有更多了”且不再触发，直到 loadFinish()。
 */
public class LoadListView extends ListView implements AbsListView.OnScrollListener {
    private OnLoadMoreListener loadMoreListener;
    private final TextView footer;
    private boolean loading;
    private boolean noMore;

    public LoadListView(Context context) {
        this(context, null);
    }

    public LoadListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public LoadListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        footer.setTextColor(getResources().getColor(R.color.c_88));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        footer.setPadding(0, padding, 0, padding);
        footer.setVisibility(GONE);
        addFooterView(footer, null, false);
        super.setOnScrollListener(this);
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (loading || noMore || loadMoreListener == null) {
            return;
        }
        int dataCount = totalItemCount - getHeaderViewsCount() - getFooterViewsCount();
        if (dataCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loading = true;
            footer.setText("正在加载...");
            footer.setVisibility(VISIBLE);
            loadMoreListener.onLoadingMore();
        }
    }

    /**
     * 本次加载结束，可以继续加载
     */
    public void loadFinish() {
        loading = false;
        noMore = false;
        footer.setVisibility(GONE);
    }

    /**
     * 没有更多数据
     */
    public void noMore() {
        loading = false;
        noMore = true;
        footer.setText("没有更多了");
        footer.setVisibility(getCount() - getHeaderViewsCount() - getFooterViewsCount() > 0 ? VISIBLE : GONE);
    }

    public interface OnLoadMoreListener {
        void onLoadingMore();
    }
}
