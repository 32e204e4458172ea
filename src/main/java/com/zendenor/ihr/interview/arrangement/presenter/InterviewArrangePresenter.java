/*
 * Drives the interview arrangement list by paging through InterviewBiz and pushing the results to
 * the view. The isCurrenDay flag chooses the query: the current time as both start and end date,
 * or a start 24 hours ahead with no end date. refreshInterview resets to page 1 and then either
 * replaces the list or shows the empty state. loadMoreInterview advances the page and appends, and
 * steps the page back on failure. Both paths share onNetError.
 */
package com.zendenor.ihr.interview.arrangement.presenter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.common.base.mvpbase.BasePresenter;
import com.common.bean.HttpResult;
import com.common.cmmutil.MyUtil;
import com.common.http.BizObserver;
import com.zendenor.ihr.interview.arrangement.bean.InterviewArrangeBean;
import com.zendenor.ihr.interview.arrangement.bean.InterviewArrangeListData;
import com.zendenor.ihr.interview.arrangement.model.InterviewBiz;

import java.util.List;

public class InterviewArrangePresenter extends BasePresenter<InterviewArrangeContract.View> implements
 InterviewArrangeContract.Presenter {

    private boolean isCurrenDay = true;

    /**
     * A page number starting at 1 that is sent as startNum. Refresh and load-more share it, so a
     * failed load-more rolls it back to keep later requests in sequence.
     */
    private int pageNum = 1;

    public InterviewArrangePresenter(InterviewArrangeContract.View view, boolean currenDay) {
        super(view);
        isCurrenDay = currenDay;
    }

    private void loadInterviewList(BizObserver<InterviewArrangeListData<InterviewArrangeBean>> bizObserver) {
        if (isCurrenDay) {
            // Start and end both come from the current time, so the two date parameters format
            // from the same moment.
            InterviewBiz.getInstance().getInterviewList(pageNum, System.currentTimeMillis(), System.currentTimeMillis(), bizObserver);
        } else {
            // 24*60*60*1000 = 86,400,000 ms, one day past now. The short overload then sends an
            // empty end date.
            InterviewBiz.getInstance().getInterviewList(pageNum, System.currentTimeMillis()+24*60*60*1000, bizObserver);
        }
    }

    @Override
    public void refreshInterview(boolean showLoading) {
        pageNum = 1;
        BizObserver<InterviewArrangeListData<InterviewArrangeBean>> refreshObserver
                = new BizObserver<InterviewArrangeListData<InterviewArrangeBean>>() {

            @Override
            public void onSuccess(HttpResult<InterviewArrangeListData<InterviewArrangeBean>> result) {
                if (view != null) {
                    view.refreshComplete();
                    List<InterviewArrangeBean> list = result.getData().getList();
                    if (list != null && list.size() > 0) {
                        view.refreshData(list);
                    } else {
                        view.showEmpty();
                    }
                }
            }

            @Override
            public void onFailed(int code, String message, InterviewArrangeListData<InterviewArrangeBean> data) {
                if (view != null) {
                    view.refreshComplete();
                    onNetError(code, message);
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        };
        // With showLoading, the loading state is shown and the request starts 1000 ms later. The
        // Handler binds to the calling thread, so that thread needs a Looper.
        if (showLoading) {
            view.onLoading("正在加载...");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadInterviewList(refreshObserver);
                }
            }, 1000);
        } else {
            loadInterviewList(refreshObserver);
        }

    }

    private void onNetError(int code, String message) {
        // Example: a page-2 failure with code 500 shows only a toast. Any failure with code 0, or
        // any failure on page 1, shows a retry screen that calls refreshInterview(true).
        if (code == 0 || pageNum == 1) {
            view.onError(0, message, "重试", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshInterview(true);
                }
            });
        } else {
            // An empty message shows no toast, so the failure is visible only through
            // loadComplete.
            if (!TextUtils.isEmpty(message)) {
                MyUtil.showToast(message);
            }
        }
    }

    @Override
    public void loadMoreInterview() {
        // Incremented before the request so loadInterviewList asks for the next page; after a
        // refresh at 1, this requests page 2.
        pageNum++;
        loadInterviewList(new BizObserver<InterviewArrangeListData<InterviewArrangeBean>>() {
            @Override
            public void onSuccess(HttpResult<InterviewArrangeListData<InterviewArrangeBean>> result) {
                if (view != null) {
                    view.loadComplete();
                    List<InterviewArrangeBean> list = result.getData().getList();
                    if (list != null && list.size() > 0) {
                        view.addMoreData(list);
                        // A non-empty page can still be the last one, so isEnd is checked after
                        // the rows are appended.
                        if (result.getData().isEnd()) {
                            view.noMoreData();
                        }
                    } else {
                        // An empty page also ends paging.
                        view.noMoreData();
                    }
                }
            }

            @Override
            public void onFailed(int code, String message, InterviewArrangeListData<InterviewArrangeBean> data) {
                if (view != null) {
                    view.loadComplete();
                    onNetError(code, message);
                    // Rolled back after onNetError, so the check there still sees the failed page
                    // (for example 2, which gives a toast), and the next load-more asks for that
                    // same page again.
                    pageNum--; // 索引回溯一页
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }
}
