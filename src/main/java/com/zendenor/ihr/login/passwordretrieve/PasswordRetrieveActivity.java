/*
 * Drives a password-recovery screen where the user enters a phone number, requests a six-digit SMS
 * code and sets a new password. Edits to any of the three fields flow through one shared
 * TextWatcher, which refreshes the code link and enables the finish button only when all fields
 * are filled. Clicks are validated here before the presenter is called; the presenter then reads
 * field values back through getPasswordRetrieveData. A 60-second MyCount timer locks the code link
 * after a request, and setShowTimes(false) or onDestroy cancel it and restore the link.
 */
package com.zendenor.ihr.login.passwordretrieve;

import android.app.Dialog;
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

import com.common.UM.UmHelper;
import com.common.base.mvpbase.MvpBaseActivity;
import com.common.cmmutil.MyUtil;
import com.common.cmmutil.Validator;
import com.common.widget.dialog.ViewUtilsDialog;
import com.zendenor.ihr.R;
import com.zendenor.ihr.logregister.view.LoginAndRegistActivity;

import java.util.HashMap;
import java.util.Map;

public class PasswordRetrieveActivity extends MvpBaseActivity<PasswordRetrievePresenter> implements PasswordRetrieveView {
    TextView mPRetrieveVCode;
    ImageButton mPRetrieveShow_hide;
    Button mPRetrieveBtn;
    EditText PRetrieveuserNameEt, mPRetrieveVCodeEts, mPRetrievepswEt;
    LinearLayout rootLy;
    Dialog createIknowDialog;
    private MyCount mc;
    /**
     * Each flag is true when its field is non-empty, as recomputed by decidePasswordRetrieve; only
     * their AND is used, to enable the finish button.
     */
    boolean uNEtboolean, pEtlean, mVCodeEtsboolean;//账号，密码，验证码
    private boolean switchflag = false;
    private boolean checkflag = false;
    /**
     * True while a MyCount countdown is ticking, so that text edits do not overwrite the countdown
     * label on the code link.
     */
    private boolean ischeckflaginto = false;

