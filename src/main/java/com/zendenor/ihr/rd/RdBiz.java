/*
 * Keeps one lazily built RdBiz and, through getRdManagerCount, sends a GET to the count-statistics
 * endpoint. An HttpObserver wraps the caller's BizObserver, so the response is parsed as
 * HttpResult<RdManagerCount> and passed on to it.
 */
package com.zendenor.ihr.rd;

import com.alibaba.fastjson.TypeReference;
import com.common.bean.HttpResult;
import com.common.http.BizObserver;
import com.common.http.HTTP;
import com.common.http.HttpObserver;
import com.zendenor.ihr.rd.model.RdManagerCount;

/**
 * 招聘经理业务逻辑
 */

public class RdBiz {
    private static RdBiz ins = null;
    public static  RdBiz getInstance() {
        // Checked once outside the lock to skip locking after setup, then again inside so a thread
        // that waited on the lock does not build a second instance.
        if (ins == null) {
            synchronized (RdBiz.class) {
                if (ins == null) {
                    ins = new RdBiz();
                }
            }
        }
        return ins;
    }
    private RdBiz() {}

    /**
     * 招聘经理一些数量统计（面试、简历、已下载简历等）
     */
    public void getRdManagerCount(final BizObserver<RdManagerCount> bizObserver) {
        new HTTP.Builder<RdManagerCount>("https://api.recruit.example/ihrapi/resume/resumeconditioncount", null)
                .addSubscribe(new HttpObserver<RdManagerCount>(bizObserver) {
                    @Override
                    public TypeReference<HttpResult<RdManagerCount>> getDataType() {
                        // The empty anonymous subclass keeps the full generic type, which erasure
                        // would otherwise drop, so fastjson can parse both the wrapper and its
                        // payload.
                        return new TypeReference<HttpResult<RdManagerCount>>() {};
                    }})
                .get();
    }
}
