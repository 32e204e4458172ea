/*
 * Submits the profile form to LogInBiz.ImproveUerInfo using the map the view builds, showing a
 * loading indicator until the reply arrives. On success it hides loading, calls showDialog, which
 * opens MainActivity in the activity, and finishes the view. On failure, codes 164 and 168 show
 * the server message in a dialog, and any other code shows it as a toast.
 */
package com.zendenor.ihr.login.improveinfo;

import com.common.base.mvpbase.BasePresenter;
import com.common.bean.HttpResult;
import com.common.cmmutil.MyUtil;
import com.common.http.BizObserver;
import com.zendenor.ihr.login.LogInAccount;
import com.zendenor.ihr.login.LogInBiz;

public class ImproveUerInfoPresenter extends BasePresenter<ImproveUerInfoView> {
    ImproveUerInfoPresenter(ImproveUerInfoView view) {
        super(view);
    }

    void ImproveUerInfoRequest() {
        view.showRequestLoading("提交中...");

        LogInBiz.getIns().ImproveUerInfo(view.getImproveUerInfoDataMap(), new BizObserver<LogInAccount>() {

            @Override
            public void onSuccess(HttpResult<LogInAccount> res) {
                view.onHide();
                view.hideRequestLoading();
                view.showDialog();
                view.finish();
            }

            @Override
            public void onFailed(int code, String message, LogInAccount logInAccount) {
                view.hideRequestLoading();
                switch (code) {
                    case 164:
                        view.logInIknowDialog(message);
                        break;
                    case 168:
                        view.logInIknowDialog(message);
                        break;
                    default:
                        MyUtil.showToast(message);
                        break;
                }

            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }
}
