package com.zendenor.ihr.resume.bean;

/**
 * 行业项
 */
public class RecommendBeanJobTypeItems extends CodeNameBean {
    private static final long serialVersionUID = 1L;
}
