package com.zendenor.ihr.resume.bean;

/**
 * 企业性质项
 */
public class RecomnendBeanEmploymentItems extends CodeNameBean {
    private static final long serialVersionUID = 1L;
}
