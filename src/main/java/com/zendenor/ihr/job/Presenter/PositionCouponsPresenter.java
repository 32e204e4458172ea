/*
 * Handles the paid steps of publishing a job: saving an edited position package, publishing a new
 * job, optionally saving it as a template, and loading coupons, coin spending and the coin
 * balance. Publish and revise both treat codes 200 and 1 as success. On success they first move
 * any queued next position package into memory, then either show a sensitive-word dialog or toast
 * the coins spent. Completed flows post PositionManagerEvent 14 on the EventBus. Consuming coins
 * chains into the asset count request, and that request's success hides the view's loading state.
 */
package com.zendenor.ihr.job.Presenter;

import com.common.base.mvpbase.BasePresenter;
import com.common.bean.HttpResult;
import com.common.callback.BizListener;
import com.common.cmmutil.Config;
import com.common.cmmutil.MyUtil;
import com.common.events.PositionManagerEvent;
import com.common.file.PubLicData;
import com.common.http.BizObserver;
import com.zendenor.ihr.job.iview.PositionCouponsView;
import com.zendenor.ihr.job.module.PositionManagerBiz;
import com.zendenor.ihr.job.module.bean.ConsumeZlcionsBean;
import com.zendenor.ihr.job.module.bean.CouponCodejsonBean;
import com.zendenor.ihr.job.module.bean.PublishJobAdd;
import com.zendenor.ihr.job.module.bean.ZlbAssetCountBean;
import com.zendenor.ihr.job.module.req.ReviseSaveResp;
import com.zendenor.ihr.userInfo.userFragment.model.ZlbParams;
import com.zendenor.ihr.zlb.model.ZlbBiz;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PositionCouponsPresenter extends BasePresenter<PositionCouponsView> {
    public PositionCouponsPresenter(PositionCouponsView view) {
        super(view);
    }


    /**
     * @描述: 发布-->职位包保存修改 需要支付
     */
    public void PositionReviseAlter(final int _Pricesum) {
        // The loading dialog is hidden on a non-success code, on failure and on the plain success
        // path; the sensitive-word branch shows a dialog and does not hide it here.
        view.showRequestLoading("");
        PositionManagerBiz.getIns().ReviseAlterMsg(view.getAlterData(), new BizObserver<ReviseSaveResp>() {
            @Override
            public void onSuccess(HttpResult<ReviseSaveResp> userResult) {
                // Only codes 200 and 1 count as success; any other code shows the server message
                // as a toast.
                if (userResult.getCode() != 200 && userResult.getCode() != 1) {
                    view.hideRequestLoading();
                    MyUtil.showToast(userResult.getMessage());
                } else {
                    //职位包发布成功后--判断是否有下一个职位包需要发布--有：存放到内存中
                    putNextJobPositionManager();
                    // A success message containing "敏感" means the job awaits review, so a dialog
                    // replaces the toast and no event is posted.
                    if (userResult.getMessage().toString().indexOf("敏感") != -1) {
                        view.IknowDialogMsg("支付成功！\n该职位包含敏感词，待审核后才能正常发布");
                    } else {
                        // A price of 0 shows a plain success toast instead of the coin total.
                        if (_Pricesum != 0) {
                            MyUtil.showToast("发布成功！共消费" + _Pricesum + "个智联币");
                        } else {
                            MyUtil.showToast("成功");
                        }
                        view.hideRequestLoading();
                        EventBus.getDefault().post(new PositionManagerEvent(14));
                    }
                }
            }

            @Override
            public void onFailed(int code, String error, ReviseSaveResp userResult) {
                MyUtil.showToast(error);
                view.hideRequestLoading();
            }

            @Override
            public int getViewTaskId() {
                // The base presenter's taskId ties the request to this view's task.
                return taskId;
            }
        });
    }


    /**
     * @描述: 发布-->发布职位 需要支付
     */
    public void getJobAddData(final int _type, final int _Pricesum) {
        view.showRequestLoading("");
        PositionManagerBiz.getIns().getPayJobAddDataBiz(view.getJobAddData(), new BizListener<HttpResult<PublishJobAdd>>() {
            @Override
            public void onSuccess(HttpResult<PublishJobAdd> publishJobAddHttpResult) {
                if (publishJobAddHttpResult.getCode() != 200 && publishJobAddHttpResult.getCode() != 1) {
                    view.hideRequestLoading();
                    MyUtil.showToast(publishJobAddHttpResult.getMessage());
                } else {//发布职位-判断是否有下一个职位包需要发布--有：存放到内存中
                    putNextJobPositionManager();
                    if (publishJobAddHttpResult.getMessage().toString().indexOf("敏感") != -1) {
                        view.IknowDialogMsg("支付成功！\n该职位包含敏感词，待审核后才能正常发布");
                    } else {
                        if (_Pricesum != 0) {
                            MyUtil.showToast("发布成功！共消费" + _Pricesum + "个智联币");
                        } else {
                            MyUtil.showToast("成功");
                        }
                        // With _type 1 the loading dialog stays up and the event is posted only
                        // after the template request finishes; any other type posts it at once.
                        if (_type == 1) {//保存职位模板
                            getJobAddTemplate();
                        } else {
                            EventBus.getDefault().post(new PositionManagerEvent(14));
                        }
                    }
                }
            }

            @Override
            public void onFailed(int code, String error) {
                view.hideRequestLoading();
                MyUtil.showToast(error);
            }
        });
    }

    /**
     * @描述: 发布-->保存职位模板
     */
    public void getJobAddTemplate() {
        PositionManagerBiz.getIns().getJobAddTemplateBiz(view.getTemplateData(), new BizObserver<String>() {
            @Override
            public void onSuccess(HttpResult<String> userResult) {
                // Success and failure act the same here, so a failed template save still ends
                // loading and still posts the event.
                view.hideRequestLoading();
                EventBus.getDefault().post(new PositionManagerEvent(14));
            }

            @Override
            public void onFailed(int code, String error, String userResult) {
                view.hideRequestLoading();
                EventBus.getDefault().post(new PositionManagerEvent(14));
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    //判断是否有下一个职位包需要发布--有：存放到内存中
    public void putNextJobPositionManager() {
        try {
            // The pending package is handed over at most once. It is cleared after a successful
            // store, and the catch clears it too, so a failing store is not tried again on the
            // next publish.
            if (Config.nextJobPositionManager != null) {
                PubLicData.putMemoryJobPManager(Config.nextJobPositionManager);
                Config.nextJobPositionManager = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Config.nextJobPositionManager = null;
        }
    }


    //获取有效的优惠券集合
    public void getValidCouponsUmmary() {
        PositionManagerBiz.getIns().getValidCouponsUmmaryBiz(view.getValidCouponsUmmary(), new BizListener<List<CouponCodejsonBean>>() {
            @Override
            public void onSuccess(List<CouponCodejsonBean> userResult) {
                view.setViewValidCouponsUmmaryUi(userResult);
            }

            @Override
            public void onFailed(int code, String error) {
                // Failure passes null, so the view must handle a null coupon list.
                view.setViewValidCouponsUmmaryUi(null);
            }
        });
    }


    //消费智联币
    public void getConsumeZlcions() {
        // Nothing in this callback hides this loading state; only getAssetCount's success calls
        // onHide.
        view.onLoading("拼命加载中...");
        PositionManagerBiz.getIns().getConsumeZlcionsBiz(view.getConsumeZlcions(), new BizObserver<ConsumeZlcionsBean>() {
            @Override
            public void onSuccess(HttpResult<ConsumeZlcionsBean> userResult) {
                // The balance refresh starts before the consume result reaches the view; both
                // update independently.
                getAssetCount();
                view.setViewConsumeZlcionsUi(userResult.getData());
            }

            @Override
            public void onFailed(int code, String error, ConsumeZlcionsBean userResult) {
                // The error UI is shown only when filterErrorCode returns false for the code.
                if (!filterErrorCode(code, error)) {
                    view.setViewErrorUi(error);
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }


    //获取资产数量
    public void getAssetCount() {
        ZlbParams params = new ZlbParams();
        // Type 1 is set on the params sent to ZlbBiz.getZlbCount for this count query.
        params.setType(1);
        new ZlbBiz().getZlbCount(params, new BizObserver<ZlbAssetCountBean>() {
            @Override
            public void onSuccess(HttpResult<ZlbAssetCountBean> userResult) {
                view.setViewAssetcountUi(userResult.getData());
                view.onHide();
            }

            @Override
            public void onFailed(int code, String error, ZlbAssetCountBean userResult) {
                if (!filterErrorCode(code, error)) {
                    view.setViewErrorUi(error);
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }
}
