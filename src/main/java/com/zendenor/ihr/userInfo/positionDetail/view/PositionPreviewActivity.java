/*
 * Shows a preview of one job posting. invoke starts the screen with a mode tag, a job number and a
 * JobPositionManager. initView reads those extras and always asks the presenter for company info.
 * With tag 0 it also asks the presenter for the job detail; with tag 1 it renders the passed
 * object directly. The presenter's callbacks showPositionDetail and showCompanyDetail fill the
 * text views. showPositionDetail also splits the comma-separated benefit codes and hands them to
 * showBenefit, which builds the tag adapter. findViews must run before either callback, because
 * both write into the view fields.
 */
package com.zendenor.ihr.userInfo.positionDetail.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.common.base.mvpbase.MvpBaseActivity;
import com.common.bean.Pager;
import com.common.cmmutil.BaseDataUtil;
import com.common.cmmutil.MyUtil;
import com.common.widget.flowlayoutview.FlowLayout;
import com.common.widget.flowlayoutview.TagAdapter;
import com.common.widget.flowlayoutview.TagFlowLayout;
import com.zendenor.ihr.R;
import com.zendenor.ihr.job.module.bean.JobPositionManager;
import com.zendenor.ihr.userInfo.positionDetail.contract.PositionDetailView;
import com.zendenor.ihr.userInfo.positionDetail.presenter.PositionDetailPresenter;
import com.zendenor.ihr.userInfo.userFragment.bean.CompanyInfoBean;
import com.zendenor.ihr.userInfo.userFragment.bean.UserCurrentStateBean;
import com.zendenor.ihr.userInfo.userFragment.bean.UserInfoBean;

import java.util.Arrays;
import java.util.List;

/**
 * 职位预览
 */
public class PositionPreviewActivity extends MvpBaseActivity<PositionDetailPresenter> implements PositionDetailView {

    TextView tvPositionShare;
    TextView tvPositionModify;
    TextView tvJobName;
    TextView tvJobSalary;
    TextView tvCompanyName;
    TextView tvJobDetail;
    TextView tvCompanyAddress;
    TextView tvPositiondetail;
    TextView tvJobRequest;
    TagFlowLayout tagfLowLayoutList;
    /**
     * With 0 the detail comes from the presenter; with 1 it comes from the intent object; any
     * other value loads only company info.
     */
    int tag = 0;//0为非预览，1位预览

    String benefitStr;
    String mCompany;
    /**
     * A fixed-size list made by Arrays.asList over the split benefit string; the tag adapter reads
     * it by position.
     */
    List<String> mBenefitlist;
    TagAdapter mTagAdapter;
    LayoutInflater mInflater;
    String mJobdegree;
    String mCity;
    String mJobworkyears;
    String mSalaryName;
    String jobNumber;
    String mBenefit;
    String mPositionnature;
    private String mDistrict;
    /**
     * Read only in initView for tag 1; showPositionDetail's parameter of the same name shadows
     * this field.
     */
    JobPositionManager data;


    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen. The extra keys must
     * match those initView reads back.
     */
    public static void invoke(Context context, int tag, String jobNumber, JobPositionManager data) {
        Intent intent = new Intent(context, PositionPreviewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("tag", tag);
        intent.putExtra("jobNumber", jobNumber);
        intent.putExtra("PositionDetail", data);
        context.startActivity(intent);
    }

    /**
     * Must run before any presenter callback, since those callbacks write into these fields;
     * initView calls it before making any request.
     */
    public void findViews() {
        tvJobName = findViewById(R.id.tv_job_name);
        tvJobSalary = findViewById(R.id.tv_job_salary);
        tvCompanyName = findViewById(R.id.tv_company_name);
        tvJobDetail = findViewById(R.id.tv_job_detail);
        tvCompanyAddress = findViewById(R.id.tv_company_address);
        tagfLowLayoutList = findViewById(R.id.tagfLowLayoutList2);
        tvPositiondetail = findViewById(R.id.tv__positiondetail);

        tvPositionShare = findViewById(R.id.tv_position_share);
        tvPositionModify = findViewById(R.id.tv_position_modify);

    }


    @Override
    public PositionDetailPresenter initPresenter() {
        return new PositionDetailPresenter(this);
    }

    @Override
    protected int setMvpView() {
        return R.layout.activity_position_preview;
    }

    @Override
    public void initView() {


        // Read first because it decides below which requests run.
        tag = getIntent().getIntExtra("tag", 0);

        findViews();

        // Set before the presenter calls below, so getJobNumber already returns it if they ask for
        // it.
        jobNumber = getIntent().getStringExtra("jobNumber");
        data = (JobPositionManager) getIntent().getSerializableExtra("PositionDetail");

        // Company info is requested in both modes; only where the job detail comes from depends on
        // tag.
        presenter.getCompanyInfo();
        if (tag == 0) {
            presenter.getPositionDetail();
        }
        if (tag == 1) {
            // The preview mode makes no network call for the detail. It needs the PositionDetail
            // extra, because showPositionDetail dereferences data without a null check.
            showPositionDetail(data);
        }

    }

    @Override
    protected String initTitle() {
        return "职位预览";
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void showError() {
        onHide();
        // Retry requests the company info, and the detail too when tag is 0.
        onError(0, "亲，网络出错了，请点击重试", "重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast shows on every retry tap, before the requests are sent again.
                showToast("您的网络开小差啦~");
                if (tag == 0) {
                    presenter.getPositionDetail();
                }
                presenter.getCompanyInfo();
            }
        });
    }


