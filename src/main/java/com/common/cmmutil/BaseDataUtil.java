/*
 * Keeps one parsed copy of the base lookup data in a static field and answers lookups against it,
 * and formats salary amounts as short strings. init loads the JSON lazily, from the file at
 * FileUtil.getFilePath("baseData") when it is over 50 KB and from the bundled assets otherwise.
 * getList picks a table by Type, and the lookup methods scan its rows, where index 0 holds the id
 * and index 2 the display text. SycBaseData asks BasicBiz to check the data, and on a true result
 * refreshData clears the cache so the next init reloads it.
 */
package com.common.cmmutil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.common.bean.BaseJsonData;
import com.common.bean.CityByHeadChar;
import com.common.callback.SimpleCallBack;
import com.common.file.FileUtil;
import com.zendenor.ihr.home.model.BasicBiz;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

public class BaseDataUtil {
    /**
     * Shared cache; null means not yet loaded or the last parse failed, and because every lookup
     * calls init first, a failed load is tried again on the next call.
     */
    public static BaseJsonData mBaseJsonData;

    /**
     * Holds the last value built by salaryToString or desireSalaryToString; both return it through
     * their local str.
     */
    private static String salaryString;

    public static void SycBaseData() {
        // The callback returns false, which by SimpleCallBack's contract means the event is not
        // intercepted.
        BasicBiz.getInstance().checkBaseData(new SimpleCallBack<Boolean>() {
            @Override
            public boolean onCallback(Boolean aBoolean) {
                if (aBoolean) {
                    refreshData();
                }
                return false;
            }
        });
    }

    /**
     * Clearing the field first is required, because init only loads when the cache is null.
     */
    public static synchronized void refreshData() {
        mBaseJsonData = null;
        init();
    }

    /**
     * Integer division by 1000 drops the remainder, then amounts of 10 thousand or more become 万:
     * "15000" gives 15, so "1.5万"; "20000" gives "2万"; "8000" gives "8千"; "500" gives "0千".
     * Non-numeric input throws NumberFormatException to the caller.
     */
    public static String salary2String(String str) {
        int salaryInt = Integer.valueOf(str) / 1000;
        if (salaryInt > 9) {
            if (salaryInt % 10 == 0) {
                str = (salaryInt / 10) + "万";
            } else {
                DecimalFormat df = new DecimalFormat("#.0");
                str = df.format((double) salaryInt / 10) + "万";
            }
        } else
            str = salaryInt + "千";
        return str;
    }


