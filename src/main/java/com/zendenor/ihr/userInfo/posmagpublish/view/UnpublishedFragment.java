/*
 * Shows the unpublished jobs as a paged list and lets the user delete a job or put it online, with
 * a confirmation dialog for each. The presenter loads pages and answers through showJobList,
 * onNoMore, showError or showErrorNoposition. It reads paging state back through getPagermsg and
 * getDataSize, which come from the adapter. Row actions reach the listener field, and confirmed
 * actions go back to the presenter. initView must run first because it binds lv_positionList. The
 * EventBus registration from onCreate to onDestroy lets an OfflineEvent carrying "success" reload
 * page 1.
 */
package com.zendenor.ihr.userInfo.posmagpublish.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.common.UM.UmHelper;
import com.common.base.AbsBaseViewHolder;
import com.common.base.MyBaseListDataAdapter;
import com.common.base.mvpbase.MvpContractFragment;
import com.common.base.mvpbase.listMvp.BaseListListener;
import com.common.bean.ListData;
import com.common.cmmutil.MyUtil;
import com.common.events.PositionManagerEvent;
import com.common.events.imevent.OfflineEvent;
import com.common.file.PubLicData;
import com.common.widget.customdialog.AlertDialog;
import com.common.widget.customdialog.MyCommonDialog;
import com.common.widget.listview.BaseListView;
import com.zendenor.ihr.R;
import com.zendenor.ihr.job.bean.JobDtoBean;
import com.zendenor.ihr.job.module.bean.JobPositionManager;
import com.zendenor.ihr.userInfo.posmagpublish.bean.ConsumeType;
import com.zendenor.ihr.userInfo.posmagpublish.bean.RefreshType;
import com.zendenor.ihr.userInfo.posmagpublish.contract.RcmJobListContract;
import com.zendenor.ihr.userInfo.posmagpublish.holder.JobMgrItemUnpublishlistHolder;
import com.zendenor.ihr.userInfo.posmagpublish.model.SimpleCallBackof;
import com.zendenor.ihr.userInfo.posmagpublish.presenter.JobManagerlistPresenter;
import com.zendenor.ihr.userInfo.pubposition.view.PositionPublishActivity;
import com.zendenor.ihr.userInfo.userFragment.bean.UserCurrentStateBean;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UnpublishedFragment extends MvpContractFragment<RcmJobListContract.iPresenter> implements RcmJobListContract.iVew {
    BaseListView lv_positionList;
    TextView tv_publish_position;
    JobPositionManager mSPJobPositionManager;
    /**
     * Holds the most recent page handed to showJobList; it is only written there.
     */
    ListData<JobDtoBean> jobdata;
    /**
     * Created lazily on the first showJobList and set to null again by refresh; while it is null,
     * getPagermsg and getDataSize report 0 to the presenter.
     */
    MyBaseListDataAdapter adapter;

    /**
     * Given to every row holder; type 1 opens a delete confirmation and any other type goes to
     * onJobUpLine, so deleteJob runs only after the right-hand button is pressed.
     */
    SimpleCallBackof<JobDtoBean> listener = new SimpleCallBackof<JobDtoBean>() {
        @Override
        public void onCallback(final JobDtoBean data, int type) {
            if (type == 1) {
                UmHelper.onEvent("APP100_del_unreleased_001");
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("确定要删除该职位信息吗？");
                builder.setLeftButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setRightButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UmHelper.onEvent("APP100_Confirmdelete_unreleased_001");
                        dialog.dismiss();
                        presenter.deleteJob(data);
                    }
                });
                builder.create().show();
            } else {
                onJobUpLine(data);
            }
        }
    };


    @Override
    protected int setView(LayoutInflater inflater) {
        return R.layout.fragment_recruitment;
    }

    @NonNull
    @Override
    protected String pageName() {
        return "职位管理-未发布";
    }

    @Override
    public void activeView() {
        // activeView can run before initView has bound the list or before the presenter exists; in
        // that case it does nothing rather than dereferencing null.
        if (presenter != null && lv_positionList != null) {
            presenter.getJobUnpublishList(1);
            // Re-attaching the listener routes pull-to-refresh and load-more to the presenter's
            // unpublished-list methods.
            lv_positionList.setListListener(new BaseListListener() {
                @Override
                public void onRefresh() {
                    presenter.refreshunpublishData();
                }

                @Override
                public void onLoadMore() {
                    presenter.loadunpublishMore();
                }
            });
        }
    }

    public void refresh() {
        // Before initView has bound the list, initView loads page 1 itself.
        if (lv_positionList == null) {
            return;
        }
        onLoading("正在加载...");
        // Dropping the adapter makes the next showJobList build and attach a fresh one, and paging
        // reads 0 until that response arrives.
        adapter = null;
        if (presenter != null) {
            presenter.getJobUnpublishList(1);
            lv_positionList.setListListener(new BaseListListener() {
                @Override
                public void onRefresh() {
                    presenter.refreshunpublishData();
                }

                @Override
                public void onLoadMore() {
                    presenter.loadunpublishMore();
                }
            });
        }
    }

    @Override
    public void onLoading(String msg) {
        super.onLoading(msg);
    }

    @Override
    public void sleepView() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Subscribe
    public void onEvent(OfflineEvent event) {
        // Calling equals on the literal means a null event.data is simply ignored instead of
        // throwing.
        if ("success".equals(event.data)) {
            refresh();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so OfflineEvent deliveries stop once the
        // fragment is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showJobList(ListData<JobDtoBean> data) {
        onHide();
        jobdata = data;
        // onFinish ends the list's refresh or load-more state before the new rows are applied,
        // whichever request produced this page.
        lv_positionList.onFinish();
        if (adapter == null) {
            // Each row holder receives the shared listener, which ties row taps to the delete and
            // online dialogs.
            adapter = new MyBaseListDataAdapter<JobDtoBean>(getActivityContext()) {
                @Override
                protected AbsBaseViewHolder getViewHolder() {
                    return new JobMgrItemUnpublishlistHolder(listener);
                }
            };
            lv_positionList.setAdapter(adapter);
        }
        adapter.refreshData(data);
    }


    //上线
    private void onJobUpLine(final JobDtoBean data) {
        MyCommonDialog dialog = new MyCommonDialog(getActivity(), "确认要上线该职位吗？", null, "取消", "确定")
                .setOnDiaLogListener(new MyCommonDialog.OnDialogListener() {
            @Override
            public void dialogLeftListener(View view, DialogInterface dialog, int witch) {

            }

            @Override
            public void dialogRightListener(View view, DialogInterface dialog, int witch) {
                UmHelper.onEvent("APP100_Confirmonline_unreleased_001");
                presenter.setJobUpLine(data);
            }
        });
        // Shows the dialog only if it is not already visible, so a repeated tap does not stack
        // confirmations.
        if (!dialog.isDialogShow()) {
            dialog.showDialog();
        }

    }

    @Override
    public void onDialogPost(final int mCode, String msg) {
        // Single-button notice: pressing it posts PositionManagerEvent 14 when mCode is 200 and 13
        // for any other code, for other EventBus subscribers to act on.
        MyCommonDialog dialog = new MyCommonDialog(getContext(), msg, "知道了");
        dialog.setOnDiaLogListener(new MyCommonDialog.OnDialogListener() {
            @Override
            public void dialogLeftListener(View view, DialogInterface dialog, int witch) {
                if (mCode == 200) {
                    EventBus.getDefault().post(new PositionManagerEvent(14));
                } else {
                    EventBus.getDefault().post(new PositionManagerEvent(13));
                }
            }

            @Override
            public void dialogRightListener(View view, DialogInterface dialog, int witch) {

            }
        }).showDialog();
    }

    @Override
    public void showError() {
        onHide();
        onError(0, "亲，网络出错了，请点击重试", "重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry click reloads page 1 and re-attaches the refresh and load-more
                // listener, as initView does.
                showToast("您的网络开小差啦~");
                presenter.getJobUnpublishList(1);
                lv_positionList.setListListener(new BaseListListener() {
                    @Override
                    public void onRefresh() {
                        presenter.refreshunpublishData();
                    }

                    @Override
                    public void onLoadMore() {
                        presenter.loadunpublishMore();
                    }
                });
            }
        });
    }

    @Override
    public void showErrorNoposition() {
        // isRDUser is checked for both the message and the button; for such users the button text
        // passed is null.
        String errorString = MyUtil.isRDUser() ? "还没有职位哦~" : "亲，快发布职位，无数候选人正翘首以待~";
        onHide();
        onError(0, errorString, MyUtil.isRDUser() ? null : "发职位", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored manager is read at click time; if one exists the manager screen is
                // opened with code 4, otherwise PositionPublishActivity is started.
                mSPJobPositionManager = PubLicData.getSpJobPositionManager();
                if (mSPJobPositionManager != null) {
                    MyUtil.onInToManagerActivity(getActivity(), 4, "", "");
                } else {
                    Intent intent = new Intent(getActivity(), PositionPublishActivity.class);
                    startActivity(intent);
                }
                UmHelper.onEvent("APP100_postrelease_unreleased_002");
            }
        });
    }

    @Override
    public int getPagermsg() {
        // Without an adapter the presenter is told page index 0.
        return adapter == null ? 0 : adapter.getNextPageIndex();
    }

    @Override
    public int getDataSize() {
        return adapter == null ? 0 : adapter.getDataSize();
    }

    @Override
    public void onDeleteSuccess(JobDtoBean data) {
        //职位删除成功,适配器刷新职位删除状态
        try {
            // Group id 0 marks a standalone job, so only that object is removed (matched through
            // equals). Otherwise every row sharing its group id goes. For example, rows with group
            // ids 5, 0 and 5, after deleting a job of group 5, leave only the 0 row.
            if (data.getGroupid() == 0) {
                adapter.getData().remove(data);
                adapter.notifyDataSetChanged();
            } else {
                // Removal goes through the iterator because removing from the list inside a
                // for-each loop would throw ConcurrentModificationException.
                for (Iterator<JobDtoBean> it = adapter.getData().iterator(); it.hasNext(); ) {
                    JobDtoBean b = it.next();
                    if (data.getGroupid() == b.getGroupid()) {
                        it.remove();
                    }
                }
                adapter.notifyDataSetChanged();
            }

            // Once the last row has been removed, the list switches to the no-position empty
            // state.
            if (adapter.isEmpty()) {
                showErrorNoposition();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JobManagerlistPresenter getPresenter() {
        // The presenter is built with this fragment as its view, which is how its results come
        // back to the methods above.
        return new JobManagerlistPresenter(this);
    }

    @Override
    public void onNoMore() {
        lv_positionList.onNoMore();
    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void setUserInfo(UserCurrentStateBean data) {

    }

    @Override
    public void initView() {
        // Binding the views here is what lets refresh and activeView pass their null checks on the
        // list.
        lv_positionList = (BaseListView) getView(R.id.lv_positionList);
        tv_publish_position = (TextView) getView(R.id.tv_publish_position);
        presenter.getJobUnpublishList(1);
        lv_positionList.setListListener(new BaseListListener() {

            @Override
            public void onRefresh() {
                presenter.refreshunpublishData();
            }

            @Override
            public void onLoadMore() {
                presenter.loadunpublishMore();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    public void scrollTop() {
        // Jumps to the top only while the fragment is resumed and the list holds more than three
        // rows.
        if (isResumed() && adapter != null && adapter.getDataSize() > 3) {
            lv_positionList.setSelection(0);
        }
    }

    @Override
    public void showRefreshConfirmDialog(RefreshType refreshType, SpannableStringBuilder mStringBuilder, JobDtoBean job, ConsumeType type) {

    }

    @Override
    public void notifyDataSetChanged() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with pageEnd in onPause under the same page name, so the page's visible time is
        // measured from resume to pause.
        UmHelper.pageStart("APP150_managepositions_002");
    }

    @Override
    public void onPause() {
        super.onPause();
        UmHelper.pageEnd("APP150_managepositions_002");
    }
}
