/*
 * Holds two mutable static coordinate strings, shared process-wide, and two integer constants.
 */
package com.zendenor.mapwidget.utils;

public class DataUtil {

    public static String longitude;
    public static String latitude;
    public static final int CITY = 4;
    public static final int CITYSUB = 41;
}
