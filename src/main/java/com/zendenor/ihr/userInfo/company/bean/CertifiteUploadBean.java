package com.zendenor.ihr.userInfo.company.bean;

/**
 * 营业执照上传接口返回，与单位 logo 上传的返回相同（message 为文件路径）
 */
public class CertifiteUploadBean extends CompanylogoUploadBean {
}
