package com.zendenor.ihr.resume.bean;

/**
 * 居住地城市项
 */
public class RecommendBeanCityItems extends CodeNameBean {
    private static final long serialVersionUID = 1L;
}
