/*
 * A serializable order-status record, with getters and setters for id, pay type, status, pay time,
 * quantity, price, invoice flag and order number.
 */
package com.zendenor.ihr.zlb.bean;

import java.io.Serializable;

public class GetOrdersStatus implements Serializable {

    private long OrderId;
    private String PayType;
    private int Status;
    private String PayTime;
    private double TotalQuantity;
    private double ActualPrice;
    /**
     * The boolean property is exposed as isInvoice and setInvoice, following bean naming rather
     * than the field's name.
     */
    private boolean IsInvoice;
    /**
     * Unlike the other fields, this one starts lowercase; its accessors are getOrderNumber and
     * setOrderNumber.
     */
    private String orderNumber;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setInvoice(boolean invoice) {
        IsInvoice = invoice;
    }

    public void setActualPrice(double actualPrice) {
        ActualPrice = actualPrice;
    }

    public void setTotalQuantity(double totalQuantity) {
        TotalQuantity = totalQuantity;
    }

    public double getActualPrice() {
        return ActualPrice;
    }

    public boolean isInvoice() {
        return IsInvoice;
    }

    public void setOrderId(long orderId) {
        OrderId = orderId;
    }

    public void setPayTime(String payTime) {
        PayTime = payTime;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public long getOrderId() {
        return OrderId;
    }

    public String getPayType() {
        return PayType;
    }

    public int getStatus() {
        return Status;
    }

    public String getPayTime() {
        return PayTime;
    }

    /**
     * The primitive is autoboxed into a Double, so this never returns null; an unset quantity
     * comes back as 0.0.
     */
    public Double getTotalQuantity() {
        return TotalQuantity;
    }

}
