/*
 * Binds one published job record to a list row, showing its title, salary and city, candidate
 * count, review status, the days left on a pin to the top, and the time left on a refresh.
 * inflateContentView looks up the row's views and must run before onBindData, which fills them for
 * each record and attaches one shared click listener to five views. A click on the name opens the
 * detail screen in mode 1, and a click on the candidate count posts an EventBus event. Clicks on
 * refresh, pin and more go to the callback with codes 35, 38 and 33, and analytics keys go through
 * onUMEvent.
 */
package com.zendenor.ihr.userInfo.posmagpublish.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.UM.UmHelper;
import com.common.base.AbsBaseViewHolder;
import com.common.cmmutil.BaseDataUtil;
import com.common.cmmutil.LogUtils;
import com.common.cmmutil.MyUtil;
import com.common.events.RdRzmEvent;
import com.zendenor.ihr.R;
import com.zendenor.ihr.job.bean.JobDtoBean;
import com.zendenor.ihr.userInfo.positionDetail.view.PositionDetailActivity;
import com.zendenor.ihr.userInfo.posmagpublish.model.SimpleCallBackof;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     主要功能: 创建职位 已发布列表
 * </pre>
 */

public class JobMgrItemPublishlistHolder extends AbsBaseViewHolder<JobDtoBean> {
    private TextView tvJobName, tvJobDetail,  tv_endTime,tv_checking,
            tv_checkFailing,  rdCandidateSum;
    LinearLayout zlbDetailLy;
    private View view_refresh, view_set_top;
    private TextView mTopLeftTimeTv,
            mRefreshLeftTimeTv;
    private Activity mContext;
    private String salaryValue;
    private String mDistrict;
    private LinearLayout sumRd;
    private LinearLayout ll_job_name;
    private SimpleCallBackof<JobDtoBean> listenerof;
    private View mMoreImg;

    @Override
    public int getLayoutId() {
        return R.layout.item_job_mgr_list;
    }

    /**
     * The callback may be null; refresh, pin and more clicks then do nothing beyond analytics.
     */
    public JobMgrItemPublishlistHolder(Activity context, SimpleCallBackof<JobDtoBean> listenerof) {
        this.listenerof = listenerof;
        mContext = context;
    }

    @Override
    public void inflateContentView() {

        // Each lookup stores a view in a field so that onBindData can reuse it on every bind
        // without searching again.
        tvJobName = getView(R.id.tv_job_name);
        tvJobDetail = getView(R.id.tv_job_detail);
        ll_job_name = getView(R.id.ll_job_name);

        zlbDetailLy = getView(R.id.zlbDetailLy);
        tv_endTime = getView(R.id.tv_endTime);
        tv_checking = getView(R.id.tv_checking);
        tv_checkFailing = getView(R.id.tv_checkFailing);

        sumRd = getView(R.id.sumRd);
        rdCandidateSum = getView(R.id.rdCandidateSum);


        mMoreImg = getView(R.id.item_job_mgr_list_more);
        view_set_top = getView(R.id.rl_job_set_top);
        view_refresh = getView(R.id.rl_job_refresh);
        mTopLeftTimeTv = getView(R.id.item_job_mgr_top_left_time);
        mRefreshLeftTimeTv = getView(R.id.item_job_mgr_refresh_left_time);
    }

