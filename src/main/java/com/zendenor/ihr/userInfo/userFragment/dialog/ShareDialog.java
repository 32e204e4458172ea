/*
 * Shows a share sheet that sends a link for a resume by WeChat or QQ, or hands off to an email
 * flow. The caller must pass the resume through setShareData before the dialog's activity is
 * created, or onActivityCreated dismisses it at once. On creation it starts three requests: one
 * for the current user's profile and two for share URLs from ShareBiz. Each stores its result in a
 * field. The click handler reads those fields and declines to share until they have arrived.
 * Umeng's ShareAction opens the target app, and umShareListener reports the outcome with a toast.
 */
package com.zendenor.ihr.userInfo.userFragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.UM.UmHelper;
import com.common.bean.HttpResult;
import com.common.callback.SimpleCallBack;
import com.common.cmmutil.LogUtils;
import com.common.cmmutil.MyUtil;
import com.common.cmmutil.NetworkUtil;
import com.common.enums.RzmResourceEnum;
import com.common.http.BizObserver;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zendenor.ihr.MyApp;
import com.zendenor.ihr.R;
import com.zendenor.ihr.job.bean.JobDtoBean;
import com.zendenor.ihr.job.module.JobBiz;
import com.zendenor.ihr.login.LogInBiz;
import com.zendenor.ihr.resume.bean.ResumeDetailBean;
import com.zendenor.ihr.userInfo.userFragment.bean.ShareParams;
import com.zendenor.ihr.userInfo.userFragment.bean.UserInfoBean;
import com.zendenor.ihr.userInfo.userFragment.model.ShareBiz;

/**
 * 介绍：分享简历（微信、QQ、邮件）
 */
public class ShareDialog extends DialogFragment implements View.OnClickListener{
    /**
     * Root view from onCreateView; onActivityCreated searches it for the buttons.
     */
    View view;
    /**
     * Set only by setShareData; when it is still null at onActivityCreated, the dialog closes
     * without showing anything.
     */
    ResumeDetailBean resumeDetailBean;
    SimpleCallBack simpleCallBack;
    LinearLayout relativeView;
    RelativeLayout rl_dismiss;
    TextView tvWeixin, tvQq, tvEmail;
    ImageView closeView;
    UMShareAPI mShareAPI;
    /**
     * Install checks are made once in onActivityCreated, and the click handler reads these flags
     * rather than asking again.
     */
    boolean installSINA,installWEIXIN,installQQ;
    /**
     * The two share fields hold the URLs returned by the server and stay null until their
     * asynchronous requests succeed; jobName is derived in setShareData.
     */
    String weiSharedata,qqSharedata,jobName;
    UserInfoBean userInfoBean;
    UMWeb web;
    JobDtoBean jobDto;
    /**
     * Used for both the WeChat and the QQ share; only a result or an error shows a toast, while
     * start and cancel are ignored. It toasts through MyApp.context rather than getActivity().
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(MyApp.context, " 分享成功啦", Toast.LENGTH_SHORT).
                    show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(MyApp.context, " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }

    };
    JobBiz jobBiz;

    /**
     * Asynchronous: on success the profile lands in userInfoBean. A failure leaves it null, and
     * the WeChat and QQ buttons then return without any feedback.
     */
    public void getUserInfo(){
        LogInBiz.getIns().getUserInfoDtail(null, new BizObserver<UserInfoBean>() {
            @Override
            public void onSuccess(HttpResult<UserInfoBean> result) {
                userInfoBean=result.getData();
            }

            @Override
            public void onFailed(int errCode, String errTip, UserInfoBean data) {

            }

            @Override
            public int getViewTaskId() {
                return 0;
            }
        });
    }

