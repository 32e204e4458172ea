/*
 * Shows one page of interview arrangements with pull-to-refresh, load-more paging and an empty
 * state, as the view half of an MVP contract. getPresenter reads the isCurrenDay argument and
 * hands it to InterviewArrangePresenter. initView then wires the refresh header, the recycler
 * adapter and the load-more listener, and asks the presenter for the first page. The contract
 * methods replace, append or hide the list and end loading. An inner delegate binds each
 * InterviewArrangeBean to a row, dials the contact phone and opens the candidate's resume.
 */
package com.zendenor.ihr.interview.arrangement.view;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.UM.UmHelper;
import com.common.base.adapter2.BaseRecyclerHolder;
import com.common.base.adapter2.HolderDelegate;
import com.common.base.adapter2.MultiHolderAdapter;
import com.common.base.mvpbase.MvpContractFragment;
import com.common.cmmutil.MyUtil;
import com.common.cmmutil.TimeUtil;
import com.common.widget.LoadRecyclerView;
import com.common.widget.ptr.PtrFirstHeader;
import com.zendenor.ihr.R;
import com.zendenor.ihr.interview.arrangement.bean.InterviewArrangeBean;
import com.zendenor.ihr.interview.arrangement.presenter.InterviewArrangeContract;
import com.zendenor.ihr.interview.arrangement.presenter.InterviewArrangePresenter;
import com.zendenor.ihr.resume.contract.RzmDetailReqInterface;
import com.zendenor.ihr.resume.enums.ResumeFrom;
import com.zendenor.ihr.resume.view.ResumeActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

import java.util.ArrayList;
import java.util.List;

public class InterviewArrangeFragment extends MvpContractFragment<InterviewArrangeContract.Presenter> implements InterviewArrangeContract.View {


    @BindView(R.id.interview_rv_container)
    LoadRecyclerView rvContainer;
    @BindView(R.id.pt_frame)
    PtrFrameLayout ptFrame;
    @BindView(R.id.layout_empty)
    View emptyView;
    @BindView(R.id.contentText)
    TextView tv_empty;
    /**
     * Set in getPresenter and read while binding rows to pick the time format.
     */
    private boolean isCurrenDay;
    private MultiHolderAdapter mInterviewAdapter;

