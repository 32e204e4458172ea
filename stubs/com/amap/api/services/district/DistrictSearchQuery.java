/*
 * Stand-in for AMap search's DistrictSearchQuery (not served): the keyword naming a district.
 */
package com.amap.api.services.district;

public class DistrictSearchQuery {
    String keywords;

    public DistrictSearchQuery() {
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
