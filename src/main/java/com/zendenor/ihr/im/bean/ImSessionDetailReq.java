/*
 * Holds the serializable request fields for fetching session details; touserid is a String here,
 * while SessionDetail holds it as a long.
 */
package com.zendenor.ihr.im.bean;

import java.io.Serializable;

public class ImSessionDetailReq implements Serializable {
    public String jobnumber;
    public String resumenumber;
    public long businessid;
    public long businesstype;
    public long businesssource;
    public String touserid;

}
