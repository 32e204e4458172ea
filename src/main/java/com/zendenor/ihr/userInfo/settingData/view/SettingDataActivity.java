/*
 * Settings screen with entries to change the password, open the about page and log out. User data
 * comes either from the "userinfo" intent extra or, when that is absent, from
 * presenter.getUserInfo, which calls back setUserInfo. Whichever source is used decides whether
 * the password row and its divider are shown, which needs platsource 23 or 24. The two sources are
 * kept in separate fields, and the password click prefers the intent copy. Page start and page end
 * are reported to UmHelper on resume and pause under the same page key.
 */
package com.zendenor.ihr.userInfo.settingData.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.UM.UmHelper;
import com.common.base.mvpbase.MvpBaseActivity;
import com.common.cmmutil.DClickUtil;
import com.common.cmmutil.LogUtils;
import com.zendenor.ihr.R;
import com.zendenor.ihr.userInfo.settingData.contract.SettingDataView;
import com.zendenor.ihr.userInfo.settingData.dialog.ExitDialog;
import com.zendenor.ihr.userInfo.settingData.presenter.SettingDataPresenter;
import com.zendenor.ihr.userInfo.userFragment.bean.UserInfoBean;

public class SettingDataActivity extends MvpBaseActivity<SettingDataPresenter> implements SettingDataView {

    TextView exitTv;
    TextView tvModifyPassword;
    TextView divider_line;
    RelativeLayout rlModifyPassword;
    TextView tvAboutUs;
    ExitDialog exitDialog;
    /**
     * Set only by setUserInfo after the server fetch.
     */
    UserInfoBean userInfoBean;
    /**
     * Set only from the intent extra; when it is null, initView triggers the fetch.
     */
    UserInfoBean userinfo;

    @Override
    public SettingDataPresenter initPresenter() {
        return new SettingDataPresenter(this);
    }

    @Override
    protected int setMvpView() {
        return R.layout.activity_setting_data;
    }

    @Override
    protected String initTitle() {
        return "设置";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEndPause below under the same key, so each visible span is reported as
        // a start and an end.
        UmHelper.onPageStartResume(this, "APP100_mine_009");
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmHelper.onPageEndPause(this, "APP100_mine_009");
    }

    @Override
    public void initView() {
        // Null when the caller passed no "userinfo" extra.
        userinfo = (UserInfoBean) getIntent().getSerializableExtra("userinfo");
        tvModifyPassword = findViewById(R.id.tvModifyPassword);
        divider_line = findViewById(R.id.divider_line);
        rlModifyPassword = findViewById(R.id.rlModifyPassword);
        tvAboutUs = findViewById(R.id.tvAboutUs);
        exitTv = findViewById(R.id.exitTv);

        setClick(tvModifyPassword, tvAboutUs, exitTv);
        if (userinfo != null) {
            if (userinfo.getPlatsource() == 23 || userinfo.getPlatsource() == 24) {
                rlModifyPassword.setVisibility(View.VISIBLE);
                divider_line.setVisibility(View.VISIBLE);
            } else {
                rlModifyPassword.setVisibility(View.GONE);
                divider_line.setVisibility(View.GONE);
            }
        } else {
            // Until the callback arrives, the password row and the divider keep the visibility set
            // in the layout.
            presenter.getUserInfo();
        }

    }

    @Override
    public void onClick(View v) {
        // Ignores the tap when DClickUtil reports a repeated click.
        if (DClickUtil.doubleClick()) return;
        switch (v.getId()) {
            case R.id.tvModifyPassword:
                // invoke checks platsource again against the Profile cache, so a visible row does
                // not guarantee that the screen opens.
                if (userinfo != null) {
                    ModifyPasswordActivity.invoke(this, userinfo.getUserName());
                } else if (userInfoBean != null) {
                    ModifyPasswordActivity.invoke(this, userInfoBean.getUserName());
                } else {
                    showToast("您的网络开小差啦~");
                }

                break;
            case R.id.tvAboutUs:
                startActivity(AboutUsActivity.class);
                break;
            case R.id.exitTv:
                // The dialog is built on the first tap and reused later, each time shown under the
                // tag "dialog".
                if (exitDialog == null) {
                    exitDialog = new ExitDialog();
                }
                exitDialog.show(getSupportFragmentManager(), "dialog");
                break;
        }
    }

    @Override
    public void showError() {
    }

    @Override
    public void setUserInfo(UserInfoBean userInfoBean) {
        // A null result goes to showError. Otherwise it is stored in the field, which the
        // parameter shadows, hence the this prefix, and the same 23 or 24 rule as in initView sets
        // the row visibility.
        if (userInfoBean == null) {
            showError();
        } else {
            this.userInfoBean = userInfoBean;
            LogUtils.i("userInfoBean" + this.userInfoBean);
            if (userInfoBean.getPlatsource() == 23 || userInfoBean.getPlatsource() == 24) {
                rlModifyPassword.setVisibility(View.VISIBLE);
                divider_line.setVisibility(View.VISIBLE);
            } else {
                rlModifyPassword.setVisibility(View.GONE);
                divider_line.setVisibility(View.GONE);
            }
        }
    }
}
