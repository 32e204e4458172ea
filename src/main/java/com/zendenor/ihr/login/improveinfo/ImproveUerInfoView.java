/*
 * The presenter uses this contract to read the form data from the activity and to show the outcome
 * or an error.
 */
package com.zendenor.ihr.login.improveinfo;

import com.common.base.IBaseView;
import com.zendenor.ihr.home.bean.ImproveInfoBean;

import java.util.Map;

public interface ImproveUerInfoView extends IBaseView {
    Map getImproveUerInfoDataMap();
    ImproveInfoBean getImproveUerInfoData();
     void showDialog();
     void logInIknowDialog(String error);
}
