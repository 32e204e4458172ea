/*
 * Renders a resume detail screen as list items: a header card, personal info, desired job,
 * self-evaluation, and list-section cards that each host a nested ListView. Each public factory
 * method returns a delegate whose getLayoutId picks the row layout and whose onBindData looks up
 * views on the holder and fills them from the spec's beans. Empty values hide their row through
 * the shared showTv, showItem and isEmpty helpers on the enclosing instance, which is why the
 * delegates are non-static inner classes. The list-section delegates build a fresh nested adapter
 * on every bind through generateSubListAdapter, which maps each resume entry class to a private
 * per-entry delegate. Header taps go through a double-click guard and then to an optional
 * OnHeadItemClickListener.
 */
package com.zendenor.ihr.resume.bean.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.common.UM.UmHelper;
import com.common.base.adapter2.BaseRecyclerHolder;
import com.common.base.adapter2.HolderDelegate;
import com.common.base.adapter2.MultiListAdapter;
import com.common.cmmutil.BaseDataUtil;
import com.common.cmmutil.DClickUtil;
import com.common.cmmutil.MyUtil;
import com.common.cmmutil.SetUtil;
import com.common.cmmutil.TimeUtil;
import com.common.enums.RzmStateString;
import com.common.widget.MyImageView;
import com.zendenor.ihr.R;
import com.zendenor.ihr.resume.bean.ResumeDetailBean;
import com.zendenor.ihr.resume.bean.TalkResumeDetailBeanUserDetials;
import com.zendenor.ihr.resume.bean.jsonbean.ResumeDetailJson;
import com.zendenor.ihr.resume.bean.jsonbean.ResumeDetailJsonAchieveAward;
import com.zendenor.ihr.resume.bean.jsonbean.ResumeDetailJsonAchieveCertificate;
import com.zendenor.ihr.resume.bean.jsonbean.ResumeDetailJsonAdvancedManagement;
import com.zendenor.ihr.resume.bean.jsonbean.ResumeDetailJsonDesiredPosition;
import com.zendenor.ihr.resume.bean.jsonbean.ResumeDetailJsonEducationExperience;
import com.zendenor.ihr.resume.bean.jsonbean.ResumeDetailJsonLanguageSkill;
import com.zendenor.ihr.resume.bean.jsonbean.ResumeDetailJsonProfessionnalSkill;
import com.zendenor.ihr.resume.bean.jsonbean.ResumeDetailJsonProjectExperience;
import com.zendenor.ihr.resume.bean.jsonbean.ResumeDetailJsonTraining;
import com.zendenor.ihr.resume.bean.jsonbean.ResumeDetailJsonWorkExperience;
import com.zendenor.ihr.resume.contract.RzmDetailReqInterface;
import com.zendenor.ihr.resume.enums.ResumeFrom;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

/**
 * Shared through instance(); the private constructor at the bottom prevents other instantiation,
 * so every delegate is created from the single helper object.
 */
public class DelegateHelper {
    /**
     * Created lazily on the first instance() call and reused after that.
     */
    private static DelegateHelper sHelper;

    /**
     * The first call creates the helper and later calls return that same object, so all delegates
     * share one enclosing instance.
     */
    public static DelegateHelper instance() {
        if (sHelper == null) {
            sHelper = new DelegateHelper();
        }
        return sHelper;
    }

    /**
     * 头像
     */
    public HeadSpecDelegate newHeadSpecDelegate(OnHeadItemClickListener listener) {
        // A new delegate is returned per call. The listener may be null, because onItemClick
        // checks for null before forwarding either tap.
        return new HeadSpecDelegate(listener);
    }

    /**
     * Receives header taps; both callbacks get the spec's rzmInter so the receiver can act on the
     * resume being shown.
     */
    public interface OnHeadItemClickListener {
        /**
         * The url has already passed getUrl, so it is an absolute string that parsed as a
         * java.net.URI and is never empty.
         */
        void onHeadImgClick(RzmDetailReqInterface rzmInter, String url);

        /**
         * Only reachable while the remark button is visible, which needs a non-RD user opening the
         * resume from IM or the manager list.
         */
        void onReMarkClick(RzmDetailReqInterface rzmInter);
    }

    /**
     * Binds the header card in numbered steps: update time, avatar and name, work years, degree,
     * city, current company, salary, interview state, remark, and the position row.
     */
    public final class HeadSpecDelegate extends HolderDelegate<HeadSpec> {
        /**
         * Optional; stays null when the factory got null, and click handling then does nothing
         * after its own checks.
         */
        private OnHeadItemClickListener mHeadItemClickListener;

        HeadSpecDelegate(OnHeadItemClickListener listener) {
            this.mHeadItemClickListener = listener;
        }

        @Override
        public int getLayoutId() {
            return R.layout.ly_talk_resume_head;
        }

