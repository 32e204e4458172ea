package com.zendenor.ihr.resume.bean;

/**
 * 城市项
 */
public class RzmMgritemCityItems extends CodeNameBean {
    private static final long serialVersionUID = 1L;
}
