// Stand-in for the NetEase IM UI kit (not served): the chat's message list, each row drawn by the
// view holder registered for its kind of message (NimUIKit).
package com.netease.nim.uikit.session.module.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderText;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class MsgAdapter extends BaseAdapter {
    private final List<IMMessage> messages = new ArrayList<>();
    private final List<Class<? extends MsgViewHolderBase>> holderTypes = NimUIKit.getViewHolders();

    public void addMessages(List<IMMessage> list) {
        messages.addAll(list);
        notifyDataSetChanged();
    }

    public void addMessage(IMMessage message) {
        messages.add(message);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public IMMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return holderTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type = holderTypes.indexOf(NimUIKit.getViewHolder(getItem(position)));
        return type < 0 ? 0 : type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MsgViewHolderBase holder;
        if (convertView != null) {
            holder = (MsgViewHolderBase) convertView.getTag();
        } else {
            Class<? extends MsgViewHolderBase> type = holderTypes.get(getItemViewType(position));
            try {
                holder = type.newInstance();
            } catch (Exception e) {
                holder = new MsgViewHolderText();
            }
            convertView = holder.getView(parent.getContext(), parent);
            convertView.setTag(holder);
        }
        holder.bind(getItem(position));
        return convertView;
    }
}
