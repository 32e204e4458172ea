// Stand-in for the NetEase IM SDK (not served): the outcome of an IM call, handed to the callback
// on the main thread.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

public class InvocationFuture<T> {
    public static final int CODE_SUCCESS = 200;
    /** The call needs a logged-in account and there is none, or the account/token is empty. */
    public static final int CODE_UNAUTHORIZED = 401;
    public static final int CODE_EXCEPTION = -1;

    private final int code;
    private final T result;
    private final Throwable exception;

    private InvocationFuture(int code, T result, Throwable exception) {
        this.code = code;
        this.result = result;
        this.exception = exception;
    }

    public static <T> InvocationFuture<T> success(T result) {
        return new InvocationFuture<>(CODE_SUCCESS, result, null);
    }

    public static <T> InvocationFuture<T> failed(int code) {
        return new InvocationFuture<>(code, null, null);
    }

    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (exception != null) {
                    callback.onException(exception);
                } else if (code == CODE_SUCCESS) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }
}
