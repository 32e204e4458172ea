/*
 * Turns the counts in an RdManagerCount into three display beans, each with an icon, value and
 * label. They are delivered resumes, online jobs and interview invitations sent, always in that
 * order.
 */
package com.zendenor.ihr.resume.model;

import com.zendenor.ihr.R;
import com.zendenor.ihr.rd.model.RdManagerCount;
import com.zendenor.ihr.resume.bean.RdHomeBean;
import com.zendenor.ihr.resume.contract.RdUserHomeContract;

import java.util.ArrayList;
import java.util.List;

public class RdUserHomeModel implements RdUserHomeContract.IModel {
    @Override
    public List<RdHomeBean> getRdHomeBeans(RdManagerCount rdManagerCount) {
        List<RdHomeBean> list = new ArrayList<>();
        // rdManagerCount must be non-null, because its fields are read directly without a check.
        RdHomeBean deliver = new RdHomeBean(R.mipmap.ic_rd_i, rdManagerCount.totalDeliverCount,
                "投递简历数");
        RdHomeBean onLineJob = new RdHomeBean(R.mipmap.ic_rd_iii, rdManagerCount.onlineJobCount,
                "在线职位数");
        RdHomeBean interviewJob = new RdHomeBean(R.mipmap.ic_rd_ii, rdManagerCount.interviewCount,
                "已发面试邀请");
        list.add(deliver);
        list.add(onLineJob);
        list.add(interviewJob);
        return list;
    }
}
