/*
 * Lists the signed-in user's published job positions and routes each row's actions to the
 * presenter. initView, activeView and refresh call presenter.getUserInfo. The setUserInfo callback
 * then requests page one and installs the pull-to-refresh and load-more listeners, and showJobList
 * fills an adapter that is created on first use. A row tap goes through mListItemClickCallBack,
 * which stores the job in mCacheJobDtoBean and opens a bottom menu. mClickListener then acts on
 * that stored job: taking it offline, modifying, sharing or refreshing it. Refreshing is two
 * steps, a price check and then showRefreshConfirmDialog, whose confirm button calls
 * refreshJobByType.
 */
package com.zendenor.ihr.userInfo.posmagpublish.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.common.UM.UmHelper;
import com.common.base.AbsBaseViewHolder;
import com.common.base.MyBaseListDataAdapter;
import com.common.base.mvpbase.MvpContractFragment;
import com.common.base.mvpbase.listMvp.BaseListListener;
import com.common.bean.ListData;
import com.common.cmmutil.AuthUtils;
import com.common.cmmutil.MyUtil;
import com.common.events.MiniJobListChangedEvent;
import com.common.events.imevent.OfflineEvent;
import com.common.file.PubLicData;
import com.common.statistic.StatisticUtil;
import com.common.widget.customdialog.AlertDialog;
import com.common.widget.customdialog.MyCommonDialog;
import com.common.widget.listview.BaseListView;
import com.zendenor.ihr.R;
import com.zendenor.ihr.job.bean.JobDtoBean;
import com.zendenor.ihr.job.module.bean.JobPositionManager;
import com.zendenor.ihr.userInfo.posmagpublish.bean.ConsumeType;
import com.zendenor.ihr.userInfo.posmagpublish.bean.PositionInfo;
import com.zendenor.ihr.userInfo.posmagpublish.bean.RefreshType;
import com.zendenor.ihr.userInfo.posmagpublish.contract.RcmJobListContract;
import com.zendenor.ihr.userInfo.posmagpublish.dialog.ManagerShareDialoge;
import com.zendenor.ihr.userInfo.posmagpublish.dialog.MoreOperationBottomDialogFragment;
import com.zendenor.ihr.userInfo.posmagpublish.dialog.OnMoreOperationClickListener;
import com.zendenor.ihr.userInfo.posmagpublish.holder.JobMgrItemPublishlistHolder;
import com.zendenor.ihr.userInfo.posmagpublish.model.SimpleCallBackof;
import com.zendenor.ihr.userInfo.posmagpublish.presenter.JobManagerlistPresenter;
import com.zendenor.ihr.userInfo.pubposition.view.PositionPublishActivity;
import com.zendenor.ihr.userInfo.userFragment.bean.UserCurrentStateBean;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

public class RecruitmentFragment extends MvpContractFragment<RcmJobListContract.iPresenter> implements RcmJobListContract.iVew {

