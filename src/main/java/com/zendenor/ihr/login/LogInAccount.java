package com.zendenor.ihr.login;

import com.zendenor.ihr.login.registeruser.RegisterRes;

/**
 * 登录账户信息（/passport/login、/passport/registercompany、/passport/tokeninfo 返回的 data）。
 * 令牌两项（accessToken、refreshToken）与注册返回的相同，继承自 RegisterRes。
 * 整个对象以 JSON 缓存，Profile 以本类全名为键，类名与包名不可改动。
 */
public class LogInAccount extends RegisterRes {
    private long userId;
    private String name;
    private int userStatus;
    private boolean needCheckcode;
    private int userType;
    private long departmentId;
    private boolean companyRegistered;

    public LogInAccount() {
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public boolean isNeedCheckcode() {
        return needCheckcode;
    }

    public void setNeedCheckcode(boolean needCheckcode) {
        this.needCheckcode = needCheckcode;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public boolean isCompanyRegistered() {
        return companyRegistered;
    }

    public void setCompanyRegistered(boolean companyRegistered) {
        this.companyRegistered = companyRegistered;
    }
}
