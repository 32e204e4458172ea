/*
 * Holds one coupon record as plain mutable state: product and type identifiers with their
 * display-text counterparts, a validity window kept as unparsed strings, quantity counts, two face
 * amounts, a code and a status. Nothing is computed or validated, each getter returns exactly what
 * its setter last stored, and unset fields keep Java defaults of null for strings and 0 for
 * numbers.
 */
package com.zendenor.ihr.job.module.bean;

import java.io.Serializable;

public class MyCouponcodejsonBeanData implements Serializable {

    /**
     * A fixed stream id keeps instances serialized before a field is added readable, while
     * changing this number makes older streams fail to deserialize.
     */
    private static final long serialVersionUID = 3556406629132770324L;
    private String productEnu;
    private String productID;
    private String productNameTip;
    private String type;
    private String typeNameTip;
    private String productName;
    private String typeEnu;
    /**
     * Kept as raw text, and nothing here parses it or checks it against endTime, so callers must
     * compare the two themselves.
     */
    private String startTime;
    /**
     * total and receivedNum are independent ints, and nothing keeps receivedNum at or below total,
     * so a remaining figure such as total 10 minus received 3 giving 7 is left to callers.
     */
    private int total;
    private int receivedNum;

    public String getProductEnu() {
        return productEnu;
    }

    public void setProductEnu(String productEnu) {
        this.productEnu = productEnu;
    }

    public int getReceivedNum() {
        return receivedNum;
    }

    public void setReceivedNum(int receivedNum) {
        this.receivedNum = receivedNum;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getProductNameTip() {
        return productNameTip;
    }

    public void setProductNameTip(String productNameTip) {
        this.productNameTip = productNameTip;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeNameTip() {
        return typeNameTip;
    }

    public void setTypeNameTip(String typeNameTip) {
        this.typeNameTip = typeNameTip;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getTypeEnu() {
        return typeEnu;
    }

    public void setTypeEnu(String typeEnu) {
        this.typeEnu = typeEnu;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getValueExtern() {
        return valueExtern;
    }

    public void setValueExtern(int valueExtern) {
        this.valueExtern = valueExtern;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * The getID/setID pair exposes a bean property named ID, not iD, because JavaBeans
     * introspection leaves a name whose first two letters are capitals unchanged.
     */
    public int getID() {
        return iD;
    }

    public void setID(int iD) {
        this.iD = iD;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    /**
     * value is a double while valueExtern is an int, and the two amounts are stored separately and
     * never converted into each other here.
     */
    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private int valueExtern;
    private String endTime;
    private int iD;
    private String couponCode;
    private double value;
    private String status;
}
