/*
 * Binds one unpublished job record to a list row, showing its title, salary and city, with a name
 * link and two actions: taking the job online, and delete. Setting the name opens the detail
 * screen in mode 2. Going online reports code 2 to the callback for RD users and opens the manager
 * screen for others, while delete reports code 1. Whether the two actions are enabled depends on
 * the user state flag and, when that flag is true, on the review type. inflateContentView must run
 * before onBindData.
 */
package com.zendenor.ihr.userInfo.posmagpublish.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.UM.UmHelper;
import com.common.base.AbsBaseViewHolder;
import com.common.cmmutil.BaseDataUtil;
import com.common.cmmutil.MyUtil;
import com.common.cmmutil.UserUtil;
import com.zendenor.ihr.R;
import com.zendenor.ihr.job.bean.JobDtoBean;
import com.zendenor.ihr.userInfo.positionDetail.view.PositionDetailActivity;
import com.zendenor.ihr.userInfo.posmagpublish.model.SimpleCallBackof;

/**
 * <pre>
 *     主要功能: 创建职位 未发布列表
 * </pre>
 */

public class JobMgrItemUnpublishlistHolder extends AbsBaseViewHolder<JobDtoBean> {
    private   TextView tvJobName, tvJobDetail, tvOnLine, tvDelete,
            tv_endTime, tv_checking, tv_checkFailing;
    private RelativeLayout rl_online, rl_delete;
    private  LinearLayout ll_job_name;
    private LinearLayout zlbDetailLy;
    private  String salaryValue;
    private   String mDistrict;
    private   SimpleCallBackof listener;
    private JobDtoBean jobDtodata;
    /**
     * The callback is raw-typed. It may be null for delete, but it must be set when an RD user
     * taps online.
     */
    public JobMgrItemUnpublishlistHolder(SimpleCallBackof listener) {
        this.listener = listener;
    }

    /**
     * Returns the flag from UserUtil unchanged; true makes the review type control the action
     * buttons.
     */
    public boolean checkUserState() {
        boolean state = UserUtil.getState();
        return state;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_job_mgr_list_unpublish;
    }


    @Override
    public void inflateContentView() {
        ll_job_name = getView(R.id.ll_job_name);
        tvJobName = getView(R.id.tv_job_name);
        tvJobDetail = getView(R.id.tv_job_detail);
        tvOnLine = getView(R.id.tv_job_modify);
        tvDelete = getView(R.id.tv_job_share);
        rl_online = getView(R.id.rl_job_online);
        rl_delete = getView(R.id.rl_job_delete);

        zlbDetailLy = getView(R.id.zlbDetailLy);
        tv_endTime = getView(R.id.tv_endTime);
        tv_checking = getView(R.id.tv_checking);
        tv_checkFailing = getView(R.id.tv_checkFailing);


    }

    @Override
    public void onBindData(int position, final JobDtoBean data) {
        //职能名称
        String jobTitle = data.getJobTitle();
        // Unlike the published row, the title is not checked for empty, so it must be non-null
        // here, because contains is called on it directly.
        if (jobTitle.contains("&gt;")) {
            jobTitle = jobTitle.replace("&gt;", ">");
        }
        if (jobTitle.contains("&lt;")) {
            jobTitle = jobTitle.replace("&lt;", "<");
        }
        if (jobTitle.contains("&nbsp;")) {
            jobTitle = jobTitle.replace("&nbsp;", " ");
        }
        // An exception from showTv is printed, and binding goes on with the salary and city.
        try {
            showTv(tvJobName,jobTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 得到薪资的字符串
        salaryValue = BaseDataUtil.salaryToString(data.getSalaryrange());
        //职位所在城市
        mDistrict = BaseDataUtil.getString(BaseDataUtil.Type.district, "" + data.getCqId());
        jobDtodata = data;
        // Nulls are written back into the passed bean as empty strings, so binding changes the
        // record itself.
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
        showTv(tvJobDetail, salaryValue + "   " + data.getCityName());

        //点击进职位详情
        ll_job_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PositionDetailActivity.invoke(v.getContext(), data.getJobNumber(), 2);
                onUMEvent("APP100_checkpost_unreleased_001");

            }
        });
        // For RD users the callback is called without a null check.
        rl_online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyUtil.isRDUser()) {//如果是RD用户
                    //上线职位
                    onUMEvent("APP100_Online_unreleased_001");
                    listener.onCallback(data, 2);
                } else {
                    MyUtil.onInToManagerActivity(v.getContext(), 1, "", data.getJobNumber());
                    onUMEvent("APP100_updata_unreleased_001");
                }
            }
        });

        rl_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCallback(data, 1);
                }
            }
        });

        // Listeners are attached above first because setOnClickListener makes a view clickable
        // again; setClickable(false) here must come after it or the disable would be undone.
        // Review type 0 or 20 enables both actions, 10 disables both and shows the checking label,
        // and 30 enables only online and shows the failing label. Other types leave the previous
        // state. When the flag is false, both actions are enabled and the status labels are left
        // as they were.
        if (checkUserState()) {
            if (data.getReviewType() == 0 || data.getReviewType() == 20) {
                tv_endTime.setVisibility(View.GONE);
                tv_checking.setVisibility(View.GONE);
                tv_checkFailing.setVisibility(View.GONE);
                //删除按钮
                tvDelete.setSelected(true);
                // 上线按钮
                tvOnLine.setSelected(true);
                rl_online.setClickable(true);
                rl_delete.setClickable(true);
            }else if(data.getReviewType() == 10){
                tv_checking.setVisibility(View.VISIBLE);
                tv_checkFailing.setVisibility(View.GONE);
                tv_endTime.setVisibility(View.GONE);
                rl_delete.setClickable(false);
                rl_online.setClickable(false);
                tvDelete.setSelected(false);
                tvOnLine.setSelected(false);
            }else if(data.getReviewType() == 30) {
                tv_checkFailing.setVisibility(View.VISIBLE);
                tv_checking.setVisibility(View.GONE);
                tv_endTime.setVisibility(View.GONE);
                rl_delete.setClickable(false);
                rl_online.setClickable(true);
                tvDelete.setSelected(false);
                tvOnLine.setSelected(true);
            }
        } else {
            //删除按钮
            tvDelete.setSelected(true);
            // 上线按钮
            tvOnLine.setSelected(true);
            rl_delete.setClickable(true);
            rl_online.setClickable(true);
        }
    }

    /**
     * Exceptions from the analytics call are printed and swallowed, so a failed report does not
     * break the click handler that sent it.
     */
    public void onUMEvent(String key) {
        try {
            UmHelper.onEvent(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
