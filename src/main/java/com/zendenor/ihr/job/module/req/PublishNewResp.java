/*
 * Models a publish response with several parts: a map of grey words with counts, a bad-word
 * holder, counts for today, total and usage, an end date as both a long and a string, a job
 * number, and a list of job entries. Two nested static classes give the shapes of the bad-word
 * holder and the job entries, and the outer class only stores references to them. No field is
 * checked against or derived from another.
 */
package com.zendenor.ihr.job.module.req;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Serializing an instance also writes the map, list and nested objects it holds, so their runtime
 * classes must be serializable or writing fails with NotSerializableException. With no declared
 * serialVersionUID, any member change also alters the derived stream id.
 */
public class PublishNewResp implements Serializable {
    /**
     * Each entry maps a String key to an Integer value, and greywordsCount is set separately
     * rather than taken from the map's size, so the two can differ.
     */
    private Map<String,Integer> greyWords;
    private BadwordsBean badwords;
    private int todaycount;
    private int total;
    /**
     * enddate and enddatestr are set independently, and nothing keeps the numeric and text forms
     * of the end date in agreement.
     */
    private long enddate;
    private int usecount;
    private int badwordscount;
    private String enddatestr;
    private String jobnumber;
    private int greywordsCount;
    /**
     * The setter keeps the passed list reference and the getter returns that same reference, so
     * changes through either side show in both, and a null list stays null for callers to check.
     */
    private List<JobDataBean> jobData;

    public Map<String, Integer> getGreyWords() {
        return greyWords;
    }

    public void setGreyWords(Map<String, Integer> greyWords) {
        this.greyWords = greyWords;
    }

    public BadwordsBean getBadwords() {
        return badwords;
    }

    public void setBadwords(BadwordsBean badwords) {
        this.badwords = badwords;
    }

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

    public long getEnddate() {
        return enddate;
    }

    public void setEnddate(long enddate) {
        this.enddate = enddate;
    }

    public int getUsecount() {
        return usecount;
    }

    public void setUsecount(int usecount) {
        this.usecount = usecount;
    }

    public int getBadwordscount() {
        return badwordscount;
    }

    public void setBadwordscount(int badwordscount) {
        this.badwordscount = badwordscount;
    }

    public String getEnddatestr() {
        return enddatestr;
    }

    public void setEnddatestr(String enddatestr) {
        this.enddatestr = enddatestr;
    }

    public String getJobnumber() {
        return jobnumber;
    }

    public void setJobnumber(String jobnumber) {
        this.jobnumber = jobnumber;
    }

    public int getGreywordsCount() {
        return greywordsCount;
    }

    public void setGreywordsCount(int greywordsCount) {
        this.greywordsCount = greywordsCount;
    }

    public List<JobDataBean> getJobData() {
        return jobData;
    }

    public void setJobData(List<JobDataBean> jobData) {
        this.jobData = jobData;
    }

    /**
     * Holds a single String property whose accessor names repeat the field name exactly, and it
     * has no place for a value under any other name.
     */
    public static class BadwordsBean implements Serializable {
        // Field name matches the JSON key it is mapped from
        private String CZ799352140J00258206701;

        public String getCZ799352140J00258206701() {
            return CZ799352140J00258206701;
        }

        public void setCZ799352140J00258206701(String CZ799352140J00258206701) {
            this.CZ799352140J00258206701 = CZ799352140J00258206701;
        }
    }
    /**
     * Each entry pairs a job number with a name, and its jobnumber is stored apart from the outer
     * jobnumber and never compared with it.
     */
    public static class JobDataBean implements Serializable {
        private String jobnumber ;
        private String jobname;

        public String getJobnumber() {
            return jobnumber;
        }

        public void setJobnumber(String jobnumber) {
            this.jobnumber = jobnumber;
        }

        public String getJobname() {
            return jobname;
        }

        public void setJobname(String jobname) {
            this.jobname = jobname;
        }
    }
}
