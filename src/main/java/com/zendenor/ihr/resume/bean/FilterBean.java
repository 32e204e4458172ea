/*
 * Describes one selectable filter option by name, id and FilterTypeEnum, with a mutable isSelected
 * flag. The name drives both methods. getFlag turns it into a short status key, and getClassifyRzm
 * picks the matching ResultItem from an RzmMgrBean. A name outside the four status constants gets
 * each switch's default.
 */
package com.zendenor.ihr.resume.bean;

import com.zendenor.ihr.resume.enums.FilterTypeEnum;

/**
 * desc: 备选简历筛选分类
 */

public class FilterBean {
    public static final String DOWN = "下载";
    public static final String TOUDI = "投递";

    public boolean isSelected = false;


    //for first level classification
    public static final String all = "全部状态";
    public static final String commu="待沟通";
    public static final String deal ="待筛选";
    public static final String interview="已邀请";
    public static final String ALL = "全部来源";

    public String name;
    public int id;
    public FilterTypeEnum type;



    public FilterBean(String name, int id, FilterTypeEnum type) {
        this.name = name;
        this.id = id;
        this.type = type;
    }

    public String getFlag(){
        String s = null;
        // The case labels repeat the text of the all, commu, deal and interview constants, so
        // editing one without the other breaks the match. A null name throws NullPointerException
        // at the switch. The DOWN, TOUDI and ALL names return "unKnow".
        switch (name){
            case "全部状态":
                s = null;
                break;
            case "待沟通":
                s = "commu";
                break;
            case "待筛选":
                s = "deal";
                break;
            case "已邀请":
                s = "interview";
                break;
            default:
                s= "unKnow";
                break;
        }
        return s;
    }

    public RzmMgrBean.ResultItem getClassifyRzm(RzmMgrBean rzmModel){
        RzmMgrBean.ResultItem rzm = null;
        // rzmModel must be non-null. Unlike getFlag, an unmatched name falls back to getDeal(), so
        // a name equal to ALL returns the same item as deal.
        switch (name){
            case "全部状态":
                rzm = rzmModel.getAll();
                break;
            case "待沟通":
                rzm = rzmModel.getCommu();
                break;
            case "待筛选":
                rzm = rzmModel.getDeal();
                break;
            case "已邀请":
                rzm = rzmModel.getInterview();
                break;
            default:
                rzm = rzmModel.getDeal();
                break;
        }
        return rzm;
    }
}
