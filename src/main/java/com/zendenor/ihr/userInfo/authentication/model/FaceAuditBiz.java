/*
 * Fetches a FaceToken with a GET request through the shared HTTP builder and passes success or
 * failure on unchanged to the caller's BizObserver.
 */
package com.zendenor.ihr.userInfo.authentication.model;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.TypeReference;
import com.common.bean.HttpResult;
import com.common.http.BizObserver;
import com.common.http.HTTP;
import com.common.http.HttpObserver;
import com.zendenor.ihr.userInfo.authentication.bean.FaceToken;

public class FaceAuditBiz {
    private FaceAuditBiz() {
    }

    /**
     * The anonymous TypeReference subclass keeps the full generic type HttpResult<FaceToken>
     * available at runtime, so fastjson can parse the body into it. The request is sent only when
     * get() runs at the end of the chain, and both results reach bizObserver with their code,
     * message and data as received.
     */
    public static void getToken(final BizObserver<FaceToken> bizObserver) {
        new HTTP.Builder<FaceToken>("https://api.example/ihrapi/user/aptitude/realPeopleGetToken", null)
                .addSubscribe(new HttpObserver<FaceToken>() {
                    @Override
                    public TypeReference<HttpResult<FaceToken>> getDataType() {
                        return new TypeReference<HttpResult<FaceToken>>() {
                        };
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<FaceToken> result) {
                        bizObserver.onSuccess(result);
                    }

                    @Override
                    protected void onFailed(int type, String msg, FaceToken data) {
                        bizObserver.onFailed(type, msg, data);
                    }
                }).get();
    }
}
