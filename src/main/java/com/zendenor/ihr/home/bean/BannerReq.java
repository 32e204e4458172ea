package com.zendenor.ihr.home.bean;

/**
 * 首页动态背景图片请求参数（无参数）
 */
public class BannerReq {
}
