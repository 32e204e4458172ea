/*
 * Drives the "my account" tab: it binds the header, counters and menu rows, and routes each tap to
 * another screen, an EventBus event or a dialog. Each navigation also logs an analytics event.
 * Data arrives in two steps: lazyLoad and activeView ask UserCenterFragmentPresenter for user
 * info, VIP info, counts and company state, and the presenter then calls this fragment's
 * view-interface setters. Those setters fill the views and cache some values through SPUtil.
 * Nearly every step branches on MyUtil.isRDUser(): RD users get a login-point switch, other users
 * get a certification row whose text follows the server state codes.
 */
package com.zendenor.ihr.userInfo.userFragment.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.UM.UmHelper;
import com.common.base.H5BaseActivity;
import com.common.cmmutil.DClickUtil;
import com.common.cmmutil.MyUtil;
import com.common.cmmutil.UserUtil;
import com.common.events.RdRzmEvent;
import com.common.file.Profile;
import com.common.file.SPUtil;
import com.common.widget.MyImageView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zendenor.ihr.MyApp;
import com.zendenor.ihr.R;
import com.zendenor.ihr.home.bean.UserStatus;
import com.zendenor.ihr.home.view.AbsMainFragment;
import com.zendenor.ihr.job.module.bean.ZlbAssetCountBean;
import com.zendenor.ihr.job.module.req.GetVipInfoData;
import com.zendenor.ihr.job.view.PositionCouponsListActivity;
import com.zendenor.ihr.login.LogInAccount;
import com.zendenor.ihr.logregister.view.QrCodeCaptureActivity;
import com.zendenor.ihr.logregister.view.SelectLoginPointActivity;
import com.zendenor.ihr.rd.model.RdManagerCount;
import com.zendenor.ihr.userInfo.authentication.view.AuthenticationActivity;
import com.zendenor.ihr.userInfo.company.view.CompanyActivity;
import com.zendenor.ihr.userInfo.personalData.view.PersonalDataActivity;
import com.zendenor.ihr.userInfo.settingData.view.SettingDataActivity;
import com.zendenor.ihr.userInfo.userFragment.bean.CompanyInfoBean;
import com.zendenor.ihr.userInfo.userFragment.bean.UserCurrentStateBean;
import com.zendenor.ihr.userInfo.userFragment.bean.UserInfoBean;
import com.zendenor.ihr.userInfo.userFragment.bean.ZlbCountOfDiscountBean;
import com.zendenor.ihr.userInfo.userFragment.dialog.ShareMyDialoge;
import com.zendenor.ihr.userInfo.userFragment.model.custom.PullnewScrollView;
import com.zendenor.ihr.userInfo.userFragment.presenter.UserCenterFragmentPresenter;
import com.zendenor.ihr.userInfo.userFragment.presenter.UserCenterFragmentView;
import com.zendenor.ihr.zlb.view.PayH5PageActivity;
import com.zendenor.ihr.zlb.view.ZhilianCoinActivity;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts both as the presenter's view (the UserCenterFragmentView setters) and as the
 * pull-to-refresh listener of PullnewScrollView.
 */
public class UserFragment extends AbsMainFragment<UserCenterFragmentPresenter> implements PullnewScrollView.OnTurnListener, UserCenterFragmentView {
    private PullnewScrollView mScrollView;
    ImageView background_img;
    RelativeLayout rlHeader;
    RelativeLayout abs_divider;
    MyImageView ibUserIconImageButton;
    TextView tvUsername;
    TextView tv_select;
    TextView tvUserjob;
    TextView tvUserDiscounts;
    TextView tvUserMoney;
    RelativeLayout rlPositionManager;
    TextView tvPositionManager;
    TextView tv__company_identification;
    LinearLayout ll_user_discounts;
    TextView userRecharge;
    RelativeLayout rlCompany;
    RelativeLayout rlNewPerson;
    RelativeLayout rlInviteFriend;
    RelativeLayout rlAdvice;
    RelativeLayout rlSetting;
    /**
     * Written only by checkUserState, so it holds the state read on the last call to that method.
     */
    UserStatus userStatus;
    ShareMyDialoge ondialogs;
    /**
     * Null until the presenter's first setUserInfo call. The settings and personal-data screens
     * receive this object as a Serializable extra, so a tap before the first response sends them
     * null.
     */
    UserInfoBean userInfoBeandata;
    RelativeLayout rl_certifity;
    TextView tv_certifity;
    LinearLayout ll_discounts, ll_zlb;
    TextView tv_user_zlb,tv_com_name;
    RelativeLayout rl_select;
    ImageView iv_member;
    TextView tv_member;
    RelativeLayout qrLy;
    RelativeLayout deliverButt;
    TextView deliverSum;
    RelativeLayout interviewInvitation;
    TextView interviewInvitationSum;
    private LogInAccount logInData;
    /**
     * Filled by setVipInfoData. onClick checks it for null because a tap can come before the VIP
     * response.
     */
    private GetVipInfoData vipInfoData;
    /**
     * Millisecond timestamp of the previous activeView call. Zero marks that activeView has not
     * run yet, which forces the first fetch.
     */
    long prelongTim = 0;
    /**
     * Gap in milliseconds between the last two activeView calls, kept so activeView can compare it
     * with the 2000 ms threshold.
     */
    long timeInterval;


