/*
 * Stand-in for AMap's search server (not served): the small built-in list of places that the
 * stand-in geocoder, reverse geocoder, POI search, input tips and district search answer from.
 * Not an AMap class; the other stand-ins read it.
 */
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BuiltInPlaces {

    /** A city with its codes and centre. */
    public static final class City {
        public final String province, name, cityCode, adCode;
        public final double latitude, longitude;

        City(String province, String name, String cityCode, String adCode, double latitude, double longitude) {
            this.province = province;
            this.name = name;
            this.cityCode = cityCode;
            this.adCode = adCode;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        /** "北京市" for 北京; province and city are one for the municipalities. */
        public String adminName() {
            return province.equals(name) ? name : province + name;
        }

        /** Whether a query's city parameter names this city (name with or without 市, city code or adcode). */
        public boolean matches(String city) {
            if (city == null) {
                return false;
            }
            String c = city.trim();
            return c.length() > 0 && (c.equals(name) || c.equals(shortName()) || c.equals(cityCode) || c.equals(adCode));
        }

        public String shortName() {
            return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
        }
    }

    /** A place: point of interest with its address. */
    public static final class Place {
        public final City city;
        public final String title, district, businessArea, address;
        public final double latitude, longitude;

        Place(City city, String title, String district, String businessArea, String address,
              double latitude, double longitude) {
            this.city = city;
            this.title = title;
            this.district = district;
            this.businessArea = businessArea;
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public String formatAddress() {
            return city.adminName() + district + address;
        }

        public LatLonPoint point() {
            return new LatLonPoint(latitude, longitude);
        }

        public PoiItem toPoiItem() {
            return new PoiItem(point(), title, address, city.province, city.name, district, businessArea);
        }
    }

    public static final List<City> CITIES = new ArrayList<City>();
    public static final List<Place> PLACES = new ArrayList<Place>();

    static {
        City bj = city("北京市", "北京市", "010", "110000", 39.904989, 116.405285);
        place(bj, "天安门广场", "东城区", "天安门", "东长安街", 39.903179, 116.397755);
        place(bj, "中国国家博物馆", "东城区", "天安门", "东长安街16号", 39.903744, 116.401270);
        place(bj, "王府井步行街", "东城区", "王府井", "王府井大街", 39.914226, 116.410786);
        place(bj, "东方广场", "东城区", "东单", "东长安街1号", 39.908750, 116.412760);
        place(bj, "前门大街", "东城区", "前门", "前门大街", 39.895663, 116.398211);
        place(bj, "国贸大厦", "朝阳区", "国贸", "建国门外大街1号", 39.909013, 116.459850);
        place(bj, "中关村创业大街", "海淀区", "中关村", "海淀西大街", 39.983715, 116.307750);

        City sh = city("上海市", "上海市", "021", "310000", 31.231706, 121.472644);
        place(sh, "人民广场", "黄浦区", "人民广场", "人民大道", 31.231706, 121.472644);
        place(sh, "上海博物馆", "黄浦区", "人民广场", "人民大道201号", 31.228300, 121.475500);
        place(sh, "南京东路步行街", "黄浦区", "南京东路", "南京东路", 31.237600, 121.480100);
        place(sh, "新天地", "黄浦区", "新天地", "太仓路181弄", 31.219600, 121.474700);
        place(sh, "陆家嘴金融中心", "浦东新区", "陆家嘴", "世纪大道100号", 31.234960, 121.505940);

        City gz = city("广东省", "广州市", "020", "440100", 23.125178, 113.280637);
        place(gz, "越秀公园", "越秀区", "越秀", "解放北路988号", 23.138900, 113.275000);
        place(gz, "北京路步行街", "越秀区", "北京路", "北京路", 23.125300, 113.270400);
        place(gz, "广州市政府", "越秀区", "越秀", "府前路1号", 23.129100, 113.264300);
        place(gz, "珠江新城", "天河区", "珠江新城", "花城大道", 23.119300, 113.321000);

        City sz = city("广东省", "深圳市", "0755", "440300", 22.543099, 114.057868);
        place(sz, "深圳市民中心", "福田区", "市民中心", "福中三路", 22.543099, 114.057868);
        place(sz, "深圳会展中心", "福田区", "会展中心", "福华三路111号", 22.531400, 114.059300);
        place(sz, "莲花山公园", "福田区", "莲花山", "红荔路6030号", 22.554000, 114.053600);
        place(sz, "科技园", "南山区", "科技园", "深南大道9988号", 22.540500, 113.953600);

        City hz = city("浙江省", "杭州市", "0571", "330100", 30.274084, 120.155070);
        place(hz, "武林广场", "拱墅区", "武林", "武林广场1号", 30.271500, 120.163000);
        place(hz, "西湖断桥", "西湖区", "西湖", "北山街", 30.259200, 120.151300);
        place(hz, "杭州市政府", "上城区", "钱江新城", "解放东路18号", 30.245900, 120.210200);
    }

    private BuiltInPlaces() {
    }

    private static City city(String province, String name, String cityCode, String adCode, double lat, double lng) {
        City c = new City(province, name, cityCode, adCode, lat, lng);
        CITIES.add(c);
        return c;
    }

    private static void place(City city, String title, String district, String businessArea,
                              String address, double lat, double lng) {
        PLACES.add(new Place(city, title, district, businessArea, address, lat, lng));
    }

    /** The city a query parameter names, or null when it names none of the known cities (e.g. "-1"). */
    public static City cityOf(String city) {
        for (City c : CITIES) {
            if (c.matches(city)) {
                return c;
            }
        }
        return null;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public static double distance(Place p, LatLonPoint point) {
        return distance(p.latitude, p.longitude, point.getLatitude(), point.getLongitude());
    }

    public static Place nearestPlace(double lat, double lng) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place p : PLACES) {
            double d = distance(p.latitude, p.longitude, lat, lng);
            if (d < bestDistance) {
                bestDistance = d;
                best = p;
            }
        }
        return best;
    }

    /** Places whose name or address contains the keyword (all when it is blank), within the city when one is given. */
    public static List<Place> find(String keyword, City city) {
        String k = keyword == null ? "" : keyword.trim().toLowerCase();
        List<Place> result = new ArrayList<Place>();
        for (Place p : PLACES) {
            if (city != null && p.city != city) {
                continue;
            }
            if (k.length() == 0 || p.title.toLowerCase().contains(k) || p.formatAddress().toLowerCase().contains(k)) {
                result.add(p);
            }
        }
        return result;
    }

    /** Places within radius metres of the point, nearest first when sorted. */
    public static List<Place> around(final LatLonPoint center, int radius, List<Place> among, boolean sort) {
        List<Place> result = new ArrayList<Place>();
        for (Place p : among) {
            if (distance(p, center) <= radius) {
                result.add(p);
            }
        }
        if (sort) {
            Collections.sort(result, (a, b) -> Double.compare(distance(a, center), distance(b, center)));
        }
        return result;
    }
}
