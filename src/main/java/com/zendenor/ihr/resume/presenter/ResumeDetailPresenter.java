/*
 * Drives a résumé detail screen. It loads the detail through RzmDetailBiz and keeps the result in
 * the model. It then asks the model for the list data, the right button type and the bottom button
 * ids, and passes them to the view. Each user action (call, contact, IM chat, download) sends its
 * own request. On success it changes the résumé status or source in the model and then re-reads
 * the button state, so the view follows the new status. The contact, IM and download handlers
 * disable the bottom layout while their request runs and enable it again when the request
 * finishes. The presenter registers with EventBus in its constructor, so onDestroy must run to
 * unregister it.
 */
package com.zendenor.ihr.resume.presenter;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.common.UM.UmHelper;
import com.common.base.BaseActivityIndexManager;
import com.common.base.mvpbase.BasePresenter;
import com.common.bean.HttpResult;
import com.common.cmmutil.JsonUtil;
import com.common.cmmutil.MyUtil;
import com.common.cmmutil.SpannedUtil;
import com.common.enums.RzmResourceEnum;
import com.common.events.IMConversationLoadEvent;
import com.common.http.BizObserver;
import com.common.http.HttpUtil;
import com.common.statistic.StatisticUtil;
import com.common.thread.ThreadPools;
import com.common.widget.LoadingTextView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zendenor.ihr.MyApp;
import com.zendenor.ihr.R;
import com.zendenor.ihr.im.bean.ImSessionDetailReq;
import com.zendenor.ihr.im.bean.PageFrom;
import com.zendenor.ihr.im.helper.ImHelper;
import com.zendenor.ihr.im.view.MessageP2PActivity;
import com.zendenor.ihr.job.bean.JobMiniBean;
import com.zendenor.ihr.resume.bean.DownResumeBalanceBean;
import com.zendenor.ihr.resume.bean.DownResumeBalanceReq;
import com.zendenor.ihr.resume.bean.DownResumeParams;
import com.zendenor.ihr.resume.bean.DownResumePriceBean;
import com.zendenor.ihr.resume.bean.DownResumePriceReq;
import com.zendenor.ihr.resume.bean.DownResumeReq;
import com.zendenor.ihr.resume.bean.DownResumeRes;
import com.zendenor.ihr.resume.bean.ResumeDetailBean;
import com.zendenor.ihr.resume.bean.item.HeadSpec;
import com.zendenor.ihr.resume.bean.item.PersonInfoSpec;
import com.zendenor.ihr.resume.bean.req.Marks;
import com.zendenor.ihr.resume.bean.req.ResumeSignStateData;
import com.zendenor.ihr.resume.bean.req.ResumesignstateReqResumeList;
import com.zendenor.ihr.resume.bean.req.SignstateReq;
import com.zendenor.ihr.resume.bean.req.YlFreeReq;
import com.zendenor.ihr.resume.contract.ResumeDetailContract;
import com.zendenor.ihr.resume.contract.RzmDetailReqInterface;
import com.zendenor.ihr.resume.enums.DownResumeConsumeType;
import com.zendenor.ihr.resume.enums.OperateType;
import com.zendenor.ihr.resume.enums.RightBtnType;
import com.zendenor.ihr.resume.enums.SignstateEnumString;
import com.zendenor.ihr.resume.model.RzmDetailBiz;
import com.zendenor.ihr.resume.view.ResumeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Several methods test for ResumeDetail4SearchPresenter with instanceof to choose request
 * parameters and analytics events. Some behaviour for the search entry therefore lives in this
 * class rather than in the subclass.
 */
public class ResumeDetailPresenter extends BasePresenter<ResumeDetailContract.IView> implements ResumeDetailContract.IPresenter {
    private static final String    TAG              = "ResumeDetailPresenter";
    /**
     * Holds the loaded ResumeDetailBean and works out status, source and button state from it. It
     * is protected so subclasses can use the same model.
     */
    protected         ResumeDetailContract.IModel       mModel;
    /**
     * Becomes true only after the first successful detail load and is never set back to false. The
     * onResult handlers do nothing until then, because they update a bean the model has not yet
     * received.
     */
    private           boolean      isLoadResumeSuccess;
    private           boolean      isSendPageOpen;

