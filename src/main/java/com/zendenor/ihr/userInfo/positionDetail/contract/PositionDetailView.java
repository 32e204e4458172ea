/*
 * Contract for a position-detail screen: getters supply the job number and paging state, and the
 * other callbacks receive position, company or user data to display, or report an error.
 */
package com.zendenor.ihr.userInfo.positionDetail.contract;

import com.common.base.IBaseView;
import com.common.bean.Pager;
import com.zendenor.ihr.job.module.bean.JobPositionManager;
import com.zendenor.ihr.userInfo.userFragment.bean.CompanyInfoBean;
import com.zendenor.ihr.userInfo.userFragment.bean.UserCurrentStateBean;
import com.zendenor.ihr.userInfo.userFragment.bean.UserInfoBean;

public interface PositionDetailView extends IBaseView {

    public String getJobNumber();

    public Pager getPagermsg();

    public void showPositionDetail(JobPositionManager entity);


    public void showCompanyDetail(CompanyInfoBean detail);

    public void showError();

    /**
     * 我公司
     */
    public void setUserComInfo();


    /**
     * 其他公司
     */
    public void setUserComInfo(UserCurrentStateBean detail);


    /**
     * Same signature as PersonalDataView.setUserInfo, though the two interfaces are unrelated.
     */
    public void setUserInfo(UserInfoBean loginRespEntity);
}
