/*
 * Lazily created singleton that sends the scan-login request and passes its outcome to the
 * caller's BizObserver. scanlogin builds an HTTP request with the given params and attaches an
 * HttpObserver that parses the reply as HttpResult<ScanLogin>. That observer forwards success,
 * failure and the view task id to the BizObserver, and the request is issued with get().
 */
package com.zendenor.ihr.userInfo.scanLogin.model;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.TypeReference;
import com.common.bean.HttpResult;
import com.common.http.BizObserver;
import com.common.http.HTTP;
import com.common.http.HttpObserver;
import com.zendenor.ihr.home.model.BasicBiz;
import com.zendenor.ihr.userInfo.scanLogin.bean.ScanLogin;
import com.zendenor.ihr.userInfo.scanLogin.bean.ScanLoginParams;

public class ScanLoginBiz {

    //volatile解决多线程内存不可见问题
    static volatile ScanLoginBiz instance;

    private ScanLoginBiz() {


    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check keeps two racing threads from each creating one.
     */
    public static ScanLoginBiz getInstance() {
        if (instance == null) {
            synchronized (BasicBiz.class) {
                if (instance == null) {
                    instance = new ScanLoginBiz();
                }
            }
        }
        return instance;
    }

    /**
     * 扫码登陆
     *
     * @param params
     * @param bizObserver
     */

    public void scanlogin(ScanLoginParams params, final BizObserver<ScanLogin> bizObserver) {
        new HTTP.Builder<ScanLogin>("https://api.recruit.example/passport/authqrcode", params)
                .addSubscribe(new HttpObserver<ScanLogin>() {
                    @Override
                    public TypeReference<HttpResult<ScanLogin>> getDataType() {
                        // The anonymous subclass keeps the generic type HttpResult<ScanLogin> at
                        // runtime so fastjson can parse the body into it.
                        return new TypeReference<HttpResult<ScanLogin>>() {
                        };
                    }

                    @Override
                    public int getViewTaskId() {
                        return bizObserver.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<ScanLogin> result) {
                        bizObserver.onSuccess(result);
                    }

                    @Override
                    protected void onFailed(int errorCode, String errorMsg, ScanLogin scanLogin) {
                        bizObserver.onFailed(errorCode, errorMsg, scanLogin);
                    }
                }).get();
    }
}
