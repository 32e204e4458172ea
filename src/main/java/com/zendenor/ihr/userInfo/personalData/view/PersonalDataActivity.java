/*
 * Shows the logged-in user's login name, nickname, real name and a sex-based avatar. initView
 * looks for the data in the Profile cache first, then in an Intent extra, and asks the presenter
 * to fetch it only if both are empty. Every path ends in setUserInfo, which also writes the bean
 * back to the cache. onResume and onPause report the page to UmHelper under one id.
 */
package com.zendenor.ihr.userInfo.personalData.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.UM.UmHelper;
import com.common.base.mvpbase.MvpBaseActivity;
import com.common.file.Profile;
import com.zendenor.ihr.R;
import com.zendenor.ihr.userInfo.personalData.contract.PersonalDataView;
import com.zendenor.ihr.userInfo.personalData.presenter.PersonalDataPresenter;
import com.zendenor.ihr.userInfo.userFragment.bean.UserInfoBean;

public class PersonalDataActivity extends MvpBaseActivity<PersonalDataPresenter> implements PersonalDataView {

    /**
     * Only the logo and the views ending in 2 are written in this class; the views ending in 1 are
     * looked up but not changed here.
     */
    ImageView ivCompanyLogo;
    TextView tvLoginName1;
    TextView tvLoginName2;
    TextView tvNickedName1;
    TextView tvNickedName2;
    TextView tvRealName1;
    TextView tvRealName2;

    @Override
    public PersonalDataPresenter initPresenter() {
        return new PersonalDataPresenter(this);
    }

    UserInfoBean userInfoLocal;
    public static void invoke(Context context) {
        Intent intent = new Intent(context, PersonalDataActivity.class);
        // NEW_TASK lets callers start this screen from a Context that is not an Activity, such as
        // an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int setMvpView() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected String initTitle() {
        return "个人资料";
    }

    @Override
    public void initView() {
        ivCompanyLogo = (ImageView) getView(R.id.ivCompanyLogo);
        tvLoginName1 = (TextView) getView(R.id.tvLoginName1);
        tvLoginName2 = (TextView) getView(R.id.tvLoginName2);
        tvNickedName1 = (TextView) getView(R.id.tvNickedName1);
        tvNickedName2 = (TextView) getView(R.id.tvNickedName2);
        tvRealName1 = (TextView) getView(R.id.tvRealName1);
        tvRealName2 = (TextView) getView(R.id.tvRealName2);

        // The cache takes priority, so when it holds a bean any userInfoLocal extra is ignored.
        userInfoLocal = Profile.get().getUserDetail();
        if (userInfoLocal == null) {
            userInfoLocal = (UserInfoBean) getIntent().getSerializableExtra("userInfoLocal");
        }
        if (userInfoLocal==null){
            // No network request is made when either source supplied a bean.
            presenter.getUserInfo();
        }else {
            setUserInfo(userInfoLocal);
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        UmHelper.onPageStartResume(this, "APP100_mine_002");
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmHelper.onPageEndPause(this, "APP100_mine_002");
    }

    @Override
    public void setUserInfo(UserInfoBean bean) {
        if(null!=bean){
            //缓存
            Profile.get().setUserDetail(bean);
            //真实姓名
            if(null!=bean.getStaffName()){
                tvRealName2.setText(bean.getStaffName());
            }
            //昵称
            if(null!=bean.getNickName()){
                tvNickedName2.setText(bean.getNickName());
            }else {
                tvNickedName2.setText("_ _");
            }
            if (null!=bean.getUserName()){
                tvLoginName2.setText(bean.getUserName());
            }else {
                tvLoginName2.setText("_ _");
            }
            //性别
            int sex = bean.getSex();
            if(sex==0){
                ivCompanyLogo.setImageResource(R.mipmap.avatar_default);
            }  if(sex==1){
                ivCompanyLogo.setImageResource(R.mipmap.avatar_male_hr);
            }  if(sex==2){
                ivCompanyLogo.setImageResource(R.mipmap.avatart_female_hr);
            }

        }
    }

}
