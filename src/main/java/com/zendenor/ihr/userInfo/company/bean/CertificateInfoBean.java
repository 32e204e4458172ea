package com.zendenor.ihr.userInfo.company.bean;

import java.io.Serializable;

/**
 * 主体认证信息提交接口返回（无数据）
 */
public class CertificateInfoBean implements Serializable {
}
