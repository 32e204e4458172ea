/*
 * Holds the price figures for downloading resumes: zlcoinsPrice and zlcoinsRealPrice, kept as two
 * separate ints, plus contractPointsPrice. Each has a plain getter and setter and reads 0 when
 * unset.
 */
package com.zendenor.ihr.resume.bean;

/**
 * 获取下载简历价格
 */

public class DownResumePriceBean {

    private int zlcoinsPrice;
    private int zlcoinsRealPrice;
    private int contractPointsPrice;

    public int getZlcoinsPrice() {
        return zlcoinsPrice;
    }

    public void setZlcoinsPrice(int zlcoinsPrice) {
        this.zlcoinsPrice = zlcoinsPrice;
    }

    public int getZlcoinsRealPrice() {
        return zlcoinsRealPrice;
    }

    public void setZlcoinsRealPrice(int zlcoinsRealPrice) {
        this.zlcoinsRealPrice = zlcoinsRealPrice;
    }

    public int getContractPointsPrice() {
        return contractPointsPrice;
    }

    public void setContractPointsPrice(int contractPointsPrice) {
        this.contractPointsPrice = contractPointsPrice;
    }

    @Override
    public String toString() {
        // Prints all three prices on one line, for example DownResumePriceBean{zlcoinsPrice=10,
        // zlcoinsRealPrice=8, contractPointsPrice=1}.
        return "DownResumePriceBean{" +
                "zlcoinsPrice=" + zlcoinsPrice +
                ", zlcoinsRealPrice=" + zlcoinsRealPrice +
                ", contractPointsPrice=" + contractPointsPrice +
                '}';
    }
}
