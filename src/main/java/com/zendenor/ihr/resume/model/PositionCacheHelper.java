/*
 * Keeps a process-wide, page-by-page cache of job summaries shared through a lazily created
 * singleton. A caller reads getNextPageIndex to request a page, then passes the response to
 * updatePageStateAndCacheJobData, which appends the items, advances the page counter and sets
 * hasMore. The caller then checks isLoaded and isHasMore to decide whether to fetch again.
 * clearPositionCache resets everything to the first page. Only getInstance is synchronized.
 */
package com.zendenor.ihr.resume.model;

import android.support.annotation.NonNull;

import com.common.bean.ListData;
import com.common.bean.Pager;
import com.common.cmmutil.SetUtil;
import com.zendenor.ihr.job.bean.JobMiniBean;
import com.zendenor.ihr.resume.enums.PageStateEnum;

import java.util.ArrayList;
import java.util.List;

public class PositionCacheHelper {
    private PositionCacheHelper() {
    }

    private static PositionCacheHelper sCacheHelper;

    /**
     * The list is static, so all callers share it. getCachePositionList hands out this same list,
     * so a caller's edits change the cache itself.
     */
    private static final List<JobMiniBean> CACHE_LIST = new ArrayList<>();

    private boolean isLoaded = false;

    private boolean hasMore = true;

    private int mNextPageIndex = 1;

    /**
     * 单例模式
     *
     * @return PositionCacheHelper
     */
    public static synchronized PositionCacheHelper getInstance() {
        if (sCacheHelper == null) {
            sCacheHelper = new PositionCacheHelper();
        }
        return sCacheHelper;
    }

    /**
     * 清空缓存
     */
    public void clearPositionCache() {
        CACHE_LIST.clear();
        isLoaded = false;
        mNextPageIndex = 1;
        hasMore = true;
    }

    /**
     * 获取缓存的position list
     *
     * @return cache list
     */
    @NonNull
    public List<JobMiniBean> getCachePositionList() {
        return CACHE_LIST;
    }

    /**
     * 更新分页状态并缓存当前的position list
     *
     * @param data ListData<JobMiniBean>
     */
    public void updatePageStateAndCacheJobData(ListData<JobMiniBean> data) {
        // Both NO_MORE and NO_DATA stop further paging; only HAS_MORE keeps hasMore true.
        PageStateEnum pageState = this.checkJobsPageStateEnum(data);
        switch (pageState) {
            case HAS_MORE: {
                hasMore = true;
                break;
            }
            case NO_MORE: {
                hasMore = false;
                break;
            }
            case NO_DATA: {
                hasMore = false;
                break;
            }
            default: {
                break;
            }
        }

        List<JobMiniBean> list = data != null ? data.getList() : null;
        if (list != null && !SetUtil.isEmpty(list)) {
            CACHE_LIST.addAll(list);
        }
        // The counter advances even when the response is null or empty, so a failed page is
        // skipped rather than retried. For example, a null result for page 1 still leaves the next
        // index at 2.
        mNextPageIndex++;
        isLoaded = true;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public int getNextPageIndex() {
        return mNextPageIndex;
    }

    private PageStateEnum checkJobsPageStateEnum(ListData<JobMiniBean> data) {
        PageStateEnum pageState;
        if (data == null) {
            pageState = PageStateEnum.NO_DATA;
        } else {
            Pager pager = data.getPager();

            // A zero total counts as no data only when the page index is below 2. On a later page
            // it falls through to the isEnd check, giving NO_MORE or HAS_MORE.
            if (pager == null || (pager.getTotal() == 0 && pager.getPageindex() < 2)) {
                pageState = PageStateEnum.NO_DATA;
            } else if (data.isEnd()) {

                pageState = PageStateEnum.NO_MORE;
            } else {

                pageState = PageStateEnum.HAS_MORE;
            }
        }
        return pageState;

    }

}
