package com.zendenor.ihr.userInfo.company.bean;

import java.io.Serializable;

/**
 * 修改公司信息接口返回
 */

public class CompanyEditInfoBean implements Serializable {

}
