// Stand-in for the NetEase IM UI kit (not served): the row of a text message (and of any message
// without a registered holder: its text, or a placeholder).
package com.netease.nim.uikit.session.viewholder;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;

public class MsgViewHolderText extends MsgViewHolderBase {
    private TextView textView;

    @Override
    protected int getContentResId() {
        return 0;
    }

    @Override
    View createContentView(ViewGroup parent) {
        textView = new TextView(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        textView.setPadding(pad, pad, pad, pad);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return textView;
    }

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {
        boolean out = message.getDirect() == MsgDirectionEnum.Out;
        textView.setBackgroundColor(out ? 0xFF2F7CF6 : 0xFFFFFFFF);
        textView.setTextColor(out ? 0xFFFFFFFF : 0xFF333333);
        String text = message.getContent();
        textView.setText(text == null || text.isEmpty() ? "[暂不支持的消息]" : text);
    }
}
