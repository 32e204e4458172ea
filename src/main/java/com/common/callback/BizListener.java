/*
 * Callback pair that reports either a typed result or an error code with a message.
 */
package com.common.callback;

/**
 * --------简历cohon接口回调------------
 */
@Deprecated
public interface BizListener<T> {
    void onSuccess(T t);
    void onFailed(int errorCode,String errorMessage);

}
