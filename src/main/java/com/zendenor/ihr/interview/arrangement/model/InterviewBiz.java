/*
 * Lazily created singleton that requests one page of interview arrangements over HTTP. The shorter
 * overload passes 0 as the end date. The longer one builds the query map and issues a GET: page
 * start, page size 8, feedback types "0,1", ordering by interview time, and formatted start and
 * optional end dates. Its HttpObserver relays success, failure and the view task id to the
 * caller's BizObserver.
 */
package com.zendenor.ihr.interview.arrangement.model;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.TypeReference;
import com.common.bean.HttpResult;
import com.common.cmmutil.TimeUtil;
import com.common.http.BizObserver;
import com.common.http.HTTP;
import com.common.http.HttpObserver;
import com.zendenor.ihr.interview.arrangement.bean.InterviewArrangeBean;
import com.zendenor.ihr.interview.arrangement.bean.InterviewArrangeListData;

import java.util.HashMap;
import java.util.Map;

public class InterviewBiz {

    public static InterviewBiz getInstance() {
        if (instance == null) {
            synchronized (InterviewBiz.class) {
                if (instance == null) {
                    instance = new InterviewBiz();
                }
            }
        }

        return instance;
    }

    private static InterviewBiz instance;

    /**
     * Sent as rowsCount on every request, so each page holds at most 8 rows.
     */
    public static final int PAGE_COUNT = 8; // 默认一页的条数

    /**
     * 获取面试安排数据列表
     */
    public void getInterviewList(int startNum, long startDate,
                                 BizObserver<InterviewArrangeListData<InterviewArrangeBean>> observer) {
        // An end date of 0 makes the longer overload send an empty endDate string instead of a
        // formatted date.
        getInterviewList(startNum, startDate, 0, observer);
    }

    public void getInterviewList(int startNum, long startDate, long endDate,
            BizObserver<InterviewArrangeListData<InterviewArrangeBean>> bizObserver) {
        Map<String, String> params = new HashMap<>();
        // Sent exactly as given; the presenter passes a page number starting at 1, not a row
        // offset.
        params.put("startNum", startNum + "");
        params.put("rowsCount", PAGE_COUNT + "");
        params.put("viewerName", ""); // empty
        params.put("feedbacktype", "0,1");
        params.put("orderBy", "interviewtime");
        params.put("startDate", TimeUtil.getFormateDateFromTimeMillis(startDate));
        // Only a positive end date is formatted. With 0 or a negative value, for example the 0
        // from the short overload, the endDate entry is an empty string.
        if (endDate > 0) {
            params.put("endDate", TimeUtil.getFormateDateFromTimeMillis(endDate));
        } else {
            params.put("endDate", "");
        }
        new HTTP.Builder("https://apiapp.hiring.example/ihrapi/resume/interviewlist", params).addSubscribe(
                new HttpObserver<InterviewArrangeListData<InterviewArrangeBean>>() {
                    @Override
                    public void onSuccess(@NonNull HttpResult<InterviewArrangeListData<InterviewArrangeBean>> data) {
                        // Success and failure results are passed through unchanged, so the
                        // caller's observer sees exactly what the HTTP layer delivered.
                        bizObserver.onSuccess(data);
                    }

                    @Override
                    protected void onFailed(int code, String message,
                            InterviewArrangeListData<InterviewArrangeBean> data) {
                        bizObserver.onFailed(code, message, data);
                    }

                    @Override
                    public int getViewTaskId() {
                        return bizObserver.getViewTaskId();
                    }

                    @Override
                    public TypeReference<HttpResult<InterviewArrangeListData<InterviewArrangeBean>>> getDataType() {
                        // The anonymous subclass keeps the full nested generic type, which type
                        // erasure would otherwise drop at runtime.
                        return new TypeReference<HttpResult<InterviewArrangeListData<InterviewArrangeBean>>>(){};
                    }

                }).get();
    }

}
