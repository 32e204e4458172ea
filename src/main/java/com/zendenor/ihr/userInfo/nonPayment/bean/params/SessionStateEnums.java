/*
 * Gives three session filters the int codes 1, 2 and 3.
 */
package com.zendenor.ihr.userInfo.nonPayment.bean.params;

public enum SessionStateEnums {
    ALL(1),
    PRE_PAY(2),
    USEABLE(3);

    public int state;

    SessionStateEnums(int state) {
        this.state = state;
    }
}
