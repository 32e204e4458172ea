/*
 * Loads one page of recharge orders through CompanyBiz and routes the outcome to the view. Every
 * result first hides the loading indicator. A successful response with a zero total count shows
 * the empty state, and any other success passes the whole bean on. A failure shows the retry state
 * plus a toast.
 */
package com.zendenor.ihr.userInfo.rechargeRecord.presenter;

import com.common.base.mvpbase.BasePresenter;
import com.common.bean.HttpResult;
import com.common.cmmutil.MyUtil;
import com.common.http.BizObserver;
import com.zendenor.ihr.userInfo.company.module.CompanyBiz;
import com.zendenor.ihr.userInfo.rechargeRecord.bean.RechargeBean;
import com.zendenor.ihr.userInfo.rechargeRecord.bean.params.RechargeRecordParams;
import com.zendenor.ihr.userInfo.rechargeRecord.contract.RechargeRecordView;

public class RechargeRecordPresenter extends BasePresenter<RechargeRecordView> {


  private final CompanyBiz mycompanyBiz;


  public RechargeRecordPresenter(RechargeRecordView view) {
    super(view);
    mycompanyBiz = CompanyBiz.getInstance();

  }

  public void getRechargeRecord(int page) {
    RechargeRecordParams params = new RechargeRecordParams();

    params.setCount(20);
    // Pages are zero-based with 20 rows each and start is one-based, so page 0 asks from row 1 and
    // page 2 from row 41; the activity's paging checks also assume 20 rows.
    params.setStart(page*20+1);
    params.setStatus(3);

    mycompanyBiz.getRechargeRecord(params, new BizObserver<RechargeBean>() {
      @Override
      public void onSuccess(HttpResult<RechargeBean> result) {
        view.hideRequestLoading();
        RechargeBean rechargeBean = result.getData();
        // Decides on the total count, not on the size of this page's orders.
        if(rechargeBean.getCount() == 0){
          view.showErrorNoposition();
        }else {
          view.showRechargeRecord(rechargeBean);
        }
      }

      @Override
      public void onFailed(int errorCode, String errorMsg, RechargeBean rechargeBean) {
        view.hideRequestLoading();
        view.showError();
        MyUtil.showToast("您的网络开小差啦~");
      }

      @Override
      public int getViewTaskId() {
        // Returns the presenter's taskId so the response is associated with this view's task.
        return taskId;
      }
    });

  }

  public void loadMore() {

  }

  public void onNoMore() {

  }

}
