/*
 * Shows a list of unpaid chat sessions and takes the user through paying for one. refreshData
 * loads the list into the view. onItemClicked either opens the conversation at once or, for an
 * unpaid item, runs a chain of requests: the price (cached in mYLPriceBean), then the balance,
 * then a pay or recharge dialog, then the payment, and finally a list refresh and the
 * conversation. Every request reports back to the view through BizObserver callbacks tied to
 * taskId. The other public methods load the position detail, the consumption figures and the asset
 * count for the view.
 */
package com.zendenor.ihr.userInfo.nonPayment.Presenter;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.common.UM.UmHelper;
import com.common.base.mvpbase.BasePresenter;
import com.common.bean.HttpResult;
import com.common.bean.ListData;
import com.common.cmmutil.JsonUtil;
import com.common.cmmutil.LogUtils;
import com.common.cmmutil.MyUtil;
import com.common.file.Profile;
import com.common.http.BizObserver;
import com.common.widget.customdialog.AlertDialog;
import com.zendenor.ihr.im.bean.ImSessionDetailReq;
import com.zendenor.ihr.im.bean.PageFrom;
import com.zendenor.ihr.im.bean.YLPriceBean;
import com.zendenor.ihr.im.helper.ImHelper;
import com.zendenor.ihr.im.model.ImBiz;
import com.zendenor.ihr.job.module.JobBiz;
import com.zendenor.ihr.job.module.PositionManagerBiz;
import com.zendenor.ihr.job.module.bean.ConsumeZlcionsBean;
import com.zendenor.ihr.job.module.bean.JobPositionManager;
import com.zendenor.ihr.job.module.bean.ZlbAssetCountBean;
import com.zendenor.ihr.userInfo.nonPayment.bean.NoPaymentBean;
import com.zendenor.ihr.userInfo.nonPayment.bean.NonPaymentBean;
import com.zendenor.ihr.userInfo.nonPayment.bean.params.NonPaymentParams;
import com.zendenor.ihr.userInfo.nonPayment.bean.params.SessionStateEnums;
import com.zendenor.ihr.userInfo.nonPayment.contract.NonPaymentView;
import com.zendenor.ihr.userInfo.nonPayment.module.NonPaymentBiz;
import com.zendenor.ihr.userInfo.positionDetail.model.PositionDetailParams;
import com.zendenor.ihr.userInfo.userFragment.model.ZlbParams;
import com.zendenor.ihr.zlb.model.ZlbBiz;
import com.zendenor.ihr.zlb.view.PayH5PageActivity;

import java.util.List;

public class NonPaymentPresenter extends BasePresenter<NonPaymentView>{
    /**
     * Single NonPaymentBiz instance that sends both list requests.
     */
    private final NonPaymentBiz nonPaymentBiz = NonPaymentBiz.getInstance();
    int dataSize;

    public NonPaymentPresenter(NonPaymentView view) {
        super(view);
    }
    //是否需要刷新未支付列表
    private boolean isNeedRefreshNoPayData;

    /**
     * One-shot refresh: the flag is cleared before refreshData runs, so calling this again without
     * setting the flag again does nothing.
     */
    public void checkToRefreshNoPay(){
        if (isNeedRefreshNoPayData) {
            isNeedRefreshNoPayData = false;
            refreshData();
        }
    }

    /**
     * Always reloads through the single-batch list call with page 1. That request is built only
     * from SessionStateEnums.PRE_PAY.
     */
    public void refreshData() {
        getNonPayment1(1);
    }

    public void loadMore() {

    }

