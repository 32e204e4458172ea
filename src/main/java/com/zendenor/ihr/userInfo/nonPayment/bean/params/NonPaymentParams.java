/*
 * Mutable holder of list query settings: paging through pageindex and pagesize, a state filter, a
 * long startdate and a js value. Unlike the two beans, it is not Serializable.
 */
package com.zendenor.ihr.userInfo.nonPayment.bean.params;

public class NonPaymentParams {

    private int pageindex;
    private int pagesize;
    private int js;
    /**
     * see SessionStateEnums
     */
    private int state;
    private long startdate;

    public long getStartdate() {
        return startdate;
    }

    public void setStartdate(long startdate) {
        this.startdate = startdate;
    }

    public int getState() {
        return state;
    }

    /**
     * Takes a raw int, so callers pass the state value of a SessionStateEnums constant; nothing
     * checks that the value is 1, 2 or 3.
     */
    public void setState(int state) {
        this.state = state;
    }

    public int getJs() {
        return js;
    }

    public void setJs(int js) {
        this.js = js;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getPageindex() {
        return pageindex;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }
}
