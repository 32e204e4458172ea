// Stand-in for the NetEase IM SDK (not served): folds the three outcomes into one onResult call
// (code 200 = success).
package com.netease.nimlib.sdk;

public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {

    public abstract void onResult(int code, T result, Throwable exception);

    @Override
    public void onSuccess(T result) {
        onResult(InvocationFuture.CODE_SUCCESS, result, null);
    }

    @Override
    public void onFailed(int code) {
        onResult(code, null, null);
    }

    @Override
    public void onException(Throwable exception) {
        onResult(InvocationFuture.CODE_EXCEPTION, null, exception);
    }
}
