/*
 * List adapter for recharge orders that wraps the list it is given, without copying it. Each order
 * is drawn into the recharge row layout with its create time and a whole-number amount prefixed by
 * a plus sign. Later pages are appended into that same list through addData or updateView, so the
 * caller's list grows with them.
 */
package com.zendenor.ihr.userInfo.rechargeRecord.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendenor.ihr.R;
import com.zendenor.ihr.userInfo.rechargeRecord.bean.RechargeBean;

import java.util.ArrayList;
import java.util.List;

public class ListViewAdapter extends BaseAdapter {

  private final Context mContext;
  /**
   * Shared with the constructor's caller; getCount and getView read it directly, so it must not be
   * null.
   */
  private  List<RechargeBean.OrdersBean> datas;

  public ListViewAdapter(Context context, List<RechargeBean.OrdersBean> orders) {
    mContext = context;
    datas = orders;
  }

  @Override
  public int getCount() {
    return datas.size();
  }

  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    ViewHolder holder;
    // Only a fresh row is inflated and has its two TextViews looked up; a recycled convertView
    // already carries its ViewHolder in the tag.
    if (convertView==null){
      convertView = View.inflate(mContext, R.layout.item_recharge_list, null);
      holder = new ViewHolder();
      holder.tvRechargeDate =  convertView.findViewById(R.id.tv_recharge_date);
      holder.tvRechargeCount = convertView.findViewById(R.id.tv_recharge_count);

      convertView.setTag(holder);
    }else {
       holder = (ViewHolder) convertView.getTag();
    }


    holder.tvRechargeDate.setText("" + datas.get(position).getCreateTime());
    // The int cast drops the fraction, so an originPrice of 99.9 shows as +99.
    holder.tvRechargeCount.setText("+"+(int) datas.get(position).getOriginPrice());


    return convertView;
  }

  /**
   * Appends without notifying the list view; a null list adds nothing.
   */
  public void addData(List list) {
    if (list==null){
      list = new ArrayList();
    }
    datas.addAll(list);
  }

  /**
   * Does the same append as addData, then tells the list view to redraw.
   */
  public void updateView(List list) {
    if (list==null){
      list = new ArrayList();
    }
    datas.addAll(list);
    notifyDataSetChanged();
  }

  public static class ViewHolder{
    public TextView tvRechargeDate;
    public TextView tvRechargeCount;
  }
}