        @Override
        public void onBindData(BaseRecyclerHolder holder, HeadSpec bean, int position) {
            // None of these bean fields is null-checked before use, so userDetials,
            // resumeDetailBean and resumeDetailJson must all be set on the spec before binding.
            ResumeFrom resumeFrom = bean.resumeFrom;
            TalkResumeDetailBeanUserDetials userDetials = bean.userDetials;
            ResumeDetailBean resumeDetailBean = bean.resumeDetailBean;
            String resumeSource = resumeDetailBean.getResumeSource();
            String resumeStatus = resumeDetailBean.getResumeStatus();
            ResumeDetailJson resumeDetailJson = bean.resumeDetailJson;

            MyImageView avatarView = (MyImageView) holder.findView(R.id.avatar);
            TextView userNameView = (TextView) holder.findView(R.id.userNameTv);
            TextView workYearView = (TextView) holder.findView(R.id.workYearTv);
            TextView eduView = (TextView) holder.findView(R.id.eduTv);
            TextView locView = (TextView) holder.findView(R.id.locTv);
            TextView curtCompanyView = (TextView) holder.findView(R.id.curtCompanyTv);
            View desireSalaryContainer = holder.findView(R.id.desireSalaryLy);
            TextView desireSalaryView = (TextView) holder.findView(R.id.desireSalaryTv);
            TextView updateTimeView = (TextView) holder.findView(R.id.resume_update_time_tv);

            //1. 修改日期
            String strTime = TimeUtil.getLastUpdateTimeStr(resumeDetailJson.getDateModified());
            // Both branches set visibility, so a recycled holder that showed a time before cannot
            // keep it when this resume has none.
            if (TextUtils.isEmpty(strTime)) {
                updateTimeView.setVisibility(View.GONE);
            } else {
                updateTimeView.setVisibility(View.VISIBLE);
                updateTimeView.setText(strTime);
            }

            //2. 头像+姓名里的性别
            avatarView.loadRzmDetailAvatar(userDetials.getPhoto(), userDetials.getGender());
            // Only the gender code "1" picks the male tag; any other value, including null, shows
            // the female tag.
            holder.findView(R.id.genderTag).setBackgroundResource("1".equals(userDetials.getGender()) ? R.mipmap.ic_tag_male : R.mipmap.ic_tag_female);
            // Picks the masked or full name. Example: source "YL" with a status that
            // RzmStateString does not allow for full names gives a masked name; source "rList"
            // masks whatever the status is; any other non-empty source shows the full name.
            boolean isNeedHide = TextUtils.isEmpty(resumeSource) || "YL".equals(resumeSource);
            boolean isFromRList = !TextUtils.isEmpty(resumeSource) && resumeSource.equals("rList");
            boolean isShowRealInfo = !TextUtils.isEmpty(resumeStatus) && RzmStateString.isShowFullName(resumeStatus);
            if ((isNeedHide && !isShowRealInfo) || isFromRList) {
                String realName = userDetials.getUserName();
                // Masking keeps the first UTF-16 character and adds the gendered honorific, so a
                // name starting with X and gender "1" becomes X plus the male form. An empty or
                // null name gives empty text.
                realName = !TextUtils.isEmpty(realName) ? realName.substring(0, 1) + ("1".equals(userDetials.getGender()) ? "先生" : "女士") : "";
                userNameView.setText(realName);
            } else {
                userNameView.setText(userDetials.getUserName());
            }

            //3. 工作年限
            String workYear = userDetials.getWorkYearsRangeId() + "";
            workYearView.setText("无".equals(workYear) ? "无工作经验" : workYear);

            //4. 学历
            String degree = BaseDataUtil.getString(BaseDataUtil.Type.degree, resumeDetailJson.getMaxEducationLevel());
            eduView.setText(degree);

            //5. 所在地
            String city = BaseDataUtil.getString(BaseDataUtil.Type.city, userDetials.getCityId());
            locView.setText(city);

            //6. 当前任职
            String company = resumeDetailJson.getCurrentCompanyName();
            // A placeholder label is shown when no current company is set, so this row is never
            // left blank.
            company = TextUtils.isEmpty(company) ? "暂无公司" : company;
            curtCompanyView.setText(company);

            //7. 期望薪资
            String salary = BaseDataUtil.salaryId2Str(resumeDetailJson.getDesiredSalaryScope());
            // The whole salary container hides, label included, when salaryId2Str yields nothing
            // for the stored range.
            if (TextUtils.isEmpty(salary)) {
                desireSalaryContainer.setVisibility(View.GONE);
            } else {
                desireSalaryContainer.setVisibility(View.VISIBLE);
                desireSalaryView.setText(salary);
            }

            //8. 状态
            String stateStr = "";
            // Only these five interview states get a label; any other status, or an empty one,
            // leaves stateStr empty so showTv hides the tag.
            if (!TextUtils.isEmpty(resumeStatus)) {
                switch (resumeStatus) {
                    case "InterviewOut":
                        stateStr = "未面试";
                        break;
                    case "InterviewIn":
                        stateStr = "已面试";
                        break;
                    case "InterviewConfirmation":
                        stateStr = "待确认";
                        break;
                    case "InterviewAccept":
                        stateStr = "已接受";
                        break;
                    case "InterviewRefuse":
                        stateStr = "已拒绝";
                        break;
                }
            }
            final TextView stateTagView = (TextView) holder.findView(R.id.stateTag);
            DelegateHelper.this.showTv(stateTagView, stateStr);
            //9. 备注
            final View markContainer = holder.findView(R.id.markLy);
            final ImageView markBtnView = (ImageView) holder.findView(R.id.markBtn);
            final TextView markView = (TextView) holder.findView(R.id.markTv);
            // The remark row is shown only for non-RD users who opened the resume from the manager
            // list or from IM; a null resumeFrom never shows it.
            boolean isFromOfferList = resumeFrom != null && resumeFrom.equals(ResumeFrom.FROM_MGR);
            boolean isFromIM = resumeFrom != null && resumeFrom.equals(ResumeFrom.FROM_IM);
            boolean shouldShowRemark = !MyUtil.isRDUser() && (isFromIM || isFromOfferList);
            if (shouldShowRemark) {
                markContainer.setVisibility(View.VISIBLE);
                markBtnView.setVisibility(View.VISIBLE);
                String markStr = resumeDetailBean.getMarkString();
                // The text row hides when there is no remark, while the button stays visible so
                // one can be added.
                DelegateHelper.this.showItem(markContainer, markView, markStr);
                // An empty remark shows the add icon and a non-empty one shows the edit icon.
                markBtnView.setBackgroundResource(isEmpty(markStr) ? R.drawable.ic_main_rzm_addmark : R.drawable.ic_main_rzm_remak);
                // The holder itself is the click listener; onItemClick switches on this view's id
                // to reach the remark callback.
                markBtnView.setOnClickListener(holder);
            } else {
                // Both views are hidden explicitly so a recycled holder that showed a remark does
                // not keep it.
                markContainer.setVisibility(View.GONE);
                markBtnView.setVisibility(View.GONE);
            }

            //10. 按简历来源显示职位
            final TextView suitTagView = (TextView) holder.findView(R.id.suitPositionTagTv);
            final TextView suitView = (TextView) holder.findView(R.id.suitPositionTv);
            String positionTitle = resumeDetailBean.getJobName();
            // An empty source shows the "--" label with the bean's job name. Because that case
            // returns first, isNeedHide below is true only for source "YL".
            if (TextUtils.isEmpty(resumeSource)) {
                suitTagView.setText("--");
            } else {
                if (isNeedHide) {
                    suitTagView.setText("适合职位");
                } else if (isFromRList) {
                    // For "rList" the title comes from the resume's work history instead of the
                    // bean's job name.
                    suitTagView.setText("最近职位");
                    positionTitle = getRecentJobTitle(resumeDetailJson);
                } else {
                    // "downLoad" shares the "suitable position" label with "YL"; every other
                    // source gets the "applied position" label.
                    if (resumeSource.equals("downLoad")) {
                        suitTagView.setText("适合职位");
                    } else {
                        suitTagView.setText("应聘职位");
                    }
                }
            }
            suitView.setText(positionTitle);

            // Avatar taps reach onItemClick through the holder, the same way as the remark button.
            avatarView.setOnClickListener(holder);
        }


