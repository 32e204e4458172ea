/*
 * Intent extra keys and integer codes that link the round adapter, AddressEditActivity and the
 * activity that receives its result.
 */
package com.zendenor.mapwidget.utils;

public interface MapContants {
    String RESULT_VALUE = "result_value";

    public static final String MAP_DETAIL_ADDRESS_TIP = "detail_address_tip";
    public static final String MAP_DETAIL_SEARCH_TIP_ADDRESS = "detail_search_address";

    public static final String MAP_CITY_ADDRESS = "city_address";
    /**
     * Request code for opening the address editor; it equals the search result code, but the two
     * do not clash because request and result codes are compared separately.
     */
    public static final int MAP_DETAIL_REQUEST_CODE = 201;
    public static final String MAP_DETAIL_ADDRESS = "detail_address";
    public static final String MAP_GEO_ADDRESS = "geo_address";
    public static final String MAP_GEO_COORDINATE = "geo_coordinate";
    public static final String MAP_SELECTED_TIPS = "selected_tips";
    public static final String MAP_SELECTED_ADDRESS_SEARCH = "selected_address_search";
    public static final String MAP_SELECTED_ADDRESS_ROUND = "selected_address_round";
    public static final String MAP_SELECTED_ADDRESS_ALREADY = "selected_address_already";
    /**
     * AddressEditActivity returns 201 after saving a search Tip, 202 after saving a nearby POI and
     * 203 when the address row is chosen alone.
     */
    public static final int MAP_SELECTED_ADDRESS_SEARCH_RESULT = 201;
    public static final int MAP_SELECTED_ADDRESS_ROUND_RESULT = 202;
    public static final int MAP_SELECTED_ADDRESS_ALREADY_RESULT = 203;
    public static final int REQUEST_CODE = 101;
    public static final int RESULT_CODE = 102;
    public static final int RESULT_CODE_DETAIL = 103;

}
