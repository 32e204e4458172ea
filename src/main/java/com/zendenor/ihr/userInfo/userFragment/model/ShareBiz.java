/*
 * Requests share information for a user from the server. getweichatShare posts the given
 * ShareParams as JSON through HTTP.Builder and hands each outcome to the caller's BizObserver
 * through an HttpObserver adapter. One lazily created instance is handed out by getIns.
 */
package com.zendenor.ihr.userInfo.userFragment.model;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.TypeReference;
import com.common.bean.HttpResult;
import com.common.http.BizObserver;
import com.common.http.HTTP;
import com.common.http.HttpObserver;
import com.zendenor.ihr.userInfo.userFragment.bean.ShareParams;

public class ShareBiz {
    static ShareBiz instance;

    private ShareBiz(){}

    /**
     * Creates the instance on the first call. The second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static ShareBiz getIns(){
        if (instance == null){
            synchronized (ShareBiz.class){
                if (instance == null){
                    instance = new ShareBiz();
                }
            }
        }
        return instance;
    }

    /**
     * The result comes back only through bizObserver. It supplies the view task id the request is
     * tied to, and it receives either the success result or the failure code, message and bill id
     * unchanged.
     */
    public void getweichatShare(ShareParams useridParam, final BizObserver<String> bizObserver){
        HTTP.Builder<String> builder = new HTTP.Builder<>("https://api.jobs.example/appapi/user/createshareinfo",useridParam);
        builder.addSubscribe(new HttpObserver<String>() {
            @Override
            public int getViewTaskId() {
                return bizObserver.getViewTaskId();
            }

            @Override
            public void onSuccess(@NonNull HttpResult<String> result) {
                bizObserver.onSuccess(result);
            }

            @Override
            protected void onFailed(int code, String msg, String billid) {
                bizObserver.onFailed(code,msg,billid);
            }

            @Override
            public TypeReference<HttpResult<String>> getDataType() {
                // Tells the response parser to read the body as an HttpResult whose data is a
                // String.
                return new TypeReference<HttpResult<String>>() {
                };
            }
        }).postJson();
    }
}
