/*
 * Drives the company screen: it loads the user profile, the company review state and the company
 * profile, and sends edits, review submissions and certification submissions. Profile and state
 * requests go through LogInBiz.getIns(), and company data goes through the CompanyBiz field. Every
 * callback tags itself with the inherited taskId. Successful writes chain into further loads: an
 * edit with mType 1 reloads the review state through getUserComInfo, and both submission methods
 * reload the user profile through getUserInfo. Save and submit methods open a request loading
 * dialog first and hide it in both of their callbacks.
 */
package com.zendenor.ihr.userInfo.company.Presenter;

import com.common.base.mvpbase.BasePresenter;
import com.common.bean.HttpResult;
import com.common.cmmutil.MyUtil;
import com.common.http.BizObserver;
import com.zendenor.ihr.login.LogInBiz;
import com.zendenor.ihr.userInfo.company.bean.CompanyCommitInfoBean;
import com.zendenor.ihr.userInfo.company.bean.CompanyEditInfoBean;
import com.zendenor.ihr.userInfo.company.bean.params.CompanyCertifParms;
import com.zendenor.ihr.userInfo.company.bean.params.CompanyCommitParms;
import com.zendenor.ihr.userInfo.company.bean.params.CompanyEditInfoParms;
import com.zendenor.ihr.userInfo.company.contract.CompanyView;
import com.zendenor.ihr.userInfo.company.module.CompanyBiz;
import com.zendenor.ihr.userInfo.userFragment.bean.CompanyInfoBean;
import com.zendenor.ihr.userInfo.userFragment.bean.UserCurrentStateBean;
import com.zendenor.ihr.userInfo.userFragment.bean.UserInfoBean;

public class CompanyPresenter extends BasePresenter<CompanyView> {

    private final CompanyBiz mycompanyBiz = CompanyBiz.getInstance();

    public CompanyPresenter(CompanyView view) {
        super(view);
    }

    //获取个人信息
    public void getUserInfo() {
        view.onLoading("拼命加载中...");
        // The profile comes from LogInBiz, not CompanyBiz, and the first argument is null, so no
        // parameter object is built here. On failure the view switches to its error state through
        // showError and a network toast is shown.
        LogInBiz.getIns().getUserInfoDtail(null, new BizObserver<UserInfoBean>() {
            @Override
            public void onSuccess(HttpResult<UserInfoBean> result) {
                UserInfoBean data = result.getData();
                ((CompanyView) view).setUserInfo(data);

            }

            @Override
            public void onFailed(int code, String error_msg, UserInfoBean data) {
                ((CompanyView) view).showError();
                MyUtil.showToast("您的网络开小差啦~");
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });

    }

    //获取企业审核状态并设置数据
    public void getUserComInfo() {
        // Also used as the refresh step after companyEditSave succeeds with mType 1.
        LogInBiz.getIns().getUserStates(null, new BizObserver<UserCurrentStateBean>() {
            @Override
            public void onSuccess(HttpResult<UserCurrentStateBean> result) {
                UserCurrentStateBean data = result.getData();
                view.setUserComInfo(data);

            }

            @Override
            public void onFailed(int code, String error_msg, UserCurrentStateBean data) {
                MyUtil.showToast("您的网络开小差啦~");
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
        // Called right after the request is handed to LogInBiz, outside the callbacks, so it runs
        // whatever the outcome.
        view.hideRequestLoading();
    }

    public void getCompanyInfo() {
        view.onLoading("拼命加载中...");
        // The data comes from CompanyBiz rather than LogInBiz. Failure handling matches
        // getUserInfo: showError plus a network toast.
        mycompanyBiz.getCompanyInfo(new BizObserver<CompanyInfoBean>() {
            @Override
            public void onSuccess(HttpResult<CompanyInfoBean> result) {
                CompanyInfoBean data = result.getData();
                ((CompanyView) view).setCompanyInfo(data);

            }

            @Override
            public void onFailed(int code, String error_msg, CompanyInfoBean data) {
                ((CompanyView) view).showError();
                MyUtil.showToast("您的网络开小差啦~");
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    /**
     * t is sent unchanged to CompanyBiz.saveCompanyData. mType is never sent and only decides what
     * happens after a successful save.
     */
    public void companyEditSave(CompanyEditInfoParms t, int mType) {
        view.showRequestLoading("");
        mycompanyBiz.saveCompanyData(t
                , new BizObserver<CompanyEditInfoBean>() {
                    @Override
                    public void onSuccess(HttpResult<CompanyEditInfoBean> result) {
                        view.hideRequestLoading();
                        MyUtil.showToast("保存成功");
                        // mType 1 reloads the review state, and mType 10011 reports back through
                        // onsetResult with that same code; any other value stops after the success
                        // toast. For example, companyEditSave(p, 10011) ends by calling
                        // onsetResult(10011).
                        if (mType == 1) {
                            getUserComInfo();
                        } else if (mType == 10011) ((CompanyView) view).onsetResult(mType);

                    }

                    @Override
                    public void onFailed(int code, String error_msg, CompanyEditInfoBean data) {
                        // On failure neither follow-up runs, whatever mType is.
                        MyUtil.showToast("保存失败");
                        view.hideRequestLoading();
                    }

                    @Override
                    public int getViewTaskId() {
                        return taskId;
                    }
                });
    }

    /**
     * Submits the company data for review. On success it reloads the user profile through
     * getUserInfo, which posts its own loading message, before hiding this request's dialog.
     */
    public void companyUploadSave(CompanyCommitParms t) {
        view.showRequestLoading("");
        mycompanyBiz.commitCompanyData(t
                , new BizObserver<CompanyCommitInfoBean>() {
                    @Override
                    public void onSuccess(HttpResult<CompanyCommitInfoBean> result) {
                        CompanyCommitInfoBean data = result.getData();
                        MyUtil.showToast("提交审核成功");
                        getUserInfo();
                        view.hideRequestLoading();
                    }

                    @Override
                    public void onFailed(int code, String error_msg, CompanyCommitInfoBean data) {
                        MyUtil.showToast("提交审核失败");
                        view.hideRequestLoading();
                    }

                    @Override
                    public int getViewTaskId() {
                        return taskId;
                    }
                });
    }

    /**
     * Same flow as companyUploadSave, but it posts certification parameters through
     * commitCertifData. The success and failure toasts match that method, so the toast alone does
     * not tell the two submissions apart.
     */
    public void companyUploadCommit(CompanyCertifParms t) {
        view.showRequestLoading("");
        mycompanyBiz.commitCertifData(t
                , new BizObserver<CompanyCommitInfoBean>() {
                    @Override
                    public void onSuccess(HttpResult<CompanyCommitInfoBean> result) {
                        CompanyCommitInfoBean data = result.getData();
                        MyUtil.showToast("提交审核成功");
                        getUserInfo();
                        view.hideRequestLoading();
                    }

                    @Override
                    public void onFailed(int code, String error_msg, CompanyCommitInfoBean data) {
                        MyUtil.showToast("提交审核失败");
                        view.hideRequestLoading();
                    }

                    @Override
                    public int getViewTaskId() {
                        return taskId;
                    }
                });
    }
}