    @Override
    public void onBindData(int position, JobDtoBean data) {

        //职能名称
        String jobTitle = data.getJobTitle();
        // A null or empty title clears the name label, so the text from a previously bound record
        // does not stay visible.
        if (TextUtils.isEmpty(jobTitle)) {
            showTv(tvJobName, "");
        }else {
            // Each entity is replaced on its own, so "A&lt;B&gt;C" becomes "A<B>C". Any other
            // entity is shown as it stands.
            if (jobTitle.contains("&gt;")) {
                jobTitle = jobTitle.replace("&gt;", ">");
            }
            if (jobTitle.contains("&lt;")) {
                jobTitle = jobTitle.replace("&lt;", "<");
            }
            if (jobTitle.contains("&nbsp;")) {
                jobTitle = jobTitle.replace("&nbsp;", " ");
            }
            showTv(tvJobName,jobTitle);
        }

        //薪水
        salaryValue = BaseDataUtil.salaryToString(data.getSalaryrange());
        //职位所在城市
        mDistrict = BaseDataUtil.getString(BaseDataUtil.Type.district, "" + data.getCqId());

        LogUtils.i(data.getSalaryrange());
        // Nulls are replaced with empty strings in the passed bean itself, so the record is
        // changed by binding and callers later see "" instead of null.
        if (data.getWorkyearsrange() == null) {
            data.setWorkyearsrange("");
        }
        if (data.getMinEducationname() == null) {
            data.setMinEducationname("");
        }
        if (data.getEmploymenttypename() == null) {
            data.setEmploymenttypename("");
        }
        if (data.getCityName() == null) {
            data.setCityName("");
        }
        // Only salary and city are shown, joined by three spaces; with an empty city this is the
        // salary followed by trailing spaces.
        showTv(tvJobDetail, salaryValue + "   " + data.getCityName());

        rdCandidateSum.setText(String.valueOf(data.getResumeCount()));

        // Review type 0 or 20 shows the days until the end, 10 shows the checking label, and 30
        // shows the failing label. Any other value leaves all three views as the previous bind set
        // them.
        if (data.getReviewType() == 0 || data.getReviewType() == 20) {
            tv_endTime.setVisibility(View.VISIBLE);
            tv_checking.setVisibility(View.GONE);
            tv_checkFailing.setVisibility(View.GONE);
            tv_endTime.setText("距结束" + data.getSurplusDay() + "天");

        } else if (data.getReviewType() == 10) {
            tv_checking.setVisibility(View.VISIBLE);
            tv_endTime.setVisibility(View.GONE);
            tv_checkFailing.setVisibility(View.GONE);


        } else if (data.getReviewType() == 30) {
            tv_checkFailing.setVisibility(View.VISIBLE);
            tv_endTime.setVisibility(View.GONE);
            tv_checking.setVisibility(View.GONE);
        }


        String topDate = data.getTopStartDate();
        int surplusDate = data.getJobtopSurplusDay();
        // The pin label is hidden when no days remain (0 or negative) or when there is no start
        // date. A start date that cannot be parsed also hides it.
        if (surplusDate <= 0 || TextUtils.isEmpty(topDate)) {
            mTopLeftTimeTv.setVisibility(View.GONE);
        } else {
            Date mDate;
            // The pattern is the date followed by the 24-hour time with seconds. Text it cannot
            // parse throws ParseException, which is caught below and turns into a null date.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                mDate = sdf.parse(topDate);
            } catch (ParseException e) {
                e.printStackTrace();
                mDate = null;
            }
            if (mDate == null) {
                mTopLeftTimeTv.setVisibility(View.GONE);
            } else {
                mTopLeftTimeTv.setVisibility(View.VISIBLE);
                // For RD users, a start on a later calendar day than today reads as taking
                // effect tomorrow. For example, start day 121 against today 120 gives 1, which is
                // above 0. The same day or an earlier one shows the days left.
                if (MyUtil.isRDUser()) {
                    // cToday holds the pin start date, not today, and cNow holds the current time.
                    Calendar cToday = Calendar.getInstance();
                    cToday.setTime(mDate);
                    // Year times 1000 plus day of year gives a day key that sorts correctly across
                    // years, since day of year is at most 366. For example, a start on day 1 of
                    // the next year against today on day 365 gives 1001 minus 365, which is 636
                    // and above 0, so the label reads as starting tomorrow.
                    int dayToDate = cToday.get(Calendar.YEAR) * 1000 + cToday.get(Calendar.DAY_OF_YEAR);
                    Calendar cNow = Calendar.getInstance();
                    int dayToDateCompare = cNow.get(Calendar.YEAR) * 1000 + cNow.get(Calendar.DAY_OF_YEAR);
                    if (dayToDate - dayToDateCompare > 0) {
                        mTopLeftTimeTv.setText("置顶明日生效");
                    } else {
                        mTopLeftTimeTv.setText("置顶剩余" + surplusDate + "天");
                    }
                } else {
                    mTopLeftTimeTv.setText("置顶剩余" + surplusDate + "天");
                }

            }
        }


        // With smart refresh on, the label shows the remaining refresh days. Otherwise it shows
        // text that MyUtil.getTime builds from the refresh date and the current date.
        if (data.isSmartRefreshing()) {
            int refershSurplusDay = data.getRefershSurplusDay();
            mRefreshLeftTimeTv.setVisibility(View.VISIBLE);
            mRefreshLeftTimeTv.setText("刷新剩余" + refershSurplusDay + "天");
        } else {
            try {
                // A null date throws NullPointerException on length(). The catch below hides the
                // label, the same as when either date is empty.
                if (data.getCurrentDate().length() > 0 && data.getRefreshDate().length() > 0) {
                    mRefreshLeftTimeTv.setVisibility(View.VISIBLE);
                    mRefreshLeftTimeTv.setText(MyUtil.getTime(data.getRefreshDate(), data.getCurrentDate()));


                } else {
                    mRefreshLeftTimeTv.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                mRefreshLeftTimeTv.setVisibility(View.GONE);
            }
        }
        // A new listener is made on each bind and captures this record, so a click always acts on
        // the record the row shows at that moment.
        CommonClickListener click = new CommonClickListener(data);
        sumRd.setOnClickListener(click);
        view_refresh.setOnClickListener(click);
        view_set_top.setOnClickListener(click);
        mMoreImg.setOnClickListener(click);
        //跳转至职位详情
        ll_job_name.setOnClickListener(click);
    }


    /**
     * Any exception from the analytics call is printed and swallowed, so a failed report cannot
     * stop the click action that follows it.
     */
    public void onUMEvent(String key) {

        try {
            UmHelper.onEvent(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One listener serves all five clickable views and picks the action by view id.
     */
    private final class CommonClickListener implements View.OnClickListener {
        final JobDtoBean data;

        CommonClickListener(JobDtoBean data) {
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_job_name:
                    PositionDetailActivity.invoke(v.getContext(), data.getJobNumber(), 1);

                    onUMEvent("APP100_checkpost_recruiting_001");
                    break;
                case R.id.sumRd:
                    onUMEvent("APP100_Candidate_recruiting_001");
                    // Posts the job id together with the MyUtil.isEmpty results for the job number
                    // and the title.
                    EventBus.getDefault()
                            .post(new RdRzmEvent(data.getJobId(), MyUtil.isEmpty(data.getJobNumber()),
                                    MyUtil.isEmpty(data.getJobTitle())));

                    break;
                default:
                    if (listenerof != null) {
                        switch (v.getId()) {
                            case R.id.rl_job_refresh:
                                // For refresh, the analytics key is sent only after the callback
                                // returns; pin and more send no analytics.
                                listenerof.onCallback(data, 35);
                                onUMEvent("APP100_Refresh_recruiting_001");
                                break;
                            case R.id.rl_job_set_top:
                                listenerof.onCallback(data, 38);
                                break;
                            case R.id.item_job_mgr_list_more:
                                listenerof.onCallback(data,33);
                                break;
                        }
                    }
                    break;
            }

        }
    }
}
