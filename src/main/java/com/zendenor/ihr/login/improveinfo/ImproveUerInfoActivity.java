/*
 * Collects a new account's profile and submits it through ImproveUerInfoPresenter. The profile
 * holds name, nickname, email, company name and location, an optional fixed-line phone, and sex,
 * gathered into an ImproveInfoBean. Text watchers and the location picker re-run mRightClickBtn,
 * so the title-bar "完成" button is enabled only while the five required fields are non-blank.
 * onRightClick applies stricter checks, fills the bean and asks for confirmation before the
 * presenter request. The presenter reads the data back through getImproveUerInfoDataMap, and on
 * success showDialog opens MainActivity. Back offers logout instead of closing, and on MIUI/Flyme
 * a spacer view grows with the keyboard.
 */
package com.zendenor.ihr.login.improveinfo;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.common.UM.UmHelper;
import com.common.base.mvpbase.MvpBaseActivity;
import com.common.callback.SimpleCallBack;
import com.common.cmmutil.MyUtil;
import com.common.cmmutil.Validator;
import com.common.widget.customdialog.MyCommonDialog;
import com.common.widget.dialog.ViewUtilsDialog;
import com.common.widget.picker.PickerBean;
import com.common.widget.picker.PickerHelper;
import com.zendenor.ihr.MyApp;
import com.zendenor.ihr.R;
import com.zendenor.ihr.home.bean.ImproveInfoBean;
import com.zendenor.ihr.home.view.MainActivity;
import com.zendenor.ihr.login.LogInBiz;

import java.util.HashMap;
import java.util.Map;

/**
 * 完善个人信息页面(logIn)
 */

public class ImproveUerInfoActivity extends MvpBaseActivity<ImproveUerInfoPresenter> implements RadioGroup.OnCheckedChangeListener, ImproveUerInfoView {

    EditText userNameEt;
    EditText userNikeNameEt;
    EditText userEmailEt;
    /**
     * Although named like a TextView, this is an editable required field, and it is watched like
     * the other text inputs.
     */
    EditText companyNameTv;
    /**
     * Set only by the location picker callback, never typed by the user.
     */
    TextView companyLocTv;
    /**
     * Placeholder row for the optional phone. Tapping it hides it and reveals LinLaET, which holds
     * the three phone fields.
     */
    TextView telephoneEthint;
    EditText telephoneEtAreaCode;
    EditText telephoneEtFixedLine;
    EditText telephoneEtextensionNumber;
    RadioGroup sexGroup;
    RadioButton sexFemale;
    RadioButton sexMale;
    RelativeLayout companyLocRl;
    LinearLayout LinLaET;
    ScrollView activityRootView;
    Dialog createIknowDialog;
    View viewView;
    View activityImproveA;
    /**
     * Created in initView and filled by onRightClick and the picker. The presenter reads it
     * through the view interface, so it must exist before any submit.
     */
    ImproveInfoBean bean;
    /**
     * Stays 0 until a sex button is checked. onCheckedChanged sets 1 for male and 2 for female.
     */
    int userSex = 0;
    /**
     * Written only by the MIUI/Flyme layout listener.
     */
    int keyboardHeight = 0;

    @Override
    public ImproveUerInfoPresenter initPresenter() {
        return new ImproveUerInfoPresenter(this);
    }

    @Override
    protected int setMvpView() {
        return R.layout.activity_improve_uerinfo_view;
    }

