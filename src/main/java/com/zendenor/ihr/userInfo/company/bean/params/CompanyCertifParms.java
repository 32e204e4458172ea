/*
 * Serializable request-parameter holder carrying a single string, licenesPic, through a getter and
 * setter that do no checks.
 */
package com.zendenor.ihr.userInfo.company.bean.params;

import java.io.Serializable;

/**
 * 提交公司认证信息接口请求参数bean
 */

public class CompanyCertifParms implements Serializable {

    private String licenesPic;//营业执照的Url

    public String getLicenesPic() {
        return licenesPic;
    }

    public void setLicenesPic(String licenesPic) {
        this.licenesPic = licenesPic;
    }
}
