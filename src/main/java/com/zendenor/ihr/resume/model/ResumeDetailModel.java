/*
 * Backs a resume detail screen. keepResumeDetailBean parses the bean's JSON string into
 * ResumeDetailJson, caches each section list, and appends an ordered sequence of section specs to
 * mResumeData, which obtainResumeDetailData hands to the view. Later calls (setMarkContent,
 * updateResumeStatus, updateResumeSource, updateUserDetail, updatePositionParams) change the kept
 * bean and user detail in place. getRightBtnType and getShowBottomViewsIds then read the bean's
 * resume source and status strings to choose the top-right action and the bottom view ids.
 * keepResumeDetailBean has to run first, because several methods use mResumeDetailBean without a
 * null check.
 */
package com.zendenor.ihr.resume.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.common.cmmutil.MyUtil;
import com.common.cmmutil.SetUtil;
import com.common.enums.RzmResourceString;
import com.common.enums.RzmStateString;
import com.common.enums.RzmStatesEnum;
import com.zendenor.ihr.R;
import com.zendenor.ihr.job.bean.JobMiniBean;
import com.zendenor.ihr.resume.bean.DownResumeRes;
import com.zendenor.ihr.resume.bean.ResumeDetailBean;
import com.zendenor.ihr.resume.bean.TalkResumeDetailBeanUserDetials;
import com.zendenor.ihr.resume.bean.item.DesireJobSpec;
import com.zendenor.ihr.resume.bean.item.HeadSpec;
import com.zendenor.ihr.resume.bean.item.ListItemSpec;
import com.zendenor.ihr.resume.bean.item.PersonInfoSpec;
import com.zendenor.ihr.resume.bean.item.ResumeSpec;
import com.zendenor.ihr.resume.bean.item.ScholarShipSpec;
import com.zendenor.ihr.resume.bean.item.SelfValuateSpec;
import com.zendenor.ihr.resume.bean.item.StudyInfoSpec;
import com.zendenor.ihr.resume.bean.jsonbean.ResumeDetailJson;
import com.zendenor.ihr.resume.bean.jsonbean.ResumeDetailJsonAchieveAward;
import com.zendenor.ihr.resume.bean.jsonbean.ResumeDetailJsonAchieveCertificate;
import com.zendenor.ihr.resume.bean.jsonbean.ResumeDetailJsonAchieveScholarship;
import com.zendenor.ihr.resume.bean.jsonbean.ResumeDetailJsonAdvancedManagement;
import com.zendenor.ihr.resume.bean.jsonbean.ResumeDetailJsonEducationExperience;
import com.zendenor.ihr.resume.bean.jsonbean.ResumeDetailJsonLanguageSkill;
import com.zendenor.ihr.resume.bean.jsonbean.ResumeDetailJsonProfessionnalSkill;
import com.zendenor.ihr.resume.bean.jsonbean.ResumeDetailJsonProjectExperience;
import com.zendenor.ihr.resume.bean.jsonbean.ResumeDetailJsonSelfEvaluate;
import com.zendenor.ihr.resume.bean.jsonbean.ResumeDetailJsonStudyInformation;
import com.zendenor.ihr.resume.bean.jsonbean.ResumeDetailJsonTraining;
import com.zendenor.ihr.resume.bean.jsonbean.ResumeDetailJsonWorkExperience;
import com.zendenor.ihr.resume.contract.ResumeDetailContract;
import com.zendenor.ihr.resume.contract.RzmDetailReqInterface;
import com.zendenor.ihr.resume.enums.ResumeFrom;
import com.zendenor.ihr.resume.enums.RightBtnType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ResumeDetailModel implements ResumeDetailContract.IModel {

    /**
     * View ids of the bottom action bar; getShowBottomViewsIds returns a subset of these in the
     * order they are added.
     */
    private static final int RID_MAKE_CALL = R.id.fg_resume_detail_make_call;
    private static final int RID_CONTINUE_SESSION = R.id.fg_resume_detail_continue_session;
    private static final int RID_DOWNLOAD_AND_CONTACT = R.id.fg_resume_detail_download_and_contact_ta;
    private static final int RID_CONTACT_TA_IM = R.id.fg_resume_detail_contact_ta_by_im;
    private static final int RID_CONTACT_TA = R.id.fg_resume_detail_contact_ta;
    private static final int RID_MARK_UN_SUIT = R.id.fg_resume_detail_mark_un_suit;
    private static final int RID_UN_SUITED = R.id.fg_resume_detail_un_suited;
    private static final int RID_ALREADY_YL = R.id.fg_resume_detail_already_yl;

    private final ResumeFrom mResumeFrom;
    private final RzmDetailReqInterface mRzm;
    private ResumeDetailBean mResumeDetailBean;

    private HeadSpec mHeadSpec;
    private PersonInfoSpec mPersonInfoSpec;

    private ResumeDetailJson mResumeDetailJson;//简历json数据
    private TalkResumeDetailBeanUserDetials mUserDetail;//简历基础信息

    private List<ResumeDetailJsonSelfEvaluate> mSelfEvaluate;
    private List<ResumeDetailJsonWorkExperience> mWorkExperiences;
    private List<ResumeDetailJsonProjectExperience> mProjectExperiences;
    private List<ResumeDetailJsonProfessionnalSkill> mProfessionalSkills;
    private List<ResumeDetailJsonEducationExperience> mEducationExperiences;
    private List<ResumeDetailJsonTraining> mTrainings;
    private List<ResumeDetailJsonAchieveCertificate> mAchieveCertificates;
    private List<ResumeDetailJsonAchieveScholarship> mScholarships;
    private List<ResumeDetailJsonStudyInformation> mStudyInformation;
    private List<ResumeDetailJsonAchieveAward> mAchieveAwards;
    private List<ResumeDetailJsonLanguageSkill> mLanguageSkills;
    /**
     * Raw list that mixes spec objects of several types; only keepResumeDetailBean fills it, it is
     * never cleared, so each call to keepResumeDetailBean appends a further set of sections.
     */
    private final ArrayList mResumeData = new ArrayList<>();


    public ResumeDetailModel(RzmDetailReqInterface rzm, ResumeFrom resumeFrom) {
        mRzm = rzm;
        mResumeFrom = resumeFrom;
    }

    @Override
    public RzmDetailReqInterface getRzm() {
        return mRzm;
    }

    @Override
    public void keepResumeDetailBean(ResumeDetailBean detailBean) {
        mResumeDetailBean = detailBean;
        // Every section getter below is called on the parsed result, so the detail JSON string
        // must parse to a non-null object.
        mResumeDetailJson = JSON.parseObject(detailBean.getDetialJSonStr(), ResumeDetailJson.class);
        mUserDetail = detailBean.getUserDetials();
        mSelfEvaluate = mResumeDetailJson.getSelfEvaluate();
        mWorkExperiences = mResumeDetailJson.getWorkExperience();
        mProjectExperiences = mResumeDetailJson.getProjectExperience();
        mProfessionalSkills = mResumeDetailJson.getProfessionnalSkill();
        mEducationExperiences = mResumeDetailJson.getEducationExperience();
        mTrainings = mResumeDetailJson.getTraining();
        mAchieveCertificates = mResumeDetailJson.getAchieveCertificate();
        mScholarships = mResumeDetailJson.getAchieveScholarship();
        mStudyInformation = mResumeDetailJson.getStudyInformation();
        mAchieveAwards = mResumeDetailJson.getAchieveAward();
        mLanguageSkills = mResumeDetailJson.getLanguageSkill();
        // The head, personal-info and desired-job specs are added first and in this order for
        // every resume; each later section is added only when its list is non-empty.
        mHeadSpec = new HeadSpec(mResumeFrom, mRzm, mUserDetail, mResumeDetailJson, mResumeDetailBean);
        mResumeData.add(mHeadSpec);
        mPersonInfoSpec = new PersonInfoSpec(mResumeDetailBean, mUserDetail, mResumeDetailJson);
        mResumeData.add(mPersonInfoSpec);
        mResumeData.add(new DesireJobSpec(mResumeDetailJson));
        if (!SetUtil.isEmpty(mSelfEvaluate)) {
            mResumeData.add(new SelfValuateSpec("自我评价", mSelfEvaluate));
        }
        if (!SetUtil.isEmpty(mWorkExperiences)) {
            // Work experience goes through generateWorkExpAndManageSpec so that
            // advanced-management entries are placed right after the work experience they belong
            // to.
            final ResumeSpec spec = generateWorkExpAndManageSpec(mResumeDetailJson, mWorkExperiences);
            mResumeData.add(spec);
        }

        if (!SetUtil.isEmpty(mProjectExperiences)) {
            mResumeData.add(getItem("项目经历", mProjectExperiences));
        }

        if (!SetUtil.isEmpty(mProfessionalSkills)) {
            // Professional skills use ListItemSpec rather than the ResumeSpec that getItem builds,
            // so the view can tell them apart by type.
            final ListItemSpec spec = new ListItemSpec<>("专业技能", mProfessionalSkills);
            mResumeData.add(spec);
        }

        if (!SetUtil.isEmpty(mEducationExperiences)) {
            mResumeData.add(getItem("教育经历", mEducationExperiences));
        }
        if (!SetUtil.isEmpty(mTrainings)) {
            mResumeData.add(getItem("培训经历", mTrainings));
        }
        if (!SetUtil.isEmpty(mAchieveCertificates)) {
            mResumeData.add(getItem("所获证书", mAchieveCertificates));
        }

        //在校情况模块稍微有点特殊，需要特殊处理
        final ResumeSpec item = getItem("在校情况", new ArrayList());
        if (!SetUtil.isEmpty(mScholarships)) {
            final ScholarShipSpec spec = new ScholarShipSpec(mScholarships);
            item.data.add(spec);
        }
        if (!SetUtil.isEmpty(mStudyInformation)) {
            final StudyInfoSpec spec = new StudyInfoSpec(mStudyInformation);
            if (!TextUtils.isEmpty(spec.getStudyInfoSpecText())) {
                item.data.add(spec);
            }
        }
        // This removes entries from mAchieveAwards itself, the list taken from the parsed JSON, so
        // it must run before the emptiness check. For example, three awards where one has no name
        // leave two awards added to the section.
        removeInvalidAwards(mAchieveAwards);
        if (!SetUtil.isEmpty(mAchieveAwards)) {
            item.data.addAll(mAchieveAwards);
        }
        if (!SetUtil.isEmpty(item.data)) {
            mResumeData.add(item);
        }

        if (!SetUtil.isEmpty(mLanguageSkills)) {
            mResumeData.add(getItem("语言能力", mLanguageSkills));
        }
    }

    //如果奖项级别 和 奖项名称 任一为空，那么此条数据不显示
    private void removeInvalidAwards(List<ResumeDetailJsonAchieveAward> awards) {
        if (!SetUtil.isEmpty(awards)) {
            final Iterator<ResumeDetailJsonAchieveAward> iterator = awards.iterator();
            while (iterator.hasNext()) {
                final ResumeDetailJsonAchieveAward award = iterator.next();
                String awardLevel = award.getAwardLevel();
                String awardName = award.getAwardName();
                if (TextUtils.isEmpty(awardLevel) || TextUtils.isEmpty(awardName)) {
                    iterator.remove();
                }
            }
        }

    }

    //如果高级管理经验 不为空，则 该条说明的经历存放在 工作经历数据里
    private ResumeSpec generateWorkExpAndManageSpec(ResumeDetailJson resumeDetailJson, List<ResumeDetailJsonWorkExperience> workExperiences) {
        final List<ResumeDetailJsonAdvancedManagement> advancedManagement = resumeDetailJson.getAdvancedManagement();

        final ResumeSpec spec;
        if (SetUtil.isEmpty(advancedManagement)) {
            spec = new ResumeSpec<>("工作经历", workExperiences);
        } else {
            final List list = new ArrayList<>();
            for (ResumeDetailJsonWorkExperience workExperience : workExperiences) {
                list.add(workExperience);
                for (ResumeDetailJsonAdvancedManagement manageXp : advancedManagement) {
                    if (manageXp.getWorkXpSubRowId().equals(workExperience.getSubRowId())) {
                        list.add(manageXp);
                    }
                }
            }
            spec = new ResumeSpec<>("工作经历", list);
        }

        return spec;
    }

    /**
     * Wraps a titled list while keeping its element type.
     */
    private <T> ResumeSpec<T> getItem(String title, List<T> data) {
        return new ResumeSpec<>(title, data);
    }


    @Override
    public ResumeDetailBean obtainResumeDetailBean() {
        return mResumeDetailBean;
    }

    @Override
    public List obtainResumeDetailData() {
        return mResumeData;
    }

    @Override
    public TalkResumeDetailBeanUserDetials getUserDetailBean() {
        return mUserDetail;
    }

    @Override
    public String getMobilePhoneNum() {
        // Returns null when no user detail is kept, instead of throwing.
        return mUserDetail == null ? null : mUserDetail.getMobilePhone();
    }


    @Override
    public void setMarkContent(String markContent) {
        // The mark is written both to the kept bean and to mRzm, so the request object carries the
        // same text as the bean.
        mResumeDetailBean.markContent = markContent;
        mRzm.setMarkString(markContent);
    }

    @Override
    public void updateResumeStatus(String resumeStatus) {
        mResumeDetailBean.setResumeStatus(resumeStatus);
    }

    @Override
    public void updateResumeSource(String resumeSource) {
        mResumeDetailBean.setResumeSource(resumeSource);
    }

    @Override
    public void updateUserDetail(DownResumeRes res) {
        // Mobile and email are overwritten with whatever the response holds, empty values
        // included, while the name is replaced only when non-empty. The resume job id set below is
        // what isAlreadyInvited reads.
        if (mUserDetail != null) {
            mUserDetail.setMobilePhone(res.getMobile());
            mUserDetail.setEmail(res.getEmail());
            final String name = res.getName();
            if (!TextUtils.isEmpty(name)) {
                mUserDetail.setUserName(name);
            }
        }
        if (mResumeDetailBean != null) {
            mResumeDetailBean.setResumeJobId(res.getResumeJobId());
        }
    }

    @Override
    public HeadSpec getHeadSpec() {
        return mHeadSpec;
    }

    @Override
    public PersonInfoSpec getPersonInfoSpec() {
        return mPersonInfoSpec;
    }

    @Override
    public RightBtnType getRightBtnType() {
        // Without a bean, or with an empty source or status, the button is hidden. For "rList",
        // YUE_LIAO shows only while the status is "NotDownload". For "YL", status "Contact" gives
        // SHARE_INVITE once invited and SHARE otherwise, and any other status gives YUE_LIAO.
        if (mResumeDetailBean == null) {
            return RightBtnType.HIDE;
        }
        final String resumeSource = mResumeDetailBean.getResumeSource();
        final String resumeStatus = mResumeDetailBean.getResumeStatus();

        if (TextUtils.isEmpty(resumeSource) || TextUtils.isEmpty(resumeStatus)) {
            return RightBtnType.HIDE;
        }
        if (isRListResumeSource()) {
            return resumeStatus.equals("NotDownload") ? RightBtnType.YUE_LIAO : RightBtnType.HIDE;
        }
        if (isYLResumeSource()) {
            return resumeStatus.equals("Contact")
                    ? (isAlreadyInvited()
                            ? RightBtnType.SHARE_INVITE
                            : RightBtnType.SHARE)
                    : RightBtnType.YUE_LIAO;
        }

        // For other sources, "Inappropriate" hides the button. RD users get SHARE_INVITE when
        // RzmStateString.isCanBeInvited4RD accepts the status; other users get it only for source
        // "downLoad" with status "Contact". Example: non-RD user, "downLoad" and "Pending" gives
        // SHARE.
        return resumeStatus.equals("Inappropriate")
                ? RightBtnType.HIDE//标记为不适合的，分享按钮隐藏起来
                : (MyUtil.isRDUser()
                    ? (RzmStateString.isCanBeInvited4RD(resumeStatus) ? RightBtnType.SHARE_INVITE : RightBtnType.SHARE)
                    : ((resumeSource.equals("downLoad") && resumeStatus.equals("Contact")) ? RightBtnType.SHARE_INVITE : RightBtnType.SHARE));

    }

    @Override
    public List<Integer> getShowBottomViewsIds() {
        final List<Integer> ids = new ArrayList<>();
        // The bean is read without a null check, so keepResumeDetailBean must have run; an empty
        // result means no bottom views are shown.
        final String resumeStatus = mResumeDetailBean.getResumeStatus();
        final String resumeSrc = mResumeDetailBean.getResumeSource();

        if (TextUtils.isEmpty(resumeSrc) || TextUtils.isEmpty(resumeStatus)) {
            return ids;
        }

        if (isRListResumeSource()) {
            if (resumeStatus.equals("NotDownload")) {
                    ids.add(RID_CONTACT_TA_IM);
                    ids.add(RID_DOWNLOAD_AND_CONTACT);
                }
        } else if ("YL".equals(resumeSrc)) {
            RzmStatesEnum rzmStatesEnum;
            try {
                // The status string must equal an RzmStatesEnum constant name exactly. Any other
                // value makes valueOf throw; the exception is caught and leaves the enum null, so
                // no ids are added.
                rzmStatesEnum = RzmStatesEnum.valueOf(RzmStatesEnum.class, resumeStatus);
            } catch (Exception e) {
                e.printStackTrace();
                rzmStatesEnum = null;
            }
            if (rzmStatesEnum != null) {
                switch (rzmStatesEnum) {
                    case YLBNoFix:
                        ids.add(RID_UN_SUITED);
                        break;
                    case YLCConfirm:
                        ids.add(RID_ALREADY_YL);
                        break;
                    case YLCRefuse:
                        ids.add(RID_ALREADY_YL);
                        break;

                    case YLBInvite:
                        ids.add(RID_ALREADY_YL);
                        break;
                    case YLBPay:
                        ids.add(RID_CONTINUE_SESSION);
                        break;
                    case Contact:
                        ids.add(RID_MAKE_CALL);
                        break;
                    // Shows the same IM-contact and download pair as an "rList" resume in
                    // "NotDownload". Enum values not listed in this switch add nothing.
                    case YLBNotInvite:
                        ids.add(RID_CONTACT_TA_IM);
                        ids.add(RID_DOWNLOAD_AND_CONTACT);
                        break;
                }
            }

        } else {
                // For every other source, "Inappropriate" shows only the un-suited marker. A
                // "downLoad" resume gets the call button, preceded by mark-unsuitable when a
                // non-RD user sees status "Contact".
                final boolean isRD = MyUtil.isRDUser();
                if (resumeStatus.equals("Inappropriate")) {
                    ids.add(RID_UN_SUITED);
                } else {
                    if (resumeSrc.equals("downLoad")) {
                        if (!isRD && resumeStatus.equals("Contact")) {
                            ids.add(RID_MARK_UN_SUIT);
                            ids.add(RID_MAKE_CALL);
                        } else {
                            ids.add(RID_MAKE_CALL);
                        }
                    }

                    // When RzmResourceString.isTouDiResume accepts the source, "Pending" adds
                    // mark-unsuitable and contact. Invited or interview-invitation statuses then
                    // add views that depend on the user. Example: a non-RD user with
                    // "InterviewInvitation" gets the single continue-session id.
                    if (RzmResourceString.isTouDiResume(resumeSrc)) {
                        if (resumeStatus.equals("Pending")) {
                            ids.add(RID_MARK_UN_SUIT);
                            ids.add(RID_CONTACT_TA);
                        }

                        boolean isLablePend = RzmStateString.isInvited(resumeStatus)
                                || resumeStatus.equals("InterviewInvitation");

                        // RD users get a call button for invited statuses, and for
                        // "InterviewInvitation" they also get mark-unsuitable after the call.
                        if (isRD) {
                            if (RzmStateString.isInvited(resumeStatus)) {
                                ids.add(RID_MAKE_CALL);
                            }

                            if (resumeStatus.equals("InterviewInvitation")) {
                                ids.add(RID_MAKE_CALL);
                                ids.add(RID_MARK_UN_SUIT);
                            }
                        } else {
                            if (isLablePend) {
                                ids.add(RID_CONTINUE_SESSION);
                            }
                        }

                    }

                }
        }
        return ids;
    }


    /**
     * A job id counts as an invitation when it is present and not "0"; for example, "0" gives
     * false and "1532" gives true.
     */
    private boolean isAlreadyInvited() {
        final String resumeJobId = mResumeDetailBean.getResumeJobId();
        return (resumeJobId != null) && (!"0".equals(resumeJobId));
    }

    @Override
    public boolean isYLResumeSource() {
        // Returns false when there is no bean or when the source is not exactly "YL", which is a
        // case-sensitive match.
        return (mResumeDetailBean != null) && (!TextUtils.isEmpty(mResumeDetailBean.getResumeSource()))
                    && "YL".equals(mResumeDetailBean.getResumeSource());
    }


    @Override
    public boolean isRListResumeSource() {
        // Same test as isYLResumeSource, against the source "rList".
        return (mResumeDetailBean != null) && (!TextUtils.isEmpty(mResumeDetailBean.getResumeSource()))
                    && mResumeDetailBean.getResumeSource().equals("rList");
    }

    @Override
    public boolean isFromSearch() {
        // Returns false when the model was built with a null ResumeFrom.
        return mResumeFrom != null && mResumeFrom.equals(ResumeFrom.FROM_SEARCH);
    }

    @Override
    public void updatePositionParams(JobMiniBean job) {
        // The numeric job number is stored as its decimal string. Both job and the kept bean must
        // be non-null, so keepResumeDetailBean must have run first.
        mResumeDetailBean.setJobNo(String.valueOf(job.getJobNumber()));
        mResumeDetailBean.setJobName(job.getJobTitle());
    }

}
