/*
 * Shares one job position as a web link to WeChat, WeChat Moments, QQ, QQ Zone or Sina Weibo
 * through the Umeng share SDK. The job comes from the constructor and the company from Profile's
 * cached company detail, and both are combined into the link's title and description when a share
 * button is clicked. onCreateView inflates the layout, and onActivityCreated binds the buttons and
 * records which share apps are installed. onClick relies on that setup to build the link and start
 * the share. Two listeners report the outcome, and only one of them closes the dialog afterwards.
 */
package com.zendenor.ihr.userInfo.positionDetail.view;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.UM.UmHelper;
import com.common.cmmutil.MyUtil;
import com.common.cmmutil.NetworkUtil;
import com.common.file.Profile;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zendenor.ihr.R;
import com.zendenor.ihr.job.module.bean.JobPositionManager;
import com.zendenor.ihr.userInfo.userFragment.bean.CompanyInfoBean;

public class DetailShareDialoge  extends DialogFragment implements View.OnClickListener {
    LinearLayout relativeView;
    RelativeLayout rl_dismiss;
    TextView tvWeixin;
    TextView tvQq;
    TextView tvEmail;
    ImageView closeView;
    /**
     * Root view inflated in onCreateView, and onActivityCreated finds every child through it.
     * Inside onClick, the parameter of the same name hides this field.
     */
    View view;
    TextView tv_weixin1,tv_qq1;
    UMShareAPI mShareAPI;
    /**
     * The install flags are checked once in onActivityCreated, so an app installed or removed
     * while the dialog is open is not noticed until the dialog is created again.
     */
    boolean installSINA;
    boolean installWEIXIN;
    boolean installQQ;
    /**
     * Job to share; it stays null when the fragment is created through the no-argument
     * constructor.
     */
    JobPositionManager jobDtodata;
    /**
     * Holds the link built by the last share click, and each share click replaces it.
     */
    UMWeb web;
    /**
     * Company detail read from Profile in onActivityCreated; its name goes into every share title
     * or description.
     */
    CompanyInfoBean companyInfoBean;


