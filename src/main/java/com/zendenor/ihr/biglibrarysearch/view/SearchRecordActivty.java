/*
 * Search entry screen: the user picks a city and types a keyword or taps a saved one, and the
 * screen then opens SearchListActivity with one SearchConditionModel. initView clears the cached
 * position filters, finds the views, asks the presenter to fill in the city through setCity,
 * attaches the keyword listeners, and then loads history from SearchListSQL and requests the soft
 * keyboard after 200 ms. Submitting a keyword saves it as history, and tapping a history row does
 * not. Both paths record a statistic and go through invokeActivity, which finishes this screen.
 * The database helper opened in setSearchUI is closed in onDestroy.
 */
package com.zendenor.ihr.biglibrarysearch.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.common.UM.UmHelper;
import com.common.base.mvpbase.MvpContractActivity;
import com.common.cmmutil.MyUtil;
import com.common.sqlite.SearchHistory;
import com.common.sqlite.SearchListSQL;
import com.common.statistic.StatisticUtil;
import com.zendenor.ihr.MyApp;
import com.zendenor.ihr.R;
import com.zendenor.ihr.biglibrarysearch.contract.SearchContract;
import com.zendenor.ihr.biglibrarysearch.holder.MyHistoryAdapter;
import com.zendenor.ihr.biglibrarysearch.model.SearchConditionModel;
import com.zendenor.ihr.biglibrarysearch.presenter.SearchRecordPresenter;
import com.zendenor.ihr.citypicker.CityPickerActivity;
import com.zendenor.ihr.citypicker.model.CityListData;
import com.zendenor.ihr.resume.model.PositionCacheHelper;

import java.util.List;

/**
 * 类的介绍:搜索记录界面
 */
public class SearchRecordActivty extends MvpContractActivity<SearchContract.IRecordPresenter> implements SearchContract.IRecordView {

    /**
     * 城市选择的标记
     */
    private static final int CITY_PICKER_FLAGS = 1011;


    /**
     * These view fields are filled by getView in initView, not by annotations.
     */
    TextView cityName;

    TextView searchCanCle;

    AutoCompleteTextView keywordEditText;

    RelativeLayout clearIV;

    LinearLayout searchRecordLy;

    ListView searchRecordList;

    Button viewVid;

    /**
     * The single condition object that setCity, the city picker result and the keyword watcher all
     * change, and that is handed to the list screen.
     */
    SearchConditionModel mSearchModel = new SearchConditionModel();

    SearchListSQL mSearchListSQL;

    /**
     * Loaded once in setSearchUI; its indexes match the rows of historyListAdapter.
     */
    private List<SearchHistory> lastHistory;

    public static void invoke(Context context) {
        Intent it = new Intent(context, SearchRecordActivty.class);
        context.startActivity(it);
    }

    @Override
    public SearchContract.IRecordPresenter getPresenter() {
        // Each call builds a new presenter bound to this view.
        return new SearchRecordPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Removing the saved fragment state before super.onCreate means the support
        // FragmentActivity finds none to restore, so no fragments are recreated from the old
        // state.
        if (savedInstanceState != null && savedInstanceState.containsKey("android:support:fragments")) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with pageEnd in onPause under the same key.
        UmHelper.pageStart("APP150_search_001");
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmHelper.pageEnd("APP150_search_001");
    }
    @Override
    protected int setMvpView() {
        return R.layout.activity_big_library_search;
    }

    @Override
    protected String initTitle() {
        // Empty string: this screen shows no title text.
        return "";
    }

    @SuppressLint("InflateParams")
    @Override
    public void initView() {
        //清楚缓存的筛选条件
        PositionCacheHelper.getInstance().clearPositionCache();

        cityName = (TextView) getView(R.id.cityName);
        searchCanCle = (TextView) getView(R.id.searchCancle);
        keywordEditText = (AutoCompleteTextView) getView(R.id.keywordEditText);
        clearIV = (RelativeLayout) getView(R.id.clearIV);
        searchRecordLy = (LinearLayout) getView(R.id.searchRecordLy);
        searchRecordList = (ListView) getView(R.id.searchRecordList);
        viewVid = (Button) getView(R.id.viewVid);

        // The listener is assigned at its declaration, so it is already non-null when initView
        // runs.
        searchRecordList.setOnItemClickListener(onItemClickListener_db);

        // viewVid has no click action; only setUIClickListener changes it, by showing or hiding
        // it.
        viewVid.setOnClickListener(null);

        //设置城市数据 处理默认的城市数据
        presenter.setCityData();

        // The editor listener uses mSearchListSQL, which setSearchUI creates next. It can only
        // fire on user input, and that comes after initView returns.
        onSetEditText();
        setSearchUI();
    }


