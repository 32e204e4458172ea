package com.common.http;

import com.common.bean.HttpResult;

/**
 * 业务层回调：由 HttpObserver 分发请求结果
 */
public abstract class BizObserver<T> {
    /**
     * 本次请求的地址，由 HttpObserver 在回调前设置（统计用）
     */
    private String url;

    /**
     * 结合viewId来对网络请求任务进行管理
     */
    public abstract int getViewTaskId();

    public abstract void onSuccess(HttpResult<T> result);

    public abstract void onFailed(int code, String msg, T data);

    /**
     * 请求开始
     */
    public void onStart() {
    }

    /**
     * 请求结束
     */
    public void onFinish() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
