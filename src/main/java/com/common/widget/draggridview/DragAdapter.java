package com.common.widget.draggridview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendenor.ihr.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 网格选择项：名称与 selectedName 相同的一项显示为选中
 */
public class DragAdapter extends BaseAdapter {
    private final Context context;
    private final List<ChannelItem> channelList;
    private final String selectedName;

    public DragAdapter(Context context, List<ChannelItem> channelList, String selectedName) {
        this.context = context;
        this.channelList = channelList == null ? new ArrayList<ChannelItem>() : channelList;
        this.selectedName = selectedName;
    }

    @Override
    public int getCount() {
        return channelList.size();
    }

    @Override
    public ChannelItem getItem(int position) {
        return channelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_drag_grid, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.dragItemText);
        ChannelItem item = getItem(position);
        boolean selected = item.isIsfocous() || (selectedName != null && selectedName.equals(item.getName()));
        textView.setText(item.getName());
        textView.setSelected(selected);
        textView.setBackgroundResource(selected ? R.drawable.tv_checked : R.drawable.tv_uncheked);
        textView.setTextColor(context.getResources().getColor(selected ? R.color.white : R.color.c_50));
        return convertView;
    }
}
