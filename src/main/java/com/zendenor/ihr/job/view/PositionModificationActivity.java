/*
 * Edits an existing job posting and sends the changes back through the presenter. setOutData
 * decides whether company info must be fetched first; onSetDataUi then requests the posting for
 * mTemplateId, and setViewDataUi copies the result into mJobManager and the form. From then on,
 * text watchers, grid dialogs, the region picker and child activities write into that same
 * mJobManager, and each change re-runs onIsClickButUi to recolor labels and enable or disable the
 * buttons. onAlter and onPublishImmediate read mUserDetailInfo, so setUserDetailInfo must have
 * delivered a user before setViewDataUi runs or the publish button is pressed.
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
import com.common.widget.dialog.PublishTimeLongDialog;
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

public class PositionModificationActivity extends MvpBaseActivity<PositionManagerPresenter> implements DragDialogCallback<ChannelItem>, PositionManagerView {
	/**
	 * 职位管理 ui编辑
	 */
	ScrollView pMScrollView;
	EditText positionNameEt, positionPeopleCountingEt,positionMailTv;
	TextView positionJobTypeTv, positionSalaryTv, positionNatureTv, positionPlaceTv, positionLocaleTv, positionEducationTv, positionNageLimitTv,
			positionDurationTv, positionDescribeTv, positionTreatmentTv, positionCategorytV, positionSalarytV, positionNametV, positionNaturetV,
			positionPlacetV, positionPeopleCountingtV, positionEducationtV, positionNageLimittV, positionDurationtV, positionLocaletV, positionDescribetV;
	TextView publishboutTv, previewTv, PublishImmediatelyTv, PublishImmediatelySum;
	/**
	 * 职位管理 变量
	 */
	Dialog onQuitOutDialog, onIKnowDialog;
	PublishTimeLongDialog onTimeLongDialog;
	ListDragGridDialog onDragGridDialog;
	/**
	 * Read from PubLicData in setOutData and replaced there, possibly by null;
	 * setDefaultDataMemory falls back to it for city, district, address and email.
	 */
	JobPositionManager mJobManagerMemory = new JobPositionManager(); // 职位缓存数据
	/**
	 * The single working copy of the posting: setViewDataUi replaces it wholesale, every editor
	 * writes into it, and setDataMap and getAlterData read the request fields from it.
	 */
	JobPositionManager mJobManager = new JobPositionManager(); // 职位管理本地数据

	/**
	 * Display names kept as the preselected value handed to ListDragGridDialog. setDefaultData
	 * recomputes them from the codes in mJobManager before each click so a reopened dialog shows
	 * the current choice.
	 */
	String mSalaryName = "", mJobATuRe = "", mEducation = "", mMinYear = "", mJobTime = "", mDescription = "", mTreatment = "", mTemplateId = "";

	/**
	 * Values passed to presenter.PositionJobEditPost: 1 when the button reads saveText, 2 when it
	 * reads immediatelyText.
	 */
	private int mPostTypeOne = 1, mPostTypeTwo = 2;
	/**
	 * The publish button's own text is the state that onPublishImmediate tests, so these strings
	 * must stay identical to what onAlter writes.
	 */
	String immediatelyText = "立即发布", saveText = "保存";
	/**
	 * Job type record from BaseDataUtil.getJobTypeItem. Index 0 is the sub type code, index 1 the
	 * main type code and index 2 the display name, as read by onClick, setDataMap and getJobType.
	 */
	List<String> mJobType;
	static final int TemplateType1 = 1;
	/**
	 * Current work-place coordinate handed to the address picker as geo_coordinate; it stays null
	 * until setDefaultData parses valid coordinates or a picker result arrives.
	 */
	private LatLonPoint latLonPoint = null;
	/**
	 * Request codes for the description and benefits activities, matched again in
	 * onActivityResult.
	 */
	public final int POSITION_DESCRIPTION_FLAGS = 1001, POSITION_SOCIAL_BENEFITS_FLAGS = 1002;
	/**
	 * Flag under which onDataCallback stores the validity period in days.
	 */
	public static final int POSITION_DURATION = 50;
	CheckBox publishCheckbox;
	RelativeLayout positionDurationtVRl,publishCheckboxRl;
	LinearLayout previewImmediatelyLl;
	UserInfoBean mUserDetailInfo;

	/**
	 * 职位管理 跳转
	 *
	 * @param context    上下文
	 * @param mJobNumber 职位编号
	 */
	public static void invoke(Context context, String mJobNumber) {
		// FLAG_ACTIVITY_NEW_TASK is required by Android when the given context is not an Activity.
		Intent mIntent = new Intent(context, PositionModificationActivity.class);
		mIntent.putExtra("TemplateId", mJobNumber);
		mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(mIntent);
	}

	/**
	 * The template id is restored before super.onCreate, so it is already set if anything run
	 * during the base creation reads it. A saved bundle wins over the launching intent.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		//恢复数据
		if(savedInstanceState!=null){
			mTemplateId = savedInstanceState.getString("TemplateId");
		}else {
			try {
				mTemplateId = getIntent().getStringExtra("TemplateId");
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		super.onCreate(savedInstanceState);
	}

	/**
	 * Keeps the template id across process death so onCreate can reload the same posting.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		//保存数据
		if(outState==null){
			outState = new Bundle();
		}
		outState.putString("TemplateId",mTemplateId);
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
	 * Finishes on every PositionManagerEvent whatever its code, so the events posted from the
	 * dialogs below (11, 13, 14) also close this screen.
	 */
	@Subscribe
	public void onPositionManagerEvent(PositionManagerEvent mPositionManagerEvent) {
		finish();
	}

	/**
	 * Leaves without any confirmation; unsaved edits in mJobManager are dropped.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected String initTitle() {
		return "";
	}


	/**
	 * Pairs with the register call at the end of initView.
	 */
	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);//反注册EventBus
		super.onDestroy();
	}

	/**
	 * 设置布局默认数据
	 */
	@Override
	public void initView() {
		pMScrollView = (ScrollView) getView(R.id.pMScrollView);
		positionMailTv = (EditText) getView(R.id.positionMailTv);
		positionNameEt = (EditText) getView(R.id.positionNameEt);
		positionPeopleCountingEt = (EditText) getView(R.id.positionPeopleCountingEt);
		positionJobTypeTv = (TextView) getView(R.id.positionCategoryTv);
		positionSalaryTv = (TextView) getView(R.id.positionSalaryTv);
		positionNatureTv = (TextView) getView(R.id.positionNatureTv);
		positionPlaceTv = (TextView) getView(R.id.positionPlaceTv);
		positionLocaleTv = (TextView) getView(R.id.positionLocaleTv);
		positionEducationTv = (TextView) getView(R.id.positionEducationTv);
		positionNageLimitTv = (TextView) getView(R.id.positionNageLimitTv);
		positionDurationTv = (TextView) getView(R.id.positionDurationTv);
		positionDescribeTv = (TextView) getView(R.id.positionDescribeTv);
		positionTreatmentTv = (TextView) getView(R.id.positionTreatmentTv);
		publishboutTv = (TextView) getView(R.id.publishboutTv);
		publishCheckbox = (CheckBox) getView(R.id.publishCheckbox);
		previewTv = (TextView) getView(R.id.previewTv);
		PublishImmediatelyTv = (TextView) getView(R.id.PublishImmediatelyTv);
		PublishImmediatelySum = (TextView) getView(R.id.PublishImmediatelySum);
		previewImmediatelyLl = (LinearLayout) getView(R.id.previewImmediatelyLl);
		// 必填
		positionNametV = (TextView) getView(R.id.positionNametV);
		positionCategorytV = (TextView) getView(R.id.positionCategorytV);
		positionSalarytV = (TextView) getView(R.id.positionSalarytV);
		positionNaturetV = (TextView) getView(R.id.positionNaturetV);
		positionPlacetV = (TextView) getView(R.id.positionPlacetV);
		positionPeopleCountingtV = (TextView) getView(R.id.positionPeopleCountingtV);
		positionEducationtV = (TextView) getView(R.id.positionEducationtV);
		positionNageLimittV = (TextView) getView(R.id.positionNageLimittV);
		positionDurationtV = (TextView) getView(R.id.positionDurationtV);
		positionLocaletV = (TextView) getView(R.id.positionLocaletV);
		positionDescribetV = (TextView) getView(R.id.positionDescribetV);
		positionDurationtVRl = (RelativeLayout)getView(R.id.positionDurationtVRl);
		publishCheckboxRl = (RelativeLayout)getView(R.id.publishCheckboxRl);

		positionNameEt.addTextChangedListener(mPositionNameTc);
		positionPeopleCountingEt.addTextChangedListener(mPeopleCountingTc);
		positionMailTv.addTextChangedListener(mPositionMailTc);
		EventBus.getDefault().register(this);
		setClick(new View[]{positionNameEt,positionPeopleCountingEt,positionJobTypeTv,positionSalaryTv,positionNatureTv,positionPlaceTv,
				positionLocaleTv,positionEducationTv,positionNageLimitTv,positionDurationTv,positionDescribeTv,positionTreatmentTv,
				previewTv,PublishImmediatelyTv,publishCheckboxRl});
		// setOutData must run after the views are bound, because the load path eventually writes
		// into these fields.
		setOutData();//设置传递过来的数据
		if (MyUtil.isMiUi() || MyUtil.isFlyMe()) {//小米手机和魅族手机沉浸式需要设置
			pMScrollView.setFitsSystemWindows(true);
		}
	}

	/**
	 * 设置传递过来的数据
	 */
	public void setOutData() {
		// The cached copy may be null. Company info is fetched only when neither the cache nor a
		// company detail exists, because these are the two fallback sources for the address in
		// setDefaultDataMemory; the form is then loaded once that answer is in.
		mJobManagerMemory = PubLicData.getMemoryJobPManager();
		// 请求公司信息
		if (mJobManagerMemory == null && Profile.get().getComDetail() == null) {
			presenter.getCompanyInfo();
		} else {
			onSetDataUi();//添加UI数据
		}
		presenter.PositionGitvipinfo();//请求增值服务
	}

	/**
	 * 添加UI
	 */
	public void onSetDataUi() {
		setRightTvClickable("", false);
		setTitleName( "修改职位");
		if (mTemplateId != null && !mTemplateId.equals("")) {
			// 请求职位
			presenter.PositionManagerCertification(TemplateType1, null, "");
		}
	}


	/**
	 * Receives the choice from ListDragGridDialog, with mflags equal to the value
	 * PositionManagerGridDialog was opened with. The salary is kept as its code string, while the
	 * other choices are parsed into int codes. For the period, a code of "30" shows as "30天". A
	 * null item changes nothing and leaves the buttons as they were.
	 */
	@Override
	public void onDataCallback(ChannelItem Obj, int mflags, int mposition) {
		if (Obj != null) {
			switch (mflags) {
				case 10://职位性质
					mJobManager.setJobAture(Integer.valueOf(Obj.getCode()));
					positionNatureTv.setText(Obj.getName());
					break;
				case 20://职位月薪
					mJobManager.setSalaryName(Obj.getCode());
					positionSalaryTv.setText(Obj.getName());
					break;
				case 30://学历
					mJobManager.setMinEducation(Integer.valueOf(Obj.getCode()));
					positionEducationTv.setText(Obj.getName());
					break;
				case 40://工作年限
					mJobManager.setMinYear(Integer.valueOf(Obj.getCode()));
					positionNageLimitTv.setText(Obj.getName());
					break;
				case POSITION_DURATION://有效期
					mJobManager.setJobtime(Integer.valueOf(Obj.getCode()));
					positionDurationTv.setText(Obj.getCode() + "天");
					break;
			}
			onIsClickButUi();
		}
	}

	/**
	 * Marks the screen as failed and shows an error view whose retry button re-requests the
	 * posting through onSetDataUi.
	 */
	@Override
	public void setUpData(String mMsg) {
		isError = true;
		onError(0, mMsg, "重试", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onSetDataUi();
			}
		});
	}

	@Override
	public void setGitVipInfo(CharSequence mString) {
		PublishImmediatelySum.setText(mString);
	}

	/**
	 * Reports the auto-refresh checkbox, which publishCheckboxRl toggles in onClick.
	 */
	@Override
	public Boolean getCheckbox() {
		return publishCheckbox.isChecked();
	}

	/**
	 * Set by setUpData and cleared by setViewDataUi when a posting arrives.
	 */
	boolean isError = false;

	@Override
	public void onClick(View mView) {

		// Refreshes the cached display names and latLonPoint from mJobManager first, so whichever
		// editor is opened below starts from current values; failures are swallowed so the click
		// still proceeds.
		try {
			setDefaultData(mJobManager);
		} catch (Exception e) {
			e.printStackTrace();
		}

		switch (mView.getId()) {
			case R.id.positionCategoryTv://职位类型
				MyUtil.hideSoftKeyBoard(this);
				ConditionData conditionData = new ConditionData();
				// A mJobType shorter than three entries throws here, and the catch falls back to
				// an empty preselection.
				try {
					if (mJobType != null) {
						conditionData.setCode("" + mJobType.get(0));
						conditionData.setName("" + mJobType.get(2));
					} else {
						conditionData.setCode("");
						conditionData.setName("");
					}
				} catch (Exception e) {
					e.printStackTrace();
					conditionData.setCode("");
					conditionData.setName("");
				}
				Intent intent = new Intent(this, JobConditionActivity.class);
				intent.putExtra("limitNumber", 1);
				intent.putExtra("whichCondition", 2);
				intent.putExtra("whereFrom", 2);
				intent.putExtra("caller", 11);
				intent.putExtra("conditionData", conditionData);
				// Request code 2 is handled in onActivityResult, which stores the first returned
				// code as the job type.
				startActivityForResult(intent, 2);
				break;
			case R.id.positionSalaryTv://月薪
				MyUtil.hideSoftKeyBoard(this);
				// The salary is stored as a code, so its display name is looked up again each time
				// before opening the dialog.
				mSalaryName = BaseDataUtil.salaryJobSalaryStr("" + mJobManager.getSalaryName());
				PositionManagerGridDialog(mSalaryName, "职位月薪", 20);
				break;
			case R.id.positionNatureTv://职位性质
				MyUtil.hideSoftKeyBoard(this);
				PositionManagerGridDialog(mJobATuRe, "职位性质", 10);
				break;
			case R.id.positionPlaceTv://地址
				// Request code 101 comes back with result code 102 (search result) or 103 (map
				// pick), each handled in onActivityResult. A null or empty address is sent as "".
				Intent mIntent = new Intent(this, HomeAddressSelectActivity.class);
				try {
					if (mJobManager.getJobAddress() != null) {
						if (!mJobManager.getJobAddress().isEmpty()) {
							mIntent.putExtra("geo_address", "" + mJobManager.getJobAddress());
						} else {
							mIntent.putExtra("geo_address", "");
						}
					} else {
						mIntent.putExtra("geo_address", "");
					}
					mIntent.putExtra("geo_coordinate", latLonPoint);
				} catch (Exception e) {
					e.printStackTrace();
					mIntent.putExtra("geo_address", "");
				}
				startActivityForResult(mIntent, 101);
				break;
			case R.id.positionEducationTv: //学历
				MyUtil.hideSoftKeyBoard(this);
				PositionManagerGridDialog(mEducation, "学历要求", 30);
				break;
			case R.id.positionNageLimitTv:// 工作年限
				MyUtil.hideSoftKeyBoard(this);
				PositionManagerGridDialog(mMinYear, "工作年限", 40);
				break;
			case R.id.positionDescribeTv:// 职位描述
				PositionDescriptionActivity.invoke(this, MyUtil.isEmpty(mJobManager.getJobDescription()), POSITION_DESCRIPTION_FLAGS);
				break;
			case R.id.positionTreatmentTv:// 社会福利
				if (mJobManager.getBenefit() != null && !mJobManager.getBenefit().isEmpty()) {
					// The stored benefit string is passed so the child screen can preselect it,
					// together with the presenter's channel items; its result returns under
					// request code 1002.
					PositionSocialBenefitsActivity.invoke(this,"" + mJobManager.getBenefit(), ((PositionManagerPresenter)presenter).getChannelItem(), POSITION_SOCIAL_BENEFITS_FLAGS);
				} else {
					PositionSocialBenefitsActivity.invoke(this,"", ((PositionManagerPresenter)presenter).getChannelItem(), POSITION_SOCIAL_BENEFITS_FLAGS);
				}
				break;
			case R.id.positionLocaleTv://工作城市
				// Opens the region picker; its callback writes the city and district codes.
				MyUtil.hideSoftKeyBoardActivity(this);
				toSetCompanyLocation();
				break;
			case R.id.positionDurationTv://有效期
				MyUtil.hideSoftKeyBoard(this);
				break;
			case R.id.previewTv:// 预览
				// Both preview and publish pass through onIndexOf, so an invalid count, email or
				// title never leaves the form.
				if (onIndexOf()) {
					onUMEvent("APP100_preview_postrelease_001");//预览统计
					PositionPreviewActivity.invoke(getContext(), 1, "", mJobManager);
				}
				break;
			case R.id.PublishImmediatelyTv:// 发布
				onPublishImmediate();
				break;
			case R.id.publishCheckboxRl://勾选开自动刷新
				// Clicking the row forwards the click to the checkbox so the whole row toggles it.
				publishCheckbox.performClick();
				break;

			default:
				break;
		}
	}

	/**
	 * The button text chosen by onAlter selects the request: immediatelyText sends type 2,
	 * saveText sends type 1. The analytics event only tells the cases apart, for example state 40
	 * with review type 30 logs the second release event. The save branch reads mUserDetailInfo,
	 * which setUserDetailInfo must have filled.
	 */
	public void onPublishImmediate() {
		if (onIndexOf()) {
			if (PublishImmediatelyTv.getText().toString().equals(immediatelyText)) {

				if (mJobManager.getState() == 10 || mJobManager.getState() == 40) {// 已下线 未发布
					if (mJobManager.getReviewType() == 10 || mJobManager.getReviewType() == 30) {// 正常已发布
						onUMEvent("APP100_release_unreleased_002");//发布统计
					} else {// 未提交 审核
						onUMEvent("APP100_release_unreleased_001");//发布统计
					}
				}
				presenter.PositionJobEditPost(mPostTypeTwo);
			} else if (PublishImmediatelyTv.getText().toString().equals(saveText)) {
				if (mUserDetailInfo.getUserStatus() == 20) {// 招聘中 保存
					onUMEvent("APP100_save_recruiting_001");//保存统计
				} else {// 未发布 企业审核 保存
					onUMEvent("APP100_save_unreleased_002");//保存统计
				}
				presenter.PositionJobEditPost(mPostTypeOne);
			}
		}
	}


	/**
	 * 数据转换
	 */

	public void setDefaultData(JobPositionManager jobManager) {
		mJobATuRe = BaseDataUtil.getString(BaseDataUtil.Type.positionnature, "" + jobManager.getJobAture());// 职位性质
		mEducation = BaseDataUtil.getString(BaseDataUtil.Type.jobdegree, "" + jobManager.getMinEducation());// 学历要求
		mMinYear = BaseDataUtil.getString(BaseDataUtil.Type.jobworkyears, "" + jobManager.getMinYear());// 工作年限
		mJobTime = "" + jobManager.getJobtime();
		if (mJobManager.getQuantity() == 0) {
			mJobManager.setQuantity(1);
		}

		// Coordinates are stored as strings; if either fails to parse, latLonPoint keeps its
		// previous value.
		if (!TextUtils.isEmpty(mJobManager.getLatitude()) && !TextUtils.isEmpty(mJobManager.getLongitude())) {
			try {
				latLonPoint = new LatLonPoint(Double.valueOf(mJobManager.getLatitude()), Double.valueOf(mJobManager.getLongitude()));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Filled by setDefaultDataMemory and the region picker; setDataMap uses mProvinceCode and
	 * setViewDataUi uses the two names.
	 */
	String CityName = "", DistrictName = "", mProvinceCode = "";

	/**
	 * Fills fields the loaded posting left empty, before setViewDataUi displays them. City and
	 * district codes and the email come only from the cached copy. The address comes from the
	 * cached copy, or, when there is no cache, from the company detail in Profile. A city code of
	 * 0 with no cache blanks the city label.
	 */
	public void setDefaultDataMemory() {

		// 城市
		try {
			if (mJobManager.getCity() == 0L) {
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
			// 城市
			CityName = BaseDataUtil.getString(BaseDataUtil.Type.city, "" + mJobManager.getCity());
			// 区域
			DistrictName = BaseDataUtil.getString(BaseDataUtil.Type.district, "" + mJobManager.getCqId());
			// 省份
			List<String> mList = BaseDataUtil.getItem(BaseDataUtil.Type.city, "" + mJobManager.getCity());
			if (mList != null) {
				if (mList.size() != 0) {
					mProvinceCode = "" + mList.get(1);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 工作地址 邮件
		try {
			if (mJobManager.getJobAddress() == null || mJobManager.getJobAddress().equals("")) {
				if (mJobManagerMemory == null) {
					// 工作地址
					if (Profile.get().getComDetail() != null && Profile.get().getComDetail().getCompanyaddress() != null) {
						mJobManager.setJobAddress(Profile.get().getComDetail().getCompanyaddress());
					}
				} else {
					mJobManager.setJobAddress(mJobManagerMemory.getJobAddress());// 工作地址
				}
			}

			if (mJobManager.getEmaillist() == null || mJobManager.getEmaillist().equals("")) {
				if (mJobManagerMemory != null) {
					mJobManager.setEmaillist(mJobManagerMemory.getEmaillist());// 电子邮箱
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Recomputes label colors and button state after any edit. Preview and publish are enabled
	 * only when the nine picker fields, the title and the count are all non-empty. Email and
	 * benefits are optional. For example, clearing the title greys out preview and disables
	 * publish.
	 */
	public void onIsClickButUi() {
		onSetEmpty();
		boolean mEmpty = onIsEmpty(positionJobTypeTv, positionSalaryTv, positionNatureTv, positionPlaceTv, positionLocaleTv, positionEducationTv, positionNageLimitTv, positionDurationTv, positionDescribeTv);
		try {
			if (positionNameEt.getText().toString().isEmpty() ||
					positionPeopleCountingEt.getText().toString().isEmpty() || mEmpty) {
				previewTv.setEnabled(false);
				previewTv.setTextColor(MyApp.context.getResources().getColor(R.color.white));
				previewTv.setBackgroundResource(R.drawable.bg_gary_c_but);
				PublishImmediatelyTv.setEnabled(false);
			} else {
				previewTv.setEnabled(true);
				previewTv.setTextColor(MyApp.context.getResources().getColor(R.color.blue));
				previewTv.setBackgroundResource(R.drawable.bg_base_blue_line_btn);
				PublishImmediatelyTv.setEnabled(true);
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Marks each required field's label red while its value is empty and grey once filled.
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


	/**
	 * 邮箱
	 */
	private TextWatcher mPositionMailTc = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		// Stores the raw field text; onIndexOf splits and checks it only when preview or publish
		// is pressed.
		@Override
		public void afterTextChanged(Editable s) {
			try {
				mJobManager.setEmaillist(s.toString());//邮箱
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * 职位人数
	 */
	private TextWatcher mPeopleCountingTc = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		// Text that does not parse, such as "" after deleting the last digit, throws and is
		// caught, so the quantity keeps its last parsed value. The buttons still disable because
		// the field is empty.
		@Override
		public void afterTextChanged(Editable s) {
			try {
				int m = Integer.valueOf("" + s);
				mJobManager.setQuantity(m);//人数
			} catch (Exception e) {
				e.printStackTrace();
			}
			onIsClickButUi();
		}
	};

	/**
	 * 职位名称
	 */
	private TextWatcher mPositionNameTc = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			mJobManager.setJobTitle(s.toString());//职位名称
			onIsClickButUi();
		}
	};


	private void onSetColor(TextView v1, TextView v2) {
		if (v2.getText().toString().isEmpty()) {
			v1.setTextColor(MyApp.context.getResources().getColor(R.color.color_red_nor));
		} else {
			v1.setTextColor(MyApp.context.getResources().getColor(R.color.c_88));
		}
	}

	/**
	 * Returns true as soon as any one view shows empty text; with no views it returns false.
	 */
	private boolean onIsEmpty(TextView... mVarArgs) {
		boolean mEmpty = false;
		for (TextView mTextView : mVarArgs) {
			if (mTextView.getText().toString().isEmpty()) {
				mEmpty = true;
				break;
			}
		}
		return mEmpty;
	}


	/**
	 * 设置数据
	 */
	public Map setDataMap(int mFlags) {
		Map map = new HashMap();
		// 区域代码
		if (mJobManager.getCqId() != 0) {
			map.put("cqid", "" + mJobManager.getCqId());
		} else {
			map.put("cqid", "0");
		}
		// 城市代码
		if (mJobManager.getCity() != 0) {
			map.put("cityid", "" + mJobManager.getCity());
		} else {
			map.put("cityid", "0");
		}

		if (!mProvinceCode.isEmpty()) {
			map.put("provinceid", mProvinceCode);
		} else {
			map.put("provinceid", "489");
		}

		try {
			if (!mJobManager.getJobAddress().isEmpty()) {
				map.put("workplace", "" + mJobManager.getJobAddress());// 工作地址
			} else {
				map.put("workplace", "");
			}
		} catch (Exception e) {
			e.printStackTrace();
			map.put("workplace", "");
		}
		// Index 1 holds the main type code and index 0 the sub type code, the reverse of what the
		// job-type picker preselects by.
		map.put("jobTypeMain", "" + mJobType.get(1));//一级 主岗位分类编号
		map.put("subJobTypeMain", "" + mJobType.get(0));// 二级 主岗位分类编号
		map.put("positionnature", "" + mJobManager.getJobAture());// 职位性质
		map.put("monthsalary", mJobManager.getSalaryName());// 月薪
		map.put("quantity", "" + mJobManager.getQuantity());// 招聘人数
		map.put("mineducationlevel", "" + mJobManager.getMinEducation());// 最低学历
		map.put("minyears", "" + mJobManager.getMinYear());// 最低工作年限
		map.put("jobtitle", "" + mJobManager.getJobTitle());// 职位名称
		if (mJobManager.getBenefit() != null) {
			map.put("benefit", "" + mJobManager.getBenefit());// 福利
		} else {
			map.put("benefit", "");
		}

		map.put("jobdescription", mJobManager.getJobDescription());// 职位说明
		if (mFlags == TYPEALTER_JOB_ADD) {
			map.put("longitude", "" + mJobManager.getLongitude());// 经度
			map.put("latitude", "" + mJobManager.getLatitude());// 纬度

			if (mJobManager.getJobnumber() != null && !mJobManager.getJobnumber().isEmpty()) {
				map.put("jobpostionnumber", "" + mJobManager.getJobnumber());// 职位编号
			} else {
				map.put("jobpostionnumber", "");// 职位编号
			}
			map.put("contactor", "");// 联系人
		}
		return map;
	}

	/**
	 * Instance fields are set at construction, so setDataMap can compare against them even though
	 * they are declared below it.
	 */
	int TYPEALTER_JOB_ADD = 1;//修改最新职位
	int TYPE_TEMPLATE_DIT = 2;//套用职位模板

	/**
	 * Adds the edit-only fields to the shared map. Type "1" (publish) is chosen only when the user
	 * status is 20, the posting state is 10 or 40, and the review type is not 30; every other case
	 * sends "2" (save). For example, status 20, state 40 and review 10 give "1". A null email list
	 * is sent as the text "null", which setViewDataUi filters out when filling the field again.
	 * The period is always sent as 30.
	 */
	@Override
	public Map getAlterData() {
		Map mAlterData = setDataMap(TYPEALTER_JOB_ADD);
		if (mUserDetailInfo.getUserStatus() == 20) { // 招聘中
			if (mJobManager.getState() == 10 || mJobManager.getState() == 40) {//已下线 未发布
				if (mJobManager.getReviewType() == 30) {
					mAlterData.put("type", "2");// 保存

				} else {// 未发布 审核 发布
					mAlterData.put("type", "1");// 发布
				}

			} else {
				mAlterData.put("type", "2");// 保存
			}

		} else {
			mAlterData.put("type", "2");// 未发布 保存
		}
		mAlterData.put("groupid", "" + mJobManager.getGroupid());//集团id
		mAlterData.put("jobtime", "30");
		mAlterData.put("emaillist", "" + mJobManager.getEmaillist());// 邮箱
		return mAlterData;
	}

	@Override
	public Map getJobAddData() {
		return null;
	}


	@Override
	public Map setTemplateData() {
		return setDataMap(TYPE_TEMPLATE_DIT);
	}

	/**
	 * Parameters for loading the posting identified by mTemplateId, with fixed flag values.
	 */
	@Override
	public Map setPManagerDataMap() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("jobnumber", mTemplateId);
		map.put("isissue", "1");
		map.put("isjobonsite", "0");
		map.put("source","1");
		return map;
	}

	@Override
	public Map setManagerTemplateMap() {
		return null;
	}

	/**
	 * A null user shows the retryable error instead of storing anything, so mUserDetailInfo keeps
	 * whatever it held before.
	 */
	@Override
	public void setUserDetailInfo(UserInfoBean mUserInfoBean) {
		if(mUserInfoBean!=null){
			mUserDetailInfo = mUserInfoBean;
		}else {
			setUpData("建议请重新登录后重试~");
		}
	}

	/**
	 * A result without data, such as a cancelled picker, changes nothing. Request 101 is checked
	 * after the switch because its outcome depends on the result code as well.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			switch (requestCode) {
				case 2:// 获取职位类型
					try {
						List<ConditionData> jobCategoryList = (List<ConditionData>) data.getSerializableExtra("result_condition_data");
						if (jobCategoryList != null) {
							if (jobCategoryList.size() != 0) {
								// Only the first returned condition is used, matching the limit of
								// 1 set when the picker was opened; getJobType then refreshes
								// mJobType and the label.
								mJobManager.setJobType(Integer.valueOf(jobCategoryList.get(0).getCode()));
							}
						}
						getJobType();
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
					break;
				case POSITION_DESCRIPTION_FLAGS://职位描述
					mDescription = data.getStringExtra("obj");
					// Shown unformatted here, while setViewDataUi formats loaded descriptions
					// through MyUtil.formatString.
					positionDescribeTv.setText(mDescription);
					mJobManager.setJobDescription(mDescription);
					MyUtil.hideSoftKeyBoard(this);
					break;
				case POSITION_SOCIAL_BENEFITS_FLAGS://写入社会福利
					mTreatment = data.getStringExtra("obj");
					positionTreatmentTv.setText(MyUtil.onSetBenefit(mTreatment));
					mJobManager.setBenefit(mTreatment);
					break;
			}
			// Both address outcomes update the label, the address, both coordinate strings and
			// latLonPoint, so reopening the picker starts at the new spot.
			if (requestCode == 101 && resultCode == 102) {//搜索地址返回
				MyUtil.hideSoftKeyBoard(this);
				try {
					PoiItem poiItem = data.getParcelableExtra("result_value");
					String address = data.getStringExtra("detail_address");
					positionPlaceTv.setText(address);
					mJobManager.setJobAddress(address);
					mJobManager.setLatitude("" + poiItem.getLatLonPoint().getLatitude());
					mJobManager.setLongitude("" + poiItem.getLatLonPoint().getLongitude());
					latLonPoint = poiItem.getLatLonPoint();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (requestCode == 101 && resultCode == 103) {//地图返回
				MyUtil.hideSoftKeyBoard(this);
				try {
					Tip tip = data.getParcelableExtra("detail_address_tip");
					String address = data.getStringExtra("detail_address");
					positionPlaceTv.setText(address);
					mJobManager.setJobAddress(address);
					mJobManager.setLongitude("" + tip.getPoint().getLongitude());
					mJobManager.setLatitude("" + tip.getPoint().getLatitude());
					latLonPoint = tip.getPoint();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			onIsClickButUi();
		}
	}

	/**
	 * Order matters: setDefaultData prepares the display names and mJobTime that the lines below
	 * and onAlter read, and setDefaultDataMemory fills empty fields before they are shown. Setting
	 * the title and count text fires their watchers, which write the same values back into
	 * mJobManager and recompute the buttons.
	 */
	@Override
	public void setViewDataUi(JobPositionManager mJobPositionManager) {
		// 设置职位管理本地数据
		isError = false;

		this.mJobManager = mJobPositionManager;

		setDefaultData(mJobManager);

		setDefaultDataMemory();

		// The validity period can never be edited on this screen.
		setEnabled(positionDurationTv);
		onAlter();


		// 职位类型
		getJobType();
		// 职位月薪
		mSalaryName = BaseDataUtil.salaryJobSalaryStr("" + mJobManager.getSalaryName());
		// 职位名称
		positionNameEt.setText(mJobManager.getJobTitle());
		// 月薪
		positionSalaryTv.setText(mSalaryName);
		// 性质
		positionNatureTv.setText(mJobATuRe);
		// 人数
		positionPeopleCountingEt.setText("" + mJobManager.getQuantity());
		// 学历
		positionEducationTv.setText(mEducation);
		// 工作年限
		positionNageLimitTv.setText(mMinYear);
		// 描述
		if (mJobManager.getJobDescription() != null) {
			positionDescribeTv.setText(MyUtil.formatString(mJobManager.getJobDescription()));
		} else {
			positionDescribeTv.setText("");
		}
		// 城市
		if (DistrictName.isEmpty()) {
			positionLocaleTv.setText(CityName);
		} else {
			positionLocaleTv.setText(CityName + "-" + DistrictName);
		}

		// 地址
		if (mJobManager.getJobAddress() != null) {
			positionPlaceTv.setText(mJobManager.getJobAddress());
		}

		if (mJobManager.getEmaillist() != null && !mJobManager.getEmaillist().isEmpty() && !mJobManager.getEmaillist().equals("null")) {
			positionMailTv.setText(mJobManager.getEmaillist());
		}

		positionTreatmentTv.setText(MyUtil.onSetBenefit(mJobManager.getBenefit()));

		// Moves the cursor to the end of the title and focuses it once the form is filled.
		positionNameEt.setSelection(positionNameEt.getText().length());
		positionNameEt.requestFocus();
		onIsClickButUi();

	}

	/**
	 * Looks up the job type record for the stored sub type code; an empty or missing record leaves
	 * the label unchanged.
	 */
	public void getJobType() {
		try {
			mJobType = BaseDataUtil.getJobTypeItem(BaseDataUtil.Type.subJobType, mJobManager.getJobType());
			if (mJobType != null) {
				if (mJobType.size() != 0) {
					positionJobTypeTv.setText(mJobType.get(2));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCloseCallback() {

	}

	/**
	 * Sets the buttons from user status and posting state. The default is immediatelyText. For
	 * status 20 and state 30 the title, type and city are locked, and any review type except 10
	 * switches to saveText. For status 20 and state 10 or 40 the value-added note is shown and the
	 * text stays immediatelyText. Any other status with state 10 or 40 gives saveText.
	 */
	public void onAlter() {
		positionDurationTv.setText(mJobTime + "天");// 有效期
		publishCheckboxRl.setVisibility(View.GONE);//是否开启自动刷新
		publishboutTv.setVisibility(View.GONE);//开启自动刷新
		previewTv.setText("预览");
		PublishImmediatelyTv.setText(immediatelyText);

		if (mUserDetailInfo.getUserStatus() == 20) {
			if (mJobManager.getState() == 30) {// 已发布隐掉职位名称
				setOnClickNo();
				if (mJobManager.getReviewType() != 10 && mJobManager.getReviewType() != 30) {
					PublishImmediatelyTv.setText(saveText);
				} else if (mJobManager.getReviewType() == 30) {// 正常通过 已发布
					PublishImmediatelyTv.setText(saveText);
				}

			} else if (mJobManager.getState() == 10 || mJobManager.getState() == 40) {//已下线 未发布
				PublishImmediatelySum.setVisibility(View.VISIBLE);//显示增值服务文字
				if (mJobManager.getReviewType() == 30) {// 正常已发布
					//立即发布
				} else {// 未提交 审核
					PublishImmediatelyTv.setText(immediatelyText);//立即发布
				}
			}
		} else {//未发布
			if (mJobManager.getState() == 10 || mJobManager.getState() == 40) {// 已下线 未发布
				PublishImmediatelyTv.setText(saveText);
			}
		}

	}

	/**
	 * 添加已发布渲染数据
	 */
	public void setOnClickNo() {
		if (mJobManager.getJobpublish() != null) {
			if (mJobManager.getJobpublish().get(0) != null) {
				String mTime = MyUtil.showformatDate70(mJobManager.getJobpublish().get(0).getEnddate() / 60000L);
				positionDurationTv.setText("有效期至 " + mTime);
			}
		}
		positionNameEt.setEnabled(false);
		positionNameEt.setTextColor(MyApp.context.getResources().getColor(R.color.c_cc));
		setEnabled(positionJobTypeTv);
		setEnabled(positionLocaleTv);
	}

	/**
	 * Disables the view, greys it and removes its compound drawables, so it no longer looks
	 * clickable.
	 */
	private void setEnabled(TextView mTextView) {
		mTextView.setEnabled(false);
		mTextView.setTextColor(MyApp.context.getResources().getColor(R.color.c_cc));
		mTextView.setCompoundDrawables(null, null, null, null);
	}


	/**
	 * 检查数据
	 */
	private boolean onIndexOf() {
		try {
			int m = Integer.valueOf("" + positionPeopleCountingEt.getText().toString().trim());
			if (m > 999 || m < 1) {
				onIKnowDialog("招聘人数请输入正整数，1-999人");
				return false;//招聘人数不超过999
			}

			if (!positionMailTv.getText().toString().equals("")) {
				List mJobMs = MyUtil.getListStr(mJobManager.getEmaillist());//邮箱
				for (int i = 0; i < mJobMs.size(); i++) {
					String emailStr = mJobMs.get(i).toString();
					// The pattern requires an alphanumeric local part, an @, dotted domain labels
					// and a final label of at least two letters.
					String check = "^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
					if(Validator.match(emailStr,check)){
					}else {
						showToast("邮箱格式不正确，请重新输入");
						return false;
					}
				}
			}

			int m1 = mJobManager.getJobDescription().indexOf("男");
			int m2 = mJobManager.getJobDescription().indexOf("女");
			int m3 = positionNameEt.getText().toString().indexOf("男");
			int m4 = positionNameEt.getText().toString().indexOf("女");
			if (m1 != -1 || m2 != -1 || m3 != -1 || m4 != -1) {
				onIKnowDialog("请不要使用性别歧视词");
				return false;//性别歧视
			}

		} catch (NumberFormatException e) {
			e.printStackTrace();
			onIKnowDialog("招聘人数请输入正整数，1-999人");
			return false;
		}

		return true;
	}


	private void toSetCompanyLocation() {
		// The picker returns province, city and optionally district. With a district, "不限" shows
		// only the city name; otherwise the label reads "city-district", and both codes are
		// stored. Without a district, a province named the same as its city is shown once and only
		// the city code changes. Fewer than two entries throws at index 1, and the outer catch
		// skips every update. The province code is always taken from the first entry.
		PickerHelper.creatPicker(this, new SimpleCallBack<PickerBean[]>() {
			@Override
			public boolean onCallback(PickerBean[] mPickerBeans) {
				try {
					PickerBean mPickerBean1 = mPickerBeans[0];
					mProvinceCode = mPickerBean1.getCode();
					PickerBean mPickerBean2 = mPickerBeans[1];
					PickerBean mPickerBean3 = null;
					try {
						mPickerBean3 = mPickerBeans[2];
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (mPickerBean3 != null) {
						String mCityName = mPickerBean3.getName().equals("不限") ? mPickerBean2.getName() : mPickerBean2.getName() + "-" + mPickerBean3.getName();
						positionLocaleTv.setText(mCityName);
						mJobManager.setCity(Integer.valueOf(mPickerBean2.getCode()));//城市代码
						mJobManager.setCqId(Integer.valueOf(mPickerBean3.getCode()));//区域代码
					} else if (mPickerBean2 != null) {
						String mCityName = mPickerBean1.getName().equals(mPickerBean2.getName()) ? mPickerBean2.getName() : mPickerBean1.getName() + "-" + mPickerBean2.getName();
						positionLocaleTv.setText(mCityName);
						mJobManager.setCity(Integer.valueOf(mPickerBean2.getCode()));//城市代码
					} else {
						String mCityName = mPickerBean1.getName();
						positionLocaleTv.setText(mCityName);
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
	 * The dialog reports back to onDataCallback with mPopint as the flag, with dataStr as the
	 * current selection.
	 */
	public void PositionManagerGridDialog(String dataStr, String tvStr, int mPopint) {
		onDragGridDialog = new ListDragGridDialog(this, tvStr, mPopint, this, dataStr);
		onDragGridDialog.show(getSupportFragmentManager(), "dialog");
	}


	/**
	 * Confirming posts event code 13, which this activity's own subscriber also receives, so the
	 * screen closes.
	 */
	@Override
	public void onIKnowDialogMsg(String msg) {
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
	 * 弹出一个继续发布的弹窗
	 *
	 * @param mCode
	 */
	@Override
	public void onDialogPost(int mCode, String msg, String mItem) {
		// Code 317 shows the sensitive word highlighted. The left choice logs and posts event 11,
		// closing the screen; the right choice only logs and leaves the form open for editing. Any
		// other code gets a single button that posts 14 for code 200 and 13 otherwise. Neither
		// dialog can be cancelled, so one of these paths always runs.
		if (mCode == 317) {
			Spanned mSpanned = Html.fromHtml("发布信息涉及敏感词“<font color=\"#FF5959\">" + msg + "</font>”,请修改后再重新发布");
			new MyCommonDialog(this, mSpanned, "", "退出发布", "去修改")
					.setOnDiaLogListener(new MyCommonDialog.OnDialogListener() {
						@Override
						public void dialogLeftListener(View view, DialogInterface mDialogInterface, int flags) {
							onUMEvent("APP100_quit_grayscale_002");
							EventBus.getDefault().post(new PositionManagerEvent(11));//退出到列表
						}

						@Override
						public void dialogRightListener(View view, DialogInterface mDialogInterface, int flags) {
							onUMEvent("APP100_postupdata_grayscale_002");
						}
					}).setcancleAble(false)
					.showDialog();
		} else {
			new MyCommonDialog(this, msg, "知道了")
					.setOnDiaLogListener(new MyCommonDialog.OnDialogListener() {
						@Override
						public void dialogLeftListener(View view, DialogInterface mDialogInterface, int flags) {
							if (mCode == 200) {
								EventBus.getDefault().post(new PositionManagerEvent(14));//退出到列表
							} else {
								EventBus.getDefault().post(new PositionManagerEvent(13));
							}


						}

						@Override
						public void dialogRightListener(View view, DialogInterface mDialogInterface, int flags) {
						}
					}).setcancleAble(false)
					.showDialog();
		}

	}

	/**
	 * Plain message with no callback; the validation failures in onIndexOf use it so the screen
	 * stays open.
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


	public void onUMEvent(String keyValue) {
		UmHelper.onEvent(keyValue);
	}

	/**
	 * Publishes the current posting to the shared Config slot; when mJobManager is null, whatever
	 * was stored there before is returned unchanged.
	 */
	@Override
	public JobPositionManager setMemoryBenefits() {
		if (mJobManager != null) {
			Config.nextJobPositionManager = mJobManager;
		}
		return Config.nextJobPositionManager;
	}
}
