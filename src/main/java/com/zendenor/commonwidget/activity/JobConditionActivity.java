/*
 * Lets the user pick job categories, keeping the working selection in DataUtil choice list slot 2.
 * initViews reads the intent extras, seeds or snapshots slot 2, and starts buildData, whose worker
 * thread parses the basic data and posts to handler. On success the handler adds the head and list
 * fragments. The save button returns slot 2 as the result with code 2, while the back button
 * compares slot 2 against the start-up snapshot and asks before discarding changes.
 */
package com.zendenor.commonwidget.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendenor.commonwidget.R;
import com.zendenor.commonwidget.fragment.ConditionHeadFragment;
import com.zendenor.commonwidget.fragment.JobFragment;
import com.zendenor.commonwidget.listener.ZSC_IViewCallback;
import com.zendenor.commonwidget.model.BasicData;
import com.zendenor.commonwidget.model.ConditionData;
import com.zendenor.commonwidget.utils.CommonUtil;
import com.zendenor.commonwidget.utils.DataUtil;
import com.zendenor.commonwidget.utils.ParseUtil;
import com.zendenor.commonwidget.utils.UmentUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class JobConditionActivity extends BaseActivity {
	private TextView titleText;
	private ImageView Condition_leftButton;
	private TextView Condition_finish_view;

	private RelativeLayout choiceView;
	private TextView numView;

	private JobFragment conditionlistFragment;
	private ConditionHeadFragment headFragment;
	private boolean isEnglish = false;//是否支持国际化
	private int limitNumber;//最大允许选择数目
	/**
	 * Taken from the whereFrom extra, or from the intent's flags when that extra is absent; it is
	 * passed on to both fragments.
	 */
	private int whereFrom;//表示哪样的Activity过来的
	private int whichCondition;//是标记当前是哪个条件选择的标记
	private Intent passedIntent;
	//判断选择是否被改动过
	private int ChengedNUmC1 = 0;
	/**
	 * Sums of current plus snapshot sizes: C1 is fixed in initViews and C2 is recomputed on each
	 * back press.
	 */
	private int ChengedNUmC2 = 0;
	/**
	 * Names of every item concatenated without a separator: 1 holds the snapshot at start and 2
	 * holds slot 2 at back press; equal strings plus equal sums mean nothing changed.
	 */
	private String _OldnodesReStr1 = "";
	private String _OldnodesReStr2 = "";
	/**
	 * Snapshot of slot 2 taken at start, copied back into slot 2 when the user discards changes.
	 */
	private ArrayList<ConditionData> JobNameListTmp ;

	/**
	 * Any other message, such as the 0 sent on a parse failure, only dismisses the loading dialog.
	 */
	private final int buildDataSuccess = 200;
	private Dialog dialog;
	private ArrayList<BasicData.BasicDataItem> JobName_dataItems = new ArrayList<BasicData.BasicDataItem>();

	/**
	 * Becomes 11 only when the caller extra equals 11; 11 hides the chosen area, sets the save
	 * button state from the passed data and loads basic data with parse mode 3.
	 */
	private int currentCaller = 12;
	private ArrayList<ConditionData> passedConditionDataList = new ArrayList<ConditionData>();//data selected
	public ArrayList<BasicData.BasicDataItem> baseDataList;
	/**
	 * Set when the intent carries conditionData or conditionDataList; the passed list then
	 * replaces slot 2 instead of slot 2 being cloned.
	 */
	private boolean isFromParamFlag = false;

	@Override
	public void onBackPressed() {
		// Routes hardware back through the left button so it gets the same unsaved-changes check.
		Condition_leftButton.performClick();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_condition_main_b_app);
		super.onCreate(savedInstanceState);
		passedIntent = getIntent();
		// initViews reads passedIntent, so it must be assigned first.
		initViews();
	}
	@Override
	public void finish() {
		super.finish();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	/**
	 * 初始化界面
	 */
	private void initViews() {
		//1.引用实例化
		titleText = (TextView) findViewById(R.id.title_text);
		Condition_leftButton = (ImageView) findViewById(R.id.Condition_leftButton);
		Condition_finish_view = (TextView) findViewById(R.id.Condition_finish_view);

		choiceView = (RelativeLayout) findViewById(R.id.choicedView);
		// Attached after both buttons are found, since initListeners dereferences them.
		initListeners();
		numView = (TextView) findViewById(R.id.num_haschoiced);


		//2.是否支持国际化
		isEnglish = passedIntent.getBooleanExtra("isEnglish", false);
		//3.哪里过来的的
		if(passedIntent.hasExtra("whereFrom"))
			whereFrom = passedIntent.getIntExtra("whereFrom", 2);
		else
			whereFrom = passedIntent.getFlags();
		//4.最多能选择数目
		limitNumber = passedIntent.getIntExtra("limitNumber", 1);
		//5.那个界面的 以控制条目的结果数据 打标记
		whichCondition = 2;

		//调用方为HR时隐藏已选区域
		if(passedIntent.hasExtra("caller")){
			// Any caller value other than 11 keeps currentCaller at 12 and shows the chosen area.
			if(passedIntent.getIntExtra("caller", 12) == 11){
				currentCaller = 11;
				UmentUtils.setUmentType(UmentUtils.UMENT_HR);
				choiceView.setVisibility(View.GONE);
			}else{
				choiceView.setVisibility(View.VISIBLE);
			}
		}else{
			choiceView.setVisibility(View.VISIBLE);
		}

		//6.由其他界面而来的数据
		passedConditionDataList.clear();
		// A single conditionData takes precedence over a list; it is added only when both code and
		// name are non-empty, but the flag is still set, so slot 2 is then replaced by an empty
		// list.
		if(passedIntent.hasExtra("conditionData")){
			ConditionData cData = (ConditionData) passedIntent.getSerializableExtra("conditionData");

			if(!TextUtils.isEmpty(cData.getCode()) && !TextUtils.isEmpty(cData.getName()))
				passedConditionDataList.add(cData);
			isFromParamFlag = true;
		}else if(passedIntent.hasExtra("conditionDataList")){
			ArrayList<ConditionData> cDataList = (ArrayList<ConditionData>) passedIntent.getSerializableExtra("conditionDataList");
			passedConditionDataList.addAll(cDataList);
			isFromParamFlag = true;
		}

		//7.调用方为HR时 根据传入数据设置saveButton的状态
		if(currentCaller == 11)
			noticeSaveButtonState(passedConditionDataList.size());
		//8.标题
		titleText.setText(getResources().getString(R.string.choose_job));
		//9.构建数据
		buildData();	
		try
		{//由于是同一个DataUtil 为防止结果被界面一更改，而没有选择进行提交，
			if(isFromParamFlag){//来自Route过来的的
				JobNameListTmp = passedConditionDataList;
				DataUtil.putChoiceList(2, passedConditionDataList); 
			}
			else{//其他计算逻辑
				// clone gives a shallow copy: later adds and removes in slot 2 leave the snapshot
				// intact, but the ConditionData objects are shared.
				JobNameListTmp = (ArrayList<ConditionData>)DataUtil.getChoiceList(2).clone();
			}
			// Current size plus snapshot size, so it starts at twice the snapshot size. With 3
			// items snapshotted this is 6. If one is then removed, the back handler gives 2 + 3 = 5,
			// and the counts differ.
			ChengedNUmC1 = DataUtil.getChoiceList(2).size() + JobNameListTmp.size();
			try
			{//记录初始选择以便判断是否改动
				StringBuilder testBuilder1 = new StringBuilder();
				for (int i = 0; i < JobNameListTmp.size(); i++) {
					testBuilder1.append(JobNameListTmp.get(i).getName());
				}
				_OldnodesReStr1 = testBuilder1.toString();
			}catch(Exception ex){ex.printStackTrace();}
		}catch(Exception ex){}
	}


	/**
	 * @purpose 注册各个点击选项
	 */
	private void initListeners(){
		// The button has two states: when its text equals the save string it saves and finishes;
		// otherwise it switches itself into the save state.
		Condition_finish_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String saveButtonStr = getResources().getString(R.string.choose_job_industry_save);
				if(Condition_finish_view.getText().toString().equals(saveButtonStr)){
					UmentUtils.onEvent(JobConditionActivity.this, "APP6_0_33");	

					//如果是 ExapandableListView 来的列表
					if(conditionlistFragment != null){
						// Slots 6 and 7 receive the list fragment's parent and group selections
						// alongside the result.
						DataUtil.putChoiceList(6, (ArrayList<ConditionData>) conditionlistFragment.getConditionDataParentSelected());
						DataUtil.putChoiceList(7, (ArrayList<ConditionData>) conditionlistFragment.getConditionDataGroupSelected());
					}

					try{
						Intent data = new Intent();
						//传给 Route界面的数据
						ArrayList<ConditionData> sendDataList = DataUtil.getChoiceList(whichCondition);
						// The caller gets the selection both as a converted string and as the
						// serializable list.
						data.putExtra("result_value", CommonUtil.convertListToString(sendDataList));
						data.putExtra("result_condition_data", (Serializable)sendDataList);
						JobConditionActivity.this.setResult(2, data);
					}catch(Exception ex){}

					finish();
				}else{// 非保存状态时切换为保存按钮
					Condition_leftButton.setVisibility(View.VISIBLE);
					Condition_finish_view.setText(saveButtonStr);
					CommonUtil.hideSoftKeyBoardActivity(JobConditionActivity.this);					
				}
			}
		});

		Condition_leftButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try
				{
					StringBuilder testBuilder1 = new StringBuilder();
					for (int i = 0; i < DataUtil.getChoiceList(2).size(); i++) {
						testBuilder1.append(DataUtil.getChoiceList(2).get(i).getName());
					}
					_OldnodesReStr2 = testBuilder1.toString();
				}catch(Exception ex){ex.printStackTrace();}
				// Recomputed here so it can be compared with ChengedNUmC1.
				ChengedNUmC2 = DataUtil.getChoiceList(2).size() + JobNameListTmp.size();
				UmentUtils.onEvent(JobConditionActivity.this, "APP6_0_34");
				//如果没有变化，则直接关闭
				if(ChengedNUmC1 == ChengedNUmC2 && _OldnodesReStr1.toString().trim().equals( _OldnodesReStr2.toString().trim())){
					finish();
				}else{
					//否则  询问退到哪
					String tost = getResources().getString(R.string.choose_job_industry_tips);
					//弹出提示
					try{
						// The first callback only dismisses the dialog and stays; the out-of-band
						// one restores slot 2 from the snapshot and finishes without a result.
						ZSC_dialog = CommonUtil.zSC_newDialog(JobConditionActivity.this, tost, new ZSC_IViewCallback()
						{
							@Override
							public void OnGetBackCallback() {
								ZSC_dialog.dismiss();
							}
							@Override
							public void OnGetBackOutOfBandCallback() {
								try{
									DataUtil.getChoiceList(2).clear();
									DataUtil.getChoiceList(2).addAll(JobNameListTmp);
								}catch(Exception ex){}
								finish();
							}
						});
						if(ZSC_dialog != null)
							ZSC_dialog.dismiss();
						if(ZSC_dialog != null)
							ZSC_dialog.show();											
					}catch(Exception ex){ex.printStackTrace();}
				}
			}
		});

	}


	private Dialog ZSC_dialog;

	/**
	 * Runs only from the handler after data loading succeeds, so numView and the choice list are
	 * ready for setChoiceNumber.
	 */
	private void addFragments() {

		//第一次进来更新已经在之前界面选择的条目
		setChoiceNumber();
		headFragment = ConditionHeadFragment.newInstance(whichCondition,limitNumber, isEnglish, whereFrom);
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// Replace with new fragment 动画
		ft.setCustomAnimations(R.anim.popshow_anim, R.anim.pophidden_anim);
		// commitAllowingStateLoss lets the commit go through even if the state was saved while the
		// worker thread was still running.
		ft.replace(R.id.choiced_content, headFragment).commitAllowingStateLoss();

		//2.标题条目列表
		conditionlistFragment = JobFragment.newInstance(limitNumber, whichCondition, isEnglish, whereFrom,currentCaller);
		FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
		transaction1.replace(R.id.condition_content, conditionlistFragment);
		transaction1.commitAllowingStateLoss();
	}

	private void buildData() {
		try{
			dialog = CommonUtil.getLoadingDialog(JobConditionActivity.this,"");
			dialog.show();
		}catch(Exception ex){ex.printStackTrace();}

		// Parsing runs off the UI thread, and its outcome is reported only through handler
		// messages.
		new Thread() {
			public void run() {
				try{
					//职位分类
					if(currentCaller == 11)
					{
						String jobName = DataUtil.loadBasicData(JobConditionActivity.this);
						ParseUtil.getInstance().parseConvertData(JobConditionActivity.this, jobName,3);
					}else{
						ParseUtil.getInstance().parseConvertData(JobConditionActivity.this, "",2);
					}
					baseDataList = DataUtil.getJobTypeList();
				}catch(Exception ex){
					// On failure no fragments are added; the handler just closes the loading
					// dialog.
					handler.sendEmptyMessage(0);
					return;
				}
				handler.sendEmptyMessage(buildDataSuccess);
			}
		}.start();
	}



	/**
	 * Created during field initialisation on the UI thread, so handleMessage runs there, where
	 * fragment transactions and dialog calls belong.
	 */
	Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case buildDataSuccess:
				try{
					addFragments();					
				}catch(Exception ex){}
				break;
			default:
				break;
			}
			if(dialog!=null){
				dialog.dismiss();
			}
		};
	};



	/**
	 * 隐藏浮动层的HEAD部分
	 */
	public void hideHead() {
		FragmentManager fm = getSupportFragmentManager();
		// Hides the head only when it exists and is still visible, so repeated calls do nothing.
		if(headFragment!=null && !headFragment.isHidden()){
			FragmentTransaction transation = fm.beginTransaction();
			transation.setCustomAnimations(android.R.anim.fade_in,
					android.R.anim.fade_out);
			transation.hide(headFragment);
			transation.commitAllowingStateLoss();
		}
	}

	/**
	 * 更新当前选择条目的数量
	 */
	public void setChoiceNumber() {
		ArrayList<ConditionData> conditionDataList = DataUtil.getChoiceList(whichCondition);
		// Example: 2 chosen with limitNumber 5 gives "(2/5)" in red; with limitNumber 999 the
		// limit reads Unlimited or 不限, depending on isEnglish.
		String numHaschoiced = "&nbsp;&nbsp;" + "(" + "<font color='#FF3300'>"
				+ conditionDataList.size() + "</font>" + "/" + "<font color='#FF3300'>"
				+ (limitNumber == 999 ? (isEnglish ? "Unlimited" : "不限") : limitNumber)
				+ "</font>" + ")";
		numView.setText(Html.fromHtml(getResources().getString(
				R.string.choose_number_text)
				+ numHaschoiced));
	}


	/**
	 * Does nothing until addFragments has created the head fragment.
	 */
	public void noticeHeadChanged() {
		if(headFragment!=null){
			headFragment.noticeHeadChanged();
		}
	}

	/**
	 * Example: a size of 0 greys out and disables saving, while 1 or more enables it with white
	 * text.
	 */
	public void noticeSaveButtonState(int dataSize){		
		if(Condition_finish_view != null){
			if(dataSize >0){
				Condition_finish_view.setTextColor(getResources().getColor(R.color.white));
				Condition_finish_view.setEnabled(true);
			}else{			
				Condition_finish_view.setTextColor(getResources().getColor(R.color.color_disable));
				Condition_finish_view.setEnabled(false);
			}
		}
	}

	/**
	 * Ignored before the list fragment exists or when cData_ is null; exceptions from the fragment
	 * are printed, not rethrown.
	 */
	public void noticeListChanged(ConditionData cData_){
		if(conditionlistFragment != null && cData_ != null){
			try{conditionlistFragment.noticeListChanged(cData_);}catch(Exception ex){ex.printStackTrace();}
		}
	}

}