        /**
         * Uses index 0 of the work experience list as the latest entry. A null resume, a null or
         * empty list, or a blank title on that entry all give the placeholder text.
         */
        private String getRecentJobTitle(ResumeDetailJson resumeDetail) {
            final String defaultTitle = "暂无";
            if (resumeDetail == null) {
                return defaultTitle;
            }
            List<ResumeDetailJsonWorkExperience> experiences = resumeDetail.getWorkExperience();
            if (!SetUtil.isEmpty(experiences)) {
                ResumeDetailJsonWorkExperience latest = experiences.get(0);
                if (!TextUtils.isEmpty(latest.getJobTitle())) {
                    return latest.getJobTitle();
                }
            }
            return defaultTitle;
        }

        @Override
        public void onItemClick(View view, BaseRecyclerHolder<HeadSpec> holder, HeadSpec bean) {
            // A tap judged by DClickUtil as a repeat is dropped before any callback or event.
            if (DClickUtil.doubleClick()) {
                return;
            }
            switch (view.getId()) {
                case R.id.markBtn:
                    if (mHeadItemClickListener != null)
                        mHeadItemClickListener.onReMarkClick(bean.rzmInter);
                    break;
                case R.id.avatar:
                    // The analytics event is sent before the photo check, so it counts taps even
                    // when no avatar is shown afterward.
                    UmHelper.onEvent("APP150_Clickavatar_Resumedetails_001");
                    String url = getUrl(bean.userDetials.getPhoto());
                    // With no usable photo address the user gets a toast and the listener is not
                    // called.
                    if (TextUtils.isEmpty(url)) {
                        MyUtil.showToast("该用户暂未上传头像");
                        return;
                    }
                    if (mHeadItemClickListener != null) {
                        mHeadItemClickListener.onHeadImgClick(bean.rzmInter, url);
                    }
                    break;
            }
        }

        /**
         * Builds an absolute avatar address. A value without the expected host fragment gets a
         * fixed https host prefix, so "/a/b.jpg" becomes that host plus "/a/b.jpg"; a value that
         * contains it is kept as is. A null or empty input, or a result that fails java.net.URI
         * parsing, returns null.
         */
        private String getUrl(String targetUrl) {
            String Url = null;
            if (!TextUtils.isEmpty(targetUrl)) {
                String Host = "https://my.zendenor.com";
                if (!targetUrl.contains("zhaopin.c")) {
                    Url = Host + targetUrl;
                } else {
                    Url = targetUrl;
                }
                try {
                    // The URI object is only built to test the syntax; a URISyntaxException clears
                    // the result.
                    new URI(Url);
                } catch (URISyntaxException e) {
                    Url = null;
                }
            }
            return Url;

        }
    }


    /**
     * 个人信息
     */
    public PersonInfoSpecDelegate newPersonInfoSpecDelegate() {
        return new PersonInfoSpecDelegate();
    }

    /**
     * Binds the profile card: marital status, age, school with degree, household registration, and
     * contact details. Each row hides through showItem when its value is empty.
     */
    public final class PersonInfoSpecDelegate extends HolderDelegate<PersonInfoSpec> {
        private PersonInfoSpecDelegate() {
        }

        @Override
        public int getLayoutId() {
            return R.layout.ly_resume_profile;
        }

