/*
 * Fetches resume lists from the recruiting API: the keyword-filtered management list, the resume
 * library search and two recommendation lists. Each method builds one HTTP.Builder request with
 * its parameters and an HttpObserver. That observer declares the generic response type through a
 * TypeReference and passes the view task id and both callbacks to the caller's BizObserver. The
 * library search and the paged all-recommendation list also give the listener the request URL
 * before calling it back. Callers get the object through a lazily created shared instance.
 */
package com.zendenor.ihr.resume.model;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.TypeReference;
import com.common.bean.HttpResult;
import com.common.bean.ListData;
import com.common.bean.Pager;
import com.common.http.BizObserver;
import com.common.http.HTTP;
import com.common.http.HttpObserver;
import com.zendenor.ihr.biglibrarysearch.bean.SearchLibraryBean;
import com.zendenor.ihr.biglibrarysearch.bean.param.LibrarySearyListReq;
import com.zendenor.ihr.resume.bean.RecommendDto;
import com.zendenor.ihr.resume.bean.RzmMgrBean;
import com.zendenor.ihr.resume.bean.req.RzmMgrListReq;

import java.util.Map;

public class RzmListBiz {

    /**
     * Shared instance; the class keeps no other state.
     */
    private static RzmListBiz instance;

    public static RzmListBiz getInstance() {
        if (null == instance) {
            synchronized(RzmListBiz.class) {
                // The second check inside the lock stops a thread that waited on the lock from
                // creating another instance after the first thread has already made one.
                if (null == instance) {
                    instance = new RzmListBiz();
                }
            }
        }
        return instance;
    }

    /**
     * 按关键字获取简历管理列表
     */
    public void getRzmMgrList(RzmMgrListReq req
            , @NonNull final BizObserver<RzmMgrBean> bizListener) {
        // Posts the keyword request bean as a form and relays the RzmMgrBean result unchanged.
        new HTTP.Builder<RzmMgrBean>("https://api.recruit.example/ihrapi/resume/resumelistbykey", req)
                .addSubscribe(new HttpObserver<RzmMgrBean>() {
                    @Override
                    public TypeReference<HttpResult<RzmMgrBean>> getDataType() {
                        return new TypeReference<HttpResult<RzmMgrBean>>() {
                        };
                    }

                    @Override
                    public int getViewTaskId() {
                        return bizListener.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<RzmMgrBean> data) {
                        bizListener.onSuccess(data);
                    }

                    @Override
                    protected void onFailed(int retCode, String errCode, RzmMgrBean data) {
                        bizListener.onFailed(retCode, errCode, data);
                    }
                }).postForm();
    }

    /**
     * 搜索简历库列表
     */
    public void getRzmLibraryList(LibrarySearyListReq req, @NonNull final BizObserver<SearchLibraryBean> bizListener) {
        // Posts the search bean as a form; unlike the management list, it also gives the listener
        // the request URL.
        new HTTP.Builder<SearchLibraryBean> ("https://api.recruit.example/ihrapi/resume/resumesearch", req)
                .addSubscribe(new HttpObserver<SearchLibraryBean>() {
                    @Override
                    public TypeReference<HttpResult<SearchLibraryBean>> getDataType() {
                        return new TypeReference<HttpResult<SearchLibraryBean>>() {
                        };
                    }

                    @Override
                    public int getViewTaskId() {
                        return bizListener.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<SearchLibraryBean> data) {
                        // setUrl runs before the callback, so the listener reads this request's url.
                        bizListener.setUrl(getUrl());
                        bizListener.onSuccess(data);
                    }

                    @Override
                    protected void onFailed(int retCode, String errCode, SearchLibraryBean data) {
                        // Failures pass the URL as well, so the listener has it on both paths.
                        bizListener.setUrl(getUrl());
                        bizListener.onFailed(retCode, errCode, data);
                    }
                }).postForm();
    }

    public void getAllRecommendTalkList(Pager pager, final BizObserver<ListData<RecommendDto>> listener) {
        // Sends the pager with a GET request and, like the library search, sets the URL on the
        // listener before each callback.
        new HTTP.Builder<ListData<RecommendDto>>("https://api.recruit.example/ihrapi/resume/ylrecommendlist", pager)
                .addSubscribe(new HttpObserver<ListData<RecommendDto>>() {
                    @Override
                    public TypeReference<HttpResult<ListData<RecommendDto>>> getDataType() {
                        // Spells out the nested type ListData<RecommendDto> so fastjson can build
                        // the RecommendDto items inside the list.
                        return new TypeReference<HttpResult<ListData<RecommendDto>>>() {
                        };
                    }

                    @Override
                    public int getViewTaskId() {
                        return listener.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<ListData<RecommendDto>> data) {
                        listener.setUrl(getUrl());
                        listener.onSuccess(data);
                    }

                    @Override
                    protected void onFailed(int retCode, String errCode, ListData<RecommendDto> data) {
                        listener.setUrl(getUrl());
                        listener.onFailed(retCode, errCode, data);
                    }
                }).get();
    }

    public void getRecommendTalkListByJob(Map data, final BizObserver<ListData<RecommendDto>> listener) {
        // Takes a plain map and sends it with a GET request; unlike getAllRecommendTalkList, it
        // never calls setUrl on the listener.
        new HTTP.Builder<ListData<RecommendDto>>("https://api.recruit.example/ihrapi/resume/yllist", data)
                .addSubscribe(new HttpObserver<ListData<RecommendDto>>() {
                    @Override
                    public TypeReference<HttpResult<ListData<RecommendDto>>> getDataType() {
                        return new TypeReference<HttpResult<ListData<RecommendDto>>>() {
                        };
                    }

                    @Override
                    public int getViewTaskId() {
                        return listener.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<ListData<RecommendDto>> data) {
                        listener.onSuccess(data);
                    }

                    @Override
                    protected void onFailed(int retCode, String errCode, ListData<RecommendDto> data) {
                        listener.onFailed(retCode, errCode, data);
                    }
                }).get();
    }
}