    @Override
    public PasswordRetrievePresenter initPresenter() {
        return new PasswordRetrievePresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    protected int setMvpView() {
        return R.layout.password_retrieve_activity;
    }

    @Override
    public void initView() {
        PRetrieveuserNameEt = getView(R.id.PRetrieveuserNameEt);
        mPRetrieveVCodeEts = getView(R.id.mPRetrieveVCodeEts);
        mPRetrievepswEt = getView(R.id.mPRetrievepswEt);
        mPRetrieveVCode = getView(R.id.mPRetrieveVCode);
        mPRetrieveShow_hide = getView(R.id.mPRetrieveShow_hide);
        mPRetrieveBtn = getView(R.id.mPRetrieveBtn);
        rootLy = getView(R.id.rootLy);
        setClick(mPRetrieveVCode, mPRetrieveShow_hide, mPRetrieveBtn, rootLy);
        // Runs once before the watchers are attached, so the finish button starts disabled while
        // the fields are empty.
        decidePasswordRetrieve();
        setClickEditText(PRetrieveuserNameEt, mPRetrieveVCodeEts, mPRetrievepswEt);
        try {//初始化弹出赋予焦点,及弹出手机软键盘
            PRetrieveuserNameEt.requestFocus();
            MyUtil.showSoftKeyBoard(PasswordRetrieveActivity.this, PRetrieveuserNameEt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One watcher instance is shared by all three fields, so a change in any of them re-evaluates
     * both the code link and the finish button.
     */
    TextWatcher newaddTextChanged = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // During a countdown the link keeps its timer text; otherwise it turns blue and
            // clickable once the trimmed phone field is non-empty, and grey when it is empty.
            if (!ischeckflaginto) {
                if (!PRetrieveuserNameEt.getText().toString().trim().matches("")) {
                    mPRetrieveVCode.setText("获取验证码");
                    mPRetrieveVCode.setTextColor(getResources().getColor(R.color.c_blue));
                    mPRetrieveVCode.setClickable(true);
                } else {
                    mPRetrieveVCode.setText("获取验证码");
                    mPRetrieveVCode.setTextColor(getResources().getColor(R.color.c_cc));
                }
            }
            decidePasswordRetrieve();
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MyUtil.hideSoftKeyBoard(PasswordRetrieveActivity.this);
        //返回按钮
        onUMEvent("APP100_back_forgetpassword_001");
    }

    public void setClickEditText(EditText... editTexts) {
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(newaddTextChanged);
        }
    }

    /**
     * 根据账号、密码和验证码是否已填写,控制完成按钮是否可用
     */
    private void decidePasswordRetrieve() {
        // Emptiness is checked without trimming, so a field holding only spaces counts as filled
        // and enables the button; the click handler still rejects such input.
        uNEtboolean = !PRetrieveuserNameEt.getText().toString().isEmpty();
        pEtlean = !mPRetrievepswEt.getText().toString().isEmpty();
        mVCodeEtsboolean = !mPRetrieveVCodeEts.getText().toString().isEmpty();
        mPRetrieveBtn.setEnabled(uNEtboolean && pEtlean && mVCodeEtsboolean);
    }

    @Override
    protected void onDestroy() {
        if (mc != null) {
            // onFinish is called by hand because cancel() alone does not invoke it, and it resets
            // the code link label and colour.
            mc.cancel();
            mc.onFinish();
            mc = null;
        }
        ischeckflaginto = false;
        checkflag = false;
        super.onDestroy();
    }

    public void onUMEvent(String event) {
        try {
            UmHelper.onEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String initTitle() {
        return "密码找回";
    }

    @Override
    public void onClick(View view) {
        // Returns early without handling the click whenever MyUtil.isClickIntercept() reports
        // true.
        if (MyUtil.isClickIntercept()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rootLy:
                try {
                    MyUtil.hideSoftKeyBoard(PasswordRetrieveActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mPRetrieveVCode://点击验证码
                // An empty phone field makes this click do nothing; a malformed number shows a
                // dialog and sends no request.
                if (!getString(PRetrieveuserNameEt).equals("")) {
                    if (!Validator.isPhoneNumber(getString(PRetrieveuserNameEt))) {
                        logInIknowDialog("手机号码格式不正确\n目前仅支持11位有效中国大陆号码");
                    } else {
                        presenter.PhoneVerificationCode();//验证码
                        onUMEvent("APP100_verificationcode_forgetpassword_001");
                        // The countdown starts at the moment of the request, before any reply; a
                        // failed request later stops it through setShowTimes(false).
                        testGetCode();
                    }
                }
                break;
            case R.id.mPRetrieveShow_hide:
                if (!switchflag) {//密码显示与隐藏
                    switchflag = true;
                    mPRetrieveShow_hide.setImageResource(R.mipmap.ic_hide_pass);
                    // switchflag true means the password is hidden; each click flips between the
                    // masked and the visible-password input types.
                    mPRetrievepswEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    switchflag = false;
                    mPRetrieveShow_hide.setImageResource(R.mipmap.icon_show_pass);
                    mPRetrievepswEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                // Moves the cursor back to the end of the text after the input type change.
                mPRetrievepswEt.setSelection(mPRetrievepswEt.getText().length());
                break;
            case R.id.mPRetrieveBtn://完成按钮
                if (!Validator.isPhoneNumber(getString(PRetrieveuserNameEt))) {
                    logInIknowDialog("手机号码格式不正确\n目前仅支持11位有效中国大陆号码");
                    return;
                }
                // The checks run in order and stop at the first failure: phone format, code length
                // of exactly 6 after trimming, password of at least 8 characters, then the regex.
                if (getString(mPRetrieveVCodeEts).toString().trim().length() != 6) {
                    logInIknowDialog("验证码不能少于6位数！");
                    return;
                }
                if (getString(mPRetrievepswEt).toString().trim().length() < 8) {
                    logInIknowDialog("密码不能少于8个字符！");
                    return;
                }
                // Allows only 8 to 20 ASCII letters, digits or underscores, so a 21-character
                // password or one containing "@" is rejected here.
                if (!Validator.match(getString(mPRetrievepswEt), "^[a-z0-9A-Z_]{8,20}$")) {
                    showToast("密码格式不正确，请重新输入");
                    return;
                }
                // Compares both values trimmed, so "abc12345 " equals a phone field of "abc12345".
                if (getString(mPRetrievepswEt).trim().equals(getString(PRetrieveuserNameEt).trim())) {
                    showToast("密码不能与登录名称相同\n请重新输入");
                    return;
                }
                //校验通过后提交新密码
                onUMEvent("APP100_finish_forgetpassword_001");
                presenter.ChangePassword();
                break;
        }
    }

    /**
     * 获取验证码后开始倒计时
     */
    private void testGetCode() {
        String phone = PRetrieveuserNameEt.getText().toString().trim();
        if (!TextUtils.isEmpty(phone)) {
            if (Validator.isPhoneNumber(phone)) {
                // Counts down 60000 ms with a 1000 ms tick, so roughly 60 ticks update the label
                // before onFinish.
                mc = new MyCount(60000, 1000);
                mc.start();
                mPRetrieveVCode.setTextColor(getResources().getColor(R.color.c_cc));
                mPRetrieveVCode.setClickable(false);
                // Set here and cleared in onDestroy and setShowTimes; this class never reads it.
                checkflag = true;
            }
        } else {
            MyUtil.showToast("请输入账号");
        }
    }

    class MyCount extends CountDownTimer {
        private String phoneNumber;

        public MyCount(long millisInFuture, long countDownInterval) {//CountDownTimer时间
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-validates the phone number as it stands now, so the link only turns clickable
            // again if the field still holds a valid number.
            ischeckflaginto = false;
            phoneNumber = PRetrieveuserNameEt.getText().toString().trim();
            if (Validator.isPhoneNumber(phoneNumber)) {
                mPRetrieveVCode.setText("获取验证码");
                mPRetrieveVCode.setTextColor(getResources().getColor(R.color.c_blue));
                mPRetrieveVCode.setClickable(true);
            } else {
                mPRetrieveVCode.setText("获取验证码");
                mPRetrieveVCode.setTextColor(getResources().getColor(R.color.c_cc));
            }
        }

        @Override
        public void onTick(long l) {
            ischeckflaginto = true;
            mPRetrieveVCode.setClickable(false);
            mPRetrieveVCode.setTextColor(getResources().getColor(R.color.c_cc));
            // l is the milliseconds left, so integer division truncates; for example l = 45300
            // shows "45s" followed by the grey retry text.
            mPRetrieveVCode.setText(Html.fromHtml("<font color='#ee373f'>" + l / 1000 + "s" + "</font>" + "<font color='#999999'>" + "后可重新获取" + "</font>"));
        }
    }

    @Override
    public Map getPasswordRetrieveData(int fag) {
        String usernamePR = getString(PRetrieveuserNameEt);
        String Verification_code = getString(mPRetrieveVCodeEts);
        String newPassword = getString(mPRetrievepswEt);
        Map map = new HashMap();
        // The presenter passes 2 when changing the password (mobile, pwd, code) and 1 when
        // requesting a code (mobile plus type "50").
        if (fag == 2) {
            map.put("mobile", usernamePR);
            map.put("pwd", newPassword);
            map.put("code", Verification_code);
        } else {
            map.put("mobile", usernamePR);
            map.put("type", "50");
        }
        return map;
    }

    @Override
    public String getuserName() {
        // Returns the trimmed phone field; it is also passed to the login screen as its "userName"
        // extra.
        return this.PRetrieveuserNameEt.getText().toString().trim() + "";
    }

    @Override
    public void logInIknowDialog(String msg) {
        try {
            // Dismisses any earlier dialog first, so at most one dialog is held in
            // createIknowDialog and shown.
            if (createIknowDialog != null) {
                createIknowDialog.dismiss();
            }
            createIknowDialog = ViewUtilsDialog.createIknowDialog(PasswordRetrieveActivity.this, msg, "知道了", null);
            if (createIknowDialog != null) {
                createIknowDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startActivityIntent() {
        Intent intent = new Intent(PasswordRetrieveActivity.this, LoginAndRegistActivity.class);
        try {
            // Hands the phone number to the login screen, then finishes this screen so back
            // navigation does not return to it.
            intent.putExtra("userName", "" + getuserName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void setShowTimes(Boolean showAnimation) {
        // Only false has an effect: it cancels the countdown and restores the code link; true does
        // nothing.
        if (!showAnimation) {
            if (mc != null) {
                mc.cancel();
                mc.onFinish();
                mc = null;
            }
            ischeckflaginto = false;
            checkflag = false;
        }
    }
}
