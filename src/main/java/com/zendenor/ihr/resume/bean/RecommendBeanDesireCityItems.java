package com.zendenor.ihr.resume.bean;

/**
 * 期望城市项
 */
public class RecommendBeanDesireCityItems extends CodeNameBean {
    private static final long serialVersionUID = 1L;
}
