/*
 * Receives MHttpClient outcomes on the main thread: parsed success or error.
 */
package com.common.okhttp;

/**
 * 描述:网络请求回调接口.
 */
public interface MHttpListener<T> {

    public void onSuccess(T response);

    public void onErr(int errCode, String errMsg, T response);
}
