/*
 * Lets a user change the password using a phone number and an SMS code, reusing
 * PasswordRetrievePresenter, which reads the form through getPasswordRetrieveData and calls back
 * into this view. invoke opens the screen only when the cached user detail has platsource 23 or
 * 24. One TextWatcher on the three inputs keeps the code label and the submit button in step with
 * the text. The MyCount timer owns the label during its 60 second lock, and ischeckflaginto is the
 * shared flag that tells the watcher to leave the label alone while the countdown runs. Submitting
 * runs local format checks before presenter.changePassword.
 */
package com.zendenor.ihr.userInfo.settingData.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.base.mvpbase.MvpBaseActivity;
import com.common.cmmutil.MyUtil;
import com.common.cmmutil.Validator;
import com.common.file.Profile;
import com.common.widget.dialog.ViewUtilsDialog;
import com.zendenor.ihr.MyApp;
import com.zendenor.ihr.R;
import com.zendenor.ihr.login.passwordretrieve.PasswordRetrievePresenter;
import com.zendenor.ihr.login.passwordretrieve.PasswordRetrieveView;
import com.zendenor.ihr.userInfo.userFragment.bean.UserInfoBean;

import java.util.HashMap;
import java.util.Map;

public class ModifyPasswordActivity extends MvpBaseActivity<PasswordRetrievePresenter> implements PasswordRetrieveView {
    /**
     * 设置验证按钮的倒计时
     */
    private MyCount myCount;
    EditText PRetrieveuserNameEt;
    EditText mPRetrieveVCodeEts;
    EditText mPRetrievepswEt;
    TextView mPRetrieveVCode;
    ImageButton mPRetrieveShow_hide;
    Button mPRetrieveBtn;
    LinearLayout rootLy;

    Dialog createIknowDialog;

    private String staffName;
    /***
     * 设置验证按钮倒计时功能，flag为true为第一次计时，false为已经计时过
     */
    private boolean checkflag = false;

    /**
     * True from the first tick until finish or reset; while it is true the watcher does not touch
     * the code label.
     */
    private boolean ischeckflaginto = false;

    /**
     * True after an odd number of show/hide taps, when the field uses the hidden password input
     * type.
     */
    private boolean switchflag = false;

    boolean uNEtboolean;
    boolean pEtlean;
    boolean mVCodeEtsboolean;


