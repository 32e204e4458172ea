/*
 * List adapter that shows nearby POIs as rows of title and snippet, highlights one selected row,
 * and opens AddressEditActivity for a row's POI when its map view item is tapped. The caller owns
 * the list and the selection: setData and setSelectedItemPosition only store values, so the caller
 * must notify the adapter to redraw. The address editor is started for a result with
 * MAP_DETAIL_REQUEST_CODE, so the result arrives in the hosting activity.
 */
package com.zendenor.mapwidget.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.zendenor.mapwidget.R;
import com.zendenor.mapwidget.activity.AddressEditActivity;
import com.zendenor.mapwidget.utils.MapContants;
import com.zendenor.mapwidget.utils.UmentUtils;

import java.util.List;

public class RoundAddressSeekAdapter extends BaseAdapter {

    private Context mContext;
    private List<PoiItem> mData;
    /**
     * Defaults to 0, so the first row is highlighted until another position is set.
     */
    private int mSelectPos;

    public RoundAddressSeekAdapter(Context context, List<PoiItem> results) {
        mContext = context;
        mData = results;
    }

    public void setData(List<PoiItem> results) {
        mData = results;
    }

    public void setSelectedItemPosition(int position) {
        mSelectPos = position;
    }


    @Override
    public int getCount() {
        // The list must be non-null; unlike the search adapter there is no null check here.
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Recycled rows reuse the ViewHolder stored in their tag, avoiding repeated findViewById
        // calls.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_homeaddress_round, null);
            viewHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.item_layout);
            viewHolder.tip_homeaddress = (TextView) convertView.findViewById(R.id.tip_homeaddress);
            viewHolder.tip_homeaddress_text = (TextView) convertView.findViewById(R.id.tip_homeaddress_text);
            viewHolder.map_view_item = (TextView) convertView.findViewById(R.id.map_view_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final PoiItem poiItem = mData.get(position);
        if (poiItem != null) {
            viewHolder.tip_homeaddress.setText(poiItem.getTitle());
            viewHolder.tip_homeaddress_text.setText(poiItem.getSnippet());
        }

        // Both branches set a color because a recycled row keeps the background of the row it
        // showed before.
        if (mSelectPos == position) {
            viewHolder.itemLayout.setBackgroundColor(mContext.getResources().getColor(R.color.filter_item_bg));
        } else {
            viewHolder.itemLayout.setBackgroundColor(mContext.getResources().getColor(R.color.nocolor));
        }

        // The listener is replaced on every bind so that a recycled row opens its current POI,
        // which the final local captures.
        viewHolder.map_view_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (poiItem != null) {
                    // The event call is wrapped so that an exception there cannot stop the editor
                    // from opening.
                    try {
                        UmentUtils.onEvent(mContext, "APP6_0_249");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // mContext must be an Activity, because it is cast to call
                    // startActivityForResult.
                    Intent intent = new Intent(mContext, AddressEditActivity.class);
                    intent.putExtra(MapContants.MAP_SELECTED_ADDRESS_ROUND, poiItem);
                    ((Activity) mContext).startActivityForResult(intent, MapContants.MAP_DETAIL_REQUEST_CODE);
                }
            }
        });

        return convertView;
    }

    public static class ViewHolder {
        RelativeLayout itemLayout;
        TextView tip_homeaddress;
        TextView tip_homeaddress_text;
        TextView map_view_item;
    }
}
