/*
 * Drives a job management list screen: it pages online and unpublished jobs from JobBiz into the
 * RcmJobListContract view and runs per-job actions (refresh, bring online, delete, take offline)
 * as asynchronous requests. Each request passes a BizObserver whose callbacks return early when
 * view is null, hide the loading indicator, then update the view, show a toast or post EventBus
 * events. Paid refresh is a chain: checkRefreshJobPriceByType checks the days left, fetches the
 * refresh-point balance, falls back to a ZLB price quote in requestRefreshPrice, and opens a
 * confirm dialog on the view carrying the RefreshType, message and ConsumeType, while
 * refreshJobByType sends the refresh itself. Unpublished pages are stored in Profile so that a
 * failed fetch can still show the last stored list.
 */
package com.zendenor.ihr.userInfo.posmagpublish.presenter;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.common.UM.UmHelper;
import com.common.base.mvpbase.BasePresenter;
import com.common.bean.HttpResult;
import com.common.bean.ListData;
import com.common.cmmutil.MyUtil;
import com.common.events.MiniJobListChangedEvent;
import com.common.events.PositionManagerEvent;
import com.common.file.Profile;
import com.common.http.BizObserver;
import com.common.http.HttpUtil;
import com.common.widget.customdialog.MyCommonDialog;
import com.zendenor.ihr.MyApp;
import com.zendenor.ihr.R;
import com.zendenor.ihr.job.bean.JobDtoBean;
import com.zendenor.ihr.job.bean.JobMiniListParams;
import com.zendenor.ihr.job.module.JobBiz;
import com.zendenor.ihr.job.module.PositionManagerBiz;
import com.zendenor.ihr.job.module.bean.ConsumeZlcionsBean;
import com.zendenor.ihr.login.LogInBiz;
import com.zendenor.ihr.userInfo.posmagpublish.JobUpLineBean;
import com.zendenor.ihr.userInfo.posmagpublish.bean.ConsumeType;
import com.zendenor.ihr.userInfo.posmagpublish.bean.DeleteBean;
import com.zendenor.ihr.userInfo.posmagpublish.bean.RefreshType;
import com.zendenor.ihr.userInfo.posmagpublish.bean.params.JobDeleteParams;
import com.zendenor.ihr.userInfo.posmagpublish.contract.RcmJobListContract;
import com.zendenor.ihr.userInfo.posmagpublish.model.PositionBiz;
import com.zendenor.ihr.userInfo.userFragment.bean.UserCurrentStateBean;
import com.zendenor.ihr.zlb.view.PayH5PageActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class JobManagerlistPresenter extends BasePresenter<RcmJobListContract.iVew> implements RcmJobListContract.iPresenter {

    /**
     * Shared JobBiz instance from getInstance, used for list queries, refreshes, bringing online,
     * deleting and taking offline.
     */
    private JobBiz jobBiz;

    /**
     * Page size of the paged online list only; the unpublished queries pass a literal 8, so change
     * both together.
     */
    private static final int PAGE_SIZE = 8;

    /**
     * Local code, not a server reply, that makes setDialogPost build the publish-success message;
     * a successful bring-online reply is recognized by its null data instead.
     */
    private static final int JOB_PUBLISH_SUCCESS = 200;

    /**
     * Failure code from setJobUpLine; setDialogPost fills its message with the payload's
     * todaycount.
     */
    private static final int JOB_EXCEED = 20005;

    /**
     * Failure code from setJobUpLine; setDialogPost fills its message with the payload's total.
     */
    private static final int REMAINING_JOB_EXCEED = 20006;

    /**
     * Failure code from both refresh requests that opens the top-up dialog instead of a plain
     * error toast.
     */
    private static final int NOT_ENOUGH = 563; //智联币 刷新点不足


    public JobManagerlistPresenter(RcmJobListContract.iVew iVew) {
        super(iVew);
        // Only the view goes to BasePresenter, which supplies the view and taskId fields used by
        // every callback below.
        jobBiz = JobBiz.getInstance();
    }

    @Override
    public void getJobList(boolean isRefresh, int pageIndex) {
        // Builds one page of the online list with fixed status and review-type filters;
        // refreshData and loadMore differ only in the pageIndex they pass.
        JobMiniListParams params = new JobMiniListParams();
        params.setPageIndex(pageIndex);
        params.setPageSize(PAGE_SIZE);
        params.setJobStyle(0);
        params.setStatus("30");
        params.setReviewtype("0,20");
        params.setIsJudgerefreshing(1);
        // The flag is inverted: the loading text is shown only when isRefresh is false, so
        // loadMore (true) shows none and refreshData(false) shows it.
        if (!isRefresh) {
            if (view == null) {
                return;
            }
            view.onLoading(MyApp.getContext().getString(R.string.loading));
        }
        jobBiz.getJobList(params, new BizObserver<ListData<JobDtoBean>>() {

            @Override
            public void onSuccess(HttpResult<ListData<JobDtoBean>> listDataBizResult) {
                if (view == null) {
                    return;
                }
                view.onHide();
                ListData<JobDtoBean> listData = listDataBizResult.getData();
                // A null, empty or zero-size page shows the no-position state, whichever pageIndex
                // was asked for.
                if (listData == null || listData.isEmpty() || listData.getList().size() <= 0) {
                    view.showErrorNoposition();
                } else {
                    view.showJobList(listData);
                    // When the server marks this page as the last one, the view is told to stop
                    // offering load-more.
                    if (listData.isEnd()) {
                        view.onNoMore();
                    }
                }
            }

            @Override
            public void onFailed(int code, String errStr, ListData<JobDtoBean> data) {
                if (view == null) {
                    return;
                }
                view.onHide();
                MyUtil.showToast("您的网络开小差啦~");
                // Page 1 failing replaces the list with the error state; a later page failing
                // calls loadMoreFail so rows already shown stay.
                if (pageIndex == 1) {
                    view.showError();
                } else {
                    view.loadMoreFail();
                }
            }

            @Override
            public int getViewTaskId() {
                // Reports the taskId inherited from BasePresenter to the observer; every observer
                // in this class returns the same value.
                return taskId;
            }
        });

    }

    @Override
    public void getUserInfo() {
        // Fetches the current user state with null parameters; success hands the bean to the view
        // and failure shows the error state, and both hide the request loading first.
        LogInBiz.getIns().getUserStates(null, new BizObserver<UserCurrentStateBean>() {
            @Override
            public void onSuccess(HttpResult<UserCurrentStateBean> result) {
                if (view == null) return;
                UserCurrentStateBean userCurrentStateBean = result.getData();
                view.hideRequestLoading();
                view.setUserInfo(userCurrentStateBean);

            }

            @Override
            public void onFailed(int code, String error, UserCurrentStateBean o) {
                if (view == null) return;
                view.hideRequestLoading();
                view.showError();

            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });

    }

    @Override
    public void setJobRefresh(JobDtoBean jobDtoBean) {
        // Plain single refresh by jobNumber alone, with no type field; unlike refreshJobByType,
        // success leaves the list and the bean unchanged.
        view.showRequestLoading("");
        Map<String, Object> params = new HashMap<>();
        params.put("jobNumber", jobDtoBean.getJobNumber());
        jobBiz.setJobRefresh(params, new BizObserver<String>() {
            @Override
            public void onSuccess(HttpResult<String> stringHttpResult) {
                if (view == null) return;
                view.hideRequestLoading();
                MyUtil.showToast("刷新成功");
            }

            @Override
            public void onFailed(int code, String error, String o) {
                if (view == null) return;
                view.hideRequestLoading();
                // On NOT_ENOUGH a two-button dialog offers cancel or top-up; any other failure
                // toasts the server's error text.
                if (code == NOT_ENOUGH) {
                    new MyCommonDialog
                            (view.getActivityContext(),
                                    "智联币余额不足，充值后才能使用刷新功能",
                                    null,
                                    "取消",
                                    "去充值")
                            .setOnDiaLogListener(new MyCommonDialog.OnDialogListener() {
                                @Override
                                public void dialogLeftListener(View view, DialogInterface dialog, int type) {

                                }

                                @Override
                                public void dialogRightListener(View view, DialogInterface dialog, int type) {
                                    UmHelper.onEvent("APP100_topup_recruiting_001");
                                    // Qualified with JobManagerlistPresenter.this because the
                                    // listener's own View parameter is also named view and hides
                                    // the presenter field.
                                    PayH5PageActivity.invoke(JobManagerlistPresenter.this.view.getActivityContext());
                                }
                            }).showDialog();
                } else {
                    MyUtil.showToast(error);
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    /**
     * 校验刷新功能
     *
     * @param type
     */
    @Override
    public void checkRefreshJobPriceByType(RefreshType type, JobDtoBean jobDtoBean) {
        //校验刷新时长  合法性
        boolean isValid = false;
        // Days-left check: a multi-day type is allowed only when getSurplusDay covers its length,
        // e.g. surplusDay 4 allows SMART_3 but rejects SMART_5 and SMART_7; NORMAL always passes,
        // and an unmatched type keeps isValid false.
        switch (type) {
            case SMART_3:
                isValid = jobDtoBean.getSurplusDay() >= 3;
                break;
            case SMART_5:
                isValid = jobDtoBean.getSurplusDay() >= 5;
                break;
            case SMART_7:
                isValid = jobDtoBean.getSurplusDay() >= 7;
                break;
            case NORMAL:
                isValid = true;
                break;
            default:

        }
        // Stops before showing a dialog or starting a request once the hosting activity is
        // finishing.
        if (view.getActivityContext().isFinishing()) return;

        if (!isValid) {
            new MyCommonDialog(view.getActivityContext(), "连续刷新时长不可超过职位有效期", "知道了").showDialog();
        } else {
            //校验刷新点的余额

            view.showRequestLoading("");
            // Balance check comes first: when the points cover the type the confirm dialog is
            // opened with ConsumeType.REFRESH_POINT; otherwise a second request fetches the ZLB
            // price and the dialog uses ConsumeType.ZLB.
            PositionBiz.getLeftRefreshPoints(new BizObserver<Integer>() {
                @Override
                public void onSuccess(HttpResult<Integer> integerHttpResult) {
                    if (view == null) return;
                    view.hideRequestLoading();
                    // getData is unboxed into an int here.
                    int point = integerHttpResult.getData();
                    if (isRefreshPointEnough(type, point)) {
                        view.showRefreshConfirmDialog(type, getRefreshPointMsg(type), jobDtoBean, ConsumeType.REFRESH_POINT);
                    } else {
                        //智联币
                        requestRefreshPrice(type, jobDtoBean);
                    }
                }

                @Override
                public void onFailed(int code, String error, Integer o) {
                    if (view == null) return;
                    view.hideRequestLoading();
                    MyUtil.showToast(error);

                }

                @Override
                public int getViewTaskId() {
                    return taskId;
                }
            });

        }

    }

    /**
     * Builds a price quote for the chosen refresh type from the job's city, job type and number,
     * with both day fields fixed at "0"; the result is only displayed, nothing is charged here.
     */
    private void requestRefreshPrice(RefreshType type, final JobDtoBean jobDtoBean) {
        final Map<String, Object> params = new HashMap<>();
        params.put("cityid", jobDtoBean.getCityId() + "");//得到当前选择的城市code
        params.put("industryslave", jobDtoBean.getJobType() + ""); // 得到当前选择的jobtype小类
        params.put("jobtimeday", "0");
        params.put("jobtopday", "0");
        params.put("jobNumber", jobDtoBean.getJobNumber()); //得到jobNumber
        // Per-type times and refreshday must stay equal to the dayRefreshTimes and days that
        // refreshJobByType sends, so the quoted price matches the refresh actually requested.
        switch (type) {
            case SMART_3:
                params.put("times", "2");
                params.put("type", "8");
                params.put("refreshday", "3");
                break;
            case SMART_5:
                params.put("times", "3");
                params.put("type", "8");
                params.put("refreshday", "5");
                break;
            case SMART_7:
                params.put("times", "1");
                params.put("type", "8");
                params.put("refreshday", "7");
                break;
            case NORMAL:
                params.put("times", "0");
                params.put("type", "1");
                params.put("refreshday", "0");
                break;
            default:
        }

        view.showRequestLoading("");
        PositionManagerBiz.getIns().getConsumeZlcionsBiz(params, new BizObserver<ConsumeZlcionsBean>() {
            @Override
            public void onSuccess(HttpResult<ConsumeZlcionsBean> bizResult) {
                if (view == null) return;
                view.hideRequestLoading();
                // The quoted getTotalRealPrice is cast to int before it is put into the message.
                SpannableStringBuilder stringBuilder = getRefreshNeedZlbMsg(type, (int) bizResult.getData().getTotalRealPrice());
                view.showRefreshConfirmDialog(type, stringBuilder, jobDtoBean, ConsumeType.ZLB);
            }

            @Override
            public void onFailed(int code, String error, ConsumeZlcionsBean o) {
                if (view == null) return;
                view.hideRequestLoading();
                MyUtil.showToast(error);
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    /**
     * 消耗智联币的会话框
     */
    private SpannableStringBuilder getRefreshNeedZlbMsg(RefreshType type, int realPrice) {
        // The three SMART types share one wording and NORMAL another; only the red middle span,
        // the price, changes. An unmatched type returns an empty builder.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        switch (type) {
            case SMART_3:
            case SMART_5:
            case SMART_7:
                stringBuilder.append(getSpannableStr("本次连续刷新需要消耗", Color.parseColor("#888888")))
                        .append(getSpannableStr(realPrice + "", Color.parseColor("#FF5959")))
                        .append(getSpannableStr("智联币,确认刷新？", Color.parseColor("#888888")));
                break;
            case NORMAL:
                stringBuilder.append(getSpannableStr("本次刷新需要消耗", Color.parseColor("#888888")))
                        .append(getSpannableStr(realPrice + "", Color.parseColor("#FF5959")))
                        .append(getSpannableStr("智联币,确认刷新？", Color.parseColor("#888888")));
                break;

        }

        return stringBuilder;
    }

    /**
     * Colors the whole string with one span, so segments appended to a SpannableStringBuilder keep
     * their own colors; INCLUSIVE_EXCLUSIVE only matters if text is later inserted at a span edge.
     */
    private SpannableString getSpannableStr(String str, int color) {
        SpannableString spannableString = new SpannableString(str);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(foregroundColorSpan, 0, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 消耗刷新点的弹框
     */
    private SpannableStringBuilder getRefreshPointMsg(RefreshType type) {
        // The red counts here (6, 15, 7, 1) must match needPoint in isRefreshPointEnough, or the
        // dialog would state a cost different from the one checked.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        switch (type) {
            case SMART_3:
                stringBuilder.append(getSpannableStr("本次连续刷新需要消耗", Color.parseColor("#888888")))
                        .append(getSpannableStr("6", Color.parseColor("#FF5959")))
                        .append(getSpannableStr("次刷新次数,确认刷新？", Color.parseColor("#888888")));
                break;
            case SMART_5:
                stringBuilder.append(getSpannableStr("本次连续刷新需要消耗", Color.parseColor("#888888")))
                        .append(getSpannableStr("15", Color.parseColor("#FF5959")))
                        .append(getSpannableStr("次刷新次数,确认刷新？", Color.parseColor("#888888")));
                break;
            case SMART_7:
                stringBuilder.append(getSpannableStr("本次连续刷新需要消耗", Color.parseColor("#888888")))
                        .append(getSpannableStr("7", Color.parseColor("#FF5959")))
                        .append(getSpannableStr("次刷新次数,确认刷新？", Color.parseColor("#888888")));
                break;
            case NORMAL:
                stringBuilder.append(getSpannableStr("本次刷新需要消耗", Color.parseColor("#888888")))
                        .append(getSpannableStr("1", Color.parseColor("#FF5959")))
                        .append(getSpannableStr("次刷新次数,确认刷新？", Color.parseColor("#888888")));
                break;

        }
        return stringBuilder;
    }

    private boolean isRefreshPointEnough(RefreshType type, int point) {
        // Points needed per type equal dayRefreshTimes × days as sent by refreshJobByType: 2×3=6,
        // 3×5=15, 1×7=7, and 1 for NORMAL. An unmatched type needs 0 and always passes.
        int needPoint = 0;
        switch (type) {
            case SMART_3:
                needPoint = 6;
                break;
            case SMART_5:
                needPoint = 15;
                break;
            case SMART_7:
                needPoint = 7;
                break;
            case NORMAL:
                needPoint = 1;
                break;
        }
        // Equivalent to point >= needPoint; e.g. SMART_5 with 14 points gives false, so the caller
        // moves on to the ZLB price quote.
        return !(point < needPoint);

    }

    @Override
    public void refreshJobByType(final RefreshType type, final JobDtoBean jobDtoBean,
                                 final ConsumeType consumeType) {
        // Records a separate analytics event per refresh type before the request is sent.
        switch (type) {
            case SMART_3:
                UmHelper.onEvent("APP150_Confirmrefresh_recruiting_003");
                break;
            case SMART_5:
                UmHelper.onEvent("APP150_Confirmrefresh_recruiting_004");
                break;
            case SMART_7:
                UmHelper.onEvent("APP100_Confirmrefresh_recruiting_002");
                break;
            case NORMAL:
                UmHelper.onEvent("APP100_Confirmrefresh_recruiting_001");
                break;
        }

        // The type field is "1" for a single refresh and "8" for the multi-day types, which also
        // send the per-day count and the number of days.
        Map<String, Object> objectMap = new HashMap<>(16);
        objectMap.put("jobNumber", jobDtoBean.getJobNumber());
        switch (type) {
            case NORMAL:
                objectMap.put("type", "1");
                break;
            case SMART_3:
                objectMap.put("type", "8");
                objectMap.put("dayRefreshTimes", "2");
                objectMap.put("days", "3");
                break;
            case SMART_5:
                objectMap.put("type", "8");
                objectMap.put("dayRefreshTimes", "3");
                objectMap.put("days", "5");
                break;
            case SMART_7:
                objectMap.put("type", "8");
                objectMap.put("dayRefreshTimes", "1");
                objectMap.put("days", "7");
                break;
        }
        view.showRequestLoading("");
        jobBiz.setJobRefresh(objectMap, new BizObserver<String>() {
            @Override
            public void onSuccess(HttpResult<String> stringHttpResult) {
                if (view == null) return;
                view.hideRequestLoading();
                MyUtil.showToast("刷新成功");
                // A single refresh is applied locally through refreshOnceSuccess plus
                // notifyDataSetChanged; a multi-day refresh reloads page 1 instead, and
                // refreshData(false) shows the loading text.
                if (type.equals(RefreshType.NORMAL)) { //刷新一次时 刷新列表状态
                    jobDtoBean.refreshOnceSuccess();
                    view.notifyDataSetChanged();
                } else {
                    refreshData(false);
                }

            }

            @Override
            public void onFailed(int code, String error, String o) {
                if (view == null) return;
                view.hideRequestLoading();
                if (code == NOT_ENOUGH) {
                    new MyCommonDialog(view.getActivityContext(),
                            "智联币余额不足，充值后才能使用刷新功能",
                            null,
                            "取消",
                            "去充值")
                            .setOnDiaLogListener(new MyCommonDialog.OnDialogListener() {
                                @Override
                                public void dialogLeftListener(View view, DialogInterface dialog, int type) {
                                    // The cancel button only records an analytics event; the
                                    // dialog dismissal itself is left to MyCommonDialog.
                                    UmHelper.onEvent("APP100_topup_recruiting_002");

                                }

                                @Override
                                public void dialogRightListener(View view, DialogInterface dialog, int type) {
                                    // The analytics call is wrapped so that an exception from it
                                    // cannot stop the payment page from opening.
                                    try {
                                        UmHelper.onEvent("APP100_topup_recruiting_001");

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    PayH5PageActivity.invoke(JobManagerlistPresenter.this.view.getActivityContext());
                                }
                            }).showDialog();
                } else {
                    // Network-level failures get a generic toast, while other codes show the
                    // server's error text.
                    if (HttpUtil.isNetError(code)) {
                        MyUtil.showToast("网络异常");
                    } else {
                        MyUtil.showToast(error);
                    }
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }


    @Override
    public void setJobUpLine(final JobDtoBean jobDtoBean) {
        view.showRequestLoading("");
        Map<String, Object> params = new HashMap<>();
        // The job number and its group id are sent under plural keys, each holding this one job's
        // value.
        params.put("jobnumbers", jobDtoBean.getJobNumber());
        params.put("groupids", jobDtoBean.getGroupid() + "");
        jobBiz.setJobUpLine(params, new BizObserver<JobUpLineBean>() {
            @Override
            public void onSuccess(HttpResult<JobUpLineBean> jobUpLineBeanHttpResult) {
                if (view == null) return;
                view.hideRequestLoading();
                // A successful bring-online reply carries no data: the job is removed from this
                // list and two events are posted so other job lists can update.
                if (jobUpLineBeanHttpResult.getData() == null) { //上线成功 无data
                    MyUtil.showToast("上线成功");
                    view.onDeleteSuccess(jobDtoBean);
                    EventBus.getDefault().post(new PositionManagerEvent(14));
                    EventBus.getDefault().post(new MiniJobListChangedEvent());
                } else {
                    // 如果 存在敏感词
                    if (jobUpLineBeanHttpResult.getData().isHasBadwords()) {
                        // When data is returned and flags sensitive words, the view gets a notice
                        // and the job stays in this list.
                        view.onDialogPost(20002, "该职位包含敏感词，待审核后才能\n正常发布");
                    } else {

                        view.onDeleteSuccess(jobDtoBean);
                        // Data without sensitive words also counts as published: the row is
                        // removed and the success dialog shows getEnddatestr as the end date.
                        setDialogPost(jobUpLineBeanHttpResult.getData(), JOB_PUBLISH_SUCCESS,
                            jobUpLineBeanHttpResult.getData().getEnddatestr() + "");
                    }

                }


            }

            @Override
            public void onFailed(int code, String error, JobUpLineBean o) {
                if (view == null) return;
                view.hideRequestLoading();
                // For the two quota codes the failure payload o supplies the limit shown in the
                // dialog; other failures only toast.
                if (code == JOB_EXCEED || code == REMAINING_JOB_EXCEED) {
                    setDialogPost(o, code, "");
                } else {
                    MyUtil.showToast(error);
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    private void setDialogPost(JobUpLineBean o, int codeType, String enddate) {
        String count;
        // The count comes from todaycount for JOB_EXCEED and from total for any other code; a null
        // payload shows "---", e.g. JOB_EXCEED with todaycount 3 puts "3" into the daily-limit
        // message.
        if (o != null) {
            if (codeType == JOB_EXCEED) {
                count = o.getTodaycount() + "";
            } else {
                count = o.getTotal() + "";
            }
        } else {
            count = "---";
        }

        // A code other than the three constants leaves msg empty, but onDialogPost is still called
        // with it.
        String msg = "";
        if (codeType == JOB_EXCEED) {
            msg = "您今日最多可发布" + count + "个免费在线职位，您可以联系招聘顾问升级会员等级后发布更多免费职位，当前发布职位已保存在职位管理_未发布中。";
        } else if (codeType == REMAINING_JOB_EXCEED) {
            msg = "您目前最多可发布" + count + "个免费在线职位，您可以下线招聘中职位或升级会员等级后，在职位管理_未发布页再发布新职位。";
        } else if (codeType == JOB_PUBLISH_SUCCESS) {
            msg = "发布成功！\n该职位有效期截止日为： " + enddate;
        }
        view.onDialogPost(codeType, msg);

    }

    @Override
    public void getJobList() {

    }

    @Override
    public void deleteJob(final JobDtoBean jobDtoBean) {
        // Delete and offline use the same JobDeleteParams with jobNumber and groupid as text; on
        // success both post MiniJobListChangedEvent and remove the row via onDeleteSuccess.
        view.showRequestLoading("");
        JobDeleteParams jobDeleteParams = new JobDeleteParams();
        jobDeleteParams.setJobNumber(jobDtoBean.getJobNumber());
        jobDeleteParams.setGroupid(jobDtoBean.getGroupid() + "");
        jobBiz.deleteJob(jobDeleteParams, new BizObserver<DeleteBean>() {
            @Override
            public void onSuccess(HttpResult<DeleteBean> deleteBeanHttpResult) {
                if (view == null) return;
                view.hideRequestLoading();
                MyUtil.showToast("删除成功");
                EventBus.getDefault().post(new MiniJobListChangedEvent());
                view.onDeleteSuccess(jobDtoBean);

            }

            @Override
            public void onFailed(int code, String error, DeleteBean o) {
                if (view == null) return;
                view.hideRequestLoading();
                // Failure shows a fixed message and ignores the server's error text and code.
                MyUtil.showToast("删除失败");
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    /**
     * 职位下线
     */
    @Override
    public void offlineJob(final JobDtoBean jobBean) {
        // Taking a job offline removes it from this list on success, the same way a delete does.
        view.showRequestLoading("");
        JobDeleteParams jobDeleteParams = new JobDeleteParams();
        jobDeleteParams.setJobNumber(jobBean.getJobNumber());
        jobDeleteParams.setGroupid(jobBean.getGroupid() + "");
        jobBiz.offlineJob(jobDeleteParams, new BizObserver<DeleteBean>() {
            @Override
            public void onSuccess(HttpResult<DeleteBean> deleteBeanHttpResult) {
                if (view == null) return;
                view.hideRequestLoading();
                MyUtil.showToast("职位下线成功");
                EventBus.getDefault().post(new MiniJobListChangedEvent());
                view.onDeleteSuccess(jobBean);

            }

            @Override
            public void onFailed(int code, String error, DeleteBean o) {
                if (view == null) return;
                view.hideRequestLoading();
                MyUtil.showToast("职位下线失败");
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });

    }

    @Override
    public void getJobUnpublishList() {
        // First page of the unpublished list with its own status and review-type filters; unlike
        // the paged overload it never calls onNoMore.
        JobMiniListParams params = new JobMiniListParams();
        params.setPageIndex(1);
        params.setPageSize(8);
        params.setJobStyle(0);
        params.setStatus("10,40");
        params.setReviewtype("0,10,30");

        jobBiz.getJobList(params, new BizObserver<ListData<JobDtoBean>>() {

            @Override
            public void onSuccess(HttpResult<ListData<JobDtoBean>> listDataBizResult) {
                if (view == null) {
                    return;
                }
                view.onHide();
                ListData<JobDtoBean> listData = listDataBizResult.getData();
                // Each successful fetch stores its listData in Profile, even a null or empty one;
                // an exception while storing is printed and does not block display.
                try {
                    Profile.get().setUnPublishlist(listData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (listData == null || listData.isEmpty() || listData.getList().size() <= 0) {
                    view.showErrorNoposition();
                } else {
                    view.showJobList(listData);
                }
            }

            @Override
            public void onFailed(int code, String error, ListData<JobDtoBean> o) {
                if (view == null) {
                    return;
                }
                view.onHide();
                MyUtil.showToast("您的网络开小差啦~");
                // On failure the last stored unpublished list is shown instead, and the error
                // state appears only when nothing usable is stored.
                ListData<JobDtoBean> listData = Profile.get().getUnPublishlist();
                if (listData == null || listData.getList() == null || listData.getList().size() <= 0) {
                    view.showError();
                } else {
                    view.showJobList(listData);
                }

            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    /**
     * 下拉刷新
     */
    @Override
    public void refreshData(boolean showProgress) {
        // Always restarts at page 1 and forwards showProgress as getJobList's isRefresh flag.
        int pageIndex = 1;
        getJobList(showProgress, pageIndex);
    }

    /**
     * 下拉刷新 未发布
     */
    @Override
    public void refreshunpublishData() {
        int pageIndex = 1;
        getJobUnpublishList(pageIndex);
    }

    /**
     * 加载更多
     */
    @Override
    public void loadMore() {
        // The next page index is read from the view, which tracks the pages already shown; true
        // suppresses the loading text.
        int pageIndex = view.getPagermsg();
        getJobList(true, pageIndex);
    }

    @Override
    public void loadunpublishMore() {
        int pageIndex = view.getPagermsg();
        getJobUnpublishList(pageIndex);
    }

    /**
     * 获取未发布的职位
     */
    @Override
    public void getJobUnpublishList(int pageIndex) {
        // Paged form of the unpublished query used by refreshunpublishData and loadunpublishMore;
        // each successful page replaces the Profile copy.
        JobMiniListParams params = new JobMiniListParams();
        params.setPageIndex(pageIndex);
        params.setPageSize(8);
        params.setJobStyle(0);
        params.setStatus("10,40");
        params.setReviewtype("0,10,30");
        jobBiz.getJobList(params, new BizObserver<ListData<JobDtoBean>>() {
            @Override
            public void onSuccess(HttpResult<ListData<JobDtoBean>> listDataBizResult) {
                if (view == null) {
                    return;
                }
                view.onHide();
                ListData<JobDtoBean> listData = listDataBizResult.getData();
                try {
                    Profile.get().setUnPublishlist(listData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (listData == null || listData.isEmpty() || listData.getList().size() <= 0) {
                    view.showErrorNoposition();
                } else {
                    view.showJobList(listData);
                    if (listData.isEnd()) {
                        view.onNoMore();
                    }
                }
            }

            @Override
            public void onFailed(int code, String error, ListData<JobDtoBean> o) {
                // The whole failure path, including the read of the stored list, is wrapped so
                // that an exception is printed instead of escaping the callback.
                try {
                    if (view == null) {
                        return;
                    }
                    view.onHide();
                    MyUtil.showToast("您的网络开小差啦~");
                    ListData<JobDtoBean> listData = Profile.get().getUnPublishlist();
                    if (listData == null || listData.getList() == null || listData.getList().size() <= 0) {
                        view.showError();
                    } else {
                        view.showJobList(listData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }
}
