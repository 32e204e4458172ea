/*
 * Edits a job description and returns it to the caller. The text from the DescriptionName extra is
 * loaded into the edit box. A TextWatcher caps the text at MAX_COUNT characters, refreshes the
 * counter, and enables the save button once the text is longer than 39 characters. Saving is
 * refused with a notice dialog if the text contains 男 or 女; otherwise the text goes back as "obj"
 * with the _Flags value as the result code. Pressing back with text that differs from the loaded
 * value asks for confirmation before the edit is discarded.
 */
package com.zendenor.ihr.job.view;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.common.base.mvpbase.MvpBaseActivity;
import com.common.callback.DialogViewCallback;
import com.common.cmmutil.MyUtil;
import com.common.widget.dialog.ViewUtilsDialog;
import com.zendenor.ihr.R;
import com.zendenor.ihr.job.Presenter.PositionDescriptionPresenter;
import com.zendenor.ihr.job.dialog.PositionDescriptionDialog;
import com.zendenor.ihr.job.iview.PositionDescriptionView;

public class PositionDescriptionActivity extends MvpBaseActivity<PositionDescriptionPresenter> implements PositionDescriptionView {
    EditText positionDescriptionEdt;
    TextView countDescriptionTv, termsSexualTv;
    RelativeLayout activity_publish_sitions;
    ScrollView pDScrollView;
    View viewView;
    Dialog onBackDialog;
    /**
     * Upper bound on the length measured by calculateLength; the watcher trims any input beyond
     * it.
     */
    int MAX_COUNT = 3000;
    int keyboardHeight = 0;
    String mDescriptionName;
    int mFlags = 0;
    PositionDescriptionDialog onDialogs;
    Dialog createIknowDialog;

    /**
     * mFlags is used as the request code here and is also the result code that onRightClick passes
     * back.
     */
    public static void invoke(FragmentActivity activity, String mDescriptionName, int mFlags) {
        Intent intent = new Intent(activity, PositionDescriptionActivity.class);
        intent.putExtra("DescriptionName", mDescriptionName);
        intent.putExtra("_Flags", mFlags);
        activity.startActivityForResult(intent, mFlags);
    }

    @Override
    public PositionDescriptionPresenter initPresenter() {
        return new PositionDescriptionPresenter(this);
    }

    @Override
    protected int setMvpView() {
        return R.layout.activity_position_description;
    }

    @Override
    protected String initTitle() {
        return "职位描述";
    }

