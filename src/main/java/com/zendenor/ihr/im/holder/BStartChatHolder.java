/*
 * Chat message view holder for a start-chat job card built from a BStartChatAtt attachment. The
 * card shows the job title, company name and logo, salary, one line joining work years, education
 * and address, the company type and scale, and up to four tags. A tap on the card posts a
 * ClickStartChatEvent on the default EventBus instead of being handled here, so whichever
 * subscriber listens decides what happens.
 */
package com.zendenor.ihr.im.holder;

import android.view.View;
import android.widget.TextView;

import com.common.widget.MyImageView;
import com.common.widget.flowlayoutview.FlowLayout;
import com.common.widget.flowlayoutview.TagAdapter;
import com.common.widget.flowlayoutview.TagFlowLayout;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.zendenor.ihr.R;
import com.zendenor.ihr.im.parser.BStartChatAtt;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BStartChatHolder extends MsgViewHolderBase implements View.OnClickListener {
    private MyImageView companyIcon;
    private View itemLayout;
    private TextView jobNameTv;
    private TextView companyNameTv;
    private TextView positionSubDesc;
    private TextView salaryTv;
    private TextView companySizeTv;
    private TagFlowLayout tagLayout;

    public BStartChatHolder() {
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new ClickStartChatEvent());
    }

    /**
     * Carries no fields, so subscribers learn only that some start-chat card was tapped, not which
     * message it was.
     */
    public static final class ClickStartChatEvent{}

    @Override
    protected int getContentResId() {
        return R.layout.im_card_start;
    }

    @Override
    protected void inflateContentView() {
        itemLayout = findViewById(R.id.im_card_start_chat_container);
        jobNameTv = (TextView) findViewById(R.id.positionNameTv);
        positionSubDesc = (TextView) findViewById(R.id.positionSubDesc);
        companyNameTv = (TextView) findViewById(R.id.companyNameTv);
        companyIcon = (MyImageView) findViewById(R.id.companyIcon);
        salaryTv = (TextView) findViewById(R.id.salaryTv);
        companySizeTv = (TextView) findViewById(R.id.companySizeTv);
        tagLayout = (TagFlowLayout) findViewById(R.id.tagLayout);
    }

    @Override
    protected void bindContentView() {
        try {
            BStartChatAtt attachment = (BStartChatAtt) message.getAttachment();
            jobNameTv.setText(attachment.jobtitle);
            companyNameTv.setText(attachment.companyname);

            positionSubDesc.setText(attachment.workyear + "  " + attachment.edudegree + "  " + attachment.workaddress);
            salaryTv.setText(attachment.salary);
            companySizeTv.setText(attachment.companytype + "    " + attachment.scale);
            companyIcon.load(attachment.companylogo, 100, 100);
            // With no points, the tag layout is hidden. With six points, only the first
            // four are drawn, as getCount caps the count at 4.
            if (attachment.points != null && !attachment.points.isEmpty()) {
                // Each bind builds a new list and a new adapter, so a reused holder never keeps
                // tags from an earlier message.
                List<String> list = attachment.points.toJavaList(String.class);
                tagLayout.setVisibility(View.VISIBLE);
                tagLayout.setAdapter(new TagAdapter<String>(list) {
                    @Override
                    public int getCount() {
                        // show at most 4 tags
                        return list == null ? 0 : list.size() > 4 ? 4 : list.size();
                    }

                    @Override
                    public View getView(FlowLayout parent, int position, String itemData) {
                        // Tags are built in code rather than inflated. setPadding takes pixels, so
                        // the padding is 18 px horizontal and 3 px vertical, and the text color
                        // comes from the holder's context.
                        TextView textView = new TextView(BStartChatHolder.this.context);
                        textView.setPadding(18, 3, 18, 3);
                        textView.setTextColor(BStartChatHolder.this.context.getResources().getColor(R.color.color_text_8));
                        textView.setBackgroundResource(R.drawable.bg_tag);
                        textView.setText(itemData);
                        return textView;
                    }
                });
            } else {
                tagLayout.setVisibility(View.GONE);
            }
            // The listener is set last, so if any earlier step throws, the card gets no click
            // listener on that bind.
            itemLayout.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}
