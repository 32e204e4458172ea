/*
 * Fetches the user-center screen's data and hands each result to the attached view. Each public
 * method starts one request through a business object (a singleton from getIns or getInstance, or
 * the shared assetsBiz) and passes it a BizObserver. On success, the observer forwards the
 * response data to a matching setter on the view, but only while the view is non-null. Failures
 * either show a fixed toast or are dropped, depending on the method. Most methods also call
 * hideRequestLoading right after starting the request, not from inside a callback.
 */
package com.zendenor.ihr.userInfo.userFragment.presenter;

import com.common.base.mvpbase.BasePresenter;
import com.common.bean.HttpResult;
import com.common.cmmutil.MyUtil;
import com.common.http.BizObserver;
import com.zendenor.ihr.job.module.PositionManagerBiz;
import com.zendenor.ihr.job.module.bean.ZlbAssetCountBean;
import com.zendenor.ihr.job.module.req.GetVipInfoData;
import com.zendenor.ihr.login.LogInBiz;
import com.zendenor.ihr.rd.RdBiz;
import com.zendenor.ihr.rd.model.RdManagerCount;
import com.zendenor.ihr.userInfo.company.module.CompanyBiz;
import com.zendenor.ihr.userInfo.userFragment.bean.CompanyInfoBean;
import com.zendenor.ihr.userInfo.userFragment.bean.UserCurrentStateBean;
import com.zendenor.ihr.userInfo.userFragment.bean.UserInfoBean;
import com.zendenor.ihr.userInfo.userFragment.bean.ZlbCountOfDiscountBean;
import com.zendenor.ihr.userInfo.userFragment.model.ZlbParams;
import com.zendenor.ihr.zlb.model.ZlbBiz;

public class UserCenterFragmentPresenter extends BasePresenter<UserCenterFragmentView> {

    /**
     * One instance per presenter, shared by getZlbCount and getDiscountsCount.
     */
    private ZlbBiz assetsBiz=new ZlbBiz();



    public UserCenterFragmentPresenter(UserCenterFragmentView view) {
        super(view);
    }

    public void getGitvipinfo(){
        // The null first argument is passed through as-is; only the observer carries the result
        // back.
        PositionManagerBiz.getIns().getVipInfo(null,new BizObserver<GetVipInfoData>(){
            @Override
            public void onSuccess(HttpResult<GetVipInfoData> result) {
                GetVipInfoData getVipInfoData = result.getData();
                // The view can be null when the response arrives, so every success path checks it
                // before forwarding.
                if (view!=null) {
                    view.setVipInfoData(getVipInfoData);
                }
            }

            @Override
            public void onFailed(int code, String errorMessage, GetVipInfoData getVipInfoData) {
                MyUtil.showToast("您的网络开小差啦~");
            }

            @Override
            public int getViewTaskId() {
                // Every observer here returns the presenter's own taskId, tying each request to
                // the task id of this presenter.
                return taskId;
            }

        });
    }

    public void getUserInfo(){
        LogInBiz.getIns().getUserInfoDtail(null, new BizObserver<UserInfoBean>() {
            @Override
            public void onSuccess(HttpResult<UserInfoBean> result) {
                UserInfoBean userInfoBean = result.getData();
                if(view != null) {
                    view.setUserInfo(userInfoBean);
                }
            }

            @Override
            public void onFailed(int code, String errorMessage, UserInfoBean userInfoBean) {
                MyUtil.showToast("您的网络开小差啦~");
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
        // This runs as soon as getUserDtail returns, so the loading indicator is hidden without
        // waiting for onSuccess or onFailed.
        if (null != view){
            view.hideRequestLoading();
        }
    }

    public void getUserComInfo(){

        LogInBiz.getIns().getUserStates(null, new BizObserver<UserCurrentStateBean>() {

            @Override
            public void onSuccess(HttpResult<UserCurrentStateBean> httpResult) {
                UserCurrentStateBean userCurrentStateBean = httpResult.getData();
                if(view != null) {
                    view.setUserComInfo(userCurrentStateBean);
                }
            }

            @Override
            public void onFailed(int code, String errorMessage, UserCurrentStateBean userCurrentStateBean) {
                MyUtil.showToast("您的网络开小差啦~");
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
        if (null != view){
            view.hideRequestLoading();
        }
    }


    public void getZlbCount() {
        // A fresh params object is built on every call, so nothing carries over between requests.
        ZlbParams params=new ZlbParams();
        params.setType(1);
        assetsBiz.getZlbCount(params, new BizObserver<ZlbAssetCountBean>() {

            @Override
            public void onSuccess(HttpResult<ZlbAssetCountBean> httpResult) {
                ZlbAssetCountBean zlbAssetCountBean = httpResult.getData();
                if(view != null) {
                    view.setZlbCount(zlbAssetCountBean);
                }
            }

            // Unlike getUserInfo and getUserComInfo, a failed count shows no toast and leaves the
            // view as it was.
            @Override
            public void onFailed(int code, String errorMessage, ZlbAssetCountBean zlbAssetCountBean) {
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
        if (null != view){
            view.hideRequestLoading();
        }
    }


    public void getDiscountsCount() {
        assetsBiz.getZlbCountOfDiscounts(new BizObserver<ZlbCountOfDiscountBean>() {


            @Override
            public void onSuccess(HttpResult<ZlbCountOfDiscountBean> httpResult) {
                ZlbCountOfDiscountBean bean = httpResult.getData();
                if (view != null) {
                    view.setDiscounts(bean);
                }
            }

            // Every other code, and code 105 with a null bean, is dropped with no toast, so the
            // view keeps its previous discounts.
            @Override
            public void onFailed(int code, String errorMessage, ZlbCountOfDiscountBean bean) {
                // code 105 still delivers usable data
                if (code == 105) {
                    if (null != bean) {
                        if (view != null) {
                            view.setDiscounts(bean);
                        }
                    }
                }

            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
        // The loading indicator is hidden right after the request starts, whichever callback later
        // fires.
        if (null != view){
            view.hideRequestLoading();
        }
    }

    public void getCompanyInfo(){
        CompanyBiz.getInstance().getCompanyInfo(new BizObserver<CompanyInfoBean>() {
            @Override
            public void onSuccess(HttpResult<CompanyInfoBean> companyInfoBeanHttpResult) {
                CompanyInfoBean companyInfoBean= companyInfoBeanHttpResult.getData();
                if (view!=null){
                    view.setCompanyInfo(companyInfoBean);
                }

            }

            @Override
            public void onFailed(int code, String errorMessage, CompanyInfoBean companyInfoBeanHttpResult) {
                // A failure shows the same toast as the user-info requests, and setCompanyInfo is
                // not called.
                MyUtil.showToast("您的网络开小差啦~");
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
        if (view != null){
            view.hideRequestLoading();
        }
    }

    /**
     * Unlike the other fetch methods, this one never calls hideRequestLoading, and failures are
     * ignored.
     */
    public void getManagerCount(){
        RdBiz.getInstance().getRdManagerCount(new BizObserver<RdManagerCount>() {

            @Override
            public void onSuccess(HttpResult<RdManagerCount> result) {
                if (null != view){
                    // The data is passed on without a null check, so showManagerCount must cope
                    // with a null count.
                    view.showManagerCount(result.getData());
                }
            }

            @Override
            public void onFailed(int code, String errorMessage, RdManagerCount result) {

            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }
}
