package com.zendenor.ihr.im.holder;

import android.widget.TextView;

import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.zendenor.ihr.R;

/**
 * 提示消息（撤回消息、会话状态等）：居中显示提示文字，点击无反应
 */
public class TipViewHolder extends MsgViewHolderBase {
    private TextView tipTv;

    public TipViewHolder() {
    }

    @Override
    protected int getContentResId() {
        return R.layout.im_item_tip;
    }

    @Override
    protected void inflateContentView() {
        tipTv = (TextView) findViewById(R.id.tipTv);
    }

    @Override
    protected void bindContentView() {
        tipTv.setText(message.getContent());
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}
