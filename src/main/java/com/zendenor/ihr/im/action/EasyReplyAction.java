/*
 * Adds a chat-panel action that opens a dialog listing five fixed quick-reply texts. Picking one
 * sends it as a text message to the current session and then closes the dialog. The static reply
 * list and the event array are parallel by index, so one list position selects both the text and
 * the analytics event. Control runs from onClick to showEasyReply, which builds the dialog, and
 * then from the item listener to the private onClick(int).
 */
package com.zendenor.ihr.im.action;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.common.UM.UmHelper;
import com.common.base.AbsBaseViewHolder;
import com.common.base.MyBaseAdapter;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zendenor.ihr.R;
import com.zendenor.ihr.im.holder.TextHolder;

import java.util.ArrayList;
import java.util.List;

public class EasyReplyAction extends BaseAction {
    /**
     * Static list shared by every instance and filled once in the static block; entry i pairs with
     * event[i].
     */
    private static List<String> data = new ArrayList<>();

    /**
     * Must keep the same length and order as data, because both are indexed by the same clicked
     * position.
     */
    String[] event={
            "APP100_fastone_fastmessage_001",
            "APP100_fasttwo_fastmessage_001",
            "APP100_fastthree_fastmessage_001",
            "APP100_fastfour_fastmessage_001",
            "APP100_fastfive_fastmessage_001",
    };

    static {
        data.add("您好，感觉您比较合适我们的职位要求，方便聊一聊吗？");
        data.add("抱歉，您与我们的职位不太匹配，祝您早日找到满意的工作～");
        data.add("很抱歉，暂时不再招人了～");
        data.add("你的电话打不通，感觉您比较符合我们的职位，方便时请回复消息～");
        data.add("什么时候方便过来面试吗?");
    }

    public EasyReplyAction() {
        super(R.drawable.ic_action_easy_reply, R.string.action_easy_reply);
    }

    @Override
    public void onClick() {
        showEasyReply(getActivity());
    }

    private void showEasyReply(final Activity context) {
        UmHelper.onEvent("APP100_fastmessage_messagedrawer_001");

        final Dialog ic_dialog = new Dialog(context, R.style.dialogTheme);

        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.ly_action_easy_reply, null);

        ListView listView = (ListView) rootView.findViewById(R.id.listView);
        // Each reply string is rendered by a TextHolder row.
        MyBaseAdapter myBaseAdapter = new MyBaseAdapter<String>(context, data) {
            @Override
            protected AbsBaseViewHolder getViewHolder() {
                return new TextHolder();
            }
        };
        listView.setAdapter(myBaseAdapter);

        ic_dialog.setCancelable(true);
        ic_dialog.setCanceledOnTouchOutside(true);
        ic_dialog.setContentView(rootView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The message is sent before the dialog is dismissed, and the ListView position
                // indexes the static list directly.
                onClick(position);
                ic_dialog.dismiss();
            }
        });

        ic_dialog.show();
    }

    private void onClick(int position) {
        UmHelper.onEvent(event,position);

        // Account and session type come from BaseAction, so the text goes to whichever
        // conversation hosts this action.
        IMMessage textMsg = MessageBuilder.createTextMessage(
                getAccount(), // 聊天对象的ID，如果是单聊，为用户帐号，如果是群聊，为群组ID
                getSessionType(), // 聊天类型，单聊或群聊
                data.get(position) // 文本内容
        );
        sendMessage(textMsg);
    }
}
