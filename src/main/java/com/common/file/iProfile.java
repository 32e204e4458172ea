/*
 * Paired getters and setters for the user, company, job, login, IM and location data the app
 * caches. Profile implements most pairs by writing a JSON string under a key and reading it back
 * from the same key.
 */
package com.common.file;

import com.common.bean.ListData;
import com.common.bean.MapLocation;
import com.zendenor.ihr.citypicker.model.CityListData;
import com.zendenor.ihr.im.bean.ImAccountBean;
import com.zendenor.ihr.job.bean.JobDtoBean;
import com.zendenor.ihr.login.LogInAccount;
import com.zendenor.ihr.userInfo.userFragment.bean.CompanyInfoBean;
import com.zendenor.ihr.userInfo.userFragment.bean.UserCurrentStateBean;
import com.zendenor.ihr.userInfo.userFragment.bean.UserInfoBean;

public interface iProfile {
    ImAccountBean getImAccount();
    void setImAccount(ImAccountBean im);

    CompanyInfoBean getComDetail();
    void setComDetail(CompanyInfoBean comDetail);

   void setUserState(UserCurrentStateBean data);
   UserCurrentStateBean getUserState();

    /**
     * Published and unpublished lists are separate pairs, each stored under its own key in
     * Profile.
     */
    void setPublishlist(ListData<JobDtoBean> data);
    ListData<JobDtoBean> getPublishlist();
    void setUnPublishlist(ListData<JobDtoBean> data);
    ListData<JobDtoBean> getUnPublishlist();

    /**
     * PubLicData reads the user id from this login data to prefix its per-user keys.
     */
    void setLogInData(LogInAccount data);
    LogInAccount getLogInData();

    void setUserName();
    String getUserName();

    void setSelectPointData(String data);
    String getSelectPointData();

    MapLocation getMapLocation();
    void setMapLocation(MapLocation MapLocation);


    CityListData getCityListData();
    void setCityListData(CityListData cityListData);


    UserInfoBean getUserDetail();
    void setUserDetail(UserInfoBean userDetail);

}
