package com.zendenor.ihr.userInfo.scanLogin.bean;

/**
 * 扫码登录请求参数 (passport/authqrcode)
 */
public class ScanLoginParams {

    private String qrcode;
    private int status;

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
