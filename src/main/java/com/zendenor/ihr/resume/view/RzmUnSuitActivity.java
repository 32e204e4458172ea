/*
 * Screen where the user picks one reason from a radio group and submits it to mark the other party
 * as unsuitable. Callers open it through invokeForResult or invokeIntent, which put an
 * UnSuitParamsWrapper under EXTRA_PARAMS. onCreate restores the wrapper from saved state or from
 * the intent, and initView, onCheckedChanged and postRzmUnSuit read it or the chosen mark. Confirm
 * stays disabled until a radio is checked. On success the screen returns RESULT_OK to the caller,
 * and for the IM form it also notifies the other user and posts an UnSuitEvent.
 */
package com.zendenor.ihr.resume.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.common.UM.UmHelper;
import com.common.base.AbsBaseActivity;
import com.common.bean.HttpResult;
import com.common.enums.RzmResourceEnum;
import com.common.events.imevent.UnSuitEvent;
import com.common.http.BizObserver;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.zendenor.ihr.R;
import com.zendenor.ihr.im.bean.ImSessionDetailResp;
import com.zendenor.ihr.im.neteasy.notify.B_UnSuitCusNotify;
import com.zendenor.ihr.resume.bean.ResumeDetailBean;
import com.zendenor.ihr.resume.bean.RzmSetUnFit;
import com.zendenor.ihr.resume.model.RzmDetailBiz;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

