/*
 * Edits a short remark and either saves it to the server or hands it back to the caller, depending
 * on the type extra. In the resume-remark type, saving wraps the text with the job number and
 * resume job id into a URL-encoded JSON request. Success there posts an RzmRemarkEvent on EventBus
 * and returns the text and viewId as the result. In any other type the text is returned under
 * "value" without a request. Four tip labels append their text, comma-separated, within the length
 * limit; a TextWatcher keeps the length field current and addMark reads it.
 */
package com.zendenor.ihr.resume.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.common.UM.UmHelper;
import com.common.base.AbsBaseActivity;
import com.common.bean.HttpResult;
import com.common.cmmutil.DClickUtil;
import com.common.cmmutil.LogUtils;
import com.common.cmmutil.MyUtil;
import com.common.events.RzmRemarkEvent;
import com.common.http.BizObserver;
import com.zendenor.ihr.R;
import com.zendenor.ihr.resume.bean.req.RzmRemarkReq;
import com.zendenor.ihr.resume.contract.RzmDetailReqInterface;
import com.zendenor.ihr.resume.model.RzmDetailBiz;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RzmRemarkActivity extends AbsBaseActivity {


    @Override
    public void onClick(View view) {

    }

    /**
     * 我的简历备注
     */

    public static Intent getRzmRemarkIntent(Context context, RzmDetailReqInterface params) {
        Intent intent = new Intent(context, RzmRemarkActivity.class);

        intent.putExtra("remarkContent", params.getMarkString());
        intent.putExtra("jobno", params.getJobNumber());
        intent.putExtra("resumeJobId", params.getId());
        intent.putExtra("viewId", params.getViewId());
        intent.putExtra(RzmRemarkActivity.TYPE, RzmRemarkActivity.TYPE_RZM_REMARK);

        if (TextUtils.isEmpty(params.getMarkString())) {
            UmHelper.onEvent("APP100_addreadme_resumedata_001");
        } else {
            UmHelper.onEvent("APP100_updatareadme_resumedata_001");
        }
        return intent;
    }

    /**
     * Serializable snapshot of the mark string, job number and id, copied from an
     * RzmDetailReqInterface when constructed.
     */
    public static class MarkParams implements Serializable {
        String markString;
        String jobNumber;
        String resumeJobId;

        public MarkParams(RzmDetailReqInterface params) {
            markString = params.getMarkString();
            jobNumber = params.getJobNumber();
            resumeJobId = params.getId();
        }
    }

    /**
     * Shown on the four tip labels in remark mode; clickEvent is indexed in the same order, so a
     * tap on the first label reports the first event name.
     */
    String[] remarkTips = new String[]{"电话没人接",
            "对薪资不满意",
            "海投的",
            "已找到工作"};

    String[] clickEvent = new String[]{
            "APP100_telnoanswer_readme_001", "APP100_salarynointerest_readme_001",
            "APP100_flooding_readme_001", "APP100_havejob_readme_001"
    };
    int clickIndex = 0;

    /**
     * Values of the TYPE extra; initView falls back to TYPE_RZM_REMARK when the extra is absent,
     * and any other value is treated as the return-value mode.
     */
    public static int TYPE_RZM_REMARK = 1;
    public static int TYPE_INTERVIEW = 2;
    static final String TYPE = "type";

    EditText editText;
    TextView tipsTv;
    /**
     * Holds markTv0 to markTv3; any tips array passed to initViewType needs at least four entries
     * or its loop throws.
     */
    TextView[] textViews = new TextView[4];

    String[] inviteTips = new String[]{"请携带简历", "请带纸笔", "请携带作品", "请着正装"};

    final int lengthInvite = 20;
    final int lengthRemark = 20;
    int inputType;

    /**
     * @param activity     所在的界面
     * @param type         类型，区分是备注还是邀请面试
     * @param remarkString 本来备注内容
     */
    public static void invoke(Activity activity, int type, int reqCode, String remarkString) {
        Intent intent = new Intent(activity, RzmRemarkActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra("remarkContent", remarkString);
        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    public void onBackPressed() {
        if (inputType == TYPE_RZM_REMARK) {
            UmHelper.onEvent("APP100_back_readme_001");
        }

        MyUtil.hideSoftKeyBoardActivity(this);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int setMvpView() {
        return R.layout.activity_rzm_remark;
    }

    @Override
    protected String initTitle() {
        return "简历备注";
    }

    @Override
    public void start() {

    }

    @Override
    public void initView() {
        setRightTv("保存", R.color.white);
        textViews[0] = ((TextView) getView(R.id.markTv0));
        textViews[1] = ((TextView) getView(R.id.markTv1));
        textViews[2] = ((TextView) getView(R.id.markTv2));
        textViews[3] = ((TextView) getView(R.id.markTv3));
        setClick(textViews);
        editText = ((EditText) getView(R.id.editText));
        tipsTv = ((TextView) getView(R.id.tipsTv));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // addMark decides whether a tip fits from this count, so it must be refreshed on
                // every edit; with 5 characters and a limit of 20 the counter shows "5/20".
                length = s.toString().length();
                tipsTv.setText(length + "/" + maxInputLength);
            }
        });

        // A missing extra selects remark mode.
        inputType = getIntent().getIntExtra(TYPE, TYPE_RZM_REMARK);

        if (inputType == TYPE_RZM_REMARK) {
            setTitleName("简历备注");
            String s = getIntent().getStringExtra("remarkContent");
            if (isEmpty(s)) {
                s = "";
            }
            // A missing or empty remark becomes "" so the editor starts empty rather than
            // receiving null.
            initViewType(s, lengthRemark, remarkTips);
        } else {
            setTitleName("备注");
            String s = getIntent().getStringExtra("remarkContent");
            if (isEmpty(s)) {
                s = "";
            }
            initViewType(s, lengthInvite, inviteTips);
        }


        try {
            // Tapping outside the inputs hides the soft keyboard; lookup failures are only logged.
            getView(R.id.background).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MyUtil.hideSoftKeyBoardActivity(RzmRemarkActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void initViewType(String markString, int length, String[] tipsArr) {
        int i = 0;
        for (TextView tv : textViews) {
            tv.setText(tipsArr[i++]);
        }
        // Set before setText because setText fires afterTextChanged, which prints the counter with
        // maxInputLength.
        this.maxInputLength = length;

        editText.setText(markString);

        try {
            // The filter caps later typing and pasting at the same limit that addMark checks for
            // tips.
            InputFilter[] filters = {new InputFilter.LengthFilter(length)};
            editText.setFilters(filters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    protected void onRightClick() {
        // A true result drops the tap so a quick second tap does not save twice.
        if (DClickUtil.doubleClick()) {
            return;
        }
        String s = editText.getText().toString();
        // Only an empty string is rejected, with a toast, and the screen stays open; text made
        // only of spaces passes.
        if (s.isEmpty()) {
            showToast("请输入内容");
        } else {
            onConfirm(s);
        }

        super.onRightClick();

    }

    private void onConfirm(String s) {
        MyUtil.hideSoftKeyBoardActivity(RzmRemarkActivity.this);
        // Remark mode saves through the server and finishes only on success; the other mode
        // returns the text at once.
        if (inputType == TYPE_RZM_REMARK) {
            UmHelper.onEvent("APP100_save_readme_001");
            showRequestLoading("正在保存");
            postMarks(s);
        } else {
            Intent data = new Intent();
            data.putExtra("value", editText.getText().toString());
            setResult(RESULT_OK, data);
            finish();
        }
    }

    String jobno;
    String resumeJobId;

    private void postMarks(final String markString) {
        // Kept in fields because onMarkSuccess later puts resumeJobId into the posted event.
        jobno = getIntent().getStringExtra("jobno");
        resumeJobId = getIntent().getStringExtra("resumeJobId");
        RzmRemarkReq rzmRemarkReq = new RzmRemarkReq();
        rzmRemarkReq.jobno = jobno;
        rzmRemarkReq.resumeJobId = resumeJobId;
        // Builds the marks JSON by hand with the same id and remark in checkObj and in the single
        // markList entry; JSON.toJSONString quotes and escapes the remark, so quotes or
        // backslashes in it keep the JSON valid.
        rzmRemarkReq.marks = "{\"checkObj\":{\"id\":" + 200 + ",\"remark\":" + JSON.toJSONString(markString) + "},\"markList\":[{\"id\":" + 200 + ",\"remark\":" + JSON.toJSONString(markString) + "}]}";
        LogUtils.i(rzmRemarkReq.marks);

        List<RzmRemarkReq> pramams = new ArrayList<>();
        pramams.add(rzmRemarkReq);

        String jsonString = null;
        try {
            // The one-element list is serialized, URL-encoded as UTF-8 and sent as the single
            // "data" parameter.
            jsonString = URLEncoder.encode(JSON.toJSONString(pramams), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Map<String, Object> params = new HashMap<>();
        params.put("data", jsonString);

        RzmDetailBiz.getInstance().remarkRzm(params, new BizObserver<String>() {
            @Override
            public void onSuccess(HttpResult<String> t) {
                hideRequestLoading();
                onMarkSuccess(markString);
            }

            @Override
            public void onFailed(int intstatus, String errMsg, String data) {
                hideRequestLoading();
                // The toast shows the server status and message joined by a colon.
                showToast(intstatus + ":" + errMsg);
            }

            @Override
            public int getViewTaskId() {
                return 0;
            }
        });

    }

    private void onMarkSuccess(String remarkContent) {
        showToast("添加备注成功！");
        // Falls back to -1 when the intent had no viewId, as with invoke. The event carries
        // viewId, resumeJobId and the text, while the activity result carries viewId and the text.
        int viewId = getIntent().getIntExtra("viewId", -1);

        EventBus.getDefault().post(new RzmRemarkEvent(viewId, resumeJobId, remarkContent));

        Intent intent = new Intent();
        intent.putExtra("remarkContent", remarkContent);
        intent.putExtra("viewId", viewId);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void setClick(TextView... tvIds) {
        // Reset so the labels get positions 0 to 3 in array order, which index clickEvent; after
        // the loop the field holds the label count.
        clickIndex = 0;
        for (TextView tv : tvIds) {
            // each tip reports its own position
            final int clickIndex_ = clickIndex;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Analytics are only sent in remark mode, while the tip is appended in
                        // both modes.
                        if (inputType == TYPE_RZM_REMARK) {
                            try {
                                UmHelper.onEvent(clickEvent, clickIndex_);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        TextView textView = ((TextView) v);
                        String s = textView.getText().toString();
                        addMark(s);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            clickIndex++;
        }
    }

    int length = 0;
    private int maxInputLength;

    private void addMark(String text) {
        // Rejects a tip that would push the text past maxInputLength. Example: with 5 characters
        // typed and a limit of 20, a 3-character tip plus the comma gives 9, so it is added.
        if (length + text.length() + (length == 0 ? 0 : 1) > maxInputLength) {
            showUnuseInput();
        } else {
            // An empty editor takes the tip with no leading comma; otherwise it is appended after
            // a comma, which is the extra 1 counted in the check above.
            if (length == 0) {
                editText.setText(text);
            } else {
                String s = editText.getText().toString();
                editText.setText(s + "," + text);
            }

            try {
                // Moves the cursor to the end so further typing continues after the inserted tip.
                editText.setSelection(editText.getText().toString().length());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void showUnuseInput() {
        // The message reports the limit for the current mode, set in initViewType.
        showToast("备注最多可以输入" + maxInputLength + "个字哦");
    }


}
