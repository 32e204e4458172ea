/*
 * Shows a translucent share sheet with no title bar whose buttons send an invite web card to
 * WeChat, QQ or Sina Weibo through the Umeng share SDK. onCreateView inflates the layout into the
 * view field. onActivityCreated then looks up the clickable views, routes their clicks to onClick,
 * loads the user detail from Profile and checks once which of the three apps are installed.
 * onClick reads that cached state, so it depends on onActivityCreated having run first. A started
 * share reports back to one of two listener fields, which toast the outcome, and separate helpers
 * build a mail chooser intent and an email input dialog.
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
import com.common.callback.SimpleCallBack;
import com.common.cmmutil.MyUtil;
import com.common.cmmutil.NetworkUtil;
import com.common.file.Profile;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zendenor.ihr.MyApp;
import com.zendenor.ihr.R;
import com.zendenor.ihr.userInfo.userFragment.bean.UserInfoBean;

/**
 * Implements OnClickListener itself, so one switch on the view id handles all five clickable
 * views.
 */
public class ShareMyDialoge  extends DialogFragment implements View.OnClickListener{

    View view;
    TextView tvWeixin;
    TextView tvQq;
    TextView tvEmail;
    UMShareAPI mShareAPI;
    LinearLayout relativeView;
    RelativeLayout rl_dismiss;
    SimpleCallBack simpleCallBack;
    /**
     * Rebuilt on every share click, so it holds the card of the latest attempt.
     */
    UMWeb web;
    ImageView closeView;
    /**
     * Loaded from Profile in onActivityCreated; while it is null, the three share buttons do
     * nothing.
     */
    UserInfoBean mUserInfoBean ;
    /**
     * The install flags are sampled once in onActivityCreated, so an app installed while the sheet
     * is open is not seen until the fragment's activity is created again.
     */
    boolean installQQ;
    boolean installWEIXIN;
    boolean installSINA;

    public ShareMyDialoge() {
        // The style is set in the constructor, before the DialogFragment builds its dialog, so the
        // window gets no title bar and a translucent theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so no container applies the root's layout params; the view
        // is kept for the lookups in onActivityCreated.
        view = inflater.inflate(R.layout.dialog_myshare, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are attached only in this method, so onClick cannot run before these view
        // fields are set.
        relativeView = (LinearLayout) view.findViewById(R.id.relative_View);
        rl_dismiss = (RelativeLayout) view.findViewById(R.id.rl_dismiss);
        tvWeixin = (TextView) view.findViewById(R.id.tv_weixin);
        tvQq = (TextView) view.findViewById(R.id.tv_qq);
        tvEmail = (TextView) view.findViewById(R.id.tv_email);
        closeView = (ImageView) view.findViewById(R.id.closeView);

        tvWeixin.setOnClickListener(this);
        tvQq.setOnClickListener(this);
        tvEmail.setOnClickListener(this);
        closeView.setOnClickListener(this);
        rl_dismiss.setOnClickListener(this);
        mShareAPI = UMShareAPI.get(getActivity());
        // If Profile holds no user detail, this stays null and every share case in onClick is
        // skipped without feedback.
        mUserInfoBean = Profile.get().getUserDetail();

        installSINA = mShareAPI.isInstall(getActivity(), SHARE_MEDIA.SINA);
        installWEIXIN = mShareAPI.isInstall(getActivity(), SHARE_MEDIA.WEIXIN);
        installQQ = mShareAPI.isInstall(getActivity(), SHARE_MEDIA.QQ);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Only stores the callback in the field; this method does not invoke it.
     */
    public void addEmailAction(SimpleCallBack simpleCallBack) {
        this.simpleCallBack = simpleCallBack;
    }

    @Override
    public void onClick(View v) {
        // Each share case follows the same order: require user info, log an analytics event,
        // require a network, build the card, then share only if the target app was found
        // installed. Both failure paths toast and dismiss the sheet, while a started share leaves
        // closing to the listener.
        switch (v.getId()) {
            case R.id.rl_dismiss:
                dismiss();
                break;
            case R.id.tv_weixin:
                if (mUserInfoBean != null) {
                    UmHelper.onEvent("APP100_WeChat_share_001");
                    if (NetworkUtil.isNetAvailable(getActivity())) {
                        // The invite text uses the staff name and falls back to the user name when
                        // the staff name is null or empty. For example, an empty staff name and
                        // the user name "Lee" give a description that begins with "Lee".
                        String name = TextUtils.isEmpty(mUserInfoBean.getStaffName())?mUserInfoBean.getUserName():mUserInfoBean.getStaffName();
                        // The thumbnail is built from the launcher icon resource.
                        UMImage image = new UMImage(getActivity(), R.mipmap.ic_launcher);
                        web = new UMWeb("http://app.example/download");
                        web.setThumb(image);  //缩略图
                        web.setTitle("示例企业版APP");//标题
                        web.setDescription(name +"邀请您体验示例企业版APP，让您随时随地轻松招聘人才");//描述
                        if(installWEIXIN){
                            // umShareListener dismisses the sheet on result, error or cancel, so
                            // it closes once the WeChat flow ends.
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(web)
                                    .setCallback(umShareListener)
                                    .share();
                        }else{
                            Toast.makeText(getActivity(), "您未安装微信",Toast.LENGTH_SHORT).show();
                            dismiss();
                        }
                    } else {
                        MyUtil.showToast("您的网络开小差啦~");
                        dismiss();
                    }
                }
                break;
            case R.id.tv_qq:
                if (mUserInfoBean != null) {
                    UmHelper.onEvent("APP100_QQ_share_001");
                    if (NetworkUtil.isNetAvailable(getActivity())) {
                        String name = TextUtils.isEmpty(mUserInfoBean.getStaffName())?mUserInfoBean.getUserName():mUserInfoBean.getStaffName();
                        UMImage image = new UMImage(getActivity(), R.mipmap.ic_launcher);
                        web = new UMWeb("http://app.example/download");
                        web.setThumb(image);  //缩略图
                        web.setTitle("示例企业版APP");//标题
                        web.setDescription(name +"邀请您体验示例企业版APP，让您随时随地轻松招聘人才");//描述
                        if(installQQ){
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ)
                                    .withMedia(web)
                                    .setCallback(umShareListener)
                                    .share();
                        }else{
                            Toast.makeText(getActivity(), "您未安装QQ",Toast.LENGTH_SHORT).show();
                            dismiss();
                        }
                    } else {
                        MyUtil.showToast("您的网络开小差啦~");
                        dismiss();
                    }
                }
                break;
            // The view with id tv_email shares to Sina Weibo, using installSINA and the second
            // listener.
            case R.id.tv_email:
                if (mUserInfoBean != null) {
                    UmHelper.onEvent("APP100_microblog_share_002");
                    if (NetworkUtil.isNetAvailable(getActivity())) {
                        String name = TextUtils.isEmpty(mUserInfoBean.getStaffName())?mUserInfoBean.getUserName():mUserInfoBean.getStaffName();
                        UMImage image = new UMImage(getActivity(), R.mipmap.ic_launcher);
                        web = new UMWeb("http://app.example/download");
                        web.setThumb(image);  //缩略图
                        web.setTitle("示例企业版APP");//标题
                        web.setDescription(name +"邀请您体验示例企业版APP，让您随时随地轻松招聘人才");//描述
                        if(installSINA){
                            // umShareListener1 only toasts and never dismisses, so after a Weibo
                            // share the sheet stays open until the user closes it.
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA)
                                    .withMedia(web)
                                    .setCallback(umShareListener1)
                                    .share();
                        }else{
                            Toast.makeText(getActivity(), "您未安装微博",Toast.LENGTH_SHORT).show();
                            dismiss();
                        }
                    } else {
                        MyUtil.showToast("您的网络开小差啦~");
                        dismiss();
                    }
                }
                break;
            case R.id.closeView:
                dismiss();
                break;
        }
    }