// 简历不合适界面
public class RzmUnSuitActivity extends AbsBaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Reason text sent with the request. It stays empty until a radio is checked, and the sixth
     * radio sets it back to empty.
     */
    private String   mark = "";
    private Button   comfirmBtn;
    public static final String jobNum         = "jobNum"; // 招聘方编号
    public static final String businesssource = "businesssource";     // 业务来源
    public static final String toUserId         = "toUserId";
    public static final String resumeJobId         = "resumeJobId";
    public static final String resumenumber     = "resumenumber";

    /**
     * Key under which the parameters travel, both in the launching intent and in the saved
     * instance state.
     */
    private static final String EXTRA_PARAMS = "EXTRA_PARAMS";
    private UnSuitParamsWrapper mParams;
    public static final int REQ_CODE = 1997;


    /**
     * Records which entry point built the parameters. Only FORM_IM triggers the extra notification
     * after a successful request.
     */
    private enum Form {
        FORM_RESUME, FORM_IM,
    }

    /**
     * Serializable so it can go into an Intent extra and a Bundle. Both constructors fill the same
     * fields from different sources. sessionId is set only by the IM constructor and stays 0
     * otherwise.
     */
    public static class UnSuitParamsWrapper implements Serializable {
        Form form;
        String userName;
        long toUserId;
        String   resumeJobId;
        String   resumeNum;
        String   jobNum;
        int businessSource;
        long sessionId;

        /**
         * Builds FORM_RESUME params by taking the numbers straight from the detail bean and
         * mapping its source through RzmResourceEnum to an int.
         */
        public UnSuitParamsWrapper(ResumeDetailBean bean) {
            this.form = Form.FORM_RESUME;

            this.userName = bean.getUserDetials().getUserName();
            this.toUserId =Long.valueOf(bean.getUserDetials().getUserMasterId());
            this.resumeJobId=bean.getResumeJobId();
            this.resumeNum =bean.getResumeNo();
            this.jobNum=bean.getJobNo();
            this.businessSource = RzmResourceEnum.valueOf(bean.getResumeSource()).getValue();
        }

        public UnSuitParamsWrapper(ImSessionDetailResp resp) {
            this.form = Form.FORM_IM;
            // Uses the profile name when a profile is present and falls back to the session
            // username otherwise.
            this.userName = resp.getUserProfile() != null ? resp.getUserProfile().name : resp.getSessionDetail().username;
            this.toUserId = resp.getSessionDetail().touserid;
            // Numeric session fields become strings through +"", so a businessid of 42 becomes
            // "42". postRzmUnSuit parses it back with Long.valueOf.
            this.resumeJobId=resp.getSessionDetail().businessid+"";
            this.resumeNum =resp.getSessionDetail().tonumber +"";
            this.jobNum=resp.getSessionDetail().fromnumber+"";
            this.businessSource = resp.getSessionDetail().businesssource;
            this.sessionId = resp.getSessionDetail().sessionid;
        }
    }

    /**
     * Starts the screen from a fragment, so the result comes back to that fragment's
     * onActivityResult with requestCode.
     */
    public static void invokeForResult(Fragment from, UnSuitParamsWrapper params, int requestCode) {
        Intent intent = new Intent(from.getContext(), RzmUnSuitActivity.class);
        intent.putExtra(EXTRA_PARAMS, params);
        from.startActivityForResult(intent, requestCode);
    }

    public static void invokeForResult(Activity from, UnSuitParamsWrapper params, int requestCode) {
        Intent intent = new Intent(from, RzmUnSuitActivity.class);
        intent.putExtra(EXTRA_PARAMS, params);
        from.startActivityForResult(intent, requestCode);
    }

    /**
     * Returns the intent instead of starting it. onCreate reads the wrapper placed under
     * EXTRA_PARAMS.
     */
    public static Intent invokeIntent(Context context, ImSessionDetailResp resp) {
        Intent intent = new Intent(context, RzmUnSuitActivity.class);
        intent.putExtra("USER_NAME", resp.getUserProfile() != null ? resp.getUserProfile().name : resp.getSessionDetail().username);
        intent.putExtra(toUserId, resp.getSessionDetail().touserid);
        intent.putExtra(resumeJobId, resp.getSessionDetail().businessid + "");
        intent.putExtra(resumenumber, resp.getSessionDetail().tonumber + "");
        intent.putExtra(jobNum,  resp.getSessionDetail().fromnumber + "");
        intent.putExtra(businesssource, resp.getSessionDetail().businesssource);
        intent.putExtra(EXTRA_PARAMS, new UnSuitParamsWrapper(resp));
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A non-null Bundle means the activity is being recreated, so the copy written by
        // onSaveInstanceState is used instead of the launching intent.
        if (savedInstanceState != null) {
            mParams = (UnSuitParamsWrapper) savedInstanceState.getSerializable(EXTRA_PARAMS);
        } else {
            mParams = (UnSuitParamsWrapper) getIntent().getSerializableExtra(EXTRA_PARAMS);
        }
        super.onCreate(savedInstanceState);
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        // Stores the params under the same key that onCreate reads after recreation.
        outState.putSerializable(EXTRA_PARAMS, mParams);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void start() {

    }

    @Override
    protected String initTitle() {
        return "不合适";
    }

    @Override
    public void initView() {

        // Confirm starts disabled and onCheckedChanged enables it on the first selection, so a
        // request can only be sent after a choice is made.
        comfirmBtn = (Button) getView(R.id.confirmBtn);
        setClick(comfirmBtn);
        comfirmBtn.setEnabled(false);

        RadioGroup radioGroup = (RadioGroup) getView(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(this);

        // The first five radios index this array at 0 to 4, so it needs at least five entries.
        markContens = getResources().getStringArray(R.array.rzm_un_suit);

        setToUsername(mParams.userName);
    }


    private void setToUsername(String toUsername) {
        String tips = "你的反馈会及时发送给「" + toUsername + "」，以便TA未来更好的求职";
        TextView tipsTv = (TextView) getView(R.id.tipsTv);
        tipsTv.setText(tips);
    }

    @Override public String getCurrentpageCode() {
        return "5033";
    }

    private String[] markContens;
    /**
     * Maps the checked radio to a reason: radioBtn3 gives markContens[2], and radioBtn6 clears
     * mark to an empty string. Any other id leaves mark unchanged but still enables confirm.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        comfirmBtn.setEnabled(true);
        switch (checkedId) {
            case R.id.radioBtn1:
                mark = markContens[0];
                break;
            case R.id.radioBtn2:
                mark = markContens[1];
                break;
            case R.id.radioBtn3:
                mark =  markContens[2];
                break;
            case R.id.radioBtn4:
                mark = markContens[3];
                break;
            case R.id.radioBtn5:
                mark = markContens[4];
                break;
            case R.id.radioBtn6:
                mark = "";
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirmBtn:
                UmHelper.onEvent("APP100_ok_improper_001");
                postRzmUnSuit();
                break;
            default:
                break;
        }

    }

    private void postRzmUnSuit() {
        RzmSetUnFit rms = new RzmSetUnFit();
        rms.setReason(mark);
        // If resumeJobId is not numeric, Long.valueOf throws before the other setters run. The
        // exception is only printed, and the request still goes out with just the reason set.
        try {
            rms.setBusinessid(Long.valueOf(mParams.resumeJobId));
            rms.setFromnumber(mParams.jobNum);
            rms.setTonumber(mParams.resumeNum);
            rms.setTouserid(mParams.toUserId + "");
            rms.setBusinesssource(mParams.businessSource);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The loading indicator is hidden in both onSuccess and onFailed.
        showRequestLoading("");
        RzmDetailBiz.getInstance().setRzmUnSit(rms, new BizObserver<String>() {
            @Override
            public void onSuccess(HttpResult<String> baseStringBean) {
                hideRequestLoading();
                showToast("标记不合适成功");
                // The result is set before finish so the caller receives RESULT_OK. On failure the
                // screen stays open and no result is set.
                setResult(RESULT_OK);
                postUnSUitNotify();
                finish();
            }

            @Override
            public void onFailed(int statusCode, String msg, String responseString) {
                showToast(msg);
                hideRequestLoading();
            }

            @Override
            public int getViewTaskId() {
                return 0;
            }
        });
    }

    private void postUnSUitNotify() {
        // Only the IM form sends a custom NIM notification to toUserId and posts an UnSuitEvent
        // carrying sessionId and true. For the resume form sessionId would be 0 anyway.
        if (mParams.form == Form.FORM_IM) {
            B_UnSuitCusNotify notify = new B_UnSuitCusNotify(mParams.toUserId + "");
            NIMClient.getService(MsgService.class).sendCustomNotification(notify);
            EventBus.getDefault().post(new UnSuitEvent(mParams.sessionId, true));
        }
    }

    @Override
    protected int setMvpView() {
        return R.layout.activity_rzm_un_suit;
    }
}
