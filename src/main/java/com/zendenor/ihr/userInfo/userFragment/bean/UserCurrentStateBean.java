/*
 * Holds four int flags for the user's current state, each with a plain getter and setter and no
 * validation or rules linking the fields.
 */
package com.zendenor.ihr.userInfo.userFragment.bean;

import java.io.Serializable;

public class UserCurrentStateBean implements Serializable {

    /**
     * An instance never given a state reads 0, the first listed code, so an unset state cannot be
     * told apart from that code.
     */
    private int state;// 0找工作 1找组织 2 基层组织
    private int orgmainstaff; //1主账户
    private int redirectType;// false-没有跳转 true-有跳转
    private int personalState;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getOrgmainstaff() {
        return orgmainstaff;
    }

    public void setOrgmainstaff(int orgmainstaff) {
        this.orgmainstaff = orgmainstaff;
    }

    public int getRedirectType() {
        return redirectType;
    }

    public void setRedirectType(int redirectType) {
        this.redirectType = redirectType;
    }

    public int getPersonalState() {
        return personalState;
    }

    public void setPersonalState(int personalState) {
        this.personalState = personalState;
    }


}