    /**
     * Puts Message2 in the body of an ACTION_SEND intent with a fixed subject and wraps it in a
     * chooser, so the user picks the sending app; the result comes back to this fragment under
     * request code 1001.
     */
    public void sendMail(String Message2) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("plain/text");
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "发送到邮箱");
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Message2);
        startActivityForResult(Intent.createChooser(emailIntent, "请选择邮件发送软件"), 1001);
    }

    /**
     * 输入邮箱地址
     */
    public Dialog Input_Email_Dialog(Context context, String title, String Message, String ok,
                                     String cancel, String makeText, final String makegone) throws Exception {

        // Returns null when context is null; otherwise it returns a dialog holding the email form,
        // built from the pre_email_dialog layout.
        Dialog mainDialog = null;
        // A one-element final array lets the anonymous listeners below reach the dialog, because
        // captured locals must be final and the dialog is created after the array.
        final Dialog[] zsc_mainDialog = new Dialog[1];
        if (context != null) {
            final View mainView = LayoutInflater.from(context).inflate(R.layout.pre_email_dialog,
                    null);

            TextView goto_location = (TextView) mainView.findViewById(R.id.pre_goto_location);
            TextView goto_dissmiss = (TextView) mainView.findViewById(R.id.pre_goto_dissmiss);
            final EditText dilog_textfangqi = (EditText) mainView
                    .findViewById(R.id.pre_dilog_textfangqi);
            zsc_mainDialog[0] = new Dialog(context, R.style.loading_dialog);
            goto_location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Input that is empty or only spaces stops here with a toast.
                    String content = dilog_textfangqi.getText().toString() + "";
                    if (content == null || "".equals(content.trim())) {
                        Toast.makeText(getActivity(), " 请填写邮箱", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!content.contains("@") || content.endsWith("@")
                            || content.endsWith(".")
                            || !content.matches("^\\s*\\w[\\w-]*(?:\\.[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$")) {
                        Toast.makeText(getActivity(), " 邮箱格式错误，请重新输入",
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            });
            goto_dissmiss.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    zsc_mainDialog[0].dismiss();
                }
            });

            // The back key cancels the dialog, but a touch outside it does not.
            zsc_mainDialog[0].setCancelable(true);
            zsc_mainDialog[0].setCanceledOnTouchOutside(false);
            zsc_mainDialog[0].setContentView(mainView);

            mainDialog = zsc_mainDialog[0];
        }
        return mainDialog;
    }

    /**
     * Shared by the WeChat and QQ buttons. Every outcome except start dismisses the sheet, and the
     * toasts use MyApp.context rather than getActivity().
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(MyApp.context, " 分享成功啦", Toast.LENGTH_SHORT).show();
            dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(MyApp.context, " 分享失败啦", Toast.LENGTH_SHORT).show();
            dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismiss();
        }
    };
    /**
     * A static helper that reports an event id to Umeng analytics with the application context;
     * onClick reports through UmHelper instead.
     */
    public static void onEvent(String str) {
        MobclickAgent.onEvent(MyApp.context, str);
    }

    /**
     * Used only by the Weibo button. It toasts on success or failure but leaves the dialog open on
     * every outcome.
     */
    public UMShareListener umShareListener1 = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(MyApp.context, " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(MyApp.context, " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Overrides show to catch any exception thrown by the framework, such as showing after the
     * activity has saved its state, and prints the stack trace instead of crashing.
     */
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
