package com.zendenor.ihr.resume.bean;

/**
 * 性别（code "1" 为男）
 */
public class RecommendBeanGender extends CodeNameBean {
    private static final long serialVersionUID = 1L;
}