    @Override
    public void initView() {
        positionDescriptionEdt = getView(R.id.positionDescriptionEdt);
        countDescriptionTv = getView(R.id.countDescriptionTv);
        termsSexualTv = getView(R.id.termsSexualTv);
        pDScrollView = getView(R.id.pDScrollView);
        activity_publish_sitions = getView(R.id.activity_publish_sitions);
        viewView = getView(R.id.viewView);
        try {
            mDescriptionName = getIntent().getStringExtra("DescriptionName");
            mFlags = getIntent().getIntExtra("_Flags", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        countDescriptionTv.setText("0/" + MAX_COUNT);
        // The watcher is attached before the stored text is set, so prefilled text is trimmed and
        // counted along the same path as typed text.
        positionDescriptionEdt.addTextChangedListener(watcher);
        try {
            // If the extra is absent, length() throws on null, the exception is caught, and the
            // box stays empty.
            if (mDescriptionName.length() > 0) {
                positionDescriptionEdt.setText(MyUtil.formatString(mDescriptionName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setCount();

        // Same threshold as the watcher: 39 characters keep save disabled, and 40 enable it.
        if (positionDescriptionEdt.getText().length() > 39) {
            setRightTvClickable("保存", true);
        } else {
            setRightTvClickable("保存", false);
        }
        termsSexualTv.setText(Html.fromHtml("<font color=#CCCCCC >注：请勿输入公司邮箱、联系电话、薪资面议及外链，请不要包含性别歧视语，</font><font color=#58ACF5>歧视语案例</font>"));
        termsSexualTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPositionDescriptionDialog();
            }
        });
        if (MyUtil.isMiUi() || MyUtil.isFlyMe()) {
            viewView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 弹出职位描述说明弹窗
     */
    public void onPositionDescriptionDialog() {
        onDialogs = new PositionDescriptionDialog(this);
        if (onDialogs != null) {
            onDialogs.show(getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    protected void onRightClick() {
        // Any occurrence of either character blocks saving, whatever the surrounding words; the
        // screen stays open and the keyboard is not hidden.
        if (positionDescriptionEdt.getText().toString().indexOf("男") != -1 || positionDescriptionEdt.getText().toString().indexOf("女") != -1) {
            IknowDialog("请不要使用性别歧视词");
        } else {
            Intent intent = new Intent();
            intent.putExtra("obj", positionDescriptionEdt.getText().toString());
            setResult(mFlags, intent);
            MyUtil.hideSoftKeyBoard(this);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        MyUtil.hideSoftKeyBoard(this);
        // Compares against the loaded text. If the extra was absent, mDescriptionName is null and
        // equals returns false, so the confirmation appears even when the box is empty.
        if (!positionDescriptionEdt.getText().toString().equals(mDescriptionName)) {
            try {
                onBackDialog = ViewUtilsDialog.createBackDialog(this, "确认要放弃编辑吗？", 0, new DialogViewCallback() {
                    @Override
                    public void onConfirm() {
                        MyUtil.hideSoftKeyBoard(PositionDescriptionActivity.this);
                        finish();
                    }

                    @Override
                    public void onClose() {
                        // Closing only dismisses the dialog and leaves the editor open.
                        onBackDialog.dismiss();
                    }
                });
                if (onBackDialog != null) {
                    onBackDialog.dismiss();
                }
                if (onBackDialog != null) {
                    onBackDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            super.onBackPressed();
        }
    }


    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        private int editStart;
        private int editEnd;

        @Override
        public void afterTextChanged(Editable s) {
            editStart = positionDescriptionEdt.getSelectionStart();
            editEnd = positionDescriptionEdt.getSelectionEnd();
            // The watcher removes itself while it edits and resets the text, so the setText below
            // does not call afterTextChanged again and recurse.
            positionDescriptionEdt.removeTextChangedListener(watcher);
            try {
                // Each pass deletes one character before the cursor until the length fits. For
                // example, with 3000 characters and five more pasted at the end, the cursor sits
                // at 3005 and five passes bring the text back to 3000, leaving the cursor at 3000.
                // A cursor at 0 makes delete throw, and the catch absorbs it.
                while (calculateLength(s.toString()) > MAX_COUNT) {
                    s.delete(editStart - 1, editEnd);
                    editStart--;
                    editEnd--;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            positionDescriptionEdt.setText(s);
            try {
                // Restores the cursor to where trimming left it; an out-of-range position is
                // caught.
                positionDescriptionEdt.setSelection(editStart);
            } catch (Exception e) {
                e.printStackTrace();
            }
            positionDescriptionEdt.addTextChangedListener(watcher);

            // Save is enabled only above 39 characters, so at least 40 are needed.
            if (calculateLength(s.toString()) > 39) {
                setRightTvClickable("保存", true);
            } else {
                setRightTvClickable("保存", false);
            }
            setCount();
        }
    };

    protected void setCount() {
        int number = (int) calculateLength(positionDescriptionEdt.getText());
        // Shows the count and the limit in the same grey, for example 120/3000.
        countDescriptionTv.setText(Html.fromHtml("<font color=\"#6e6e6e\">" + number + "</font>" + "/<font color=\"#6e6e6e\">" + MAX_COUNT + "</font>"));
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Both branches add 1 per char, so the result equals c.length(). For example, "ab职" gives 3,
     * each UTF-16 unit counts once, and the rounding changes nothing.
     */
    private long calculateLength(CharSequence c) {
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = (int) c.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 1;
            } else {
                len++;
            }
        }
        return Math.round(len);
    }


    @Override
    public void IknowDialog(String msg) {
        try {
            // Builds a notice with a single 知道了 button and a null callback, then shows it; any
            // exception while building or showing is only printed.
            createIknowDialog = ViewUtilsDialog.createIknowDialog(this, msg, "知道了", null);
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
