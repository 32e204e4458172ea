/*
 * Keeps one shared instance for registration and login-data caching. register posts the form as
 * JSON and stores the returned access and refresh tokens in SPUtil before passing the result on to
 * the caller's observer. cacheLoginData writes a full login result into both Profile and SPUtil
 * under fixed keys such as "access_token" and "userStatus". The token keys are the same in both
 * paths, so a later write overwrites an earlier one.
 */
package com.zendenor.ihr.logregister.module;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.TypeReference;
import com.common.bean.HttpResult;
import com.common.cmmutil.LogUtils;
import com.common.file.Profile;
import com.common.file.SPUtil;
import com.common.http.BizObserver;
import com.common.http.HTTP;
import com.common.http.HttpObserver;
import com.zendenor.ihr.home.bean.UserStatus;
import com.zendenor.ihr.home.model.BasicBiz;
import com.zendenor.ihr.login.LogInAccount;
import com.zendenor.ihr.login.registeruser.RegisterRes;

import java.util.Map;

public class LogInRegBiz {
    static LogInRegBiz instance;

    /**
     * Creates the instance lazily with a double null check around a lock on BasicBiz.class, so
     * concurrent first calls build only one object.
     */
    public static LogInRegBiz getIns() {
        if (instance == null) {
            synchronized (BasicBiz.class) {
                if (instance == null)
                    instance = new LogInRegBiz();
            }
        }
        return instance;
    }

    private LogInRegBiz() {
    }

    // 缓存登录后的 账户相关 数据
    private void cacheLoginData(LogInAccount logResult) {
        // The user id goes into Profile as a string and into SPUtil as an object, next to the
        // whole account under "user_details".
        Profile.get().setUserId("" + logResult.getUserId());
        Profile.get().setLogInData(logResult);
        String accessToken = logResult.getAccessToken();
        LogUtils.log("login", "access token cached");
        Profile.get().setUserId("" + logResult.getUserId());
        SPUtil.putObject("userid", logResult.getUserId());
        SPUtil.putObject("user_details", logResult);
        SPUtil.putString("access_token", accessToken);
        SPUtil.putString("refresh_token", logResult.getRefreshToken());
        SPUtil.putString("loginName", logResult.getName());
        SPUtil.putIng("userStatus", logResult.getUserStatus());
        UserStatus userStatus = UserStatus.valueOf(logResult.getUserStatus());
        if (userStatus != UserStatus.checkPass) {

        }
    }

    /**
     * The request body is map, sent as JSON. Failures pass code, message and data to bizObserver
     * unchanged, and no tokens are stored.
     */
    public void register(Map map, final BizObserver<RegisterRes> bizObserver) {
        new HTTP.Builder<RegisterRes>("https://apiapp.hiring.example/passport/register", map)
                .addSubscribe(new HttpObserver<RegisterRes>() {
                    // The anonymous TypeReference subclass keeps the full generic type
                    // HttpResult<RegisterRes>, so fastjson can parse the response into it.
                    @Override
                    public TypeReference<HttpResult<RegisterRes>> getDataType() {
                        return new TypeReference<HttpResult<RegisterRes>>() {
                        };
                    }

                    @Override
                    public int getViewTaskId() {
                        // Uses the caller's task id, so the request is tied to the caller's view
                        // task.
                        return bizObserver.getViewTaskId();
                    }

                    @Override
                    protected void onFailed(int errorCode, String errorMsg, RegisterRes registerRes) {
                        bizObserver.onFailed(errorCode, errorMsg, registerRes);
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<RegisterRes> result) {
                        RegisterRes content = result.getData();
                        // Tokens are written before bizObserver.onSuccess runs, so the caller's
                        // success handling can already read them from SPUtil.
                        registerData(content);
                        bizObserver.onSuccess(result);
                    }
                })
                .postJson();
    }

    /**
     * Writes only the two tokens. Unlike cacheLoginData, it leaves the user id, name and status
     * untouched.
     */
    private void registerData(RegisterRes res) {
        SPUtil.putString("access_token", res.getAccessToken());
        SPUtil.putString("refresh_token", res.getRefreshToken());
    }
}
