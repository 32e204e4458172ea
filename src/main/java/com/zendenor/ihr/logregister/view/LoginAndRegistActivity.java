/*
 * Drives one screen that switches between password login and SMS-code registration, acting as the
 * view for a presenter that does the requests and the resend countdown. Butter Knife taps read and
 * check the fields, then pass a map, or a phone, password and code, to the presenter. The
 * presenter calls back into the view methods to show the image code, store its id, toggle loading,
 * tick the countdown and open the next screen. The isRegister flag holds the mode, and the submit,
 * enablement and loading-label methods branch on it. A keyboard listener slides the layout up so
 * the main button stays above the keyboard.
 */
package com.zendenor.ihr.logregister.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.UM.UmHelper;
import com.common.base.H5BaseActivity;
import com.common.base.mvpbase.MvpContractActivity;
import com.common.cmmutil.MyUtil;
import com.common.cmmutil.Validator;
import com.common.file.SPUtil;
import com.common.widget.ClearFocusEditText;
import com.common.widget.LoadingTextView;
import com.common.widget.MyImageView;
import com.common.widget.dialog.ViewUtilsDialog;
import com.zendenor.ihr.MyApp;
import com.zendenor.ihr.R;
import com.zendenor.ihr.login.improveinfo.ImproveUerInfoActivity;
import com.zendenor.ihr.login.passwordretrieve.PasswordRetrieveActivity;
import com.zendenor.ihr.logregister.contract.LoginAndRegistContract;
import com.zendenor.ihr.logregister.module.AnimUtil;
import com.zendenor.ihr.logregister.module.OnSoftKeyBoardListener;
import com.zendenor.ihr.logregister.module.ViewUtil;
import com.zendenor.ihr.logregister.presenter.LoginAndRegistPresenter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class LoginAndRegistActivity extends MvpContractActivity<LoginAndRegistContract.Presenter>
        implements LoginAndRegistContract.View {

    //region 注册登录公用一个界面部分
    @BindView(R.id.et_username)
    ClearFocusEditText et_username;
    @BindView(R.id.et_pwd) ClearFocusEditText et_pwd;

    @BindView(R.id.mVerificationCodeImg) ImageView mVerificationCodeImg;
    @BindView(R.id.mVerificationCodeEts) ClearFocusEditText mVerificationCodeEts;
    @BindView(R.id.rlVerificationCode) RelativeLayout rlVerificationCode;
    @BindView(R.id.mRegisterVCodeEts) ClearFocusEditText et_checkcode;
    @BindView(R.id.mRegisterVCode) TextView mRegisterVCode;
    @BindView(R.id.rl_checkcode) RelativeLayout rl_checkcode;
    @BindView(R.id.loginRegBtn) LoadingTextView btn_loginRegist;
    @BindView(R.id.regLoginBtn) TextView regLoginBtn;
    @BindView(R.id.mRegLoginShow_hide) ImageButton ib_pwd_showhide;
    @BindView(R.id.forgetPasswordTv) TextView tv_forget_pwd;
    @BindView(R.id.mRegisterProtocol_view) TextView tv_protocol;
    @BindView(R.id.mRlRegisterPswEt) RelativeLayout mRlRegisterPswEt;
    @BindView(R.id.rl_root) RelativeLayout rl_root;
    @BindView(R.id.mRegLogin_tv) TextView mRegLoginTv;
    @BindView(R.id.mRegisterheadLogo)
    MyImageView mRegisterheadLogo;
    @BindView(R.id.mRegisterheadImage)
    MyImageView mRegisterheadImage;
    @BindView(R.id.backgroundregister)
    LinearLayout backgroundregister;
    @BindView(R.id.ly_user_title2)
    RelativeLayout ly_user_title2;
    /**
     * Holds the keyboard listener that is added to rl_root, so that onDestroy can remove the same
     * instance.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;

    private boolean isShowPwd = false;
    /**
     * Mode flag set only by turn2Regist and turn2Login; false means login mode.
     */
    private boolean isRegister = false;
    /**
     * Written once, on the first layout of the button. While it is still 0 the keyboard shift
     * works out as max(0, 0 - bottom), which is 0, so nothing moves.
     */
    private int loginRegistBtnYoffset = 0;//登录注册按钮底部的y坐标（加150的余量），default 0

    /**
     * Id of the current image code, set by the presenter through setCheckId. It is sent as checkId
     * only when the image-code row is showing.
     */
    private String checkId = "";

    @OnClick(R.id.backgroundregister)
    void touchBg() {
        MyUtil.hideSoftKeyBoard(LoginAndRegistActivity.this);
    }

    /**
     * Picks the target mode from the main button's label, not from isRegister. If the label holds
     * the register word, the screen goes to login. During loading in register mode the label is
     * still the register word, so the toggle still works then.
     */
    @OnClick(R.id.regLoginBtn)
    void turn2LoginOrRegist() {
        if (btn_loginRegist.getText().toString().contains("注册"))
            turn2Login();
        else
            turn2Regist();
    }

    @OnClick(R.id.forgetPasswordTv)
    void go2ForgetPwd() {
        MyUtil.hideSoftKeyBoard(LoginAndRegistActivity.this);
        startActivity(PasswordRetrieveActivity.class);
        UmHelper.onEvent("APP100_forgetpassword_login_001");
    }

    @OnClick(R.id.mRegisterVCode)
    void getCheckCode() {
        String userName = et_username.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            showToast("请输入账号");
        } else {
            // The code button is greyed and made unclickable before the counter starts and the
            // request goes out, so a second tap cannot send a second request. finishCounter turns
            // it back on.
            if (Validator.isPhoneNumber(userName)) {
                mRegisterVCode.setTextColor(MyApp.context.getResources().getColor(R.color.color_text_ccc));
                mRegisterVCode.setClickable(false);
                presenter.startCounter();
                presenter.getCheckCode(userName);
            } else {
                ViewUtilsDialog.showDialogTip(LoginAndRegistActivity.this,
                        "手机号码格式不正确\n目前仅支持11位有效中国大陆号码");
            }
        }
    }

    @OnClick(R.id.loginRegBtn)
    void loginOrRegist() {
        if (isRegister) {
            regist();
        } else {
            login();
        }
    }

    //获取验证码接口  注册登录通用
    @OnClick(R.id.mVerificationCodeImg)
    void getImageCode() {
        presenter.getVerificationCode();
    }

    @Override
    public void showCheckCodeImg(File imgFile) {
        mVerificationCodeImg.setImageURI(Uri.fromFile(imgFile));
    }

    @Override
    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    @Override
    public void setRd() {
        SelectLoginPointActivity.invoke(LoginAndRegistActivity.this, 1);
        finish();
    }

    /**
     * Hiding the row also clears the typed code, so an old value is not there when the row shows
     * again. The button state is then checked again, because login needs the code only while the
     * row is visible.
     */
    @Override
    public void setCheckcodeImgVisibility(boolean isShow) {
        if (isShow) {
            rlVerificationCode.setVisibility(View.VISIBLE);
        } else {
            mVerificationCodeEts.setText("");
            rlVerificationCode.setVisibility(View.GONE);
        }
        //重新判断登录按钮的可点击状态
        updateStatus();
    }

    //登陆 //登陆左右只显示User
    void login() {
        String userName = getString(et_username).trim();
        String pwd = getString(et_pwd).trim();
        String verificationCodeInput = getString(mVerificationCodeEts);
        if (userName.trim().length() == 0 || pwd.length() < 6) {
            showToast("账号或密码有误，请重新输入");
        } else if (rlVerificationCode.getVisibility() != View.GONE
                && TextUtils.isEmpty(verificationCodeInput)) {
            showToast("验证码有误，请重新输入");
        } else {
            Map<String, String> map = new HashMap<>();
            // With the image-code row hidden, only loginName and pwd are sent. Otherwise checkId
            // and checkCode are added.
            if (rlVerificationCode.getVisibility() == View.GONE) {
                map.put("loginName", userName);
                map.put("pwd", pwd);
            } else {
                map.put("loginName", userName);
                map.put("pwd", pwd);
                map.put("checkId", checkId);
                map.put("checkCode", verificationCodeInput);
            }
            presenter.login(map);
        }
    }

    //注册 //注册只显示Phone
    void regist() {
        String phoneNum = getString(et_username).trim();
        String verificationCodeInput = getString(et_checkcode).trim();
        String pwd = getString(et_pwd).trim();
        UmHelper.onEvent("APP100_businessin_login_002");
        if (!Validator.isPhoneNumber(getString(et_username))) {
            showTips(2, "手机号码格式不正确\n目前仅支持11位有效中国大陆号码");
        } else if (verificationCodeInput.length() != 6) {
            showTips(2, "验证码不能少于6位数！");
        } else if (pwd.length() < 8) {
            showTips(2, "密码不能少于8个字符！");
        } else if (!Validator.match(getString(et_pwd),"^[a-z0-9A-Z_]{8,20}$")) {
            showToast("密码格式不正确，请重新输入");
        } else if (phoneNum.equals(getString(et_pwd).trim())) {
            showToast("密码不能与登录名称相同\n请重新输入");
        } else {
            presenter.regist(phoneNum, pwd, verificationCodeInput);
            UmHelper.onEvent("APP100_register_login_001");
        }
    }

    @OnClick(R.id.mRegLoginShow_hide)
    void showHidePwd() {
        isShowPwd = !isShowPwd;
        if (isShowPwd) {
            ib_pwd_showhide.setImageResource(R.mipmap.icon_show_pass);
            et_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            ib_pwd_showhide.setImageResource(R.mipmap.ic_hide_pass);
            et_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Changing the input type can move the cursor, so it is put back at the end of the
        // password.
        et_pwd.setSelection(et_pwd.getText().length());
    }
    //endregion

    @Override
    public void showTips(int type, String tip) {
        // type 2 shows a dialog, anything else a toast
        if (type == 2) {
            ViewUtilsDialog.showDialogTip(LoginAndRegistActivity.this, tip);
        } else {
            showToast(tip);
        }
    }

    @Override
    public LoginAndRegistContract.Presenter getPresenter() {
        // Builds the presenter bound to this view.
        return new LoginAndRegistPresenter(this);
    }

    @Override
    protected int setMvpView() {
        return R.layout.activity_login_register;
    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    public void initView() {
        turn2Login();//默认进入login all(login)
        initText();
        addKeyboardStateListener();
        updateStatus();
        // The presenter watches all four inputs, and its callbacks come back through updateStatus
        // to set the button state.
        presenter.addTextChangedListener(et_username, et_checkcode, et_pwd, mVerificationCodeEts);
    }

    @Override
    public void onClick(View v) {
    }

    private void initText() {
        ClickableSpan protocolSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UmHelper.onEvent("APP100_services_login_002");
                // 打开 用户服务协议
                H5BaseActivity.invoke(LoginAndRegistActivity.this, "https://mhr.example/mhr/protocol/", false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Only the color is set and super is not called, so the link text gets the color
                // without the default underline.
                ds.setColor(Color.parseColor("#58ACF5"));
            }
        };
        SpannableStringBuilder builder = new SpannableStringBuilder("我已阅读并同意服务协议");
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tv_protocol.setMovementMethod(LinkMovementMethod.getInstance());
        // The span covers the last four characters of the sentence, the agreement title, so only
        // that part is tappable.
        builder.setSpan(protocolSpan, builder.length() - 4, builder.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_protocol.setText(builder);
        //登陆的时候查看SPuserName是否有默认值，注册的时候清空该字段
        String stanNubemail = getIntent().getStringExtra("userName");
        // An extra passed in the intent takes precedence over the name stored in preferences.
        if (!TextUtils.isEmpty(stanNubemail)) {
            et_username.setText(stanNubemail);
        } else {
            et_username.setText(SPUtil.getUserName());
        }
    }

    @Override
    protected void onDestroy() {
        // Only the rl_root listener needs removing here; the button's layout listener removes
        // itself after its first call.
        if (onGlobalLayoutListener != null)
            rl_root.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        super.onDestroy();
    }

    @Override
    public void finishCounter() {
        mRegisterVCode.setText("获取验证码");
        mRegisterVCode.setTextColor(MyApp.context.getResources().getColor(R.color.blue));
        mRegisterVCode.setClickable(true);
    }

    @Override
    public void updateCounter(long millisUntilFinished) {
        mRegisterVCode.setTextColor(MyApp.context.getResources().getColor(R.color.color_text_ccc));
        // Integer division drops the fraction: 59400 ms shows as "59s" in red, followed by the
        // grey resend text.
        String temp = "<font color='#ee373f'>" + millisUntilFinished / 1000 + "s</font>"
                + "<font color='#CCCCCC'>"
                + "后可重新获取"
                + "</font>";
        mRegisterVCode.setText(Html.fromHtml(temp));
    }

    @Override
    public void updateStatus() {
        //获取用户名
        boolean isUserNameInput = !TextUtils.isEmpty(et_username.getText().toString().trim());
        //获取密码
        boolean isPwdInput = !TextUtils.isEmpty(et_pwd.getText().toString().trim());
        // In register mode the SMS code field is required, and the get-code button becomes active
        // as soon as any user name is typed.
        if (isRegister) {//如果是注册模式下
            boolean isVerificationCodeInput = !TextUtils.isEmpty(et_checkcode.getText().toString().trim());
            btn_loginRegist.setEnabled(isUserNameInput && isPwdInput && isVerificationCodeInput);
            if (isUserNameInput) {
                mRegisterVCode.setTextColor(Color.BLACK);
                mRegisterVCode.setClickable(true);
            } else {
                mRegisterVCode.setTextColor(MyApp.context.getResources().getColor(R.color.color_text_ccc));
                mRegisterVCode.setClickable(false);
            }
        } else {
            boolean isVerificationCodeInput = !TextUtils.isEmpty(mVerificationCodeEts.getText().toString().trim());
            // In login mode the image code counts only while its row is visible, the same rule
            // login() uses.
            if (rlVerificationCode.getVisibility() == View.GONE) {
                btn_loginRegist.setEnabled(isUserNameInput && isPwdInput);
            } else {
                btn_loginRegist.setEnabled(isUserNameInput && isPwdInput && isVerificationCodeInput);
            }
        }
        //校正按钮可点击时的回登陆/注册时的字体颜色
        if (btn_loginRegist.isEnabled()) {
            btn_loginRegist.setTextColor(MyApp.context.getResources().getColor(R.color.white));
        } else {
            btn_loginRegist.setTextColor(MyApp.context.getResources().getColor(R.color.color_gray));
        }
    }

    @Override
    public void go2Authentication(String phone) {
        Intent intent = new Intent(this, ImproveUerInfoActivity.class);
        try {
            // The phone is passed under the same "userName" key that initText reads.
            intent.putExtra("userName",phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivity(intent);
        // Finishing removes this screen, so going back from the next screen does not return to
        // login.
        finish();
    }

    @Override
    public void startLoading() {
        // The register label stays the same while loading; only login shows the trailing dots, and
        // stopLoading removes them.
        if (isRegister) {//此处当注册的时候按钮上显示注册
            btn_loginRegist.setText("注册");
        } else {
            btn_loginRegist.setText("登录...");
        }
        btn_loginRegist.startLoading();
        showRequestShade();
    }

    @Override
    public void stopLoading() {
        if (isRegister) {//此处当注册的时候按钮上显示注册
            btn_loginRegist.setText("注册");
        } else {
            btn_loginRegist.setText("登录");
        }
        btn_loginRegist.endLoading();
        hideShadeLoading();
    }

    private void turn2Regist() {//切换到注册模式
        isRegister = true;
        btn_loginRegist.setText("注册");
        regLoginBtn.setText("已有账号，立即登录");
        tv_protocol.setVisibility(View.VISIBLE);
        tv_forget_pwd.setVisibility(View.GONE);
        // Register mode shows the SMS code row and hides the image-code row, so login's image code
        // plays no part here. The counter is not stopped here.
        rl_checkcode.setVisibility(View.VISIBLE);
        rlVerificationCode.setVisibility(View.GONE);
        et_checkcode.setText("");
        et_pwd.setSelection(et_pwd.getText().length());
        et_pwd.setHint("密码(8-20位数字或字母组合)");
        et_pwd.setText("");

        et_username.setHint("请输入手机号(可作为登录账号)");
        // An 11-character limit and a phone keypad match the 11-digit phone rule in regist().
        et_username.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        et_username.setText("");
        et_username.setInputType(InputType.TYPE_CLASS_PHONE |
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS |
                InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
        et_username.requestFocus();
        MyUtil.showSoftKeyBoard(this, et_username);
    }

    private void turn2Login() {
        isRegister = false;
        //重置获取验证码按钮并停止倒计时
        mRegisterVCode.setClickable(true);
        // Stops any running countdown and re-enables the code button, so a later switch back to
        // register starts clean.
        presenter.stopCounter();
        btn_loginRegist.setText("登录");
        regLoginBtn.setText("快速注册，马上招人");
        tv_forget_pwd.setVisibility(View.VISIBLE);
        tv_protocol.setVisibility(View.GONE);
        rl_checkcode.setVisibility(View.GONE);
        et_pwd.setHint("请输入密码");
        et_pwd.setText("");
        et_pwd.setSelection(et_pwd.getText().length());
        et_username.setText("");
        et_username.setHint("请输入用户名");
        et_username.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
        // Login names allow up to 24 characters, longer than the 11 allowed in register mode.
        et_username.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});
        et_username.requestFocus();
        try {
            MyUtil.showSoftKeyBoard(this, et_username);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The system bars are hidden again each time the window regains focus, since they may have
        // been shown while focus was elsewhere.
        if (hasFocus) {
            MyUtil.hideSystemUI(getWindow().getDecorView());
        }
    }

    /**
     * 登录按钮平移所需
     * 监听键盘的状态(控制登录注册按钮平移所需)
     */
    public void addKeyboardStateListener() {
        //记录登录注册按钮底部的y值（加150的余量）
        btn_loginRegist.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location = {0, 0};
                btn_loginRegist.getLocationOnScreen(location);
                // Screen y of the button's top plus its height plus a 150 px margin. With the top
                // at 1200 and a height of 120 this gives 1470. The listener then removes itself,
                // so the value is measured once.
                loginRegistBtnYoffset = location[1] + btn_loginRegist.getHeight() + 150;
                btn_loginRegist.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        onGlobalLayoutListener = ViewUtil.doMonitorSoftKeyboard(rl_root, new OnSoftKeyBoardListener() {
            @Override
            public void hasShow(boolean showKeyBoard) {
                // When the keyboard shows, the layout moves up, the mode-switch link hides and the
                // logo scales down. When it hides, the shift returns to 0 and the link and title
                // show again.
                if (showKeyBoard) {
                    Rect rect = new Rect();
                    rl_root.getWindowVisibleDisplayFrame(rect);
                    // Shift is how far that stored bottom lies below the visible frame's bottom
                    // while the keyboard is up (0 if above), e.g. 1470 against 1100 moves rl_root
                    // up by 370.
                    float offset = Math.max(0, loginRegistBtnYoffset - rect.bottom);
                    AnimUtil.up(rl_root, -offset);//向上移动整个rl_root
                    regLoginBtn.setVisibility(View.GONE);
                    AnimUtil.scaleView(mRegisterheadLogo,1.00f,0.9f,0.9f);
                } else {
                    AnimUtil.up(rl_root, 0);//全部归为0
                    AnimUtil.scaleView(mRegisterheadLogo,1.00f,1.11f,1.11f);
                    regLoginBtn.setVisibility(View.VISIBLE);
                    mRegLoginTv.setVisibility(View.VISIBLE);
                }
            }
        });
        // Added by hand to rl_root; onDestroy removes it through the stored field.
        rl_root.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    public static void goLogin(Context context) {
        Intent intent = new Intent(context, LoginAndRegistActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity, such as
        // the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
