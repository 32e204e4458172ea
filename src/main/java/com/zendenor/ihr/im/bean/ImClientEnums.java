/*
 * Maps each IM client to the integer key stored in channeltype fields.
 */
package com.zendenor.ihr.im.bean;

public enum ImClientEnums {
    NET_IM(2),
    ZPN_IM(1),
    ;
    public int key;

    ImClientEnums(int key) {
        this.key = key;
    }
}
