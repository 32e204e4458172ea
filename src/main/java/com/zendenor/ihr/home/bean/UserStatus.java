package com.zendenor.ihr.home.bean;

/**
 * 账号状态（登录结果中的 userStatus）：20 招聘中，即审核通过
 */
public enum UserStatus {
    checkPass(20),
    notPass(0);

    private final int code;

    UserStatus(int code) {
        this.code = code;
    }

    /**
     * 20 为审核通过，其余均为未通过
     */
    public static UserStatus valueOf(int code) {
        return code == checkPass.code ? checkPass : notPass;
    }
}
