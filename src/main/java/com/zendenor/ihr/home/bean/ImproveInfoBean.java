package com.zendenor.ihr.home.bean;

/**
 * 完善个人信息
 */
public class ImproveInfoBean {
    public String userName;
    public String staffName;
    public String nickName;
    public String email;
    public String companyName;
    public String phone;
    public String cityId;
    public int sex;
}
