package com.zendenor.ihr.home.bean;

/**
 * 上传通讯录的请求体（postJson）；调用方尚未填写任何字段
 */
public class ContactsBeanList {
}