    /**
     * 最近搜索记录 点击事件
     */
    AdapterView.OnItemClickListener onItemClickListener_db = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Only rows inside lastHistory are handled; taps on any other position do nothing.
            if (position < lastHistory.size()) {
                onUMEvent("APP130_Searchhistory_Searchlist_001");
                mSearchModel.setKeyword(lastHistory.get(position).getSearchKeyWords());

                // Setting the text also runs afterTextChanged, which writes the same keyword back
                // into the model and shows clearIV.
                keywordEditText.setText("" + mSearchModel.getKeyword());
                // Puts the cursor after the last character.
                keywordEditText.setSelection(keywordEditText.getText().length());
                keywordEditText.requestFocus();

                //模糊搜索 A3-1
                StatisticUtil.SearchRecord(SearchRecordActivty.this, mSearchModel, "A3-1");
                invokeActivity();
            }
        }
    };

    @Override
    public void setCity(String name, String cityCode) {
        // Called from presenter.setCityData. Unlike the picker result, it never resets the
        // district.
        cityName.setText(name);
        mSearchModel.setCityCode(cityCode);
        mSearchModel.setCityName(name);
    }


    @OnClick(R.id.cityName)
    void onCitySelect() {
        onUMEvent("APP130_Choosecity_Searchlist_001");
        //城市选择
        CityPickerActivity.invoke(SearchRecordActivty.this, CITY_PICKER_FLAGS);
    }

    @OnClick(R.id.searchCancle)
    void onSearchCanCle() {

        // Hides the keyboard before finishing so it does not stay open over the previous screen.
        MyUtil.hideSoftKeyBoard(this);
        finish();
    }

    @OnClick(R.id.clearIV)
    void onClearIV() {
        // The empty text runs the watcher, which clears the model's keyword and hides clearIV.
        keywordEditText.setText("");
        MyUtil.hideSoftKeyBoard(SearchRecordActivty.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a selection returns null data, and the city stays as it was.
        // resultCode is not checked.
        if (null == data) {
            return;
        }
        switch (requestCode) {


            case CITY_PICKER_FLAGS://城市
                CityListData model = (CityListData) data.getSerializableExtra("obj");
                cityName.setText(model.getName());
                //修改地区的时候 区域重置为不限
                if (mSearchModel.getCityCode() != null
                        && !mSearchModel.getCityCode().equals("")
                        && !mSearchModel.getCityCode().equals(model.getCode())) {
                    //如果 上一个城市code和当前城市 code不一样说明是等幂换了城市 地区置为不限
                    mSearchModel.setHopeWorkCityDistrictName("区域不限");
                    mSearchModel.setHopeWorkCityDistrictCode("-1");

                }
                // The new code is stored only after the comparison above, because that comparison
                // needs the old code.
                mSearchModel.setCityCode(model.getCode());
                mSearchModel.setCityName(model.getName());

                break;
            default:
                break;

        }
    }

    private void invokeActivity() {
        SearchListActivity.invoke(this, mSearchModel);
        // (0, 0) turns off the transition animation. Finishing means Back from the list screen
        // skips this one.
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * 设置搜索界面UI
     */
    private void setSearchUI() {
        //延迟弹出软键盘
        Handler mHandler = new Handler();
        // The Handler is created on the UI thread, so the keyboard request runs there 200 ms after
        // initView rather than at once.
        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                MyUtil.showSoftKeyBoard(SearchRecordActivty.this, keywordEditText);
            }
        };
        mHandler.postDelayed(mRunnable, 200);

        mSearchListSQL = new SearchListSQL(MyApp.context);
        // An empty history hides the whole record container instead of showing an empty list.
        lastHistory = mSearchListSQL.getAllSearchHistory();

        if (lastHistory.size() > 0) {
            searchRecordLy.setVisibility(View.VISIBLE);
            showHistory();
        } else {
            searchRecordLy.setVisibility(View.GONE);
        }
    }

    protected MyHistoryAdapter historyListAdapter;

    private void showHistory() {
        historyListAdapter = new MyHistoryAdapter(SearchRecordActivty.this, R.layout.item_search_history_list, 0, lastHistory);
        searchRecordList.setAdapter(historyListAdapter);
    }

    /**
     * 根据状态显示或隐藏viewVid
     */
    @Override
    public void setUIClickListener(boolean isCheck) {
        // true shows viewVid; false removes it from the layout with GONE.
        viewVid.setVisibility(isCheck ? View.VISIBLE : View.GONE);
    }

    /**
     * EditText设置相关属性
     */
    private void onSetEditText() {
        //添加输入完成监听
        keywordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                /**
                 * 搜索关键字
                 */
                mSearchModel.setKeyword(editable.toString());
                // INVISIBLE rather than GONE keeps clearIV's space in the layout, so the field
                // does not shift as text appears.
                if (editable.toString().length() > 0) {
                    clearIV.setVisibility(View.VISIBLE);
                } else {
                    clearIV.setVisibility(View.INVISIBLE);
                }
            }
        });


        //添加键盘of编辑完成监听
        keywordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // An empty keyword does nothing, yet the action is still reported as handled.
                if (!TextUtils.isEmpty(keywordEditText.getText().toString())) {
                    onUMEvent("APP130_search_Searchlist_001");
                    //Hide键盘
                    MyUtil.hideSoftKeyBoard(SearchRecordActivty.this);
                    mSearchModel.setKeyword(keywordEditText.getText().toString());

                    SearchHistory history = new SearchHistory();
                    history.setSearchKeyWords(keywordEditText.getText().toString());
                    history.setJobId("");
                    // The object returned by insert is closed right away; mSearchListSQL itself
                    // stays open until onDestroy.
                    mSearchListSQL.insert(history).close();

                    StatisticUtil.SearchRecord(SearchRecordActivty.this, mSearchModel, "A3-2");

                    invokeActivity();
                }
                // Returning true for every action stops the default editor handling from running.
                return true;
            }
        });
    }

    @Override
    public String getCurrentpageCode() {
        return "5021";
    }

    @Override
    public void onClick(View v) {

    }

    public void onUMEvent(String eventKey) {
        UmHelper.onEvent(eventKey);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the helper opened in setSearchUI, then clears the position cache that initView
        // also cleared on entry.
        mSearchListSQL.close();
        PositionCacheHelper.getInstance().clearPositionCache();
    }
}
