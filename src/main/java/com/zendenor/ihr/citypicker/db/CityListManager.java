/*
 * Builds and caches the city picker's list from shared base JSON rows, each row holding code,
 * parent code and name at indexes 0 to 2. getAllCities filters and sorts the rows once and reuses
 * the result afterwards; setLocation matches a located city name against that list and saves the
 * match to the profile, while getCqData lists the districts under one parent code.
 */
package com.zendenor.ihr.citypicker.db;

import com.amap.api.location.AMapLocation;
import com.common.bean.MapLocation;
import com.common.cmmutil.BaseDataUtil;
import com.common.cmmutil.MyUtil;
import com.common.file.Profile;
import com.common.widget.draggridview.ChannelItem;
import com.zendenor.ihr.citypicker.citypickerutils.StringUtils;
import com.zendenor.ihr.citypicker.model.CityListData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CityListManager {
    /**
     * Orders cities by the first pinyin character only; Collections.sort is stable, so cities
     * sharing a letter keep their source order.
     */
    public static class CityComparator implements Comparator<CityListData> {
        @Override
        public int compare(CityListData o1, CityListData o2) {
            return o1.getPinyin().substring(0, 1).compareTo(o2.getPinyin().substring(0, 1));
        }
    }

    private static CityListManager mInstance = null;
    private ArrayList<CityListData> cityList;

    /**
     * Lazily creates the shared instance; the second null check inside the lock stops two threads
     * that both saw null from each building one.
     */
    public static CityListManager init() {
        if (mInstance == null) {
            synchronized (CityListManager.class) {
                if (mInstance == null) {
                    mInstance = new CityListManager();
                }
            }
        }
        return mInstance;
    }

    public List<CityListData> searchCity(String text) {
        return null;
    }



    /**
     * The first call builds the list and caches it in cityList; later calls return that same
     * mutable list, so base data loaded afterwards is not picked up.
     */
    public ArrayList<CityListData> getAllCities() {
        if (cityList != null)
            return cityList;
        cityList = new ArrayList<>();
        List<List<String>> mDatasCityAndDistrict = BaseDataUtil.getmBaseJsonData().getCity();
        if (cityList != null) {
            cityList.clear();
        }
        // Rows with parent code 0 are skipped; rows under parent 489 are kept only for the seven
        // listed codes, and all other rows are kept.
        for (List<String> i : mDatasCityAndDistrict) {
            try {
                if (!getParentCode(i).equals("0")) {
                    if (getParentCode(i).equals("489")) {
                        if (getCode(i).equals("530") || getCode(i).equals("531") || getCode(i).equals("538") || getCode(i).equals("551") || getCode(i).equals("561") || getCode(i).equals("562") || getCode(i).equals("563")) {
                            if (i.get(2).equals("重庆")) {
                                cityList.add(new CityListData(i.get(2), i.get(0), i.get(1), "chongqing"));
                            } else {
                                cityList.add(new CityListData(i.get(2), i.get(0), i.get(1), MyUtil.getPinYin(i.get(2))));
                            }
                        }
                    } else {
                        if (i.get(2).equals("重庆")) {
                            cityList.add(new CityListData(i.get(2), i.get(0), i.get(1), "chongqing"));
                        } else {
                            cityList.add(new CityListData(i.get(2), i.get(0), i.get(1), MyUtil.getPinYin(i.get(2))));
                        }
                    }
                }
            } catch (Exception e) {
                // A malformed row, such as one with fewer than three entries, is skipped and the
                // loop carries on.
                e.printStackTrace();
            }
        }
        // Sorting happens before the locate entry is inserted at index 0, so that entry stays
        // first whatever its pinyin.
        Collections.sort(cityList, new CityComparator());
        // 插入定位项
        cityList.add(0, new CityListData("定位", "00", "00", "0"));
        return cityList;
    }

    /**
     * Returns the districts whose parent code equals parentCode, in source order, behind a
     * prepended no-limit item coded -1; the list is rebuilt on every call.
     */
    public ArrayList<ChannelItem> getCqData(String parentCode) {
        List<List<String>> mDatasCityAndDistrict = BaseDataUtil.getmBaseJsonData().getDistrict();
        ArrayList<ChannelItem> districtList = new ArrayList<>();
        for (List<String> i : mDatasCityAndDistrict) {
            if (getParentCode(i).equals(parentCode)) {
                districtList.add(new ChannelItem(i.get(2), i.get(0), i.get(1)));
            }
        }
        districtList.add(0, new ChannelItem("区域不限", "-1", "-1"));
        return districtList;
    }

    /**
     * 更新定位信息
     */
    public void setLocation(AMapLocation aMapLocation) {
        // A null location or an empty extracted name leaves the saved location untouched.
        if (aMapLocation != null) {
            String location = StringUtils.extractLocation(aMapLocation.getCity(), aMapLocation.getDistrict());
            if (location == null || location.isEmpty())
                return;
            List<CityListData> allCities = getAllCities();

            // The first city whose name equals the extracted name exactly is saved with its codes
            // plus the raw coordinates and district; with no match nothing is saved.
            for (CityListData data : allCities) {
                if (data.getName().equals(location)) {
                    MapLocation mapLocation = new MapLocation();
                    mapLocation.setCirtLongitude(aMapLocation.getLongitude());
                    mapLocation.setCityLatitude(aMapLocation.getLatitude());
                    mapLocation.setCityDistrict(aMapLocation.getDistrict());
                    mapLocation.setCityCode(data.getCode());
                    mapLocation.setCityName(location);
                    mapLocation.setCityparentCode(data.getParentCode());
                    Profile.get().setMapLocation(mapLocation);
                    break;
                }
            }
        }
    }

    private static String getCode(List<String> list) {

        if (list == null) {

            return "";

        }

        return list.get(0);

    }

    /**
     * 获得上级编码 String
     */

    private static String getParentCode(List<String> list) {

        if (list == null) {

            return "";

        }

        return list.get(1);

    }

}
