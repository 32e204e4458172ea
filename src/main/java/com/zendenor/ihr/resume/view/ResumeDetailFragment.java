/*
 * Shows one resume as a list of typed items in a RecyclerView, with a bottom bar of action
 * buttons, and passes every user action to a presenter chosen by where the resume was opened from.
 * The presenter drives the screen back through the contract methods. It supplies the item list,
 * picks which bottom buttons are visible, turns loading states on and off, and asks for confirm,
 * recharge and success dialogs. Child activities for invite, remark and mark-unsuitable are
 * started with distinct request codes. Their results return to the presenter only when they finish
 * with RESULT_OK. The resume key and source are read before the presenter is built, because
 * getPresenter needs both.
 */
package com.zendenor.ihr.resume.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.common.UM.UmHelper;
import com.common.base.adapter2.MultiHolderAdapter;
import com.common.base.mvpbase.MvpContractFragment;
import com.common.callback.SimpleCallBack;
import com.common.cmmutil.DClickUtil;
import com.common.cmmutil.SetUtil;
import com.common.statistic.Statistic;
import com.common.widget.InterceptLinearLayout;
import com.common.widget.LoadingTextView;
import com.common.widget.customdialog.MyCommonDialog;
import com.zendenor.ihr.R;
import com.zendenor.ihr.job.bean.JobMiniBean;
import com.zendenor.ihr.resume.bean.ResumeDetailBean;
import com.zendenor.ihr.resume.bean.item.DelegateHelper;
import com.zendenor.ihr.resume.bean.item.DesireJobSpec;
import com.zendenor.ihr.resume.bean.item.HeadSpec;
import com.zendenor.ihr.resume.bean.item.ListItemSpec;
import com.zendenor.ihr.resume.bean.item.PersonInfoSpec;
import com.zendenor.ihr.resume.bean.item.ResumeSpec;
import com.zendenor.ihr.resume.bean.item.SelfValuateSpec;
import com.zendenor.ihr.resume.contract.ResumeDetailContract;
import com.zendenor.ihr.resume.contract.RzmDetailReqInterface;
import com.zendenor.ihr.resume.dialog.HeadDialogFragment;
import com.zendenor.ihr.resume.dialog.PositionSelectionBottomFragment;
import com.zendenor.ihr.resume.enums.DownResumeConsumeType;
import com.zendenor.ihr.resume.enums.OperateType;
import com.zendenor.ihr.resume.enums.ResumeFrom;
import com.zendenor.ihr.resume.enums.RightBtnType;
import com.zendenor.ihr.resume.model.ResumeDetailModel;
import com.zendenor.ihr.resume.presenter.ResumeDetail4SearchPresenter;
import com.zendenor.ihr.resume.presenter.ResumeDetailPresenter;
import com.zendenor.ihr.userInfo.userFragment.dialog.ShareDialog;
import com.zendenor.ihr.zlb.view.PayH5PageActivity;

import java.util.List;

