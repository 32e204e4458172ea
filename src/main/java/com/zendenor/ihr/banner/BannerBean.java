package com.zendenor.ihr.banner;

/**
 * 首页 banner：图片地址 url，点击跳转地址 clickUrl
 */
public class BannerBean {
    private String url;
    private String clickUrl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }
}
