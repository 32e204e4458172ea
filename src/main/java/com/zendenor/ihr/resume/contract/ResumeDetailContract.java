/*
 * Declares presenter, model and view roles for a resume detail screen. The model holds the request
 * descriptor from getRzm, a kept ResumeDetailBean, the mark text, the status and the source. From
 * these it supplies the right-button type, header and personal-info specs, detail rows and the ids
 * of the bottom views to show. The presenter handles detail and mark requests, button clicks,
 * download confirmation, position selection and results returned through Intents. It drives the
 * view, which shows rows, dialogs and loading states. obtainResumeDetailBean is declared on both
 * the presenter and the model.
 */
package com.zendenor.ihr.resume.contract;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.common.base.IBaseView;
import com.common.base.mvpbase.IBasePresenter;
import com.common.statistic.Statistic;
import com.common.widget.LoadingTextView;
import com.zendenor.ihr.job.bean.JobMiniBean;
import com.zendenor.ihr.resume.bean.DownResumeRes;
import com.zendenor.ihr.resume.bean.ResumeDetailBean;
import com.zendenor.ihr.resume.bean.TalkResumeDetailBeanUserDetials;
import com.zendenor.ihr.resume.bean.item.HeadSpec;
import com.zendenor.ihr.resume.bean.item.PersonInfoSpec;
import com.zendenor.ihr.resume.enums.DownResumeConsumeType;
import com.zendenor.ihr.resume.enums.OperateType;
import com.zendenor.ihr.resume.enums.ResumeFrom;
import com.zendenor.ihr.resume.enums.RightBtnType;

import java.util.List;

public interface ResumeDetailContract {

    interface IPresenter extends IBasePresenter {

        void requestResumeDetail();

        void requestMarkContent();

        void onContactTaBtnClick();

        void onDownLoadAndContactTaBtnClick();

        /**
         * Takes a DownResumeConsumeType, the same enum that IView.showResumeDownloadConfirmDialog
         * receives.
         */
        void onDownloadResumeConfirmed(DownResumeConsumeType downResumeConsumeType);

        /**
         * Takes an OperateType, the same enum that IView.showPositionSelectionDialog receives,
         * together with the chosen job.
         */
        void onPositionSelect(JobMiniBean item, OperateType operateType);

        /**
         * Each of the three result handlers takes the returned Intent, and each is split by
         * outcome: invite, unsuitable mark, or remark.
         */
        void onResultInviteSuccess(Intent data);

        void onResultMarkUnSuitSuccess(Intent data);

        void onResultReMarkSuccess(Intent data);

        void onMakeCallBtnClick();

        /**
         * Takes a LoadingTextView, which is the type that IView.getContinueTalkLoadTv returns.
         */
        void onContinueSessionBtnClick(LoadingTextView iconTextView);

        void onContactTaByImClick();

        void checkWhenViewActive(boolean isFirst);

        ResumeDetailBean obtainResumeDetailBean();
    }

    interface IModel {

        /**
         * Returns the Serializable descriptor that carries the job, resume and mark values for
         * this screen.
         */
        RzmDetailReqInterface getRzm();

        boolean isRListResumeSource();

        //是否来自职位搜索
        boolean isFromSearch();

        //是否月聊职位
        boolean isYLResumeSource();

        void updatePositionParams(JobMiniBean item);

        void updateUserDetail(DownResumeRes download);

        RightBtnType getRightBtnType();

        /**
         * Returns a raw List, so element types are not checked at compile time.
         * IView.showResumeDetail takes a raw List as well.
         */
        List obtainResumeDetailData();

        /**
         * 获取头部数据（个人信息）
         */
        HeadSpec getHeadSpec();

  /**
         * 获取个人信息（教育经历）
         */
        PersonInfoSpec getPersonInfoSpec();

        /**
         * setMarkContent takes a plain string, and RzmDetailReqInterface also exposes a
         * setMarkString for mark text.
         */
        void setMarkContent(String markString);

        void updateResumeStatus(String resumeStatusStr);

        void updateResumeSource(String resumeSource);

        String getMobilePhoneNum();

        /**
         * 决定要展示底部的按钮有哪些
         */
        List<Integer> getShowBottomViewsIds();

        void keepResumeDetailBean(ResumeDetailBean data);

        ResumeDetailBean obtainResumeDetailBean();

        TalkResumeDetailBeanUserDetials getUserDetailBean();

    }

    interface IView extends IBaseView {

        Fragment getFragment();

        /**
         * Reports a boolean, while the presenter's checkWhenViewActive takes an isFirst flag.
         */
        boolean isViewActive();

        void loadFinish();

        void notifyResumeItemChanged(Object item);

        void showPositionSelectionDialog(OperateType operateType);

        void onRightBtnStyleChange(RightBtnType btnType);

        /**
         * This method and enableDownContactTvLoadState each switch the loading state of a
         * different button by a boolean.
         */
        void enableContactByImTvLoadState(boolean enable);

        void showResumeDetail(List data);

        void notifyResumeMarkContentChanged();

        LoadingTextView getContinueTalkLoadTv();

        void showResumeDownloadConfirmDialog(CharSequence resumeSource, DownResumeConsumeType downResumeConsumeType);

        Statistic.IBasicParams getStatisticParams();

        void showBottomOperateViewsByIds(List<Integer> resultIds);

        void enableDownContactTvLoadState(boolean load);


        //月聊点击受限弹框
        void showYueLiaoLimitedDialog();

        //月聊查看简历成功弹框
        void showYueLiaoSuccessDialog(String isDelivery);

        void showZLBRechargeDialog();

        /**
         * Takes one boolean that covers the whole bottom layout, not single buttons.
         */
        void setBottomLayoutClickable(boolean clickable);

        ResumeFrom getLastPageFrom();
    }

}