public class ResumeDetailFragment extends MvpContractFragment<ResumeDetailContract.IPresenter> implements ResumeDetailContract.IView {
    private static final String TAG = "ResumeDetailFragment";
    /**
     * Bundle keys used both for the creation arguments and for saved instance state, so both paths
     * in onCreate read the same entries.
     */
    private static final String EXTRA_RZM = "EXTRA_RZM";
    private static final String EXTRA_FROM = "EXTRA_FROM";
    /**
     * Request codes must stay distinct, because onActivityResult tells the three child activities
     * apart only by this value.
     */
    private static final int REQUEST_CODE_INVITE = 0x66;
    private static final int REQUEST_CODE_REMARK = 0x88;
    private static final int REQUEST_CODE_UN_SUIT = 0x77;
    /**
     * Identifies which resume to load. It is stored as a Serializable in the bundle, so the
     * instance handed to newInstance must be serializable.
     */
    private RzmDetailReqInterface mRzm;
    /**
     * Selects the presenter and the analytics page names. A null value falls through to the
     * candidate page name in onResume and onPause.
     */
    private ResumeFrom mFrom;
    private MultiHolderAdapter mMultiHolderAdapter;
    private InterceptLinearLayout mBottomLayout;
    //续聊
    private LoadingTextView mContinueSessionTv;
    //已看过简历的邀请
    private LoadingTextView mInviteTalkTv;
    private LoadingTextView mDownloadAndContactTv;
    private TextView mTipTv;
    /**
     * Held only in this field and not in the bundle, so a fragment recreated by the system has no
     * listener until setOnRightBtnStyleListener is called again. onRightBtnStyleChange null-checks
     * it.
     */
    private OnRightBtnChangedCallBack mOnRightBtnChangedListener;
    /**
     * True between onResume and onPause. It gates the share dialog and the position-selection
     * dialog so they are shown only on a resumed fragment.
     */
    private volatile boolean isResume = false;
    /**
     * Set by activeView and sleepView, which are separate from the resume lifecycle, and reported
     * to the presenter through isViewActive().
     */
    private boolean isViewActive = false;

    public void setOnRightBtnStyleListener(OnRightBtnChangedCallBack listener) {
        mOnRightBtnChangedListener = listener;
    }

