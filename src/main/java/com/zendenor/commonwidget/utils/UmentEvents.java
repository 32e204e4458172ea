/*
 * String constants used as analytics event identifiers, where each value is identical to its
 * constant's name.
 */
package com.zendenor.commonwidget.utils;

public interface UmentEvents {
    String A_PV = "A_PV";

    String APP6_0_30 = "APP6_0_30";
    String APP6_0_31 = "APP6_0_31";
    String APP6_0_32 = "APP6_0_32";
    String APP6_0_33 = "APP6_0_33";
    String APP6_0_34 = "APP6_0_34";
    String APP6_0_35 = "APP6_0_35";
    String APP6_0_36 = "APP6_0_36";
    String APP6_0_37 = "APP6_0_37";
    String APP6_0_38 = "APP6_0_38";
    String APP6_0_39 = "APP6_0_39";
    String APP6_0_40 = "APP6_0_40";
    String APP6_0_41 = "APP6_0_41";

}