        @Override
        public void onBindData(BaseRecyclerHolder holder, PersonInfoSpec bean, int position) {
            // The three beans are used without null checks and must all be set on the spec.
            ResumeDetailBean resume = bean.mResumeDetailBean;
            ResumeDetailJson resumeDetailJson = bean.mResumeDetailJson;
            TalkResumeDetailBeanUserDetials userDetials = bean.userDetials;

            //婚姻
            ViewGroup maritalBg = (ViewGroup) holder.findView(R.id.maritalLy);
            TextView maritalView = (TextView) holder.findView(R.id.maritalTv);
            //生日
            ViewGroup birthBg = (ViewGroup) holder.findView(R.id.birthLy);
            TextView birthView = (TextView) holder.findView(R.id.birthTv);
            //毕业学校 学历
            ViewGroup scholLy = (ViewGroup) holder.findView(R.id.graduateLy);
            TextView scholView = (TextView) holder.findView(R.id.graduateTv);
            //户籍
            ViewGroup registerLocBg = (ViewGroup) holder.findView(R.id.registerLocLy);
            TextView registerLocView = (TextView) holder.findView(R.id.registerLocTv);
            //邮箱
            ViewGroup emailLy = (ViewGroup) holder.findView(R.id.emailLy);
            TextView emailTv = (TextView) holder.findView(R.id.emailTv);
            //手机
            ViewGroup phoneLy = (ViewGroup) holder.findView(R.id.phoneLy);
            TextView phoneTv = (TextView) holder.findView(R.id.phoneTv);

            //1.婚姻状况
            String maritalStatusStr = BaseDataUtil.getString(BaseDataUtil.Type.maritalStatus, resumeDetailJson.getMaritalStatus());
            showItem(maritalBg, maritalView, maritalStatusStr);

            //2.年龄
            if (TextUtils.isEmpty(userDetials.getBirthYear())) {
                showItem(birthBg, birthView, "");
            } else {
                String age = userDetials.getBirthYear() + "岁" + "（" + userDetials.getBirthStr() + ")";
                age = age.length() < 4 ? "" : age;
                showItem(birthBg, birthView, age);
            }
            //3.毕业学校+学历
            String school = resumeDetailJson.getGraduatedFrom();
            if (school != null && school.contains("|")) {
                school = school.split("\\u007C")[0];
            }
            // The degree is added only when a school name exists, so a missing school hides the
            // whole row even if the degree is known. Example: school S with a known degree D gives
            // "S/D".
            if (!TextUtils.isEmpty(school)) {
                String degree = BaseDataUtil.getString(BaseDataUtil.Type.degree, resumeDetailJson.getMaxEducationLevel());
                school = school + (TextUtils.isEmpty(degree) ? "" : "/" + degree);
            }
            showItem(scholLy, scholView, school);

            //4.户籍
            String houseProvince = BaseDataUtil.getString(BaseDataUtil.Type.province, userDetials.getHOUKOUProvinceId());
            String houseCity = BaseDataUtil.getString(BaseDataUtil.Type.city, userDetials.getHUKOUCityId());

            String registerLoc = "";
            // Shows "province-city" when the province is known and differs from the city, as in P
            // and C giving "P-C". When both names are equal, or the province is empty, only the
            // city is shown.
            if (!TextUtils.isEmpty(houseProvince) && !houseProvince.equals(houseCity)) {
                registerLoc = houseProvince;
                registerLoc = registerLoc + (TextUtils.isEmpty(houseCity) ? "" : "-" + houseCity);
            } else {
                registerLoc = houseCity;
            }
            showItem(registerLocBg, registerLocView, registerLoc);

            //5.email 电话

            String email = userDetials.getEmail();
            String phone = userDetials.getMobilePhone();

            String resumeStatus = resume.getResumeStatus();

            // A resume with no status or in "Pending" status has email and phone blanked, which
            // hides both contact rows.
            if (TextUtils.isEmpty(resumeStatus) || resumeStatus.equals("Pending")) {
                email = "";
                phone = "";
            }
            showItem(emailLy, emailTv, email);
            showItem(phoneLy, phoneTv, phone);

        }
    }


    /**
     * 求职意向
     */
    public DesireJobSpecDelegate newDesireJobSpecDelegate() {
        return new DesireJobSpecDelegate();
    }

    /**
     * Binds the desired-job card: employment type, industry, job type, city and current career
     * status.
     */
    public final class DesireJobSpecDelegate extends HolderDelegate<DesireJobSpec> {
        private DesireJobSpecDelegate() {
        }

        @Override
        public int getLayoutId() {
            return R.layout.ly_resume_position_desire;
        }

        @Override
        public void onBindData(BaseRecyclerHolder holder, DesireJobSpec bean, int position) {
            ResumeDetailJson mResumeDetailJson = bean.mResumeDetailJson;

            //性质
            View employTypeBg = holder.findView(R.id.employTypeLy);
            TextView employTypeView = (TextView) holder.findView(R.id.employTypeTv);
            //行业
            View industryBg = holder.findView(R.id.dsrIndustryLy);
            TextView industryView = (TextView) holder.findView(R.id.dsrIndustryTv);
            //职位类型
            View desirePositionLy = holder.findView(R.id.desirePositionLy);
            TextView desirePositionView = (TextView) holder.findView(R.id.desirePositionTv);
            //城市
            View desireCityBg = holder.findView(R.id.dsrCityLY);
            TextView desireCityView = (TextView) holder.findView(R.id.dsrCityTv);
            //目前状态
            View currentStatusBg = holder.findView(R.id.myStateLy);
            TextView currentStatusView = (TextView) holder.findView(R.id.myStateTv);

            //期望工作性质
            String desiredEmploymentType = mResumeDetailJson.getDesiredEmploymentType();

            // Comma-separated codes are each mapped through the positionnature dictionary, unknown
            // codes are dropped, and the rest are joined with "|". Example: codes "1,2" map to A
            // and B and show "A|B".
            if (!TextUtils.isEmpty(desiredEmploymentType)) {
                String[] employ = desiredEmploymentType.split(",");
                String employTypes = "";
                for (String item : employ) {
                    String value = BaseDataUtil.getString(BaseDataUtil.Type.positionnature, item);
                    if (!TextUtils.isEmpty(value)) {
                        employTypes = employTypes + (TextUtils.isEmpty(employTypes) ? "" + value : "|" + value);
                    }
                }
                showItem(employTypeBg, employTypeView, employTypes);
            }
            //期望行业
            List<ResumeDetailJsonDesiredPosition> desiredPositions = mResumeDetailJson.getDesiredPosition();

            // Only the first desired position entry supplies industry and job type; any later
            // entries are ignored.
            if (!SetUtil.isEmpty(desiredPositions)) {
                String desiredIndustry = desiredPositions.get(0).getDesiredIndustry();
                String industrys = "";
                if (!isEmpty(desiredIndustry)) {
                    String[] desireIndustry = desiredIndustry.split(",");
                    for (String item : desireIndustry) {
                        String value = BaseDataUtil.getString(BaseDataUtil.Type.industry, item);
                        if (!isEmpty(value)) {
                            // Industries are joined with " | " (spaced), unlike the other lists on
                            // this card; codes the dictionary cannot map are skipped.
                            industrys = industrys + (isEmpty(industrys) ? value : " | " + value);
                        }
                    }
                }
                showItem(industryBg, industryView, industrys);
                //期望职位类型，没有子类型时用大类

                String positions = "";
                String desiredJobType = desiredPositions.get(0).getDesiredJobType();
                if (!TextUtils.isEmpty(desiredJobType)) {
                    String[] desireJobType = desiredJobType.split(",");
                    for (String item : desireJobType) {
                        // Codes are first looked up as sub job types. Only if none of them
                        // resolves does the loop below map the same codes through the top-level
                        // jobType dictionary.
                        String value = BaseDataUtil.getString(BaseDataUtil.Type.subJobType, item);
                        if (!TextUtils.isEmpty(value)) {
                            positions = positions + (TextUtils.isEmpty(positions) ? value : "|" + value);
                        }
                    }
                    if (TextUtils.isEmpty(positions)) {
                        for (String item : desireJobType) {
                            String value = BaseDataUtil.getString(BaseDataUtil.Type.jobType, item);
                            if (!TextUtils.isEmpty(value)) {
                                positions = positions + (TextUtils.isEmpty(positions) ? value : "|" + value);
                            }
                        }
                    }
                }
                showItem(desirePositionLy, desirePositionView, positions);
            }

            //期望城市
            String desiredCity = bean.mResumeDetailJson.getDesiredCity();
            showItem(desireCityBg, desireCityView, BaseDataUtil.getString(BaseDataUtil.Type.city, desiredCity));
            //目前状态
            int CurrentStatus = bean.mResumeDetailJson.getCurrentCareerStatus();
            // The integer status is turned into a string key because the dictionary lookup takes
            // string codes.
            showItem(currentStatusBg, currentStatusView, BaseDataUtil.getString(BaseDataUtil.Type.careerStatus, CurrentStatus + ""));


        }
    }


