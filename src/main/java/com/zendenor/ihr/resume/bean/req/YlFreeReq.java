/*
 * Public-field request whose ver and lan start at 1 and whose identifier strings start null.
 */
package com.zendenor.ihr.resume.bean.req;

public class YlFreeReq {



    public int ver = 1;
    public int lan = 1  ;
    public String jobnumber,resumenumber;
    public String usermasterid;
}
