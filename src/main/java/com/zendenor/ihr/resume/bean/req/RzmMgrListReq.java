/*
 * Serializable paging and filter request for a resume list, holding a job number, source, order
 * flag and sort key with a start offset and page size. With the defaults it asks for ten rows from
 * offset 0, sorted by "time". countFlag, pageType and onlyLastWork have no accessors, so they keep
 * their starting values unless code in this package sets them.
 */
package com.zendenor.ihr.resume.bean.req;

import java.io.Serializable;

public class RzmMgrListReq implements Serializable {

    String jobNo;
    String source;
    String orderFlag;
    String sort="time";
    String countFlag="1";
    String pageType="all";
    /**
     * With the defaults, startNum 0 and rowsCount 10 ask for ten rows starting at offset 0. The
     * setters accept any int, including zero or negatives, without checking.
     */
    int  startNum=0;
    int rowsCount=10;
    boolean onlyLastWork;

    public String getJobNo() {
        return jobNo;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public int getStartNum() {
        return startNum;
    }

    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }

    public int getRowsCount() {
        return rowsCount;
    }

    public void setRowsCount(int rowsCount) {
        this.rowsCount = rowsCount;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
