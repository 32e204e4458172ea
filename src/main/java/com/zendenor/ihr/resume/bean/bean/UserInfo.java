package com.zendenor.ihr.resume.bean.bean;

/**
 * 简历所属求职者的基本信息
 */
public class UserInfo {

    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