    /**
     * Paged list request with 50 rows per page and fixed state, js and start-date filters.
     * startNum is sent as the page index and is also used in the end-of-list test below.
     */
    public void getNonPayment(final int startNum) {
        NonPaymentParams params = new NonPaymentParams();
        params.setPageindex(startNum);
        params.setPagesize(50);
        params.setState(35);
        params.setJs(10);
        params.setStartdate(0L);

        nonPaymentBiz.getNonpayment(params, new BizObserver<ListData<NonPaymentBean>>() {
            @Override
            public void onSuccess(HttpResult<ListData<NonPaymentBean>> result) {
                ListData<NonPaymentBean> rows = result.getData();
                // A null or empty result shows the no-data state and skips the paging checks.
                if (rows == null || rows.isEmpty()) {
                    view.showErrorNodata();
                    return;
                }
                //设置页面
                view.setNonPayment(rows);
                // Paging stops if the view holds fewer than 20 items, or if dataSize plus startNum
                // reaches the server total. For example, with 30 items in the view, dataSize 0,
                // startNum 1 and a total of 40, 1 < 40, so paging continues unless the isEnd check
                // below stops it.
                if (view.getDataSize() < 20 || (dataSize + startNum) >= rows.getPager().getTotal()) {
                    view.onNoMore();
                }

                // The server's end marker also stops paging, so onNoMore can be called twice for
                // one response.
                if (rows.isEnd()) {
                    view.onNoMore();
                }

            }

            @Override
            public void onFailed(int code, String message, ListData<NonPaymentBean> rows) {
                if (view != null) {
                    view.showError();
                    MyUtil.showToast("您的网络开小差啦~");
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    /**
     * Loads the unpaid sessions in one response. A non-empty result is shown and onNoMore is
     * called straight away, because there is no further page to fetch.
     */
    public void getNonPayment1( int pageIndex) {
        nonPaymentBiz.getNonpayment1( SessionStateEnums.PRE_PAY,new BizObserver<List<NoPaymentBean>>() {
            @Override
            public void onSuccess(HttpResult<List<NoPaymentBean>> result) {
                List<NoPaymentBean> rows = result.getData();
                if (rows == null || rows.isEmpty()) {
                    view.showErrorNodata();
                    return;
                }
                //设置页面
                view.setNonPayment(rows);
                view.onNoMore();
            }

            @Override
            public void onFailed(int code, String message,List<NoPaymentBean> rows) {
                if (view != null) {
                    view.showError();
                    MyUtil.showToast("您的网络开小差啦~");
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    /**
     * Fetches one position by job number with fixed flags. Empty data and a failed request both
     * end in view.showError.
     */
    public void getPositionDetail(String jobNumber) {
        PositionDetailParams params = new PositionDetailParams();
        params.setJobnumber(jobNumber);
        params.setIsissue(0);
        params.setIsjobonsite(1);
        params.setSource(1);
        JobBiz.getInstance().getPositionDetail(params, new BizObserver<JobPositionManager>() {
            @Override
            public void onSuccess(HttpResult<JobPositionManager> result) {
                JobPositionManager data = result.getData();
                if (data == null) {
                    view.showError();
                    Log.e("Tag","PositionDetailPresenter数据为空");
                } else {
                    Log.e("Tag","PositionDetailPresenter联网成功");
                    view.showPositionDetail(data);
                }
            }

            @Override
            public void onFailed(int code, String message, JobPositionManager jobPositionManager) {
                Log.e("Tag","PositionDetailPresenter数据错误");
                if (view != null) {
                    view.showError();
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }
    /**
     * Price shared by every unpaid-item click. Once it is set, later clicks skip the price request
     * and go straight to the balance check with this value.
     */
    private YLPriceBean mYLPriceBean = null;

    private static final String MSG_YL_PRICE_GET_FAIL = "约聊定价获取失败！";

    private static final String MSG_GET_ZLP_BALANCE_FAIL = "获取智联币余额失败！";

    /**
     * Items in the receive_30_stop state start the payment chain. Any other state opens the
     * conversation directly.
     */
    public void onItemClicked(NoPaymentBean bean) {
        if (bean.getState() == com.zendenor.ihr.im.bean.SessionStateEnums.receive_30_stop.key) {
            //IM-30 未支付
            //先请求定价接口，再查余额，然后显示支付或充值提示框
            if (mYLPriceBean == null) {
                getYLPriceByPost(bean);
            } else {
                getZLPBalanceByGet(bean);
            }
        } else {
            startIMByGet(bean);
        }
    }

    /**
     * 仅IM-30 未支付时会走这里，拿到真实价格，待判断是否余额充足后弹框
     */
    private void getYLPriceByPost(final NoPaymentBean data) {
        // The session's from-number is sent as the job number and its to-number as the resume
        // number, the same mapping that startIMByGet and imPayByGet use.
        String jobNumber = data.getFromnumber();
        String resumeNumber = data.getTonumber();

        ImBiz.getIns().getYLPrice("38", jobNumber, null, resumeNumber, new BizObserver<YLPriceBean>() {
            @Override
            public void onSuccess(HttpResult<YLPriceBean> result) {
                // The price is stored before the balance request so that getZLPBalanceByGet can
                // read it from the field when it calls checkYLState2ShowDialog.
                mYLPriceBean = result.getData();
                //去获取余额
                getZLPBalanceByGet(data);
            }

            @Override
            public void onFailed(int code, String message, YLPriceBean ylPriceBean) {
                if (view != null) {
                    MyUtil.showToast(MSG_YL_PRICE_GET_FAIL);
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    /**
     * Records an analytics event, then opens the conversation from the list entry, using the
     * bean's ids and business source.
     */
    private void startIMByGet(NoPaymentBean bean) {
        UmHelper.onEvent("APP100_Communication_message_001");

        ImSessionDetailReq params = new ImSessionDetailReq();
        // touserid is numeric in the bean and becomes a string by concatenation.
        params.touserid = bean.getTouserid()+"";
        params.jobnumber = bean.getFromnumber();
        params.resumenumber = bean.getTonumber();
        params.businesssource = bean.getBusinesssource();

        ImHelper.startConversation(this.view.getActivityContext(), params, ImHelper.ConversationEntry.LIST, PageFrom.FROM_MSG_LIST);
    }

    /**
     * 仅IM-30 未支付时会走这里，获取智联币余额
     */
    private void getZLPBalanceByGet(final NoPaymentBean payBean) {
        // Balance lookup with type 1, the same parameters that getAssetCount sends.
        ZlbParams params = new ZlbParams();
        params.setType(1);

        new ZlbBiz().getZlbCount(params, new BizObserver<ZlbAssetCountBean>() {
            @Override
            public void onSuccess(HttpResult<ZlbAssetCountBean> result) {
                // Even onSuccess checks for code 200 and non-null data. Anything else shows the
                // balance-failure toast and no dialog opens.
                if (result != null && result.getCode() == 200 && result.getData() != null) {
                    //显示对话框
                    LogUtils.i("getZLPBalanceByGet =" + JsonUtil.toJson(result.getData()));
                    // Combines the cached price with the fresh balance, so the price request must
                    // have completed first.
                    checkYLState2ShowDialog(mYLPriceBean, result.getData(), payBean);
                } else {
                    MyUtil.showToast(MSG_GET_ZLP_BALANCE_FAIL);
                }
            }

            @Override
            public void onFailed(int code, String message, ZlbAssetCountBean zlbAssetCountBean) {
                if (view != null) {
                    MyUtil.showToast(MSG_GET_ZLP_BALANCE_FAIL);
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    /**
     * 支付
     */
    private void imPayByGet(final NoPaymentBean payBean) {
        // The loading indicator is hidden in both callbacks below.
        view.showRequestLoading("");

        String jobNumber = payBean.getFromnumber();
        String resumeNumber = payBean.getTonumber();
        // The payer id comes from the stored login profile.
        long userMasterId = Profile.get().getLogInData().getUserId();
        LogUtils.i("imPayByGet productid=38 jobnumber=" + jobNumber + " resumenumber=" + resumeNumber + " usermasterid=" + userMasterId);

        ImBiz.getIns().payIM("38", jobNumber, resumeNumber, userMasterId, new BizObserver<String>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                view.hideRequestLoading();
                //支付成功后，要刷新支付状态
                isNeedRefreshNoPayData = true;
                checkToRefreshNoPay();

                Toast.makeText(view.getContext(), "支付成功啦", Toast.LENGTH_SHORT).show();

                //然后打开会话页面
                payBean.setState(com.zendenor.ihr.im.bean.SessionStateEnums.can_talk_40.key);
                startIMByGet(payBean);
            }

            @Override
            public void onFailed(int code, String message, String s) {
                view.hideRequestLoading();
                // A 500 failure still opens the conversation. The server message is toasted for
                // every failure code.
                if (code == 500) {
                    startIMByGet(payBean);
                }
                Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    /**
     * 判断是否满足额度，提示
     */
    private void checkYLState2ShowDialog(YLPriceBean ylPrice, ZlbAssetCountBean assetCount, NoPaymentBean payBean) {
        // Equal amounts count as enough. For example, a balance of 80 against a total real price
        // of 80 shows the pay dialog, while a balance of 50 shows the recharge dialog.
        if (assetCount.getBalanceMoney() >= ylPrice.getTotalrealprice()) {
            //显示支付对话框
            showPayDialog(payBean);
        } else {
            //显示充值对话框
            showReChargeDialog();
        }
    }

    /**
     * 显示支付对话框
     */
    private void showPayDialog(final NoPaymentBean payBean) {
        // Cancel only closes the dialog and hides the loading indicator. The confirm button starts
        // imPayByGet, which shows its own loading indicator.
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getActivityContext());
        builder.setMessage("约聊订单支付后才能开启聊天");
        builder.setLeftButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                view.hideRequestLoading();
            }
        });
        builder.setRightButton("立即支付", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //去支付
                imPayByGet(payBean);
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * 显示充值对话框
     */
    private void showReChargeDialog() {
        // The recharge dialog has no pay step. Confirming opens the H5 pay page, and the list is
        // not refreshed afterwards.
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getActivityContext());
        builder.setMessage("智联币余额不足，充值后才能开启聊天");
        builder.setLeftButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                view.hideRequestLoading();
            }
        });
        builder.setRightButton("去充值", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The page is started from view.getContext, while the dialog was built from
                // view.getActivityContext.
                PayH5PageActivity.invoke(view.getContext());
                view.hideRequestLoading();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    //获取智联币消耗
    public void getConsumeZlcions() {
        // The request argument comes from the view. On failure, filterErrorCode decides first, and
        // view.showError runs only when it returns false.
        PositionManagerBiz.getIns().getConsumeZlcionsBiz(view.getConsumeZlcions(),new BizObserver<ConsumeZlcionsBean>() {
            @Override
            public void onSuccess(HttpResult<ConsumeZlcionsBean> result) {
                view.setViewConsumeZlcionsUi(result.getData());
            }

            @Override
            public void onFailed(int code, String message, ConsumeZlcionsBean data) {
                if (!filterErrorCode(code, message)) {
                    if (view != null) {
                        view.showError();
                    }
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    /**
     * Same balance endpoint as the payment chain, but the data goes to the view without a code or
     * null check.
     */
    public void getAssetCount( ) {
        ZlbParams params = new ZlbParams();
        params.setType(1);

        new ZlbBiz().getZlbCount(params, new BizObserver<ZlbAssetCountBean>() {
            @Override
            public void onSuccess(HttpResult<ZlbAssetCountBean> result) {
                view.setViewAssetcountUi(result.getData());
            }

            @Override
            public void onFailed(int code, String message, ZlbAssetCountBean assetCount) {
                // Errors that filterErrorCode handles are not shown through view.showError.
                if (!filterErrorCode(code, message)) {
                    if (view != null) {
                        view.showError();
                    }
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }
}
