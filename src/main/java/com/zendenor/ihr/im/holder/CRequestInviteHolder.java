/*
 * Chat message view holder that shows which user asked for an interview, using userName from a
 * CRequestInviteAtt. A tap posts a ClickCRequestInviteEvent on the default EventBus for a
 * subscriber to handle.
 */
package com.zendenor.ihr.im.holder;

import android.widget.TextView;

import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.zendenor.ihr.R;
import com.zendenor.ihr.im.parser.CRequestInviteAtt;

import org.greenrobot.eventbus.EventBus;

public class CRequestInviteHolder extends MsgViewHolderBase {
    private TextView tv;

    public CRequestInviteHolder() {
    }

    @Override
    protected int getContentResId() {
        return R.layout.im_c_req_interview;
    }

    @Override
    protected void inflateContentView() {
        tv = (TextView) findViewById(R.id.tv);
    }

    @Override
    protected void bindContentView() {
        // No try block surrounds this cast, so an attachment of any other type throws out of
        // bindContentView.
        CRequestInviteAtt attachment = (CRequestInviteAtt) message.getAttachment();
        tv.setText("「" + attachment.userName + "」" + "申请面试");

    }

    @Override
    protected void onItemClick() {
        EventBus.getDefault().post(new ClickCRequestInviteEvent());
    }

    public static class ClickCRequestInviteEvent {
    }
}
