/*
 * Converts BasicData.BasicDataItem trees and DataItem lists into ConditionData objects. Single
 * lists are mapped item by item, copying code, name and English name but not sublists. The map
 * builders key each parent's code to its converted children, so a parent code can be used to look
 * up its options.
 */
package com.zendenor.commonwidget.utils;

import android.text.TextUtils;

import com.zendenor.commonwidget.model.BasicData;
import com.zendenor.commonwidget.model.ConditionData;
import com.zendenor.commonwidget.model.DataItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConvertUtil {

    /**
     * Null entries are skipped and a null list yields an empty list, so callers always get a
     * non-null result.
     */
    public static ArrayList<ConditionData> convertToCondition(List<BasicData.BasicDataItem> basicDataList){
        ArrayList<ConditionData> conditionDataList = new ArrayList<ConditionData>();

        if(basicDataList!=null){
            int size = basicDataList.size();
            for(int i = 0 ;i<size;i++){

                BasicData.BasicDataItem basicDataChiBean = basicDataList.get(i);

                if(basicDataChiBean!=null){
                    ConditionData convertData = new ConditionData();
                    convertData.setCode(basicDataChiBean.getCode());
                    convertData.setEnName(basicDataChiBean.getEnName());
                    convertData.setName(basicDataChiBean.getName());
                    conditionDataList.add(convertData);
                }

            }
        }

        return conditionDataList;
    }

    public static List<ConditionData> convertToConditionExpGroup(List<BasicData.BasicDataItem> basicDataList){
        List<ConditionData> conditionDataList = new ArrayList<ConditionData>();

        return conditionDataList;
    }

    /**
     * Maps each top-level item's code to its converted direct children. A later item with a
     * duplicate code overwrites the earlier one, and a null sublist maps to an empty list.
     */
    public static HashMap<String,ArrayList<ConditionData>> convertToConditionExpChild(List<BasicData.BasicDataItem> expGroupListResult){
        HashMap<String,ArrayList<ConditionData>> expChildListResult = new HashMap<String, ArrayList<ConditionData>>();

        if(expGroupListResult!=null){
            int size = expGroupListResult.size();
            for(int i = 0 ;i<size;i++){
                BasicData.BasicDataItem expGroup = expGroupListResult.get(i);

                if(expGroup!=null){
                    expChildListResult.put(expGroup.getCode(),
                            convertToCondition(expGroup.getSublist()));
                }

            }
        }

        return expChildListResult;
    }

    /**
     * Skips the top level and keys the grandchildren by their parent. For industry A with sublist
     * [A1], where A1 has sublist [x, y], the result is {A1: [x, y]}. Second-level entries must be
     * non-null, since getCode is called on each.
     */
    public static HashMap<String,ArrayList<ConditionData>> convertToConditionExpGroupChild(List<BasicData.BasicDataItem> industryListResult){
        HashMap<String,ArrayList<ConditionData>> industryGroupChildListResult = new HashMap<String, ArrayList<ConditionData>>();

        if(industryListResult!=null) {
            int size = industryListResult.size();
            for (int i = 0; i < size; i++) {
                BasicData.BasicDataItem expGroup = industryListResult.get(i);

                if (expGroup != null) {
                    ArrayList<BasicData.BasicDataItem> dataList = expGroup.getSublist();
                    if(dataList!=null){
                        int innerSize = dataList.size();
                        for(int j = 0 ; j < innerSize ; j++){
                            industryGroupChildListResult.put(
                                    dataList.get(j).getCode()
                                    ,convertToCondition(dataList.get(j).getSublist()));
                        }
                    }


                }

            }
        }

        return industryGroupChildListResult;
    }

    /**
     * Null or empty input gives an empty list; items map one to one, so invalid items become blank
     * ConditionData entries rather than being dropped.
     */
    public static List<ConditionData> convertToConditionDataList(List<DataItem> list) {
        List<ConditionData> conditionDataList = new ArrayList<ConditionData>();
        if (list != null && list.size() > 0) {
            int len = list.size();
            for (int i = 0; i < len; i++) {
                DataItem dataItem = list.get(i);
                conditionDataList.add(convertToConditionData(dataItem));
            }
        }
        return conditionDataList;
    }

    public static ConditionData convertToConditionData(DataItem dataItem) {
        ConditionData data = new ConditionData();
        // Fields are set only when id and name are both non-empty; otherwise the new object is
        // returned with no setter called.
        if (dataItem != null && !TextUtils.isEmpty(dataItem.getId()) && !TextUtils.isEmpty(dataItem.getName())) {
            data.setCode(dataItem.getId());
            data.setName(dataItem.getName());
            data.setEnName("");
        }
        return data;
    }

}