    /**
     * 含有有方法的item spec
     */
    public ItemSpecDelegate newItemSpecDelegate() {
        return new ItemSpecDelegate();
    }

    /**
     * Binds a titled card whose body is a nested ListView. Each entry in bean.data is drawn by the
     * per-class delegate registered in generateSubListAdapter.
     */
    public final class ItemSpecDelegate extends HolderDelegate<ListItemSpec> {
        private ItemSpecDelegate() {
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_list_spec;
        }

        @Override
        public void onBindData(BaseRecyclerHolder holder, ListItemSpec bean, int position) {
            TextView titleTv = (TextView) holder.findView(R.id.item_list_spec_title);
            ListView listView = (ListView) holder.findView(R.id.item_list_spec_lv);
            titleTv.setText(bean.title);
            // A new adapter is built on every bind, so a recycled card never shows entries from a
            // previous spec.
            MultiListAdapter adapter = generateSubListAdapter();
            listView.setAdapter(adapter);
            adapter.addAll(bean.data);
        }
    }


    /**
     * 简历的
     */
    public ResumeSpecDelegate newResumeSpecDelegate() {
        return new ResumeSpecDelegate();
    }

    /**
     * Same nested-list binding as ItemSpecDelegate, on a different layout and view ids.
     */
    public final class ResumeSpecDelegate extends HolderDelegate<ResumeSpec> {
        private ResumeSpecDelegate() {
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_resume_spec;
        }

        @Override
        public void onBindData(BaseRecyclerHolder holder, ResumeSpec bean, int position) {
            TextView titleTv = (TextView) holder.findView(R.id.item_resume_spec_title);
            ListView listView = (ListView) holder.findView(R.id.item_resume_spec_lv);
            titleTv.setText(bean.title);
            MultiListAdapter adapter = generateSubListAdapter();
            listView.setAdapter(adapter);
            adapter.addAll(bean.data);
        }
    }


    /**
     * 自我评价
     */
    public SelfValuateSpecDelegate newSelfValuateSpecDelegate() {
        return new SelfValuateSpecDelegate();
    }

    /**
     * Shows the self-evaluation text directly; this row is not hidden when the text is empty.
     */
    public final class SelfValuateSpecDelegate extends HolderDelegate<SelfValuateSpec> {
        private SelfValuateSpecDelegate() {
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_self_evaluate;
        }

        @Override
        public void onBindData(BaseRecyclerHolder holder, SelfValuateSpec bean, int position) {
            TextView selfValuateTv = (TextView) holder.findView(R.id.item_self_evaluate_tv);
            selfValuateTv.setText(bean.getSelfValuateText());
        }
    }

    /**
     * 工作经验
     */
    private final class WorkExpDelegate extends HolderDelegate<ResumeDetailJsonWorkExperience> {

        @Override
        public int getLayoutId() {
            return R.layout.ly_resume_item_work_exp;
        }

        /**
         * Binds one work experience entry: company, period, title with salary, company summary,
         * and an optional work description block.
         */
        @Override
        public void onBindData(BaseRecyclerHolder holder, ResumeDetailJsonWorkExperience bean, int position) {
            TextView companyView = (TextView) holder.findView(R.id.companyNameTv);
            TextView daysView = (TextView) holder.findView(R.id.workDaysTv);
            TextView jobTitle_salary = (TextView) holder.findView(R.id.psi_salaryTv);
            TextView companyIntroduce = (TextView) holder.findView(R.id.companyIntroduceTv);
            TextView workDescriptionTitleTv = (TextView) holder.findView(R.id.workDescriptionTitleTv);
            TextView workDescriptionContentTv = (TextView) holder.findView(R.id.workDescriptionTv);

            //公司名称
            showTv(companyView, bean.getCompanyName());
            //工作时间
            showTv(daysView, TimeUtil.getResumeTimeTag(bean.getDateStart(), bean.getDateEnd(), true));
            //职位+薪资
            String salary = BaseDataUtil.salaryId2Str(bean.getSalary());
            // The " | " separator is always present, so this row is never hidden, even when title
            // or salary is missing.
            String content = bean.getJobTitle() + " | " + salary;
            showTv(jobTitle_salary, content);
            //公司简介
            showTv(companyIntroduce, getComDesc(bean));
            //工作内容

            String workDescription = bean.getWorkDescription();
            // The description heading and its text are shown or hidden together, so the heading
            // never appears without content.
            if (TextUtils.isEmpty(workDescription)) {
                workDescriptionTitleTv.setVisibility(View.GONE);
                workDescriptionContentTv.setVisibility(View.GONE);
            } else {
                workDescriptionTitleTv.setVisibility(View.VISIBLE);
                workDescriptionContentTv.setVisibility(View.VISIBLE);
                showTv(workDescriptionContentTv, workDescription);
            }
        }


