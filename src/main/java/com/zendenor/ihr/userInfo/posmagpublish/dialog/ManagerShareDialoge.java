/*
 * Shows a translucent, untitled dialog that shares one job posting to a social platform through
 * UMShareAPI. A JobDtoBean must be passed to the constructor; without one the dialog dismisses
 * itself once its activity is created. Company info comes from the cached Profile, or, when that
 * is absent, from CompanyBiz, while a loading layout hides the share buttons. Each share button
 * logs an analytics event, checks that the company name, job number and job title are non-empty
 * and that the network is up, then builds a UMWeb link to the job page. It shares only if
 * onActivityCreated found the matching app installed.
 */
package com.zendenor.ihr.userInfo.posmagpublish.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.UM.UmHelper;
import com.common.bean.HttpResult;
import com.common.cmmutil.MyUtil;
import com.common.cmmutil.NetworkUtil;
import com.common.file.Profile;
import com.common.http.BizObserver;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zendenor.ihr.MyApp;
import com.zendenor.ihr.R;
import com.zendenor.ihr.job.bean.JobDtoBean;
import com.zendenor.ihr.userInfo.company.module.CompanyBiz;
import com.zendenor.ihr.userInfo.userFragment.bean.CompanyInfoBean;

/**
 * Views, install flags and companyInfoBean are all filled in onActivityCreated, and onClick reads
 * them, so every click depends on that method having run first.
 */
public class ManagerShareDialoge extends DialogFragment implements View.OnClickListener {

    View view;
    RelativeLayout rl_dismiss;
    TextView tvWeixin, tvQq, tvEmail, tv_weixin1, tv_qq1;
    LinearLayout relativeView;
    ImageView closeView;
    UMShareAPI mShareAPI;
    /**
     * Snapshot taken once in onActivityCreated; installing or removing an app while the dialog is
     * open does not change these flags.
     */
    boolean installSINA, installWEIXIN, installQQ;
    JobDtoBean jobDtodata;
    CompanyInfoBean companyInfoBean;
    /**
     * Rebuilt on every share click, so it only ever holds the link for the most recent share
     * attempt.
     */
    UMWeb web;
    private View mLoadingLayout;
    private View mShareLayout;


