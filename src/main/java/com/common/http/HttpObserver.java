/*
 * Base callback for HTTP requests. It parses the response body with fastjson into the subclass's
 * HttpResult type and lets onIntercept handle session and account codes. It then calls onSuccess
 * for codes 200 and 1, or onFailed for every other code. The default handlers forward to an
 * optional BizObserver, whose view task id also keys the call in Pool so the call can be cancelled
 * with its screen. Transport failures reach onFailed directly from HTTP.
 */
package com.common.http;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.common.base.AbsBaseActivity;
import com.common.base.BaseActivityIndexManager;
import com.common.bean.HttpResult;
import com.common.cmmutil.LogUtils;
import com.zendenor.ihr.MyApp;

import java.lang.ref.WeakReference;

import okhttp3.Call;

public @SuppressWarnings("all")
abstract class HttpObserver<T> {
    /**
     * Null when the deprecated constructor is used. Then the task id is 0, Pool ignores the call,
     * and the default onSuccess and onFailed do nothing.
     */
    private BizObserver<T> bizObserver;
    private String url;

    public HttpObserver(BizObserver<T> bizObserver) {
        this.bizObserver = bizObserver;
    }

    @Deprecated
    public HttpObserver() {
    }


    /**
     * 请求结束
     */
    public void onFinish(Call call) {
        // Null when HTTP.start found no network and never enqueued the call.
        if (call != null) {
            Pool.finish(getViewTaskId(), new WeakReference<>(call));
        }
    }

    /**
     * 结合viewId来对网络请求任务进行管理
     */
    public int getViewTaskId() {
        if (bizObserver != null) {
            return bizObserver.getViewTaskId();
        } else {
            return 0;
        }
    }

    /**
     * 解析响应数据并分发结果
     */
    public void onResponse(String data) {
        HttpResult<T> result = null;
        try {
            // A parse exception leaves result null. The finally block still delivers it, so the
            // caller gets onFailed with code 799 instead of no callback at all.
            result = JSON.parseObject(data, getDataType());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            deliveryData(result);
        }
    }

    public abstract TypeReference<HttpResult<T>> getDataType();

    private void deliveryData(HttpResult<T> result) {
        try {
            if (result != null) {
                int code = result.getCode();
                try {
                    // An exception thrown inside onIntercept is printed, and the result then
                    // carries on as if it had not been intercepted.
                    boolean isTransEvent = onIntercept(code, result);
                    //已被拦截则不再向下传递
                    if (isTransEvent) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Both 200 and 1 count as success. For example, a body with code 1 reaches
                // onSuccess, while code 500 reaches onFailed with the body's message and data.
                if (code == 200 || code == 1) {
                    onSuccess(result);
                } else {
                    onFailed(code, result.getMessage(), result.getData());
                }
            } else {
                onFailed(799, "数据解析异常", null);
            }
        } catch (Exception e) {
            // An exception thrown by an onSuccess or onFailed override lands here and produces a
            // further onFailed call with code 799.
            e.printStackTrace();
            onFailed(799, "数据解析异常", null);

        }
    }

    /**
     * @return true 不继续向下传递 false 继续向下传递
     */
    public boolean onIntercept(int code, HttpResult<T> result) {
        /*需要重新登录的错误码*/
        if (code > 10000 && code < 10010) {//需要重新登录
            // Codes 10001 to 10009 and code 2014 send the current activity through doLogIn, and
            // 22007 and 22008 go through accountError. If there is no current activity, the
            // app-level doLogIn runs instead. Each of these branches returns true, so neither
            // onSuccess nor onFailed is called.
            AbsBaseActivity view = BaseActivityIndexManager.instance().getCurtView();
            if (view != null) {
                LogUtils.e("(view.doLogIn" + view.getClass());
                view.doLogIn(code, "" + result.getMessage());
            } else {
                MyApp.app.doLogIn();
            }
            return true;
        } else if (code == 22007 || code == 22008) {//账号异常
            AbsBaseActivity view = BaseActivityIndexManager.instance().getCurtView();
            if (view != null) {
                LogUtils.e("(view.doLogIn" + view.getClass());
                view.accountError(code);
            } else {
                MyApp.app.doLogIn();
            }
            return true;
        } else if (code == 2014) {//需要重新登录
            AbsBaseActivity view = BaseActivityIndexManager.instance().getCurtView();
            if (view != null) {
                LogUtils.e("(view.doLogIn" + view.getClass());
                view.doLogIn(code, "" + result.getMessage());
            } else {
                LogUtils.e("(view != null");
                MyApp.app.doLogIn();
            }
            return true;
        }
        // Any other code is left for deliveryData to classify.
        return false;
    }

    /**
     * @param data 请求数据
     */
    public void onSuccess(@NonNull HttpResult<T> data) {
        try {
            if (bizObserver != null) {
                bizObserver.onSuccess(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param msg 失败的描述
     */
    protected void onFailed(int code, String msg, T data) {
        try {
            if (bizObserver != null) {
                bizObserver.onFailed(code, msg, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onStart(Call call) {
        // A task id of 0 makes Pool skip registration.
        Pool.start(getViewTaskId(), new WeakReference<>(call));
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
