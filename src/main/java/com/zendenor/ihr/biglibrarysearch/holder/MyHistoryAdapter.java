/*
 * Feeds a list of SearchHistory records into an ArrayAdapter. It draws each row from the given
 * layout resource and shows the record's search keywords in its history_tv text view.
 */
package com.zendenor.ihr.biglibrarysearch.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.common.sqlite.SearchHistory;
import com.zendenor.ihr.R;

import java.util.List;

public class MyHistoryAdapter extends ArrayAdapter<SearchHistory> {

    private List<SearchHistory> lastHistory;
    private LayoutInflater inflater;
    private int mResource;

    public MyHistoryAdapter(Context context, int resource, int textViewResourceId, List<SearchHistory> lastAdapter) {
        super(context, resource, textViewResourceId, lastAdapter);
        inflater = LayoutInflater.from(context);
        mResource = resource;
        lastHistory = lastAdapter;
    }


    @SuppressLint("ViewHolder")
    @Override
    @NonNull
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is never reused, which is why the
        // ViewHolder lint check is suppressed; the null parent means the layout root's XML layout
        // params are not resolved against the list.
        convertView = inflater.inflate(mResource, null); //这行最好放在外面
        TextView historyTv = (TextView) convertView.findViewById(R.id.history_tv);
        SearchHistory searchHistory = lastHistory.get(position);
        // Empty keywords leave history_tv with the layout's own text; because the row is always
        // new, no text from an earlier record can remain.
        if (!TextUtils.isEmpty(searchHistory.getSearchKeyWords())) {

            historyTv.setText(searchHistory.getSearchKeyWords());
        }


        return convertView;
    }

}
