package com.zendenor.ihr.resume.bean;

/**
 * 行业项
 */
public class RzmMgritemIndustryItems extends CodeNameBean {
    private static final long serialVersionUID = 1L;
}
