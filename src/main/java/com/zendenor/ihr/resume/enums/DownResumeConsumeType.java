/*
 * Lists the two ways a resume download can be paid for, each carrying a fixed integer code.
 */
package com.zendenor.ihr.resume.enums;

/**
 * 下载简历扣费方式
 */
public enum DownResumeConsumeType {
    ZLB(1), POINT(2);

    int value;

    DownResumeConsumeType(int type) {
        this.value = type;
    }

    public int getValue() {
        return this.value;
    }
}