    /**
     * Expects "min-max元suffix" or "amount元suffix": "8000-15000元/月" splits into "8000" and "15000"
     * and becomes "8千-1.5万/月". The dash index found in the prefix is also valid in the full
     * string, since the prefix starts at 0. With no 元, indexOf gives -1, substring throws, and the
     * input comes back unchanged.
     */
    public static String salaryToString(String str) {
        try {
            int firstIndex = str.indexOf("元");
            String icon = str.substring(0, firstIndex);
            if (icon.contains("-")) {
                int index = icon.indexOf("-");
                String str1 = str.substring(0, index);
                String str2 = str.substring(index + 1, firstIndex);
                salaryString = salary2String(str1) + "-" + salary2String(str2) + str.substring(str.indexOf("元") + 1);
            } else {
                salaryString = salary2String(icon) + str.substring(str.indexOf("元") + 1);
            }
            str = salaryString;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return str;
    }

    /**
     * Same parsing as salaryToString but drops everything after 元, so "8000-15000元/月" becomes
     * "8千-1.5万"; bad input is returned as given.
     */
    public static String desireSalaryToString(String str) {
        try {
            int firstIndex = str.indexOf("元");
            String icon = str.substring(0, firstIndex);
            if (icon.contains("-")) {
                int index = icon.indexOf("-");
                String str1 = str.substring(0, index);
                String str2 = str.substring(index + 1, firstIndex);
                salaryString = salary2String(str1) + "-" + salary2String(str2);
            } else {
                salaryString = salary2String(icon);
            }
            str = salaryString;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return str;
    }

    /**
     * Loads the cache if needed and returns its city grouping by head character.
     */
    public static CityByHeadChar getCityByChar() {
        init();
        return mBaseJsonData.getCityByHeadChar();
    }

    /**
     * 只能用与单描述
     */
    public static String getString(Type type, String id) {
        // Id-to-text lookup: first row whose index 0 equals id gives its index 2 text. Returns ""
        // when the data is not loaded, the table is missing or no row matches; a row shorter than
        // three entries throws inside the try and also yields "" unless a match was already found.
        String result = "";
        init();
        if (mBaseJsonData == null)
            return result;
        List<List<String>> ListData = getList(type);
        if (ListData != null) {
            try {
                for (List<String> data : ListData) {
                    if (data.get(0).equals(id)) {
                        result = data.get(2);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Same id-to-text scan as getString, but without the try, so a short row throws to the caller;
     * a missing table still returns "".
     */
    public static String getParentItem(Type type, String id) {
        String result = "";
        init();
        List<List<String>> ListData = getList(type);
        if (ListData != null) {
            for (List<String> data : ListData) {
                if (data.get(0).equals(id)) {
                    result = data.get(2);
                    break;
                }

            }
        }
        return result;
    }

    /**
     * 只能用与单描述
     */
    public static String getCode(Type type, String id) {
        // Reverse lookup: matches the display text at index 2 and returns the id at index 0; since
        // result starts empty, the concatenation yields just that id, or "" when nothing matches.
        String result = "";
        init();
        if (mBaseJsonData == null)
            return result;
        List<List<String>> ListData = getList(type);
        if (ListData != null) {
            try {
                for (List<String> data : ListData) {
                    if (data.get(2).equals(id)) {
                        result = result + data.get(0);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 每个对象列表多字段都带+1表示name
     */
    public static List<String> getItem(Type type, String id) {
        init();
        List<List<String>> ListData = getList(type);
        if (ListData != null) {
            for (List<String> data : ListData) {
                if (data.get(0).equals(id)) {
                    return data;
                }
            }
        }
        return null;
    }

    /**
     * Compares ids numerically: Integer.valueOf is unboxed for the == test, so a row id "01"
     * matches 1. A non-numeric id in the table throws NumberFormatException to the caller.
     */
    public static List<String> getJobTypeItem(Type type, int id) {
        init();
        List<List<String>> ListData = getList(type);
        if (ListData != null) {
            for (List<String> data : ListData) {
                if (Integer.valueOf(data.get(0)) == id) {
                    return data;
                }
            }
        }
        return null;
    }

    /**
     * Maps each Type to its table on the cached data; null when loading failed or the table is
     * absent.
     */
    public static List<List<String>> getList(Type type) {
        List<List<String>> strings = null;
        init();
        if (mBaseJsonData == null) return strings;
        switch (type) {
            case province:
                strings = mBaseJsonData.getProvince();
                break;
            case city:
                strings = mBaseJsonData.getCity();
                break;
            case district:
                strings = mBaseJsonData.getDistrict();
                break;
            case hotCity:
                strings = mBaseJsonData.getHotCity();
                break;
            case jobType:
                strings = mBaseJsonData.getJobType();
                break;
            case subJobType:
                strings = mBaseJsonData.getSubJobType();
                break;
            case industry:
                strings = mBaseJsonData.getIndustry();
                break;
            case certificate:
                strings = mBaseJsonData.getCertificate();
                break;
            case skill:
                strings = mBaseJsonData.getSkill();
                break;
            case salary:
                strings = mBaseJsonData.getSalary();
                break;
            case companySize:
                strings = mBaseJsonData.getCompanySize();
                break;
            case companyType:
                strings = mBaseJsonData.getCompanyType();
                break;
            case degree:
                strings = mBaseJsonData.getDegree();
                break;
            case language:
                strings = mBaseJsonData.getLanguage();
                break;
            case gender:
                strings = mBaseJsonData.getGender();
                break;
            case careerStatus:
                strings = mBaseJsonData.getCareerStatus();
                break;
            case scholarshipLevel:
                strings = mBaseJsonData.getScholarshipLevel();
                break;
            case scholarshipName:
                strings = mBaseJsonData.getScholarshipName();
                break;
            case awardLevel:
                strings = mBaseJsonData.getAwardLevel();
                break;
            case positionnature:
                strings = mBaseJsonData.getPositionnature();
                break;
            case jobworkyears:
                strings = mBaseJsonData.getJobworkyears();
                break;
            case jobtime:
                strings = mBaseJsonData.getJobtime();
                break;
            case jobsalary:
                strings = mBaseJsonData.getJobsalary();
                break;
            case jobdegree:
                strings = mBaseJsonData.getJobdegree();
                break;
            case benefit:
                strings = mBaseJsonData.getBenefit();
                break;
            case maritalStatus:
                strings = mBaseJsonData.getMaritalStatus();
                break;
            case wrongword:
                strings = mBaseJsonData.getWrongword();
                break;
            case age:
                strings = mBaseJsonData.getAge();
                break;

        }
        return strings;
    }

    /**
     * Returns the cache, loading it on first use; may still be null if loading fails.
     */
    public static BaseJsonData getmBaseJsonData() {
        if (mBaseJsonData == null) {
            mBaseJsonData = init();
            return mBaseJsonData;
        }
        return mBaseJsonData;
    }

    /**
     * Does nothing while the cache is set. The external file is read first and the assets copy is
     * the fallback.
     */
    public static BaseJsonData init() {
        if (mBaseJsonData == null) {
            String json = null;
            try {
                File configFile = new File(FileUtil.getFilePath("baseData"));
                // Only a file larger than 50 KB is used, so a missing or small file (length 0 or a
                // few bytes) falls through to the assets.
                if (configFile.length() > 50 * 1024) {
                    FileInputStream is = new FileInputStream(configFile);
                    try {
                        byte[] buffer = new byte[is.available()];
                        is.read(buffer);
                        json = new String(buffer);
                        LogUtils.i("从 外部储存获取 基础数据：" + json);
                    } finally {
                        is.close();
                    }
                }
            } catch (IOException e) {
                LogUtils.e("外部储存获取失败" + e.toString());
            }
            try {
                // json stays null when the file was skipped or reading threw, which selects the
                // assets copy.
                if (json == null) {
                    json = FileUtil.getFromAssets("baseData");
                    LogUtils.e("读取assets成功：" + json);
                }

                LogUtils.i("解析json");
                // A parse exception is caught and logged, leaving the cache null for the next call
                // to retry.
                mBaseJsonData = JSON.parseObject(json, new TypeReference<BaseJsonData>() {
                });

            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.i("解析 Asset json失败" + e.toString());
            }
        }
        return mBaseJsonData;
    }

    /**
     * 反转
     */
    public static String salaryId2Str(String salaryId) {
        String resualt;
        try {
            // Order matters: the all-zero id and small values are handled before "1000", which is
            // not below 1000 and so reaches the "1千以下" case.
            if (salaryId.equals("0000000000") || Long.valueOf(salaryId) < 1000) {
                resualt = "面议";
            } else {
                if (salaryId.equals("0000001000") || salaryId.equals("1000")) {
                    resualt = "1千以下";
                } else if (salaryId.equals("100001150000")) {
                    resualt = "10万以上";
                } else if (salaryId.equals("70001100000")) {
                    resualt = "7万-10万";
                } else {
                    if (salaryId.length() % 2 == 1) {
                        salaryId = "0" + salaryId;
                    }
                    resualt = getString(Type.salary, salaryId);
                    String min = resualt.split("-")[0];
                    resualt = resualt.split("-")[1];
                    resualt = resualt.split("元")[0];
                    resualt = salary2String(min) + "-" + salary2String(resualt);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("salaryId2Str" + salaryId);
            resualt = "面议";
        }
        return resualt;
    }

    /**
     * Same conversion as salaryId2Str but against the jobsalary table. Null, the literal "null"
     * and "" give "", and failures give "" instead of "面议". Values below 1000 are not
     * special-cased here.
     */
    public static String salaryJobSalaryStr(String salaryId) {
        String resualt = "";
        if (salaryId == null) {
            return resualt;
        }
        try {
            if (salaryId.equals("0000000000")) {
                resualt = "面议";
            } else if (salaryId.equals("0000001000")) {
                resualt = "1千以下";
            } else if (salaryId.equals("100001150000")) {
                resualt = "10万以上";
            } else if (salaryId.equals("70001100000")) {
                resualt = "7万-10万";
            } else {
                if (!salaryId.equals("null") && !salaryId.equals("")) {
                    if (salaryId.length() % 2 == 1) {
                        salaryId = "0" + salaryId;
                    }
                    resualt = getString(Type.jobsalary, salaryId);
                    String min = resualt.split("-")[0];
                    resualt = resualt.split("-")[1];
                    resualt = resualt.split("元")[0];
                    resualt = salary2String(min) + "-" + salary2String(resualt);
                } else {
                    resualt = "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            resualt = "";
        }
        return resualt;
    }

    /**
     * Each constant selects exactly one table in getList.
     */
    public enum Type {
        province, //省
        city, //市
        district, //区
        hotCity, //热点城市
        jobType, //职能分类
        subJobType, //子职能分类
        industry, //行业分类
        certificate, //证书
        skill, //技能
        salary, //薪资
        companySize, //公司规模
        companyType, //公司性质
        degree, //学历
        language, //语言
        gender, //性别
        careerStatus, //职业现状
        scholarshipLevel, //奖学金等级
        scholarshipName, //奖学金名称
        awardLevel, //奖项
        positionnature, //职位性质
        jobworkyears, //工作经验
        jobtime, //工作时间
        jobsalary, //职位薪资
        jobdegree, //职位学历
        benefit, //福利
        maritalStatus, //婚姻状况
        wrongword, //不满意选项
        age;//年龄
    }
}
