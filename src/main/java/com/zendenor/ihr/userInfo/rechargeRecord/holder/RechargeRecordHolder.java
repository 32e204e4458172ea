/*
 * Row holder that fills the recharge list item layout from a RechargeRecordBean, showing its
 * create time and original price as plain text. The base class calls inflateContentView to look up
 * both TextViews, and onBindData writes to them afterwards.
 */
package com.zendenor.ihr.userInfo.rechargeRecord.holder;

import android.widget.TextView;

import com.common.base.AbsBaseViewHolder;
import com.zendenor.ihr.R;
import com.zendenor.ihr.userInfo.rechargeRecord.bean.RechargeRecordBean;

public class RechargeRecordHolder extends AbsBaseViewHolder<RechargeRecordBean>{
  private TextView tvRechargeDate;
  private TextView tvRechargeCount;

  @Override
  public int getLayoutId() {
    return R.layout.item_recharge_list;
  }

  @Override
  public void inflateContentView() {
    tvRechargeDate = getView(R.id.tv_recharge_date);
    tvRechargeCount = getView(R.id.tv_recharge_count);
  }

  @Override
  public void onBindData(int itemPosition, RechargeRecordBean item) {
    showTv(tvRechargeDate,item.getCreateTime()+"");
    showTv(tvRechargeCount,item.getOriginPrice()+"");
  }


}
