/*
 * Holds the interviewee's serializable profile; PhoneAction reads phone from it to place the call.
 */
package com.zendenor.ihr.im.bean;

import java.io.Serializable;

/**
 * 面试者用户信息资料
 */
public class SessionUser implements Serializable {

    public String name;
    public String phone;
    public String avatar;
    public String city;
    public int gender;
    public String workyear;
    public String email;
    public String salary;
    public String companyname;
    public String edudegree;
}
