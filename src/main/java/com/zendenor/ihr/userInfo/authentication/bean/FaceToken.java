/*
 * Data holder for the verification token and its expire value, which FaceAuditBiz.getToken
 * delivers inside an HttpResult.
 */
package com.zendenor.ihr.userInfo.authentication.bean;

public class FaceToken {

    private int expire;
    private String verifyToken;

    public int getExpire() {
        return expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }
}
