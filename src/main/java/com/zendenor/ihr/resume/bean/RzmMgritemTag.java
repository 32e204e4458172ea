package com.zendenor.ihr.resume.bean;

/**
 * 简历标签
 */
public class RzmMgritemTag extends CodeNameBean {
    private static final long serialVersionUID = 1L;
}
