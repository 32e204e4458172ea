/*
 * Builds a two-level industry hierarchy and a three-level job-type hierarchy as ConditionData
 * parent lists plus maps from a parent id to its child list. The data comes either from a JSON
 * string or from DataUtil's BasicData. parseConvertData is the only public entry: type 3 runs
 * parseData and then convertData, and any other type goes through DataUtil.loadBasicData and
 * ConvertUtil. One lazily created instance holds all the state. Each parse clears and refills the
 * same collection objects in place, so a reference obtained from a getter shows the new content
 * after the next parse.
 */
package com.zendenor.commonwidget.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.zendenor.commonwidget.model.BasicData;
import com.zendenor.commonwidget.model.ConditionData;
import com.zendenor.commonwidget.model.DataItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * △解析 行业 职位类别
 */
public class ParseUtil {
    /**
     * JSON keys read by parseData; each is expected to hold an array of three-string arrays laid
     * out as id, pid, name.
     */
    private static final String JOBTYPECLASS = "jobtypeClass";
    private static final String JOBTYPE = "jobType";
    private static final String SUBJOBTYPE = "subJobType";
    private static final String INDUSTRYCLASS = "industryClass";
    private static final String INDUSTRY = "industry";

    /**
     * Flat DataItem lists filled by parseData and read only on the type-3 path.
     */
    private List<DataItem> jobTypeClassList;
    private List<DataItem> jobTypeList;
    private List<DataItem> subJobTypeList;
    private List<DataItem> industryClassList;
    private List<DataItem> industryList;
    /**
     * Industry hierarchy: top-level entries, and a map from each top-level id to its children.
     */
    private List<ConditionData> industryParentList;
    private HashMap<String, ArrayList<ConditionData>> industryPrarentChildMap;

    /**
     * Job hierarchy: top-level classes, a map from class id to its groups, and a map from group id
     * to that group's children.
     */
    private List<ConditionData> jobParentList;
    private HashMap<String, ArrayList<ConditionData>> jobPrarentGroupMap;
    private HashMap<String, ArrayList<ConditionData>> jobGroupChildMap;

    /**
     * volatile is required for the double-checked locking below, so another thread never sees a
     * partly constructed instance.
     */
    private volatile static ParseUtil instance = null;