    @Override
    public void initView() {
        PtrFirstHeader header = new PtrFirstHeader(getActivityContext());
        ptFrame.setHeaderView(header);
        ptFrame.addPtrUIHandler(header);
        // Pull-to-refresh asks the presenter with false, while the first load at the end of this
        // method passes true; the presenter decides what the flag changes.
        ptFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.refreshInterview(false);
            }
        });
        mInterviewAdapter = new MultiHolderAdapter();
        // InterviewArrangeBean is the only row type registered, and InterviewArrangeDelegate binds
        // it.
        mInterviewAdapter.setMatch(InterviewArrangeBean.class, new InterviewArrangeDelegate());
        rvContainer.setAdapter(mInterviewAdapter);
        rvContainer.setLoadMoreListener(new LoadRecyclerView.LoadMoreListener() {

            @Override
            public void onLoadMore() {
                presenter.loadMoreInterview();
            }
        });
        tv_empty.setText("暂无面试安排哦~");
        // Starts the first load only after the header, adapter and load-more listener above are in
        // place.
        presenter.refreshInterview(true);
    }

    @Override
    protected InterviewArrangeContract.Presenter getPresenter() {
        // Requires arguments to have been set, as InterviewArrangeActivity does. Without them
        // getArguments() returns null and this line throws. A missing key falls back to false, the
        // later-days mode.
        isCurrenDay = getArguments().getBoolean("isCurrenDay", false);
        return new InterviewArrangePresenter(this, isCurrenDay);
    }

    @Override
    protected int setView(LayoutInflater inflater) {
        return R.layout.fragment_interview_arrange;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void activeView() {

    }

    @Override
    public void sleepView() {

    }

    @Override
    public void loadComplete() {
        rvContainer.loadFinish();
    }

    @Override
    public void refreshComplete() {
        // After the base class's onHide, the frame is told its refresh has finished so the header
        // can collapse.
        onHide();
        ptFrame.refreshComplete();
    }

    @Override
    public void refreshData(List<InterviewArrangeBean> listData) {

        // Undoes the GONE set by showEmpty or onError, so a later successful refresh shows the
        // list again.
        ptFrame.setVisibility(View.VISIBLE);
        mInterviewAdapter.setMvpData(listData);
        // Ends any pending load-more state after the list has been replaced.
        loadComplete();
    }

    @Override
    public void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        ptFrame.setVisibility(View.GONE);
    }

    @Override
    public void noMoreData() {
        rvContainer.noMore();
    }

    @Override
    public void addMoreData(List<InterviewArrangeBean> listData) {
        mInterviewAdapter.addAll(listData);
    }

    @Override
    public void onError(int errorType, String tip, String positive, View.OnClickListener clickListener) {
        // Hides the list before the base class shows its error UI, as showEmpty does.
        ptFrame.setVisibility(View.GONE);
        super.onError(errorType, tip, positive, clickListener);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected
    @NonNull
    String pageName() {
        return "";
    }

    private class InterviewArrangeDelegate extends HolderDelegate<InterviewArrangeBean> {
        /**
         * Values of getInterviewstatus. Any other value leaves the status text blank.
         */
        private static final int WAITING_INTEVIEW = 0, ACCEPT_INTEVIEW = 1, REJECT_INTEVIEW = 2;

        @Override
        public int getLayoutId() {
            return R.layout.item_interview_arrangement;
        }

        @Override
        public void onBindData(BaseRecyclerHolder holder, final InterviewArrangeBean interviewArrangeBean, int position) {
            // The spacer above the first row is made INVISIBLE rather than GONE, so it keeps its
            // space but is not drawn. Later rows show it, which matters because holders are
            // reused.
            if (position == 0)
                holder.findView(R.id.view_holder).setVisibility(View.INVISIBLE);
            else
                holder.findView(R.id.view_holder).setVisibility(View.VISIBLE);
            TextView tvInteviewTime = (TextView) holder.findView(R.id.tv_inteview_time);
            TextView tvInteviewPositon = (TextView) holder.findView(R.id.tv_inteview_positon);
            TextView tvInteviewPhone = (TextView) holder.findView(R.id.tv_inteview_phone);
            TextView tvInteviewStatus = (TextView) holder.findView(R.id.tv_inteview_status);
            TextView tvInteviewAddress = (TextView) holder.findView(R.id.tv_inteview_address);
            TextView tvUsername = (TextView) holder.findView(R.id.tv_username);
            LinearLayout ll_inteview_call = (LinearLayout) holder.findView(R.id.ll_inteview_call);

            tvInteviewPhone.setText(interviewArrangeBean.getContractphone());
            final String interviewtime = interviewArrangeBean.getInterviewtime();

            // Today's page passes false and the later page true, so the second argument is always
            // the inverse of isCurrenDay.
            tvInteviewTime.setText(isCurrenDay? TimeUtil.getTimeIn12Mode(interviewtime,false):TimeUtil.getTimeIn12Mode(interviewtime,true));
            switch (interviewArrangeBean.getInterviewstatus()) {
                case WAITING_INTEVIEW:
                    // Each known status gets its own opaque ARGB text colour and label.
                    tvInteviewStatus.setTextColor(0xFFF57F17);
                    tvInteviewStatus.setText("待接受邀请");
                    break;
                case ACCEPT_INTEVIEW:
                    tvInteviewStatus.setTextColor(0xFF58ACF5);
                    tvInteviewStatus.setText("已接受邀请");
                    break;
                case REJECT_INTEVIEW:
                    tvInteviewStatus.setTextColor(0xFFF4511E);
                    tvInteviewStatus.setText("已拒绝邀请");
                    break;
                default:
                    tvInteviewStatus.setText("");
            }
            String jobtitle = interviewArrangeBean.getJobtitle();
            // An empty or null job title clears the field, so a reused row does not keep the
            // previous candidate's title.
            if (!TextUtils.isEmpty(jobtitle))
                tvInteviewPositon.setText("应聘： " + jobtitle);
            else
                tvInteviewPositon.setText("");
            tvInteviewAddress.setText(interviewArrangeBean.getScheduleaddress());
            tvUsername.setText(interviewArrangeBean.getUsermastername());


            ll_inteview_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The number is read at tap time from the bean captured for this row.
                    String inteviewPhone = interviewArrangeBean.getContractphone();
                    // opens the dialer with the number pre-filled
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + inteviewPhone));
                    // Starts the dialer in a new task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    UmHelper.onEvent("APP150_tel_Interviewlist_001");
                }
            });
            // Registers the holder itself as the row's click listener.
            holder.itemView.setOnClickListener(holder);
        }

        @Override
        public void onItemClick(View v, BaseRecyclerHolder<InterviewArrangeBean> holder, InterviewArrangeBean interviewArrangeBean) {
            // Rows without a resume id only show a toast, and nothing is opened.
            if (TextUtils.isEmpty(interviewArrangeBean.getJobresumeid())) {
                MyUtil.showToast("该简历暂时无法查看");
            } else {
                // The resume screen takes a list, so the single bean is wrapped and opened at
                // index 0. The add compiles only because the bean implements
                // RzmDetailReqInterface.
                List<RzmDetailReqInterface> rzmDetailBeenList = new ArrayList<>();
                rzmDetailBeenList.add(interviewArrangeBean);
                ResumeActivity.invoke(getActivityContext(), 0, rzmDetailBeenList, ResumeFrom.FROM_INTERVIEW);
                UmHelper.onEvent("APP150_Viewresume_Interviewlist_001");
            }
        }
    }

}
