/*
 * Holds one cell of the number bar: a background image resource id, a count and a title, with
 * three fixed title texts provided as constants.
 */
package com.zendenor.ihr.resume.bean;

/**
 * desc: 招聘管理主界面 数字栏
 */

public class RdHomeBean {

    public static final String ONLINE_TEXT = "在线职位数";
    public static final String TOUDI_TEXT = "投递简历数";
    public static final String INVITE_TEXT = "已发面试邀请";

    public int backGroundImgRid;
    public int count;
    public String title;



    public RdHomeBean(int backGroundImgRid, int count, String title) {
        this.backGroundImgRid = backGroundImgRid;
        this.count = count;
        this.title = title;
    }
}
