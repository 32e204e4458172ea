package com.common.enums;

/**
 * 账号类型（LogInAccount.userType）
 */
public enum UserTypeEnum {
    /**
     * 普通企业账号
     */
    COMPANY(1),
    /**
     * 集团部门账号（需选择部门/网点）
     */
    RD(2);

    private final int value;

    UserTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
