/*
 * Runs a job-posting form that loads a job model, keeps it in step with the screen and sends it
 * back as request maps. setOutData either fetches company info or calls onSetDataUi, which asks
 * the presenter for data by template type. When setViewDataUi receives a model, it merges fallback
 * values from the memory model, fills the views and runs onIsClickButUi to color labels and enable
 * the buttons. Text watchers, grid dialogs (onDataCallback), child screens and the location picker
 * write into mJobManager and then recheck the buttons. Publishing runs onIndexOf and then
 * presenter.PositionJobAddPost. Any PositionManagerEvent, including ones this screen posts itself,
 * finishes the activity.
 */
package com.zendenor.ihr.job.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.common.UM.UmHelper;
import com.common.base.H5BaseActivity;
import com.common.base.mvpbase.MvpBaseActivity;
import com.common.callback.DialogViewCallback;
import com.common.callback.DragDialogCallback;
import com.common.callback.SimpleCallBack;
import com.common.cmmutil.BaseDataUtil;
import com.common.cmmutil.Config;
import com.common.cmmutil.MyUtil;
import com.common.cmmutil.Validator;
import com.common.events.PositionManagerEvent;
import com.common.file.Profile;
import com.common.file.PubLicData;
import com.common.widget.customdialog.MyCommonDialog;
import com.common.widget.dialog.ListDragGridDialog;
import com.common.widget.dialog.ViewUtilsDialog;
import com.common.widget.draggridview.ChannelItem;
import com.common.widget.picker.PickerBean;
import com.common.widget.picker.PickerHelper;
import com.zendenor.commonwidget.activity.JobConditionActivity;
import com.zendenor.commonwidget.model.ConditionData;
import com.zendenor.ihr.MyApp;
import com.zendenor.ihr.R;
import com.zendenor.ihr.job.Presenter.PositionManagerPresenter;
import com.zendenor.ihr.job.iview.PositionManagerView;
import com.zendenor.ihr.job.module.bean.JobPositionManager;
import com.zendenor.ihr.userInfo.positionDetail.view.PositionPreviewActivity;
import com.zendenor.ihr.userInfo.userFragment.bean.UserInfoBean;
import com.zendenor.mapwidget.activity.HomeAddressSelectActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * class comment:发布/编辑/新建职位模板公用编辑职位
 */
public class PositionManagerActivity extends MvpBaseActivity<PositionManagerPresenter> implements DragDialogCallback<ChannelItem>, PositionManagerView {

    /**
     * The model being edited. setViewDataUi replaces the whole object, so the watchers, dialogs
     * and result handlers always write into whichever instance is current at that moment.
     */
    JobPositionManager mJobManager = new JobPositionManager();
    /**
     * Fallback model read from PubLicData in setOutData; it may be null. When present it supplies
     * the city, district, address, email and benefit values that the current model lacks.
     */
    JobPositionManager mJobManagerMemory = new JobPositionManager();

    /**
     * A new grid dialog is created for each choice in PositionManagerGridDialog, and this field
     * keeps the latest one.
     */
    ListDragGridDialog onDragGridDialog;


    /**
     * Set by setUserDetailInfo. onPublish reads its user status without a null check, so a
     * non-null value must arrive before setViewDataUi runs.
     */
    UserInfoBean mUserDetailInfo;
    ScrollView pMScrollView;
    /**
     * Free-text inputs. Each has a TextWatcher that copies its text into mJobManager, and the name
     * and count watchers also recheck the buttons.
     */
    EditText positionNameEt, positionPeopleCountingEt, positionMailTv;
    /**
     * Value displays. onIsClickButUi decides whether a required field is filled by checking
     * whether its text is empty, not by reading the model.
     */
    TextView positionJobTypeTv, positionSalaryTv, positionNatureTv, positionPlaceTv, positionLocaleTv, positionEducationTv, positionNageLimitTv,
            positionDurationTv, positionDescribeTv, positionTreatmentTv, publishboutTv;

    /**
     * Label views that onSetEmpty turns red while their paired value is empty and gray once it is
     * filled.
     */
    TextView positionNametV, positionCategorytV, positionSalarytV, positionNaturetV, positionPlacetV, positionPeopleCountingtV, positionEducationtV,
            positionNageLimittV, positionDurationtV, positionLocaletV, positionDescribetV;
    RelativeLayout positionDurationtVRl;

    /**
     * The checkbox state is reported to the presenter through getCheckbox. Tapping the surrounding
     * row forwards the tap to the checkbox with performClick.
     */
    CheckBox publishCheckbox;
    RelativeLayout publishCheckboxRl;

    /**
     * The duration type code handled in onDataCallback.
     */
    public static final int POSITION_DURATION = 50;//请选择职位有效期

    /**
     * Template types taken from the invoke extra and matched in onSetDataUi. Any other value,
     * including the default 0, starts no load at all.
     */
    static final int TemplateType2 = 2;
    static final int TemplateType3 = 3;
    static final int TemplateType4 = 4;

    /**
     * Request codes for the description and benefit screens, matched in onActivityResult alongside
     * the literal codes 2 (job category) and 101 (work place).
     */
    public final int POSITION_DESCRIPTION_FLAGS = 1001;
    public final int POSITION_SOCIAL_BENEFITS_FLAGS = 1002;

    private TextView previewTv;
    /**
     * The text of PublishImmediatelyTv also selects the action: onPublishImmediate compares it
     * with aImmediatelyTv and bImmediatelyTv to choose the post type.
     */
    private TextView PublishImmediatelyTv, PublishImmediatelySum;

    LinearLayout previewImmediatelyLl;
    /**
     * onIKnowDialog is rebuilt each time a message is shown. onQuitOutDialog is cancelled in
     * onDestroy so that no window outlives the activity.
     */
    Dialog onIKnowDialog, onQuitOutDialog;

