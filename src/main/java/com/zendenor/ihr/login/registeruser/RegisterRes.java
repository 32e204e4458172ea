package com.zendenor.ihr.login.registeruser;

/**
 * 注册返回的令牌（/passport/register 的 data）。
 */
public class RegisterRes {
    private String accessToken;
    private String refreshToken;

    public RegisterRes() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
