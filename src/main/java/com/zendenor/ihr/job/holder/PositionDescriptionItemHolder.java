/*
 * Binds one ChannelItem into a single-TextView row showing its name.
 */
package com.zendenor.ihr.job.holder;

import android.widget.TextView;

import com.common.base.AbsBaseViewHolder;
import com.common.widget.draggridview.ChannelItem;
import com.zendenor.ihr.R;

public class PositionDescriptionItemHolder extends AbsBaseViewHolder<ChannelItem> {
    TextView positionDescribeName;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_positiondescription_item;

    }

    @Override
    public void inflateContentView() {
        positionDescribeName = (TextView) getView(R.id.positionDescribeName);
    }



    @Override
    public void onBindData(int position, ChannelItem item) {

        // A full-width semicolon follows every name, so the rows read as a list of separate
        // entries.
        positionDescribeName.setText(item.getName() + "；");
    }
}
