/*
 * Gathers the values for placing an order: the product id, invoice title and content types, and
 * the invoice company, contact, phone, zip and address. It is a plain holder whose setters store
 * values without checks.
 */
package com.zendenor.ihr.zlb.bean;

public class ZlbOrderParams {
    /**
     * A long that reads 0 until it is set, so a missing product cannot be told apart from id 0.
     */
    private long productId;
    /**
     * The two type fields are numeric codes with no range check here.
     */
    private int invTitleType;
    private int invContentType;
    private String invCompanyName;/// 发票抬头（公司名称）
    private String invContact;
    private String invPhone;
    /**
     * Keeping the zip as a String preserves any leading zeros that a number would drop.
     */
    private String invZip;
    private String invAddr;

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getInvTitleType() {
        return invTitleType;
    }

    public void setInvTitleType(int invTitleType) {
        this.invTitleType = invTitleType;
    }

    public int getInvContentType() {
        return invContentType;
    }

    public void setInvContentType(int invContentType) {
        this.invContentType = invContentType;
    }

    public String getInvCompanyName() {
        return invCompanyName;
    }

    public void setInvCompanyName(String invCompanyName) {
        this.invCompanyName = invCompanyName;
    }

    public String getInvContact() {
        return invContact;
    }

    public void setInvContact(String invContact) {
        this.invContact = invContact;
    }

    public String getInvPhone() {
        return invPhone;
    }

    public void setInvPhone(String invPhone) {
        this.invPhone = invPhone;
    }

    public String getInvZip() {
        return invZip;
    }

    public void setInvZip(String invZip) {
        this.invZip = invZip;
    }

    public String getInvAddr() {
        return invAddr;
    }

    public void setInvAddr(String invAddr) {
        this.invAddr = invAddr;
    }
}
