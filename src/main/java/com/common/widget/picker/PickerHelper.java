/*
 * Builds and shows picker dialogs from the bigkoo picker library: a region picker with two or
 * three linked columns, and a date-time picker. The region columns are built lazily from the rows
 * in BaseDataUtil's base JSON data, whose items are read by index (0 code, 1 parent code, 2 name),
 * and are cached in static fields for the life of the process. getCqData reads province and
 * cityData directly, so creatPicker fills those two first. The time picker rounds the chosen
 * minute to a half hour and keeps the result in a shared calendar that preselects the next picker.
 */
package com.common.widget.picker;

import android.app.Activity;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.common.callback.SimpleCallBack;
import com.common.cmmutil.BaseDataUtil;
import com.common.cmmutil.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PickerHelper {
    /**
     * These statics are shared by every call and Activity; pickerView and pickerTime hold the
     * dialog built most recently.
     */
    public static OptionsPickerView pickerView;
    static ArrayList<ArrayList<PickerBean>> cityData;
    static ArrayList<PickerBean> province;
    static ArrayList<ArrayList<ArrayList<PickerBean>>> districtData;
    static TimePickerView pickerTime;
    /**
     * Starts at the time the class loads and afterwards holds the last rounded selection.
     */
    static Calendar calendar = Calendar.getInstance();

    /**
     * @param a
     * @param callBack
     * @param level 1为二级连动，其他为三级连动
     */
    public static void creatPicker(Activity a, final SimpleCallBack<PickerBean[]> callBack, final int level) {
        // The callback gets province, city and, for three columns, district beans chosen by the
        // column indexes.
        pickerView = new OptionsPickerView.Builder(a, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                //返回的分别是三个级别的选中位置
                try {
                    // When level is 1, or district data was never built, the two-bean branch runs
                    // instead.
                    if ((level != 1 && districtData != null && districtData.get(options1).get(options2).get(options3) != null)) {
                        callBack.onCallback(new PickerBean[]{province.get(options1), cityData.get(options1).get(options2), districtData.get(options1).get(options2).get(options3)});
                    } else {
                        if (cityData != null && cityData.get(options1) != null && cityData.get(options1).get(options2) != null) {
                            callBack.onCallback(new PickerBean[]{province.get(options1), cityData.get(options1).get(options2)});
                        } else {
                            callBack.onCallback(new PickerBean[]{province.get(options1), null});
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failed lookup falls back to the province alone, with a null city.
                    callBack.onCallback(new PickerBean[]{province.get(options1), null});
                }
            }
        }).setSelectOptions(0, 0, 0).setTitleText("选择城市").build();
        if (level == 1)
            pickerView.setPicker(PickerHelper.getProvince(), getCity());
        else {
            // Order matters: province, then city, then district, since getCqData iterates the
            // first two caches without loading them.
            getProvince();
            getCity();
            getCqData();
            pickerView.setPicker(PickerHelper.getProvince(), getCity(), getCqData());
        }
        pickerView.show();
    }


    /**
     * 获取时间选择器
     *
     * @param a                    专用于依赖的Activity
     */
    public static void pickerTime(Activity a, TimePickerView.Type type, final TimePickerView.OnTimeSelectListener OnTimeSelectListener) {
        // Built again on each call with the Activity, type and listener given, then the shared
        // calendar is applied.
        {
            // Starting at the current time keeps past dates out of reach; the end is fixed at year
            // 2088.
            Calendar startDate = Calendar.getInstance();//系统当前时间

            Calendar endDate = Calendar.getInstance();
            endDate.set(Calendar.YEAR, 2088);
            //时间选择器
            pickerTime = new TimePickerView.Builder(a, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {

                    int min = date.getMinutes();
                    // Rounds down to the half hour, so 14:17 becomes 14:00 and 14:45 becomes
                    // 14:30; the date is changed in place, so the listener receives the rounded
                    // value.
                    date.setMinutes(min < 30 ? 0 : 30);
                    calendar.setTime(date);
                    if (OnTimeSelectListener != null)
                        OnTimeSelectListener.onTimeSelect(date, v);
                }
            }).setRangDate(startDate, endDate).setType(type != null ? type : TimePickerView.Type.MONTH_DAY_HOUR_MIN).build();
        }
        // Preselects the last rounded choice, or the class-load time before any choice.
        pickerTime.setDate(calendar);
        pickerTime.show();
    }

    private static ArrayList<PickerBean> getProvince() {
        if (province != null)
            return province;
        province = new ArrayList<>();

        // Each bean is built from row items 2, 0 and 1.
        for (List<String> list : BaseDataUtil.getmBaseJsonData().getProvince()) {
            PickerBean bean = new PickerBean<>(list.get(2), list.get(0), list.get(1));
            province.add(bean);
        }
        return province;
    }

    private static ArrayList<ArrayList<PickerBean>> getCity() {
        if (cityData != null)
            return cityData;
        cityData = new ArrayList<>();
        // Maps each province code to its index so each city list sits at the same index as its
        // province, which keeps the columns parallel.
        Map<String, Integer> mapPositon = new HashMap<>();
        List<List<String>> city = BaseDataUtil.getmBaseJsonData().getCity();
        for (int i = 0; i < getProvince().size(); i++) {
            cityData.add(new ArrayList<PickerBean>());
            mapPositon.put(province.get(i).code, i);
        }

        for (List<String> item : city) {
            String pCode = item.get(1);
            try {

                // Rows with parent "0" are skipped; rows with parent "489" are kept only for the
                // listed codes and are filed under the province whose code equals their own code.
                if (getParentCode(item).equals("0"))
                    continue;
                if (getParentCode(item).equals("489")) {
                    if (getCode(item).equals("530") || getCode(item).equals("531") || getCode(item).equals("538") || getCode(item).equals("551") || getCode(item).equals("561") || getCode(item).equals("562") || getCode(item).equals("563")) {
                        pCode = item.get(0);
                    } else
                        continue;
                }

                // An unknown parent code returns null and unboxing throws; the catch below drops
                // that row.
                int position = mapPositon.get(pCode);
                List<PickerBean> o = cityData.get(position);
                if (o != null) {
                    PickerBean b =
                            new PickerBean(item.get(2), item.get(0), pCode);
                    o.add(b);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cityData;
    }

    static String getCode(List<String> item) {
        return item == null ? "" : item.get(0);
    }

    static String getParentCode(List<String> item) {
        return item == null ? "" : item.get(1);
    }

    /**
     * Builds the third column parallel to cityData: each city gets a list starting with a
     * placeholder bean (label 不限, code "0"), and its districts are appended after it.
     */
    private static ArrayList<ArrayList<ArrayList<PickerBean>>> getCqData() {
        if (districtData != null)
            return districtData;
        List<List<String>> district = BaseDataUtil.getmBaseJsonData().getDistrict();
        ArrayList<ArrayList<ArrayList<PickerBean>>> data = new ArrayList<>();
        Map<String, Integer> mapProvince = new HashMap<>();
        Map<String, Integer> mapCity = new HashMap<>();
        Map<String, Integer> mapDistrict = new HashMap<>();
        int position = 0;
        for (PickerBean p : province) {
            data.add(new ArrayList<ArrayList<PickerBean>>());
            mapProvince.put(p.code, position);
            position++;
        }
        for (ArrayList<PickerBean> c0 : cityData) {
            for (PickerBean c : c0) {
                try {
                    int p = mapProvince.get(c.parentCode);
                    // The size is read before adding, so a province's second city gets position 1,
                    // matching its place in cityData.
                    int size = data.get(p).size();
                    mapCity.put(c.code, p);
                    mapDistrict.put(c.code, size);
                    ArrayList<PickerBean> tmp = new ArrayList<>();
                    tmp.add(new PickerBean("不限", "0", "0"));
                    data.get(p).add(tmp);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e(c.getName() + e.toString());
                }
            }
        }
        for (List<String> item : district) {
            String cityCode = item.get(1);
            // Districts whose city was not placed are skipped.
            if (!mapCity.containsKey(cityCode)) continue;
            int p = mapCity.get(cityCode);
            int b = mapDistrict.get(cityCode);
            List<PickerBean> temp = data.get(p).get(b);
            temp.add(new PickerBean(item.get(2), item.get(0), item.get(1)));
        }
        districtData = data;
        return districtData;
    }

    /**
     * Builds its own local lists from the same rows and returns nothing, leaving the static caches
     * untouched.
     */
    public static void test() {


        List<List<String>> province = BaseDataUtil.getmBaseJsonData().getProvince();
        List<List<String>> city = BaseDataUtil.getmBaseJsonData().getCity();
        List<List<String>> district = BaseDataUtil.getmBaseJsonData().getDistrict();

        ArrayList<PickerBean> provinceData = new ArrayList<>();
        ArrayList<ArrayList<PickerBean>> cityData = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<PickerBean>>> cqData = new ArrayList<>();

        Map<String, Integer> mapProvince = new HashMap<>();
        Map<String, Integer> mapCity1 = new HashMap<>();
        Map<String, Integer> mapCity2 = new HashMap<>();

        // A leading entry with code "489" and a trailing entry with code "0" give rows with those
        // parents a slot.
        provinceData.add(new PickerBean("全国", "489", "489"));
        cityData.add(new ArrayList<PickerBean>());
        cqData.add(new ArrayList<ArrayList<PickerBean>>());
        mapProvince.put("489", 0);

        int position = 1;
        for (List<String> item : province) {
            add(provinceData, item);
            cityData.add(new ArrayList<PickerBean>());
            mapProvince.put(item.get(0), position);
            cqData.add(new ArrayList<ArrayList<PickerBean>>());
            position++;
        }
        provinceData.add(new PickerBean("其他", "0", "0"));
        cityData.add(new ArrayList<PickerBean>());
        cqData.add(new ArrayList<ArrayList<PickerBean>>());
        mapProvince.put("0", position);
        position++;
        int KAposition = 0;
        for (List<String> item : city) {
            String pcode = item.get(1);
            // Rows whose own code is below 530 are filed under the "0" entry.
            if (Integer.valueOf(item.get(0)) < 530) {
                pcode = "0";
            }
            if (item.get(0).equals("489")) {
                pcode = "489";
            }
            if (item.get(0).equals("489")) {
                pcode = item.get(0);
            }
            ArrayList<PickerBean> temp = null;
            try {
                temp = cityData.get(mapProvince.get(pcode));
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("addCity", item.get(0) + "-" + item.get(1) + item.get(2) + "parentId" + pcode);
            }
            add(temp, item);
            try {
                cqData.get(mapProvince.get(item.get(0))).add(new ArrayList<PickerBean>());
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(item.get(0) + "-" + item.get(1) + item.get(2) + "<<<<<<<<<<<<<<<");
            }
            int p = mapProvince.get(pcode);
            mapCity1.put(item.get(0), p);
            mapCity2.put(item.get(0), KAposition);
            KAposition++;
        }

        for (List<String> item : district) {
            ArrayList<PickerBean> temp = null;
            try {
                temp = cqData.get(mapProvince.get(mapCity1.get(item.get(1)))).get(mapCity2.get(item.get(1)));

            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(item.get(0) + item.get(1) + item.get(2) + "》》》》》》》》》》");
            }
            add(temp, item);
        }

    }

    /**
     * A null list or row is ignored, so a lookup that failed above just drops that row.
     */
    private static void add(List<PickerBean> list, List<String> item) {
        if (list == null || item == null) return;
        PickerBean temp = new PickerBean(item.get(2), item.get(0), item.get(1));
        list.add(temp);
    }
}
