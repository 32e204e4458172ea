/*
 * Request-parameter holder for the company certification page, carrying one serializable string,
 * attachtype, through a plain getter and setter.
 */
package com.zendenor.ihr.userInfo.company.bean.params;

import java.io.Serializable;

/**
 * 公司主体认证页面的请求参数
 */

public class CertificateParams implements Serializable {

    private String attachtype;//主体认证上传的类型：1为营业执照，2为授权委托书

    public String getAttachtype() {
        return attachtype;
    }

    public void setAttachtype(String attachtype) {
        this.attachtype = attachtype;
    }
}
