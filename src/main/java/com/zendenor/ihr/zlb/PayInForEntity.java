/*
 * Holds the current payment's order details in one process-wide instance, so the payment screens
 * and the WeChat callback read the same fields.
 */
package com.zendenor.ihr.zlb;

public class PayInForEntity {
    private static PayInForEntity single = null;

    public PayInForEntity() {
    }

    public static PayInForEntity getInstance() {
        if (single == null) {
            synchronized (PayInForEntity.class) {
                // Checking again inside the lock means that two racing threads create only one
                // instance.
                if (single == null)
                    single = new PayInForEntity();
            }
        }
        return single;
    }

    public String OrderId;
    public String OrderNumber;
    public String PaytypeStr;
    public String actualPrice;
    public String totalQuantity;

}
