/*
 * Shows one job position's details and decides, from the account's certification state and the
 * position's review state, which action buttons appear, whether they respond and how they are
 * styled. invoke starts the screen with a job number and a tag; initView reads both, registers
 * with EventBus, configures the share SDK and asks the presenter for company info and position
 * detail. showPositionDetail stores the returned position and renders it. Except for isRDUser
 * accounts, it then asks for the user's state, which arrives in setUserComInfo and needs the
 * stored position for its review-type branch. A PositionManagerEvent closes the screen.
 */
package com.zendenor.ihr.userInfo.positionDetail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.UM.UmHelper;
import com.common.base.mvpbase.MvpBaseActivity;
import com.common.bean.Pager;
import com.common.cmmutil.BaseDataUtil;
import com.common.cmmutil.LogUtils;
import com.common.cmmutil.MyUtil;
import com.common.cmmutil.UserUtil;
import com.common.events.PositionManagerEvent;
import com.common.widget.flowlayoutview.FlowLayout;
import com.common.widget.flowlayoutview.TagAdapter;
import com.common.widget.flowlayoutview.TagFlowLayout;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.zendenor.ihr.R;
import com.zendenor.ihr.home.bean.UserStatus;
import com.zendenor.ihr.job.module.bean.JobPositionManager;
import com.zendenor.ihr.userInfo.authentication.view.AuthenticationActivity;
import com.zendenor.ihr.userInfo.positionDetail.contract.PositionDetailView;
import com.zendenor.ihr.userInfo.positionDetail.presenter.PositionDetailPresenter;
import com.zendenor.ihr.userInfo.userFragment.bean.CompanyInfoBean;
import com.zendenor.ihr.userInfo.userFragment.bean.UserCurrentStateBean;
import com.zendenor.ihr.userInfo.userFragment.bean.UserInfoBean;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PositionDetailActivity extends MvpBaseActivity<PositionDetailPresenter> implements
        PositionDetailView {
    TextView tvJobName;
    TextView tv_uncheck;
    TextView tvJobSalary;
    TextView tvCompanyName;
    TextView tvJobDetail;
    TextView tvCompanyAddress;
    LinearLayout ll_position_detail;
    TagFlowLayout tagfLowLayoutList;
    TextView tvPositiondetail;
    TextView tvPositionShare;
    View ly_check;

    RelativeLayout activityJobManager;

    TextView tvPositionModify;
    /**
     * jobNumber comes from the launching intent and is handed to the presenter through
     * getJobNumber and to the modify navigation; the m-prefixed strings cache display labels
     * looked up through BaseDataUtil from the position's raw codes.
     */
    String jobNumber,mJobworkyears, mJobdegree,mCity,mDistrict, mPositionnature, mMinYear, mJobtime,mEducation,mJobAture,mBenefit,mSalaryName;


    /**
     * Read from the intent extra "tag", defaulting to 0; only the values 1 and 2 select a button
     * layout, so with 0 the review-type branches leave both buttons as they were.
     */
    int mTag;
    /**
     * Assigned only in showPositionDetail; setUserComInfo's review-type branches and showShare
     * read it, so they depend on a position having been loaded first.
     */
    JobPositionManager jobPositionManagerdata;

    LayoutInflater mInflater;
    TagAdapter mTagAdapter;

    DetailShareDialoge ondialogs;
    private UserStatus userStatus;
    /**
     * The three html texts are rendered through Html.fromHtml for coloured and underlined parts,
     * while text4 and text5 are set as plain text on the same banner view.
     */
    String htmlText1="<font color=#ffffff >认证后才可以正常使用招聘功能哦，</font><u><font color=#ff5959>立即认证</font></u>";
    String htmlText2="<font color=#ffffff >您的认证正在审核，请耐心等待</font>";
    String htmlText3="<font color=#ffffff >对不起，您的认证审核失败，</font><u><font color=#ff5959>重新认证</font></u>";
    String text4="职位包含敏感词，人工审核中...";
    String text5="包含敏感词，审核不通过，请修改职位信息后重新提交";
    String TAG = "USER_STATUS";
    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity context. The job
     * number and tag travel as extras that initView reads back.
     */
    public static void invoke(Context context, String jobNumber, int tag) {
        Intent intent = new Intent(context, PositionDetailActivity.class);
        intent.putExtra("jobNumber", jobNumber);
        intent.putExtra("tag", tag);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    /**
     * Binds the views and routes clicks on the banner, share and modify views to onClick. It must
     * run before anything touches these fields, which is why initView calls it first.
     */
    public void findViews() {

        tvJobName = (TextView)this.findViewById(R.id.tv_job_name);
        tvJobSalary = (TextView)this.findViewById(R.id.tv_job_salary);
        tvCompanyName = (TextView)this.findViewById(R.id.tv_company_name);
        tvJobDetail = (TextView)this.findViewById(R.id.tv_job_detail);
        tvCompanyAddress = (TextView)this.findViewById(R.id.tv_company_address);
        ll_position_detail= (LinearLayout) this.findViewById(R.id.ll_position_detail);
        tagfLowLayoutList= (TagFlowLayout) this.findViewById(R.id.tagfLowLayoutList2);
        tvPositiondetail= (TextView) this.findViewById(R.id.tv__positiondetail);
        tvPositionShare= (TextView) this.findViewById(R.id.tv_position_share);

        tvPositionModify= (TextView) this.findViewById(R.id.tv_position_modify);
        tv_uncheck=(TextView)getView(R.id.tv_uncheck);
        ly_check = getView(R.id.ly_check);

        // Selected, horizontally scrolling and focusable keep the banner on one line; a TextView
        // marquee only scrolls while it is selected or focused.
        tv_uncheck.setSelected(true);
        tv_uncheck.setHorizontallyScrolling(true);
        tv_uncheck.setFocusable(true);
        tv_uncheck.setFocusableInTouchMode(true);

        setClick(R.id.ly_check);
        setClick(R.id.tv_position_share);
        setClick(R.id.tv_position_modify);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page key is passed to the start and end calls in onResume and onPause so the
        // analytics pair match up.
        UmHelper.onPageStartResume(this,"APP150_managepositions_003");
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmHelper.onPageEndPause(this,"APP150_managepositions_003");
    }

    @Override
    public PositionDetailPresenter initPresenter() {
        return new PositionDetailPresenter(this);
    }

    @Override
    protected int setMvpView() {
        return R.layout.activity_position_detail;
    }
    @Override
    public void initView() {
        findViews();
        jobNumber = getIntent().getStringExtra("jobNumber");
        mTag= getIntent().getIntExtra("tag",0);

        // Registered here and unregistered in onDestroy so each instance receives
        // PositionManagerEvent only while it exists.
        EventBus.getDefault().register(this);

        UMShareConfig config = new UMShareConfig();
        config.isOpenShareEditActivity(true);
        UMShareAPI.get(this).setShareConfig(config);
        config.setSinaAuthType(UMShareConfig.AUTH_TYPE_SSO);
        UMShareAPI.get(this).setShareConfig(config);
        // For isRDUser accounts the modify button is hidden, and with tag 2 the whole detail block
        // is hidden too. Other accounts always see both, and their buttons are later restyled by
        // setUserComInfo.
        if (MyUtil.isRDUser()) {

            tvPositionModify.setVisibility(View.GONE);
            if (mTag == 2) {
                ll_position_detail.setVisibility(View.GONE);
            }else {

                tvPositionShare.setVisibility(View.VISIBLE);
                ll_position_detail.setVisibility(View.VISIBLE);

            }

        } else {
            tvPositionModify.setVisibility(View.VISIBLE);
            ll_position_detail.setVisibility(View.VISIBLE);

        }
        presenter.getCompanyInfo();
        presenter.getPositionDetail();

    }
    @Subscribe
    public void onPositionManagerEvent(PositionManagerEvent positionManagerEvent) {
        finish();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so it can complete sharing flows that returned to this
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }
    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches an activity that is being torn
        // down; the share SDK is released afterwards.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    public String getJobNumber() {
        return jobNumber;
    }

    @Override
    public void start() {
        super.start();

    }

    protected String initTitle() {
        return "职位详情";
    }


    /**
     * Banner clicks open certification, the share view opens the share dialog, and the modify view
     * opens the position manager with mode 1, an empty second argument and this job number. A view
     * made unclickable by the state methods does not reach this handler.
     */
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ly_check:
                AuthenticationActivity.invoke(this);
                break;

            case R.id.tv_position_share:
                showShare(v);
                break;
            case R.id.tv_position_modify:
                MyUtil.onInToManagerActivity(v.getContext(), 1, "", jobNumber);
                break;
        }
    }


    @Override
    public void showError() {
        onHide();
        onError(0, "亲，网络出错了，请点击重试", "重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("您的网络开小差啦~");
                presenter.getPositionDetail();
                presenter.getCompanyInfo();
            }
        });
    }

    @Override
    public void setUserInfo(UserInfoBean bean) {
    }
    /**
     * Layout for an uncertified account: the banner shows the certify prompt and is clickable,
     * which leads to AuthenticationActivity, while share is hidden and the modify view becomes a
     * green, clickable "上线" button.
     */
    public void setRegister(){

        ly_check.setVisibility(View.VISIBLE);
        tv_uncheck.setText(Html.fromHtml(htmlText1));
        ly_check.setClickable(true);
        tvPositionShare.setVisibility(View.GONE);
        //上线
        tvPositionModify.setText("上线");
        tvPositionModify.setBackgroundResource(R.drawable.position_green_shape);
        tvPositionModify.setClickable(true);
    }
    /**
     * Same button layout as setRegister, but the banner shows the under-review message; the banner
     * stays clickable, so tapping it still opens certification.
     */
    public void setAuditing(){


        ly_check.setVisibility(View.VISIBLE);
        tv_uncheck.setText(Html.fromHtml(htmlText2));
        ly_check.setClickable(true);
        tvPositionShare.setVisibility(View.GONE);
        tvPositionModify.setText("上线");
        tvPositionModify.setBackgroundResource(R.drawable.position_green_shape);
        tvPositionModify.setClickable(true);


    }
    /**
     * Same button layout as setRegister, with the failed-review message and its re-certify link on
     * the banner.
     */
    public void setAuditfailing(){

        ly_check.setVisibility(View.VISIBLE);
        tv_uncheck.setText(Html.fromHtml(htmlText3));
        ly_check.setClickable(true);
        tvPositionShare.setVisibility(View.GONE);

        tvPositionModify.setText("上线");
        tvPositionModify.setBackgroundResource(R.drawable.position_green_shape);

        tvPositionModify.setClickable(true);
    }
    @Override
    public void setUserComInfo(UserCurrentStateBean userCurrentStateBean) {
        onHide();
        //未认证
        if (userCurrentStateBean.getState()==10) {
            setRegister();
        }
        else
        //审核中的
        if (userCurrentStateBean.getState() ==20) {
        //具体的状态
            switch (userCurrentStateBean.getPersonalState()) {
//                未认证
                case 10:
                    setRegister();
                    break;
                case 15:
                    setRegister();
                    break;
//                审核中
                case 16:
                    setAuditing();
                    break;
                case 17:
                    setAuditing();
                    break;
                case 18:
                    setAuditing();
                    break;
    //                已拒绝
                case 30:
                    setAuditfailing();
                    break;
                case 32:
                    setAuditfailing();
                    break;
            }

        } else
            //失败的
            if (userCurrentStateBean.getState() == 30) {
                setAuditfailing();
            } else
                //通过
                if (userCurrentStateBean.getState() == 40) {
                    //具体的状态
                    switch (userCurrentStateBean.getPersonalState()) {
    //           未认证
                        case 10:
                            setRegister();
                            break;
                        case 15:
                            setRegister();
                            break;
    //                    审核中
                        case 16:
                            setAuditing();
                            break;
                        case 17:
                            setAuditing();
                            break;
                        case 18:
                            setAuditing();
                            break;
    //                    已拒绝
                        case 30:
                            setAuditfailing();
                            break;
                        case 32:
                            setAuditfailing();
                            break;
                        case 20://审核通过
                            // Reads jobPositionManagerdata, which is non-null here because the
                            // presenter's user-state request is only made from showPositionDetail
                            // after the field is set.
                            if (jobPositionManagerdata.getReviewType()==10) {
                                //审核中

                                ly_check.setVisibility(View.VISIBLE);
                                tv_uncheck.setText(text4);
                                ly_check.setClickable(false);

                                // Review type 10: the banner is informational only, and with tag 1
                                // both buttons are grey and unclickable. With tag 2, share is
                                // hidden and "上线" is grey and disabled.
                                if (mTag==1) {

                                    tvPositionShare.setVisibility(View.VISIBLE);
                                    tvPositionModify.setText("修改职位");
                                    tvPositionShare.setText("分享");
                                    tvPositionModify.setBackgroundResource(R.drawable.position_gray2_shape);
                                    tvPositionShare.setBackgroundResource(R.drawable.position_gray2_shape);
                                    tvPositionModify.setClickable(false);
                                    tvPositionShare.setClickable(false);
                                }
                                if (mTag==2) {

                                    tvPositionShare.setVisibility(View.GONE);
                                    tvPositionModify.setText("上线");
                                    tvPositionModify.setBackgroundResource(R.drawable.position_gray2_shape);
                                    tvPositionModify.setClickable(false);
                                }
                            }
                                else
                                //审核不通过
                            if (jobPositionManagerdata.getReviewType()==30) {

                                ly_check.setVisibility(View.VISIBLE);
                                tv_uncheck.setText(text5);
                                ly_check.setClickable(false);

                                // Review type 30 still allows editing: tag 1 enables a green
                                // modify button but leaves share grey and disabled, and tag 2
                                // enables a green "上线".
                                if (mTag==1) {

                                    tvPositionShare.setVisibility(View.VISIBLE);
                                    tvPositionModify.setText("修改职位");
                                    tvPositionShare.setText("分享");
                                    tvPositionModify.setBackgroundResource(R.drawable.position_green_shape);
                                    tvPositionShare.setBackgroundResource(R.drawable.position_gray2_shape);
                                    tvPositionModify.setClickable(true);
                                    tvPositionShare.setClickable(false);
                                }
                                if (mTag==2) {

                                    tvPositionShare.setVisibility(View.GONE);
                                    tvPositionModify.setText("上线");
                                    tvPositionModify.setBackgroundResource(R.drawable.position_green_shape);
                                    tvPositionModify.setClickable(true);
                                }

                            }
                            else
                            {
                                // Any other review type hides the banner; tag 1 enables both
                                // buttons, with share in yellow, and tag 2 shows only an enabled
                                // green "上线".
                                ly_check.setVisibility(View.GONE);


                                if (mTag==1) {
                                    tvPositionShare.setVisibility(View.VISIBLE);
                                    tvPositionModify.setText("修改职位");
                                    tvPositionShare.setText("分享");
                                    tvPositionModify.setBackgroundResource(R.drawable.position_green_shape);
                                    tvPositionShare.setBackgroundResource(R.drawable.position_yellow3_shape);
                                    tvPositionModify.setClickable(true);
                                    tvPositionShare.setClickable(true);
                                }
                                if (mTag==2) {
                                    tvPositionShare.setVisibility(View.GONE);

                                    tvPositionModify.setText("上线");


                                    tvPositionModify.setBackgroundResource(R.drawable.position_green_shape);

                                    tvPositionModify.setClickable(true);
                                }


                        }
                        break;

                    }

                }

    }

    @Override
    public void setUserComInfo() {
        onHide();
        if (jobPositionManagerdata.getReviewType()==10) {
            //审核中

            ly_check.setVisibility(View.VISIBLE);
            tv_uncheck.setText(text4);
            ly_check.setClickable(false);

            if (mTag==1) {

                tvPositionShare.setVisibility(View.VISIBLE);
                tvPositionModify.setText("修改职位");
                tvPositionShare.setText("分享");
                tvPositionModify.setBackgroundResource(R.drawable.position_gray2_shape);
                tvPositionShare.setBackgroundResource(R.drawable.position_gray2_shape);
                tvPositionModify.setClickable(false);
                tvPositionShare.setClickable(false);
            }
            if (mTag==2) {

                tvPositionShare.setVisibility(View.GONE);
                tvPositionModify.setText("上线");
                tvPositionModify.setBackgroundResource(R.drawable.position_gray2_shape);
                tvPositionModify.setClickable(false);
            }
        }
        else
            //审核不通过
        if (jobPositionManagerdata.getReviewType()==30) {

            ly_check.setVisibility(View.VISIBLE);
            tv_uncheck.setText(text5);
            ly_check.setClickable(false);

            if (mTag==1) {

                tvPositionShare.setVisibility(View.VISIBLE);
                tvPositionModify.setText("修改职位");
                tvPositionShare.setText("分享");
                tvPositionModify.setBackgroundResource(R.drawable.position_green_shape);
                tvPositionShare.setBackgroundResource(R.drawable.position_gray2_shape);
                tvPositionModify.setClickable(true);
                tvPositionShare.setClickable(false);
            }
            if (mTag==2) {

                tvPositionShare.setVisibility(View.GONE);
                tvPositionModify.setText("上线");
                tvPositionModify.setBackgroundResource(R.drawable.position_green_shape);
                tvPositionModify.setClickable(true);
            }

        }
        else
        {
            ly_check.setVisibility(View.GONE);


            if (mTag==1) {
                tvPositionShare.setVisibility(View.VISIBLE);
                tvPositionModify.setText("修改职位");
                tvPositionShare.setText("分享");
                tvPositionModify.setBackgroundResource(R.drawable.position_green_shape);
                tvPositionShare.setBackgroundResource(R.drawable.position_yellow3_shape);
                tvPositionModify.setClickable(true);
                tvPositionShare.setClickable(true);
            }
            if (mTag==2) {
                tvPositionShare.setVisibility(View.GONE);

                tvPositionModify.setText("上线");


                tvPositionModify.setBackgroundResource(R.drawable.position_green_shape);

                tvPositionModify.setClickable(true);
            }


        }

    }
    /**
     * Converts the position's raw codes into display labels through BaseDataUtil and stores them
     * in the m-fields; the concatenation with "" turns each code into the lookup key string.
     */
    public void setDefaultData(JobPositionManager result){
        mJobAture= BaseDataUtil.getString(BaseDataUtil.Type.positionnature,result.getJobAture()+"");
        mEducation = BaseDataUtil.getString(BaseDataUtil.Type.jobdegree,result.getMinEducation()+"");
        mMinYear = BaseDataUtil.getString(BaseDataUtil.Type.jobworkyears,result.getMinYear()+"");
        mJobtime =BaseDataUtil.getString(BaseDataUtil.Type.jobtime,result.getJobtime()+"");
    }
    @Override
    public Pager getPagermsg() {
        return null;
    }

    String benefitStr;
    List<String> mBenefitlist;
    /**
     * Hides the tag layout when the benefit string is empty or the list is empty. For example, ""
     * splits into one empty element but is hidden by the isEmpty check, while "1,3" produces two
     * tags, each label looked up as a benefit code.
     */
    private void showBenefit() {

        mInflater = LayoutInflater.from(this);

        if (benefitStr==null||benefitStr.isEmpty()||mBenefitlist== null|| mBenefitlist.size()==0  ){
            tagfLowLayoutList.setVisibility(View.GONE);
        }
        else
        {
            tagfLowLayoutList.setVisibility(View.VISIBLE);
            mTagAdapter = new TagAdapter(mBenefitlist) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {

                    // Inflated with the flow layout as parent but not attached, because the flow
                    // layout adds the returned view itself.
                    final TextView view = (TextView) mInflater.inflate(R.layout.detail_flowlayout_benefits, tagfLowLayoutList, false);
                    // mBenefit is overwritten on every call, so afterwards it only holds the label
                    // of the last tag drawn.
                    mBenefit = BaseDataUtil.getString(BaseDataUtil.Type.benefit,mBenefitlist.get(position)+"");
                    view.setText(mBenefit);

                    view.setBackgroundResource(R.drawable.bg_flowlayout_item_detail);
                    return view;
                }
            };

            tagfLowLayoutList.setAdapter(mTagAdapter);
        }

    }
    @Override
    public void showPositionDetail(JobPositionManager jobPositionManager) {
        LogUtils.e("JobPositionManager"+jobPositionManager);
        onHide();
        this.jobPositionManagerdata = jobPositionManager;
        if (!MyUtil.isRDUser()) {
            presenter.getUserComInfo();
        }

        // Each label is a BaseDataUtil lookup of a code turned into a string, so a null code
        // becomes the key "null".
        mSalaryName =BaseDataUtil.salaryJobSalaryStr(jobPositionManager.getSalaryName()+"");
        mJobworkyears =BaseDataUtil.getString(BaseDataUtil.Type.jobworkyears,jobPositionManager.getMinYear()+"");
        mJobdegree =BaseDataUtil.getString(BaseDataUtil.Type.jobdegree,jobPositionManager.getMinEducation()+"");
        mPositionnature =BaseDataUtil.getString(BaseDataUtil.Type.positionnature,jobPositionManager.getJobAture()+"");
        mCity =BaseDataUtil.getString(BaseDataUtil.Type.city,jobPositionManager.getCity()+"");
        mDistrict =BaseDataUtil.getString(BaseDataUtil.Type.district,jobPositionManager.getCqId()+"");
        benefitStr=jobPositionManager.getBenefit();
        // A null benefit string skips the tag step entirely, so the layout keeps whatever
        // visibility it had before.
        if (benefitStr!=null){
            String [] values = benefitStr.split(",");
            // Arrays.asList gives a fixed-size list backed by the split array, which the adapter
            // only reads.
            mBenefitlist= Arrays.asList(values);;
            showBenefit();
         }


        String jobTitle= jobPositionManager.getJobTitle();
        // getJobTitle() must not be null here. Entities are decoded in the order &gt;, &lt;,
        // &nbsp;, so "A&gt;B" shows as "A>B".
        if (jobTitle.contains("&gt;")){
            jobTitle = jobTitle.replace("&gt;",">");
        }
        if (jobTitle.contains("&lt;")){
            jobTitle = jobTitle.replace("&lt;","<");

        }
        if (jobTitle.contains("&nbsp;")){
            jobTitle = jobTitle.replace("&nbsp;"," ");

        }
        tvJobName.setText(jobTitle+"");
        try {
            tvJobSalary.setText(mSalaryName);
            // With an empty district the city stands alone. For example, a quantity of 3 gives
            // "years · degree · nature · 3人 · city"; otherwise "-district" is appended to the
            // city.
            if (TextUtils.isEmpty(mDistrict)){

                tvJobDetail.setText(mJobworkyears + " · " +
                        mJobdegree + " · " + mPositionnature + " · " +
                        jobPositionManager.getQuantity() + "人 · " + mCity );
            }
            else
            {
                tvJobDetail.setText(mJobworkyears + " · " +
                        mJobdegree + " · " + mPositionnature + " · " +
                        jobPositionManager.getQuantity() + "人 · " + mCity +"-"+mDistrict);
            }


        } catch (Exception e) {
            // A failure while building the texts is only printed, leaving the salary and detail
            // views partly or not updated.
            e.printStackTrace();
        }

        // An empty or null address still shows the "上班地点：" label, just with nothing after it.
        if (!TextUtils.isEmpty(jobPositionManager.getJobAddress())) {
            tvCompanyAddress.setText("上班地点："+jobPositionManager.getJobAddress());
        }
        else {
            tvCompanyAddress.setText("上班地点："+"");
        }

        // getJobDescription() must not be null, because contains() is called on it directly.
        // Entities are decoded as for the title above.
        String jobDescription = jobPositionManager.getJobDescription();
        if (jobDescription.contains("&gt;")){
            jobDescription = jobDescription.replace("&gt;",">");

        }
        if (jobDescription.contains("&lt;")){
            jobDescription = jobDescription.replace("&lt;","<");

        }
        if (jobDescription.contains("&nbsp;")){
            jobDescription = jobDescription.replace("&nbsp;"," ");
        }
        // After entity replacement the description passes through MyUtil.formatString before
        // display.
        tvPositiondetail.setText(MyUtil.formatString(jobDescription));

    }

    @Override
    public void showCompanyDetail(CompanyInfoBean companyInfoBean) {
        // The company name view shows the value from getBusinesslicenceurlname, while
        // getCompanyname is only written to the log.
        tvCompanyName.setText(companyInfoBean.getBusinesslicenceurlname());
        LogUtils.e("data.getCompanyname()"+companyInfoBean.getCompanyname());
    }

    /**
     * Refreshes userStatus from UserUtil's stored state string and returns true only for
     * checkPass.
     */
    public boolean checkUserState() {
        //        获取用户当前的状态
        userStatus = UserStatus.valueOf(UserUtil.getUserState());

        return userStatus==UserStatus.checkPass;

    }
private void showShare(View v) {
    // A new dialog is built on each tap from the most recently loaded position, and it is shown
    // under the tag "dialog".
    ondialogs = new DetailShareDialoge(jobPositionManagerdata);
    ondialogs.show(getSupportFragmentManager(), "dialog");

}
}
