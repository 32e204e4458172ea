/*
 * Binds message-notification records to list rows: each record's date is shown relative to today,
 * and its JSON title is parsed into a TitleBean. Title, content and tip text are filled according
 * to the record's type code ("5", "6", "52" or "53"). Each row gets a ClickListener holding its
 * own record; interview types open the resume screen and debt cases open the recharge page, both
 * through helpers that also report an analytics event. updateView appends more records to the list
 * the adapter was built with and refreshes the view.
 */
package com.zendenor.ihr.userInfo.megnotification;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.common.UM.UmHelper;
import com.common.cmmutil.LogUtils;
import com.common.cmmutil.MyUtil;
import com.zendenor.ihr.R;
import com.zendenor.ihr.resume.contract.RzmDetailReqInterface;
import com.zendenor.ihr.resume.enums.ResumeFrom;
import com.zendenor.ihr.resume.view.ResumeActivity;
import com.zendenor.ihr.userInfo.megnotification.bean.MesgNofiBean;
import com.zendenor.ihr.userInfo.megnotification.bean.TitleBean;
import com.zendenor.ihr.zlb.view.PayH5PageActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ListViewMegNofiAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Holds the list passed to the constructor, not a copy, so records appended by updateView also
     * appear in the caller's list.
     */
    private final List<MesgNofiBean.DataBean> dataList;
    private Spanned text;
    /**
     * Reassigned on every getView call to the record being bound, so it always holds whichever row
     * was bound last.
     */
    MesgNofiBean.DataBean dataBean;

    public ListViewMegNofiAdapter(Context mContext, List<MesgNofiBean.DataBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // With no recycled row, one is inflated and its child views are cached in a ViewHolder
        // tag; a recycled row reads the tag back, so each row view runs findViewById only once.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_message_notification, null);
            viewHolder = new ViewHolder();
            viewHolder.tvMessageTime = (TextView) convertView.findViewById(R.id.tv_messageTime);
            viewHolder.llMessage = (LinearLayout) convertView.findViewById(R.id.ll_message);
            viewHolder.tvMessageTitle = (TextView) convertView.findViewById(R.id.tv_messageTitle);
            viewHolder.tvMessageContent = (TextView) convertView.findViewById(R.id.tv_messageContent);
            viewHolder.tvMessageTip = (TextView) convertView.findViewById(R.id.tv_messageTip);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        dataBean = dataList.get(position);

        // Full date for another year, month-day for another day, only the time for today
        String date = dataBean.getDateStr();
        // The time string must start with HH:mm; substring(0,5) turns "14:30:05" into "14:30" and
        // throws if the string is shorter than five characters.
        String time = dataBean.getTimeStr().substring(0,5);
        // The date string is read at fixed offsets of the yyyy-MM-dd form: characters 0-4 give the
        // year, 5-7 the month and 8-10 the day.
        int messageYear = Integer.parseInt(date.substring(0,4));
        int messageMonth = Integer.parseInt(date.substring(5,7));
        int messageDay = Integer.parseInt(date.substring(8,10));
        // The current date is formatted with the same yyyy-MM-dd prefix, so the same offsets
        // apply; only its first ten characters are used.
        String currentDate = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date(System.currentTimeMillis()));
        int currentYear = Integer.parseInt(currentDate.substring(0,4));
        int currentMonth = Integer.parseInt(currentDate.substring(5,7));
        int currentDay = Integer.parseInt(currentDate.substring(8,10));
        // A different year shows the full date plus time. A different month or day shows MM-dd
        // plus time, for example "03-14  09:05". Only a record from today shows the bare time.
        if (currentYear != messageYear) {
            viewHolder.tvMessageTime.setText(date + "  " + time);
        } else {
            if (currentMonth != messageMonth) {
                viewHolder.tvMessageTime.setText(date.substring(5,10) + "  " + time);
            } else {
                if (currentDay != messageDay) {
                    viewHolder.tvMessageTime.setText(date.substring(5,10) + "  " + time);
                } else {
                    viewHolder.tvMessageTime.setText(time);
                }
            }
        }

        // The title field carries JSON; empty user and job names become "" so the messages built
        // below never contain the text "null".
        TitleBean bean = JSON.parseObject(dataBean.getTitle(), TitleBean.class);
        String useName = bean.getUserName();
        if (TextUtils.isEmpty(useName)) {
            useName = "";
        }
        String jTitle = bean.getJTitle();
        if (TextUtils.isEmpty(jTitle)) {
            jTitle = "";
        }

        // Type "5" is an accepted interview invitation: the content names the candidate and job,
        // and the tip invites a click.
        if ("5".equals(dataBean.getType())) {
            viewHolder.tvMessageTitle.setText("接受面试邀请");
            viewHolder.tvMessageTitle.setTextColor(Color.parseColor("#59c46f"));
            String content = useName.trim() + "接受了" + jTitle.trim() + "职位的面试邀请";
            viewHolder.tvMessageContent.setText(content);
            viewHolder.tvMessageTip.setVisibility(View.VISIBLE);
            viewHolder.tvMessageTip.setText("点击查看");
        } else if ("6".equals(dataBean.getType())) {
            // For type "6", a non-empty refusal reason is appended after the message. Any "|,|"
            // separators in it become commas, and the text goes through MyUtil.formatString, whose
            // Spanned result is kept in the text field.
            if (bean.getResufeContent()!=null&&!TextUtils.isEmpty(bean.getResufeContent())) {
                viewHolder.tvMessageTitle.setText("拒绝面试邀请");
                viewHolder.tvMessageTitle.setTextColor(Color.parseColor("#ff5959"));
                String resufeContent = bean.getResufeContent().trim();
                LogUtils.e("resufeContent     "+resufeContent);
                if (resufeContent.contains("|,|")) {
                    resufeContent = resufeContent.replace("|,|",",");
                    LogUtils.e("resufeContent1     "+resufeContent);
                    text = MyUtil.formatString(useName.trim() + "拒绝了" + jTitle.trim() + "职位的面试邀请,拒绝原因："+resufeContent);
                } else {
                    text = MyUtil.formatString(useName.trim() + "拒绝了" + jTitle.trim() + "职位的面试邀请,拒绝原因："+resufeContent);
                }
                viewHolder.tvMessageContent.setText(text);
                viewHolder.tvMessageTip.setVisibility(View.VISIBLE);
                viewHolder.tvMessageTip.setText("点击查看");
            } else {
                viewHolder.tvMessageTitle.setText("拒绝面试邀请");
                viewHolder.tvMessageTitle.setTextColor(Color.parseColor("#ff5959"));
                String content1 = useName.trim() + "拒绝了" + jTitle.trim() + "职位的面试邀请";
                viewHolder.tvMessageContent.setText(content1);
                viewHolder.tvMessageTip.setVisibility(View.VISIBLE);
                viewHolder.tvMessageTip.setText("点击查看");
            }
        } else if ("52".equals(dataBean.getType())) {
            viewHolder.tvMessageTitle.setText("HR发送约聊次数已达上限");
            viewHolder.tvMessageTitle.setTextColor(Color.parseColor("#505050"));
            String content0 = "当前账户欠费"+(int)bean.getAlreadydebt()+"智联币，不可再发送约聊，请先去充值";
            viewHolder.tvMessageContent.setText(content0);
            viewHolder.tvMessageTip.setVisibility(View.VISIBLE);
            viewHolder.tvMessageTip.setText("点击去充值");
        } else if ("53".equals(dataBean.getType())) {
            // For type "53", a debt above zero shows the balance warning with the deducted price
            // and the debt, plus a recharge tip. A debt of zero or less shows the reply title and
            // the deduction, and hides the tip.
            if (bean.getAlreadydebt()>0) {
                viewHolder.tvMessageTitle.setText("账户智联币余额不足");
                viewHolder.tvMessageTitle.setTextColor(Color.parseColor("#505050"));
                String content10 = bean.getCusername().trim()+"接受了你的约聊邀请，系统自动扣除"+(int)bean.getTotalRealPrice()+"个智联币，您已欠费"+(int)bean.getAlreadydebt()+"智联币";
                viewHolder.tvMessageContent.setText(content10);
                viewHolder.tvMessageTip.setVisibility(View.VISIBLE);
                viewHolder.tvMessageTip.setText("点击去充值");
            } else {
                viewHolder.tvMessageTitle.setText(MyUtil.formatString(bean.getCusername().trim()+"回复了你的约聊"));
                viewHolder.tvMessageTitle.setTextColor(Color.parseColor("#505050"));
                viewHolder.tvMessageContent.setText(MyUtil.formatString("系统扣除"+(int)bean.getTotalRealPrice()+"智联币，详见消费明细。可以查看候选人联系方式和邮箱"));
                viewHolder.tvMessageTip.setVisibility(View.GONE);
            }
        }
        // A new listener is made on each bind and captures this row's record, so a click acts on
        // the record shown rather than on the dataBean field, which later binds overwrite.
        convertView.setOnClickListener(new ClickListener(dataBean));

        return convertView;
    }

    /**
     * Routes a row click by the record's type code; type codes not listed do nothing.
     */
    public class ClickListener implements View.OnClickListener {
        private MesgNofiBean.DataBean data;

        public ClickListener(MesgNofiBean.DataBean data) {
            this.data = data;
        }

        @Override
        public void onClick(View v) {

            switch (data.getType()) {
                case "5":
                    jumpResumeAct(v, data);
                    break;

                case "6":

                    jumpResumeAct(v, data);
                    break;

                case "52":
                    //无智联币  去充值界面
                    jumpRechargeAct(v);
                    break;

                // The title is parsed again here; a parse failure is caught and printed, leaving
                // bean null so nothing opens. Recharge opens only for a debt above zero, matching
                // the tip getView shows.
                case "53":
                    //查看欠费数  如果欠费去充值界面
                    String title = data.getTitle();
                    TitleBean bean = null;
                    try {
                        bean = JSON.parseObject(title, TitleBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (bean!=null) {
                        double alreadydebt = bean.getAlreadydebt();
                        if (alreadydebt>0) {
                            jumpRechargeAct(v);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * A clickable text span that opens the resume screen for its record and draws the link in a
     * fixed colour at 48 pixels.
     */
    private class TextClick1 extends ClickableSpan {

        MesgNofiBean.DataBean mdataBean;
        public TextClick1(MesgNofiBean.DataBean dataBean) {
            this.mdataBean = dataBean;
        }

        @Override
        public void onClick(View widget) {
            jumpResumeAct(widget, mdataBean);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#58ACF5"));
            ds.setTextSize(48f);
        }
    }

    /**
     * Same link styling as TextClick1, but a click opens the recharge page and needs no record.
     */
    private class TextClick2 extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            jumpRechargeAct(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#58ACF5"));
            ds.setTextSize(48f);
        }
    }

    /**
     * Any exception from UmHelper is caught and printed, so analytics failures cannot interrupt
     * the navigation that calls this.
     */
    public void onUMEvent(String event) {
        try {
            UmHelper.onEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null argument is treated as an empty list, so nothing is appended but the refresh still
     * runs. The raw List type means its elements are not checked as DataBean here.
     */
    public void updateView(List list) {
        if (list == null) {
            list = new ArrayList();
        }
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Wraps the record's title bean in a one-element list and opens ResumeActivity at index 0,
     * marked as coming from FROM_IM, using the clicked view's context, then reports the
     * interview-check event.
     */
    private void jumpResumeAct(View v, MesgNofiBean.DataBean data) {
        List<RzmDetailReqInterface> resumes = new ArrayList<>();
        resumes.add(data.getTitleBean());
        ResumeActivity.invoke(v.getContext(), 0, resumes, ResumeFrom.FROM_IM);
        onUMEvent("APP100_check_messageinterview_001");
    }

    /**
     * Opens the recharge page from the clicked view's context, then reports the top-up event.
     */
    private void jumpRechargeAct(View v) {
        PayH5PageActivity.invoke(v.getContext());
        onUMEvent("APP100_topup_messagenotice_001");
    }

    /**
     * Caches the row's child views so rebinding a recycled row skips the view lookups.
     */
    static class ViewHolder {
        TextView tvMessageTime;
        LinearLayout llMessage;
        TextView tvMessageTitle;
        TextView tvMessageContent;
        TextView tvMessageTip;
    }
}
