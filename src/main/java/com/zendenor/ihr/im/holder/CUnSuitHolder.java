/*
 * Chat message view holder that shows a fixed line saying the position may not be a fit.
 */
package com.zendenor.ihr.im.holder;

import android.widget.TextView;

import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.zendenor.ihr.R;

public class CUnSuitHolder extends MsgViewHolderBase {
    TextView tv;

    public CUnSuitHolder() {
        super();
    }

    @Override
    protected int getContentResId() {
        return  R.layout.im_item_tv;
    }

    @Override
    protected void inflateContentView() {
        try {
            tv = (TextView) findViewById(R.id.tv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void bindContentView() {
        // Constant text; the message attachment is not used.
        tv.setText("对不起，我觉得该职位可能不太适合");
    }

    /**
     * Empty override, so taps do nothing.
     */
    @Override
    protected void onItemClick() {
    }
}
