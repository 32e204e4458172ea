/*
 * Fills a drop-down list of channel items for a PopupTextView and turns a tap on an item into a
 * selection. getView marks the row whose name equals the button's current text. A tap writes that
 * item's name into the button, closes its popup, then hands the item and the adapter's type code
 * to the callback. The button's text is therefore the shared state that decides which row shows as
 * selected the next time rows are drawn.
 */
package com.zendenor.ihr.biglibrarysearch.popupbutton;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.callback.PopupCallback;
import com.common.widget.draggridview.ChannelItem;
import com.zendenor.ihr.R;

import java.util.List;

public class PopupAdapter extends BaseAdapter {

    private List<ChannelItem> list;
    private int resource;               //布局
    private Context mContext;           //上下文
    /**
     * Passed back unchanged with every selection, so the callback receives it alongside the chosen
     * item.
     */
    private int mType;                  //类型
    private PopupCallback<ChannelItem> mCallback;
    /**
     * The button whose text marks the current selection and whose popup a tap closes; it must be
     * non-null before any row is drawn.
     */
    private PopupTextView mPopupTextView = null;

    public PopupAdapter(Context context, int resource, List<ChannelItem> list, int type, PopupCallback<ChannelItem> callback, PopupTextView tvPopulaButton) {
        initParams(resource, context, list, type, callback, tvPopulaButton);
    }

    private void initParams(int resource, Context context, List<ChannelItem> list, int type, PopupCallback<ChannelItem> callback, PopupTextView tvPopulaButton) {
        this.resource = resource;
        this.mContext = context;
        this.mType = type;
        this.mPopupTextView = tvPopulaButton;
        this.mCallback = callback;
        this.list = list;
    }



    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled; the holder caches child lookups so findViewById runs only when a row
        // is first inflated.
        if(convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(resource, null);
            holder = new ViewHolder();
            holder.tv = convertView.findViewById(R.id.tv);
            holder.tvName = convertView.findViewById(R.id.name);
            holder.selectTag = convertView.findViewById(R.id.selectTag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

         final ChannelItem mItem = (ChannelItem) getItem(position);
        // Both branches set the tag visibility and the color, because a recycled row keeps
        // whatever its previous item set.
        if (mItem.getName().equals(mPopupTextView.getText().toString())){
            holder.selectTag.setVisibility(View.VISIBLE);
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
        }else {
            holder.tvName.setTextColor(mContext.getResources().getColor( R.color.c_88));
            holder.selectTag.setVisibility(View.GONE);
        }
        holder.tvName.setText(mItem.getName());
        // A new listener on each bind captures this row's item, so a recycled view never reports
        // the item it showed before.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupTextView.setText(mItem.getName());
                mPopupTextView.hidePopup();
                // The callback runs only after the button text is updated and the popup is
                // dismissed.
                mCallback.onDataCallback(mItem, mType);
            }
        });
        return convertView;
    }

     class ViewHolder {
         TextView tv, tvName;
         ImageView selectTag;
    }
}
