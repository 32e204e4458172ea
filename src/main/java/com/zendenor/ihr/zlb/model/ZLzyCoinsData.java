/*
 * Serializable data bean describing one asset account record. It carries the asset type and name,
 * the balance, frozen and total amounts, the usage, the owning company and owner type, a last
 * contract end time and an operation summary. Each field has only a plain getter and setter, with
 * no validation or derived values.
 */
package com.zendenor.ihr.zlb.model;

import java.io.Serializable;

public class ZLzyCoinsData implements Serializable{


    private int assetsType;// 1: 招聘币
    private String assetsTypeName;
    /**
     * Held as a long, while freezedMoney and totalMoney are ints, so the balance can exceed the
     * range of the other two amounts.
     */
    private long balanceMoney;
    private int freezedMoney;
    /**
     * Kept as raw text; no date parsing happens in this class.
     */
    private String lastContractValiEndTime;
    private String operationSummary;
    /**
     * A long, matching the width the setter accepts, unlike the int-typed owner type.
     */
    private long ownerID;// 当前公司id
    private int ownerType;// 1：职业版
    private int totalMoney;
    /**
     * Stored and returned as given; the class puts no range on it.
     */
    private int usage;

    public int getAssetsType() {
        return assetsType;
    }

    public void setAssetsType(int assetsType) {
        this.assetsType = assetsType;
    }

    public String getAssetsTypeName() {
        return assetsTypeName;
    }

    public void setAssetsTypeName(String assetsTypeName) {
        this.assetsTypeName = assetsTypeName;
    }

    public long getBalanceMoney() {
        return balanceMoney;
    }

    public void setBalanceMoney(long balanceMoney) {
        this.balanceMoney = balanceMoney;
    }

    public int getFreezedMoney() {
        return freezedMoney;
    }

    public void setFreezedMoney(int freezedMoney) {
        this.freezedMoney = freezedMoney;
    }

    public String getLastContractValiEndTime() {
        return lastContractValiEndTime;
    }

    public void setLastContractValiEndTime(String lastContractValiEndTime) {
        this.lastContractValiEndTime = lastContractValiEndTime;
    }

    public String getOperationSummary() {
        return operationSummary;
    }

    public void setOperationSummary(String operationSummary) {
        this.operationSummary = operationSummary;
    }

    public long getOwnerID() {
        return ownerID;
    }

    public void setOwnerID(long ownerID) {
        this.ownerID = ownerID;
    }

    public int getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(int ownerType) {
        this.ownerType = ownerType;
    }

    public int getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(int totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getUsage() {
        return usage;
    }

    public void setUsage(int usage) {
        this.usage = usage;
    }
}