    /**
     * Null until the first showJobList. refresh() sets it back to null so the next list builds a
     * new adapter. getPagermsg and getDataSize report 0 while it is null.
     */
    MyBaseListDataAdapter<JobDtoBean> adapter;
    @BindView(R.id.lv_positionList)
    BaseListView lvPositionlist;
    /**
     * Read from PubLicData only when the empty-state button is tapped; a null value there opens
     * the publish screen instead of the manager screen.
     */
    JobPositionManager mSPJobPositionManager;
    /**
     * These labels are both the text shown in the bottom menu and the case keys in mClickListener,
     * so a menu choice is matched by exact string equality.
     */
    private static final String ITEM_SHARE = "分享";
    private static final String ITEM_REFRESH_NOW = "立即刷新1次";
    private static final String ITEM_REFRESH_3 = "连续刷新3天，每天2次";
    private static final String ITEM_REFRESH_5 = "连续刷新5天，每天3次";
    private static final String ITEM_REFRESH_7 = "连续刷新7天，每天1次";
    private static final String ITEM_OFF_LINE = "下线";
    private static final String ITEM_MODIFY = "修改";
    /**
     * Type codes that the row callback receives. Only CLICK_MORE, REFRESH and SET_TOP trigger
     * anything here; every other code is ignored.
     */
    public static final int TYPE_CLICK_MORE = 33;
    public static final int TYPE_OFF_LINE = 34;
    public static final int TYPE_REFRESH = 35;
    public static final int TYPE_SHARE = 36;
    public static final int TYPE_MODIFY = 37;
    public static final int TYPE_SET_TOP = 38;
    /**
     * Matched in onActivityResult so that a successful set-top screen reloads the list.
     */
    private static final int REQUEST_CODE_POSITION_SET_TOP=17;
    /**
     * The job most recently reported by a row. The menu listener reads this rather than receiving
     * the job, so the menu always acts on the last row tapped.
     */
    private JobDtoBean mCacheJobDtoBean;
    private OnMoreOperationClickListener mClickListener = new OnMoreOperationClickListener() {
        @Override
        public void onItemClick(String text) {
            // Guards against a menu choice arriving before any row has stored a job.
            if (null != mCacheJobDtoBean) {
                switch (text) {
                    case ITEM_OFF_LINE:
                        UmHelper.onEvent("APP100_Offline_recruiting_001");
                        // Blocked cases show a toast instead of the confirmation dialog.
                        if (checkIsCanOffLine(mCacheJobDtoBean)) {
                            showOffLineDialog(mCacheJobDtoBean);
                        } else {
                            showToast("置顶中职位暂不支持下线哦~");
                        }
                        break;
                    case ITEM_MODIFY:
                        jumpPositionManagerAct(mCacheJobDtoBean);
                        break;
                    case ITEM_REFRESH_NOW:
                        UmHelper.onEvent("APP100_Refresh_recruiting_002");
                        // Only asks the presenter to check the price of this refresh type for the
                        // stored job. The actual refresh happens later, through
                        // showRefreshConfirmDialog.
                        presenter.checkRefreshJobPriceByType(RefreshType.NORMAL, mCacheJobDtoBean);
                        break;
                    case ITEM_REFRESH_3:
                        UmHelper.onEvent("APP150_Refresh_recruiting_004");
                        presenter.checkRefreshJobPriceByType(RefreshType.SMART_3, mCacheJobDtoBean);
                        break;
                    case ITEM_REFRESH_5:
                        UmHelper.onEvent("APP150_Refresh_recruiting_005");
                        presenter.checkRefreshJobPriceByType(RefreshType.SMART_5, mCacheJobDtoBean);
                        break;
                    case ITEM_REFRESH_7:
                        UmHelper.onEvent("APP100_Refresh_recruiting_003");
                        presenter.checkRefreshJobPriceByType(RefreshType.SMART_7, mCacheJobDtoBean);
                        break;
                    case ITEM_SHARE:
                        showShareDialog(mCacheJobDtoBean);
                        break;
                }
            }
        }
    };

    SimpleCallBackof<JobDtoBean> mListItemClickCallBack = new SimpleCallBackof<JobDtoBean>() {
        @Override
        public void onCallback(JobDtoBean backObj, int type) {
            // The job is stored before the switch, so even ignored type codes overwrite the
            // previously stored job.
            mCacheJobDtoBean = backObj;
            switch (type) {
                case TYPE_CLICK_MORE:
                // Both codes open the same bottom menu; showMoreBottomDialog uses the type to pick
                // the item list.
                case TYPE_REFRESH:
                    showMoreBottomDialog(type);
                    break;
                case TYPE_SET_TOP:
                    jumpPositionSetTopAct(mCacheJobDtoBean);
                    break;
                default:
                    break;
            }

        }
    };

    @Override
    protected JobManagerlistPresenter getPresenter() {
        return new JobManagerlistPresenter(this);
    }

    @Override
    protected int setView(LayoutInflater inflater) {
        return R.layout.fragment_recruitment;
    }

    @Override
    public void initView() {
        // Starts the load chain; the job list is only requested once the user info comes back
        // through setUserInfo.
        presenter.getUserInfo();
    }

    @NonNull
    @Override
    protected String pageName() {
        return "职位管理-发布中";
    }


    @Override
    public void activeView() {
        if (presenter != null) {
            presenter.getUserInfo();
        }
    }

    @Override
    public void sleepView() {
    }

    public void refresh() {
        // Dropping the adapter makes the next showJobList create a new one and attach it,
        // discarding the old rows instead of merging into them.
        onLoading("正在加载...");
        adapter = null;
        if (presenter != null) {
            presenter.getUserInfo();
        }
    }

