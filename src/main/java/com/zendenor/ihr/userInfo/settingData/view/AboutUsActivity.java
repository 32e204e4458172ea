/*
 * Shows the about screen: the base activity inflates activity_about_us with its title, and
 * initView fills in the version label. Clicks are not handled and no presenter call is made.
 */
package com.zendenor.ihr.userInfo.settingData.view;

import android.view.View;
import android.widget.TextView;

import com.common.base.mvpbase.MvpBaseActivity;
import com.common.cmmutil.MyUtil;
import com.zendenor.ihr.R;
import com.zendenor.ihr.userInfo.settingData.contract.AboutUsView;
import com.zendenor.ihr.userInfo.settingData.presenter.AboutUsPresenter;

public class AboutUsActivity extends MvpBaseActivity<AboutUsPresenter> implements AboutUsView {


    @Override
    public AboutUsPresenter initPresenter() {
        return new AboutUsPresenter(this);
    }

    @Override
    protected int setMvpView() {
        return R.layout.activity_about_us;
    }

    @Override
    protected String initTitle() {
        return "关于我们";
    }

    @Override
    public void initView() {
        TextView tv_version = getView(R.id.tv_version);
        // Prefixes the app version name with "V", so a version name of 1.4.2 displays as V1.4.2.
        tv_version.setText(String.valueOf("V" + MyUtil.getVersionName()));
    }

    @Override
    public void onClick(View view) {

    }
}