    public static ParseUtil getInstance() {
        if (instance == null) {
            synchronized (ParseUtil.class) {
                if (instance == null) {
                    instance = new ParseUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Every collection starts empty, so the getters never return null even before any parse.
     */
    private ParseUtil() {
        jobTypeClassList = new ArrayList<DataItem>();
        jobTypeList = new ArrayList<DataItem>();
        subJobTypeList = new ArrayList<DataItem>();

        industryClassList = new ArrayList<DataItem>();
        industryList = new ArrayList<DataItem>();

        industryParentList = new ArrayList<ConditionData>();
        industryPrarentChildMap = new HashMap<String, ArrayList<ConditionData>>();

        jobParentList = new ArrayList<ConditionData>();
        jobPrarentGroupMap = new HashMap<String, ArrayList<ConditionData>>();
        jobGroupChildMap = new HashMap<String, ArrayList<ConditionData>>();
    }

    // type 3:来自新解析职位       其他:来自DataUtil
    public void parseConvertData(Context context,String jsonResult, int type) {
        if (3 == type) {
            parseData(jsonResult);
            convertData();
        } else {
            // loadBasicData is expected to fill the static DataUtil.basicData; if it stays null,
            // the existing lists and maps keep their previous content.
            DataUtil.loadBasicData(context, 2);
            if (DataUtil.basicData != null) {
                BasicData basicData = DataUtil.basicData;
                parseToCDataItemAllList(basicData);
            }
        }
    }

    /**
     * Replaces all five collections from BasicData, with the child and group maps built by
     * ConvertUtil instead of by the id-matching loops used on the JSON path.
     */
    private void parseToCDataItemAllList(BasicData basicData) {
        ArrayList<BasicData.BasicDataItem> industrys = basicData.getIndustry();
        industryParentList.clear();
        industryParentList
                .addAll(ConvertUtil.convertToCondition(industrys));
        industryPrarentChildMap.clear();
        industryPrarentChildMap.putAll(ConvertUtil.convertToConditionExpChild(industrys));

        ArrayList<BasicData.BasicDataItem> jobTypes = basicData.getJobtype();
        jobParentList.clear();
        jobParentList.addAll(ConvertUtil.convertToCondition(jobTypes));
        jobPrarentGroupMap.clear();
        jobPrarentGroupMap.putAll(ConvertUtil.convertToConditionExpChild(jobTypes));
        jobGroupChildMap.clear();
        jobGroupChildMap.putAll(ConvertUtil.convertToConditionExpGroupChild(jobTypes));
    }

    /**
     * All five flat lists are cleared first. If a key is absent, getJSONArray returns null and the
     * call throws partway through, which leaves the earlier lists filled and the later ones empty.
     */
    private void parseData(String jsonResult) {
        JSONObject jsonObject = JSON.parseObject(jsonResult);
        jobTypeClassList.clear();
        jobTypeList.clear();
        subJobTypeList.clear();
        industryClassList.clear();
        industryList.clear();

        parseToDataItemList(jsonObject, JOBTYPECLASS, jobTypeClassList);
        parseToDataItemList(jsonObject, JOBTYPE, jobTypeList);
        parseToDataItemList(jsonObject, SUBJOBTYPE, subJobTypeList);
        parseToDataItemList(jsonObject, INDUSTRYCLASS, industryClassList);
        parseToDataItemList(jsonObject, INDUSTRY, industryList);
    }

    // 转换
    private void convertData() {
        // Both conversions read only the flat lists, so parseData must run first; the two can run
        // in either order.
        convertToBJobList();
        convertToBIndustryList();
    }

    /**
     * Uses nested scans, so the cost is classes × types plus types × subtypes comparisons.
     */
    private void convertToBJobList() {
        jobParentList.clear();
        jobParentList.addAll(ConvertUtil.convertToConditionDataList(jobTypeClassList));
        jobPrarentGroupMap.clear();
        jobGroupChildMap.clear();

        ArrayList<ConditionData> subList;
        int length1 = jobTypeClassList.size();
        int length2 = jobTypeList.size();
        int length3 = subJobTypeList.size();
        // Every class gets a map entry, even one with an empty list. For example, class id "1" and
        // a jobType ["11","1","Sales"] give jobPrarentGroupMap "1" → [Sales].
        for (int i = 0; i < length1; i++) {
            subList = new ArrayList<ConditionData>();
            for (int j = 0; j < length2; j++) {
                if (jobTypeClassList.get(i).getId()
                        .equals(jobTypeList.get(j).getPid())) {
                    subList.add(ConvertUtil.convertToConditionData(jobTypeList.get(j)));
                }
            }
            jobPrarentGroupMap.put(jobTypeClassList.get(i).getId(), subList);
        }
        // Second level: each jobType id maps to the subJobTypes whose pid equals it, which gives
        // the lookup from a chosen group to its children.
        for (int i = 0; i < length2; i++) {
            subList = new ArrayList<ConditionData>();
            for (int j = 0; j < length3; j++) {
                if (jobTypeList.get(i).getId()
                        .equals(subJobTypeList.get(j).getPid())) {
                    subList.add(ConvertUtil.convertToConditionData(subJobTypeList.get(j)));
                }
            }
            jobGroupChildMap.put(jobTypeList.get(i).getId(), subList);
        }
    }

    private void convertToBIndustryList() {
        industryParentList.clear();
        industryParentList.addAll(ConvertUtil.convertToConditionDataList(industryClassList));
        industryPrarentChildMap.clear();

        ArrayList<ConditionData> subList;
        int length1 = industryClassList.size();
        int length2 = industryList.size();
        // Every industry class gets an entry, so a lookup by any parent id finds a list, possibly
        // empty.
        for (int i = 0; i < length1; i++) {
            subList = new ArrayList<ConditionData>();
            for (int j = 0; j < length2; j++) {
                if (industryClassList.get(i).getId()
                        .equals(industryList.get(j).getPid())) {
                    subList.add(ConvertUtil.convertToConditionData(industryList.get(j)));
                }
            }
            industryPrarentChildMap.put(industryClassList.get(i).getId(), subList);
        }
    }

    /**
     * The array is serialized back to text and parsed again with a TypeReference to get typed
     * nested string lists.
     */
    private void parseToDataItemList(JSONObject jsonObject, String key, List<DataItem> dataList) {
        String jsonInfos = jsonObject.getJSONArray(key).toJSONString();
        List<ArrayList<String>> info = JSON.parseObject(jsonInfos,
                new TypeReference<List<ArrayList<String>>>() {
                });
        convertToDataItemList(info, dataList);
    }

    /**
     * Entries without exactly three elements are skipped silently. Items are appended, so the
     * caller must clear dataList first.
     */
    private void convertToDataItemList(List<ArrayList<String>> info, List<DataItem> dataList) {
        for (int i = 0; i < info.size(); i++) {
            ArrayList<String> itemInfo = info.get(i);
            DataItem dataItem = new DataItem();
            if (itemInfo.size() == 3) {
                dataItem.setId(itemInfo.get(0));
                dataItem.setPid(itemInfo.get(1));
                dataItem.setName(itemInfo.get(2));
                dataList.add(dataItem);
            }
        }
    }


    /**
     * The getters return the live collections rather than copies.
     */
    public List<ConditionData> getIndustryParentList() {
        return industryParentList;
    }

    /**
     * Setters swap the stored reference. The next parse then clears and refills the collection the
     * caller passed in.
     */
    public void setIndustryParentList(List<ConditionData> industryParentList) {
        this.industryParentList = industryParentList;
    }

    public HashMap<String, ArrayList<ConditionData>> getIndustryPrarentChildMap() {
        return industryPrarentChildMap;
    }

    public void setIndustryPrarentChildMap(
            HashMap<String, ArrayList<ConditionData>> industryPrarentChildMap) {
        this.industryPrarentChildMap = industryPrarentChildMap;
    }

    public List<ConditionData> getJobParentList() {
        return jobParentList;
    }

    public void setJobParentList(List<ConditionData> jobParentList) {
        this.jobParentList = jobParentList;
    }

    public HashMap<String, ArrayList<ConditionData>> getJobPrarentGroupMap() {
        return jobPrarentGroupMap;
    }

    public void setJobPrarentGroupMap(
            HashMap<String, ArrayList<ConditionData>> jobPrarentGroupMap) {
        this.jobPrarentGroupMap = jobPrarentGroupMap;
    }

    public HashMap<String, ArrayList<ConditionData>> getJobGroupChildMap() {
        return jobGroupChildMap;
    }

    public void setJobGroupChildMap(
            HashMap<String, ArrayList<ConditionData>> jobGroupChildMap) {
        this.jobGroupChildMap = jobGroupChildMap;
    }
}
