/*
 * Serializable holder for one saved search: the keywords and job id that SearchListSQL stores and
 * reads back as a pair.
 */
package com.common.sqlite;

import java.io.Serializable;

/**
 * 搜索历史记录
 */
public class SearchHistory implements Serializable {

    private String searchKeyWords;

    private String jobId;

    public String getSearchKeyWords() {
        return searchKeyWords;
    }

    public void setSearchKeyWords(String searchKeyWords) {
        this.searchKeyWords = searchKeyWords;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }
}
