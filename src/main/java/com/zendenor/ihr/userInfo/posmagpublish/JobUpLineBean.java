/*
 * A plain data holder with four fields: a bad-words flag, two int counts and an end-date string.
 */
package com.zendenor.ihr.userInfo.posmagpublish;

/**
 * Each field has a getter and a setter, so fastjson fills all four from the reply.
 */
public class JobUpLineBean {

    /**
     * Primitive fields, so a missing key leaves false for the flag and 0 for the counts.
     */
    private boolean hasBadwords;
    private int todaycount;
    private int total;
    private String enddatestr;

    public boolean isHasBadwords() {
        return hasBadwords;
    }

    public void setHasBadwords(boolean hasBadwords) { this.hasBadwords = hasBadwords; }

    public int getTodaycount() {
        return todaycount;
    }

    public void setTodaycount(int todaycount) {
        this.todaycount = todaycount;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getEnddatestr() {
        return enddatestr;
    }

    public void setEnddatestr(String enddatestr) {
        this.enddatestr = enddatestr;
    }
}
