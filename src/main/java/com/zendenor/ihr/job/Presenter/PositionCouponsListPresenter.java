/*
 * Drives a paged list of the user's effective coupons, 20 rows per page. refreshData asks for page
 * 1 and loadMore works out the next page from the number of rows the view already holds. Both go
 * through getValidMyCouponsUmmary, which sends status, page size and page index to
 * PositionManagerBiz. Its callback clears the view on a first page, appends the rows, and tells
 * the view when paging has ended.
 */
package com.zendenor.ihr.job.Presenter;

import com.common.base.mvpbase.BasePresenter;
import com.common.callback.BizListener;
import com.zendenor.ihr.job.iview.PositionCouponsListView;
import com.zendenor.ihr.job.module.PositionManagerBiz;
import com.zendenor.ihr.job.module.bean.MyCouponCodeJsonBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PositionCouponsListPresenter extends BasePresenter<PositionCouponsListView> {
    public PositionCouponsListPresenter(PositionCouponsListView view) {
        super(view);
    }

    public void refreshData() {

        getValidMyCouponsUmmary(1);
    }

    public void loadMore(List<MyCouponCodeJsonBean.DataBean> jsonBeanList) {
        // The next page comes from the rows already shown, so 40 rows gives 40 / 20 + 1 = page 3;
        // the passed list is not read.
        getValidMyCouponsUmmary(view.getDataSize() / 20 + 1);
    }


    //获取有效的优惠券集合
    public void getValidMyCouponsUmmary(int _startNum) {
        Map<String, String> nvps = new HashMap<>();
        nvps.put("status", "effective");
        nvps.put("pageSize", "20");//每页20条
        // The page index is sent as a decimal string, since every request parameter is a string.
        nvps.put("pageIndex", _startNum + "");
        PositionManagerBiz.getIns().getValidMyCouponsUmaryBiz(nvps, new BizListener<MyCouponCodeJsonBean>() {
            @Override
            public void onSuccess(MyCouponCodeJsonBean userResult) {
                // The loading indicator is hidden before any branch, so success, an empty result
                // and a null result all end the spinner.
                view.onHide();
                // A null result shows the empty message; an empty first page clears the rows and
                // shows it too, while an empty later page ends paging.
                if (userResult == null) {
                    view.setViewErrorUi("暂无优惠券哦！",null);
                } else if (userResult.getData().size() == 0) {
                    if (_startNum == 1) {
                        view.clearData();
                        view.setViewErrorUi("暂无优惠券哦！",null);
                    } else {
                        view.onNoMore();
                    }
                } else {
                    List<MyCouponCodeJsonBean.DataBean> list = new ArrayList<>();
                    list.addAll(userResult.getData());
                    int total = userResult.getPager().getTotal();//总数
                    int addSize = list.size();
                    //1:刷新数据
                    if (_startNum == 1) {
                        // Page 1 is a refresh, so old rows are cleared before the new ones are
                        // added; later pages append.
                        view.clearData();
                    }

                    view.setMyCouponsUmmaryUi(list);

                    // Paging ends on a short page, for example page 2 returning 15 rows gives
                    // addSize 15 < 20; it also ends when the page index plus the row count reaches
                    // the server's total.
                    if (addSize < 20 || (_startNum + addSize) >= total) {//已加载完毕
                        view.onNoMore();
                    }
                }
            }

            @Override
            public void onFailed(int code, String error) {
                view.onHide();
                // On failure the server's error text is shown in the error view in place of the
                // list.
                view.setViewErrorUi(error,null);
            }
        });
    }


}