    /**
     * Packs the resume key and source into the arguments so they survive recreation. The listener
     * is set directly on the instance.
     */
    public static ResumeDetailFragment newInstance(RzmDetailReqInterface rzm,
                                                   ResumeFrom from,
                                                   OnRightBtnChangedCallBack listener) {
        ResumeDetailFragment fragment = new ResumeDetailFragment();
        fragment.setOnRightBtnStyleListener(listener);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_RZM, rzm);
        bundle.putSerializable(EXTRA_FROM, from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A null state means first creation, so the values come from the arguments. Otherwise they
        // come from what onSaveInstanceState wrote.
        if (savedInstanceState == null) {
            mRzm = (RzmDetailReqInterface) getArguments().getSerializable(EXTRA_RZM);
            mFrom = (ResumeFrom) getArguments().getSerializable(EXTRA_FROM);
        } else {
            mRzm = (RzmDetailReqInterface) savedInstanceState.getSerializable(EXTRA_RZM);
            mFrom = (ResumeFrom) savedInstanceState.getSerializable(EXTRA_FROM);
        }
        // Called after both fields are assigned, so mRzm and mFrom are already set when the base
        // class's onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(EXTRA_RZM, mRzm);
        outState.putSerializable(EXTRA_FROM, mFrom);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int setView(LayoutInflater inflater) {
        return R.layout.fragment_resume_detail;
    }

    @NonNull
    @Override
    protected String pageName() {
        return "简历";
    }


    @Override
    public void sleepView() {
        isViewActive = false;
        // Null-checked because this can be called before the presenter has been created.
        if (presenter != null) {
            presenter.checkWhenViewActive(false);

        }
    }

    @Override
    public void activeView() {
        isViewActive = true;
        if (presenter != null) {
            presenter.checkWhenViewActive(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        // The recommend source and every other source use different page names. onPause repeats
        // the same test so that each pageStart is paired with the matching pageEnd.
        if (mFrom != null && mFrom.equals(ResumeFrom.FROM_RCM)){
            UmHelper.pageStart("APP100_Recommendation_002");
        }else{
            UmHelper.pageStart("APP100_candidate_002");
        }
    }

    @Override
    public void onPause() {
        isResume = false;
        if (mFrom != null && mFrom.equals(ResumeFrom.FROM_RCM)){
            UmHelper.pageEnd("APP100_Recommendation_002");
        }else{
            UmHelper.pageEnd("APP100_candidate_002");
        }
        super.onPause();
    }

    @Override
    protected void lazyLoad() {
        // Loading starts here rather than in onCreate, so the resume is fetched only when the base
        // class decides to load lazily.
        presenter.start();
    }

    @Override
    protected ResumeDetailContract.IPresenter getPresenter() {
        ResumeDetailModel model = new ResumeDetailModel(mRzm, mFrom);
        // A search source gets ResumeDetail4SearchPresenter and any other source gets
        // ResumeDetailPresenter, both built on the same model. showZLBRechargeDialog later tests
        // this type to choose its analytics event.
        return mFrom.equals(ResumeFrom.FROM_SEARCH) ? new ResumeDetail4SearchPresenter(this, model) : new ResumeDetailPresenter(this, model);
    }

    @Override
    public void initView() {
        mBottomLayout = getView(R.id.fg_resume_detail_operate_layout);
        mTipTv = getView(R.id.fg_resume_detail_contact_im_tip);
        mContinueSessionTv = getView(R.id.fg_resume_detail_continue_session);
        mInviteTalkTv = getView(R.id.fg_resume_detail_contact_ta_by_im);
        mDownloadAndContactTv = getView(R.id.fg_resume_detail_download_and_contact_ta);
        RecyclerView recyclerView = getView(R.id.fg_resume_detail_recycler);
        //代理适配器的使用,一样需要recyclerView的一些列操作
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds a 20-pixel gap below every item, whatever its type.
                outRect.bottom = 20;
            }
        });
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        mMultiHolderAdapter = new MultiHolderAdapter();
        recyclerView.setAdapter(mMultiHolderAdapter);
        DelegateHelper helper = DelegateHelper.instance();
        // Each setMatch binds an item class to a delegate, so every object in the list passed to
        // showResumeDetail is rendered by the delegate registered for its class.
        mMultiHolderAdapter.setMatch(HeadSpec.class, helper.newHeadSpecDelegate(new DelegateHelper.OnHeadItemClickListener() {
            @Override
            public void onReMarkClick(RzmDetailReqInterface rzm) {
                invokeRemarkAct(rzm);
            }

            @Override
            public void onHeadImgClick(RzmDetailReqInterface rzm, String headImgUrl) {
                // Only shows the avatar dialog while the fragment is resumed, so the child
                // fragment manager is not asked to show a dialog after the state has been saved.
                if (isResumed()) {
                    HeadDialogFragment.newInstance(headImgUrl).show(getChildFragmentManager(), "head");
                }
            }
        }));
        mMultiHolderAdapter.setMatch(SelfValuateSpec.class, helper.newSelfValuateSpecDelegate());
        mMultiHolderAdapter.setMatch(PersonInfoSpec.class, helper.newPersonInfoSpecDelegate());
        mMultiHolderAdapter.setMatch(DesireJobSpec.class, helper.newDesireJobSpecDelegate());
        mMultiHolderAdapter.setMatch(ResumeSpec.class, helper.newResumeSpecDelegate());
        mMultiHolderAdapter.setMatch(ListItemSpec.class, helper.newItemSpecDelegate());
        // Registers the bottom-bar ids so their taps reach onClick.
        setClick(R.id.fg_resume_detail_mark_un_suit);
        setClick(R.id.fg_resume_detail_make_call);
        setClick(R.id.fg_resume_detail_contact_ta);
        setClick(R.id.fg_resume_detail_contact_ta_by_im);
        setClick(R.id.fg_resume_detail_continue_session);
        setClick(R.id.fg_resume_detail_download_and_contact_ta);
    }