        /**
         * Joins the company industry, ownership type and size names, dropping any that the
         * dictionaries cannot resolve. Example: industry I, no type, size Z gives "I | Z".
         */
        private String getComDesc(ResumeDetailJsonWorkExperience bean) {
            StringBuilder builder = new StringBuilder();
            String industry = BaseDataUtil.getString(BaseDataUtil.Type.industry, bean.getCompanyIndustry());
            String companyType = BaseDataUtil.getString(BaseDataUtil.Type.companyType, bean.getCompanyProperty());
            String companySize = BaseDataUtil.getString(BaseDataUtil.Type.companySize, bean.getCompanySize());

            builder.append(TextUtils.isEmpty(industry) ? "" : industry)
                    .append(TextUtils.isEmpty(companyType) ? "" : " | " + companyType)
                    .append(TextUtils.isEmpty(companySize) ? "" : " | " + companySize);
            return builder.toString();
        }
    }

    /**
     * 高级管理
     */
    private final class AdvancedManagementDelegate extends HolderDelegate<ResumeDetailJsonAdvancedManagement> {

        @Override
        public int getLayoutId() {
            return R.layout.item_resume_work_manager_exp;
        }

        /**
         * Report target and headcount share one line; the separator is added only when both exist.
         * Example: both present gives "汇报对象：R  |  下属人数：N", and only a headcount gives "下属人数：N".
         */
        @Override
        public void onBindData(BaseRecyclerHolder holder, ResumeDetailJsonAdvancedManagement bean, int position) {
            TextView descTv1 = (TextView) holder.findView(R.id.descTv);
            TextView descTv2 = (TextView) holder.findView(R.id.desc2Tv);

            String reportPerson = bean.getReportPerson();
            String employeesManaged = bean.getEmployeesManaged();
            String achievementDescription = bean.getAchievementDescription();
            String s = (isEmpty(reportPerson) ? "" : "汇报对象：" + reportPerson)
                    + (isEmpty(employeesManaged) ? "" : (isEmpty(reportPerson) ? "" : "  |  ") + "下属人数：" + employeesManaged);
            showTv(descTv1, s);
            // The achievement line is labeled only when there is text; an empty description hides
            // the row.
            String s1 = isEmpty(achievementDescription) ? "" : "业绩描述：" + achievementDescription;
            showTv(descTv2, s1);
        }
    }


    /**
     * 项目经验
     */
    private final class ProjectExpDelegate extends HolderDelegate<ResumeDetailJsonProjectExperience> {

        @Override
        public int getLayoutId() {
            return R.layout.ly_resume_item_project_exp;
        }

        /**
         * Binds one project entry: name, period, three labeled environment rows, and
         * responsibility and description blocks with their own heading tags.
         */
        @Override
        public void onBindData(BaseRecyclerHolder holder, ResumeDetailJsonProjectExperience bean, int position) {
            TextView projectNameTv = (TextView) holder.findView(R.id.projectNameTv);
            TextView workDaysTv = (TextView) holder.findView(R.id.workDaysTv);
            TextView softWareTv = (TextView) holder.findView(R.id.softWareTv);
            TextView hardwareTv = (TextView) holder.findView(R.id.hardwareTv);
            TextView developToolTv = (TextView) holder.findView(R.id.developToolTv);
            TextView responsibilityTagView = (TextView) holder.findView(R.id.responsibilityTag);
            TextView responsibilityTv = (TextView) holder.findView(R.id.responsibilityTv);
            TextView projectDescTagView = (TextView) holder.findView(R.id.projectDescTag);
            TextView projectDescTv = (TextView) holder.findView(R.id.projectDescTv);

            String projectName = bean.getProjectName();
            // The two trailing spaces make the text non-empty, so the name row is always shown.
            showTv(projectNameTv, projectName + "  ");

            String timeTag = TimeUtil.getResumeTimeTag(bean.getDateStart(), bean.getDateEnd(), true);
            showTv(workDaysTv, timeTag);

            // The three-argument showTv adds the label only when the value is non-empty, so a
            // label never appears alone.
            showTv(softWareTv, "软件环境：", bean.getSoftwareEntironment());

            showTv(hardwareTv, "硬件环境：", bean.getHardwareEntironment());

            showTv(developToolTv, "开发环境：", bean.getDevelopTools());

            String projectResponsibility = bean.getProjectResponsibility();
            // Each heading tag follows its content's emptiness, so an empty section hides both tag
            // and text.
            responsibilityTagView.setVisibility(TextUtils.isEmpty(projectResponsibility) ? View.GONE : View.VISIBLE);
            showTv(responsibilityTv, projectResponsibility);

            String projectDescription = bean.getProjectDescription();
            projectDescTagView.setVisibility(TextUtils.isEmpty(projectDescription) ? View.GONE : View.VISIBLE);
            showTv(projectDescTv, projectDescription);
        }
    }


    /**
     * 专业技能
     */
    private final class ProfessionalSkillDelegate extends HolderDelegate<ResumeDetailJsonProfessionnalSkill> {

        @Override
        public int getLayoutId() {
            return R.layout.item_resume_professional_skill;
        }