    @Override
    public void setUserInfo(UserInfoBean userInfoBean) {

    }

    @Override
    public String getJobNumber() {
        return jobNumber;
    }

    @Override
    public Pager getPagermsg() {
        // No paging info is given to callers of this view.
        return null;
    }

    @Override
    public void showPositionDetail(final JobPositionManager data) {
        onHide();

        // Each code is concatenated with "" before lookup, so numbers become strings, and a null
        // becomes the text "null".
        mSalaryName = BaseDataUtil.salaryJobSalaryStr("" + data.getSalaryName());
        mJobworkyears = BaseDataUtil.getString(BaseDataUtil.Type.jobworkyears, "" + data.getMinYear());
        mJobdegree = BaseDataUtil.getString(BaseDataUtil.Type.jobdegree, "" + data.getMinEducation());
        mPositionnature = BaseDataUtil.getString(BaseDataUtil.Type.positionnature, "" + data.getJobAture());
        mCity = BaseDataUtil.getString(BaseDataUtil.Type.city, "" + data.getCity());
        mDistrict = BaseDataUtil.getString(BaseDataUtil.Type.district, "" + data.getCqId());
        benefitStr = data.getBenefit();

        // Without a benefit string showBenefit is skipped, and the flow layout keeps the
        // visibility it already had.
        if (benefitStr != null) {
            // "1,3" splits into ["1","3"]. "" splits into one empty element, which showBenefit
            // rejects. "," splits into an empty array, which fails the size check.
            mBenefitlist = Arrays.asList(benefitStr.split(","));
            showBenefit();
        }
        try {
            tvJobSalary.setText(mSalaryName);
            // A district is appended only when its lookup gave text, e.g. "...· 3人 ·
            // city-district" instead of ending at the city.
            if (TextUtils.isEmpty(mDistrict)) {
                tvJobDetail.setText(mJobworkyears + " · " + mJobdegree + " · " + mPositionnature + " · " + data.getQuantity() + "人 · " + mCity);
            } else {
                tvJobDetail.setText(mJobworkyears + " · " + mJobdegree + " · " + mPositionnature + " · " + data.getQuantity() + "人 · " + mCity + "-" + mDistrict);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // These setters sit outside the try block, so they still run after an exception above has
        // been caught.
        tvJobName.setText(data.getJobTitle());

        tvCompanyAddress.setText("上班地点：" + data.getJobAddress());
        tvPositiondetail.setText(MyUtil.formatString(data.getJobDescription()));

    }

    private void showBenefit() {
        onHide();
        mInflater = LayoutInflater.from(this);
        // benefitStr cannot be null here, because the only caller checks it before calling. An
        // empty string or an empty list hides the layout.
        if (!benefitStr.isEmpty() && mBenefitlist != null && mBenefitlist.size() != 0) {
            tagfLowLayoutList.setVisibility(View.VISIBLE);
            mTagAdapter = new TagAdapter(mBenefitlist) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.detail_flowlayout_benefits,
                            tagfLowLayoutList, false);
                    // Each tag shows the benefit code at its position translated through the
                    // benefit table; mBenefit is overwritten for each item, so it holds only the
                    // last one built.
                    mBenefit = BaseDataUtil.getString(BaseDataUtil.Type.benefit, "" + mBenefitlist.get(position));
                    tv.setText(mBenefit);
                    tv.setBackgroundResource(R.drawable.bg_flowlayout_item_detail);
                    return tv;
                }
            };
            tagfLowLayoutList.setAdapter(mTagAdapter);
        } else {
            tagfLowLayoutList.setVisibility(View.GONE);
        }

    }


    @Override
    public void showCompanyDetail(CompanyInfoBean data) {
        // Fills only the company name from the company reply.
        tvCompanyName.setText(data.getCompanyname());
    }

    @Override
    public void setUserComInfo(UserCurrentStateBean userCurrentStateBean) {

    }

    @Override
    public void setUserComInfo() {

    }


    private void showShare(View v) {
    }

}
