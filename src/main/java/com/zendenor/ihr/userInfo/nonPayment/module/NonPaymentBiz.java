/*
 * A process-wide singleton that sends the unpaid-record requests through the shared HTTP builder.
 * Each request method wraps the caller's BizObserver in an HttpObserver. That observer supplies
 * the full generic result type for fastjson and forwards the view task id, success and failure
 * straight back, so the caller gets the builder's callbacks unchanged. getNonpayment sends
 * NonPaymentParams and expects a paged ListData result. getNonpayment1 sends a SessionStateEnums
 * value as its parameters and expects a bare list.
 */
package com.zendenor.ihr.userInfo.nonPayment.module;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.TypeReference;
import com.common.bean.HttpResult;
import com.common.bean.ListData;
import com.common.callback.BizListener;
import com.common.http.BizObserver;
import com.common.http.HTTP;
import com.common.http.HttpObserver;
import com.zendenor.ihr.home.model.BasicBiz;
import com.zendenor.ihr.job.bean.JobDtoBean;
import com.zendenor.ihr.job.bean.JobMiniListParams;
import com.zendenor.ihr.userInfo.nonPayment.bean.NoPaymentBean;
import com.zendenor.ihr.userInfo.nonPayment.bean.NonPaymentBean;
import com.zendenor.ihr.userInfo.nonPayment.bean.params.NonPaymentParams;
import com.zendenor.ihr.userInfo.nonPayment.bean.params.SessionStateEnums;

import java.util.List;

public class NonPaymentBiz {
    /**
     * Volatile, so a thread that sees a non-null value in the unlocked check of getInstance also
     * sees a fully constructed object.
     */
    static volatile NonPaymentBiz instance;

    private NonPaymentBiz() {
    }

    public static NonPaymentBiz getInstance() {
        if (instance == null) {
            // The lock is BasicBiz.class, not this class, so creation here contends with any other
            // code that locks on that class.
            synchronized (BasicBiz.class) {
                if (instance == null) {
                    instance = new NonPaymentBiz();
                }
            }
        }
        return instance;
    }

    public void getJobList(JobMiniListParams params, BizListener<ListData<JobDtoBean>> bizListener) {
    }

    //获取未支付职位列表信息
    public void getNonpayment(NonPaymentParams params, final BizObserver<ListData<NonPaymentBean>> bizObserver) {
        new HTTP.Builder<ListData<NonPaymentBean>>("https://api.jobsite.example/imapi/invite/getlist", params)
                .addSubscribe(new HttpObserver<ListData<NonPaymentBean>>() {
                    @Override
                    public TypeReference<HttpResult<ListData<NonPaymentBean>>> getDataType () {
                        // The anonymous subclass keeps the nested generic type at runtime, which a
                        // plain class literal would lose, so the response can be read as
                        // HttpResult<ListData<NonPaymentBean>>.
                        return new TypeReference<HttpResult<ListData<NonPaymentBean>>>() {
                        };
                    }

                    @Override
                    public int getViewTaskId() {
                        // Delegated, so the builder sees the caller's own task id rather than one
                        // of its own.
                        return bizObserver.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<ListData<NonPaymentBean>> result) {
                        // The whole HttpResult is handed on, leaving it to the caller to unwrap
                        // the list and pager.
                        bizObserver.onSuccess(result);
                    }

                    @Override
                    protected void onFailed(int errorCode, String errorMsg, ListData<NonPaymentBean> data) {
                        bizObserver.onFailed(errorCode, errorMsg, data);
                    }
                })
                .get();
    }

    //获取未支付职位列表信息
    public void getNonpayment1(SessionStateEnums enums, final BizObserver<List<NoPaymentBean>> bizObserver) {
        // The same wrapping as getNonpayment, but against the session list endpoint. The result
        // carries no pager, so callers cannot page through it from the response.
        new HTTP.Builder<List<NoPaymentBean>>("https://api.jobsite.example/appapi/im/sessionlist", enums)
                .addSubscribe(new HttpObserver<List<NoPaymentBean>>() {
                    @Override
                    public TypeReference<HttpResult<List<NoPaymentBean>>> getDataType () {
                        return new TypeReference<HttpResult<List<NoPaymentBean>>>() {
                        };
                    }

                    @Override
                    public int getViewTaskId() {
                        return bizObserver.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<List<NoPaymentBean>> result) {
                        bizObserver.onSuccess(result);
                    }

                    @Override
                    protected void onFailed(int errorCode, String errorMsg, List<NoPaymentBean> data) {
                        bizObserver.onFailed(errorCode, errorMsg, data);
                    }
                })
                .get();
    }
}
