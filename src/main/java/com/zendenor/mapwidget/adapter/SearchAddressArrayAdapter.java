/*
 * List adapter that shows search Tips as rows of name and address. It accepts a null list and then
 * reports zero rows. getItem returns null past the end of the list, and getView uses that to leave
 * a row unfilled.
 */
package com.zendenor.mapwidget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.zendenor.mapwidget.R;

import java.util.List;

public class SearchAddressArrayAdapter extends BaseAdapter {

    private Context mContext;
    private List<Tip> mTipList;

    public SearchAddressArrayAdapter(Context context, List<Tip> tipList) {
        mContext = context;
        mTipList = tipList;
    }

    public void setData(List<Tip> tipList) {
        // Only swaps the list; the caller must call notifyDataSetChanged for rows to refresh.
        mTipList = tipList;
    }

    @Override
    public int getCount() {
        return mTipList != null ? mTipList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // E.g. with 3 tips, position 3 gives null rather than an IndexOutOfBoundsException.
        return mTipList != null && position < (mTipList.size())
                ? mTipList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Recycled rows reuse the ViewHolder stored as the view's tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_homeaddress_search, null);
            viewHolder.tip_homeaddress = (TextView) convertView.findViewById(R.id.tip_homeaddress);
            viewHolder.tip_homeaddress_text = (TextView) convertView.findViewById(R.id.tip_homeaddress_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Goes through getItem so the null-list and past-the-end checks apply here as well.
        Tip tip = (Tip) getItem(position);

        if (tip != null) {
            viewHolder.tip_homeaddress.setText(tip.getName());
            viewHolder.tip_homeaddress_text.setText(tip.getAddress());
        }
        return convertView;
    }

    public static class ViewHolder {
        TextView tip_homeaddress;
        TextView tip_homeaddress_text;
    }
}