    public ResumeDetailPresenter(ResumeDetailContract.IView view, ResumeDetailContract.IModel model) {
        super(view);
        isLoadResumeSuccess = false;
        isSendPageOpen = false;
        mModel = model;
        // This registration pairs with the unregister call in onDestroy. Without that call the bus
        // keeps a reference to this presenter and the view it wraps.
        EventBus.getDefault().register(this);
    }

    @Override
    public void start() {
        requestResumeDetail();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it touches the view. It calls the same loadFinish that the
     * IM contact callbacks use.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoad(IMConversationLoadEvent event){
        view.loadFinish();
    }

    @Override
    public ResumeDetailBean obtainResumeDetailBean() {
        return mModel.obtainResumeDetailBean();
    }

    @Override
    public void checkWhenViewActive(boolean isActive) {
        // Each time the page becomes active, the right button style is re-applied from the model's
        // current state.
        if (isActive) {
            RightBtnType type = mModel.getRightBtnType();
            view.onRightBtnStyleChange(type);
            checkReportStatisticPageOpen();
        }
        if (!isActive) {
            isSendPageOpen = false;
        }
    }

    @Override
    public void requestResumeDetail() {
        Map<String, String> params = new HashMap<>();
        RzmDetailReqInterface rzm = mModel.getRzm();
        // The search presenter sends résumé number, source and the t and k values from rzm. Other
        // entries send resumeJobId when it is non-empty, and only fall back to résumé number and
        // source when it is empty.
        if (this instanceof ResumeDetail4SearchPresenter) {
            params.put("resumeNo", rzm.getResumeNo());
            params.put("resumeSource", rzm.getResumeSource());
            params.put("t", rzm.getTValue());
            params.put("k", rzm.getKValue());
        } else {
            String jobId = rzm.getResumeJobId();
            if (!TextUtils.isEmpty(jobId)) {
                params.put("resumeJobId", jobId);
            } else {
                params.put("resumeNo", rzm.getResumeNo());
                String resumeSource = rzm.getResumeSource();
                // Source "1" is sent as "3"; any other value, null included, is sent unchanged.
                // Example: rzm source "1" with an empty job id gives resumeNo plus resumeSource
                // "3".
                String newSource = "1".equals(resumeSource) ? "3" : resumeSource;
                params.put("resumeSource", newSource);
            }
        }
        // The loading state shown here is cleared by onHide on success. On failure the toast or
        // error view replaces it instead.
        view.onLoading(view.getContext().getString(R.string.loading));
        RzmDetailBiz.getInstance().getResumeDetail(params, new BizObserver<ResumeDetailBean>() {
            @Override
            public void onSuccess(HttpResult<ResumeDetailBean> res) {
                view.onHide();
                ResumeDetailBean bean = res.getData();
                // Stores the new bean in the model before the list data and button state are read
                // from the model below.
                mModel.keepResumeDetailBean(bean);
                isLoadResumeSuccess = true;
                List dataList = mModel.obtainResumeDetailData();
                view.showResumeDetail(dataList);

                /**
                 * 如果是利润人，无备注内容
                 */
                boolean isNeedMark;
                isNeedMark = !MyUtil.isRDUser();
                /**
                 * 云聊的无备注
                 */
                isNeedMark = isNeedMark && !mModel.isYLResumeSource();
                // Even when a mark is wanted, requestMarkContent sends nothing unless the stored
                // bean has a non-empty resumeJobId.
                if (isNeedMark) {
                    requestMarkContent();
                }
                RightBtnType type = mModel.getRightBtnType();
                view.onRightBtnStyleChange(type);
                List<Integer> showBottomViewsIds = mModel.getShowBottomViewsIds();
                view.showBottomOperateViewsByIds(showBottomViewsIds);
                if (mModel.isFromSearch()) {
                    /**
                     * 如果从搜索进入，需要记录当前搜索位置
                     */
                    ThreadPools.execute(new Runnable() {
                        @Override
                        public void run() {
                            String resumeNo = mModel.getRzm().getResumeNo();
                            MyUtil.setReadPosition(resumeNo);
                        }
                    });
                }
                checkReportStatisticPageOpen();
            }

            @Override
            public void onFailed(int code, String msg, ResumeDetailBean bean) {
                if (view != null) {
                    // Code 804 only shows the server message as a toast and offers no retry. Any
                    // other code shows the error view, whose retry button calls
                    // requestResumeDetail again with parameters rebuilt from rzm.
                    if (code == 804) {
                        //提示禁止查看
                        MyUtil.showToast(msg);
                    } else {
                        view.onError(0, msg, "重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestResumeDetail();
                            }
                        });
                    }
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    private void checkReportStatisticPageOpen() {

    }

    @Override
    public void requestMarkContent() {
        // Reads the job id from the stored bean, so this must run after a successful detail load.
        // With an empty job id no request is sent.
        String jobId = mModel.obtainResumeDetailBean().getResumeJobId();
        if (!TextUtils.isEmpty(jobId)) {
            Map<String, String> params = new HashMap<>(1);
            params.put("jobResumeId", jobId);
            RzmDetailBiz.getInstance().getRzmMarkContent(params, new BizObserver<Marks>() {
                @Override
                public void onSuccess(HttpResult<com.zendenor.ihr.resume.bean.req.Marks> res) {
                    // Any exception from the chain res.getData().checkObj.remark, such as null
                    // data, is caught and printed. An empty remark leaves the mark and head item
                    // unchanged, and request failures are ignored.
                    try {
                        String remark = res.getData().checkObj.remark;
                        if (!TextUtils.isEmpty(remark)) {
                            mModel.setMarkContent(remark);
                            HeadSpec headSpec = mModel.getHeadSpec();
                            view.notifyResumeItemChanged(headSpec);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(int code, String msg, com.zendenor.ihr.resume.bean.req.Marks marks) {

                }

                @Override
                public int getViewTaskId() {
                    return taskId;
                }
            });
        }
    }

    @Override
    public void onResultInviteSuccess(Intent data) {
        // Résumés that are not from the YL source move to "InterviewConfirmation"; YL résumés keep
        // their status. In both cases the head item, right button and bottom buttons are
        // refreshed.
        if (isLoadResumeSuccess) {
            boolean isYLResource = mModel.isYLResumeSource();
            if (!isYLResource) {
                mModel.updateResumeStatus("InterviewConfirmation");
            }
            HeadSpec headSpec = mModel.getHeadSpec();
            view.notifyResumeItemChanged(headSpec);

            RightBtnType type = mModel.getRightBtnType();
            view.onRightBtnStyleChange(type);
            List<Integer> showBottomViewsIds = mModel.getShowBottomViewsIds();
            view.showBottomOperateViewsByIds(showBottomViewsIds);
        }
    }

    @Override
    public void onResultReMarkSuccess(Intent data) {
        if (isLoadResumeSuccess) {
            // The remark comes from the "remarkContent" extra and is stored even if it is null or
            // empty. requestMarkContent, by contrast, skips empty remarks.
            String markContent = data.getStringExtra("remarkContent");
            mModel.setMarkContent(markContent);
            HeadSpec headSpec = mModel.getHeadSpec();
            view.notifyResumeItemChanged(headSpec);
        }
    }

    @Override
    public void onResultMarkUnSuitSuccess(Intent data) {
        if (isLoadResumeSuccess) {
            // After marking the résumé "Inappropriate", only the right button and bottom buttons
            // are refreshed; the head item is not.
            mModel.updateResumeStatus("Inappropriate");
            RightBtnType type = mModel.getRightBtnType();
            view.onRightBtnStyleChange(type);
            List<Integer> showBottomViewsIds = mModel.getShowBottomViewsIds();
            view.showBottomOperateViewsByIds(showBottomViewsIds);
        }
    }

    @Override
    public void onMakeCallBtnClick() {
        // The first event is sent for every call tap. A second event is added for YL-source
        // résumés.
        UmHelper.onEvent("APP100_tel_resumedata_001");
        if (mModel.isYLResumeSource()) {
            UmHelper.onEvent("APP100_tel_Recommendeddetails_001");
        }
        //拨打电话
        AndPermission.with(view.getFragment())
                .permission(Manifest.permission.CALL_PHONE)
                .requestCode(REQUEST_CODE_PHONE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        if (requestCode == REQUEST_CODE_PHONE) {
                            // 拒绝一次后继续请求
                            rationale.resume();
                        }
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        if (requestCode == REQUEST_CODE_PHONE) {
                            showMakeCallConfirmDialog();
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        if (requestCode == REQUEST_CODE_PHONE) {
                            // 用户不仅仅拒绝了授权请求，还勾选了“不再提醒”
                            if (AndPermission.hasAlwaysDeniedPermission(view.getActivityContext(), deniedPermissions)) {
                                // 打开权限设置页
                                AndPermission.defaultSettingDialog(view.getActivityContext(), 400)
                                        .setTitle("权限申请失败")
                                        .setMessage("您拒绝了我们必要的一些权限，无法使用该功能，请在设置中授权！")
                                        .setPositiveButton("好，去设置")
                                        .show();
                            } else {
                                Toast.makeText(MyApp.context, "获取\"打电话\"权限失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                })
                .start();
    }

    /**
     * Request code that ties the permission callbacks in onMakeCallBtnClick to this call request.
     */
    private static final int REQUEST_CODE_PHONE = 34;

    private void showMakeCallConfirmDialog() {
        // With a null or empty phone number no dialog is shown, and the call is skipped without
        // any message.
        final String phoneNum = mModel.getMobilePhoneNum();
        if (!TextUtils.isEmpty(phoneNum)) {
            new AlertDialog.Builder(view.getActivityContext())
                    .setMessage(phoneNum)
                    .setPositiveButton(R.string.immediately_call, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            UmHelper.onEvent("APP100_tel_resumedata_002");
                            //call
                            try {
                                // ACTION_CALL dials straight away, which needs the CALL_PHONE
                                // permission requested before this dialog. Any exception from
                                // startActivity is caught and printed.
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                                view.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onContactTaBtnClick() {
        // 点友盟统计
        UmHelper.onEvent("APP100_contact_resumedata_001");
        SignstateReq signstateReq = new SignstateReq();
        ResumeSignStateData data = new ResumeSignStateData();
        try {
            // The sign request is tagged commu with the mark "--". The résumé key joins job number
            // and résumé number with an underscore, so job "J1" and résumé "R9" give "J1_R9"; the
            // id is turned into a string by appending "".
            data.setSignTag(SignstateEnumString.commu.name());
            data.setMark("--");
            ResumesignstateReqResumeList resume = new ResumesignstateReqResumeList();
            ResumeDetailBean bean = mModel.obtainResumeDetailBean();
            String jobNo = bean.getJobNo();
            String resumeNo = bean.getResumeNo();
            String resumerId = bean.getResumeId() + "";
            String resumeJobId = bean.getResumeJobId();

            resume.setResumeNo(jobNo + "_" + resumeNo);
            resume.setResumeJobId(resumeJobId);
            resume.setResumerId(resumerId);
            resume.setResumenumber(resumeNo);
            resume.setJobno(jobNo);
            resume.setResumesource(mModel.getRzm().getResumeSource());
            resume.setJobname(bean.getJobName());
            resume.setResumerName(bean.getUserDetials().getUserName());
            resume.setResumejlName(bean.getResumerName());
            ArrayList<ResumesignstateReqResumeList> res = new ArrayList<>();
            res.add(resume);
            data.setResumeList(res);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        signstateReq.setData(data);
        // Clicks are blocked until a callback runs. onSuccess always enables them again; onFailed
        // does so only while the view is non-null.
        view.setBottomLayoutClickable(false);//请求过程中，点击事件屏蔽。
        RzmDetailBiz.getInstance().rzmSignState(data, new BizObserver<String>() {
            @Override
            public void onSuccess(HttpResult<String> res) {
                view.setBottomLayoutClickable(true);//请求完成，恢复点击事件。
                // Both branches set "InterviewInvitation" and refresh the person info and bottom
                // buttons. Non-RD users then go on into IM through onContinueSessionBtnClick with
                // the view's continue-talk text view. RD users also refresh the right button and
                // then enter the phone call flow.
                if (!MyUtil.isRDUser()) {
                    mModel.updateResumeStatus("InterviewInvitation");
                    PersonInfoSpec personInfoSpec = mModel.getPersonInfoSpec();
                    view.notifyResumeItemChanged(personInfoSpec);
                    List<Integer> showBottomViewsIds = mModel.getShowBottomViewsIds();
                    view.showBottomOperateViewsByIds(showBottomViewsIds);

                    LoadingTextView tv = view.getContinueTalkLoadTv();
                    onContinueSessionBtnClick(tv);
                } else {
                    mModel.updateResumeStatus("InterviewInvitation");
                    RightBtnType type = mModel.getRightBtnType();
                    view.onRightBtnStyleChange(type);

                    PersonInfoSpec personInfoSpec = mModel.getPersonInfoSpec();
                    view.notifyResumeItemChanged(personInfoSpec);
                    List<Integer> showBottomViewsIds = mModel.getShowBottomViewsIds();
                    view.showBottomOperateViewsByIds(showBottomViewsIds);

                    onMakeCallBtnClick();
                }
            }

            @Override
            public void onFailed(int code, String msg, String data) {
                if (view != null) {
                    view.setBottomLayoutClickable(true);
                    MyUtil.showToast(msg);
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    @Override
    public void onContactTaByImClick() {
        view.enableContactByImTvLoadState(true);
        // The analytics event is sent only for non-search presenters, with one event for RD users
        // and another for everyone else.
        if (!(this instanceof ResumeDetail4SearchPresenter)) {
            if (MyUtil.isRDUser()) {
                UmHelper.onEvent("APP100_chatup_im_002");
            } else {
                UmHelper.onEvent("APP100_chatup_im_001");
            }
        }

        YlFreeReq req = new YlFreeReq();
        ResumeDetailBean bean = mModel.obtainResumeDetailBean();
        req.jobnumber = bean.getJobNo();
        req.resumenumber = bean.getResumeNo();
        // getUserDetials on the stored bean must be non-null, here and in the download and session
        // methods.
        req.usermasterid = bean.getUserDetials().getUserMasterId();

        view.setBottomLayoutClickable(false);
        RzmDetailBiz.getInstance().ylFree(new BizObserver<String>() {
            @Override
            public void onSuccess(HttpResult<String> res) {
                view.setBottomLayoutClickable(true);
                // On success an RList-source résumé becomes "YL", the status becomes "YLBInvite",
                // and the buttons are refreshed. The dialog shows the server's message.
                if (mModel.isRListResumeSource()) {
                    mModel.updateResumeSource("YL");
                }
                mModel.updateResumeStatus("YLBInvite");
                RightBtnType type = mModel.getRightBtnType();
                view.onRightBtnStyleChange(type);
                List<Integer> showBottomViewsIds = mModel.getShowBottomViewsIds();
                view.showBottomOperateViewsByIds(showBottomViewsIds);

                view.loadFinish();
                view.showYueLiaoSuccessDialog(res.getMessage());
            }

            @Override
            public void onFailed(int code, String msg, String data) {
                if (view != null) {
                    // loadFinish and the clickable reset also run on failure, so the loading state
                    // never outlives the request.
                    view.loadFinish();
                    view.setBottomLayoutClickable(true);
                    // 5504  云聊免费次数为0
                    if (code == 5504) {
                        view.showYueLiaoLimitedDialog();
                    } else {
                        MyUtil.showToast(msg);
                    }
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        }, req);
    }

    @Override
    public void onContinueSessionBtnClick(LoadingTextView loadingTextView) {
        // startLoading runs only when the view is not already loading. A repeat tap, or the call
        // from onContactTaBtnClick, therefore does not restart it.
        if (!loadingTextView.isLoading()) {
            loadingTextView.startLoading();
        }

        // 点友盟统计
        StringBuilder tag = new StringBuilder();
        ResumeDetailBean bean = mModel.obtainResumeDetailBean();
        String resumeSource = bean.getResumeSource();
        // The event tag depends only on the bean's source: "YL" gives one tag, and any other
        // value, null included, gives the other.
        if (RzmResourceEnum.YL.name().equals(resumeSource)) {
            //云聊
            tag.append("APP100_chatupback_im_001");
        } else {
            tag.append("APP100_chatup_resumedata_001");
        }
        UmHelper.onEvent(tag.toString());
        //来自IM的底部“继续沟通”应该销毁当前页面并返回
        //其他入口均跳转到IM-简历页
        int pos2 = BaseActivityIndexManager.instance().lastIndexOf(MessageP2PActivity.class);
        int pos = BaseActivityIndexManager.instance().lastIndexOf(ResumeActivity.class);
        if (pos == pos2 + 1) {
            //来自IM的底部“继续沟通”
            view.getActivityContext().finish();
        } else {
            //其他入口
            ImSessionDetailReq req = new ImSessionDetailReq();
            req.touserid = bean.getUserDetials().getUserMasterId();
            req.jobnumber = bean.getJobNo();
            req.resumenumber = bean.getResumeNo();
            // businessid is set only when resumeJobId is non-null. Long.valueOf throws
            // NumberFormatException if that id is not a whole number.
            if (null != bean.getResumeJobId())
                req.businessid = Long.valueOf(bean.getResumeJobId() + "");
            // 业务来源类型
            int value;
            // Enum.valueOf throws IllegalArgumentException when resumeSource is not the name of an
            // RzmResourceEnum constant, and NullPointerException when it is null.
            RzmResourceEnum rre = RzmResourceEnum.valueOf(resumeSource);
            // feedBack and entrust both map to 2 and YL maps to 1. Every other source sends its
            // own getValue(), so the business source sent to IM can differ from the enum value.
            switch (rre) {
                case feedBack:
                case entrust: {
                    value = 2;
                    break;
                }
                case YL: {
                    value = 1;
                    break;
                }
                default: {
                    value = rre.getValue();
                }
            }
            req.businesssource = value;
            ImHelper.startConversation(view.getActivityContext(), req, ImHelper.ConversationEntry.DETAIL, PageFrom.FROM_RESUME);
        }
    }

    /**
     * First step of the download chain. The price request leads to the balance request, that leads
     * to checkDownloadConsumeShowDialog, and a confirmed dialog continues in
     * onDownloadResumeConfirmed with the chosen consume type.
     */
    @Override
    public void onDownLoadAndContactTaBtnClick() {
        //请求过程中，点击事件屏蔽。
        view.enableDownContactTvLoadState(true);
        view.setBottomLayoutClickable(false);
        // 点友盟统计
        if (!(this instanceof ResumeDetail4SearchPresenter)) {
            if (MyUtil.isRDUser()) {
                UmHelper.onEvent("APP130_download_RDRecommendeddetails_001");
            } else {
                UmHelper.onEvent("APP100_download_Recommendeddetails_001");
            }
        }

        DownResumePriceReq downResumePriceReq = new DownResumePriceReq();
        List<DownResumeParams> resumeList = new ArrayList<>();
        ResumeDetailBean bean = mModel.obtainResumeDetailBean();
        String cityId = bean.getUserDetials().getCityId();
        String resumeNo = bean.getResumeNo();
        // The city id must be a numeric string. Integer.parseInt throws before any request is
        // sent, and requestDownLoadResumeBalance parses it the same way.
        resumeList.add(new DownResumeParams(Integer.parseInt(cityId), resumeNo));
        downResumePriceReq.setResumeList(resumeList);
        RzmDetailBiz.getInstance().getResumeDownloadPrice(downResumePriceReq, new BizObserver<DownResumePriceBean>() {
            @Override
            public void onSuccess(HttpResult<DownResumePriceBean> resultBean) {
                // The bottom layout and loading text are enabled again here, only for
                // requestDownLoadResumeBalance to disable them again straight away.
                view.setBottomLayoutClickable(true);
                view.enableDownContactTvLoadState(false);
                DownResumePriceBean data = resultBean.getData();
                requestDownLoadResumeBalance(data);
            }

            @Override
            public void onFailed(int code, String msg, DownResumePriceBean data) {
                if (view != null) {
                    view.enableDownContactTvLoadState(false);
                    view.setBottomLayoutClickable(true);
                    // Network errors show the local NO_NET text; other failures show the server
                    // message.
                    if (HttpUtil.isNetError(code)) {
                        String noNet = view.getContext().getString(R.string.NO_NET);
                        MyUtil.showToast(noNet);
                    } else {
                        MyUtil.showToast(msg);
                    }
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    private void requestDownLoadResumeBalance(final DownResumePriceBean downResumePriceBean) {
        view.enableDownContactTvLoadState(true);
        view.setBottomLayoutClickable(false);
        ResumeDetailBean detailBean = mModel.obtainResumeDetailBean();
        String cityId = detailBean.getUserDetials().getCityId();

        DownResumeBalanceReq checkBalanceReq = new DownResumeBalanceReq();
        List<DownResumeParams> resumeList = new ArrayList<>();
        resumeList.add(new DownResumeParams(Integer.parseInt(cityId), detailBean.getResumeNo()));
        checkBalanceReq.setResumeList(resumeList);
        RzmDetailBiz.getInstance().getBalance(checkBalanceReq, new BizObserver<DownResumeBalanceBean>() {
            @Override
            public void onSuccess(HttpResult<DownResumeBalanceBean> res) {
                view.setBottomLayoutClickable(true);
                view.enableDownContactTvLoadState(false);
                // The price from the earlier request and the new balance are passed on together,
                // so the dialog choice uses both.
                checkDownloadConsumeShowDialog(downResumePriceBean, res.getData());
            }

            @Override
            public void onFailed(int code, String msg, DownResumeBalanceBean bean) {
                if (view != null) {
                    view.enableDownContactTvLoadState(false);
                    view.setBottomLayoutClickable(true);
                    MyUtil.showToast(msg);
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    private void checkDownloadConsumeShowDialog(DownResumePriceBean priceBean, DownResumeBalanceBean balanceBean) {
        // Points are tried first, then coins, then recharge. Example: point price 1 with 0 points
        // fails the first check; coin price 5 with balance 10 then shows the ZLB confirm for 5;
        // with balance 3 the recharge dialog shows. When points equal the price, points are used.
        int contractPointsPrice = priceBean.getContractPointsPrice();
        if (contractPointsPrice <= balanceBean.getContractPoints()) {
            //积分足够
            //弹窗提示确认
            SpannedUtil.Builder builder = new SpannedUtil.Builder();
            builder.append("本次下载需消耗", R.color.c_88)
                    .append(contractPointsPrice + "", R.color.c_red)
                    .append("次下载次数，确认下载？", R.color.c_88);
            view.showResumeDownloadConfirmDialog(builder.getCharSequence(), DownResumeConsumeType.POINT);
        } else {
            //积分不够，检查智联币
            int zlcoinsRealPrice = priceBean.getZlcoinsRealPrice();
            if (balanceBean.getZlcoins() >= zlcoinsRealPrice) {
                //智联币够的情况下要支付X个币
                //弹窗提示X个币
                SpannedUtil.Builder builder = new SpannedUtil.Builder();
                builder.append("本次下载需消耗", R.color.c_88)
                        .append(zlcoinsRealPrice + "", R.color.c_red)
                        .append("智联币，确认下载？", R.color.c_88);
                view.showResumeDownloadConfirmDialog(builder.getCharSequence(), DownResumeConsumeType.ZLB);
            } else {
                //智联币不够
                //弹窗提示充值
                view.showZLBRechargeDialog();
            }
        }
    }

    @Override
    public void onDownloadResumeConfirmed(DownResumeConsumeType type) {
        // The analytics event is chosen in order: search presenter first, then RD users, then
        // everyone else.
        if (this instanceof ResumeDetail4SearchPresenter) {
            UmHelper.onEvent("APP130_download_Searchdetails_003");
        }else if (MyUtil.isRDUser()){
            UmHelper.onEvent("APP130_download_RDRecommendeddetails_002");
        }else {
            UmHelper.onEvent("APP100_download_Recommendeddetails_002");
        }

        view.setBottomLayoutClickable(false);
        view.showRequestLoading(view.getContext().getString(R.string.loading));
        Map<String, String> params = new HashMap<>(1);
        List<DownResumeReq> downResumeReqs = new ArrayList<>();
        ResumeDetailBean bean = mModel.obtainResumeDetailBean();
        // One DownResumeReq is built from the stored bean and the chosen type. It is serialized as
        // a one-element JSON array and sent as the "data" parameter.
        DownResumeReq req = new DownResumeReq(bean, type);
        downResumeReqs.add(req);
        String json = JsonUtil.toJson(downResumeReqs);
        params.put("data", json);
        RzmDetailBiz.getInstance().postDownloadResume(params, new BizObserver<DownResumeRes>() {
            @Override
            public void onSuccess(HttpResult<DownResumeRes> res) {
                view.setBottomLayoutClickable(true);
                view.hideRequestLoading();

                DownResumeRes data = res.getData();
                // The model takes the returned user detail, an RList source becomes downLoad, and
                // the status becomes "Contact". The bottom buttons, head item, person info and
                // right button are then refreshed before the download is reported through
                // StatisticUtil.
                mModel.updateUserDetail(data);
                if (mModel.isRListResumeSource()) {
                    mModel.updateResumeSource(RzmResourceEnum.downLoad.name());
                }
                mModel.updateResumeStatus("Contact");
                List<Integer> showBottomViewsIds = mModel.getShowBottomViewsIds();
                view.showBottomOperateViewsByIds(showBottomViewsIds);
                HeadSpec headSpec = mModel.getHeadSpec();
                view.notifyResumeItemChanged(headSpec);

                PersonInfoSpec personInfoSpec = mModel.getPersonInfoSpec();
                view.notifyResumeItemChanged(personInfoSpec);

                RightBtnType type = mModel.getRightBtnType();
                view.onRightBtnStyleChange(type);
                MyUtil.showToast("下载成功");

                StatisticUtil.resumeDetailDownload(view.getStatisticParams(), mModel.getRzm(), mModel.obtainResumeDetailBean(), view.getLastPageFrom(), getUrl());
            }

            @Override
            public void onFailed(int code, String msg, DownResumeRes data) {
                if (view != null) {
                    view.setBottomLayoutClickable(true);
                    view.hideRequestLoading();
                    if (HttpUtil.isNetError(code)) {
                        String noNet = view.getContext().getString(R.string.NO_NET);
                        MyUtil.showToast(noNet);
                    } else if (code == 306) {
                        view.showZLBRechargeDialog();
                    } else {
                        MyUtil.showToast(msg);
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
    public void onPositionSelect(JobMiniBean data, OperateType operateType) {
    }
}
