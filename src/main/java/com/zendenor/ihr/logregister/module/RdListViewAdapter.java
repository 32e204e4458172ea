/*
 * Fills a list of RD departments, showing each one's name. Tapping a row saves that department's
 * id as the selected point, posts a RestartMainEvent, starts MainActivity with tag 0 and finishes
 * the hosting SelectLoginPointActivity.
 */
package com.zendenor.ihr.logregister.module;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.common.events.RestartMainEvent;
import com.common.file.Profile;
import com.zendenor.ihr.R;
import com.zendenor.ihr.home.view.MainActivity;
import com.zendenor.ihr.logregister.bean.RdDepartments;
import com.zendenor.ihr.logregister.view.SelectLoginPointActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * RDlistview的适配器
 */
public class RdListViewAdapter extends BaseAdapter{

    private final Context mContext;
    private List<RdDepartments> datas;

    public RdListViewAdapter(Context context,List<RdDepartments> data){
        mContext = context;
        // Keeps the caller's list object itself, so addData and updateView append to that same
        // list.
        datas = data;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Always returns null. Row data is read only from datas inside getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows reuse the ViewHolder stored in their tag, so findViewById runs only when a
        // row is first inflated.
        if(convertView == null){
            convertView = View.inflate(mContext,R.layout.item_select_list,null);
            holder  = new ViewHolder();
            holder.tv_select = (TextView) convertView.findViewById(R.id.tv_select);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_select.setText(datas.get(position).getName());
        // A new listener is set on every bind, so a recycled row always acts on its current
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The department id is saved as a string, for example 12 becomes "12".
                Profile.get().setSelectPointData(datas.get(position).getId() + "");//保存选择的网点
                EventBus.getDefault().post(new RestartMainEvent(0));
                Intent intent1 = new Intent(mContext, MainActivity.class);
                intent1.putExtra("tag",0);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent1);
                ((SelectLoginPointActivity)mContext).finish();
            }
        });
        return convertView;
    }


    public static class ViewHolder {
        public TextView tv_select;
    }

    public void addData(List data) {
        // A null list is treated as empty, so nothing is appended.
        if (data == null) {
            data = new ArrayList();
        }
        // Appends without calling notifyDataSetChanged, so the list on screen changes only after
        // the next notify.
        datas.addAll(data);
    }

    public void updateView(List data) {
        if (data == null) {
            data = new ArrayList();
        }
        // Appends to the current rows rather than replacing them, then notifies the list so it
        // redraws.
        datas.addAll(data);
        notifyDataSetChanged();
    }
}