    @Override
    public void initView() {
        mScrollView = (PullnewScrollView) getView(R.id.scroll_view);
        background_img = getView(R.id.background_img);
        rlHeader = getView(R.id.rl_header);
        abs_divider = getView(R.id.abs_divider);
        ibUserIconImageButton = getView(R.id.ib_user_icon_ImageButton);
        tvUsername = getView(R.id.tv_username);
        tv_select = getView(R.id.tv_select);
        tvUserjob = getView(R.id.tv_userjob);
        tvUserDiscounts = getView(R.id.tv_user_discounts);
        tvUserMoney = getView(R.id.tv_user_money);
        userRecharge = getView(R.id.tv_user_recharge);
        tv_certifity = getView(R.id.tv_certifity);
        tvPositionManager = getView(R.id.tv_position_manager);
        tv__company_identification = getView(R.id.tv__company_identification);

        rlPositionManager = getView(R.id.rl_position_manager);
        ll_user_discounts = getView(R.id.ll_user_discounts);
        rlCompany = getView(R.id.rl_company);
        rlNewPerson = getView(R.id.rl_new_person);
        rlInviteFriend = getView(R.id.rl_invite_friend);
        rlAdvice = getView(R.id.rl_advice);
        rlSetting = getView(R.id.rl_setting);
        ll_discounts = getView(R.id.ll_discounts);
        ll_zlb = getView(R.id.ll_zlb);
        tv_user_zlb = getView(R.id.tv_user_zlb);
        tv_com_name = getView(R.id.tv_com_name);
        rl_select = getView(R.id.rl_select);
        rl_certifity = getView(R.id.rl_certifity);
        iv_member = getView(R.id.iv_member);
        tv_member = getView(R.id.tv_member);
        qrLy = getView(R.id.qrLy);
        deliverButt = getView(R.id.deliverButt);
        deliverSum = getView(R.id.deliverSum);
        interviewInvitation = getView(R.id.interviewInvitation);
        interviewInvitationSum = getView(R.id.interviewInvitationSum);


        // Hands the background image to the scroll view as its header, so the pull gesture acts on
        // that image.
        mScrollView.setHeader(background_img);

        // Registers this fragment for onPull, onUp and onRefresh.
        mScrollView.setOnTurnListener(this);
        logInData = Profile.get().getLogInData();
        // Registers this fragment as click handler for every listed view. A view reacts only if
        // onClick has a case for its id; rlHeader opens personal data, for example.
        setClick(
                rlHeader, tvUserDiscounts, tvUserMoney,
                userRecharge, rlPositionManager, tv__company_identification,
                rlCompany, rlNewPerson, rlInviteFriend, rlAdvice, rlSetting,
                ll_discounts, ll_zlb, tv_user_zlb, ll_user_discounts, rl_certifity, tv_member,
                rl_select, qrLy, deliverButt, interviewInvitation
        );
        // RD users see the login-point switch row and no certification row; all other users see
        // the reverse. This must agree with the RD branches in activeView and lazyLoad.
        if (MyUtil.isRDUser()) {
            rl_select.setVisibility(View.VISIBLE);
            rl_certifity.setVisibility(View.GONE);
        } else {
            rl_select.setVisibility(View.GONE);
            rl_certifity.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception from the presenter is printed and swallowed, so a failed count request
        // cannot stop the page-start analytics call below.
        try {
            presenter.getManagerCount();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Paired with pageEnd in onPause under the same key, so the analytics page duration covers
        // the time between resume and pause.
        UmHelper.pageStart("APP100_mine_001");
    }

    @Override
    public void onPause() {
        super.onPause();
        UmHelper.pageEnd("APP100_mine_001");
    }

    // 用户状态是否为审核通过
    public boolean checkUserState() {
        // Enum.valueOf throws IllegalArgumentException when the stored string is not a constant
        // name of UserStatus, and NullPointerException when it is null.
        userStatus = UserStatus.valueOf(UserUtil.getUserState());
        if (userStatus == UserStatus.checkPass) {
            return true;
        } else {
            return false;
        }
    }

    public void init() {
    }

    @Override
    protected UserCenterFragmentPresenter getPresenter() {
        return new UserCenterFragmentPresenter(this);
    }


    @Override
    public void start() {
        super.start();
    }


    /**
     * Request code for the settings screen. onActivityResult matches it to finish the host
     * activity when settings returns RESULT_OK.
     */
    final int rqt_setting = 1000;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the settings result with RESULT_OK is handled. Every other request code or result
        // is ignored.
        if (requestCode == rqt_setting && resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
    }

    @Override
    public void onClick(View view) {
        // The whole dispatch runs only when DClickUtil.doubleClick() returns false; otherwise the
        // tap is dropped.
        if (!DClickUtil.doubleClick()) {
            Intent intent = null;
            switch (view.getId()) {
                case R.id.tv_user_recharge:
                    PayH5PageActivity.invoke(getActivity());
                    onUMEvent("APP100_topup_mine_001");
                    break;
                // Three ids share one target, so the counter text and both surrounding layouts
                // open the same coupon list.
                case R.id.tv_user_discounts:
                case R.id.ll_discounts:
                case R.id.ll_user_discounts:
                    PositionCouponsListActivity.invoke(getActivity(), "", 1008);
                    onUMEvent("APP100_coupon_mine_001");
                    break;
                case R.id.tv_user_zlb:
                case R.id.ll_zlb:
                case R.id.tv_user_money:
                    ZhilianCoinActivity.invoke(getActivity());
                    onUMEvent("APP100_zhilianbi_mine_001");
                    break;
                // No screen is opened here. An RdRzmEvent carrying 0 is posted on the default
                // EventBus; the interview case below posts 1, and a subscriber must pick it up.
                case R.id.deliverButt:
                    EventBus.getDefault().post(new RdRzmEvent(0));
                    // Unlike onUMEvent, this calls UmHelper directly, so an exception here leaves
                    // onClick.
                    UmHelper.onEvent("APP100_Deliveryquantity_mine_001");
                    break;
                case R.id.interviewInvitation:
                    EventBus.getDefault().post(new RdRzmEvent(1));
                    UmHelper.onEvent("APP100_Interviewquantity_mine_001");
                    break;
                case R.id.rl_company: // 我的公司
                    CompanyActivity.invoke(getActivity(), 1, 2);
                    onUMEvent("APP100_mycompany_mine_001");
                    break;
                case R.id.tv__company_identification:
                    startActivity(new Intent(getActivity(), CompanyActivity.class));
                    onUMEvent("APP100_coupon_mine_001");
                    break;
                case R.id.rl_select:
                    //RD切换点
                    SelectLoginPointActivity.invoke(getActivity(), 0);
                    onUMEvent("APP100_switch_mine_001");
                    break;
                case R.id.rl_certifity:
                    //IHR去认证
                    AuthenticationActivity.invoke(getActivity());
                    onUMEvent("APP100_Authentication_mine_001");
                    break;
                case R.id.qrLy:
                    //扫一扫
                    AndPermission.with(this)
                            .requestCode(CAMERA_PERMISSION_REQUEST)
                            .permission(Permission.CAMERA)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                    if (requestCode == CAMERA_PERMISSION_REQUEST) {
                                        rationale.resume();
                                    }
                                }
                            }).callback(new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                            if (requestCode == CAMERA_PERMISSION_REQUEST) {
                                startActivity(QrCodeCaptureActivity.class);
                                onUMEvent("APP100_Scancode_mine_001");
                            }
                        }

                        @Override
                        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                            if (requestCode == CAMERA_PERMISSION_REQUEST) {
                                // If the user chose to always deny the camera, only the app
                                // settings page can grant it, so a settings dialog opens. A plain
                                // denial shows a short toast instead.
                                if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                                    // 用默认的提示语。
                                    AndPermission.defaultSettingDialog(getActivity(), 400).setTitle("权限申请失败").setMessage("您拒绝了我们必要的一些权限，无法使用该功能，请在设置中授权！").setPositiveButton("好，去设置").show();
                                } else {
                                    Toast.makeText(MyApp.context, "获取\"相机\"权限失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }).start();
                    break;
                case R.id.rl_new_person: // 新人政策
                    String url;
                    // The same page is opened with a different user query parameter for RD and
                    // non-RD users.
                    if (MyUtil.isRDUser()) {
                        url = "https://portal.example/mhr/newStrategy/?user=rd";
                    } else {
                        url = "https://portal.example/mhr/newStrategy/?user=ihr";
                    }
                    H5BaseActivity.invoke(getActivity(), url, false);
                    onUMEvent("APP100_newtactics_mine_001");
                    break;
                case R.id.rl_invite_friend: // 邀请好友
                    showShare();
                    onUMEvent("APP100_invitefriends_mine_001");
                    break;
                case R.id.rl_advice: // 意见反馈
                    onUMEvent("APP100_feedback_mine_001");
                    UserUtil.FeedBackActivity();
                    break;
                case R.id.rl_setting: // 设置
                    intent = new Intent(getActivity(), SettingDataActivity.class);
                    Bundle bundles = new Bundle();
                    // The Serializable user bean travels under the key "userinfo"; the header case
                    // below uses "userInfoLocal" for the personal-data screen.
                    bundles.putSerializable("userinfo", userInfoBeandata);
                    intent.putExtras(bundles);
                    // Started for a result so that onActivityResult can finish the host activity
                    // when settings returns RESULT_OK.
                    startActivityForResult(intent, rqt_setting);
                    onUMEvent("APP100_setting_mine_001");
                    break;
                case R.id.rl_header://个人信息
                    intent = new Intent(getActivity(), PersonalDataActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("userInfoLocal", userInfoBeandata);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case R.id.tv_member:
                    // A null VIP object is logged with the second key, the same as a member.
                    if (vipInfoData != null && vipInfoData.getType() == 0) {
                        onUMEvent("APP100_MemberCenter_mine_001");
                    } else {
                        onUMEvent("APP100_MemberCenter_mine_002");
                    }
                    String vipinfo_url = "https://portal.example/mhr/VIPinfo/";
                    H5MemberActivity.invoke(getActivity(), vipinfo_url, false);
                    break;
            }
        }
    }

    /**
     * Logs an analytics event and prints and swallows any exception, so a logging failure never
     * breaks the click that called it.
     */
    public void onUMEvent(String keyId) {
        try {
            UmHelper.onEvent(keyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Before showing a new share dialog, any fragment already registered under "share_dialog" is
     * removed. This stops two dialogs stacking under one tag. commitAllowingStateLoss lets the
     * removal commit even after the activity state is saved.
     */
    private void showShare() {
        ondialogs = new ShareMyDialoge();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        Fragment f = fm.findFragmentByTag("share_dialog");
        if (f != null) {
            fm.beginTransaction().remove(f).commitAllowingStateLoss();
        }
        ondialogs.show(fm, "share_dialog");
    }

    private static final int CAMERA_PERMISSION_REQUEST = 101;

    @Override
    protected int setView(LayoutInflater inflater) {
        return R.layout.fragment_user_info;
    }

    @NonNull
    @Override
    protected String pageName() {
        return "个人中心";
    }

    @Override
    public void sleepView() {

    }

    /**
     * The first call fetches unconditionally. Later calls fetch only if more than 2000 ms have
     * passed since the previous call. The stamp is reset on every call, even without a fetch, so
     * calls at 0, 1500 and 3000 ms fetch only at 0. A call at 6000 then fetches, since 6000 − 3000
     * = 3000 > 2000.
     */
    @Override
    public void activeView() {
        if (prelongTim == 0) {
            prelongTim = new Date().getTime();
            presenter.getUserInfo();
            presenter.getGitvipinfo();
            // RD users load through setSelectpoint. Non-RD users first request their company
            // state, and setUserComInfo(UserCurrentStateBean) later decides whether company info
            // and manager counts are fetched.
            if (MyUtil.isRDUser()) {
                setSelectpoint();
            } else {
                presenter.getUserComInfo();
                presenter.getDiscountsCount();
                presenter.getZlbCount();
            }
        } else {
            long nowTies = new Date().getTime();
            timeInterval = nowTies - prelongTim;
            // Requests the same data as the first-call branch.
            if (timeInterval > 2000) {
                presenter.getUserInfo();
                presenter.getGitvipinfo();
                if (MyUtil.isRDUser()) {
                    setSelectpoint();
                } else {
                    presenter.getUserComInfo();
                    presenter.getDiscountsCount();
                    presenter.getZlbCount();
                }
            }
            prelongTim = nowTies;
        }
    }

    /**
     * Sends the same requests as the first activeView call. It also passes the saved login name to
     * setLoginName, whose body is empty.
     */
    @Override
    protected void lazyLoad() {
        setLoginName(SPUtil.getString("loginName"));
        if (MyUtil.isRDUser()) {
            setSelectpoint();
        } else {
            presenter.getUserComInfo();
            presenter.getDiscountsCount();
            presenter.getZlbCount();
        }
        presenter.getUserInfo();
        presenter.getGitvipinfo();
    }

    /**
     * Switches the screen into RD mode: it relabels the select row, shows the company row and
     * divider, and requests manager counts, company info, discounts and coin balance in one go.
     */
    private void setSelectpoint() {
        tv_select.setText("切换登录点");
        tv_certifity.setVisibility(View.GONE);
        rlCompany.setVisibility(View.VISIBLE);
        abs_divider.setVisibility(View.VISIBLE);
        presenter.getManagerCount();
        presenter.getCompanyInfo();
        presenter.getDiscountsCount();
        presenter.getZlbCount();
    }

    @Override
    public void setLoginName(String loginName) {
    }

    /**
     * A null count shows "---" in both counters, but leaves the online-job text unchanged from its
     * previous value.
     */
    @Override
    public void showManagerCount(RdManagerCount count) {
        if (count != null) {
            // Adding "" turns the numeric counts into strings, for example 7 becomes "7".
            deliverSum.setText(count.totalDeliverCount + "");
            interviewInvitationSum.setText(count.interviewCount + "");
            tvPositionManager.setText(count.onlineJobCount + "个在线");
        } else {
            deliverSum.setText("---");
            interviewInvitationSum.setText("---");
        }

    }

    /**
     * Dereferences the bean at once, so the presenter must not pass null. The cached bean is what
     * the settings and personal-data screens receive.
     */
    @Override
    public void setUserInfo(UserInfoBean bean) {
        userInfoBeandata = bean;
        String nickName = bean.getStaffName();
        // Staff name wins. The account user name is shown only when the staff name is null or
        // empty.
        if (!TextUtils.isEmpty(nickName)) {
            tvUsername.setText(nickName);
        } else {
            tvUsername.setText(bean.getUserName());
        }

        // Sex 0, 1 and 2 pick the default, male or female avatar. Any other value leaves the
        // current image in place.
        if (bean.getSex() == 0) {
            ibUserIconImageButton.setImageResource(R.mipmap.avatar_default);
        } else if (bean.getSex() == 1) {
            ibUserIconImageButton.setImageResource(R.mipmap.avatar_male_hr);
        } else if (bean.getSex() == 2) {
            ibUserIconImageButton.setImageResource(R.mipmap.avatart_female_hr);
        }
    }

    /**
     * Marks the user as certified and shows the company row. It then requests the manager counts
     * and company details that fill that row.
     */
    @Override
    public void setUserComInfo() {
        tv_certifity.setText("已认证");
        rlCompany.setVisibility(View.VISIBLE);
        abs_divider.setVisibility(View.VISIBLE);
        presenter.getManagerCount();
        presenter.getCompanyInfo();
    }

    /**
     * setRegister, setAuditing and setAuditfailing differ only in label. Each shows the label in
     * red and hides the company row and its divider.
     */
    public void setRegister() {
        tv_certifity.setText("点击去认证");
        tv_certifity.setTextColor(Color.parseColor("#ff5959"));
        rlCompany.setVisibility(View.GONE);
        abs_divider.setVisibility(View.GONE);
    }

    public void setAuditing() {

        tv_certifity.setText("认证审核中");

        tv_certifity.setTextColor(Color.parseColor("#ff5959"));
        rlCompany.setVisibility(View.GONE);
        abs_divider.setVisibility(View.GONE);
    }

    public void setAuditfailing() {
        tv_certifity.setText("认证审核失败");
        tv_certifity.setTextColor(Color.parseColor("#ff5959"));
        rlCompany.setVisibility(View.GONE);
        abs_divider.setVisibility(View.GONE);
    }

    /**
     * Maps the company state and personal state to a display. State 10 always calls setRegister
     * and state 30 always calls setAuditfailing. Under 20 and 40, personal states 10 and 15 call
     * setRegister, 16–18 call setAuditing, and 30 and 32 call setAuditfailing. Only state 40 with
     * personal 20 shows green "certified" and loads company data; for example, 20/20 leaves the
     * views unchanged, as does any unlisted code.
     */
    @Override
    public void setUserComInfo(UserCurrentStateBean bena) {
        // 按企业状态和个人状态显示认证信息
        if (bena.getState() == 10) {
            setRegister();
        } else if (bena.getState() == 20) {
            switch (bena.getPersonalState()) {
                case 10:
                    setRegister();
                    break;
                case 15:
                    setRegister();
                    break;
                case 16:
                    setAuditing();
                    break;
                case 17:
                    setAuditing();
                    break;
                case 18:
                    setAuditing();
                    break;
                case 30:
                    setAuditfailing();
                    break;
                case 32:
                    setAuditfailing();
                    break;
            }
        } else if (bena.getState() == 30) {
            setAuditfailing();
        } else if (bena.getState() == 40) {
            switch (bena.getPersonalState()) {
                case 10:
                    setRegister();
                    break;
                case 15:
                    setRegister();
                    break;
                case 16:
                    setAuditing();
                    break;
                case 17:
                    setAuditing();
                    break;
                case 18:
                    setAuditing();
                    break;
                case 20:
                    tv_certifity.setText("已认证");
                    tv_certifity.setTextColor(Color.parseColor("#59c46f"));
                    rlCompany.setVisibility(View.VISIBLE);
                    abs_divider.setVisibility(View.VISIBLE);
                    presenter.getManagerCount();
                    presenter.getCompanyInfo();
                    break;
                case 30:
                    setAuditfailing();
                    break;
                case 32:
                    setAuditfailing();
                    break;
            }
        }

    }

    @Override
    public void setZlbCount(ZlbAssetCountBean bean) {
        // The (int) cast drops any fraction, so a balance of 12.9 is cached and shown as "12". The
        // same string goes to SPUtil and to the coin counter.
        SPUtil.putString("zlbasset_count_bean", String.valueOf((int) bean.getBalanceMoney()));
        ((TextView) getView(R.id.tv_user_zlb)).setText(String.valueOf((int) bean.getBalanceMoney()));
    }

    @Override
    public void setZlbInDate(long bean) {

    }

    @Override
    public void setDiscounts(ZlbCountOfDiscountBean bean) {
        // Caches the coupon total as a string under its own SPUtil key and shows the same value in
        // the coupon counter.
        SPUtil.putString("zlbcountof_discount_bean", String.valueOf(bean.getTotal()));
        ((TextView) getView(R.id.tv_user_discounts)).setText(String.valueOf(bean.getTotal()));
    }

    @Override
    public void setCompanyInfo(CompanyInfoBean userReturnBean) {
        // Caches the company name for other screens, shows it in the identification text, and
        // greys that text.
        SPUtil.putString("company_name", userReturnBean.getBusinesslicenceurlname());
        tv__company_identification.setText(userReturnBean.getBusinesslicenceurlname());
        tv__company_identification.setTextColor(Color.parseColor("#888888"));
    }

    @Override
    public void setVipInfoData(GetVipInfoData data) {
        vipInfoData = data;
        // Type 0 gets the upgrade icon and label, and any other type gets the member-centre ones.
        // A null argument throws at this line.
        if (vipInfoData.getType() == 0) {
            // 0为非会员
            iv_member.setImageResource(R.mipmap.ddiamonds);
            tv_member.setText("升级会员");
        } else {
            iv_member.setImageResource(R.mipmap.white_diamonds);
            tv_member.setText("会员中心");
        }
    }

    @Override
    public void setNewAppVersion(String version) {

    }

    @Override
    public void onPull(float distance) {

    }

    @Override
    public void onUp(float velocitY) {

    }

    /**
     * Ends the refresh animation at once, without reloading anything.
     */
    @Override
    public void onRefresh() {
        mScrollView.stopRefresh();
    }

    @Override
    public void onFocus() {

    }

    @Override
    public String getCurrentpageCode() {
        // Fixed page code returned for this screen.
        return "5034";
    }
}
