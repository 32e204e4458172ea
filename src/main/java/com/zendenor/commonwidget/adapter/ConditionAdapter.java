/*
 * Adapts a list of ConditionData into rows for the left-hand column of a filter. One row at a time
 * is marked current by its background. Any row whose item is in a separate selection list gets the
 * selected text colour. Callers supply the items with setData, move the highlight with
 * setCurrentPosition and share or replace the selection list. getView reads all three on every
 * bind, so changes show only after the list is redrawn.
 */
package com.zendenor.commonwidget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendenor.commonwidget.R;
import com.zendenor.commonwidget.model.ConditionData;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选条件适配器-左边的数据item
 */
public class ConditionAdapter extends BaseAdapter {

    private Context mContext;

    private List<ConditionData> mConditionDataList;

    private List<ConditionData> mConditionDataSelectList;

    /**
     * Starts at 0, so the first row has the selected background until setCurrentPosition is
     * called; a value outside 0..count-1 leaves no row highlighted.
     */
    private int mCurrentPosition;

    private int bgColorSelected;
    private int bgColorDefault;
    private int textColorSelected;
    private int textColorDefault;

    /**
     * Resolves the four colours from resources once, so getView only applies stored ints.
     */
    public ConditionAdapter(Context mContext) {
        this.mContext = mContext;
        mConditionDataSelectList = new ArrayList<>();

        bgColorSelected = mContext.getResources().getColor(R.color.white_resume_bg);
        bgColorDefault = mContext.getResources().getColor(R.color.gray_f5f5f5);
        textColorSelected = mContext.getResources().getColor(R.color.blue_51a1ff);
        textColorDefault = mContext.getResources().getColor(R.color.gray_888888);
    }

    public void setData(List<ConditionData> datas) {
        // Must be called before the adapter is bound, since getCount and getView read this list
        // directly; the reference is kept as given.
        mConditionDataList = datas;
    }

    public List<ConditionData> getData() {
        return mConditionDataList;
    }

    public void setCurrentPosition(int currentPosition) {
        mCurrentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public List<ConditionData> getConditionDataSelectList() {
        return mConditionDataSelectList;
    }

    public void setConditionDataSelectList(List<ConditionData> mConditionDataSelectList) {
        // The given list is kept by reference, so later edits the caller makes to it show at the
        // next redraw.
        this.mConditionDataSelectList = mConditionDataSelectList;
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
        // Inflates the row and looks up its TextView only for a fresh view; a recycled view reuses
        // the holder stored in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.condition_item_left, null);
            holder.textView = (TextView) convertView.findViewById(R.id.textView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ConditionData conditionData = mConditionDataList.get(position);

        holder.textView.setText(conditionData.getName());

        // Both branches set a colour because a recycled view may still carry another row's state;
        // e.g. with current position 2, row 2 gets bgColorSelected and every other row
        // bgColorDefault.
        if (mCurrentPosition == position) {
            convertView.setBackgroundColor(bgColorSelected);
        } else {
            convertView.setBackgroundColor(bgColorDefault);
        }

        // Membership is matched by ConditionData.equals, so the text colour follows the selection
        // list independently of which row has the background highlight.
        if (mConditionDataSelectList.contains(conditionData)) {
            holder.textView.setTextColor(textColorSelected);
        } else {
            holder.textView.setTextColor(textColorDefault);
        }

        return convertView;
    }

    public static class ViewHolder {
        TextView textView;
    }
}
