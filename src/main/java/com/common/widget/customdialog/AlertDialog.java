package com.common.widget.customdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.common.base.BaseActivityIndexManager;
import com.zendenor.ihr.R;

/**
 * 居中的提示/确认对话框：标题、内容，左右两个按钮（文字为空的按钮不显示）
 */
public class AlertDialog extends Dialog {
    private final TextView titleTv;
    private final TextView messageTv;
    private final TextView leftBtn;
    private final TextView rightBtn;
    private final View btnDivider;
    /**
     * 最近一次点击的按钮，交给按钮回调
     */
    View clickedView;

    public AlertDialog(Context context) {
        super(windowContext(context), R.style.dialogTheme);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_common_view, null);
        titleTv = (TextView) view.findViewById(R.id.dialogTitle);
        messageTv = (TextView) view.findViewById(R.id.dialogMessage);
        leftBtn = (TextView) view.findViewById(R.id.dialogLeftBtn);
        rightBtn = (TextView) view.findViewById(R.id.dialogRightBtn);
        btnDivider = view.findViewById(R.id.dialogBtnDivider);
        setContentView(view);
    }

    /**
     * 对话框需要 Activity 的窗口；传入的不是 Activity 时用当前显示的页面
     */
    static Context windowContext(Context context) {
        if (!(context instanceof Activity)) {
            Activity current = BaseActivityIndexManager.instance().getCurtView();
            if (current != null) {
                return current;
            }
        }
        return context;
    }

    void setTexts(CharSequence title, CharSequence message) {
        titleTv.setText(title);
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageTv.setText(message);
        messageTv.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    void setButtons(String left, final OnClickListener leftListener, String right, final OnClickListener rightListener) {
        bindButton(leftBtn, left, leftListener, DialogInterface.BUTTON_NEGATIVE);
        bindButton(rightBtn, right, rightListener, DialogInterface.BUTTON_POSITIVE);
        btnDivider.setVisibility(leftBtn.getVisibility() == View.VISIBLE && rightBtn.getVisibility() == View.VISIBLE
                ? View.VISIBLE : View.GONE);
    }

    private void bindButton(TextView button, String text, final OnClickListener listener, final int which) {
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedView = v;
                if (listener != null) {
                    listener.onClick(AlertDialog.this, which);
                } else {
                    dismiss();
                }
            }
        });
    }

    public static class Builder {
        private final Context context;
        private String message;
        private String leftText;
        private String rightText;
        private OnClickListener leftListener;
        private OnClickListener rightListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setLeftButton(String text, OnClickListener listener) {
            this.leftText = text;
            this.leftListener = listener;
            return this;
        }

        public Builder setRightButton(String text, OnClickListener listener) {
            this.rightText = text;
            this.rightListener = listener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            dialog.setTexts(null, message);
            dialog.setButtons(leftText, leftListener, rightText, rightListener);
            return dialog;
        }
    }
}
