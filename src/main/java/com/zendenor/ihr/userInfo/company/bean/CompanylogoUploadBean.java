package com.zendenor.ihr.userInfo.company.bean;

import java.io.Serializable;

/**
 * 图片上传接口返回：message 为上传后文件的相对路径（如 /a/b.png）
 */
public class CompanylogoUploadBean implements Serializable {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
