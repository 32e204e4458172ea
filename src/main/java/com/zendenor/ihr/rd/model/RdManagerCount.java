/*
 * Carries twelve int counters as public fields, each mirrored by a getter and a setter, plus an
 * isLoad flag. Values from a newly received instance are merged into an existing one through
 * update, which copies every counter and marks the target as loaded. The setters change one
 * counter at a time and never touch isLoad.
 */
package com.zendenor.ihr.rd.model;

/**
 * 招聘经理数量统计
 */

public class RdManagerCount {
    public static final long serialVersionUID = -7485546709613849384l;

    // 待沟通简历
    public int unCommunicatedResume;
    // 待筛选简历
    public int unseemlyResume;
    // 累计投简简历数
    public int totalDeliverCount;
    // 在线职位数
    public int onlineJobCount;
    // 今日面试数
    public int interviewTodayCount;
    // 面试邀请数
    public int interviewCount;
    // 待确认面试数
    public int confirmIterviewCount;
    // 简历搜索人才库
    public int numFound;
    /**
     * The four counters below are handled exactly like the labelled ones above: update copies
     * them, and each has its own getter and setter.
     */
    public int olivebranchCount;
    public int unHandleResume;
    public int unHandleResumeNotToday;
    public int unHandleResumeTodayAdd;

    /**
     * Starts false, and only update with a non-null argument sets it. It therefore separates
     * counters that are still the zero defaults from counters that were actually received. Nothing
     * in this class resets it.
     */
    public boolean isLoad = false;


    /**
     * Overwrites this object's counters in place rather than replacing the reference, so every
     * holder of this instance sees the new numbers; the argument is only read.
     */
    public void update(RdManagerCount rdManagerCount) {
        // A null argument is ignored entirely: the counters keep their earlier values and isLoad
        // is not set, so a missing result never wipes numbers already loaded.
        if(rdManagerCount!=null) {
            // There is no exit after this line, so once the flag is set all twelve counters are
            // copied together.
            isLoad = true;
            confirmIterviewCount = rdManagerCount.confirmIterviewCount;
            interviewCount = rdManagerCount.interviewCount;
            interviewTodayCount = rdManagerCount.interviewTodayCount;
            numFound = rdManagerCount.numFound;
            olivebranchCount = rdManagerCount.olivebranchCount;
            onlineJobCount = rdManagerCount.onlineJobCount;
            totalDeliverCount = rdManagerCount.totalDeliverCount;
            unCommunicatedResume = rdManagerCount.unCommunicatedResume;
            unHandleResume = rdManagerCount.unHandleResume;
            unHandleResumeNotToday = rdManagerCount.unHandleResumeNotToday;
            unHandleResumeTodayAdd = rdManagerCount.unHandleResumeTodayAdd;
            unseemlyResume = rdManagerCount.unseemlyResume;
        }
    }

    // getter and setter
    public int getConfirmIterviewCount() {
        return confirmIterviewCount;
    }

    public int getInterviewCount() {
        return interviewCount;
    }

    public int getInterviewTodayCount() {
        return interviewTodayCount;
    }

    public int getNumFound() {
        return numFound;
    }

    public int getOlivebranchCount() {
        return olivebranchCount;
    }

    public int getOnlineJobCount() {
        return onlineJobCount;
    }

    public int getTotalDeliverCount() {
        return totalDeliverCount;
    }

    public int getUnCommunicatedResume() {
        return unCommunicatedResume;
    }

    public int getUnHandleResume() {
        return unHandleResume;
    }

    public int getUnHandleResumeNotToday() {
        return unHandleResumeNotToday;
    }

    public int getUnHandleResumeTodayAdd() {
        return unHandleResumeTodayAdd;
    }

    public int getUnseemlyResume() {
        return unseemlyResume;
    }

    /**
     * Each setter writes a single field and leaves isLoad unchanged, so filling counts by hand
     * does not mark the object as loaded.
     */
    public void setConfirmIterviewCount(int confirmIterviewCount) {
        this.confirmIterviewCount = confirmIterviewCount;
    }

    public void setInterviewCount(int interviewCount) {
        this.interviewCount = interviewCount;
    }

    public void setInterviewTodayCount(int interviewTodayCount) {
        this.interviewTodayCount = interviewTodayCount;
    }

    public void setNumFound(int numFound) {
        this.numFound = numFound;
    }

    public void setOlivebranchCount(int olivebranchCount) {
        this.olivebranchCount = olivebranchCount;
    }

    public void setOnlineJobCount(int onlineJobCount) {
        this.onlineJobCount = onlineJobCount;
    }

    public void setTotalDeliverCount(int totalDeliverCount) {
        this.totalDeliverCount = totalDeliverCount;
    }

    public void setUnCommunicatedResume(int unCommunicatedResume) {
        this.unCommunicatedResume = unCommunicatedResume;
    }

    public void setUnHandleResume(int unHandleResume) {
        this.unHandleResume = unHandleResume;
    }

    public void setUnHandleResumeNotToday(int unHandleResumeNotToday) {
        this.unHandleResumeNotToday = unHandleResumeNotToday;
    }

    public void setUnHandleResumeTodayAdd(int unHandleResumeTodayAdd) {
        this.unHandleResumeTodayAdd = unHandleResumeTodayAdd;
    }

    public void setUnseemlyResume(int unseemlyResume) {
        this.unseemlyResume = unseemlyResume;
    }

}