    public void scrollTop() {
        // Only scrolls while resumed and when there are more than 3 rows. With exactly 3 rows
        // nothing happens.
        if (isResumed() && adapter != null && adapter.getDataSize() > 3) {
            lvPositionlist.setSelection(0);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void showJobList(ListData<JobDtoBean> data) {
        // Ends the list's refresh or load indicator before the data is applied.
        lvPositionlist.onFinish();
        if (adapter == null) {
            adapter = new MyBaseListDataAdapter<JobDtoBean>(getActivityContext()) {
                @Override
                protected AbsBaseViewHolder getViewHolder() {
                    // Every row holder gets the same callback, which is how row taps reach this
                    // fragment.
                    return new JobMgrItemPublishlistHolder(getActivity(), mListItemClickCallBack);
                }
            };
            lvPositionlist.setAdapter(adapter);
        }
        adapter.refreshData(data);
    }


    private boolean checkIsCanOffLine(JobDtoBean bean) {
        // False only for an RD user whose job still has set-top days left. For example, an RD user
        // with 2 days remaining gets false; a non-RD user always gets true.
        return !(MyUtil.isRDUser() && bean.getJobtopSurplusDay() > 0);
    }

    private void showShareDialog(JobDtoBean bean) {
        UmHelper.onEvent("APP100_postshare_recruiting_001");
        ManagerShareDialoge managerShareDialoge = new ManagerShareDialoge(bean);
        managerShareDialoge.show(getActivity().getSupportFragmentManager(), "dialog");
    }

    private void jumpPositionManagerAct(JobDtoBean bean) {
        MyUtil.onInToManagerActivity(getContext(), 1, "", bean.getJobNumber());
        UmHelper.onEvent("APP100_postupdata_recruiting_001");
    }

    private void jumpPositionSetTopAct(JobDtoBean bean) {
        UmHelper.onEvent("APP100_top_recruiting_001");
        // The job is passed as a PositionInfo extra, and the result comes back under
        // REQUEST_CODE_POSITION_SET_TOP.
        Intent intent = new Intent(getActivity(), PositionSetTopH5Activity.class);
        PositionInfo positionInfo=new PositionInfo(bean);
        intent.putExtra("EXTRA_POSITION_INFO",positionInfo);
        startActivityForResult(intent,REQUEST_CODE_POSITION_SET_TOP);
        // Records the set-top action for statistics, with the job id converted to a string.
        StatisticUtil.setPositionTop(this,positionInfo.getJobId()+"");
    }

    private void showMoreBottomDialog(int type) {
        // Remains null for any type other than the two cases below. The row callback only calls
        // this method with those two types.
        ArrayList<String> strings = null;
        switch (type) {
            case TYPE_CLICK_MORE:
                UmHelper.onEvent("APP100_Moreactions_recruiting_001");
                strings = getMoreSelectItemByUser();
                break;
            case TYPE_REFRESH:
                strings = getRefreshSelectItem();
                break;
        }
        // Showing a DialogFragment after the state has been saved throws IllegalStateException, so
        // the menu is only shown while the fragment is resumed.
        if (isResumed()) {
            MoreOperationBottomDialogFragment dialogFragment = MoreOperationBottomDialogFragment
                    .newInstance(strings, mClickListener);
            dialogFragment.show(getChildFragmentManager(), "select");
        }
    }

    private ArrayList<String> getRefreshSelectItem() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add(ITEM_REFRESH_NOW);
        strings.add(ITEM_REFRESH_3);
        strings.add(ITEM_REFRESH_5);
        strings.add(ITEM_REFRESH_7);
        return strings;
    }

    @NonNull
    private ArrayList<String> getMoreSelectItemByUser() {
        ArrayList<String> strings = new ArrayList<>();
        // RD users get no modify item; the other items and their order are the same for both kinds
        // of user.
        if (MyUtil.isRDUser()) {
            strings.add(ITEM_OFF_LINE);
            strings.add(ITEM_SHARE);
        } else {
            strings.add(ITEM_OFF_LINE);
            strings.add(ITEM_MODIFY);
            strings.add(ITEM_SHARE);
        }
        return strings;
    }

    private void showOffLineDialog(final JobDtoBean data) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setMessage("确认要下线该职位吗？");
        alertDialog.setLeftButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.setRightButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UmHelper.onEvent("APP100_Confirmoffline_recruiting_001");
                dialog.dismiss();
                presenter.offlineJob(data);
            }
        });
        // Skips showing the dialog if the hosting activity is already finishing.
        if (!getActivityContext().isFinishing()) {
            alertDialog.create().show();
        }
    }

    //刷新的确认对话框
    @Override
    public void showRefreshConfirmDialog(final RefreshType type, SpannableStringBuilder tipBuilder, final JobDtoBean data, final ConsumeType consumeType) {
        // Nothing happens on cancel. Confirm passes the type, job and consume type back unchanged,
        // so refreshJobByType acts on the job the price check ran for.
        new MyCommonDialog(getActivityContext(), tipBuilder, null, "取消", "立即刷新").setOnDiaLogListener(new MyCommonDialog.OnDialogListener() {
            @Override
            public void dialogLeftListener(View v, DialogInterface e, int position) {

            }

            @Override
            public void dialogRightListener(View v, DialogInterface e, int position) {
                presenter.refreshJobByType(type, data, consumeType);
            }
        }).showDialog();
    }

    @Override
    public void onDeleteSuccess(JobDtoBean position) {
        try {
            // Group id 0 removes just this entry. Otherwise every row sharing the group id is
            // removed: with group id 12, all rows with 12 go, including this one.
            if (position.getGroupid() == 0) {
                adapter.getData().remove(position);
                adapter.notifyDataSetChanged();
            } else {
                for (Iterator<JobDtoBean> it = adapter.getData().iterator(); it.hasNext(); ) {
                    JobDtoBean bean = it.next();
                    if (position.getGroupid() == bean.getGroupid()) {
                        it.remove();
                    }
                }
                adapter.notifyDataSetChanged();
            }
            // Posts both events so that other screens subscribed to them can update after the job
            // goes offline.
            EventBus.getDefault().post(new OfflineEvent("success"));
            EventBus.getDefault().post(new MiniJobListChangedEvent());
            // Switches to the empty-state page when the last row has been removed.
            if (adapter.isEmpty()) {
                showErrorNoposition();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showError() {
        onError(0, "亲，网络出错了，请点击重试", "重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button reloads without the refresh flag. It also installs the same
                // list listeners that setUserInfo installs on success.
                presenter.refreshData(false);
                lvPositionlist.setListListener(new BaseListListener() {
                    @Override
                    public void onRefresh() {
                        presenter.refreshData(true);
                    }

                    @Override
                    public void onLoadMore() {
                        presenter.loadMore();
                    }
                });
            }
        });
    }

    @Override
    public void loadMoreFail() {
        lvPositionlist.onFinish();
    }

    @Override
    public void showErrorNoposition() {
        // RD users get a different message and a null button label; other users get a button for
        // publishing a position.
        onError(0, MyUtil.isRDUser() ? "还没有职位哦~" : "亲，快发布职位，无数候选人正翘首以待~"
                , MyUtil.isRDUser() ? null : "发职位", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The manager is read when the button is clicked: null opens
                        // PositionPublishActivity, otherwise the manager screen opens in mode 4.
                        mSPJobPositionManager = PubLicData.getSpJobPositionManager();
                        if (mSPJobPositionManager == null) {
                            PositionPublishActivity.invoke(getActivity());
                        } else {
                            MyUtil.onInToManagerActivity(getActivity(), 4, "", "");
                        }
                        UmHelper.onEvent("APP100_releasepost_managepositions_002");
                    }
                });
    }

    @Override
    public int getPagermsg() {
        // Reports the adapter's next page index, or 0 before any list has been shown.
        return adapter == null ? 0 : adapter.getNextPageIndex();
    }

    @Override
    public int getDataSize() {
        return adapter == null ? 0 : adapter.getDataSize();
    }

    @Override
    public void onNoMore() {
        lvPositionlist.onNoMore();
    }

    @Override
    public void notifyDataSetChanged() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }


    @Override
    public void onDialogPost(int positon, String tag) {

    }

    @Override
    public void startActivity(Intent intent) {

    }

    @Override
    public void onClick(View v) {

    }

    //当页面从不可见转为可见时调用
    @Override
    public void onPageIn() {

    }

    //当页面从可见转为不可见时调用
    @Override
    public void onPageOut() {

    }

    @Override
    public String getCurrentpageID() {
        // Casts the parent fragment, so this fragment must be hosted by PositionManagerFragment;
        // any other parent throws ClassCastException.
        return ((PositionManagerFragment) getParentFragment()).getCurrentpageID();
    }


    @Override
    public String getCurrentpageCode() {
        return "5026";
    }

    @Override
    public void setUserInfo(UserCurrentStateBean bean) {

        // Only authenticated users load page 1. The lazyLoaded flag decides the first argument
        // passed to getJobList.
        if (AuthUtils.isAuthSuccess(bean)) {
            if (lazyLoaded) {
                presenter.getJobList(true, 1);
            } else {
                presenter.getJobList(false, 1);
            }
            // Pull-to-refresh reloads with the refresh flag, and scrolling to the end requests the
            // next page.
            lvPositionlist.setListListener(new BaseListListener() {
                @Override
                public void onRefresh() {
                    presenter.refreshData(true);
                }

                @Override
                public void onLoadMore() {
                    presenter.loadMore();
                }
            });
        } else {
            // Unauthenticated users get the empty-state page instead of a list.
            showErrorNoposition();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_POSITION_SET_TOP:
                // Any other result, such as the user cancelling, leaves the list as it is.
                if (resultCode == Activity.RESULT_OK) {
                    presenter.refreshData(false);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start here and the page end in onPause form a pair, so each visible period is
        // timed once.
        UmHelper.pageStart("APP150_managepositions_001");
    }

    @Override
    public void onPause() {
        super.onPause();
        UmHelper.pageEnd("APP150_managepositions_001");
    }

}
