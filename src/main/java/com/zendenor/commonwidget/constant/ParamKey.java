/*
 * Bundle keys that condition screens use to pass their options; each key's value equals its name,
 * and the fragments' newInstance methods write them while onActivityCreated reads them back.
 */
package com.zendenor.commonwidget.constant;

public interface ParamKey {

    /**
     * 所在地、期望地点、期望月薪、期望行业、期望职位key
     */
    String whichCondition = "whichCondition";
    /**
     * 可供选择的最大个数key
     */
    String limitNumber = "limitNumber";
    /**
     * 数据源key，如 ArrayList<ConditionData>
     */
    String conditionDataList = "conditionDataList";
    /**
     * 单个json对象key，如 ConditionData
     */
    String conditionData = "conditionData";
    /**
     * 是否为英文版key
     */
    String isEnglish = "isEnglish";
    /**
     * 设置来源key
     */
    String whereFrom = "whereFrom";
    /**
     * 调用来源key
     */
    String caller = "caller";


}
