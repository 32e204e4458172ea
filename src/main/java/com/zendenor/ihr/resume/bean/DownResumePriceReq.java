/*
 * Request body for the download-price query: the same resumeList of DownResumeParams used by the
 * balance request, plus a coupon string that stays null unless set.
 */
package com.zendenor.ihr.resume.bean;

import java.util.List;

/**
 * 获取下载简历价格请求
 */

public class DownResumePriceReq {
    private String coupon;
    private List<DownResumeParams> resumeList;
    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public List<DownResumeParams> getResumeList() {
        return resumeList;
    }

    public void setResumeList(List<DownResumeParams> resumeList) {
        this.resumeList = resumeList;
    }
}
