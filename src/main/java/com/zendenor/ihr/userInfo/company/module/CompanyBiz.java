/*
 * Wraps the company and order endpoints of the server behind one lazily created shared instance.
 * The request methods build an HTTP.Builder for a fixed endpoint with the caller's params and
 * attach an HttpObserver that gives the parser the expected result type and borrows the caller's
 * view task id. That observer then passes success or failure on to the caller's BizObserver.
 * Detail and attachment lookups are sent with get(), while data submissions and the order list go
 * out with postForm(). Only getCompanyInfo does more than relay: it writes the fetched details
 * into Profile before the caller is told.
 */
package com.zendenor.ihr.userInfo.company.module;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.TypeReference;
import com.common.bean.HttpResult;
import com.common.callback.BizListener;
import com.common.file.Profile;
import com.common.http.BizObserver;
import com.common.http.HTTP;
import com.common.http.HttpObserver;
import com.zendenor.ihr.home.model.BasicBiz;
import com.zendenor.ihr.userInfo.company.bean.CertificateInfoBean;
import com.zendenor.ihr.userInfo.company.bean.CompanyCommitInfoBean;
import com.zendenor.ihr.userInfo.company.bean.CompanyEditInfoBean;
import com.zendenor.ihr.userInfo.company.bean.params.CertificateParams;
import com.zendenor.ihr.userInfo.company.bean.params.CertificatepostParams;
import com.zendenor.ihr.userInfo.company.bean.params.CompanyCertifParms;
import com.zendenor.ihr.userInfo.company.bean.params.CompanyCommitParms;
import com.zendenor.ihr.userInfo.company.bean.params.CompanyEditInfoParms;
import com.zendenor.ihr.userInfo.rechargeRecord.bean.RechargeBean;
import com.zendenor.ihr.userInfo.rechargeRecord.bean.params.RechargeRecordParams;
import com.zendenor.ihr.userInfo.userFragment.bean.CompanyInfoBean;

/**
 *   企业认证页面Biz
 */

public class CompanyBiz{
    /**
     * Fixed endpoint addresses. ORGAN_ATTACH serves both getCertificateInfo and
     * getCompanylogoInfo.
     */
    private static final String COMPANY_DETAIL = "https://api.example/ihrapi/company/detailinfo";
    private static final String ORGAN_ATTACH = "https://api.example/ihrapi/company/organattach";
    private static final String COMPANY_COMPLETEDATA = "https://api.example/ihrapi/company/completedata";
    private static final String COMPANY_EDITLICENSE = "https://api.example/ihrapi/company/editlicense";
    private static final String COMPANY_EDIT = "https://api.example/ihrapi/company/edit";
    private static final String SEARCH_ORDERS_LIST = "https://api.example/ihrapi/order/searchOrdersList";

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private CompanyBiz() {
    }

    /**
     * Volatile so that a thread reading a non-null instance outside the lock also sees a fully
     * constructed object.
     */
    static volatile CompanyBiz instance;

    /**
     * Double-checked locking: the unlocked check skips synchronization once the instance exists,
     * and the second check inside the lock stops two racing threads from each creating one. The
     * lock used is the monitor of BasicBiz.class.
     */
    public static CompanyBiz getInstance() {
        if (instance == null) {
            synchronized (BasicBiz.class) {
                if (instance == null) {
                    instance = new CompanyBiz();
                }
            }
        }
        return instance;
    }

