/*
 * Deprecated callback with one success and one error method, both receiving a response of type T.
 */
package com.common.okhttp.i;

/**
 * 描述:网络请求回调接口.
 */
@Deprecated
public interface HttpListener<T> {

    public void onSuccess(T response);

    /**
     * The error callback gets the code and message as well as a response.
     */
    public void onErr(int errCode, String errMsg, T response);
}
