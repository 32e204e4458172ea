/*
 * Chat message view holder that renders an interview invitation card from a BInterviewNewAtt
 * attachment into the im_card_invite layout. The base holder calls inflateContentView to look up
 * the five TextViews, then bindContentView to fill in the name, the address, an optional mark, the
 * masked phone number and the formatted interview time.
 */
package com.zendenor.ihr.im.holder;

import android.view.View;
import android.widget.TextView;

import com.common.cmmutil.TimeUtil;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.zendenor.ihr.R;
import com.zendenor.ihr.im.parser.BInterviewNewAtt;

/**
 * B.邀请
 */

public class BInterviewHolderNew extends MsgViewHolderBase {
    private TextView nameTv;
    private TextView locTv;
    private TextView markTv;
    private TextView phoneTv;
    private TextView timeTv;


    public BInterviewHolderNew() {
    }

    @Override
    protected int getContentResId() {
        return R.layout.im_card_invite;
    }

    @Override
    protected void inflateContentView() {
        nameTv = (TextView) findViewById(R.id.nameTv);
        locTv = (TextView) findViewById(R.id.locTv);
        markTv = (TextView) findViewById(R.id.markTv);
        phoneTv = (TextView) findViewById(R.id.phoneTv);
        timeTv = (TextView) findViewById(R.id.timeTv);
    }

    @Override
    protected void bindContentView() {
        try {
            // Any failure, such as an attachment that is not a BInterviewNewAtt, aborts the rest of
            // the binding.
            BInterviewNewAtt attachment = (BInterviewNewAtt) message.getAttachment();
            nameTv.setText("" + attachment.name);
            locTv.setText("" + attachment.address);
            // Visibility is reset to VISIBLE before the mark is checked because holders are reused
            // across messages. Without the reset, a card bound after one with no mark would keep
            // markTv hidden.
            markTv.setVisibility(View.VISIBLE);
            if (attachment.mark == null || attachment.mark.isEmpty()) {
                markTv.setVisibility(View.GONE);
            }
            markTv.setText("" + attachment.mark);
            try {
                // Masks four middle digits: 13812345678 becomes 138****5678, with 3 = 11 - 8
                // leading characters kept. A null or sub-8-character phone throws and is caught,
                // leaving phoneTv empty.
                String phoneStart = attachment.phone.substring(0, attachment.phone.length() - 8);
                String phoneEnd = attachment.phone.substring(attachment.phone.length() - 4, attachment.phone.length());
                phoneTv.setText("" + phoneStart + "****" + phoneEnd);
            } catch (Exception e) {
                phoneTv.setText("");
                e.printStackTrace();
            }
            // interviewtime is passed to TimeUtil with a pattern giving the year, month and day
            // with Chinese unit characters, followed by 24-hour HH:mm.
            timeTv.setText(TimeUtil.getDateTimeString(attachment.interviewtime, "yyyy年MM月dd日 HH:mm"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
