/*
 * Holds membership quota data for one organization: a type code, an end time kept as an unparsed
 * string, counts for online positions and daily publishing with their paired fields, and a count
 * of publications still allowed. Every value is set and read as given, with no checks between
 * them.
 */
package com.zendenor.ihr.job.module.req;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, the JVM derives one from the class shape, so adding or
 * renaming a member makes earlier serialized instances unreadable.
 */
public class GetVipInfoData implements Serializable {
    /**
     * orgid is a long while the counters are ints, so ids above Integer.MAX_VALUE still fit.
     */
    private long orgid;
    private int type;
    private int onlinepositioncountul;
    private int dailypubul;
    private String endtime;
    private int onlinepositioncount;
    private int todaypubcount;
    /**
     * Stored on its own and not computed from dailypubul and todaypubcount, so a limit of 5 with 2
     * used does not set it to 3 here.
     */
    private int canpubcount;

    public long getOrgid() {
        return orgid;
    }

    public void setOrgid(long orgid) {
        this.orgid = orgid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOnlinepositioncountul() {
        return onlinepositioncountul;
    }

    public void setOnlinepositioncountul(int onlinepositioncountul) {
        this.onlinepositioncountul = onlinepositioncountul;
    }

    public int getDailypubul() {
        return dailypubul;
    }

    public void setDailypubul(int dailypubul) {
        this.dailypubul = dailypubul;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public int getOnlinepositioncount() {
        return onlinepositioncount;
    }

    public void setOnlinepositioncount(int onlinepositioncount) {
        this.onlinepositioncount = onlinepositioncount;
    }

    public int getTodaypubcount() {
        return todaypubcount;
    }

    public void setTodaypubcount(int todaypubcount) {
        this.todaypubcount = todaypubcount;
    }

    public int getCanpubcount() {
        return canpubcount;
    }

    public void setCanpubcount(int canpubcount) {
        this.canpubcount = canpubcount;
    }
}
