// Stand-in for the NetEase IM SDK (not served): login state of this process. The vendor's server,
// which would check the token, is not here: a login with a non-empty account and token succeeds,
// anything else fails with 401.
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;

public class AuthService {
    private String account;

    public synchronized InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            return InvocationFuture.failed(InvocationFuture.CODE_UNAUTHORIZED);
        }
        account = info.getAccount();
        return InvocationFuture.success(info);
    }

    public synchronized void logout() {
        account = null;
    }

    /** The logged-in account, or null. */
    public synchronized String getAccount() {
        return account;
    }
}
