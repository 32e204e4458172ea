package com.zendenor.ihr.resume.bean;

/**
 * 学历
 */
public class RzmMgritemEduLevel extends CodeNameBean {
    private static final long serialVersionUID = 1L;
}
