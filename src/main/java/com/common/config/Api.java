package com.common.config;

/**
 * 职位相关接口地址
 */
public class Api {
    private static final String JOB = "https://api.recruit.example/ihrapi/job/";

    /**
     * 职位名称搜索
     */
    public static final String SEARCH_JOBS = JOB + "searchjobs";
    /**
     * 职位刷新
     */
    public static final String JOB_JOB_REFRESH = JOB + "jobrefresh";
    /**
     * 职位上线
     */
    public static final String JOB_JOB_ONLINE = JOB + "jobonline";
    /**
     * 职位详情（优惠信息）
     */
    public static final String POSITION_DETAIL = JOB + "getjobbynumber";
    /**
     * 职位下线
     */
    public static final String OFFLINE_JOB = JOB + "joboffline";
}
