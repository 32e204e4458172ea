/*
 * Chat message view holder that shows a fixed apology line in im_item_tv for this message type.
 */
package com.zendenor.ihr.im.holder;

import android.widget.TextView;

import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.zendenor.ihr.R;

/**
 * B.B与C 不合适
 */

public class BUnSuitHolder extends MsgViewHolderBase {
    private TextView tv;

    public BUnSuitHolder() {
    }

    @Override
    protected int getContentResId() {
        return R.layout.im_item_tv;
    }

    @Override
    protected void inflateContentView() {
        tv = (TextView) findViewById(R.id.tv);
    }

    @Override
    protected void bindContentView() {
        // The text is constant, and the message attachment is never read.
        tv.setText("抱歉，您与我们的职位不太匹配");

    }

    /**
     * Empty override, so a tap on this message does nothing here.
     */
    @Override
    protected void onItemClick() {
    }
}
