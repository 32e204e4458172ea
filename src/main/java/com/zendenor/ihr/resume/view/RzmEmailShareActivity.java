/*
 * Lets the user forward one resume by email. invoke copies the resume's job number, title, resume
 * number, name and source value from a ResumeDetailBean into intent extras and starts this screen
 * for a result. The email row and the contact-name row are filled either from the values saved
 * after the last successful send or from HistorySelectActivity results. The send button in the
 * title bar stays disabled until both rows have been set. Pressing send posts the intent extras
 * plus the two texts as JSON; on success it saves the two texts for next time and finishes.
 */
package com.zendenor.ihr.resume.view;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.TypeReference;
import com.common.base.AbsBaseActivity;
import com.common.bean.HttpResult;
import com.common.cmmutil.DClickUtil;
import com.common.cmmutil.MyUtil;
import com.common.enums.RzmResourceEnum;
import com.common.file.SPUtil;
import com.common.http.HTTP;
import com.common.http.HttpObserver;
import com.zendenor.ihr.R;
import com.zendenor.ihr.resume.bean.ResumeDetailBean;

import java.util.HashMap;
import java.util.Map;

public class RzmEmailShareActivity extends AbsBaseActivity {

    /**
     * Preference keys under which onSuccess stores the last contact name and email, and from which
     * initView reads them back.
     */
    final String LAST_NAME = "eamil_name";
    final String LAST_EMAIL = "email_";
    /**
     * Request codes passed to HistorySelectActivity; onActivityResult uses them to route the
     * returned "value" extra to the email row or the name row.
     */
    final int REQ_EMAIL = 1001;
    final int REQ_NAME = 1002;

    public static void invoke(Activity activity, ResumeDetailBean resumeDetailBean, int reqCode) {

        if (resumeDetailBean == null) {
            MyUtil.showToast("操作失败");
        } else {
            try {
                Intent intent = new Intent(activity, RzmEmailShareActivity.class);
                if (resumeDetailBean.getJsonData() != null) {
                    intent.putExtra("resumeName", resumeDetailBean.getJsonData().getResumeName());
                }
                intent.putExtra("jobnumber", resumeDetailBean.getJobNo());
                intent.putExtra("jobtitle", resumeDetailBean.getJobName());
                intent.putExtra("resumenumber", resumeDetailBean.getResumeNo());
                // Enum.valueOf throws IllegalArgumentException when the source matches no
                // RzmResourceEnum constant, and the catch below turns that into a failure toast
                // without starting the screen; the value is stored as a string because postEmail
                // reads every extra back with getStringExtra.
                intent.putExtra("businesssource", "" + RzmResourceEnum.valueOf(resumeDetailBean.getResumeSource()).getValue());
                activity.startActivityForResult(intent, reqCode);
            } catch (IllegalArgumentException ope) {
                ope.printStackTrace();
                MyUtil.showToast("操作失败");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, leave both rows unchanged.
        if (resultCode == RESULT_OK) {
            String value = data.getStringExtra("value");
            if (requestCode == REQ_EMAIL) {
                setEmail(value);
            } else if (requestCode == REQ_NAME) {
                setName(value);
            }
        }
    }


    private void setEmail(String value) {
        try {
            showTv(R.id.emailTv, value);
            emailEmpty = false;
            refreshMenu();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each flag becomes false once its row has been filled and is not set back to true here, so
     * sending is enabled as soon as both rows have been filled once.
     */
    private boolean nameEmpty = true;
    private boolean emailEmpty = true;

    private void refreshMenu() {
        // For example, a saved name with no saved email leaves nameEmpty false and emailEmpty
        // true, so the button stays disabled until an email comes back from the picker.
        boolean empty = nameEmpty || emailEmpty;
        enableRightTv(!empty);
    }

    private void setName(String value) {
        try {
            showTv(R.id.linkManTv, value);
            nameEmpty = false;
            refreshMenu();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int setMvpView() {
        return R.layout.activity_rzm_eamil_share;
    }

    @Override
    protected String initTitle() {
        return "转发简历";
    }

    @Override
    public void initView() {
        setClick(R.id.emailLy, R.id.linkManLy);
        setRightTv("发送", R.color.white);
        // Prefilling goes through setName and setEmail so the flags are cleared the same way as
        // for a picker result.
        String lastName = SPUtil.getString(LAST_NAME);
        if (!isEmpty(lastName)) {
            setName(lastName);
        }

        String lastEmail = SPUtil.getString(LAST_EMAIL);
        if (!isEmpty(lastEmail)) {
            setEmail(lastEmail);
        }

        showTv(R.id.resumeName, getIntent().getStringExtra("jobtitle") + " (1份)");
        // Called again so the button state is set even when neither saved value exists and neither
        // setter ran.
        refreshMenu();
    }

    @Override
    public void start() {

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.emailLy) {
            HistorySelectActivity.invoke(RzmEmailShareActivity.this, HistorySelectActivity.TYPE_EMAIL, REQ_EMAIL);

        } else if (i == R.id.linkManLy) {
            HistorySelectActivity.invoke(RzmEmailShareActivity.this, HistorySelectActivity.TYPE_NAME, REQ_NAME);

        }
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // A true result drops the tap, so quick repeated taps do not post the share twice.
        if (DClickUtil.doubleClick()) {
            return;
        }
        try {
            postEmail();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void postEmail() {
        Map<String, Object> params = new HashMap<>();
        // Each extra is read under the same key invoke stored it with; an extra that was never
        // put, such as resumeName when the bean had no JSON data, goes into the map as null.
        putIntentData(params, "jobnumber");
        putIntentData(params, "jobtitle");
        putIntentData(params, "resumenumber");
        putIntentData(params, "businesssource");
        putIntentData(params, "resumeName");
        params.put("servicetype", 1);
        params.put("sharetype", 3);

        // The texts are read back from the rows rather than kept in fields, so they are whatever
        // setName and setEmail last displayed; they are final because the observer captures them.
        final String mail = getTextTx(R.id.emailTv);
        final String name = getTextTx(R.id.linkManTv);

        params.put("mail", mail);
        params.put("realname", name);

        showRequestLoading("发送中");

        new HTTP.Builder<String>("https://api.example/appapi/user/createshareinfo", params).addSubscribe(
                new HttpObserver<String>() {

                    @Override
                    public int getViewTaskId() {
                        return 0;
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<String> t) {
                        hideRequestLoading();
                        // Only a successful send saves the pair, so a failed attempt does not
                        // change what is prefilled next time.
                        SPUtil.putString(LAST_EMAIL, mail);
                        SPUtil.putString(LAST_NAME, name);
                        showToast("简历转发成功");
                        finish();

                    }

                    @Override
                    protected void onFailed(int intstatus, String errMsg, String data) {
                        hideRequestLoading();
                        showToast("操作失败");
                    }

                    @Override
                    public TypeReference<HttpResult<String>> getDataType() {
                        return new TypeReference<HttpResult<String>>() {
                        };
                    }
                }
        ).postJson();

    }

    /**
     * Returns an empty string if the view lookup or cast fails, so the request still carries the
     * key.
     */
    private String getTextTx(int id) {
        String mail = "";
        try {
            mail = ((TextView) getView(id)).getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mail;
    }

    private void putIntentData(Map<String, Object> map, String key) {
        try {
            map.put(key, getIntent().getStringExtra(key));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
