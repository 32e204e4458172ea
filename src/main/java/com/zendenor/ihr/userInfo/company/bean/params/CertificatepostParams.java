package com.zendenor.ihr.userInfo.company.bean.params;

import java.io.Serializable;

/**
 * 主体认证信息提交的请求参数
 */
public class CertificatepostParams implements Serializable {

    private String type;//上传的类型，如 license 营业执照

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
