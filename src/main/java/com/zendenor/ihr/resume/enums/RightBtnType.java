/*
 * Five variants of the title-bar right button, from hidden to share combinations.
 */
package com.zendenor.ihr.resume.enums;

/**
 * 标题栏右侧按钮类型
 */
public enum RightBtnType {
    HIDE, SHARE, YUE_LIAO, SHARE_INVITE, SHARE_YUE_LIAO
}