    /**
     * Fetches the company details with no request params and returns them as a CompanyInfoBean.
     */
    public void getCompanyInfo(final BizObserver<CompanyInfoBean> bizObserver) {
        new HTTP.Builder<CompanyInfoBean>(COMPANY_DETAIL, null).addSubscribe(new HttpObserver<CompanyInfoBean>() {
            @Override
            public TypeReference<HttpResult<CompanyInfoBean>> getDataType() {
                // The anonymous TypeReference subclass keeps the full generic type at runtime, so
                // fastjson can parse the data field as a CompanyInfoBean instead of a plain map.
                return new TypeReference<HttpResult<CompanyInfoBean>>(){};
            }

            @Override
            public int getViewTaskId() {
                // Reports the caller's task id, so the request is tied to the view that asked for
                // it.
                return bizObserver.getViewTaskId();
            }

            @Override
            public void onSuccess(@NonNull HttpResult<CompanyInfoBean> result) {
                try {
                    // Profile is updated before the caller's onSuccess runs, so the caller can
                    // already read the new details from Profile there. An exception from either
                    // step is printed and goes no further.
                    CompanyInfoBean companyInfoBean = result.getData();
                    Profile.get().setComDetail(companyInfoBean);
                    bizObserver.onSuccess(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailed(int code, String msg, CompanyInfoBean companyInfoBean) {
                bizObserver.onFailed(code, msg, companyInfoBean);
            }
        }).get();
    }

    /**
     * Asks ORGAN_ATTACH with the given params and hands the result data back as a raw String for
     * the caller to interpret.
     */
    public void getCertificateInfo(CertificateParams certificateParams, final BizObserver<String> bizObserver) {
        new HTTP.Builder<String>(ORGAN_ATTACH, certificateParams).addSubscribe(new HttpObserver<String>() {
            @Override
            public TypeReference<HttpResult<String>> getDataType() {
                return new TypeReference<HttpResult<String>>(){};
            }

            @Override
            public int getViewTaskId() {
                return bizObserver.getViewTaskId();
            }

            @Override
            public void onSuccess(@NonNull HttpResult<String> result) {
                bizObserver.onSuccess(result);
            }

            @Override
            protected void onFailed(int code, String msg, String str) {
                bizObserver.onFailed(code, msg, str);
            }
        }).get();
    }

    /**
     * Sends the same request to the same endpoint as getCertificateInfo, and its success and
     * failure handling is identical.
     */
    public void getCompanylogoInfo(CertificateParams certificateParams, final BizObserver<String> bizObserver) {
        new HTTP.Builder<String>(ORGAN_ATTACH, certificateParams).addSubscribe(new HttpObserver<String>() {
            @Override
            public TypeReference<HttpResult<String>> getDataType() {
                return new TypeReference<HttpResult<String>>(){};
            }

            @Override
            public int getViewTaskId() {
                return bizObserver.getViewTaskId();
            }

            @Override
            public void onSuccess(@NonNull HttpResult<String> result) {
                bizObserver.onSuccess(result);
            }

            @Override
            protected void onFailed(int code, String msg, String str) {
                bizObserver.onFailed(code, msg, str);
            }
        }).get();
    }

    public void postCertificateInfo(CertificatepostParams certificatepostParams, final BizListener<CertificateInfoBean> bizListener) {
        
    }

    /**
     * Submits the company profile data as a form post to COMPANY_COMPLETEDATA and returns the
     * reply as a CompanyCommitInfoBean.
     */
    public void commitCompanyData(CompanyCommitParms companyCommitParms, final BizObserver<CompanyCommitInfoBean> bizObserver) {
        new HTTP.Builder<CompanyCommitInfoBean>(COMPANY_COMPLETEDATA, companyCommitParms).addSubscribe(new HttpObserver<CompanyCommitInfoBean>() {
            @Override
            public TypeReference<HttpResult<CompanyCommitInfoBean>> getDataType() {
                return new TypeReference<HttpResult<CompanyCommitInfoBean>>(){};
            }

            @Override
            public int getViewTaskId() {
                return bizObserver.getViewTaskId();
            }

            @Override
            public void onSuccess(@NonNull HttpResult<CompanyCommitInfoBean> result) {
                bizObserver.onSuccess(result);
            }

            @Override
            protected void onFailed(int code, String message, CompanyCommitInfoBean result) {
                bizObserver.onFailed(code, message, result);
            }
        }).postForm();
    }

    /**
     * Submits the licence data as a form post to COMPANY_EDITLICENSE. The reply is parsed into the
     * same CompanyCommitInfoBean type that commitCompanyData uses.
     */
    public void commitCertifData(CompanyCertifParms companyCertifParms, final BizObserver<CompanyCommitInfoBean> bizObserver) {
        new HTTP.Builder<CompanyCommitInfoBean>(COMPANY_EDITLICENSE, companyCertifParms).addSubscribe(new HttpObserver<CompanyCommitInfoBean>() {
            @Override
            public TypeReference<HttpResult<CompanyCommitInfoBean>> getDataType() {
                return new TypeReference<HttpResult<CompanyCommitInfoBean>>(){};
            }

            @Override
            public int getViewTaskId() {
                return bizObserver.getViewTaskId();
            }

            @Override
            public void onSuccess(@NonNull HttpResult<CompanyCommitInfoBean> result) {
                bizObserver.onSuccess(result);
            }

            @Override
            protected void onFailed(int code, String message, CompanyCommitInfoBean result) {
                bizObserver.onFailed(code, message, result);
            }
        }).postForm();
    }

    /**
     * Sends edited company information as a form post to COMPANY_EDIT and returns a
     * CompanyEditInfoBean.
     */
    public void saveCompanyData(CompanyEditInfoParms companyEditInfoParms, final BizObserver<CompanyEditInfoBean> bizObserver) {
        new HTTP.Builder<CompanyEditInfoBean>(COMPANY_EDIT, companyEditInfoParms).addSubscribe(new HttpObserver<CompanyEditInfoBean>() {
            @Override
            public TypeReference<HttpResult<CompanyEditInfoBean>> getDataType() {
                return new TypeReference<HttpResult<CompanyEditInfoBean>>(){};
            }

            @Override
            public int getViewTaskId() {
                return bizObserver.getViewTaskId();
            }

            @Override
            public void onSuccess(@NonNull HttpResult<CompanyEditInfoBean> result) {
                bizObserver.onSuccess(result);
            }

            @Override
            protected void onFailed(int code, String message, CompanyEditInfoBean result) {
                bizObserver.onFailed(code, message, result);
            }
        }).postForm();
    }

    /**
     * Form-posts the recharge record query to the order search endpoint and returns the parsed
     * RechargeBean.
     */
    public void getRechargeRecord(RechargeRecordParams rechargeRecordParams, final BizObserver<RechargeBean> bizObserver) {
        new HTTP.Builder<RechargeBean>(SEARCH_ORDERS_LIST, rechargeRecordParams).addSubscribe(new HttpObserver<RechargeBean>() {
            @Override
            public TypeReference<HttpResult<RechargeBean>> getDataType() {
                return new TypeReference<HttpResult<RechargeBean>>(){};
            }

            @Override
            public int getViewTaskId() {
                return bizObserver.getViewTaskId();
            }

            @Override
            public void onSuccess(@NonNull HttpResult<RechargeBean> result) {
                bizObserver.onSuccess(result);
            }

            @Override
            protected void onFailed(int code, String message, RechargeBean result) {
                bizObserver.onFailed(code, message, result);
            }
        }).postForm();
    }
}
