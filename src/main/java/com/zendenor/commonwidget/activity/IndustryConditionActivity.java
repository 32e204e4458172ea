/*
 * Industry selection screen that reads the caller, the selection limit, the language and any
 * preselected conditions from the launching intent. It seeds or snapshots the shared choice list
 * kept under key 3, parses industry data on a background thread, then adds the header and list
 * fragments through the handler. The fragments report back through the public notice and count
 * methods. Back compares the current choices with the startup snapshot and asks before discarding
 * changes, and save returns the choices as the activity result.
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
import com.zendenor.commonwidget.fragment.IndustryFragment;
import com.zendenor.commonwidget.listener.ZSC_IViewCallback;
import com.zendenor.commonwidget.model.BasicData;
import com.zendenor.commonwidget.model.ConditionData;
import com.zendenor.commonwidget.utils.CommonUtil;
import com.zendenor.commonwidget.utils.DataUtil;
import com.zendenor.commonwidget.utils.ParseUtil;
import com.zendenor.commonwidget.utils.UmentUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IndustryConditionActivity extends BaseActivity{
	
	
	private TextView titleText;//标题
	private ImageView Condition_leftButton;//左上角返回按钮
	private TextView Condition_finish_view;//右上角完成按钮
	private RelativeLayout choiceView;//选择数目显示
	private Intent passedIntent;//用于接收数据
	private boolean isEnglish = false;//语言
	private TextView numView;
	private int limitNumber;//初始限制数目
	private int whichCondition;
	private int whereFrom;
	private ConditionHeadFragment headFragment;
	private IndustryFragment conditionlistFragment;
	private Dialog dialog;
	public ArrayList<BasicData.BasicDataItem> baseDataList;
	/**
	 * Change-detection values: the C1 count and first string are taken in initViews, and the C2
	 * count and second string when back is pressed. Equal pairs mean nothing changed, so the
	 * screen closes without asking.
	 */
	private int ChengedNUmC1 = 0;
	private int ChengedNUmC2 = 0;
	private String _OldnodesReStr1 = "";
	private String _OldnodesReStr2 = "";
	
	@Override
	public void finish() {
		super.finish();
	}
	
	@Override
	public void onBackPressed() {//back事件
		// Reuses the left button's handler so the back key goes through the same change check and
		// confirm dialog.
		Condition_leftButton.performClick();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_condition_main_b_app);
		super.onCreate(savedInstanceState);
		passedIntent = getIntent();
		initViews();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	private void initViews() {
		titleText = (TextView)findViewById(R.id.title_text);
		Condition_leftButton = (ImageView)findViewById(R.id.Condition_leftButton);
		Condition_finish_view = (TextView)findViewById(R.id.Condition_finish_view);
		choiceView = (RelativeLayout)findViewById(R.id.choicedView);
		
		initListeners();
		numView = (TextView)findViewById(R.id.num_haschoiced);
		isEnglish = passedIntent.getBooleanExtra("isEnglish", false);//获取语言
		// Without a whereFrom extra, the intent's flags integer is used as the value.
		if (passedIntent.hasExtra("whereFrom")) {
			whereFrom = passedIntent.getIntExtra("whereFrom", 3);
		} else {
			whereFrom = passedIntent.getFlags();
		}
		limitNumber = passedIntent.getIntExtra("limitNumber", 1);//获取个数限制
		// Fixed to 3, the same key used with DataUtil.getChoiceList(3) throughout this screen.
		whichCondition = 3;
		
		if (passedIntent.hasExtra("caller")) {//根据不同的调用者设置页面装修状态
			int caller = passedIntent.getIntExtra("caller", 12);
			// Caller 11 switches to HR mode and hides the count view. Any other or missing caller
			// shows it, and currentCaller stays at its default of 12.
			if (caller == 11) {
				currentCaller = 11;
				UmentUtils.setUmentType(UmentUtils.UMENT_HR);//友盟设置对应的模式
				choiceView.setVisibility(View.GONE);
			} else {
				choiceView.setVisibility(View.VISIBLE);
			}
		} else {
			choiceView.setVisibility(View.VISIBLE);
		}
		
		passedConditionDataList.clear();
		if (passedIntent.hasExtra("conditionData")) {
			ConditionData data = (ConditionData)passedIntent.getSerializableExtra("conditionData");
			// A single passed item is kept only when its code and name are not empty. The flag is
			// set either way.
			if (!TextUtils.isEmpty(data.getCode()) && !TextUtils.isEmpty(data.getName())) {
				passedConditionDataList.add(data);
			}
			isFromParamFlag = true;
		} else if (passedIntent.hasExtra("conditionDataList")) {//列表数据
			ArrayList<ConditionData> listData = (ArrayList<ConditionData>)passedIntent.getSerializableExtra("conditionDataList");
			passedConditionDataList.addAll(listData);
			isFromParamFlag = true;
		}
		
		// The HR save button starts from the number of passed items, so zero items leaves it
		// greyed out and disabled.
		if (currentCaller == 11) {//HR始终显示保存按钮，默认置灰
			noticeSaveButtonState(passedConditionDataList.size());
		}
		titleText.setText(getResources().getString(R.string.choose_industry));
		buildData();
		try{
			// Passed items become both the snapshot and the stored choice list. Otherwise the
			// snapshot is a shallow clone, so later adds or removals in the stored list do not
			// change the snapshot's membership.
			if (isFromParamFlag) {
				INDUSTRYListTmp=passedConditionDataList;
				DataUtil.putChoiceList(3, passedConditionDataList);
			}else {
				INDUSTRYListTmp=(ArrayList<ConditionData>) DataUtil.getChoiceList(3).clone();
			}
			// The count mixes both lists, for example 2 stored plus 2 in the snapshot gives 4.
			ChengedNUmC1=DataUtil.getChoiceList(3).size()+INDUSTRYListTmp.size();
			try{
				// Names are joined without a separator, so "AB" plus "C" matches "A" plus "BC".
				StringBuilder builder=new StringBuilder();
				for(int i=0;i<INDUSTRYListTmp.size();i++){
					builder.append(INDUSTRYListTmp.get(i).getName());
				}
				_OldnodesReStr1=builder.toString();
			}catch(Exception e){
				e.printStackTrace();
			}
			
		}catch(Exception ex){
		}
	}
	
	/**
	 * 绑定button事件 和 回退事件
	 */
	private void initListeners() {
		Condition_finish_view.setOnClickListener(new View.OnClickListener() {//完成
			
			@Override
			public void onClick(View v) {
				String save_job_industry=getResources().getString(R.string.choose_job_industry_save);
				// The button works in two stages: it saves only when its text already equals the
				// save label; otherwise the first click turns it into the save button and shows
				// the back button.
				if(Condition_finish_view.getText().toString().equals(save_job_industry)){
					List<ConditionData> ConditionDataList=DataUtil.getChoiceList(3);
					if(ConditionDataList!=null){
						if(ConditionDataList.size()>0){
						    //保存事件
							UmentUtils.onEvent(IndustryConditionActivity.this, "APP6_0_39");
						}
					}
					// Parent selections from the list fragment are stored under key 4 before the
					// result is built.
					DataUtil.putChoiceList(4, (ArrayList<ConditionData>)conditionlistFragment.getConditionDataParentSelected());
			        try{
						Intent intent=new Intent();
						ArrayList<ConditionData> datas = DataUtil.getChoiceList(3);
						// Result code 3 carries the choices both as a converted string and as the
						// list itself.
						intent.putExtra("result_value",CommonUtil.convertListToString(datas)); //写意图数据
						intent.putExtra("result_condition_data", (Serializable)datas);
						setResult(3, intent);
					}catch(Exception e){
					}
					IndustryConditionActivity.this.finish();
				}else{
					Condition_leftButton.setVisibility(View.VISIBLE);
					Condition_finish_view.setText(save_job_industry);
					CommonUtil.hideSoftKeyBoardActivity(IndustryConditionActivity.this);
				}
			   
			}
		});
		Condition_leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
					StringBuilder builder2=new StringBuilder();
					for(int i=0;i<DataUtil.getChoiceList(3).size();i++){
						builder2.append(DataUtil.getChoiceList(3).get(i).getName());
					}
					_OldnodesReStr2=builder2.toString();
				}catch(Exception e){
					e.printStackTrace();
				}
				
				//模拟安卓系统返回
				ChengedNUmC2=DataUtil.getChoiceList(3).size()+INDUSTRYListTmp.size();
				UmentUtils.onEvent(IndustryConditionActivity.this, "APP6_0_34");
				// For example, the same count of 4 and the same joined names "AB" at start and now
				// lead to finishing with no prompt.
				if(ChengedNUmC1==ChengedNUmC2 &&_OldnodesReStr1.toString().trim().equals(_OldnodesReStr2.toString().trim())){
					finish();
				}else{
					 String ZSC_Title = getResources().getString(R.string.choose_job_industry_tips);
					try{//弹出对话框提示：
				    	ZSC_dialog=CommonUtil.zSC_newDialog(IndustryConditionActivity.this, ZSC_Title,new ZSC_IViewCallback(){
							@Override
							public void OnGetBackCallback() {
								// This callback only closes the dialog, so the user stays on the
								// screen with their edits.
								ZSC_dialog.dismiss();
							}
							@Override
							public void OnGetBackOutOfBandCallback() {
								try{
									// The stored choice list is refilled from the snapshot before
									// finishing, which discards the edits.
									DataUtil.getChoiceList(3).clear();
									DataUtil.getChoiceList(3).addAll(INDUSTRYListTmp);
								}catch(Exception ex){
								}
								finish();
							}
						   });
				        if(ZSC_dialog!=null){ZSC_dialog.dismiss();}
				        if(ZSC_dialog!=null){ZSC_dialog.show();}
					}
					catch(Exception ex){
				  		ex.printStackTrace();
					}
				}
			}
		});
	}
	
	private ArrayList<BasicData.BasicDataItem> INDUSTRY_dataItems = new ArrayList<BasicData.BasicDataItem>();//行业二级列表
	private Dialog ZSC_dialog;//点击关闭弹出对话框
	
	private int currentCaller = 12;//默认为个人
	private ArrayList<ConditionData> passedConditionDataList = new ArrayList<ConditionData>();//从外部传递来的
	private ArrayList<ConditionData> INDUSTRYListTmp;//用于存储传递过来的集合
	private boolean isFromParamFlag = false;//是否从传递参数
	
	private final int buildDataSuccess = 200;
	/**
	 * A no-argument Handler binds to the Looper of the thread that creates the activity, so
	 * addFragments runs there after the background parse. The loading dialog is dismissed for any
	 * message.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case buildDataSuccess:// 初始化界面
				try {
					addFragments();
				} catch (Exception e) {
				}
				break;
			}
			if (dialog != null) {
				dialog.dismiss();
			}
		}
	};
	/**
	 * 初始化Fragment
	 */
	private void addFragments() {
		// The count text is refreshed before the fragments are created.
		setChoiceNumber();
		
		headFragment = ConditionHeadFragment.newInstance(whichCondition, limitNumber, isEnglish, whereFrom);//初始化headFragment
		FragmentManager fragmentManager = this.getSupportFragmentManager();
		FragmentTransaction transaction0 = fragmentManager.beginTransaction();//显示
		transaction0.setCustomAnimations(R.anim.popshow_anim, R.anim.pophidden_anim);
		// commitAllowingStateLoss lets the transaction proceed even if the activity state was
		// already saved, where a plain commit would throw.
		transaction0.replace(R.id.choiced_content, headFragment).commitAllowingStateLoss();
		
			//初始化conditionList
		conditionlistFragment = IndustryFragment.newInstance(limitNumber, whichCondition, isEnglish, whereFrom, currentCaller);
		FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
		transaction1.replace(R.id.condition_content, conditionlistFragment);
		transaction1.commitAllowingStateLoss();
	}
	
	/**
	 * 构建数据
	 */
	private void buildData() {
		try {
			dialog = CommonUtil.getLoadingDialog(this, "");
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		new Thread() {
			public void run() {
				// Caller 12 parses with an empty string in mode 2, and any other caller parses
				// loaded JSON in mode 3. baseDataList is read only after parsing finishes, then
				// the handler is notified.
				if (currentCaller == 12) {//检查当前调用者
					ParseUtil.getInstance().parseConvertData(IndustryConditionActivity.this, "", 2);// 解析数据
				} else {
					String jsonStr = DataUtil.loadBasicData(IndustryConditionActivity.this);// 调用获取数据方法
					ParseUtil.getInstance().parseConvertData(IndustryConditionActivity.this, jsonStr, 3);
				}
				baseDataList = DataUtil.getIndustryList();
				handler.sendEmptyMessage(buildDataSuccess);
			};
		}.start();
	}
	
	public void hideHead() {//影藏Head
		FragmentManager fragmentManager = this.getSupportFragmentManager();
		// Hides only a header that has been created and is still visible.
		if (headFragment != null && !headFragment.isHidden()) {
			FragmentTransaction transaction = fragmentManager.beginTransaction();//隐藏
			transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
			transaction.hide(headFragment);
			transaction.commitAllowingStateLoss();
		}
	}
	
	/**
	 * 已选个数change
	 */
	public void setChoiceNumber() {
	      ArrayList<ConditionData> informationList = DataUtil.getChoiceList(whichCondition);
	      // Renders the label followed by "(chosen/limit)" with both numbers in red. A limit of
	      // 999 shows "Unlimited" or "不限", so 2 chosen of 5 reads "(2/5)".
	      numView.setText(Html.fromHtml(getResources().getString(R.string.choose_number_text)+"&nbsp;&nbsp;(<font color='#FF3300'>" + informationList.size()
	          + "</font>/<font color='#FF3300'>"
	          + (limitNumber == 999 ? isEnglish ? "Unlimited" : "不限" : limitNumber)
	          + "</font>)"));
	}
	
	/**
	 * 顶部选择更改
	 */
	public void noticeHeadChanged() {
		if (headFragment != null) {
			headFragment.noticeHeadChanged();
		}
	}
	
	/**
	 * 保存按钮状态值
	 */
	public void noticeSaveButtonState(int num) {
		if (Condition_finish_view != null) {
			// Any positive count enables the button, and zero or a negative count disables it.
			if (num>0) {
				Condition_finish_view.setTextColor(getResources().getColor(R.color.white));
				Condition_finish_view.setEnabled(true);
			} else {
				Condition_finish_view.setTextColor(getResources().getColor(R.color.color_disable));
				Condition_finish_view.setEnabled(false);
			}
		}
	}
	
	/**
	 * 列表选择更改
	 */
	public void noticeListChanged(ConditionData data) {
		// The list fragment is null until the handler adds it, so earlier calls are dropped.
		if (conditionlistFragment != null) {
			conditionlistFragment.noticeListChanged(data);
		}
	}
}
