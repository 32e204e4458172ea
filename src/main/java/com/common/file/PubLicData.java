/*
 * Keeps a once-a-day update-check stamp and the current user's job position data in the "ihr"
 * preferences through SPUtil. Job data keys are prefixed with the user id taken from Profile's
 * login data, so each logged-in user reads and writes separate entries. When there is no login
 * data, the prefix is empty.
 */
package com.common.file;

import com.alibaba.fastjson.TypeReference;
import com.zendenor.ihr.job.module.bean.JobPositionManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 公共数据存取
 */

public class PubLicData {

    private static final String CK_UP_TIME = "ckUpTIme";

    public static void tagCheckUpTime(){
        // Stamps today's date as yyMMdd in the default locale; needCheckUpDate compares against
        // the same format.
        SPUtil.putString(CK_UP_TIME,new SimpleDateFormat("yyMMdd", Locale.getDefault()).format(new Date()));
    }

    private static String getCheckUpTime(){
        return SPUtil.getString(CK_UP_TIME);
    }

    public static boolean needCheckUpDate(){
        String s = getCheckUpTime();
        String ns = new SimpleDateFormat("yyMMdd", Locale.getDefault()).format(new Date());
        // True when no stamp exists or the stamp is not today's.
        if(s == null || !s.equals(ns)){
            return true;
        }
        return false;
    }

    /**
     * 保存当前选中的职位信息
     *
     * @param data 职位信息
     */
    public static void putMemoryJobPManager(JobPositionManager data) {
        // A null position is replaced by an empty string, because putObject would skip null; this
        // way the previous entry is overwritten rather than left in place.
        if (data != null)
            SPUtil.putObject(getUserId() + "nextPositionManager", data);
        else
            SPUtil.putObject(getUserId() + "nextPositionManager", "");
    }

    public static JobPositionManager getMemoryJobPManager() {
        JobPositionManager result = null;
        try {
            // Any parse failure is printed and null is returned.
            result = SPUtil.getData(PubLicData.getUserId() + "nextPositionManager",
                    new TypeReference<JobPositionManager>() {
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 保存职位信息
     *
     * @param data 职位信息
     */
    public static void putSpJobPositionManager(JobPositionManager data) {
        if (data != null)
            SPUtil.putObject(getUserId() + "jobManager", data);
        else
            SPUtil.putObject(getUserId() + "jobManager", "");
    }

    public static JobPositionManager getSpJobPositionManager() {
        JobPositionManager result = null;
        try {
            result = SPUtil.getData(PubLicData.getUserId() + "jobManager",
                    new TypeReference<JobPositionManager>() {
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getUserId() {
        String userId = "";
        try {
            // The login data is read twice, and the user id is turned into a string by
            // concatenation; any exception leaves the empty id.
            userId = Profile.get().getLogInData() != null ? Profile.get().getLogInData().getUserId() + "" : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userId;
    }
}
