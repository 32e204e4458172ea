/*
 * Edits a company introduction passed in by the caller and hands the edited text back as an
 * activity result. invoke starts the screen for a result and uses the flag as the request code.
 * initView loads the text, and the watcher keeps it within MAX_COUNT characters while refreshing
 * the counter and enabling save only for non-empty text. Saving returns the text under "obj" with
 * the same flag as the result code, while back asks before discarding any change.
 */
package com.zendenor.ihr.userInfo.company.view;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.common.base.mvpbase.MvpBaseActivity;
import com.common.callback.DialogViewCallback;
import com.common.cmmutil.MyUtil;
import com.common.widget.dialog.ViewUtilsDialog;
import com.zendenor.ihr.R;
import com.zendenor.ihr.userInfo.company.Presenter.CompanyIntroducePresenter;
import com.zendenor.ihr.userInfo.company.contract.CompanyIntroduceView;

public class CompanyIntroduceActivity extends MvpBaseActivity<CompanyIntroducePresenter> implements CompanyIntroduceView {

    @Override
    public CompanyIntroducePresenter initPresenter() {
        return new CompanyIntroducePresenter(this);
    }

    @Override
    protected int setMvpView() {
        return R.layout.activity_company_introduce;
    }

    @Override
    protected String initTitle() {
        return "单位介绍";
    }

    EditText positionDescriptionEdt;
    TextView countDescriptionTv, termsSexualTv;
    /**
     * The one limit shared by the truncation in the watcher and by the counter; because
     * calculateLength counts every char as one, this is a plain char count.
     */
    int MAX_COUNT = 70000;
    Dialog createBackDialog, createIknowDialog;
    /**
     * The text as received; onBackPressed compares the editor with it to decide whether to ask
     * before leaving.
     */
    String mDescriptionName;
    /**
     * Stays 0 if reading the extras throws.
     */
    int mFlags = 0;

    /**
     * _Flags serves as the request code and is echoed back as the result code on save, so after a
     * save the caller sees both equal to _Flags; a flag of 0 coincides with RESULT_CANCELED.
     */
    public static void invoke(FragmentActivity activity, String DescriptionName, int _Flags) {
        Intent intent = new Intent(activity, CompanyIntroduceActivity.class);
        intent.putExtra("DescriptionName", DescriptionName);
        intent.putExtra("_Flags", _Flags);
        activity.startActivityForResult(intent, _Flags);

    }

