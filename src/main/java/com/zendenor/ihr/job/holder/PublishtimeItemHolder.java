/*
 * Renders one selectable row for a ChannelItem and sends any tap on it to a caller-supplied
 * callback. onBindData marks the item focused when its code equals the string given at
 * construction, then styles the row from that flag. The label, time text and checkbox forward
 * their clicks to the row background, whose listener alone calls PublishtimeItemClick.
 */
package com.zendenor.ihr.job.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.AbsBaseViewHolder;
import com.common.cmmutil.MyUtil;
import com.common.widget.draggridview.ChannelItem;
import com.zendenor.ihr.MyApp;
import com.zendenor.ihr.R;

public class PublishtimeItemHolder extends AbsBaseViewHolder<ChannelItem>{

    private TextView publishTimeType,publishTimeTv;
    /**
     * Compared with each item's code, not its name, and set only by the constructor, so the row a
     * holder treats as selected cannot change after it is built.
     */
    private String mItemName = "";
    private RelativeLayout rLitemBg;
    private CheckBox publishCheckbox;
    private PublishtimeItemClick <ChannelItem>mCallbackItem;

    public PublishtimeItemHolder(String itemName,PublishtimeItemClick<ChannelItem> callbackItem) {
        super();
        this.mItemName = itemName;
        this.mCallbackItem = callbackItem;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publishtime_item;
    }

    @Override
    public void inflateContentView() {
        publishTimeType = getView(R.id.publishTimeType);
        rLitemBg = getView(R.id.rLitemBg);
        publishTimeTv = getView(R.id.publishTimeTv);
        publishCheckbox = getView(R.id.publishCheckbox);
    }

    @Override
    public void onBindData(int position, final ChannelItem data) {
        publishTimeType.setText(data.getName()+"");
        // Integer.valueOf throws NumberFormatException unless the code is a valid integer; that
        // number is what MyUtil.getTimeago formats after the valid-until label.
        publishTimeTv.setText("有效期至："+MyUtil.getTimeago(Integer.valueOf(data.getCode())));
        // The result is written onto the item itself, so the flag read below, and by anything else
        // holding this ChannelItem, matches this row's selection.
        if (data.getCode().equals(mItemName)) {
            data.setIsfocous(true);
        } else {//不满足条件
            data.setIsfocous(false);
        }
        // Forwarding through performClick funnels taps on the label, time text and checkbox into
        // the single rLitemBg listener.
        publishTimeType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rLitemBg.performClick();
            }
        });
        publishTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rLitemBg.performClick();
            }
        });
        publishCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rLitemBg.performClick();
            }
        });

        rLitemBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes 0 as the position, not the position given to onBindData.
                mCallbackItem.onPublishitemCallBack(data , 0);
            }
        });

        if (data.isIsfocous()) {//满足条件
            rLitemBg.setBackgroundResource(R.drawable.bg_item_publishtime);
            publishTimeType.setTextColor(MyApp.context.getResources().getColor(R.color.blue));
            publishTimeTv.setTextColor(MyApp.context.getResources().getColor(R.color.blue));
            publishCheckbox.setChecked(true);
        } else {//不满足条件
            rLitemBg.setBackgroundResource(R.drawable.searchview_bg_gray);
            publishTimeType.setTextColor(MyApp.context.getResources().getColor(R.color.black));
            publishTimeTv.setTextColor(MyApp.context.getResources().getColor(R.color.color_black_ff666666));
            publishCheckbox.setChecked(false);
        }
    }

    /**
     * The type parameter named ChannelItem hides the imported class inside this interface, so it
     * can stand for any type.
     */
    public interface PublishtimeItemClick<ChannelItem>{
        void onPublishitemCallBack(ChannelItem data, int position);
    }
}