    @Override
    public void initView() {
        // The bean must exist before the picker or submit write to it. userName stays null when
        // the launching intent lacks the extra.
        bean = new ImproveInfoBean();
        try {
            //打开首页的时候是要注册的账号
            bean.userName = getIntent().getStringExtra("userName");
        } catch (Exception e) {
            e.printStackTrace();
        }
        userNameEt = getView(R.id.userNameEt);
        userNikeNameEt = getView(R.id.userNikeNameEt);
        userEmailEt = getView(R.id.userEmailEt);
        companyNameTv = getView(R.id.companyNameTv);
        companyLocTv = getView(R.id.companyLocTv);
        telephoneEthint = getView(R.id.telephoneEthint);
        sexGroup = getView(R.id.sexGroup);
        sexFemale = getView(R.id.sexFemale);
        sexMale = getView(R.id.sexMale);
        LinLaET = getView(R.id.LinLaET);
        telephoneEtAreaCode = getView(R.id.telephoneEtAreaCode);
        telephoneEtFixedLine = getView(R.id.telephoneEtFixedLine);
        telephoneEtextensionNumber = getView(R.id.telephoneEtextensionNumber);
        companyLocRl = getView(R.id.companyLocRl);
        setClick(R.id.companyNameTv, R.id.companyLocTv);

        sexGroup.setOnCheckedChangeListener(this);
        setRightTv("完成", R.color.white);
        activityRootView = getView(R.id.scrPersonal);
        viewView = getView(R.id.viewView);
        activityImproveA = getView(R.id.activityImproveA);
        setLeftTvBtn("退出");

        //任一必填项为空时右侧按钮不可点击
        mRightClickBtn();
        setClick(companyLocTv, telephoneEthint, companyLocRl);
        // companyLocTv is not in this list, so the picker callback calls mRightClickBtn itself
        // after setting the location.
        setClickEditText(userNameEt, userNikeNameEt, userEmailEt, companyNameTv);

        // The keyboard spacer is installed only on these two systems; elsewhere viewView keeps its
        // layout size.
        if (MyUtil.isMiUi() || MyUtil.isFlyMe()) {
            // 按键盘高度撑开占位视图，避免输入框被键盘遮挡
            activityImproveA.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    activityImproveA.getWindowVisibleDisplayFrame(r);
                    int screenHeight = r.bottom - r.top;
                    // The difference between the root scroll view height and the visible window
                    // frame is taken as the keyboard height; for example, 1920 px minus 1100 px
                    // gives 820.
                    int heightDifference = activityRootView.getHeight() - screenHeight;

                    keyboardHeight = heightDifference;
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewView.getLayoutParams();
                    // The spacer is 1.5 times that difference with integer division; for example,
                    // 821 gives 821 + 410 = 1231 px.
                    layoutParams.height = keyboardHeight + keyboardHeight / 2;
                    layoutParams.width = 30;
                    viewView.setLayoutParams(layoutParams);
                    viewView.setVisibility(View.VISIBLE);
                }
            });
        }


    }

    /**
     * One shared watcher is enough, because it recomputes the button from all fields rather than
     * from the one that changed.
     */
    TextWatcher newaddTextChanged = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged( CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            mRightClickBtn();
        }
    };

    public void setClickEditText(EditText... editText) {
        for (EditText eText : editText) {
            eText.addTextChangedListener(newaddTextChanged);
        }
    }

    /**
     * Trimming makes whitespace-only input count as empty. This only gates the button, and
     * onRightClick applies its own length checks afterwards.
     */
    private void mRightClickBtn() {
        if (userNameEt.getText().toString().trim().length() == 0 ||
                userNikeNameEt.getText().toString().trim().length() == 0 ||
                userEmailEt.getText().toString().trim().length() == 0 ||
                companyNameTv.getText().toString().trim().length() == 0 ||
                companyLocTv.getText().toString().trim().length() == 0) {
            setRightTvClickable("完成", false);
        } else {
            setRightTvClickable("完成", true);
        }
    }

    //点击系统返回按钮的时候弹出对话框
    @Override
    public void onBackPressed() {
        // Left does nothing and right logs out. super.onBackPressed is never called, so back alone
        // never closes the page.
        new MyCommonDialog(this, "确认退出登录嘛？", null, "取消", "退出登录")
                .setOnDiaLogListener(new MyCommonDialog.OnDialogListener() {
                    @Override
                    public void dialogLeftListener(View v, DialogInterface dialog, int which) {
                    }

                    @Override
                    public void dialogRightListener(View v, DialogInterface dialog, int which) {
                        //点击取消完善信息页面 退出登录
                        onLogOutAccount();
                    }
                }).showDialog();

    }

    /**
     * The steps run in order inside one try. If logout or doLogIn throws, the later steps are
     * skipped and the page stays open.
     */
    private void onLogOutAccount() {
        try {
            LogInBiz.onLogout();
            MyApp.app.doLogIn();
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onUMEvent(String env) {
        UmHelper.onEvent(env);
    }

    @Override
    protected String initTitle() {
        return "填写资料";
    }

    @Override
    public void onClick(View v) {

        // Returns early when MyUtil reports a repeated click that came too quickly.
        if (MyUtil.isClickIntercept()) {
            // 点击过快
            return;
        }
        switch (v.getId()) {
            case R.id.companyLocRl:
                // The keyboard is hidden first so it does not cover the picker. The row and the
                // text view lead to the same picker.
                MyUtil.hideSoftKeyBoardActivity(ImproveUerInfoActivity.this);
                toSetCompanyLocation();
                break;
            case R.id.companyLocTv:
                MyUtil.hideSoftKeyBoardActivity(ImproveUerInfoActivity.this);
                toSetCompanyLocation();
                break;
            case R.id.telephoneEthint:

                // Once revealed, LinLaET is not hidden again anywhere in this class.
                telephoneEthint.setHint("");
                telephoneEthint.setVisibility(View.GONE);
                LinLaET.setVisibility(View.VISIBLE);

                break;
        }
    }


    //点击完成的时候进行表单提交
    @Override
    protected void onRightClick() {
        // Each value is stored in the bean before it is checked. A failed check leaves earlier
        // values set, and the next attempt overwrites them.
        bean.staffName = userNameEt.getText().toString().trim();
        if (userNameEt.getText().toString().trim().length() < 1) {
            logInIknowDialog("名字不能少于1个字符！");
            return;
        }

        bean.nickName = userNikeNameEt.getText().toString().trim();
        // The length counts UTF-16 units, so six Chinese characters satisfy the minimum of 6.
        if (userNikeNameEt.getText().toString().trim().length() < 6) {
            logInIknowDialog("昵称不能少于6个字符！");
            return;
        }
        bean.email = userEmailEt.getText().toString().trim();
        String checkEmail = "^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        if (!Validator.match(userEmailEt.getText().toString().trim(), checkEmail)) {
            // An email error shows a toast, while the other checks show the "知道了" dialog.
            showToast("邮箱格式不正确，请重新输入");
            return;
        }

        bean.companyName = companyNameTv.getText().toString().trim();
        if (companyNameTv.getText().toString().trim().length() < 4) {
            logInIknowDialog("公司全称不能少于4个字符！");

            return;
        }
        // The picker is the only way to fill this field.
        if (companyLocTv.getText().toString().trim().length() == 0) {
            logInIknowDialog("请选择所在地");
            return;
        }

        onUMEvent("APP100_register_gerenziliao_001");

        String telephoneEtAreaCode1 = telephoneEditText();
        String telephoneEtFixedLine1 = telephoneEditText();

        if (telephoneEtAreaCode1.length() == 0 && telephoneEtFixedLine1.length() == 0)
            bean.phone = "--";
        else {
            bean.phone = telephoneEditText();
        }
        // The sex value stays 0 if no radio button was ever checked.
        bean.sex = userSex;

        //所有条件符合之后 弹出提交确认
        String submitTitle = "请确认公司名称\"" + bean.companyName + "\"与营业执照一致，如不一致，将无法进行后续单位认证";
        // Only the right button submits; the left button just records an analytics event and
        // leaves the form open.
        new MyCommonDialog(this, submitTitle, null, "返回修改", "确定提交")
                .setOnDiaLogListener(new MyCommonDialog.OnDialogListener() {
                    @Override
                    public void dialogLeftListener(View v, DialogInterface dialog, int which) {
                        onUMEvent("APP150_register_gerenziliao_003");
                    }

                    @Override
                    public void dialogRightListener(View v, DialogInterface dialog, int which) {
                        // The presenter builds its request from getImproveUerInfoDataMap, so the
                        // bean must be fully filled before this point.
                        presenter.ImproveUerInfoRequest();
                        onUMEvent("APP150_register_gerenziliao_002");
                    }
                }).showDialog();

    }

    /**
     * Always joins the three trimmed fields with two dashes. For example, area 010, number
     * 12345678 and no extension give "010-12345678-", and all blank gives "--".
     */
    private String telephoneEditText() {
        String areFix = telephoneEtAreaCode.getText().toString().trim();
        String fixedLine = telephoneEtFixedLine.getText().toString().trim();
        String extension = telephoneEtextensionNumber.getText().toString().trim();
        return areFix + "-" + fixedLine + "-" + extension;
    }

    /**
     * Returns true when the text matches rule, and for id 5 also copies the text into bean.cityId.
     * A mismatch shakes the view, and a null view returns false.
     */
    protected boolean editValidatorTv(TextView editText, String rule, int id) {
        if (editText != null) {

            String value = editText.getText().toString();
            if (Validator.match(value, rule)) {
                switch (id) {
                    case 5:
                        bean.cityId = value;
                        break;
                }
                return true;
            } else {
                MyUtil.shakeView(editText);
            }
        }
        return false;
    }

    /**
     * Returns true as soon as any argument is empty; with no arguments it returns false.
     */
    private boolean empty(String... strings) {
        for (String str : strings) {
            if (strings == null || str.isEmpty())
                return true;
        }
        return false;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Any other checked id leaves userSex unchanged.
        if (i == R.id.sexMale) {
            userSex = 1;
        }
        if (i == R.id.sexFemale) {
            userSex = 2;
        }
    }

    //弹出所在位置选项卡
    private void toSetCompanyLocation() {
        PickerHelper.creatPicker(this, new SimpleCallBack<PickerBean[]>() {
            @Override
            public boolean onCallback(PickerBean[] b) {
                try {
                    // b[0] is the first picker level and b[1] the second, which may be null. A
                    // shorter array throws, the exception is caught, and the location stays as it
                    // was.
                    PickerBean p0 = b[0];
                    PickerBean p1 = b[1];
                    String name;
                    if (p1 != null) {
                        // Matching names show once, for example "Beijing"/"Beijing" gives
                        // "Beijing", while "Guangdong"/"Shenzhen" gives "Guangdong-Shenzhen".
                        // cityId takes the deepest chosen code.
                        if (p0.getName().equals(p1.getName())) {
                            // 两级名称相同时只显示一个
                            name = p1.getName();
                        } else {
                            name = p0.getName() + "-" + p1.getName();
                        }
                        bean.cityId = p1.getCode();
                    } else {
                        name = p0.getName();
                        bean.cityId = p0.getCode();
                    }
                    companyLocTv.setText(name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This also runs after a caught exception, so the button always reflects what
                // companyLocTv now holds.
                mRightClickBtn();
                return false;
            }
        }, 1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isConsumed = false;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes an open picker held in PickerHelper's static field and consumes
            // the key. Otherwise default handling runs.
            if (PickerHelper.pickerView != null && PickerHelper.pickerView.isShowing()) {
                PickerHelper.pickerView.dismiss();
                isConsumed = true;
            }
        }
        if (!isConsumed) {
            isConsumed = super.onKeyDown(keyCode, event);
        }
        return isConsumed;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public ImproveInfoBean getImproveUerInfoData() {
        return bean;
    }

    @Override
    public Map getImproveUerInfoDataMap() {
        // Every value is a String, and sex is converted by concatenation, for example 2 becomes
        // "2". Fields still null, such as a missing userName, go in as null values.
        Map map = new HashMap();
        map.put("companyName", bean.companyName);
        map.put("cityId", bean.cityId);
        map.put("staffName", bean.staffName);
        map.put("nickName", bean.nickName);
        map.put("sex", bean.sex + "");
        map.put("phone", bean.phone);
        map.put("userName", bean.userName);
        map.put("email", bean.email);
        return map;
    }

    @Override
    public void logInIknowDialog(String error) {
        try {
            // The dialog is kept in createIknowDialog. If showing it throws, the exception is
            // caught and printed.
            createIknowDialog = ViewUtilsDialog.createIknowDialog(this, error, "知道了", null);
            createIknowDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showDialog() {

        // Opens MainActivity with argument 1. The presenter then finishes this activity.
        MainActivity.invoke(this, 1);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


}
