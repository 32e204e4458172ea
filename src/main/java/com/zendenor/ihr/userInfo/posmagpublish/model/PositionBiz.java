/*
 * Fetches the remaining job-refresh count from the server with a GET request and passes the
 * outcome to a caller-supplied BizObserver. The static method wraps that observer in an
 * HttpObserver that forwards success, failure and the view task id unchanged.
 */
package com.zendenor.ihr.userInfo.posmagpublish.model;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.TypeReference;
import com.common.bean.HttpResult;
import com.common.http.BizObserver;
import com.common.http.HTTP;
import com.common.http.HttpObserver;

/**
 *        招聘管理-我的职位 业务接口
 */

public class PositionBiz {
    /**
     * Private constructor: the class is used only through its static method.
     */
    private PositionBiz() {
    }


    /**
     * 我的职位-刷新剩余量
     */
    public static void getLeftRefreshPoints(final BizObserver<Integer> bizObserver) {
        new HTTP.Builder<Integer>("https://api.jobsite.example/ihrapi/assets/getjobrefreshpoints", null)
                .addSubscribe(new HttpObserver<Integer>() {
                    @Override
                    public TypeReference<HttpResult<Integer>> getDataType() {
                        // The anonymous TypeReference subclass keeps the full generic type, so
                        // fastjson can parse the body as HttpResult of Integer.
                        return new TypeReference<HttpResult<Integer>>() {
                        };
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<Integer> result) {
                        bizObserver.onSuccess(result);
                    }

                    @Override
                    protected void onFailed(int code, String msg, Integer data) {
                        bizObserver.onFailed(code, msg, data);
                    }

                    @Override
                    public int getViewTaskId() {
                        return bizObserver.getViewTaskId();
                    }
                })
                .get();
    }


}
