/*
 * Network layer for the notification screen: a lazily created singleton whose methods each send
 * one request and relay the outcome. Each method builds an HTTP request from its endpoint and
 * params, wraps the caller's BizObserver in an HttpObserver, and forwards the response type, view
 * task id, success and failure back to that observer unchanged. The job list, notification page
 * and unread count are fetched with get; marking messages read posts a form.
 */
package com.zendenor.ihr.userInfo.megnotification.module;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.TypeReference;
import com.common.bean.HttpResult;
import com.common.bean.ListData;
import com.common.http.BizObserver;
import com.common.http.HTTP;
import com.common.http.HttpObserver;
import com.zendenor.ihr.home.model.BasicBiz;
import com.zendenor.ihr.job.bean.JobDtoBean;
import com.zendenor.ihr.job.bean.JobMiniListParams;
import com.zendenor.ihr.userInfo.megnotification.bean.GetUnreadBean;
import com.zendenor.ihr.userInfo.megnotification.bean.MesgNofiBean;
import com.zendenor.ihr.userInfo.megnotification.bean.UnreadBean;
import com.zendenor.ihr.userInfo.megnotification.bean.params.MessageNotificationParams;
import com.zendenor.ihr.userInfo.megnotification.bean.params.MessageUnreadParams;
import com.zendenor.ihr.userInfo.megnotification.bean.params.MessageUnreadTypeParams;

import java.util.List;

public class MessageNotificationBiz {
    /**
     * Volatile so that the unlocked null check in getInstance sees a fully constructed object
     * published by another thread.
     */
    volatile static MessageNotificationBiz instance;

    private MessageNotificationBiz() {
    }

    /**
     * Double-checked locking: the first check skips the lock once the instance exists, the second
     * stops two threads that both saw null from each creating one. The lock taken is the BasicBiz
     * class object.
     */
    public static MessageNotificationBiz getInstance() {
        if (instance == null) {
            synchronized (BasicBiz.class) {
                if (instance == null) {
                    instance = new MessageNotificationBiz();
                }
            }
        }
        return instance;
    }

    /**
     * Fetches a page of jobs with get, parsed into a ListData of JobDtoBean.
     */
    public void getJobList(JobMiniListParams params, BizObserver<ListData<JobDtoBean>> bizObserver) {
        new HTTP.Builder<ListData<JobDtoBean>>("https://api.recruit.example/ihrapi/job/list", params)
                .addSubscribe(new HttpObserver<ListData<JobDtoBean>>() {
                    @Override
                    public TypeReference<HttpResult<ListData<JobDtoBean>>> getDataType() {
                        // The anonymous subclass keeps the full nested generic type at runtime,
                        // which fastjson needs to parse the body into HttpResult of ListData of
                        // JobDtoBean.
                        return new TypeReference<HttpResult<ListData<JobDtoBean>>>() {
                        };
                    }

                    @Override
                    public int getViewTaskId() {
                        // Reuses the caller's task id so the request is tied to the same view task
                        // as the BizObserver.
                        return bizObserver.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<ListData<JobDtoBean>> data) {
                        bizObserver.onSuccess(data);
                    }

                    @Override
                    protected void onFailed(int code, String message, ListData<JobDtoBean> body) {
                        // The failure code, message and any body that came back are passed on as
                        // they are; no retry or mapping happens here.
                        bizObserver.onFailed(code, message, body);
                    }
                })
                .get();
    }

    /**
     * Loads one page of notifications; the page requested is whatever MessageNotificationParams
     * carries.
     */
    public void getMessageNotification(MessageNotificationParams params, BizObserver<MesgNofiBean> bizObserver){

        new HTTP.Builder<MesgNofiBean>("https://api.recruit.example/ihrapi/message/feedbacklist",params).addSubscribe(new HttpObserver<MesgNofiBean>() {
            @Override
            public TypeReference<HttpResult<MesgNofiBean>> getDataType() {
                return new TypeReference<HttpResult<MesgNofiBean>>(){};
            }
            @Override
            public int getViewTaskId() {
                return bizObserver.getViewTaskId();
            }
            @Override
            public void onSuccess(@NonNull HttpResult<MesgNofiBean> t) {
                bizObserver.onSuccess(t);
            }
            @Override
            protected void onFailed(int code, String message, MesgNofiBean body) {
                bizObserver.onFailed(code,message,body);
            }
        }).get();
    }

    /**
     * 获取未读数
     */
    public void getUnreadCount(MessageUnreadTypeParams params, BizObserver<List<GetUnreadBean>> bizObserver){

        // Same relay as the other requests, but the body is parsed as a list of GetUnreadBean.
        new HTTP.Builder<List<GetUnreadBean>>("https://api.recruit.example/ihrapi/message/unreadcount",params).addSubscribe(new HttpObserver<List<GetUnreadBean>>() {
            @Override
            public TypeReference<HttpResult<List<GetUnreadBean>>> getDataType() {
                return new TypeReference<HttpResult<List<GetUnreadBean>>>(){};
            }
            @Override
            public int getViewTaskId() {
                return bizObserver.getViewTaskId();
            }
            @Override
            public void onSuccess(@NonNull HttpResult<List<GetUnreadBean>> t) {
                bizObserver.onSuccess(t);
            }
            @Override
            protected void onFailed(int code, String message, List<GetUnreadBean> body) {
                bizObserver.onFailed(code,message,body);
            }
        }).get();
    }

    /**
     * 标记消息为已读
     */
    public void getMessageUnread(MessageUnreadParams params, BizObserver<UnreadBean> bizObserver){
        // Unlike the other three requests this one is sent with postForm, so the params go as a
        // form body rather than through get.
        new HTTP.Builder<UnreadBean>("https://api.recruit.example/ihrapi/message/setreaded",params).addSubscribe(new HttpObserver<UnreadBean>() {
            @Override
            public TypeReference<HttpResult<UnreadBean>> getDataType() {
                return new TypeReference<HttpResult<UnreadBean>>(){};
            }
            @Override
            public int getViewTaskId() {
                return bizObserver.getViewTaskId();
            }
            @Override
            public void onSuccess(@NonNull HttpResult<UnreadBean> t) {
                bizObserver.onSuccess(t);
            }
            @Override
            protected void onFailed(int code, String message, UnreadBean body) {
                bizObserver.onFailed(code,message,body);
            }
        }).postForm();
    }

}