        @Override
        public void onBindData(BaseRecyclerHolder holder, ResumeDetailJsonProfessionnalSkill bean, int position) {
            // Binds one skill entry: its name, the mastery label, and a progress bar derived from
            // that label.
            TextView skillTv = (TextView) holder.findView(R.id.descTv);
            TextView proficientTv = (TextView) holder.findView(R.id.masterTv);
            ProgressBar progressBar = (ProgressBar) holder.findView(R.id.progressBar);
            //名称
            showTv(skillTv, bean.getSkillName());
            //熟练度
            showTv(proficientTv, bean.getMasterDegree());

            int progress = 0;
            // Maps the four known mastery labels to 25, 50, 75 and 100. A null label becomes ""
            // before the switch, which cannot take null, and it falls to the default of 25 like
            // any unknown label.
            switch (bean.getMasterDegree() == null ? "" : bean.getMasterDegree()) {
                case "一般":
                    progress = 25;
                    break;
                case "良好":
                    progress = 50;
                    break;
                case "熟练":
                    progress = 75;
                    break;
                case "精通":
                    progress = 100;
                    break;
                default:
                    progress = 25;
                    break;
            }
            progressBar.setProgress(progress);
        }


    }

    /**
     * 教育经历
     */
    private final class EducationExpDelegate extends HolderDelegate<ResumeDetailJsonEducationExperience> {
        @Override
        public int getLayoutId() {
            return R.layout.ly_resume_item_edu;
        }

        /**
         * Binds one education entry: period, school name, and a line of major, degree and
         * enrollment type.
         */
        @Override
        public void onBindData(BaseRecyclerHolder holder, ResumeDetailJsonEducationExperience bean, int position) {
            TextView daysView = (TextView) holder.findView(R.id.eduDaysTv);
            TextView eduTv = (TextView) holder.findView(R.id.descTv);
            TextView introduce_degree = (TextView) holder.findView(R.id.introduceTagTv);

            //时间
            String timeTag = TimeUtil.getResumeTimeTag(bean.getDateStart(), bean.getDateEnd(), false);
            showTv(daysView, timeTag);
            //学校
            showTv(eduTv, bean.getSchoolName());
            //描述
            String degree = BaseDataUtil.getString(BaseDataUtil.Type.degree, bean.getEducationLevel());
            String majorName = bean.getMajorName();
            // Separators are added only between present parts. Example: major M, degree D and
            // getIsSeriesIncurs 1 give "M | D | 统招"; an empty major with no degree and a value
            // other than 1 gives only "非统招".
            String introduce = majorName + (TextUtils.isEmpty(degree) ? "" : (TextUtils.isEmpty(majorName) ? "" : " | ") + degree);
            String zhaotong = bean.getIsSeriesIncurs() == 1 ? "统招" : "非统招";
            introduce += TextUtils.isEmpty(introduce) ? zhaotong : (" | " + zhaotong);
            showTv(introduce_degree, introduce);
        }
    }

    /**
     * 培训经历
     */
    private final class TrainingDelegate extends HolderDelegate<ResumeDetailJsonTraining> {
        @Override
        public int getLayoutId() {
            return R.layout.ly_resume_item_training;
        }

        /**
         * Binds one training entry. Except for the period, each row sits in its own container that
         * showItem hides when that field is empty.
         */
        @Override
        public void onBindData(BaseRecyclerHolder holder, ResumeDetailJsonTraining bean, int position) {
            //1.时间
            TextView daysView = (TextView) holder.findView(R.id.daysTv);
            //2.机构
            ViewGroup orgBg = (ViewGroup) holder.findView(R.id.orgLy);
            TextView orgView = (TextView) holder.findView(R.id.orgTv);
            //3.课程
            ViewGroup nameBg = (ViewGroup) holder.findView(R.id.nameLy);
            TextView nameView = (TextView) holder.findView(R.id.nameTv);
            //4.地点
            ViewGroup locBg = (ViewGroup) holder.findView(R.id.locLy);
            TextView locView = (TextView) holder.findView(R.id.locTv);
            //5.证书
            ViewGroup certificateBg = (ViewGroup) holder.findView(R.id.certificateLy);
            TextView certificateView = (TextView) holder.findView(R.id.certificateTv);
            //6.描述
            View descBg = holder.findView(R.id.descLy);
            TextView descView = (TextView) holder.findView(R.id.descTv);

            String timeTag = TimeUtil.getResumeTimeTag(bean.getDateStart(), bean.getDateEnd(), false);
            showTv(daysView, timeTag);
            String machinery = bean.getMachinery();
            showItem(orgBg, orgView, machinery);
            String trainingName = bean.getTrainingName();
            showItem(nameBg, nameView, trainingName);
            String city = bean.getCityName();
            showItem(locBg, locView, city);
            String certificate = bean.getCertificateName();
            showItem(certificateBg, certificateView, certificate);
            String desc = bean.getTrainingDescription();
            showItem(descBg, descView, desc);
        }
    }

    /**
     * 获得证书
     */
    private final class AchieveCertificateDelegate extends HolderDelegate<ResumeDetailJsonAchieveCertificate> {
        @Override
        public int getLayoutId() {
            return R.layout.ly_resume_item_certificate;
        }

        @Override
        public void onBindData(BaseRecyclerHolder holder, ResumeDetailJsonAchieveCertificate bean, int position) {
            TextView daysView = (TextView) holder.findView(R.id.daysTv);
            TextView nameView = (TextView) holder.findView(R.id.nameTv);
            // The achievement date is formatted by TimeUtil.getYYYYMM, and the row hides when that
            // yields nothing.
            String timeTag = TimeUtil.getYYYYMM(bean.getAchieveDate());
            showTv(daysView, timeTag);
            String certName = bean.getCertificateName();
            showTv(nameView, certName);
        }
    }


    /**
     * 语言能力
     */
    private final class LanguageSkillDelegate extends HolderDelegate<ResumeDetailJsonLanguageSkill> {
        @Override
        public int getLayoutId() {
            return R.layout.ly_resume_item_language;
        }

        @Override
        public void onBindData(BaseRecyclerHolder holder, ResumeDetailJsonLanguageSkill bean, int position) {
            // The language line is always set, with both ability labels, even when a skill value
            // is missing.
            TextView contentView = (TextView) holder.findView(R.id.contentTv);
            String content = bean.getLanguageName()
                    + "：读写能力" + bean.getReadWriteSkill()
                    + " | 听说能力" + bean.getHearSpeakSkill();
            contentView.setText(content);


        }
    }


