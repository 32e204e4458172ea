/*
 * Loads the departments an RD user can log in under and passes them to the selection view. A
 * non-empty list is shown for choosing, an empty or null list reports that there are none, and a
 * failure hides the view's loading state, shows an error and a network toast. Each callback
 * returns early if the view is already gone.
 */
package com.zendenor.ihr.logregister.presenter;

import com.common.base.mvpbase.BasePresenter;
import com.common.bean.HttpResult;
import com.common.cmmutil.MyUtil;
import com.common.http.BizObserver;
import com.zendenor.ihr.login.LogInBiz;
import com.zendenor.ihr.logregister.bean.RdDepartments;
import com.zendenor.ihr.logregister.contract.SelectLoginPointView;
import com.zendenor.ihr.userInfo.company.module.CompanyBiz;

import java.util.List;

/**
 * selectpoint的presenter层
 *
 */
public class SelectloginPointPresenter extends BasePresenter<SelectLoginPointView> {
    private final CompanyBiz mycompanyBiz;

    public SelectloginPointPresenter(SelectLoginPointView view) {
        super(view);
        mycompanyBiz = CompanyBiz.getInstance();
    }

    public void getDepartments() {
        // Passes null as the request parameters, so the call carries no filters.
        LogInBiz.getIns().getDepartments(null, new BizObserver<List<RdDepartments>>() {
            @Override
            public void onSuccess(HttpResult<List<RdDepartments>> result) {
                if (view == null) {
                    return;
                }
                List<RdDepartments> data = result.getData();
                // Null and empty results are treated alike; both end in noPoint.
                if (data != null && data.size() > 0) {
                    view.showSelectPoint(data);
                } else {
                    view.noPoint();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg, List<RdDepartments> departments) {
                if (view == null) {
                    return;
                }
                // The loading state is hidden before the error is shown.
                view.onHide();
                view.showError();
                MyUtil.showToast("您的网络开小差啦~");
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    public void loadMore() {
    }

    public void onNoMore() {

    }
}
