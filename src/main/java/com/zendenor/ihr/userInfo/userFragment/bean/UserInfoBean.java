package com.zendenor.ihr.userInfo.userFragment.bean;

import java.io.Serializable;

/**
 * 用户详情 (user/detailinfo)，由 Profile 按类名缓存
 */
public class UserInfoBean implements Serializable {

    private long userId;
    private String userName;// 登录名(手机号)
    private String staffName;// 真实姓名
    private String nickName;
    private int sex;// 0未知 1男 2女
    private int platsource;// 23/24 手机端注册
    private String phone;
    private int userStatus;// 20 招聘中

    public UserInfoBean() {
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getPlatsource() {
        return platsource;
    }

    public void setPlatsource(int platsource) {
        this.platsource = platsource;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }
}
