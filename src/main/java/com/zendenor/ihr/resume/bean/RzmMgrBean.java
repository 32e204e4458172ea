/*
 * Groups resume-management query results into five buckets, each a ResultItem pairing a total
 * count with a list of RzmMgrItemBean entries. The bean only stores what its setters receive and
 * does not compute counts or move entries between buckets.
 */
package com.zendenor.ihr.resume.bean;

import java.io.Serializable;
import java.util.List;

public class RzmMgrBean implements Serializable{


    /**
     * 全部
     */
    ResultItem all;


    /**
     * 待处理
     * 沟通中
     * 面试邀请
     * 淘汰简历
     */
    ResultItem deal;
    ResultItem commu;
    ResultItem interview;
    ResultItem noSuit;

    public ResultItem getAll() {
        return all;
    }

    public void setAll(ResultItem all) {
        this.all = all;
    }

    public ResultItem getCommu() {
        return commu;
    }

    public void setCommu(ResultItem commu) {
        this.commu = commu;
    }

    public ResultItem getDeal() {
        return deal;
    }

    public void setDeal(ResultItem deal) {
        this.deal = deal;
    }

    public ResultItem getInterview() {
        return interview;
    }

    public void setInterview(ResultItem interview) {
        this.interview = interview;
    }

    public ResultItem getNoSuit() {
        return noSuit;
    }

    public void setNoSuit(ResultItem noSuit) {
        this.noSuit = noSuit;
    }


    /**
     * ResultItem is a non-static inner class, so each instance belongs to an enclosing RzmMgrBean,
     * and Java serialization of it also writes that outer object.
     */
    public class ResultItem implements  Serializable{
        /**
         * Stored separately from results, and nothing here ties it to results.size(), so the count
         * can differ from the list length.
         */
        int numFound;
        List<RzmMgrItemBean> results;

        public int getNumFound() {
            return numFound;
        }

        public void setNumFound(int numFound) {
            this.numFound = numFound;
        }

        public List<RzmMgrItemBean> getResults() {
            return results;
        }

        public void setResults(List<RzmMgrItemBean> results) {
            this.results = results;
        }

    }


}
