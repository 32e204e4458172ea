/*
 * Holds the balance figures for downloading resumes as three ints, zlcoins, contractPoints and
 * contractCount, with plain accessors. Any field left unset reads as 0.
 */
package com.zendenor.ihr.resume.bean;

/**
 * 获取下载简历余额
 */

public class DownResumeBalanceBean {

    private int zlcoins;
    private int contractPoints;
    private int contractCount;

    public int getZlcoins() {
        return zlcoins;
    }

    public void setZlcoins(int zlcoins) {
        this.zlcoins = zlcoins;
    }

    public int getContractPoints() {
        return contractPoints;
    }

    public void setContractPoints(int contractPoints) {
        this.contractPoints = contractPoints;
    }

    public int getContractCount() {
        return contractCount;
    }

    public void setContractCount(int contractCount) {
        this.contractCount = contractCount;
    }

    @Override
    public String toString() {
        // Prints all three fields on one line, for example DownResumeBalanceBean{zlcoins=120,
        // contractPoints=0, contractCount=3}.
        return "DownResumeBalanceBean{" +
                "zlcoins=" + zlcoins +
                ", contractPoints=" + contractPoints +
                ", contractCount=" + contractCount +
                '}';
    }
}
