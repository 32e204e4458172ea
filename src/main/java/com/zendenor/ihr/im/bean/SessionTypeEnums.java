/*
 * Lists the interview types offered after tapping plus, each with an integer type code from 1 to
 * 3.
 */
package com.zendenor.ihr.im.bean;

//点击+后的面试类型
public enum SessionTypeEnums {
    ALL(1),
    PRE_PAY(2),//已预付款
    USEABLE(3),//可用
    ;
    public int type;

    SessionTypeEnums(int type) {
        this.type = type;
    }
}
