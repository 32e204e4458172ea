/*
 * Adapts a list of ConditionData into right-hand filter rows that show each item's name. Items
 * found in a selection list get a coloured name and a visible marker image. Callers set the items
 * with setData and the selection with setSelectedData. getView reads both on each bind, so the
 * list must be redrawn after either changes.
 */
package com.zendenor.commonwidget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendenor.commonwidget.R;
import com.zendenor.commonwidget.model.ConditionData;

import java.util.ArrayList;
import java.util.List;

public class ConditionListAdapter extends BaseAdapter {

    private Context mContext;
    private List<ConditionData> mConditionDataList;
    private List<ConditionData> mConditionDataSelectList;
    private int colorSelected;
    private int colorDefault;

    /**
     * Starts with an empty selection, so every row is drawn unselected until setSelectedData is
     * called.
     */
    public ConditionListAdapter(Context context) {
        this.mContext = context;
        mConditionDataSelectList = new ArrayList<>();

        colorSelected = mContext.getResources().getColor(R.color.blue_51a1ff);
        colorDefault = mContext.getResources().getColor(R.color.gray_888888);
    }

    /**
     * Must be called before binding, since getCount and getView read this list directly.
     */
    public void setData(List<ConditionData> conditionDataList) {
        this.mConditionDataList = conditionDataList;
    }

    public List<ConditionData> getData() {
        return mConditionDataList;
    }

    /**
     * Kept by reference, so edits the caller makes to this list appear at the next redraw.
     */
    public void setSelectedData(List<ConditionData> conditionDataSelectList) {
        this.mConditionDataSelectList = conditionDataSelectList;
    }

    public List<ConditionData> getSelectedData() {
        return mConditionDataSelectList;
    }

    @Override
    public int getCount() {
        return mConditionDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return mConditionDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflates and looks up both views only for a fresh row; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.condition_item_right, null);
            holder.textView = (TextView) convertView.findViewById(R.id.textView);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageViewClicked);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ConditionData conditionData = mConditionDataList.get(position);

        holder.textView.setText(conditionData.getName());
        // Colour and image visibility are set in both branches so a recycled row drops the
        // previous item's state; membership is matched by ConditionData.equals.
        if (mConditionDataSelectList.contains(conditionData)) {
            holder.textView.setTextColor(colorSelected);
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.textView.setTextColor(colorDefault);
            holder.imageView.setVisibility(View.GONE);
        }
        return convertView;
    }

    public static class ViewHolder {
        TextView textView;
        ImageView imageView;
    }

}
