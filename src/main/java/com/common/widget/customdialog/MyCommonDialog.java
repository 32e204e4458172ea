package com.common.widget.customdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

/**
 * 通用对话框
 * <p>
 * 两个按钮的形式：文字为空的按钮不显示，左按钮回调 dialogLeftListener，右按钮回调 dialogRightListener；
 * 一个按钮的形式：按钮回调 dialogLeftListener。点击后对话框关闭。
 */
public class MyCommonDialog {
    private final AlertDialog dialog;
    private OnDialogListener listener;

    /**
     * @param text    内容
     * @param subText 标题（可为空）
     * @param left    左按钮文字
     * @param right   右按钮文字
     */
    public MyCommonDialog(Context context, CharSequence text, CharSequence subText, String left, String right) {
        dialog = new AlertDialog(context);
        dialog.setTexts(subText, text);
        dialog.setButtons(left, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                onLeft(which);
            }
        }, right, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                onRight(which);
            }
        });
    }

    /**
     * 只有一个按钮
     */
    public MyCommonDialog(Context context, CharSequence text, String button) {
        this(context, text, null, TextUtils.isEmpty(button) ? "确定" : button, null);
    }

    private void onLeft(int which) {
        View v = dialog.clickedView;
        dialog.dismiss();
        if (listener != null) {
            listener.dialogLeftListener(v, dialog, which);
        }
    }

    private void onRight(int which) {
        View v = dialog.clickedView;
        dialog.dismiss();
        if (listener != null) {
            listener.dialogRightListener(v, dialog, which);
        }
    }

    public MyCommonDialog setOnDiaLogListener(OnDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public MyCommonDialog setcancleAble(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public void showDialog() {
        try {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            // 页面已关闭
            e.printStackTrace();
        }
    }

    public boolean isDialogShow() {
        return dialog.isShowing();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface OnDialogListener {
        void dialogLeftListener(View v, DialogInterface dialog, int which);

        void dialogRightListener(View v, DialogInterface dialog, int which);
    }
}