    @Override
    public void onClick(View v) {
        // Taps arriving in quick succession are dropped before any branch runs, so one press
        // cannot start two requests.
        if (DClickUtil.doubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.fg_resume_detail_download_and_contact_ta:
                presenter.onDownLoadAndContactTaBtnClick();
                break;
            case R.id.fg_resume_detail_mark_un_suit:
                invokeUnSuitAct();
                break;
            case R.id.fg_resume_detail_make_call:
                presenter.onMakeCallBtnClick();
                break;
            case R.id.fg_resume_detail_contact_ta:
                presenter.onContactTaBtnClick();
                break;
            case R.id.fg_resume_detail_contact_ta_by_im:
                presenter.onContactTaByImClick();
                break;
            case R.id.fg_resume_detail_continue_session:
                // Taps are ignored while this view is loading. The view itself is passed so the
                // presenter can drive its loading state.
                if (!mContinueSessionTv.isLoading()) {
                    presenter.onContinueSessionBtnClick(mContinueSessionTv);
                }
                break;
        }
    }

    /**
     * 已看过简历的邀请操作加入埋点
     */
    public void invokeInviteAct() {
        UmHelper.onEvent("APP100_interview_resumedata_001");
        // Builds the invite screen from the presenter's current resume bean. A successful result
        // comes back under REQUEST_CODE_INVITE.
        startActivityForResult(RzmInviteActivity.invokeIntent(getActivity(), new RzmInviteActivity.ParamsWrapper(presenter.obtainResumeDetailBean())), REQUEST_CODE_INVITE);
    }

    public void invokeRemarkAct(RzmDetailReqInterface remark) {
        // Remark results return under REQUEST_CODE_REMARK and are forwarded to
        // presenter.onResultReMarkSuccess.
        startActivityForResult(RzmRemarkActivity.getRzmRemarkIntent(getContext(), remark), REQUEST_CODE_REMARK);
    }

    public void invokeUnSuitAct() {
        ResumeDetailBean resumeBean = presenter.obtainResumeDetailBean();
        String source = resumeBean.getResumeSource();
        // The analytics event depends on the resume source. An exact "downLoad" value logs one
        // event, while an empty, null or any other value logs the other.
        if (!TextUtils.isEmpty(source) && source.equals("downLoad")) {
            UmHelper.onEvent("APP100_ok_improper_002");
        } else {
            UmHelper.onEvent("APP100_improper_resumedata_001");
        }
        RzmUnSuitActivity.invokeForResult(this, new RzmUnSuitActivity.UnSuitParamsWrapper(resumeBean), REQUEST_CODE_UN_SUIT);
    }

