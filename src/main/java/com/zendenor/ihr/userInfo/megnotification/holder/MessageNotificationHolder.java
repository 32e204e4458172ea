/*
 * Binds one notification row: fills the time line, then picks a title and body text from the
 * item's type code and the fields nested under its title object. Types 5, 6, 52 and 53 each get
 * their own wording; any other type sets only the time.
 */
package com.zendenor.ihr.userInfo.megnotification.holder;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.AbsBaseViewHolder;
import com.zendenor.ihr.R;
import com.zendenor.ihr.userInfo.megnotification.bean.MessageNotificationBean;

public class MessageNotificationHolder extends AbsBaseViewHolder<MessageNotificationBean> {

    private TextView tvMessageTime;
    private LinearLayout llMessage;
    private TextView tvMessageTitle;
    private TextView tvMessageContent;

    @Override
    public int getLayoutId() {
        return R.layout.item_message_notification;
    }

    /**
     * Looks up the row's views once so onBindData can fill them without searching again.
     */
    @Override
    public void inflateContentView() {
        tvMessageTime = (TextView) getView(R.id.tv_messageTime);
        llMessage = (LinearLayout) getView(R.id.ll_message);


        tvMessageTitle = (TextView) getView(R.id.tv_messageTitle);
        tvMessageContent = (TextView) getView(R.id.tv_messageContent);
    }

    @Override
    public void onBindData(int position, MessageNotificationBean data) {

        // Date and time strings are joined with a single space.
        showTv(tvMessageTime, data.getDateStr() + " " + data.getTimeStr());
        // Every branch below reads data.getTitle(), so for these types the title object must not
        // be null.
        if ("5".equals(data.getType())) {

            showTv(tvMessageTitle, "接受面试邀请");
            showTv(tvMessageContent, data.getTitle().getUserName() + "接受了 " + data.getTitle().getJTitle() + " 职位的面试邀请,点击查看");

        } else if ("6".equals(data.getType())) {
            // When a refusal reason is present it is appended straight after the job title, with
            // no separator, before the closing text.
            if (data.getTitle().getResufeContent() != null && !TextUtils.isEmpty(data.getTitle().getResufeContent())) {
                showTv(tvMessageTitle, "拒绝面试邀请");
                showTv(tvMessageContent, data.getTitle().getUserName() + "拒绝了 " + data.getTitle().getJTitle() + data.getTitle().getResufeContent() + " 职位的面试邀请,点击查看");
            } else {
                showTv(tvMessageTitle, "拒绝面试邀请");
                showTv(tvMessageContent, data.getTitle().getUserName() + "拒绝了 " + data.getTitle().getJTitle() + " 职位的面试邀请,点击查看");
            }

        } else if ("52".equals(data.getType())) {
            showTv(tvMessageTitle, "HR发送约聊次数已达上限");
            showTv(tvMessageContent, "当前账户欠费" + data.getTitle().getAlreadydebt() + "智联币，不可再发送约聊，请先去充值，点击去充值");
        } else if ("53".equals(data.getType())) {

            // A positive debt means the deduction left the account owing, so the row asks for a
            // top-up; zero or less shows the ordinary reply notice with the deducted amount.
            if (data.getTitle().getAlreadydebt() > 0) {
                showTv(tvMessageTitle, "账户智联币余额不足");
                showTv(tvMessageContent, data.getTitle().getCusername() + "接受了你的约聊邀请，系统自动扣除" + data.getTitle().getTotalRealPrice() + "个智联币，您已欠费" + data.getTitle().getAlreadydebt() + "智联币，点击去充值");
            } else {
                showTv(tvMessageTitle, data.getTitle().getCusername() + "回复了你的约聊");
                showTv(tvMessageContent, "系统扣除" + data.getTitle().getTotalRealPrice() + "智联币，详见消费明细。可以查看候选人联系方式和邮箱");

            }


        }


    }
}
