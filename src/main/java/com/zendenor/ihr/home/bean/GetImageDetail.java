package com.zendenor.ihr.home.bean;

import com.zendenor.ihr.banner.BannerBean;

/**
 * settings/getimagedetail.do 的条目，与首页 banner 同一结构
 */
public class GetImageDetail extends BannerBean {
}