    /**
     * Passes the template type, name and id as extras, which onCreate reads back.
     * FLAG_ACTIVITY_NEW_TASK lets callers start the screen from a context that is not an activity.
     */
    public static void invoke(Context context, int type, String name, String id) {
        Intent intent = new Intent(context, PositionManagerActivity.class);
        intent.putExtra("TemplateType", type);
        intent.putExtra("TemplateName", name);//职位名称
        intent.putExtra("TemplateId", id);//职位ID
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Saved state takes priority over the intent, so a recreated screen keeps the same template.
     * The fields are set before super.onCreate so they already hold values during any setup the
     * base class runs inside it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mTemplateType = savedInstanceState.getInt("TemplateType", 0);
            mTemplateName = savedInstanceState.getString("TemplateName");
            mTemplateId = savedInstanceState.getString("TemplateId");
        } else {
            try {
                mTemplateType = getIntent().getIntExtra("TemplateType", 0);
                mTemplateName = getIntent().getStringExtra("TemplateName");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mTemplateId = getIntent().getStringExtra("TemplateId");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Stores the three template values under the same keys that onCreate reads on recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        outState.putInt("TemplateType", mTemplateType);
        outState.putString("TemplateName", mTemplateName);
        outState.putString("TemplateId", mTemplateId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public PositionManagerPresenter initPresenter() {
        return new PositionManagerPresenter(this);
    }

    @Override
    protected int setMvpView() {
        return R.layout.activity_publish_sitions;
    }

    /**
     * Finishes on every event whatever its code. This includes events this screen posts from its
     * own dialogs, because it stays registered from initView until onDestroy.
     */
    @Subscribe
    public void onPositionManagerEvent(PositionManagerEvent positionManagerEvent) {
        finish();
    }

    /**
     * After a load error (isError) the back key simply leaves. Otherwise it opens the dialog that
     * saves or discards the draft.
     */
    @Override
    public void onBackPressed() {
        if (isError) {
            finish();
        } else {
            OnCreateQuitOutDialog();
        }
    }

    @Override
    protected String initTitle() {
        return "";
    }

    /**
     * The unregister call matches the register call in initView.
     */
    @Override
    protected void onDestroy() {
        if (onQuitOutDialog != null) {
            onQuitOutDialog.cancel();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initView() {

        pMScrollView = getView(R.id.pMScrollView);
        positionMailTv = getView(R.id.positionMailTv);
        positionNameEt = getView(R.id.positionNameEt);
        positionPeopleCountingEt = getView(R.id.positionPeopleCountingEt);
        positionJobTypeTv = getView(R.id.positionCategoryTv);
        positionSalaryTv = getView(R.id.positionSalaryTv);
        positionNatureTv = getView(R.id.positionNatureTv);
        positionPlaceTv = getView(R.id.positionPlaceTv);
        positionLocaleTv = getView(R.id.positionLocaleTv);
        positionEducationTv = getView(R.id.positionEducationTv);
        positionNageLimitTv = getView(R.id.positionNageLimitTv);
        positionDurationTv = getView(R.id.positionDurationTv);
        positionDescribeTv = getView(R.id.positionDescribeTv);
        positionTreatmentTv = getView(R.id.positionTreatmentTv);

        publishCheckbox = getView(R.id.publishCheckbox);

        positionNametV = getView(R.id.positionNametV);
        positionCategorytV = getView(R.id.positionCategorytV);
        positionSalarytV = getView(R.id.positionSalarytV);
        positionNaturetV = getView(R.id.positionNaturetV);
        positionPlacetV = getView(R.id.positionPlacetV);
        positionPeopleCountingtV = getView(R.id.positionPeopleCountingtV);
        positionEducationtV = getView(R.id.positionEducationtV);
        positionNageLimittV = getView(R.id.positionNageLimittV);
        positionDurationtV = getView(R.id.positionDurationtV);
        positionLocaletV = getView(R.id.positionLocaletV);
        positionDescribetV = getView(R.id.positionDescribetV);
        positionDurationtVRl = getView(R.id.positionDurationtVRl);

        publishCheckboxRl = getView(R.id.publishCheckboxRl);
        publishboutTv = getView(R.id.publishboutTv);

        previewImmediatelyLl = getView(R.id.previewImmediatelyLl);
        previewTv = getView(R.id.previewTv);
        PublishImmediatelyTv = getView(R.id.PublishImmediatelyTv);
        PublishImmediatelySum = getView(R.id.PublishImmediatelySum);
        // The watchers are attached before setOutData, so the text that setViewDataUi fills in
        // later also flows into mJobManager and rechecks the buttons.
        positionNameEt.addTextChangedListener(mPositionNameTc);
        positionPeopleCountingEt.addTextChangedListener(mPeopleCountingTc);
        positionMailTv.addTextChangedListener(mPositionMailTc);
        EventBus.getDefault().register(this);
        setClick(positionNameEt, positionPeopleCountingEt, positionJobTypeTv, positionSalaryTv,
                positionNatureTv, positionPlaceTv, positionLocaleTv, positionEducationTv, positionNageLimitTv, positionDurationTv,
                positionDescribeTv, positionTreatmentTv, previewTv, PublishImmediatelyTv, publishCheckboxRl);
        setOutData();
        // When MyUtil reports a MiUi or FlyMe device, the scroll view is set to fit system
        // windows.
        if (MyUtil.isMiUi() || MyUtil.isFlyMe()) {
            pMScrollView.setFitsSystemWindows(true);
        }
    }

    public void setOutData() {
        // The memory model may be null. Company info is fetched only when neither memory nor
        // cached company detail exists, because setDefaultDataMemory falls back to the company
        // address; the form is then loaded once that answer is in.
        mJobManagerMemory = PubLicData.getMemoryJobPManager();
        if (mJobManagerMemory == null && Profile.get().getComDetail() == null) {
            presenter.getCompanyInfo();
        } else {
            onSetDataUi();
        }
        // The VIP info request is sent on both branches, independent of how the form data is
        // loaded.
        presenter.PositionGitvipinfo();
    }

    /**
     * Also used as the retry action in setUpData. Type 2 loads only when a template id is present
     * and passes no model. Type 3 passes the fresh empty mJobManager plus the template name. Type
     * 4 passes the draft that the quit dialog stored with putSpJobPositionManager.
     */
    public void onSetDataUi() {
        setTitleName("发布职位");
        setRightTvClickable("小技巧", true);
        switch (mTemplateType) {
            case TemplateType2:
                if (mTemplateId != null && !mTemplateId.equals("")) {
                    presenter.PositionManagerCertification(TemplateType2, null, "");
                }
                break;
            case TemplateType3:
                presenter.PositionManagerCertification(TemplateType3, mJobManager, mTemplateName);
                break;
            case TemplateType4:
                presenter.PositionManagerCertification(TemplateType4, PubLicData.getSpJobPositionManager(), "");
                break;
        }
    }

    /**
     * Opens the tips page in the H5 screen when the title bar's right text is tapped.
     */
    @Override
    protected void onRightClick() {
        String title = "https://tips.example/skill/jobAdd.html";
        H5BaseActivity.invoke(this, title, false);
    }

    /**
     * The type values match the ones passed to PositionManagerGridDialog in onClick: 10 nature, 20
     * salary, 30 education, 40 years. Salary keeps the code string, while the others store it as
     * an integer. For duration, a code of "30" is shown as "30天". A null item changes nothing and
     * does not recheck the buttons.
     */
    @Override
    public void onDataCallback(final ChannelItem channelItem, int type, int mCode) {
        if (channelItem != null) {
            switch (type) {
                case 10:
                    mJobManager.setJobAture(Integer.valueOf(channelItem.getCode()));
                    positionNatureTv.setText(channelItem.getName());
                    break;
                case 20:
                    mJobManager.setSalaryName(channelItem.getCode());
                    positionSalaryTv.setText(channelItem.getName());
                    break;
                case 30:
                    mJobManager.setMinEducation(Integer.valueOf(channelItem.getCode()));
                    positionEducationTv.setText(channelItem.getName());
                    break;
                case 40:
                    mJobManager.setMinYear(Integer.valueOf(channelItem.getCode()));
                    positionNageLimitTv.setText(channelItem.getName());
                    break;
                case POSITION_DURATION:
                    mJobManager.setJobtime(Integer.valueOf(channelItem.getCode()));
                    positionDurationTv.setText(channelItem.getCode() + "天");
                    break;
            }
            onIsClickButUi();
        }
    }

    /**
     * Set by setUpData and cleared by setViewDataUi. onBackPressed reads it to skip the draft
     * dialog when loading failed.
     */
    boolean isError = false;

    /**
     * Shows the error view with a retry button that runs onSetDataUi again. setUserDetailInfo also
     * calls this when the user info is null.
     */
    @Override
    public void setUpData(String data) {
        isError = true;
        onError(0, data, "重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSetDataUi();
            }
        });
    }

    @Override
    public void setGitVipInfo(CharSequence data) {
        PublishImmediatelySum.setText(data);
    }

    @Override
    public Boolean getCheckbox() {
        return publishCheckbox.isChecked();
    }

    /**
     * setDefaultData runs before every tap so that the display strings given to the grid dialogs
     * and the latLonPoint given to the map screen reflect the current model.
     */
    @Override
    public void onClick(View v) {
        try {
            setDefaultData(mJobManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (v.getId()) {
            case R.id.positionCategoryTv://添加职位类别
                MyUtil.hideSoftKeyBoard(this);
                ConditionData jobConditionData = new ConditionData();
                try {
                    // mJobType holds the sub-type code at index 0, the main type at index 1 and
                    // the display name at index 2. A list that is too short lands in the catch,
                    // which sends an empty preset.
                    if (mJobType != null) {
                        jobConditionData.setCode("" + mJobType.get(0));
                        jobConditionData.setName("" + mJobType.get(2));
                    } else {
                        jobConditionData.setCode("");
                        jobConditionData.setName("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    jobConditionData.setCode("");
                    jobConditionData.setName("");
                }
                // Opens a single-choice category picker. Its result comes back under request code
                // 2.
                Intent intent = new Intent(this, JobConditionActivity.class);
                intent.putExtra("limitNumber", 1);
                intent.putExtra("whichCondition", 2);
                intent.putExtra("whereFrom", 2);
                intent.putExtra("caller",11);
                intent.putExtra("conditionData", jobConditionData);
                startActivityForResult(intent, 2);
                break;
            case R.id.positionSalaryTv://职位月薪
                MyUtil.hideSoftKeyBoard(this);
                // The salary display string is looked up again from the model's salary code each
                // time, because onDataCallback changes only that code.
                mSalaryName = BaseDataUtil.salaryJobSalaryStr("" + mJobManager.getSalaryName());
                PositionManagerGridDialog(mSalaryName, "职位月薪", 20);
                break;
            case R.id.positionNatureTv://职位性质
                MyUtil.hideSoftKeyBoard(this);
                PositionManagerGridDialog(mJobATuRe, "职位性质", 10);
                break;
            case R.id.positionPlaceTv://上班地点
                // Sends the current address (or "") and coordinates to the map screen. Result
                // codes 102 and 103 under request 101 are handled in onActivityResult.
                Intent intent1 = new Intent(this, HomeAddressSelectActivity.class);
                try {
                    if (mJobManager.getJobAddress() != null) {
                        if (!mJobManager.getJobAddress().isEmpty()) {
                            intent1.putExtra("geo_address", "" + mJobManager.getJobAddress());
                        } else {
                            intent1.putExtra("geo_address", "");
                        }
                    } else {
                        intent1.putExtra("geo_address", "");
                    }
                    intent1.putExtra("geo_coordinate", latLonPoint);
                } catch (Exception e) {
                    e.printStackTrace();
                    intent1.putExtra("geo_address", "");
                }
                startActivityForResult(intent1, 101);
                break;
            case R.id.positionEducationTv://学历要求
                MyUtil.hideSoftKeyBoard(this);
                PositionManagerGridDialog(mEducation, "学历要求", 30);
                break;
            case R.id.positionNageLimitTv://工作年限
                MyUtil.hideSoftKeyBoard(this);
                PositionManagerGridDialog(mMinYear, "工作年限", 40);
                break;
            case R.id.positionDescribeTv://职位描述
                PositionDescriptionActivity.invoke(this, MyUtil.isEmpty(mJobManager.getJobDescription()), POSITION_DESCRIPTION_FLAGS);
                break;
            case R.id.positionTreatmentTv://职位待遇
                // A null or empty benefit is sent as "". Otherwise the stored benefit string is
                // sent together with the presenter's channel items.
                if (mJobManager.getBenefit() == null || mJobManager.getBenefit().isEmpty()) {
                    PositionSocialBenefitsActivity.invoke(this, "", presenter.getChannelItem(), POSITION_SOCIAL_BENEFITS_FLAGS);
                } else {
                    PositionSocialBenefitsActivity.invoke(this, "" + mJobManager.getBenefit(), presenter.getChannelItem(), POSITION_SOCIAL_BENEFITS_FLAGS);
                }
                break;
            case R.id.positionLocaleTv://添加公司所在地
                MyUtil.hideSoftKeyBoardActivity(this);
                toSetCompanyLocation();
                break;
            // Only hides the keyboard. setViewDataUi also disables this field and fixes its value
            // at 30 days.
            case R.id.positionDurationTv://有效期
                MyUtil.hideSoftKeyBoard(this);
                break;
            case R.id.previewTv://预览
                // Preview opens only after onIndexOf accepts the count, the emails and the
                // wording.
                if (onIndexOf()) {
                    onUMEvent("APP100_preview_postrelease_001");
                    PositionPreviewActivity.invoke(getContext(), 1, "", mJobManager);
                }
                break;
            case R.id.PublishImmediatelyTv:// 1=职位发布 2=创建职位
                onPublishImmediate();
                break;
            case R.id.publishCheckboxRl:// 立即发布点击框
                publishCheckbox.performClick();
                break;
        }
    }

    /**
     * When the button reads "立即发布" the job is posted with type 1, and when it reads "创建职位" with
     * type 2. Any other text does nothing, as does a failed onIndexOf check.
     */
    public void onPublishImmediate() {
        if (onIndexOf()) {
            if (PublishImmediatelyTv.getText().toString().equals(aImmediatelyTv)) {
                onUMEvent("APP100_release_postrelease_001");
                presenter.PositionJobAddPost(mPostTypeOne);
            } else if (PublishImmediatelyTv.getText().toString().equals(bImmediatelyTv)) {
                onUMEvent("APP100_Create_postrelease_001");
                presenter.PositionJobAddPost(mPostTypeTwo);
            }
        }
    }

    /**
     * Display strings derived from model codes. The first four are passed to the grid dialogs; the
     * description and treatment values hold the last child-screen results.
     */
    String mSalaryName = "", mJobATuRe = "", mEducation = "", mMinYear = "", mJobTime = "", mDescription = "", mTreatment = "";
    int mTemplateType = 0;
    String mTemplateName = "";
    String mTemplateId = "";
    private int mPostTypeOne = 1;//职位发布
    private int mPostTypeTwo = 2;//职位创建
    String aImmediatelyTv = "立即发布", bImmediatelyTv = "创建职位";

    /**
     * Turns the model's nature, education and year codes into display strings through
     * BaseDataUtil. Quantity and coordinates are read from mJobManager itself, which every caller
     * passes as the argument.
     */
    public void setDefaultData(JobPositionManager jobManager) {
        mJobATuRe = BaseDataUtil.getString(BaseDataUtil.Type.positionnature, jobManager.getJobAture() + "");
        mEducation = BaseDataUtil.getString(BaseDataUtil.Type.jobdegree, jobManager.getMinEducation() + "");
        mMinYear = BaseDataUtil.getString(BaseDataUtil.Type.jobworkyears, jobManager.getMinYear() + "");
        mJobTime = jobManager.getJobtime() + "";
        // A quantity of 0 is treated as unset and becomes 1. For example, a fresh template shows a
        // head count of 1.
        if (mJobManager.getQuantity() == 0) {
            mJobManager.setQuantity(1);
        }
        // Coordinates are parsed only when both strings are present. A malformed number leaves
        // latLonPoint at its previous value.
        if (!TextUtils.isEmpty(mJobManager.getLatitude()) && !TextUtils.isEmpty(mJobManager.getLongitude())) {
            try {
                latLonPoint = new LatLonPoint(Double.valueOf(mJobManager.getLatitude()), Double.valueOf(mJobManager.getLongitude()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Location names and province code. setDefaultDataMemory fills them from the model's city, and
     * the area picker overwrites mProvinceCode. setDataMap sends the province code.
     */
    String CityName = "", DistrictName = "", mProvinceCode = "";


    /**
     * Fills gaps in mJobManager. A city of 0 takes the memory model's city and district. The
     * address comes from memory, or from the company address when memory is null. The email comes
     * from memory only. Values that are already set are kept.
     */
    public void setDefaultDataMemory() {
        //编辑获取memory数据
        try {
            if (mJobManager.getCity() == 0) {
                if (mJobManagerMemory == null) {
                    positionLocaleTv.setText("");
                } else {
                    mJobManager.setCity(mJobManagerMemory.getCity());
                    mJobManager.setCqId(mJobManagerMemory.getCqId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            CityName = BaseDataUtil.getString(BaseDataUtil.Type.city, "" + mJobManager.getCity());
            DistrictName = BaseDataUtil.getString(BaseDataUtil.Type.district, "" + mJobManager.getCqId());
            // The city item carries its province code at index 1. An item holding only one entry
            // throws, and the catch leaves mProvinceCode unchanged.
            List<String> cityItem = BaseDataUtil.getItem(BaseDataUtil.Type.city, "" + mJobManager.getCity());
            if (cityItem != null && cityItem.size() != 0) {
                mProvinceCode = "" + cityItem.get(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (mJobManager.getJobAddress() == null || mJobManager.getJobAddress().equals("")) {
                if (mJobManagerMemory == null) {
                    if (Profile.get().getComDetail() != null && Profile.get().getComDetail().getCompanyaddress() != null) {
                        mJobManager.setJobAddress(Profile.get().getComDetail().getCompanyaddress());
                    }
                } else {
                    mJobManager.setJobAddress(mJobManagerMemory.getJobAddress());
                }
            }

            if (mJobManager.getEmaillist() == null || mJobManager.getEmaillist().equals("")) {
                if (mJobManagerMemory != null) {
                    mJobManager.setEmaillist(mJobManagerMemory.getEmaillist());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Enables preview and publish only when the name and count inputs and all nine value displays
     * have text. For example, name "Cashier", count "3" and every picker chosen gives enabled
     * buttons. Treatment and email are not checked, so they are optional. The early return keeps
     * the disabling code below from running.
     */
    public void onIsClickButUi() {
        onSetEmpty();
        try {
            boolean isEmpty = onIsEmpty(positionJobTypeTv, positionSalaryTv, positionNatureTv, positionPlaceTv,
                    positionLocaleTv, positionEducationTv, positionNageLimitTv, positionDurationTv, positionDescribeTv);
            if (!positionNameEt.getText().toString().isEmpty() && !positionPeopleCountingEt.getText().toString().isEmpty()) {
                if (!isEmpty) {
                    previewTv.setEnabled(true);
                    previewTv.setTextColor(MyApp.context.getResources().getColor(R.color.blue));
                    previewTv.setBackgroundResource(R.drawable.bg_base_blue_line_btn);
                    PublishImmediatelyTv.setEnabled(true);
                    return;
                }
            }
            previewTv.setEnabled(false);
            previewTv.setTextColor(MyApp.context.getResources().getColor(R.color.white));
            previewTv.setBackgroundResource(R.drawable.bg_gary_c_but);
            PublishImmediatelyTv.setEnabled(false);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Covers the same required fields as onIsClickButUi, so the red labels show exactly what still
     * blocks the buttons.
     */
    private void onSetEmpty() {
        onSetColor(positionCategorytV, positionJobTypeTv);
        onSetColor(positionSalarytV, positionSalaryTv);
        onSetColor(positionNaturetV, positionNatureTv);
        onSetColor(positionPlacetV, positionPlaceTv);
        onSetColor(positionEducationtV, positionEducationTv);
        onSetColor(positionNageLimittV, positionNageLimitTv);
        onSetColor(positionDurationtV, positionDurationTv);
        onSetColor(positionDescribetV, positionDescribeTv);
        onSetColor(positionLocaletV, positionLocaleTv);
        if (positionNameEt.getText().toString().isEmpty()) {
            positionNametV.setTextColor(MyApp.context.getResources().getColor(R.color.color_red_nor));
        } else {
            positionNametV.setTextColor(MyApp.context.getResources().getColor(R.color.c_88));
        }
        if (positionPeopleCountingEt.getText().toString().isEmpty()) {
            positionPeopleCountingtV.setTextColor(MyApp.context.getResources().getColor(R.color.color_red_nor));
        } else {
            positionPeopleCountingtV.setTextColor(MyApp.context.getResources().getColor(R.color.c_88));
        }
    }

    private void onSetColor(TextView left, TextView right) {
        if (right.getText().toString().isEmpty()) {
            left.setTextColor(MyApp.context.getResources().getColor(R.color.color_red_nor));
        } else {
            left.setTextColor(MyApp.context.getResources().getColor(R.color.c_88));
        }
    }

    /**
     * Returns true as soon as any view has empty text. It returns false when every view has text
     * or when no views are passed.
     */
    private boolean onIsEmpty(TextView... TextViews) {
        boolean isEmpty = false;
        for (TextView textView : TextViews) {
            if (textView.getText().toString().isEmpty()) {
                isEmpty = true;
                break;
            }
        }
        return isEmpty;
    }

    /**
     * Builds the fields common to posting and templates. mJobType must hold at least two entries,
     * because indexes 1 and 0 are read without a guard. Type 1 (TYPEALTER_JOB_ADD) also adds
     * coordinates, the job number and an empty contact.
     */
    public Map setDataMap(int TYPE_DATA) {
        Map map = new HashMap();
        // A district or city of 0 is sent as the string "0". For example, city 0 gives cityid "0".
        if (mJobManager.getCqId() != 0) {
            map.put("cqid", mJobManager.getCqId() + "");
        } else {
            map.put("cqid", "0");
        }

        if (mJobManager.getCity() != 0) {
            map.put("cityid", mJobManager.getCity() + "");
        } else {
            map.put("cityid", "0");
        }
        if (!mProvinceCode.isEmpty()) {
            map.put("provinceid", mProvinceCode);
        } else {
            map.put("provinceid", "489");
        }

        // A null address throws inside the try, and the catch sends an empty workplace.
        try {
            if (!mJobManager.getJobAddress().isEmpty()) {
                map.put("workplace", mJobManager.getJobAddress() + "");
            } else {
                map.put("workplace", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            map.put("workplace", "");
        }
        map.put("jobTypeMain", mJobType.get(1) + "");//大类
        map.put("subJobTypeMain", mJobType.get(0) + "");//二级
        map.put("positionnature", mJobManager.getJobAture() + "");
        map.put("monthsalary", mJobManager.getSalaryName() + "");
        map.put("quantity", mJobManager.getQuantity() + "");
        map.put("mineducationlevel", mJobManager.getMinEducation() + "");
        map.put("minyears", mJobManager.getMinYear() + "");
        map.put("jobtitle", mJobManager.getJobTitle() + "");
        if (mJobManager.getBenefit() != null) {
            map.put("benefit", mJobManager.getBenefit());
        } else {
            map.put("benefit", "");
        }
        // The description is added as it stands and may be null, unlike the other fields, which
        // are turned into strings.
        map.put("jobdescription", mJobManager.getJobDescription());
        if (TYPE_DATA == TYPEALTER_JOB_ADD) {
            map.put("longitude", mJobManager.getLongitude() + "");
            map.put("latitude", mJobManager.getLatitude() + "");
            if (mJobManager.getJobnumber() != null && !mJobManager.getJobnumber().isEmpty()) {
                map.put("jobpostionnumber", mJobManager.getJobnumber());
            } else {
                map.put("jobpostionnumber", "");
            }
            map.put("contactor", "");
        }
        return map;
    }

    @Override
    public Map getAlterData() {
        return null;
    }

    /**
     * Adds fixed publishing fields to the add-type map. enddate and jobtime are always "30", which
     * matches the "30天" shown in the disabled duration field. A null email becomes the string
     * "null" through concatenation.
     */
    @Override
    public Map getJobAddData() {
        Map data = setDataMap(TYPEALTER_JOB_ADD);
        data.put("type", "1");
        data.put("platsource", "1");
        data.put("platpublishsource", "1");
        data.put("coupon", "");
        data.put("jobfocus", "");
        data.put("enddate", "30");
        data.put("jobtime", "30");
        //邮箱
        data.put("emaillist", mJobManager.getEmaillist() + "");
        return data;
    }

    /**
     * Selects which extras setDataMap adds: 1 adds the posting fields and coordinates, 2 leaves
     * them out.
     */
    int TYPEALTER_JOB_ADD = 1;
    int TYPE_TEMPLATE_DIT = 2;

    /**
     * Template maps use type 2, so they carry no coordinates or job number.
     */
    @Override
    public Map setTemplateData() {
        return setDataMap(TYPE_TEMPLATE_DIT);
    }

    @Override
    public Map setPManagerDataMap() {
        return null;
    }

    /**
     * Contains only the template id that onCreate read.
     */
    @Override
    public Map setManagerTemplateMap() {
        Map data = new HashMap();
        data.put("id", mTemplateId);
        return data;
    }

    @Override
    public void setUserDetailInfo(UserInfoBean data) {
        if (data != null) {
            mUserDetailInfo = data;
        } else {
            setUpData("建议请重新登录后重试~");
        }
    }

    /**
     * A null result intent changes nothing and skips the button recheck at the end.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case 2://职位类别
                    try {
                        // Only the first selected condition is used, which fits the limit of 1 set
                        // when the picker was opened. A non-numeric code is caught, and the
                        // category stays as it was.
                        List<ConditionData> mJobConditionData = (List<ConditionData>) data.getSerializableExtra("result_condition_data");
                        if (mJobConditionData != null && mJobConditionData.size() != 0) {
                            mJobManager.setJobType(Integer.valueOf(mJobConditionData.get(0).getCode()));
                        }
                        getJobType();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    break;
                // The description text is shown and stored exactly as returned.
                case POSITION_DESCRIPTION_FLAGS: //职位描述
                    mDescription = data.getStringExtra("obj");
                    positionDescribeTv.setText(mDescription);
                    mJobManager.setJobDescription(mDescription);
                    MyUtil.hideSoftKeyBoard(this);
                    break;
                case POSITION_SOCIAL_BENEFITS_FLAGS://职位待遇
                    mTreatment = data.getStringExtra("obj");
                    // The raw benefit string is stored in the model, while the view shows it as
                    // formatted by MyUtil.onSetBenefit.
                    positionTreatmentTv.setText(MyUtil.onSetBenefit(mTreatment));
                    mJobManager.setBenefit(mTreatment);
                    break;
            }
            // 101: 上班地点选择；102: POI 结果，103: 输入提示结果
            if ((requestCode == 101) && (resultCode == 102)) {
                MyUtil.hideSoftKeyBoard(this);
                try {
                    // Text and address are set before the coordinates. If the POI item or its
                    // point is missing, the catch leaves the new address with the old coordinates.
                    PoiItem poiItem = data.getParcelableExtra("result_value");
                    String addressCode = data.getStringExtra("detail_address");
                    positionPlaceTv.setText(addressCode);
                    mJobManager.setJobAddress(addressCode);
                    mJobManager.setLatitude(poiItem.getLatLonPoint().getLatitude() + "");
                    mJobManager.setLongitude(poiItem.getLatLonPoint().getLongitude() + "");
                    latLonPoint = poiItem.getLatLonPoint();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ((requestCode == 101) && (resultCode == 103)) {
                MyUtil.hideSoftKeyBoard(this);
                try {
                    // Same update as the POI branch, with the coordinates taken from the input tip
                    // instead.
                    Tip tip = data.getParcelableExtra("detail_address_tip");
                    String addressCode = data.getStringExtra("detail_address");
                    positionPlaceTv.setText(addressCode);
                    mJobManager.setJobAddress(addressCode);
                    mJobManager.setLongitude(tip.getPoint().getLongitude() + "");
                    mJobManager.setLatitude(tip.getPoint().getLatitude() + "");
                    latLonPoint = tip.getPoint();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            onIsClickButUi();
        }
    }

    private LatLonPoint latLonPoint = null;


    /**
     * Replaces the model, then derives display strings and applies the memory fallbacks before any
     * view is filled. onPublish needs mUserDetailInfo. Setting text on the inputs fires their
     * watchers, which write the title and quantity back into the model and recheck the buttons.
     */
    @Override
    public void setViewDataUi(JobPositionManager SpJobManager) {
        isError = false;
        mJobManager = SpJobManager;
        setDefaultData(mJobManager);


        setDefaultDataMemory();

        // The duration is always shown as 30 days and cannot be edited, matching the fixed values
        // in getJobAddData.
        setEnabled(positionDurationTv);
        positionDurationTv.setText("30天");

        onPublish();
        // Shows "City-District" when a district name resolves. For example, a city A with district
        // B shows "A-B", and without a district it shows "A".
        if (DistrictName.isEmpty()) {
            positionLocaleTv.setText(CityName);
        } else {
            positionLocaleTv.setText(CityName + "-" + DistrictName);
        }

        if (mJobManager.getJobAddress() != null) {
            positionPlaceTv.setText(mJobManager.getJobAddress());
        }
        // Also skips the literal "null", which getJobAddData produces when the email is null.
        if (mJobManager.getEmaillist() != null && !mJobManager.getEmaillist().isEmpty() && !mJobManager.getEmaillist().equals("null")) {
            positionMailTv.setText(mJobManager.getEmaillist());
        }
        // A type-3 template leaves the category, salary and description empty, so they must be
        // chosen again; only the benefit falls back to the memory model. Other types fill every
        // field from the loaded model.
        if (mTemplateType == TemplateType3) {
            positionJobTypeTv.setText("");
            positionNameEt.setText(mJobManager.getJobTitle());
            positionNatureTv.setText(mJobATuRe);
            positionPeopleCountingEt.setText("" + mJobManager.getQuantity());
            positionEducationTv.setText(mEducation);
            positionNageLimitTv.setText(mMinYear);

            positionDescribeTv.setHint("请输入职位描述");
            if (mJobManager.getBenefit() == null || mJobManager.getBenefit().equals("")) {
                if (mJobManagerMemory == null) {
                    positionTreatmentTv.setHint("请选择职位亮点，如：年底双薪");
                } else {
                    mJobManager.setBenefit(mJobManagerMemory.getBenefit());
                    positionTreatmentTv.setText(MyUtil.onSetBenefit(mJobManager.getBenefit()));
                }
            }
        } else {
            getJobType();
            mSalaryName = BaseDataUtil.salaryJobSalaryStr("" + mJobManager.getSalaryName());
            positionNameEt.setText(mJobManager.getJobTitle());
            positionSalaryTv.setText(mSalaryName);
            positionNatureTv.setText(mJobATuRe);
            positionPeopleCountingEt.setText(String.valueOf(mJobManager.getQuantity()));
            positionEducationTv.setText(mEducation);
            positionNageLimitTv.setText(mMinYear);
            if (mJobManager.getJobDescription() != null) {
                positionDescribeTv.setText(MyUtil.formatString(mJobManager.getJobDescription()));
            } else {
                positionDescribeTv.setText("");
            }

            positionTreatmentTv.setText(MyUtil.onSetBenefit(mJobManager.getBenefit()));
        }
        // Puts the cursor at the end of the job title and focuses it.
        positionNameEt.setSelection(positionNameEt.getText().length());
        positionNameEt.requestFocus();
        onIsClickButUi();
    }

    /**
     * Looked up by the model's job type code. Index 0 holds the sub-type code, index 1 the main
     * type and index 2 the display name.
     */
    List<String> mJobType;//职位类别

    /**
     * Refreshes mJobType from the model's job type and shows its name. A null or empty lookup
     * leaves the category text unchanged.
     */
    public void getJobType() {
        try {
            mJobType = BaseDataUtil.getJobTypeItem(BaseDataUtil.Type.subJobType, mJobManager.getJobType());
            if (mJobType != null && mJobType.size() != 0) {
                positionJobTypeTv.setText(mJobType.get(2));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCloseCallback() {

    }

    /**
     * Copies the email text into the model without rechecking the buttons, because email is not a
     * required field.
     */
    TextWatcher mPositionMailTc = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                mJobManager.setEmaillist(s.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Text that is not a number, including an empty field, throws inside the try and leaves the
     * old quantity in the model. For example, "12" stores 12 and "" keeps the previous value.
     * onIndexOf enforces the 1–999 range.
     */
    TextWatcher mPeopleCountingTc = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                int quantity = Integer.valueOf("" + s);
                mJobManager.setQuantity(quantity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            onIsClickButUi();
        }
    };

    /**
     * Copies the title into the model and rechecks the buttons, since the name is a required
     * field.
     */
    TextWatcher mPositionNameTc = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            mJobManager.setJobTitle(s.toString());
            onIsClickButUi();
        }
    };

    /**
     * The button text set here selects the post type in onPublishImmediate. User status 20 keeps
     * "立即发布" and shows the VIP count text. Any other status switches to "创建职位".
     */
    public void onPublish() {
        publishCheckboxRl.setVisibility(View.VISIBLE);
        publishboutTv.setVisibility(View.VISIBLE);
        previewTv.setText("预览");
        PublishImmediatelyTv.setText("立即发布");
        if (mUserDetailInfo.getUserStatus() == 20) {
            PublishImmediatelyTv.setText("立即发布");
            PublishImmediatelySum.setVisibility(View.VISIBLE);
        } else {
            PublishImmediatelyTv.setText("创建职位");
        }
    }

    /**
     * Disables the given view, grays its text and removes its compound drawables.
     */
    private void setEnabled(TextView positionDurationTv) {
        positionDurationTv.setEnabled(false);
        positionDurationTv.setTextColor(MyApp.context.getResources().getColor(R.color.c_cc));
        positionDurationTv.setCompoundDrawables(null, null, null, null);
    }

    /**
     * Returns true only when all checks pass. Quantity must be between 1 and 999: "0" and "1000"
     * fail, and "abc" fails through NumberFormatException with the same dialog. Emails are checked
     * only when the email field has text. Any "男" or "女" in the description or the title is
     * rejected.
     */
    private boolean onIndexOf() {
        try {
            int quantity = Integer.valueOf("" + positionPeopleCountingEt.getText().toString().trim());
            if ((quantity > 999 || quantity < 1)) {
                onIKnowDialog("招聘人数请输入正整数，1-999人");
                return false;
            } else {
                //邮箱校验
                if (positionMailTv.getText().toString().equals("")) {

                } else {
                    // The field text is checked for emptiness, but the model's email string is
                    // split and validated. The mail watcher keeps the two equal.
                    List<String> mailStr = MyUtil.getListStr(mJobManager.getEmaillist());
                    for (int i = 0; i < mailStr.size(); i++) {
                        boolean isMail = Validator.match(mailStr.get(i).toString(), "^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
                        if (!isMail) {
                            showToast("邮箱格式不正确，请重新输入");
                            return false;
                        }
                    }
                }
                int indexMan = mJobManager.getJobDescription().indexOf("男");
                int indexFemale = mJobManager.getJobDescription().indexOf("女");

                int index_Man = positionNameEt.getText().toString().indexOf("男");
                int index_Female = positionNameEt.getText().toString().indexOf("女");
                if (indexMan != -1 || indexFemale != -1 || index_Man != -1 || index_Female != -1) {
                    onIKnowDialog("请不要使用性别歧视词");
                    return false;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            onIKnowDialog("招聘人数请输入正整数，1-999人");
            return false;
        }
        return true;
    }


    /**
     * 获取公司所在地选择器内容
     */
    private void toSetCompanyLocation() {

        // The first bean is the province. With a district bean, the city and district are stored
        // and "不限" shows only the city name. Without a district bean, index 2 throws and the catch
        // leaves it null; then only the city is stored, shown alone when its name equals the
        // province name. mProvinceCode is updated in every case.
        PickerHelper.creatPicker(this, new SimpleCallBack<PickerBean[]>() {
            @Override
            public boolean onCallback(PickerBean[] pickerBeens) {
                String address = "";
                try {
                    PickerBean provincePickerBean = pickerBeens[0];
                    mProvinceCode = provincePickerBean.getCode();

                    PickerBean cityPickerBean = pickerBeens[1];
                    PickerBean cqId = null;
                    try {
                        cqId = pickerBeens[2];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (cqId != null) {
                        if (cqId.getName().equals("不限")) {
                            address = cityPickerBean.getName();
                        } else {
                            address = cityPickerBean.getName() + "-" + cqId.getName();
                        }
                        positionLocaleTv.setText(address);
                        mJobManager.setCity(Integer.valueOf(cityPickerBean.getCode()));
                        mJobManager.setCqId(Integer.valueOf(cqId.getCode()));
                    } else {
                        if (cityPickerBean != null) {
                            if (provincePickerBean.getName().equals(cityPickerBean.getName())) {
                                address = cityPickerBean.getName();
                            } else {
                                address = provincePickerBean.getName() + "-" + cityPickerBean.getName();
                            }
                            positionLocaleTv.setText(address);
                            mJobManager.setCity(Integer.valueOf(cityPickerBean.getCode()));
                        } else {
                            address = provincePickerBean.getName();
                            positionLocaleTv.setText(address);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onIsClickButUi();
                return false;
            }
        }, 2);
    }

    /**
     * The dialog gets this activity as its callback, so a choice returns through onDataCallback
     * with the same type value.
     */
    public void PositionManagerGridDialog(String title1, String title2, int type) {
        onDragGridDialog = new ListDragGridDialog(this, title2, type, this, title1);
        onDragGridDialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * 显示警告提示
     */
    @Override
    public void onIKnowDialogMsg(String msg) {
        // Confirming posts event 13. This activity's own subscriber receives it and finishes the
        // screen.
        try {
            onIKnowDialog = ViewUtilsDialog.createIknowDialog(this, msg, "知道了", new DialogViewCallback() {
                @Override
                public void onConfirm() {
                    EventBus.getDefault().post(new PositionManagerEvent(13));
                }

                @Override
                public void onClose() {
                }
            });
            onIKnowDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 敏感词提示框
     */
    @Override
    public void onDialogPost(int mCode, String msg, String _id) {
        // Code 317 shows the sensitive word in red. "退出发布" posts event 11, which closes the
        // screen. "去修改" opens the manager screen for this id with type 1 and then finishes.
        if (mCode == 317) {//灰度
            Spanned titleTv = Html.fromHtml("发布信息涉及敏感词“<font color=\"#FF5959\">" + msg + "</font>”,请修改后再重新发布");
            MyCommonDialog dialog = new MyCommonDialog(this, titleTv, "", "退出发布", "去修改");
            dialog.setOnDiaLogListener(new MyCommonDialog.OnDialogListener() {
                @Override
                public void dialogLeftListener(View view, DialogInterface dialog, int which) {
                    onUMEvent("APP100_quit_grayscale_001");
                    EventBus.getDefault().post(new PositionManagerEvent(11));
                }

                @Override
                public void dialogRightListener(View view, DialogInterface dialog, int which) {
                    onUMEvent("APP100_postupdata_grayscale_001");
                    MyUtil.onInToManagerActivity(PositionManagerActivity.this, 1, "", "" + _id);//修改灰度状态
                    finish();
                }
            }).setcancleAble(false).showDialog();
        } else {
            // Other codes show a plain notice. Dismissing it posts 14 for code 200 and 13
            // otherwise, and either event closes this screen through its own subscriber.
            MyCommonDialog dialog = new MyCommonDialog(this, msg, "知道了");
            dialog.setOnDiaLogListener(new MyCommonDialog.OnDialogListener() {
                @Override
                public void dialogLeftListener(View view, DialogInterface dialog, int which) {
                    if (mCode == 200) {
                        EventBus.getDefault().post(new PositionManagerEvent(14));
                    } else {
                        EventBus.getDefault().post(new PositionManagerEvent(13));
                    }
                }

                @Override
                public void dialogRightListener(View view, DialogInterface dialog, int which) {

                }
            }).setcancleAble(false).showDialog();
        }
    }


    /**
     * No callback is passed, so dismissing this notice keeps the user on the form.
     */
    @Override
    public void onIKnowDialog(String msg) {
        try {
            onIKnowDialog = ViewUtilsDialog.createIknowDialog(this, msg, "知道了", null);
            onIKnowDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saving stores mJobManager as the draft that TemplateType4 loads in onSetDataUi. An empty
     * category is saved as job type -1. Closing clears the draft. Both paths post event 16 and
     * finish.
     */
    public void OnCreateQuitOutDialog() {
        try {
            onQuitOutDialog = ViewUtilsDialog.createQuitOutDialog(this, new DialogViewCallback() {
                @Override
                public void onConfirm() {
                    //保存
                    if (positionJobTypeTv.getText().toString().equals("")) {
                        mJobManager.setJobType(-1);
                    }
                    onUMEvent("APP100_draft_postrelease_001");
                    PubLicData.putSpJobPositionManager(null);
                    PubLicData.putSpJobPositionManager(mJobManager);
                    EventBus.getDefault().post(new PositionManagerEvent(16));
                    finish();
                }

                @Override
                public void onClose() {
                    PubLicData.putSpJobPositionManager(null);
                    EventBus.getDefault().post(new PositionManagerEvent(16));
                    finish();
                }
            });
            if (onQuitOutDialog.isShowing()) {
                onQuitOutDialog.dismiss();
            }
            onQuitOutDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the given event id through UmHelper.
     */
    public void onUMEvent(String id) {
        UmHelper.onEvent(id);
    }

    //设置memory
    @Override
    public JobPositionManager setMemoryBenefits() {
        // Publishes the current model to Config.nextJobPositionManager. When mJobManager is null,
        // the value already stored there is returned unchanged.
        if (mJobManager != null) {
            Config.nextJobPositionManager = mJobManager;
        }
        return Config.nextJobPositionManager;
    }
}