    @Override
    public void initView() {

        positionDescriptionEdt = (EditText) getView(R.id.positionDescriptionEdt);
        countDescriptionTv = (TextView) getView(R.id.countDescriptionTv);

        termsSexualTv = (TextView) getView(R.id.termsSexualTv);

        try {
            mDescriptionName = getIntent().getStringExtra("DescriptionName");
            mFlags = getIntent().getIntExtra("_Flags", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        countDescriptionTv.setText("0/" + MAX_COUNT);
        // The watcher is attached before the initial setText, so the incoming text also passes
        // through it: an over-long text is cut to MAX_COUNT, and the save button is set from the
        // result.
        positionDescriptionEdt.addTextChangedListener(watcher);
        try {
            // A missing extra leaves mDescriptionName null; the NullPointerException is caught and
            // the editor stays empty.
            if (mDescriptionName.length() > 0) {
                positionDescriptionEdt.setText("" + mDescriptionName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When no text was set the watcher never ran, so the counter and the save state are set
        // here directly.
        setCount();
        if (positionDescriptionEdt.getText().length() > 0) {
            setRightTvClickable("保存", true);
        } else {
            setRightTvClickable("保存", false);
        }
    }

    /**
     * 右边保存
     */
    protected void onRightClick() {
        Intent intent = new Intent();
        intent.putExtra("obj", positionDescriptionEdt.getText().toString());
        setResult(mFlags, intent);
        MyUtil.hideSoftKeyBoard(this);
        finish();
    }

    private int editStart;
    private int editEnd;

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            /* editStart editStart记录光标的位置 */
            editStart = positionDescriptionEdt.getSelectionStart();
            editEnd = positionDescriptionEdt.getSelectionEnd();

            // 先去掉监听器，否则会出现栈溢出
            positionDescriptionEdt.removeTextChangedListener(watcher);
            try {
                // Each pass deletes from one char before the caret up to the selection end and
                // moves both back by one. With a limit of 70000, a text of 70002 chars with the
                // caret at the end loses index 70001 and then index 70000, leaving 70000 chars and
                // the caret at 70000. If the caret reaches 0 while the text is still over the
                // limit, the negative index throws, the exception is caught, and the text is kept
                // as it is.
                while (calculateLength(s.toString()) > MAX_COUNT) { // 当输入字符个数超过限制的大小时，进行截断操作
                    s.delete(editStart - 1, editEnd);
                    editStart--;
                    editEnd--;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // setText may move the caret, so the saved start is restored next; a position past the
            // new length throws and is caught.
            positionDescriptionEdt.setText(s);
            try {
                positionDescriptionEdt.setSelection(editStart);// 设置光标的位置
            } catch (Exception e) {
                e.printStackTrace();
            }

            positionDescriptionEdt.addTextChangedListener(watcher);
            // Save is enabled while at least one char remains, and whitespace counts as a char.
            if (calculateLength(s.toString()) > 0) {
                setRightTvClickable("保存", true);
            } else {
                setRightTvClickable("保存", false);
            }
            setCount();

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    public void onBackPressed() {
        MyUtil.hideSoftKeyBoard(CompanyIntroduceActivity.this);
        // Unchanged text leaves without setting a result. Any change asks first, and confirming
        // discards the edits: no data goes back, so the caller keeps its text.
        if (!positionDescriptionEdt.getText().toString().equals(mDescriptionName)) {
            // When the extra was null, equals(null) is false, so back always prompts, even with an
            // empty editor.
            try {
                createBackDialog = ViewUtilsDialog.createBackDialog(CompanyIntroduceActivity.this, "确认要放弃编辑吗？", 0, new DialogViewCallback() {
                    @Override
                    public void onConfirm() {   // '放弃'接口回调
                        Intent intent = new Intent();
                        intent.putExtra("obj", positionDescriptionEdt.getText().toString());
                        setResult(RESULT_CANCELED);
                        MyUtil.hideSoftKeyBoard(CompanyIntroduceActivity.this);
                        finish();
                    }

                    @Override
                    public void onClose() {     // '关闭'接口回调
                        createBackDialog.dismiss();
                    }
                });
                if (createBackDialog != null) {
                    createBackDialog.dismiss();
                }
                if (createBackDialog != null) {
                    createBackDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            super.onBackPressed();
        }

    }

    /**
     * 计算内容的字数
     */
    private long calculateLength(CharSequence c) {
        // Both branches add 1, so the result equals c.length(); for example "ab中文" gives 4. The
        // double sum and Math.round leave that value unchanged.
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = (int) c.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 1;
            } else {
                len += 1;
            }
        }
        return Math.round(len);
    }

    /***
     * 字数统计
     */
    protected void setCount() {
        // Shows the count and the limit in grey, for example "12/70000".
        int iSize = (int) calculateLength(positionDescriptionEdt.getText());
        countDescriptionTv.setText(Html.fromHtml("<font color=\"#6e6e6e\">"
                + iSize + "</font>/" + "<font color=\"#6e6e6e\">" + MAX_COUNT + "</font>"));
    }

    /**
     * 弹出提示框
     */
    @Override
    public void IknowDialog(String txt) {
        try {
            // No callback is passed, so this dialog reports nothing back to the activity.
            createIknowDialog = ViewUtilsDialog.createIknowDialog(CompanyIntroduceActivity.this, txt, "知道了", null);

            if (createIknowDialog != null) {
                createIknowDialog.dismiss();
            }
            if (createIknowDialog != null) {
                createIknowDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
