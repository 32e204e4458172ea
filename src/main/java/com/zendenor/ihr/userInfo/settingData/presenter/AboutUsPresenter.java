/*
 * Presenter for the about screen: it binds the view through BasePresenter, holds the shared JobBiz
 * instance and adds no request methods.
 */
package com.zendenor.ihr.userInfo.settingData.presenter;

import com.common.base.mvpbase.BasePresenter;
import com.zendenor.ihr.job.module.JobBiz;
import com.zendenor.ihr.userInfo.settingData.contract.AboutUsView;

public class AboutUsPresenter extends BasePresenter<AboutUsView> {

    private final JobBiz jobBiz;

    public AboutUsPresenter(AboutUsView view) {
        super(view);
        jobBiz = JobBiz.getInstance();
    }
}
