/*
 * A serializable record of one advertised item. It holds its click link, description, name,
 * content and type, its validity window and sort order, and ids and timestamps for who created and
 * last changed it. Every field is private with a plain getter and setter pair, and no method
 * checks or converts any value.
 */
package com.zendenor.ihr.zlb.bean;

import java.io.Serializable;

public class GetPackage implements Serializable {

    private String clickurl;// 存地址的
    private String addesc;
    /**
     * A numeric code; nothing here limits its range.
     */
    private int type;
    private String content;
    private String adname;

    private long adpartId;//ID
    /**
     * The long ids, including this one, read 0 until they are set.
     */
    private long userId;
    /**
     * Dates are kept as strings exactly as supplied, so anything that compares or orders them must
     * parse them first.
     */
    private String createdate;//创建时间
    private String modifieddate;//最后更新时间

    private long createuserid;//创建用户ID
    private long modifieduserid;//最后修改用户ID

    /**
     * An int rather than a boolean, so it can hold any integer value, not only 0 or 1.
     */
    private int isreceive;
    /**
     * Together with enddate, this gives the item's window as raw strings, and no check here makes
     * the start come before the end.
     */
    private String startdate;
    private String enddate;
    /**
     * Callers that order items read this value; no ordering is done in this class.
     */
    private int sort;


    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public long getAdpartId() {
        return adpartId;
    }

    public void setAdpartId(long adpartId) {
        this.adpartId = adpartId;
    }

    public String getClickurl() {
        return clickurl;
    }

    public String getAddesc() {
        return addesc;
    }

    public void setAddesc(String addesc) {
        this.addesc = addesc;
    }

    public String getAdname() {
        return adname;
    }

    public void setAdname(String adname) {
        this.adname = adname;
    }


    public void setClickurl(String clickurl) {
        this.clickurl = clickurl;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public long getCreateuserid() {
        return createuserid;
    }

    public void setCreateuserid(long createuserid) {
        this.createuserid = createuserid;
    }


    public int getIsreceive() {
        return isreceive;
    }

    public void setIsreceive(int isreceive) {
        this.isreceive = isreceive;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getModifieddate() {
        return modifieddate;
    }

    public void setModifieddate(String modifieddate) {
        this.modifieddate = modifieddate;
    }

    public long getModifieduserid() {
        return modifieduserid;
    }

    public void setModifieduserid(long modifieduserid) {
        this.modifieduserid = modifieduserid;
    }

}