    /**
     * 奖学金
     */
    private final class ScholarShipSpecDelegate extends HolderDelegate<ScholarShipSpec> {
        @Override
        public int getLayoutId() {
            return R.layout.item_shcolar_spec;
        }

        @Override
        public void onBindData(BaseRecyclerHolder holder, ScholarShipSpec bean, int position) {
            // Sets the scholarship text directly, with no hiding when it is empty.
            TextView contentView = (TextView) holder.findView(R.id.scholarshipTv);
            String content = bean.getScholarShipSpecText();
            contentView.setText(content);


        }
    }

    /**
     * 在校素质领域
     */
    private final class StudyInfoSpecDelegate extends HolderDelegate<StudyInfoSpec> {
        @Override
        public int getLayoutId() {
            return R.layout.item_study_spec;
        }

        @Override
        public void onBindData(BaseRecyclerHolder holder, StudyInfoSpec bean, int position) {
            // Sets the study text directly, with no hiding when it is empty.
            TextView contentView = (TextView) holder.findView(R.id.studyTv);
            String content = bean.getStudyInfoSpecText();
            contentView.setText(content);

        }
    }

    /**
     * 获得荣誉
     */
    private final class AchieveAwardDelegate extends HolderDelegate<ResumeDetailJsonAchieveAward> {
        @Override
        public int getLayoutId() {
            return R.layout.ly_resume_item_school_award;
        }

        @Override
        public void onBindData(BaseRecyclerHolder holder, ResumeDetailJsonAchieveAward bean, int position) {
            TextView titleView = (TextView) holder.findView(R.id.awardTv);
            TextView daysView = (TextView) holder.findView(R.id.daysTv);
            TextView descView = (TextView) holder.findView(R.id.descTv);
            //1.奖项级别+名称
            String awardLevel = BaseDataUtil.getString(BaseDataUtil.Type.awardLevel, bean.getAwardLevel());
            // The level name from the awardLevel dictionary and the award name are joined with " |
            // ".
            String award = awardLevel + " | " + bean.getAwardName();
            showTv(titleView, award);
            //2.获奖日期
            String[] achiveDateSplit = bean.getAchieveDate().split("-");
            String achiveDateShow = bean.getAchieveDate();
            try {
                achiveDateShow = achiveDateSplit.length == 1 ? achiveDateSplit[0] : achiveDateSplit[0] + "." + achiveDateSplit[1];
            } catch (Exception e) {
                e.printStackTrace();
            }
            showTv(daysView, achiveDateShow);
            //3.获奖描述
            String desc = bean.getAwardDescription();
            View descTag = holder.findView(R.id.descTag);
            // The description heading hides together with an empty description.
            descTag.setVisibility(isEmpty(desc) ? View.GONE : View.VISIBLE);
            showTv(descView, desc);

        }
    }


    /**
     * True for null or zero-length text; it is the single emptiness test behind every helper
     * below.
     */
    private boolean isEmpty(String obj) {
        return TextUtils.isEmpty(obj);
    }


    /**
     * Sets visibility in both branches, which resets rows on recycled holders; the text is written
     * only when it is non-empty.
     */
    private void showTv(TextView targetView, String valueText) {
        if (isEmpty(valueText)) {
            targetView.setVisibility(View.GONE);
        } else {
            targetView.setVisibility(View.VISIBLE);
            targetView.setText(valueText);
        }
    }

    /**
     * Same as the two-argument form, but the shown text is prefix plus value, and an empty value
     * hides the view prefix included.
     */
    private void showTv(TextView targetView, String prefix, String valueText) {
        if (isEmpty(valueText)) {
            targetView.setVisibility(View.GONE);
        } else {
            targetView.setVisibility(View.VISIBLE);
            targetView.setText(prefix + valueText);
        }
    }

    /**
     * Hides or shows the whole container, label included, instead of only the value view; the text
     * is written only when it is non-empty.
     */
    private void showItem(View targetContainerBg, TextView targetView, String valueText) {
        if (isEmpty(valueText)) {

            targetContainerBg.setVisibility(View.GONE);
        } else {
            targetContainerBg.setVisibility(View.VISIBLE);
            targetView.setText(valueText);
        }
    }

    /**
     * 内部分叉的listAdapter
     */
    private MultiListAdapter generateSubListAdapter() {
        // Registers eleven entry classes, each with a new delegate instance, so each nested list
        // gets its own delegates bound to this helper.
        MultiListAdapter adapter = new MultiListAdapter(11);
        adapter.setMatch(ResumeDetailJsonWorkExperience.class, new DelegateHelper.WorkExpDelegate());
        adapter.setMatch(ResumeDetailJsonAdvancedManagement.class, new AdvancedManagementDelegate());
        adapter.setMatch(ResumeDetailJsonProjectExperience.class, new ProjectExpDelegate());
        adapter.setMatch(ResumeDetailJsonProfessionnalSkill.class, new ProfessionalSkillDelegate());
        adapter.setMatch(ResumeDetailJsonEducationExperience.class, new EducationExpDelegate());
        adapter.setMatch(ResumeDetailJsonTraining.class, new TrainingDelegate());
        adapter.setMatch(ResumeDetailJsonAchieveCertificate.class, new AchieveCertificateDelegate());
        adapter.setMatch(ResumeDetailJsonLanguageSkill.class, new DelegateHelper.LanguageSkillDelegate());
        adapter.setMatch(ScholarShipSpec.class, new ScholarShipSpecDelegate());
        adapter.setMatch(ResumeDetailJsonAchieveAward.class, new AchieveAwardDelegate());
        adapter.setMatch(StudyInfoSpec.class, new StudyInfoSpecDelegate());
        return adapter;
    }

    /**
     * Private so that instance() is the only way to get a helper, which keeps every delegate tied
     * to one shared object.
     */
    private DelegateHelper() {
    }
}