    /**
     * Leaves jobDtodata null, so a dialog built this way closes itself in onActivityCreated.
     * Fragments re-created by the framework go through this constructor too, because the job is
     * kept only in a field and not in the arguments.
     */
    public ManagerShareDialoge() {
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    public ManagerShareDialoge(JobDtoBean jobDtoBean) {
        jobDtodata = jobDtoBean;
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent and kept in a field because onActivityCreated
        // looks up all child views on it rather than on the return value.
        view = inflater.inflate(R.layout.dialog_share_manager, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Returning here skips all view binding, so no listeners are attached to a dialog that has
        // no job to share.
        if (jobDtodata == null) {
            dismiss();
            return;
        }
        relativeView = (LinearLayout) view.findViewById(R.id.relative_View);
        rl_dismiss = (RelativeLayout) view.findViewById(R.id.rl_dismiss);
        tvWeixin = (TextView) view.findViewById(R.id.tv_weixin);
        tvQq = (TextView) view.findViewById(R.id.tv_qq);
        tvEmail = (TextView) view.findViewById(R.id.tv_email);
        tv_weixin1 = (TextView) view.findViewById(R.id.tv_weixin1);
        tv_qq1 = (TextView) view.findViewById(R.id.tv_qq1);
        mLoadingLayout = view.findViewById(R.id.dialog_share_loading_layout);
        mShareLayout = view.findViewById(R.id.rl_view);
        closeView = (ImageView) view.findViewById(R.id.closeView);
        tvWeixin.setOnClickListener(this);
        tvQq.setOnClickListener(this);
        tvEmail.setOnClickListener(this);
        closeView.setOnClickListener(this);
        tv_weixin1.setOnClickListener(this);
        rl_dismiss.setOnClickListener(this);
        tv_qq1.setOnClickListener(this);

        mShareAPI = UMShareAPI.get(getActivity());
        // A non-null cached company skips the network fetch entirely and the share layout stays in
        // its default visibility.
        companyInfoBean = Profile.get().getComDetail();
        if (companyInfoBean == null) {
            // Buttons are hidden until the company name is known, since every share path reads
            // companyInfoBean.
            mLoadingLayout.setVisibility(View.VISIBLE);
            mShareLayout.setVisibility(View.GONE);
            CompanyBiz.getInstance().getCompanyInfo(new BizObserver<CompanyInfoBean>() {
                @Override
                public int getViewTaskId() {
                    return 0;
                }

                @Override
                public void onSuccess(HttpResult<CompanyInfoBean> result) {
                    // On success the share layout reappears and the fetched data replaces the null
                    // field, so the buttons now see a company.
                    mShareLayout.setVisibility(View.VISIBLE);
                    mLoadingLayout.setVisibility(View.GONE);
                    companyInfoBean = result.getData();
                }

                @Override
                public void onFailed(int status, String message, CompanyInfoBean result) {
                    // On failure the loading view is hidden, but the share layout stays GONE and
                    // the dialog is dismissed if it is showing, so the user never gets usable
                    // buttons.
                    if(mLoadingLayout != null) {
                        mLoadingLayout.setVisibility(View.GONE);
                    }
                    MyUtil.showToast("\u83b7\u53d6\u516c\u53f8\u4fe1\u606f\u5931\u8d25");
                    Dialog dialog = getDialog();

                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        }
        //判断本机是否安装新浪微博
        installSINA = mShareAPI.isInstall(getActivity(), SHARE_MEDIA.SINA);
        //判断本机是否安装新微信
        installWEIXIN = mShareAPI.isInstall(getActivity(), SHARE_MEDIA.WEIXIN);
        //判断本机是否安装QQ
        installQQ = mShareAPI.isInstall(getActivity(), SHARE_MEDIA.QQ);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Uses the application context, so it can be called statically without a dialog instance.
     */
    public static void onEvent(String eventID) {
        MobclickAgent.onEvent(MyApp.context, eventID);
    }

    /**
     * Used for the WeChat and QQ targets. Any outcome, including cancel, closes the dialog after
     * an optional toast.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {

        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
            Toast.makeText(getActivity(), " \u5206\u4eab\u6210\u529f\u5566", Toast.LENGTH_SHORT).show();
            dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
            Toast.makeText(getActivity(), " \u5206\u4eab\u5931\u8d25\u5566", Toast.LENGTH_SHORT).show();
            dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {
            dismiss();
        }
    };

    /**
     * Used only for the Weibo target. It toasts on result or error but never dismisses, so the
     * dialog stays open after that share finishes.
     */
    public UMShareListener umShareListener1 = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {

        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
            Toast.makeText(getActivity(), " \u5206\u4eab\u6210\u529f\u5566", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
            Toast.makeText(getActivity(), " \u5206\u4eab\u5931\u8d25\u5566", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {
        }
    };

    @Override
    public void onClick(View v) {

        // The launcher icon thumbnail is built on every click, including plain dismiss clicks that
        // never use it.
        UMImage image = new UMImage(getActivity(), R.mipmap.ic_launcher);
        switch (v.getId()) {
            case R.id.rl_dismiss:
                dismiss();
                break;
            case R.id.tv_weixin:
                //微信好友
                UmHelper.onEvent("APP100_WeChat_share_001");
                // Any empty company name, job number or job title gives the same toast as a
                // missing network, followed by a dismiss.
                if (companyInfoBean.getBusinesslicenceurlname().isEmpty() ||
                        jobDtodata.getJobNumber().isEmpty() || jobDtodata.getJobTitle().isEmpty()
                        || !NetworkUtil.isNetAvailable(getActivity())) {
                    MyUtil.showToast("\u60a8\u7684\u7f51\u7edc\u5f00\u5c0f\u5dee\u5566~");
                    dismiss();
                } else {
                    // The job number is appended unencoded as the id parameter; for job number 123
                    // the link ends in id=123.
                    web = new UMWeb("https://m.zendenor.com/SearchJob/JobDetail?id=" + jobDtodata.getJobNumber());
                    web.setThumb(image);
                    // Short-message variant: the description is a single space and the title
                    // carries both the company name and the job title.
                    web.setDescription(" ");
                    web.setTitle(companyInfoBean.getBusinesslicenceurlname()+"\u6b63\u5728\u62db\u8058" + jobDtodata.getJobTitle() + "\u804c\u4f4d" +
                            "\uff0c\u8d76\u5feb\u8fdb\u6765\u770b\u770b\u5427\uff01\u597d\u804c\u4f4d\u6c42\u63a8\u8350\u5206\u4eab~");
                    if (installWEIXIN) {
                        // Targets WEIXIN_CIRCLE but is gated by the general WeChat install flag,
                        // since both go through the same app.
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(web)
                                .setCallback(umShareListener)
                                .share();
                    } else {
                        Toast.makeText(getActivity(), "\u60a8\u672a\u5b89\u88c5\u5fae\u4fe1", Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                }
                break;
            case R.id.tv_qq:
                //QQ
                UmHelper.onEvent("APP100_QQ_share_001");
                if (companyInfoBean.getBusinesslicenceurlname().isEmpty() ||
                        jobDtodata.getJobNumber().isEmpty() || jobDtodata.getJobTitle().isEmpty()
                        || !NetworkUtil.isNetAvailable(getActivity())) {

                    MyUtil.showToast("\u60a8\u7684\u7f51\u7edc\u5f00\u5c0f\u5dee\u5566~");
                    dismiss();

                } else {
                    web = new UMWeb("https://m.zendenor.com/SearchJob/JobDetail?id=" + jobDtodata.getJobNumber());
                    web.setThumb(image);
                    web.setDescription(" ");
                    web.setTitle(companyInfoBean.getBusinesslicenceurlname()+"\u6b63\u5728\u62db\u8058" + jobDtodata.getJobTitle() + "\u804c\u4f4d" +
                            "\uff0c\u8d76\u5feb\u8fdb\u6765\u770b\u770b\u5427\uff01\u597d\u804c\u4f4d\u6c42\u63a8\u8350\u5206\u4eab~");
                    if (installQQ) {

                        // Targets QZONE, gated by the QQ install flag.
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE)
                                .withMedia(web)
                                .setCallback(umShareListener)
                                .share();
                    } else {
                        Toast.makeText(getActivity(), "\u60a8\u672a\u5b89\u88c5QQ", Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                }
                break;
            case R.id.tv_email:
                //微博
                UmHelper.onEvent("APP100_microblog_share_002");
                if (companyInfoBean.getBusinesslicenceurlname().isEmpty() ||
                        jobDtodata.getJobNumber().isEmpty() || jobDtodata.getJobTitle().isEmpty()
                        || !NetworkUtil.isNetAvailable(getActivity())) {
                    MyUtil.showToast("\u60a8\u7684\u7f51\u7edc\u5f00\u5c0f\u5dee\u5566~");
                    dismiss();
                } else {
                    web = new UMWeb("https://m.zendenor.com/SearchJob/JobDetail?id=" + jobDtodata.getJobNumber());
                    web.setThumb(image);
                    // Long-message variant: the title holds only the job title and the description
                    // carries the company name, the job title and fixed trailing text.
                    web.setTitle("\u3010" + jobDtodata.getJobTitle() + "\u3011\u804c\u4f4d\u5206\u4eab");
                    web.setDescription("\u201c" + companyInfoBean.getBusinesslicenceurlname()+ "\u201d\u6b63\u5728\u62db\u8058" + jobDtodata.getJobTitle() + "\u804c\u4f4d\uff0c\u8d76\u5feb\u8fdb\u6765\u67e5\u770b\u5427\uff01" +
                            "\u667a\u8054\u62db\u8058\u7f51\uff0c\u4e3a\u60a8\u63d0\u4f9b\u6700\u65b0\u62db\u8058\u6d88\u606f\u3002");
                    if (installSINA) {
                        // umShareListener1 is used here, so unlike the other targets the dialog is
                        // not closed on the share result.
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA)
                                .withMedia(web)
                                .setCallback(umShareListener1)
                                .share();
                    } else {
                        Toast.makeText(getActivity(), "\u60a8\u672a\u5b89\u88c5\u5fae\u535a", Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                }
                break;
            case R.id.closeView:
                dismiss();
                break;
            case R.id.tv_weixin1:
                //朋友圈
                UmHelper.onEvent("APP100_Friend_share_001");
                if (companyInfoBean.getBusinesslicenceurlname().isEmpty() ||
                        jobDtodata.getJobNumber().isEmpty() || jobDtodata.getJobTitle().isEmpty()
                        || !NetworkUtil.isNetAvailable(getActivity())) {

                    MyUtil.showToast("\u60a8\u7684\u7f51\u7edc\u5f00\u5c0f\u5dee\u5566~");
                    dismiss();
                } else {

                    // Same long-message layout as the Weibo branch, sent to WeChat instead of
                    // Weibo.
                    web = new UMWeb("https://m.zendenor.com/SearchJob/JobDetail?id=" + jobDtodata.getJobNumber());
                    web.setThumb(image);
                    web.setTitle("\u3010" + jobDtodata.getJobTitle() + "\u3011\u804c\u4f4d\u5206\u4eab");
                    web.setDescription("\u201c" + companyInfoBean.getBusinesslicenceurlname()+ "\u201d\u6b63\u5728\u62db\u8058" + jobDtodata.getJobTitle() + "\u804c\u4f4d\uff0c\u8d76\u5feb\u8fdb\u6765\u67e5\u770b\u5427\uff01" +
                            "\u667a\u8054\u62db\u8058\u7f51\uff0c\u4e3a\u60a8\u63d0\u4f9b\u6700\u65b0\u62db\u8058\u6d88\u606f\u3002");

                    if (installWEIXIN) {
                        // Targets WEIXIN, using the main listener so the dialog closes afterwards.
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)

                                .withMedia(web)
                                .setCallback(umShareListener)
                                .share();
                    } else {

                        Toast.makeText(getActivity(), "\u60a8\u672a\u5b89\u88c5\u5fae\u4fe1", Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                }
                break;
            case R.id.tv_qq1:
                //QQ空间
                UmHelper.onEvent("APP100_QQZone_share_001");
                if (companyInfoBean.getBusinesslicenceurlname().isEmpty() ||
                        jobDtodata.getJobNumber().isEmpty() || jobDtodata.getJobTitle().isEmpty()
                        || !NetworkUtil.isNetAvailable(getActivity())) {
                    MyUtil.showToast("\u60a8\u7684\u7f51\u7edc\u5f00\u5c0f\u5dee\u5566~");
                    dismiss();
                } else {
                    // Same short-message layout as the tv_weixin branch, sent to QQ.
                    web = new UMWeb("https://m.zendenor.com/SearchJob/JobDetail?id=" + jobDtodata.getJobNumber());
                    web.setThumb(image);
                    web.setDescription(" ");
                    web.setTitle(companyInfoBean.getBusinesslicenceurlname()+"\u6b63\u5728\u62db\u8058" + jobDtodata.getJobTitle() + "\u804c\u4f4d" +
                            "\uff0c\u8d76\u5feb\u8fdb\u6765\u770b\u770b\u5427\uff01\u597d\u804c\u4f4d\u6c42\u63a8\u8350\u5206\u4eab~");
                    if (installQQ) {

                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ)
                                .withMedia(web)
                                .setCallback(umShareListener)
                                .share();
                    } else {
                        Toast.makeText(getActivity(), "\u60a8\u672a\u5b89\u88c5QQ", Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Exceptions from super.show, such as committing after the host saved its state, are
        // printed and swallowed, so the dialog simply does not appear.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
