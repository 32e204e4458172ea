/*
 * Loads the company profile and the business license attachment for a CertificateView, and posts a
 * license record, all through a CompanyBiz instance held in a field. Each load hands a BizObserver
 * to CompanyBiz. On success the observer passes the payload to the view and calls onHide; on
 * failure it only shows a toast. The two observer-based calls tag themselves with the taskId
 * inherited from BasePresenter. postCertificate instead uses a plain BizListener that reports the
 * outcome only by toast, and no method depends on another having run first.
 */
package com.zendenor.ihr.userInfo.company.Presenter;

import com.common.base.mvpbase.BasePresenter;
import com.common.bean.HttpResult;
import com.common.callback.BizListener;
import com.common.cmmutil.MyUtil;
import com.common.http.BizObserver;
import com.zendenor.ihr.userInfo.company.bean.CertificateInfoBean;
import com.zendenor.ihr.userInfo.company.bean.params.CertificateParams;
import com.zendenor.ihr.userInfo.company.bean.params.CertificatepostParams;
import com.zendenor.ihr.userInfo.company.contract.CertificateView;
import com.zendenor.ihr.userInfo.company.module.CompanyBiz;
import com.zendenor.ihr.userInfo.userFragment.bean.CompanyInfoBean;

public class CertificatePresenter extends BasePresenter<CertificateView> {
    /**
     * Obtained once per presenter from CompanyBiz.getInstance(), and all three requests in this
     * class go through it.
     */
    private final CompanyBiz mycompanyBiz = CompanyBiz.getInstance();

    public CertificatePresenter(CertificateView view) {
        super(view);
    }

    public void getCompanyInfo() {
        mycompanyBiz.getCompanyInfo(new BizObserver<CompanyInfoBean>() {
            @Override
            public void onSuccess(HttpResult<CompanyInfoBean> result) {
                CompanyInfoBean data = result.getData();
                // The view receives whatever getData() returns, including null, because this path
                // has no null check, unlike getCertificateInfo below.
                view.setCompanyInfo(data);
                view.onHide();
            }

            @Override
            public void onFailed(int code, String error_msg, CompanyInfoBean data) {
                MyUtil.showToast("获取公司信息失败：" + error_msg);
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
        // Called right after the request is handed to CompanyBiz rather than inside a callback, so
        // it runs no matter which callback fires.
        view.hideRequestLoading();
    }

    public void getCertificateInfo() {
        CertificateParams mCertificateParams = new CertificateParams();
        // The attachment type "license" chooses which attachment is requested;
        // EnlargeImagePresenter sends the same value.
        mCertificateParams.setAttachtype("license");
        mycompanyBiz.getCertificateInfo(mCertificateParams, new BizObserver<String>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                String data = result.getData();
                // A successful response can still carry no data. That case only gets a toast and
                // the view is given nothing, but onHide below still runs on both branches.
                if (null == data) {
                    MyUtil.showToast("获取公司营业执照失败：");
                    view.hideRequestLoading();
                } else {
                    view.getCertificateInfo(data);
                    view.hideRequestLoading();
                }
                view.onHide();
            }

            @Override
            public void onFailed(int code, String error_msg, String data) {
                MyUtil.showToast("获取公司营业执照失败：" + error_msg);
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
        view.hideRequestLoading();
    }

    public void postCertificate() {
        CertificatepostParams mCertificatepostParams = new CertificatepostParams();
        // Only the type is set before posting. The returned CertificateInfoBean is not passed on,
        // so the user only sees a success or failure toast.
        mCertificatepostParams.setType("license");
        mycompanyBiz.postCertificateInfo(mCertificatepostParams, new BizListener<CertificateInfoBean>() {
            @Override
            public void onSuccess(CertificateInfoBean data) {
                MyUtil.showToast("上传成功");
            }

            @Override
            public void onFailed(int code, String errMsg) {
                MyUtil.showToast("上传失败");
            }
        });
    }
}