    /**
     * The framework uses this no-argument constructor when it recreates the fragment. In that case
     * jobDtodata stays null, because only the other constructor sets it, and the dialog closes.
     */
    public DetailShareDialoge() {
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    /**
     * Constructor for normal display: it stores the job and applies the same untitled translucent
     * style as the no-argument constructor.
     */
    public DetailShareDialoge(JobPositionManager jobDtodata) {
        this.jobDtodata = jobDtodata;
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the layout attributes on the root of
        // dialog_share_manager are not applied.
        view = inflater.inflate(R.layout.dialog_share_manager, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Returning before any click listener is set means onClick cannot run without a job.
        if (jobDtodata == null) {
            dismiss();
            return;
        }
        relativeView = (LinearLayout) view.findViewById(R.id.relative_View);
        rl_dismiss = (RelativeLayout) view.findViewById(R.id.rl_dismiss);
        tvWeixin = (TextView) view.findViewById(R.id.tv_weixin);
        tvQq = (TextView) view.findViewById(R.id.tv_qq);
        tvEmail = (TextView) view.findViewById(R.id.tv_email);
        closeView = (ImageView) view.findViewById(R.id.closeView);
        tv_weixin1 = (TextView) view.findViewById(R.id.tv_weixin1);
        tv_qq1 = (TextView)view.findViewById(R.id.tv_qq1);
        tv_weixin1.setOnClickListener(this);
        tv_qq1.setOnClickListener(this);
        tvWeixin.setOnClickListener(this);
        rl_dismiss.setOnClickListener(this);
        tvQq.setOnClickListener(this);
        tvEmail.setOnClickListener(this);
        closeView.setOnClickListener(this);
        // The share API and the install checks use getActivity(), so this must run after the
        // fragment is attached; the results choose between sharing and the "not installed" toast
        // in onClick.
        mShareAPI = UMShareAPI.get(getActivity());
        // Reads the company detail cached in Profile; the dialog makes no request of its own for
        // it.
        companyInfoBean = Profile.get().getComDetail();
        installSINA = mShareAPI.isInstall(getActivity(), SHARE_MEDIA.SINA);
        installWEIXIN = mShareAPI.isInstall(getActivity(), SHARE_MEDIA.WEIXIN);
        installQQ = mShareAPI.isInstall(getActivity(), SHARE_MEDIA.QQ);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onClick(View view) {
        // The app's launcher icon is the thumbnail for every share. A new UMImage is built on each
        // click, including the close clicks.
        UMImage image = new UMImage(getActivity(), R.mipmap.ic_launcher);
        // Here view is the clicked button, not the view field.
        switch (view.getId()) {
            case R.id.rl_dismiss:
                dismiss();
                break;
            case R.id.tv_weixin://微信朋友圈分享
                UmHelper.onEvent("APP100_WeChat_share_001");
                // A share starts only when the company name, job number and job title are all
                // non-empty and the network is available. If any check fails, the same network
                // toast is shown and the dialog closes, even when the cause is an empty field.
                if(!companyInfoBean.getCompanyname().isEmpty() && !jobDtodata.getJobnumber().isEmpty() && !jobDtodata.getJobTitle().isEmpty()  && NetworkUtil.isNetAvailable(getActivity())){
                    // The job number is appended as-is as the id query parameter of a fixed job
                    // detail page address.
                    web = new UMWeb("https://m.jobsite.example/SearchJob/JobDetail?id="+jobDtodata.getJobnumber());
                    web.setThumb(image);
                    web.setDescription("  ");
                    // For example, company name A and job title B give the title A正在招聘B职位 followed
                    // by the fixed invitation text, while the description is two spaces.
                    web.setTitle(companyInfoBean.getCompanyname()+"正在招聘"+jobDtodata.getJobTitle()+"职位，赶快进来看看吧！好职位求推荐分享~");
                    if(installWEIXIN) {
                        // WEIXIN_CIRCLE posts to WeChat Moments. The result arrives in
                        // umShareListener, which closes the dialog.
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                                .setCallback(umShareListener)
                                .share();
                    }else{
                        // When the app is missing, the dialog closes at once instead of waiting
                        // for a share result.
                        Toast.makeText(getActivity(),"您未安装微信",Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                }else{
                    MyUtil.showToast("您的网络开小差啦~");
                    dismiss();
                }

                break;
            // QQ Zone share, with the same checks and title format as the Moments share; only the
            // install flag and the platform differ.
            case R.id.tv_qq://QQ空间分享
                UmHelper.onEvent("APP100_QQ_share_001");
                if(!companyInfoBean.getCompanyname().isEmpty() && !jobDtodata.getJobnumber().isEmpty() && !jobDtodata.getJobTitle().isEmpty()  && NetworkUtil.isNetAvailable(getActivity())){
                    web = new UMWeb("https://m.jobsite.example/SearchJob/JobDetail?id="+jobDtodata.getJobnumber());
                    web.setThumb(image);
                    web.setDescription("  ");
                    web.setTitle(companyInfoBean.getCompanyname()+"正在招聘"+jobDtodata.getJobTitle()+"职位，赶快进来看看吧！好职位求推荐分享~");
                    if(installQQ) {
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE).withMedia(web)
                                .setCallback(umShareListener)
                                .share();
                    }else{
                        Toast.makeText(getActivity(),"您未安装QQ",Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                }else{
                    MyUtil.showToast("您的网络开小差啦~");
                    dismiss();
                }

                break;
            // The tv_email button shares to SHARE_MEDIA.SINA. Its title is the job title in
            // brackets, and its description names the company and the job.
            case R.id.tv_email://微博
                UmHelper.onEvent("APP100_microblog_share_002");
                if(!companyInfoBean.getCompanyname().isEmpty() && !jobDtodata.getJobnumber().isEmpty() && !jobDtodata.getJobTitle().isEmpty()  && NetworkUtil.isNetAvailable(getActivity())){
                    web = new UMWeb("https://m.jobsite.example/SearchJob/JobDetail?id="+jobDtodata.getJobnumber());
                    web.setThumb(image);
                    web.setTitle("【"+jobDtodata.getJobTitle()+"】"+"职位分享");
                    web.setDescription("“"+companyInfoBean.getCompanyname()  +"”正在招聘" + jobDtodata.getJobTitle() +"职位，赶快进来查看吧！"+"青云人才网，为您提供最新招聘消息。");
                    if(installSINA) {
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA).withMedia(web)
                                .setCallback(umShareListener1)
                                .share();
                    }else{
                        Toast.makeText(getActivity(), "您未安装微博", Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                }else{
                    MyUtil.showToast("您的网络开小差啦~");
                    dismiss();
                }

                break;
            case R.id.closeView:
                dismiss();
                break;
            // Direct WeChat share with the same bracketed title and longer description as the SINA
            // share, but it reports through umShareListener, which closes the dialog.
            case R.id.tv_weixin1://微信分享
                UmHelper.onEvent("APP100_Friend_share_001");
                if(!companyInfoBean.getCompanyname().isEmpty() && !jobDtodata.getJobnumber().isEmpty() && !jobDtodata.getJobTitle().isEmpty()  && NetworkUtil.isNetAvailable(getActivity())){
                    web = new UMWeb("https://m.jobsite.example/SearchJob/JobDetail?id="+jobDtodata.getJobnumber());
                    web.setThumb(image);
                    web.setTitle("【"+jobDtodata.getJobTitle()+"】"+"职位分享");
                    web.setDescription("“"+companyInfoBean.getCompanyname()  +"”正在招聘" + jobDtodata.getJobTitle() +"职位，赶快进来查看吧！"+"青云人才网，为您提供最新招聘消息。");
                    if(installWEIXIN) {
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                                .setCallback(umShareListener)
                                .share();
                    }else{
                        Toast.makeText(getActivity(),"您未安装微信",Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                }else{
                    MyUtil.showToast("您的网络开小差啦~");
                    dismiss();
                }

                break;
            // Direct QQ share with the Moments title format and a one-space description.
            case R.id.tv_qq1://qq分享
                UmHelper.onEvent("APP100_QQZone_share_001");
                if(!companyInfoBean.getCompanyname().isEmpty() && !jobDtodata.getJobnumber().isEmpty() && !jobDtodata.getJobTitle().isEmpty()  && NetworkUtil.isNetAvailable(getActivity())){
                    web = new UMWeb("https://m.jobsite.example/SearchJob/JobDetail?id="+jobDtodata.getJobnumber());
                    web.setThumb(image);
                    web.setDescription(" ");
                    web.setTitle(companyInfoBean.getCompanyname()+"正在招聘"+jobDtodata.getJobTitle()+"职位，赶快进来看看吧！好职位求推荐分享~");
                    if(installQQ) {
                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).withMedia(web)
                                .setCallback(umShareListener)
                                .share();
                    }else{
                        Toast.makeText(getActivity(),"您未安装QQ",Toast.LENGTH_SHORT).show();
                        dismiss();
                    }

                }else{
                    MyUtil.showToast("您的网络开小差啦~");
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Listener used only by the SINA share: it shows toasts on success and failure, does nothing
     * on start or cancel, and never closes the dialog.
     */
    private UMShareListener umShareListener1 = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getActivity()," 分享成功啦",Toast.LENGTH_SHORT).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getActivity()," 分享失败啦",Toast.LENGTH_SHORT).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
    /**
     * Listener for the WeChat, Moments, QQ and QQ Zone shares: success, failure and cancel each
     * close the dialog, after a toast for the first two, while onStart does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getActivity()," 分享成功啦",Toast.LENGTH_SHORT).show();
            dismiss();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getActivity()," 分享失败啦",Toast.LENGTH_SHORT).show();
            dismiss();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismiss();
        }
    };
}