    /**
     * Reads the user detail cached in Profile, not the server. A null cache gives a network toast,
     * platsource 23 or 24 starts the screen with staffName as the prefill, and any other value
     * shows a refusal toast.
     */
    public static void invoke(Context context, String staffName) {

        UserInfoBean userInfoBean = Profile.get().getUserDetail();
        if (userInfoBean == null) {
            Toast.makeText(MyApp.getContext(),"您的网络开小差啦~",Toast.LENGTH_SHORT).show();
        } else if (userInfoBean.getPlatsource()==23|| userInfoBean.getPlatsource()==24) {
            Intent intent = new Intent(context, ModifyPasswordActivity.class);
            intent.putExtra("staffName", staffName);
            // NEW_TASK lets the start succeed when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Toast.makeText(MyApp.getContext(),"非手机端注册的账号不能修改密码！",Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public Map getPasswordRetrieveData(int sendFlag) {
        String userName = getString(PRetrieveuserNameEt);
        String VCode = getString(mPRetrieveVCodeEts);
        String password = getString(mPRetrievepswEt);

        Map<String, String> map = new HashMap<>();
        // sendFlag 2 builds the change request with phone, new password and code; any other value
        // builds the code request with the phone and type "50".
        if (sendFlag == 2) {
            map.put("mobile", userName);
            map.put("pwd", password);
            map.put("code", VCode);
        } else {
            map.put("mobile", userName);
            map.put("type", "50");
        }
        return map;
    }

    @Override
    public String getuserName() {
        return PRetrieveuserNameEt.getText().toString().trim() + "";
    }


    /**
     * The Boolean is unboxed for the comparison, so callers must pass a non-null value. false
     * cancels a running timer and then calls onFinish by hand, because cancel alone does not fire
     * it, so the label is restored at once. true changes nothing.
     */
    @Override
    public void setShowTimes(Boolean checkflaginto) {
        /**
         * 重置倒计时
         */
        if (checkflaginto == false) {
            if (myCount != null) {
                myCount.cancel();
                myCount.onFinish();
                myCount = null;
            }
            this.ischeckflaginto = false;
            this.checkflag = false;
        }

    }

    /**
     * 倒计时
     */
    class MyCount extends CountDownTimer {
        /**
         * Countdown that disables the code label and shows the remaining seconds on each tick;
         * only testGetCode creates it, with 60000 ms in total and 1000 ms steps.
         */
        private MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // After the lock ends, the label is made clickable again only if the field holds a
            // valid phone number; otherwise it turns grey and keeps its current clickability.
            ischeckflaginto = false;
            //看输入信息中手机号码是否有误，如果有误，不允许点击。
            if (Validator.isPhoneNumber(PRetrieveuserNameEt.getText().toString().trim())) {
                mPRetrieveVCode.setText("获取验证码");
                mPRetrieveVCode.setTextColor(getResources().getColor(R.color.c_blue));
                mPRetrieveVCode.setClickable(true);
            } else {
                mPRetrieveVCode.setText("获取验证码");
                mPRetrieveVCode.setTextColor(getResources().getColor(R.color.c_cc));
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            ischeckflaginto = true;
            mPRetrieveVCode.setClickable(false);
            mPRetrieveVCode.setTextColor(getResources().getColor(R.color.c_cc));
            // Whole seconds come from integer division, so 59400 ms left reads 59s and the
            // fraction is dropped.
            mPRetrieveVCode.setText(Html.fromHtml("<font color='#ee373f'>" + millisUntilFinished / 1000 + "s</font><font color='#999999'>后可重新获取</font>"));
        }
    }

    /**
     * 为n个EditText设置同一个TextWatcher
     *
     * @param mPRetrieveNames
     */
    public void setClickEditText(EditText... mPRetrieveNames) {
        // Every field gets the same watcher instance, so any edit re-runs the same label and
        // button logic.
        for (EditText mPRetrieveName : mPRetrieveNames) {
            mPRetrieveName.addTextChangedListener(newaddTextChanged);
        }
    }

    TextWatcher newaddTextChanged = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Skipped while the countdown runs, so typing cannot re-enable the label during the
            // lock.
            if (ischeckflaginto == false) {

                // Only emptiness is checked here; full phone validation waits for the click
                // handler.
                if (!PRetrieveuserNameEt.getText().toString().trim().matches("")) {
                    mPRetrieveVCode.setText("获取验证码");
                    mPRetrieveVCode.setTextColor(getResources().getColor(R.color.c_blue));
                    mPRetrieveVCode.setClickable(true);
                } else {
                    mPRetrieveVCode.setText("获取验证码");
                    mPRetrieveVCode.setTextColor(getResources().getColor(R.color.c_cc));
                }
            }
            // Runs on every edit, whether or not a countdown is active.
            decidePasswordRetrieve();
        }
    };

    /**
     * 根据输入内容确定页面按钮是否可点击
     */
    private void decidePasswordRetrieve() {
        // The untrimmed text is tested, so a field holding only spaces counts as filled; the
        // submit button is enabled only when all three fields are non-empty.
        uNEtboolean = !PRetrieveuserNameEt.getText().toString().isEmpty();
        pEtlean = !mPRetrievepswEt.getText().toString().isEmpty();
        mVCodeEtsboolean = !mPRetrieveVCodeEts.getText().toString().isEmpty();
        mPRetrieveBtn.setEnabled(uNEtboolean && pEtlean && mVCodeEtsboolean);
    }


    @Override
    public PasswordRetrievePresenter initPresenter() {
        return new PasswordRetrievePresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    protected void onDestroy() {
        // Stops the timer so no tick runs after the activity is gone, and runs onFinish so the
        // label is reset the same way as in setShowTimes.
        if (myCount != null) {
            myCount.cancel();
            myCount.onFinish();
            myCount = null;
        }
        this.ischeckflaginto = false;
        this.checkflag = false;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (MyUtil.isClickIntercept()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rootLy:
                //隐藏软键盘
                try {
                    MyUtil.hideSoftKeyBoard(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.mPRetrieveVCode:

                // An empty phone field ignores the tap silently; an invalid number shows the
                // dialog and starts no countdown.
                if (TextUtils.isEmpty(getString(PRetrieveuserNameEt))) {
                    return;
                }
                if (!Validator.isPhoneNumber(getString(PRetrieveuserNameEt))) {
                    logInIknowDialog("手机号码格式不正确\n目前仅支持11位有效中国大陆号码");
                    return;
                } else {
                    // The code request is sent before testGetCode starts the 60 second lock;
                    // testGetCode repeats the phone checks, which pass at this point.
                    presenter.PhoneVerificationCode();
                }
                testGetCode();
                break;
            case R.id.mPRetrieveShow_hide:
                // The first tap hides the password with the password variation, the next one shows
                // it with the visible variation, and the two alternate from then on.
                if (!switchflag) {
                    switchflag = true;
                    mPRetrieveShow_hide.setImageResource(R.mipmap.ic_hide_pass);
                    mPRetrievepswEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    switchflag = false;
                    mPRetrieveShow_hide.setImageResource(R.mipmap.icon_show_pass);
                    mPRetrievepswEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                // Changing the input type can move the cursor, so it is put back after the last
                // character.
                mPRetrievepswEt.setSelection(mPRetrievepswEt.getText().length());
                break;
            case R.id.mPRetrieveBtn:

                //验证输入框的输入是否正确，是否符合格式要求，判断，是否为空，密码规则是否一致，验证码获取是否一致  输入的以及从服务器获取的。
                if (!Validator.isPhoneNumber(getString(PRetrieveuserNameEt).trim())) {
                    logInIknowDialog("手机号码格式不正确\n目前仅支持11位有效中国大陆号码");
                    return;
                }

                if (getString(mPRetrieveVCodeEts).trim().length() != 6) {
                    logInIknowDialog("验证码不能少于6位数！");
                    return;
                }

                if (getString(mPRetrievepswEt).trim().length() < 8) {
                    logInIknowDialog("密码不能少于8个字符！");
                    return;
                }

                // Tested on the untrimmed text, so "abcd_1234" passes while "abcd 1234" or a
                // 21-character value fails.
                if (!Validator.match(getString(mPRetrievepswEt), "^[a-z0-9A-Z_]{8,20}$")) {
                    showToast("密码格式不正确，请重新输入");
                    return;
                }

                if (getString(mPRetrievepswEt).trim().equals(getString(PRetrieveuserNameEt).trim())) {
                    showToast("密码不能与登录名称相同\n请重新输入");
                    return;
                }

                //隐藏软键盘
                MyUtil.hideSoftKeyBoard(this);

                //提交
                presenter.changePassword();

                break;


            default:
                break;
        }
    }

    /**
     * 点击倒计时获取手机信息
     */
    private void testGetCode() {
        String phone = PRetrieveuserNameEt.getText().toString().trim();
        // An empty phone field shows a toast, and a value that fails phone validation starts no
        // timer.
        if (TextUtils.isEmpty(phone)) {
            MyUtil.showToast("请输入账号");
        } else {
            if (Validator.isPhoneNumber(phone)) {
                // 1 * 60 * 1000 gives a 60000 ms lock with one tick every 1000 ms.
                myCount = new MyCount(1 * 60 * 1000, 1000);
                myCount.start();
                mPRetrieveVCode.setTextColor(getResources().getColor(R.color.c_cc));
                mPRetrieveVCode.setClickable(false);
                checkflag = true;   //已经点过一次
            }
        }
    }

    /**
     * 公共弹出框，代替toast
     *
     * @param context
     */
    @Override
    public void logInIknowDialog(String context) {
        try {
            // Any earlier dialog is dismissed first, so at most one such dialog is on screen;
            // errors from creating or showing it are only printed.
            if (createIknowDialog != null)
                createIknowDialog.dismiss();
            createIknowDialog = ViewUtilsDialog.createIknowDialog(this, context, "知道了", null);
            //显示当前设置的
            if (createIknowDialog != null) {
                createIknowDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭当前的尚有的activity
     */
    @Override
    public void startActivityIntent() {
        // Triggers the app's login flow and then closes this screen.
        MyApp.app.doLogIn();
        finish();
    }

    @Override
    protected int setMvpView() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected String initTitle() {
        return "修改密码";
    }

    @Override
    public void initView() {
        // staffName from invoke prefills the phone field; when it is present the code label starts
        // blue and clickable, otherwise grey.
        staffName = getIntent().getStringExtra("staffName");
        PRetrieveuserNameEt = getView(R.id.PRetrieveuserNameEt);
        mPRetrieveVCodeEts = getView(R.id.mPRetrieveVCodeEts);
        mPRetrievepswEt = getView(R.id.mPRetrievepswEt);
        mPRetrieveVCode = getView(R.id.mPRetrieveVCode);
        mPRetrieveShow_hide = getView(R.id.mPRetrieveShow_hide);
        mPRetrieveBtn = getView(R.id.mPRetrieveBtn);
        rootLy = getView(R.id.rootLy);
        //带入账号时，根据账号判断按钮状态
        if (staffName != null) {
            PRetrieveuserNameEt.setText(staffName);
            mPRetrieveVCode.setText("获取验证码");
            mPRetrieveVCode.setTextColor(getResources().getColor(R.color.c_blue));
            mPRetrieveVCode.setClickable(true);
        } else {
            mPRetrieveVCode.setText("获取验证码");
            mPRetrieveVCode.setTextColor(getResources().getColor(R.color.c_cc));
        }

        setClick(mPRetrieveVCode, mPRetrieveShow_hide, mPRetrieveBtn, rootLy);

        // Runs once before the watchers are attached, so the submit button starts in the right
        // state and the prefill set above triggers no watcher.
        decidePasswordRetrieve();
        //这里只是绑定了输入框
        setClickEditText(PRetrieveuserNameEt, mPRetrieveVCodeEts, mPRetrievepswEt);
        // Errors from focusing the field or showing the keyboard are only printed, so setup still
        // completes.
        try {
            //设置焦点在账号输入框上
            PRetrieveuserNameEt.requestFocus();
            //默认弹出软键
            MyUtil.showSoftKeyBoard(this, PRetrieveuserNameEt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
