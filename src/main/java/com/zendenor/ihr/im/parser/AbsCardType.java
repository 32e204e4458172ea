/*
 * Integer codes for card kinds, matched against the envelope "type"; 4 and 5 equal the
 * notification type values.
 */
package com.zendenor.ihr.im.parser;

public interface AbsCardType {

    int B_INYTERVIEW = 2;
    int B_INYTERVIEW_NEW = 21;
    int B_START_CHAT = 3;

    int B_UN_SUIT = 4;
    int C_UN_SUIT = 5;

    int C_REQUEST_INVITE = 6;
    int C_SIMPLE_RZM = 7;
}
