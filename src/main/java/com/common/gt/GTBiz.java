/*
 * Sends the device's push client id to the server as a form post, and only logs the outcome. It
 * goes through HTTP.Builder with an anonymous HttpObserver, so the request runs on OkHttp's
 * threads and the callbacks arrive on the main thread.
 */
package com.common.gt;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.TypeReference;
import com.common.bean.HttpResult;
import com.common.http.HTTP;
import com.common.http.HttpObserver;
import com.igexin.sdk.PushManager;
import com.zendenor.ihr.MyApp;

import java.util.HashMap;
import java.util.Map;

public class GTBiz {
    private GTBiz() {

    }

    public static void postClientId() {
        final String clientId = PushManager.getInstance().getClientid(MyApp.getContext());
        // When the id is null or empty, nothing is sent and nothing here retries later.
        if (!TextUtils.isEmpty(clientId)) {
            Map<String, Object> params = new HashMap<>();
            params.put("clientid", clientId);
            // Uses the no-argument observer, so there is no view task id and Pool does not track
            // this call.
            new HTTP
                    .Builder<String>("https://apiapp.example/appapi/user/getui", params)
                    .addSubscribe(new HttpObserver<String>() {
                        @Override
                        public TypeReference<HttpResult<String>> getDataType() {
                            return new TypeReference<HttpResult<String>>() {
                            };
                        }

                        @Override
                        public void onSuccess(@NonNull HttpResult<String> result) {
                            Log.i("PostClientId", "postClientId 成功" + clientId);
                        }

                        // Returning false lets every server code reach onSuccess or onFailed, so
                        // the re-login and account handling in HttpObserver.onIntercept does not
                        // run for this request.
                        @Override
                        public boolean onIntercept(int code, HttpResult<String> result) {
                            return false;
                        }

                        @Override
                        protected void onFailed(int code, String message, String data) {
                            Log.i("PostClientId", "postClientId 失败" + clientId);

                        }
                    })
                    .postForm();
        }
    }
}
