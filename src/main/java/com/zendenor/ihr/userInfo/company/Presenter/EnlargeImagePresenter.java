/*
 * Fetches the company's business license attachment for an EnlargeImageView through CompanyBiz,
 * using the same request and success handling as CertificatePresenter.getCertificateInfo. A null
 * payload is reported by toast; otherwise the string is passed to the view. On both branches the
 * loading indicator is hidden and onHide is called, while failure only shows a generic network
 * toast.
 */
package com.zendenor.ihr.userInfo.company.Presenter;

import com.common.base.mvpbase.BasePresenter;
import com.common.bean.HttpResult;
import com.common.cmmutil.MyUtil;
import com.common.http.BizObserver;
import com.zendenor.ihr.userInfo.company.bean.params.CertificateParams;
import com.zendenor.ihr.userInfo.company.contract.EnlargeImageView;
import com.zendenor.ihr.userInfo.company.module.CompanyBiz;

public class EnlargeImagePresenter extends BasePresenter<EnlargeImageView> {
    private final CompanyBiz mycompanyBiz = CompanyBiz.getInstance();

    public EnlargeImagePresenter(EnlargeImageView view) {
        super(view);
    }

    public void getCertificateInfo() {

        CertificateParams mCertificateParams = new CertificateParams();
        // Requests the attachment of type "license", the same type CertificatePresenter uses.
        mCertificateParams.setAttachtype("license");


        mycompanyBiz.getCertificateInfo(mCertificateParams, new BizObserver<String>() {
            @Override
            public void onSuccess(HttpResult<String> result) {

                String data = result.getData();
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
                MyUtil.showToast("您的网络开小差啦~");
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
        // Called once the request has been handed to CompanyBiz, outside the callbacks, so it runs
        // regardless of the response.
        view.hideRequestLoading();
    }
}
