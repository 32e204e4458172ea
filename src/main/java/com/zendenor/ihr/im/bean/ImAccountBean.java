/*
 * Holds an IM account record; channeltype stores an ImClientEnums key, either 1 or 2.
 */
package com.zendenor.ihr.im.bean;

public class ImAccountBean {
    public long userid;
    public String username;
    public String avatar;
    public String partnerid; //网聘的id
    public String partnertoken;  //非明文的accountid
    public int state;
    public int greetingid; //欢迎语id
    public int channeltype;//ImClientEnums 的key
}
