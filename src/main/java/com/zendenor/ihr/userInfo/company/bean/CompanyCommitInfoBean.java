package com.zendenor.ihr.userInfo.company.bean;

import java.io.Serializable;

/**
 * 提交公司认证信息接口返回
 */

public class CompanyCommitInfoBean implements Serializable {

}
