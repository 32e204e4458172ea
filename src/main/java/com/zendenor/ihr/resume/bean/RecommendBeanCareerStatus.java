package com.zendenor.ihr.resume.bean;

/**
 * 求职状态
 */
public class RecommendBeanCareerStatus extends CodeNameBean {
    private static final long serialVersionUID = 1L;
}
