/*
 * Runs the résumé-library search list and the actions on each row, for a view that implements
 * SearchContract.IView. onRefresh and loadMore both lead into refreshSearchList. It builds a
 * 20-row LibrarySearyListReq from the SearchConditionModel, tags the returned rows with a search
 * id and absolute positions, reports them for statistics and tells the view whether another page
 * exists. Downloading a contact is a chain of a price request, a balance request, and then a
 * confirm or recharge dialog. onDownloadResumeConfirmed then posts the download with the row and
 * job saved in mItemBean and mJob, so it depends on an earlier onDownloadContactClick. Every
 * callback returns taskId from getViewTaskId.
 */
package com.zendenor.ihr.biglibrarysearch.presenter;

import android.support.annotation.NonNull;
import android.view.View;

import com.common.UM.UmHelper;
import com.common.base.mvpbase.BasePresenter;
import com.common.bean.HttpResult;
import com.common.cmmutil.BaseDataUtil;
import com.common.cmmutil.JsonUtil;
import com.common.cmmutil.MyUtil;
import com.common.cmmutil.SpannedUtil;
import com.common.file.Profile;
import com.common.http.BizObserver;
import com.common.http.HttpUtil;
import com.common.widget.draggridview.ChannelItem;
import com.zendenor.ihr.R;
import com.zendenor.ihr.biglibrarysearch.bean.SearchLibraryBean;
import com.zendenor.ihr.biglibrarysearch.bean.param.LibrarySearyListReq;
import com.zendenor.ihr.biglibrarysearch.contract.SearchContract;
import com.zendenor.ihr.biglibrarysearch.model.SearchConditionModel;
import com.zendenor.ihr.job.bean.JobMiniBean;
import com.zendenor.ihr.resume.bean.DownResumeBalanceBean;
import com.zendenor.ihr.resume.bean.DownResumeBalanceReq;
import com.zendenor.ihr.resume.bean.DownResumeParams;
import com.zendenor.ihr.resume.bean.DownResumePriceBean;
import com.zendenor.ihr.resume.bean.DownResumePriceReq;
import com.zendenor.ihr.resume.bean.DownResumeReq;
import com.zendenor.ihr.resume.bean.DownResumeRes;
import com.zendenor.ihr.resume.bean.req.YlFreeReq;
import com.zendenor.ihr.resume.enums.DownResumeConsumeType;
import com.zendenor.ihr.resume.model.RzmDetailBiz;
import com.zendenor.ihr.resume.model.RzmListBiz;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SearchListPresenter extends BasePresenter<SearchContract.IView> implements SearchContract.IPresenter {
    /**
     * Search id shared by the rows of one search. It is regenerated only on a fresh search (mType
     * 0), so load-more pages keep the id of the search they continue. It holds "" until the first
     * successful fresh search.
     */
    private String SEARCH_UUID = "";

    public SearchListPresenter(SearchContract.IView view) {
        super(view);
    }

    /**
     * Model from the latest refreshSearchList call; onDownloadResumeConfirmed passes it back to
     * the view after a successful download.
     */
    SearchConditionModel mSearchModel = null;

    /**
     * mType 0 is a fresh search from onRefresh and 1 is a load-more page from loadMore. The
     * full-screen loader shows for a fresh search or while the list is empty, so paging a filled
     * list does not cover it. setUIClickListener is set true before the request and back to false
     * in both callbacks.
     */
    @Override
    public void refreshSearchList(SearchConditionModel model, int mType) {
        if (view.getDataSize() == 0 || mType == 0)
            view.onLoading("");
        mSearchModel = model;
        view.setUIClickListener(true);
        LibrarySearyListReq req = new LibrarySearyListReq();
        req.setStartNum(model.getStartNum());
        // The page size of 20 must match the 20 used by the page arithmetic in addExtendFields and
        // by the has-more check in onSuccess.
        req.setRowsCount(20);
        // getKeyword must not return null, because isEmpty is called on it directly; the same
        // holds for the education, age, experience and district codes below.
        req.setAnyKeyWord(!model.getKeyword().isEmpty());
        req.setKeywords(model.getKeyword());
        // A null or empty city code falls back to "489", the same code setCityData uses when no
        // city is known.
        if (model.getCityCode() == null || model.getCityCode().isEmpty()) {
            req.setHopeWorkCity("489");
        } else {
            req.setHopeWorkCity(model.getCityCode());
        }

        // For education, age, experience and district, an empty code or "-1" sends null in place
        // of the code; any other value is passed through unchanged.
        req.setEdu(model.getEducationCode().isEmpty() || model.getEducationCode().equals("-1") ? null : model.getEducationCode());
        req.setAge(model.getAgeCode().isEmpty() || model.getAgeCode().equals("-1") ? null : model.getAgeCode());
        req.setWorkYears(model.getExperienceCode().isEmpty() || model.getExperienceCode().equals("-1") ? null : model.getExperienceCode());
        req.setHopeWorkCityDistrict(model.getHopeWorkCityDistrictCode().isEmpty() || model.getHopeWorkCityDistrictCode().equals("-1") ? null : model.getHopeWorkCityDistrictCode());
        RzmListBiz.getInstance().getRzmLibraryList(req, new BizObserver<SearchLibraryBean>() {
            @Override
            public void onSuccess(HttpResult<SearchLibraryBean> result) {
                view.onHide();
                view.setUIClickListener(false);
                // A null result, null data, null list or empty list all show the same no-results
                // message with no action button, and the rows already in the view are left in
                // place.
                if (result == null || result.getData() == null||result.getData().getList()==null || result.getData().getList().size() == 0) {
                    view.onError(0, "没有找到简历哦～\n请修改搜索条件后重新搜索", null, null);
                } else {
                    if (result.getData() != null) {

                        addExtendFields4Statistic(result.getData(),model.getStartNum());
                        // numFound is the total match count. With startNum 40, size 20 and
                        // numFound 55, 40 + 20 >= 55, so the view is told there is no further
                        // page; with numFound 100 it is told there is more. Any page shorter than
                        // 20 rows also ends paging.
                        int numFound = result.getData().getNumFound();
                        int size = result.getData().getList().size();
                        // A startNum of 0 marks the first page, so the old rows are dropped before
                        // the new ones arrive.
                        if(model.getStartNum()==0) {
                            view.clearData();
                        }
                        // The new id is set on SEARCH_UUID before addExtendFields runs, so a fresh
                        // search's rows carry it, and setSrchId stores the same id on the model.
                        if (mType == 0) {
                            SEARCH_UUID = UUID.randomUUID().toString();
                            model.setSrchId(SEARCH_UUID);
                        }
                        addExtendFields(result, model.getStartNum());
                        // 列表页搜索曝光打点 一次一页
                        view.statisticSearchList(result.getData().getList(),getUrl(),model,result.getData().getMethod(),1);

                        // 分页逻辑 看是否有下一页，还是最后一页
                        if (size < 20 || (model.getStartNum() + size) >= numFound)
                            view.notifySearchData(result.getData(), false,mType);
                        else
                            view.notifySearchData(result.getData(), true,mType);
                    }
                }
            }

            @Override
            public void onFailed(int code, String message, SearchLibraryBean bean) {
                // The retry button calls onRefreshList, which asks the view to start a search
                // again rather than re-sending this request. The statistics call reports a null
                // list and an empty method for the failed page.
                if (view != null) {
                    view.onHide();
                    view.setUIClickListener(false);
                    view.onError(0, message, "重试", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onRefreshList();
                        }
                    });
                    view.statisticSearchList(null,getUrl(),model, "",1);
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    /**
     * page is startNum / 20 using integer division, with 0 treated as page 0. For example,
     * startNum 40 gives page 2, baseOffset 40 and positions 41..60. startNum 0 gives positions
     * 1..20 and startNum 20 gives positions 21..40.
     */
    private void addExtendFields(@NonNull HttpResult<SearchLibraryBean> result,int startNum) {
        int page;
        if(startNum == 0){
            page = 0;
        }else {
            page = startNum / 20;
        }
        List<SearchLibraryBean.ListBean> list = result.getData().getList();
        int baseOffset = page * 20;
        if(list!=null&&list.size()>0) {
            int position = 0;
            for (SearchLibraryBean.ListBean bean:list
            ) {
                // On a load-more page this is still the id of the search being continued, because
                // SEARCH_UUID changes only when mType is 0.
                bean.setSeachId(SEARCH_UUID);
                // The pre-increment makes the first row 1, not 0.
                bean.setAbsolutePosition(baseOffset + (++position) );
            }
        }
    }

    /**
     * Gives each row a position of (startNum - 1) * 20 plus its 1-based index, and a separate
     * random UUID as search id. In refreshSearchList, addExtendFields then runs on the same rows.
     * The caller has already checked that the list is non-null and non-empty.
     */
    private void addExtendFields4Statistic(SearchLibraryBean resultBean,int startNum) {
        List<SearchLibraryBean.ListBean> list = resultBean.getList();
        int baseOffset = (startNum - 1) * 20;
        for (int i = 0; i < list.size(); i++) {
            SearchLibraryBean.ListBean item = list.get(i);
            item.setAbsolutePosition(baseOffset + (i+1));
            item.setSeachId(UUID.randomUUID().toString());
        }
    }

    private void onRefreshList() {
        view.onRefreshSearchList();

    }


    /**
     * 列表页加载更多
     *
     * */
    @Override
    public void loadMore(SearchConditionModel model) {
        // The next start offset is the number of rows the view already holds, so 40 loaded rows
        // give startNum 40. mType 1 keeps the current SEARCH_UUID and shows the loader only if the
        // list is empty.
        model.setStartNum(view.getDataSize());
        refreshSearchList(model,1);
    }

    @Override
    public void onRefresh(SearchConditionModel model) {

        // mType 0 forces the loader and a new search id. The model's startNum is used as given, so
        // the view clears its old rows only if it is 0.
        refreshSearchList(model,0);
    }

    /**
     * Row and job from the latest onDownloadContactClick, read later by onDownloadResumeConfirmed;
     * a second click before that call replaces them.
     */
    private SearchLibraryBean.ListBean mItemBean;
    private JobMiniBean mJob;
    /**
     * 下载简历
     */
    @Override
    public void onDownloadContactClick(SearchLibraryBean.ListBean ItemBean, JobMiniBean mJob) {
        mItemBean = ItemBean;
        this.mJob = mJob;
        view.showRequestLoading("");
        view.setUIClickListener(true);
        DownResumePriceReq req = new DownResumePriceReq();
        List<DownResumeParams> list = new ArrayList<>();
        String liveCityId = ItemBean.getLiveCityId();
        String resumeNo = ItemBean.getResumeNo();
        // liveCityId must be a decimal integer string, or Integer.parseInt throws after the loader
        // is shown and before any request is made.
        list.add(new DownResumeParams(Integer.parseInt(liveCityId), resumeNo));
        req.setResumeList(list);

        RzmDetailBiz.getInstance().getResumeDownloadPrice(req, new BizObserver<DownResumePriceBean>() {
            @Override
            public void onSuccess(HttpResult<DownResumePriceBean> result) {
                view.hideRequestLoading();
                view.setUIClickListener(false);
                DownResumePriceBean data = result.getData();
                // Success only moves on to the balance request with this row and price; no dialog
                // is shown at this step.
                requestDownLoadResumeBalance(ItemBean, data);
            }

            @Override
            public void onFailed(int code, String message, DownResumePriceBean bean) {
                if (view != null) {
                    view.hideRequestLoading();
                    view.setUIClickListener(false);
                    // Network errors show the NO_NET string resource, and any other failure shows
                    // the server's message.
                    if (HttpUtil.isNetError(code)) {
                        MyUtil.showToast(view.getContext().getString(R.string.NO_NET));
                    } else {
                        MyUtil.showToast(message);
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
     * Requests the balance for the same single résumé, then passes the price and the balance to
     * checkDownloadConsumeShowDialog. A failure here shows the server message directly, without
     * the network-error check that the price request uses.
     */
    private void requestDownLoadResumeBalance(SearchLibraryBean.ListBean bean, DownResumePriceBean data) {
        view.showRequestLoading("");
        view.setUIClickListener(true);
        String liveCityId = bean.getLiveCityId();
        DownResumeBalanceReq req = new DownResumeBalanceReq();
        List<DownResumeParams> list = new ArrayList<>();
        list.add(new DownResumeParams(Integer.parseInt(liveCityId), bean.getResumeNo()));
        req.setResumeList(list);
        RzmDetailBiz.getInstance().getBalance(req, new BizObserver<DownResumeBalanceBean>() {
            @Override
            public void onSuccess(HttpResult<DownResumeBalanceBean> result) {
                view.hideRequestLoading();
                view.setUIClickListener(false);
                checkDownloadConsumeShowDialog(data, result.getData());
            }

            @Override
            public void onFailed(int code, String message, DownResumeBalanceBean bean) {
                if (view != null) {
                    view.hideRequestLoading();
                    view.setUIClickListener(false);
                    MyUtil.showToast(message);
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    /**
     * Points are tried first, then coins, then recharge, and equality passes in both checks.
     * Example: a point price of 1 against 0 points falls through; then a coin price of 30 against
     * 50 coins shows the coin dialog, while 20 coins leads to the recharge dialog.
     */
    private void checkDownloadConsumeShowDialog(DownResumePriceBean priceBean, DownResumeBalanceBean balanceBean) {
        int contractPointsPrice;
        if ((contractPointsPrice = priceBean.getContractPointsPrice()) <=
                balanceBean.getContractPoints()) {
            SpannedUtil.Builder builder = new SpannedUtil.Builder();
            builder.append("本次下载需消耗", R.color.c_88)
                    .append("" + contractPointsPrice, R.color.c_red)
                    .append("次下载次数，确认下载？", R.color.c_88);
            view.showResumeDownloadConfirmDialog(builder.getCharSequence(), DownResumeConsumeType.POINT);
            return;
        }
        int zlcoinsRealPrice;
        if (balanceBean.getZlcoins() >= (zlcoinsRealPrice = priceBean.getZlcoinsRealPrice())) {
            SpannedUtil.Builder builder = new SpannedUtil.Builder();
            builder.append("本次下载需消耗", R.color.c_88)
                    .append("" + zlcoinsRealPrice, R.color.c_red)
                    .append("智联币，确认下载？", R.color.c_88);
            view.showResumeDownloadConfirmDialog(builder.getCharSequence(), DownResumeConsumeType.ZLB);
            return;
        }
        view.showZLBRechargeDialog();
    }

    /**
     * 点击立即约聊按钮
     */
    @Override
    public void onTalkAboutClick(SearchLibraryBean.ListBean bean, JobMiniBean job) {
        view.showRequestLoading("");
        view.setUIClickListener(true);

        // The request sends the job number, the row's getNumber (not getResumeNo) and its user id.
        YlFreeReq req = new YlFreeReq();
        req.jobnumber = job.getJobNumber();
        req.resumenumber = bean.getNumber();
        req.usermasterid = bean.getUserId();
        view.showRequestLoading("");
        RzmDetailBiz.getInstance().ylFree(new BizObserver<String>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                view.hideRequestLoading();
                view.setUIClickListener(false);
                // 显示约聊成功弹框
                view.showYueLiaoSuccessDialog(result.getMessage());
            }

            @Override
            public void onFailed(int code, String message, String s) {
                if (view != null) {
                    view.hideRequestLoading();
                    view.setUIClickListener(false);
                    // Code 5504 opens the view's limited dialog; every other failure shows the
                    // server message as a toast.
                    if (code == 5504) {
                        view.showYueLiaoLimitedDialog();
                    } else {
                        MyUtil.showToast(message);
                    }
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        }, req);
    }

    /**
     * 下载确认
     */
    @Override
    public void onDownloadResumeConfirmed(DownResumeConsumeType type) {
        // mItemBean and mJob must already be set by onDownloadContactClick. The body is a one-item
        // JSON list under the "data" key, and type is the DownResumeConsumeType that
        // checkDownloadConsumeShowDialog passed to the confirm dialog.
        UmHelper.onEvent("APP100_download_Recommendeddetails_002");
        view.showRequestLoading(view.getContext().getString(R.string.loading));
        view.setUIClickListener(true);
        Map<String, String> map = new HashMap<>(1);
        List<DownResumeReq> list = new ArrayList<>();
        list.add(new DownResumeReq(mItemBean, mJob, type));
        map.put("data", JsonUtil.toJson(list));
        RzmDetailBiz.getInstance().postDownloadResume(map, new BizObserver<DownResumeRes>() {
            @Override
            public void onSuccess(HttpResult<DownResumeRes> result) {
                view.hideRequestLoading();
                view.setUIClickListener(false);
                MyUtil.showToast("下载成功");
                // The view receives the downloaded row, the last search model and the job
                // together.
                view.SearchListDownload(mItemBean, mSearchModel, mJob);
            }

            @Override
            public void onFailed(int code, String message, DownResumeRes res) {
                if (view != null) {
                    view.hideRequestLoading();
                    view.setUIClickListener(false);
                    if (HttpUtil.isNetError(code)) {
                        MyUtil.showToast(view.getContext().getString(R.string.NO_NET));
                    } else if (code == 306) {
                        // 智联币余额不足
                        view.showZLBRechargeDialog();
                    } else {
                        MyUtil.showToast(message);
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
     * The city is chosen in this order: the saved city-list entry if its name is non-empty, then
     * the map location's city if its name is non-empty, then "全国" with code "489". Any exception
     * while reading Profile also falls back to that default, provided the view is still set.
     */
    @Override
    public void setCityData() {
        try {
            if (Profile.get().getCityListData() != null
                    &&Profile.get().getCityListData().getName()!=null
                    &&!Profile.get().getCityListData().getName().isEmpty()) {
                view.setCity(Profile.get().getCityListData().getName(), Profile.get().getCityListData().getCode());
            }else if (Profile.get().getMapLocation() != null
                    &&Profile.get().getMapLocation().getCityName()!=null
                    &&!Profile.get().getMapLocation().getCityName().isEmpty()) {
                view.setCity(Profile.get().getMapLocation().getCityName(), Profile.get().getMapLocation().getCityCode());
            }else{
                view.setCity("全国", "489");
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(view!=null)
                view.setCity("全国", "489");
        }
    }

    /**
     * Codes 40, 70 and 80 select the work-years, age and degree base data. Each entry's items at
     * index 2, 0 and 1 go to the ChannelItem constructor in that order, so every entry needs at
     * least three strings.
     */
    @Override
    public ArrayList<ChannelItem> getChannelItem(int code) {
        List<List<String>> detailJson = null;
        ArrayList<ChannelItem> userChanelList = new ArrayList<>();
        // 通过不同的code标记，设置不同的item列表
        switch (code)
        {
            case 40:
                // 工作年限
                detailJson = BaseDataUtil.getmBaseJsonData().getJobworkyears();
                break;
            case 70:
                //年龄
                detailJson = BaseDataUtil.getmBaseJsonData().getAge();
                break;
            case 80:
                //学历
                detailJson = BaseDataUtil.getmBaseJsonData().getDegree();
                break;
            default:
                break;
        }
        assert detailJson != null;
        for(List<String> list:detailJson)
            userChanelList.add(new ChannelItem(list.get(2),list.get(0),list.get(1)));
        return userChanelList;
    }
}