    /**
     * A titleless translucent style lets the inflated layout draw its own backdrop.
     */
    public ShareDialog(){
        this.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    public ShareDialog(JobDtoBean jobDto) {
        this.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent);
        this.jobDto=jobDto;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // Inflating with a null parent means the layout's root layout parameters are not applied.
       view = inflater.inflate(R.layout.dialog_share, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getweiShare and getQQShare dereference resumeDetailBean, so the dialog stops here rather
        // than failing on null.
        if(resumeDetailBean==null){
            dismiss();
            return;
        }
        relativeView= (LinearLayout)view.findViewById(R.id.relative_View);
        rl_dismiss = (RelativeLayout)view.findViewById(R.id.rl_dismiss);
        tvWeixin = (TextView) view.findViewById(R.id.tv_weixin);
        tvQq = (TextView) view.findViewById(R.id.tv_qq);
        tvEmail = (TextView)view.findViewById(R.id.tv_email);
        closeView=(ImageView) view.findViewById(R.id.closeView);

        tvWeixin.setOnClickListener(this);
        tvQq.setOnClickListener(this);
        tvEmail.setOnClickListener(this);
        closeView.setOnClickListener(this);
        rl_dismiss.setOnClickListener(this);

        // The three requests run concurrently and finish later, so a quick tap can still find
        // userInfoBean or the share URLs null.
        jobBiz=JobBiz.getInstance();
        getUserInfo();

        mShareAPI = UMShareAPI.get(getActivity());
        installSINA=mShareAPI.isInstall(getActivity(), SHARE_MEDIA.SINA);
        installWEIXIN=mShareAPI.isInstall(getActivity(), SHARE_MEDIA.WEIXIN);
        installQQ=mShareAPI.isInstall(getActivity(), SHARE_MEDIA.QQ);

        getweiShare();
        getQQShare();
    }


    /**
     * Builds the request for the WeChat share URL (servicetype 1, sharetype 1). An empty job name
     * falls back to "招聘职位", which is used as both the job number and the title; e.g. getJobName()
     * "" sends "招聘职位" twice.
     */
    public void getweiShare() {
        ShareParams shareParams = new ShareParams();
        shareParams.setServicetype(1);
        shareParams.setSharetype(1);
        String s=resumeDetailBean.getJobName();
        if(TextUtils.isEmpty(s)){
            s= "招聘职位";
        }
        shareParams.setJobnumber(s);
        shareParams.setJobtitle(s);
        shareParams.setResumenumber(resumeDetailBean.getResumeNo());
        LogUtils.i(resumeDetailBean.getResumeSource());
        RzmResourceEnum rzmResourceEnum=null;
        // valueOf throws for a null or unknown source name; catching that leaves resumesource
        // unset, so the request is still sent without it.
        try {
            rzmResourceEnum=  RzmResourceEnum.valueOf(resumeDetailBean.getResumeSource());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(rzmResourceEnum!=null){
            shareParams.setResumesource(rzmResourceEnum.getValue());
        }

        ShareBiz.getIns().getweichatShare(shareParams, new BizObserver<String>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                // Stored for onClick; the dialog never refreshes it, so a failed request means the
                // button shows the retry toast.
                weiSharedata=result.getData();
            }

            @Override
            public void onFailed(int errCode, String errTip, String data) {

            }

            @Override
            public int getViewTaskId() {
                return 0;
            }
        });
    }
    /**
     * Same request as getweiShare but with sharetype 2, through the same ShareBiz method; the
     * result goes to qqSharedata.
     */
    public void getQQShare() {
        ShareParams shareParams = new ShareParams();
        shareParams.setServicetype(1);
        shareParams.setSharetype(2);
        String s=resumeDetailBean.getJobName();
        if(TextUtils.isEmpty(s)){
            s= "招聘职位";
        }
        shareParams.setJobnumber(s);
        shareParams.setJobtitle(s);
        shareParams.setResumenumber(resumeDetailBean.getResumeNo());
        LogUtils.i(resumeDetailBean.getResumeSource());
        RzmResourceEnum rzmResourceEnum=null;
        try {
            rzmResourceEnum=  RzmResourceEnum.valueOf(resumeDetailBean.getResumeSource());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(rzmResourceEnum!=null){
            shareParams.setResumesource(rzmResourceEnum.getValue());
        }
        ShareBiz.getIns().getweichatShare(shareParams, new BizObserver<String>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                LogUtils.i("weiSharedata======="+qqSharedata);
                qqSharedata=result.getData();
            }

            @Override
            public void onFailed(int errCode, String errTip, String data) {
            }

            @Override
            public int getViewTaskId() {
                return 0;
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The stored callback is called with null when the email button is tapped; without one,
     * tapping email only closes the dialog.
     */
    public void addEmailAction(SimpleCallBack simpleCallBack) {
        this.simpleCallBack=simpleCallBack;
    }

    /**
     * Must run before the dialog is shown; the argument must not be null because getJobName is
     * called on it straight away.
     */
    public void setShareData(ResumeDetailBean resumeDetailBean) {
        this.resumeDetailBean=resumeDetailBean;
        if(TextUtils.isEmpty(resumeDetailBean.getJobName())){
            jobName= "招聘职位";
        }else{
            jobName=resumeDetailBean.getJobName();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_dismiss:{
                dismiss();
            }
            break;
            case R.id.tv_weixin:
                // User info still loading: the tap is ignored and the dialog stays open.
                if(userInfoBean==null){
                    return;
                }
                // The analytics event is logged before the network and data checks, so it counts
                // taps even when the share then fails.
                UmHelper.onEvent("APP100_WeChat_share_001");
                if(!NetworkUtil.isNetAvailable(getActivity())) {
                    MyUtil.showToast("您的网络开小差啦~");
                    dismiss();
                    return;
                }
                // The share URL has not arrived or its request failed; the user is told to retry
                // and the dialog closes.
                if(weiSharedata==null){
                    MyUtil.showToast("分享失败，请重试");
                    dismiss();
                    return;
                }
                // Staff name is preferred and the user name is used when it is empty; e.g. staff
                // "" and user "abc" give the title "「abc」邀请您一起评估简历".
                String name="";
                if(TextUtils.isEmpty(userInfoBean.getStaffName())){
                    name= userInfoBean.getUserName();
                }else {
                    name=userInfoBean.getStaffName();
                }
                // The app launcher icon serves as the thumbnail on the shared card.
                UMImage image = new UMImage(getActivity(), R.mipmap.ic_launcher);
                web = new UMWeb(weiSharedata);
                web.setThumb(image);
                web.setTitle("「"+name+"」"+"邀请您一起评估简历");
                web.setDescription("您的同事「"+name+"」邀请您一起筛选 「"+jobName+"」的简历");
                // When the app is installed the dialog stays open after launching the share; it
                // closes only in the not-installed case.
                if(installWEIXIN){
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(web).setCallback(umShareListener).share();
                }else{
                    Toast.makeText(getActivity(), "您未安装微信", Toast.LENGTH_SHORT).
                            show();
                    dismiss();
                }
                break;
            // Mirrors the WeChat branch but uses qqSharedata, installQQ and the QQ platform.
            case R.id.tv_qq:
                if(userInfoBean==null){
                    return;
                }
                UmHelper.onEvent("APP100_QQ_share_001");
                if(!NetworkUtil.isNetAvailable(getActivity())) {
                    MyUtil.showToast("您的网络开小差啦~");
                    dismiss();
                    return;
                }
                if(qqSharedata==null){
                    MyUtil.showToast("分享失败，请重试");
                    dismiss();
                    return;
                }
                String name1="";
                if(TextUtils.isEmpty(userInfoBean.getStaffName())){
                    name1= userInfoBean.getUserName();
                }else {
                    name1=userInfoBean.getStaffName();
                }
                UMImage image1 = new UMImage(getActivity(), R.mipmap.ic_launcher);
                web = new UMWeb(qqSharedata);
                web.setThumb(image1);
                web.setTitle("「"+name1+"」"+"邀请您一起评估简历");
                web.setDescription("您的同事「"+name1+"」邀请您一起筛选 「"+jobName+"」的简历");
                if(installQQ){
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web).setCallback(umShareListener).share();
                }else{
                    Toast.makeText(getActivity(), "您未安装QQ", Toast.LENGTH_SHORT).
                            show();
                   dismiss();
                }
               break;
            // Email sharing is delegated entirely to the caller's callback; the dialog itself
            // sends nothing here.
            case R.id.tv_email:
                UmHelper.onEvent("APP100_mail_share_001");
                if(simpleCallBack!=null)
                    simpleCallBack.onCallback(null);
               dismiss();
                break;
            case R.id.closeView:
                dismiss();
                break;
        }
    }


    /**
     * Wraps an ACTION_SEND intent in a chooser and starts it from this fragment, so the result for
     * request code 1001 comes back to this fragment.
     */
    public void sendMail(String cotent) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("plain/text");
        intent.putExtra(Intent.EXTRA_SUBJECT, "发送到邮箱");
        intent.putExtra(Intent.EXTRA_TEXT,cotent);
        startActivityForResult(Intent.createChooser(intent, "请选择邮件发送软件"),1001);
    }

    /**
     * Builds an email-entry dialog without showing it; the caller must call show(). It returns
     * null when no context is given.
     */
    public Dialog Input_Email_Dialog(Context mContext, String firstValues, String secondValues, String thirdValues, String text1, String text2, String text3) throws Exception {

        if(mContext != null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.pre_email_dialog, null);

            TextView goto_location = (TextView) view.findViewById(R.id.pre_goto_location);

            TextView goto_dissmiss = (TextView)view.findViewById(R.id.pre_goto_dissmiss);

            final EditText pre_dilog_textfangqi = (EditText)view.findViewById(R.id.pre_dilog_textfangqi);

            final Dialog zsc_mainDialog = new Dialog(mContext, R.style.loading_dialog);

            goto_location.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // Concatenating with "" keeps the value non-null, and trim() below makes
                    // all-whitespace input count as empty.
                    String pre_editText = ""+ pre_dilog_textfangqi.getText().toString();

                    if (pre_editText == null||"".equals(pre_editText.trim())) {
                        Toast.makeText(getActivity(), " 请填写邮箱", Toast.LENGTH_SHORT).
                                show();
                        return;
                    }
                    if(pre_editText.contains("@")&&!pre_editText.endsWith("@")
                            && !pre_editText.endsWith(".")
                            && pre_editText.matches("^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$")) {

                    }else{
                        Toast.makeText(getActivity(), " 邮箱格式错误，请重新输入", Toast.LENGTH_SHORT).
                                show();
                        return;
                    }
                }

            });

            goto_dissmiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    zsc_mainDialog.dismiss();
                }
            });

            // The back key closes the dialog, but a touch outside it does not.
            zsc_mainDialog.setCancelable(true);
            zsc_mainDialog.setCanceledOnTouchOutside(false);
            zsc_mainDialog.setContentView(view);

            return zsc_mainDialog;

        } else {
            return null;
        }
    }


    /**
     * The framework throws if the host has already saved its state; catching here means the dialog
     * is simply not shown instead of crashing the caller.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