    public void showShareDialog() {
        // Does nothing unless the fragment is resumed, so a share request that arrives while
        // paused is dropped.
        if (isResume) {
            UmHelper.onEvent("APP100_share_resumedata_001");
            final ResumeDetailBean bean = presenter.obtainResumeDetailBean();
            ShareDialog dialog = new ShareDialog(null);
            // The email action starts the email-share screen with the bean captured above and
            // returns false from the callback.
            dialog.addEmailAction(new SimpleCallBack() {
                @Override
                public boolean onCallback(Object arg) {
                    RzmEmailShareActivity.invoke(getActivity(), bean, 17);
                    return false;
                }
            });
            dialog.setShareData(bean);
            dialog.show(getChildFragmentManager(), "dialog");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely. An unknown request code with RESULT_OK
        // is also ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_INVITE:
                    presenter.onResultInviteSuccess(data);
                    break;
                case REQUEST_CODE_REMARK:
                    presenter.onResultReMarkSuccess(data);
                    break;
                case REQUEST_CODE_UN_SUIT:
                    presenter.onResultMarkUnSuitSuccess(data);
                    break;
            }
        }
    }

    @Override
    public void showResumeDetail(List list) {
        // Hands the whole list to the adapter. Items whose class has no setMatch entry have no
        // delegate registered here.
        mMultiHolderAdapter.setMvpData(list);
    }

    @Override
    public void onRightBtnStyleChange(RightBtnType rightBtnType) {
        if (mOnRightBtnChangedListener != null) {
            mOnRightBtnChangedListener.onRightBtnStyleChange(rightBtnType);
        }
    }

    @Override
    public void notifyResumeMarkContentChanged() {
        // Redraws every item rather than a single row.
        mMultiHolderAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyResumeItemChanged(Object object) {
        // Refreshes only the item matching the given object.
        mMultiHolderAdapter.update(object);
    }

    @Override
    public void showBottomOperateViewsByIds(List<Integer> ids) {
        // A null or empty list hides both the bar and the tip. Otherwise each direct child is
        // shown only if its id is in the list. For example, ids {contact_ta_by_im,
        // download_and_contact_ta} show those two buttons and the combined tip. If only
        // contact_ta_by_im is present, the shorter invite tip is shown.
        if (!SetUtil.isEmpty(ids)) {
            mBottomLayout.setVisibility(View.VISIBLE);
            int count = mBottomLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = mBottomLayout.getChildAt(i);
                if (ids.contains(child.getId())) {
                    child.setVisibility(View.VISIBLE);
                } else {
                    child.setVisibility(View.GONE);
                }
            }
            boolean inviteShow = ids.contains(R.id.fg_resume_detail_contact_ta_by_im);
            boolean downShow = ids.contains(R.id.fg_resume_detail_download_and_contact_ta);
            // The tip appears only when the IM invite button is visible. Its text then depends on
            // whether the download button is also visible.
            if (inviteShow) {
                mTipTv.setVisibility(View.VISIBLE);
                if (downShow) {
                    mTipTv.setText("约聊需等待应邀后才能开聊&下载可直接电话联系");
                } else {
                    mTipTv.setText("候选人接受邀请后开始畅聊");
                }
            } else {
                mTipTv.setVisibility(View.GONE);
            }
        } else {
            mBottomLayout.setVisibility(View.GONE);
            mTipTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadFinish() {
        // Ends loading on the continue-session and invite buttons only. The download button is
        // controlled separately by enableDownContactTvLoadState.
        if (mContinueSessionTv.isLoading()) {
            mContinueSessionTv.endLoading();
        }
        if (mInviteTalkTv.isLoading()) {
            mInviteTalkTv.endLoading();
        }
    }

    @Override
    public LoadingTextView getContinueTalkLoadTv() {
        return mContinueSessionTv;
    }

    @Override
    public void showZLBRechargeDialog() {
        // The dialog is skipped if the activity is finishing.
        if (!getActivityContext().isFinishing()) {
            new MyCommonDialog(getActivityContext(),
                    "智联币余额不足，充值后才能使用下载功能", null, "取消", "去充值")
                    .setOnDiaLogListener(new MyCommonDialog.OnDialogListener() {
                        @Override
                        public void dialogLeftListener(View view, DialogInterface dialogInterface, int which) {

                        }

                        @Override
                        public void dialogRightListener(View view, DialogInterface dialogInterface, int which) {
                            // The recharge event name depends on whether the search presenter is
                            // in use.
                            if(presenter instanceof ResumeDetail4SearchPresenter){
                                UmHelper.onEvent("APP130_topup_Searchdetails_001");
                            }else{
                                UmHelper.onEvent("APP100_topup_Recommendeddetails_003");
                            }
                            PayH5PageActivity.invoke(getActivityContext());
                        }
                    }).showDialog();
        }
    }

    @Override
    public void showResumeDownloadConfirmDialog(CharSequence tip, final DownResumeConsumeType consumeType) {
        if (!getActivityContext().isFinishing()) {
            new MyCommonDialog(getActivityContext(), tip, null, "取消", "立即下载")
                    .setOnDiaLogListener(new MyCommonDialog.OnDialogListener() {
                        @Override
                        public void dialogLeftListener(View view, DialogInterface dialogInterface, int which) {

                        }

                        @Override
                        public void dialogRightListener(View view, DialogInterface dialogInterface, int which) {
                            // consumeType is captured from the call, so the confirmation reports
                            // the same consume type the dialog was opened with.
                            presenter.onDownloadResumeConfirmed(consumeType);
                        }
                    }).showDialog();
        }
    }

    @Override
    public void showYueLiaoSuccessDialog(String positionName) {
        if (!getActivityContext().isFinishing()) {
            // Shows the position name as the body under a fixed title, with a single button that
            // only dismisses the dialog.
            new MyCommonDialog(getActivityContext(), positionName, "发送成功", null, "知道了")
                    .setOnDiaLogListener(new MyCommonDialog.OnDialogListener() {
                        @Override
                        public void dialogLeftListener(View view, DialogInterface dialogInterface, int i) {

                        }

                        @Override
                        public void dialogRightListener(View view, DialogInterface dialogInterface, int i) {

                        }
                    }).showDialog();
        }
    }

    @Override
    public void showYueLiaoLimitedDialog() {
        if (!getActivityContext().isFinishing()) {
            // The confirm button opens the recharge page, the same as in showZLBRechargeDialog.
            new MyCommonDialog(getActivityContext(), " HR发送约聊次数已达上限，您已欠费。请充值后，再发起新约聊。", null, "取消", "去充值")
                    .setOnDiaLogListener(new MyCommonDialog.OnDialogListener() {
                        @Override
                        public void dialogLeftListener(View view, DialogInterface dialogInterface, int i) {

                        }

                        @Override
                        public void dialogRightListener(View view, DialogInterface dialogInterface, int i) {
                            PayH5PageActivity.invoke(getActivityContext());
                        }
                    }).showDialog();
        }
    }

    @Override
    public void setBottomLayoutClickable(boolean clickable) {
        // Intercepting touches is the reverse of being clickable, so passing false blocks every
        // button in the bar at once.
        mBottomLayout.setIntercept(!clickable);
    }

    @Override
    public void enableDownContactTvLoadState(boolean load) {
        // startLoading and endLoading are called only when the state actually changes, so repeated
        // calls with the same flag do nothing.
        if (load) {
            if (!mDownloadAndContactTv.isLoading()) {
                mDownloadAndContactTv.startLoading();
            }
        } else {
            if (mDownloadAndContactTv.isLoading()) {
                mDownloadAndContactTv.endLoading();
            }
        }
    }

    @Override
    public void enableContactByImTvLoadState(boolean load) {
        if (load) {
            if (!mInviteTalkTv.isLoading()) {
                mInviteTalkTv.startLoading();
            }
        } else {
            if (mInviteTalkTv.isLoading()) {
                mInviteTalkTv.endLoading();
            }
        }
    }

    @Override
    public void showPositionSelectionDialog(OperateType extra) {
        // Like the share dialog, this is shown only while resumed.
        if (isResume) {
            // The chosen job and the extra that was set on the dialog are forwarded to
            // presenter.onPositionSelect.
            PositionSelectionBottomFragment dialogFragment = PositionSelectionBottomFragment.newInstance(new PositionSelectionBottomFragment.OnPositionSelectListener<OperateType>() {
                @Override
                public void onPositionSelect(JobMiniBean item, @Nullable OperateType extra) {
                    Log.d(TAG, item.toString());
                    presenter.onPositionSelect(item, extra);
                }
            });
            // Stores the operate type on the dialog so it is passed back with the selection.
            dialogFragment.setExtra(extra);
            dialogFragment.show(getChildFragmentManager(), "selection");

        }

    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public Statistic.IBasicParams getStatisticParams() {
        // The fragment itself serves as the statistic parameters object.
        return this;
    }

    @Override
    public ResumeFrom getLastPageFrom() {
        return mFrom;
    }

    @Override
    public boolean isViewActive() {
        return isViewActive;
    }

    @Override
    public String getCurrentpageCode() {
        // Fixed page code returned for this screen whatever the source.
        return "5020";
    }

    /**
     * Lets the host react when the presenter changes the right-hand toolbar button style. It is
     * package-private, so only classes in this package can implement it.
     */
    interface OnRightBtnChangedCallBack {
        void onRightBtnStyleChange(RightBtnType rightBtnType);
    }
}
