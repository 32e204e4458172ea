/*
 * Callbacks for a position-management screen: data setters and dialogs, plus methods through which
 * the screen supplies Maps, a JobPositionManager or a Boolean.
 */
package com.zendenor.ihr.job.iview;

import com.common.base.IBaseView;
import com.zendenor.ihr.job.module.bean.JobPositionManager;
import com.zendenor.ihr.userInfo.userFragment.bean.UserInfoBean;

import java.util.Map;

/**
 * 管理职位
 */
public interface PositionManagerView extends IBaseView{

    void setViewDataUi(JobPositionManager data);

    void setGitVipInfo(CharSequence spannableStringBuilder);

    void onDialogPost(int isPayWithVip,String msg,String jobId);

    /**
     * Despite the set prefix, these methods return a value to their caller instead of taking one.
     */
    Map setPManagerDataMap();

    Map setTemplateData();

    Map setManagerTemplateMap();

    JobPositionManager setMemoryBenefits();

    void setUpData(String msg);
    //提示对话框
    void onIKnowDialog(String msg);

    Map getAlterData();

    Map getJobAddData();

    Boolean getCheckbox();
    void onIKnowDialogMsg(String msg);

    void setUserDetailInfo(UserInfoBean userDetailInfo);

    void onSetDataUi();
}
