/*
 * Runs a keyword search list in which one SearchConditionModel holds the keyword, city, filters
 * and start offset, and every input on screen writes into it before asking the presenter for
 * results. The keyword box, the city picker result and the four filter popups each update the
 * model and then call onRefreshSearchList, which resets the offset to 0. Scrolling to the end
 * calls loadMore with the same model. The presenter answers through notifySearchData, which
 * replaces the list for offset 0 and appends otherwise. Tapping a row opens the resume screen; the
 * row's menu leads through two bottom sheets to the presenter's chat or download calls, whose
 * outcomes come back as the dialogs at the end.
 */
package com.zendenor.ihr.biglibrarysearch.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.common.UM.UmHelper;
import com.common.base.adapter2.BaseRecyclerHolder;
import com.common.base.adapter2.MultiHolderAdapter;
import com.common.base.mvpbase.MvpContractActivity;
import com.common.callback.PopupCallback;
import com.common.callback.SearchHolderCallback;
import com.common.cmmutil.MyUtil;
import com.common.file.Profile;
import com.common.sqlite.ReadPositionSQl;
import com.common.sqlite.SearchHistory;
import com.common.sqlite.SearchListSQL;
import com.common.statistic.StatisticUtil;
import com.common.widget.LoadRecyclerView;
import com.common.widget.customdialog.MyCommonDialog;
import com.common.widget.draggridview.ChannelItem;
import com.zendenor.ihr.MyApp;
import com.zendenor.ihr.R;
import com.zendenor.ihr.biglibrarysearch.bean.SearchLibraryBean;
import com.zendenor.ihr.biglibrarysearch.contract.SearchContract;
import com.zendenor.ihr.biglibrarysearch.holder.SearchHolderDelegate;
import com.zendenor.ihr.biglibrarysearch.model.SearchConditionModel;
import com.zendenor.ihr.biglibrarysearch.popupbutton.PopupAdapter;
import com.zendenor.ihr.biglibrarysearch.popupbutton.PopupTextView;
import com.zendenor.ihr.biglibrarysearch.presenter.SearchListPresenter;
import com.zendenor.ihr.citypicker.CityPickerActivity;
import com.zendenor.ihr.citypicker.db.CityListManager;
import com.zendenor.ihr.citypicker.model.CityListData;
import com.zendenor.ihr.job.bean.JobMiniBean;
import com.zendenor.ihr.resume.dialog.PositionSelectionBottomFragment;
import com.zendenor.ihr.resume.enums.DownResumeConsumeType;
import com.zendenor.ihr.resume.enums.ResumeFrom;
import com.zendenor.ihr.resume.model.PositionCacheHelper;
import com.zendenor.ihr.resume.view.ResumeActivity;
import com.zendenor.ihr.userInfo.posmagpublish.dialog.MoreOperationBottomDialogFragment;
import com.zendenor.ihr.userInfo.posmagpublish.dialog.OnMoreOperationClickListener;
import com.zendenor.ihr.zlb.view.PayH5PageActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, as the popup callback for filter choices and as the row-action
 * callback handed to SearchHolderDelegate.
 */
public class SearchListActivity extends MvpContractActivity<SearchContract.IPresenter>
        implements PopupCallback<ChannelItem>, SearchHolderCallback, SearchContract.IView {

    /**
     * Labels of the row menu; the same constants are matched in the menu listener's switch and
     * passed to showPositionSelection as the action type, so changing a text changes both the
     * shown label and the match.
     */
    private static final String DOWNLOAD_CONTACT = "下载并联系TA";
    private static final String TALK_ABOUT = "约TA聊聊";
    private static final int TAG = 0;
    /**
     * Tag values handled in onItemClick: details opens the resume screen, screen opens the
     * operation menu.
     */
    private static final int ITEM_LIST_DETAILS = 1;
    private static final int ITEM_LIST_SCREEN = 2;
    /**
     * Request code for the city picker, matched again in onActivityResult.
     */
    private static final int CITY_PICKER_FLAGS = 1011;

    /**
     * Shared search state; initView replaces it with the model from the launching intent, and the
     * presenter reads it on each refresh and loadMore.
     */
    SearchConditionModel mSearchModel = new SearchConditionModel();

    TextView cityName;
    TextView searchCanCle;
    AutoCompleteTextView keywordEditText;

    RelativeLayout clearIV;
    LinearLayout searchListView;
    private PopupTextView experience_filter;
    private PopupTextView education_filter;
    private PopupTextView age_filter;
    /** 地区 */
    private PopupTextView district_filter;
    RelativeLayout experience_layout;
    RelativeLayout education_layout;
    RelativeLayout district_layout;
    RelativeLayout age_layout;
    Button viewVid;
    LinearLayout library_filter_layout;
    RelativeLayout topVi;

    protected PtrFrameLayout library_list_ptr;
    private LoadRecyclerView library_list_recycler;
    private MultiHolderAdapter mLibraryAdapter;

    protected LayoutInflater inFLater;
    /**
     * Currently chosen city; stored to Profile on every refresh and replaced by the picker's
     * result.
     */
    protected CityListData mCirtyItem = new CityListData();

    SearchListSQL mSearchListSQL;

    /**
     * Static, so once measured the value is kept for later instances of this screen too; 0 means
     * not measured yet.
     */
    private static int mHeight = 0;//获得筛选布局的底部高度
    ReadPositionSQl mReadPositionSQl;
    /**
     * Set when a row's resume is opened, so the next onResume redraws the rows once.
     */
    private boolean isIntoListP = false;//是否进入了列表详情

    /**
     * Widget id sent with the next search record; the editor action sets another value, and
     * SearchRecord puts this default back after reporting.
     */
    private String mWidgetId = "A3-3";

    /**
     * Passes the model as a serializable extra under the same key that initView reads back.
     */
    public static void invoke(Context activityContext, SearchConditionModel mSearchModel) {
        Intent intent = new Intent(activityContext, SearchListActivity.class);
        intent.putExtra("mSearchModel", mSearchModel);
        activityContext.startActivity(intent);
    }

    @Override
    public SearchContract.IPresenter getPresenter() {
        return new SearchListPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dropping the saved support-fragment state before super.onCreate leaves the fragment
        // manager nothing to restore, so bottom sheets and dialogs shown before a recreation are
        // not rebuilt.
        if (savedInstanceState != null && savedInstanceState.containsKey("android:support:fragments")) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the rows only when coming back from a resume, so their read state from
        // mReadPositionSQl is shown again.
        setReadPosition();
        UmHelper.pageStart("APP150_search_001");
    }

    /**
     * 获得已读，未读职位位置
     */
    private void setReadPosition() {
        if (isIntoListP) {//查看详情后返回才刷新列表；
            mLibraryAdapter.notifyDataSetChanged();
            // Clearing the flag makes later resumes, such as after a dialog or the city picker,
            // skip the redraw.
            isIntoListP = false;
        }
    }

    @Override
    protected int setMvpView() {
        return R.layout.activity_library_search_list;
    }

    @Override
    protected String initTitle() {
        return "";
    }

    @SuppressLint("InflateParams")
    @Override
    public void initView() {
        // Cleared at start as onDestroy clears it at the end, so nothing cached by an earlier
        // screen carries over.
        PositionCacheHelper.getInstance().clearPositionCache();
        cityName = getView(R.id.cityName);
        searchCanCle = getView(R.id.searchCancle);
        keywordEditText = getView(R.id.keywordEditText);
        clearIV = getView(R.id.clearIV);
        searchListView = getView(R.id.searchListView);

        experience_filter = getView(R.id.experience_filter);
        education_filter = getView(R.id.education_filter);
        age_filter = getView(R.id.age_filter);
        district_filter = getView(R.id.district_filter);

        experience_layout = getView(R.id.experience_layout);
        education_layout = getView(R.id.education_layout);
        district_layout = getView(R.id.district_layout);
        age_layout = getView(R.id.age_layout);
        viewVid = getView(R.id.viewVid);

        library_filter_layout = getView(R.id.library_filter_layout);

        topVi = getView(R.id.topVi);
        library_list_ptr = getView(R.id.library_list_ptr);

        library_list_recycler = getView(R.id.library_list_recycler);

        inFLater = LayoutInflater.from(this);

        mReadPositionSQl = new ReadPositionSQl(MyApp.context);

        mLibraryAdapter = new MultiHolderAdapter();
        // Each row of type SearchLibraryBean.ListBean is bound by SearchHolderDelegate, which gets
        // the read-position database and this activity as its callback.
        mLibraryAdapter.setMatch(SearchLibraryBean.ListBean.class, new SearchHolderDelegate(this, mReadPositionSQl, this));

        // Adds 20 pixels above each row as spacing.
        library_list_recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = 20;
            }
        });

        library_list_recycler.setAdapter(mLibraryAdapter);

        // loadMore receives the same model the last refresh used, including any filters changed
        // since.
        library_list_recycler.setLoadMoreListener(new LoadRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadMore(mSearchModel);
            }
        });

        // Even a null listener makes the view clickable, so while setUIClickListener shows it, it
        // consumes touches over the content without acting on them.
        viewVid.setOnClickListener(null);

        // The four filter layouts are handled in onClick below.
        setClick(new View[]{district_layout, experience_layout, education_layout, age_layout});

        // The keyword and city from the caller are applied to the views only when code, name and
        // keyword are all present; otherwise the presenter supplies the city through setCity.
        mSearchModel = (SearchConditionModel) getIntent().getSerializableExtra("mSearchModel");
        if (mSearchModel != null
                && !TextUtils.isEmpty(mSearchModel.getCityCode())
                && !TextUtils.isEmpty(mSearchModel.getCityName())
                && !TextUtils.isEmpty(mSearchModel.getKeyword())) {
            setCity(mSearchModel.getCityName(), mSearchModel.getCityCode());
            keywordEditText.setText(mSearchModel.getKeyword());
            keywordEditText.setSelection(keywordEditText.getText().length());
            keywordEditText.requestFocus();
            // The text watcher is attached later in onSetEditText, so the clear button's
            // visibility is set here by hand.
            if (keywordEditText.getText().toString().length()>0) {
               clearIV.setVisibility(View.VISIBLE);
            } else {
                clearIV.setVisibility(View.INVISIBLE);
            }
        } else {
            presenter.setCityData();
        }
        // The history database and the text listeners are set up before the first refresh, which
        // runs once with whatever city and keyword the model holds now.
        mSearchListSQL = new SearchListSQL(MyApp.context);
        onSetEditText();
        onRefreshSearchList();
    }

    @Override
    public void setCity(String name, String code) {
        // Keeps the label, mCirtyItem and the model's city in step so the next refresh saves and
        // searches the same city.
        cityName.setText(name);
        mCirtyItem.setName(name);
        mCirtyItem.setCode(code);
        mSearchModel.setCityCode(code);
        mSearchModel.setCityName(name);
    }

    @Override
    public void onRefreshSearchList() {
        // Every change of keyword, city or filter ends here: the keyboard is hidden, the current
        // city is stored in Profile, and the first page is requested.
        MyUtil.hideSoftKeyBoard(this);
        Profile.get().setCityListData(mCirtyItem);
        // Every refresh starts again from the first row, offset 0.
        mSearchModel.setStartNum(0);
        presenter.onRefresh(mSearchModel);
    }

    @Override
    public int getDataSize() {
        // Returns 0 before initView has built the adapter.
        return mLibraryAdapter == null ? 0 : mLibraryAdapter.getData().size();
    }

    @Override
    public void clearData() {
        if (mLibraryAdapter != null)
            mLibraryAdapter.clear();
    }

    @Override
    public void statisticSearchList(List<SearchLibraryBean.ListBean> mList, String mSearchKey, SearchConditionModel mFilterObj, String mCityCode, int mStartIndex) {
        // Any exception from the statistics call is printed and dropped, so reporting never breaks
        // the list flow.
        try {
            StatisticUtil.SearchListExpose(this, mList, mSearchKey, mFilterObj, mCityCode, mStartIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 搜索埋点
     */
    private void SearchRecord() {
        // Reports the current model with mWidgetId, then restores the default. Example: a keyboard
        // search sets A3-2, this call sends A3-2, and a later filter change sends A3-3. If the
        // report throws, the reset is skipped and the next record reuses the old id.
        try {
            StatisticUtil.SearchRecord(this, mSearchModel, mWidgetId);
            mWidgetId = "A3-3";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void SearchListDownload(SearchLibraryBean.ListBean item, SearchConditionModel mSearchModel, JobMiniBean itemfb) {
        try {
            // Reports a download for the row and chosen job; failures are printed and ignored like
            // the other reports.
            StatisticUtil.SearchListDownload(this, item, mSearchModel, itemfb);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void notifySearchData(SearchLibraryBean result, boolean haveCheck, int startIndex) {
        // Offset 0 means a fresh search, so the list is replaced; any other offset is a further
        // page appended at the end.
        if (startIndex == 0) {
            mLibraryAdapter.setMvpData(result.getList());
        } else {
            mLibraryAdapter.addAll(result.getList());
        }

        // true calls loadFinish so the recycler can ask for more; false calls noMore to mark the
        // end of results.
        if (haveCheck)
            library_list_recycler.loadFinish();
        else
            library_list_recycler.noMore();

        mLibraryAdapter.notifyDataSetChanged();
    }

    //------------------------------------------------------------------------------------------------------------------
    //---------------------------------------        UI 点击事件        ----------------------------------------
    //------------------------------------------------------------------------------------------------------------------
    @OnClick(R.id.cityName)
    void onCitySelect() {
        onUMEvent("APP130_Choosecity_Searchlist_001");
        // The picker's result comes back to onActivityResult under CITY_PICKER_FLAGS.
        CityPickerActivity.invoke(this, CITY_PICKER_FLAGS);
    }

    @OnClick(R.id.searchCancle)
    void onSearchCanCle() {
        MyUtil.hideSoftKeyBoard(this);
        finish();
    }

    @OnClick(R.id.clearIV)
    void onClearIV() {
        // Setting empty text runs the watcher, which clears the model's keyword and hides this
        // button; no new search is started.
        keywordEditText.setText("");
        MyUtil.hideSoftKeyBoard(this);
    }

    /**
     * 筛选回调
     */
    @Override
    public void onDataCallback(ChannelItem keys, int tag) {
        // A null choice changes nothing and starts no search.
        if (keys != null) {
            // The tag is the one onClick passed to onSearchPopup: 40 experience, 70 age, 80
            // education, 100 district. An unknown tag updates no field but still refreshes and
            // records.
            switch (tag) {
                case 40:
                    mSearchModel.setExperienceCode(keys.getCode());
                    mSearchModel.setExperienceName(keys.getName());
                    break;
                case 70:
                    mSearchModel.setAgeCode(keys.getCode());
                    mSearchModel.setAgeName(keys.getName());
                    break;
                case 80:
                    mSearchModel.setEducationCode(keys.getCode());
                    mSearchModel.setEducationName(keys.getName());
                    break;
                case 100:
                    mSearchModel.setHopeWorkCityDistrictCode(keys.getCode());
                    mSearchModel.setHopeWorkCityDistrictName(keys.getName());
                    break;
            }
            onRefreshSearchList();
            SearchRecord();
        }
    }

    @Override
    public void onClick(View view) {
        ArrayList<ChannelItem> mPopupListData;
        switch (view.getId()) {
            case R.id.district_layout:
                onUMEvent("APP140_region_Searchlist_001");
                // The district popup opens only when the city's district list has at least two
                // entries; with zero or one entry a toast is shown instead. The list is fetched
                // anew for each size check and again for the popup.
                if (CityListManager.init().getCqData(mSearchModel.getCityCode()).size() != 0 &&
                        CityListManager.init().getCqData(mSearchModel.getCityCode()).size() != 1)
                    onSearchPopup(view, CityListManager.init().getCqData(mSearchModel.getCityCode()), 100, district_filter);
                else
                    MyUtil.showToast("暂无可选区域");
                break;
            case R.id.experience_layout:
                onUMEvent("APP130_experience_Searchlist_001");
                // The presenter supplies the options for each tag, and the same tag comes back in
                // onDataCallback to pick the model field.
                mPopupListData = presenter.getChannelItem(40);
                onSearchPopup(view, mPopupListData, 40, experience_filter);
                break;
            case R.id.education_layout:
                onUMEvent("APP130_Education_Searchlist_001");
                mPopupListData = presenter.getChannelItem(80);
                onSearchPopup(view, mPopupListData, 80, education_filter);
                break;
            case R.id.age_layout:
                onUMEvent("APP130_Age_Searchlist_001");
                mPopupListData = presenter.getChannelItem(70);
                onSearchPopup(view, mPopupListData, 70, age_filter);
                break;
        }
    }

    private void onSearchPopup(View childView, ArrayList<ChannelItem> data, int tag, PopupTextView mFilterView) {
        MyUtil.hideSoftKeyBoard(this);

        // The popup offset is the measured height of the top bar plus the filter row, taken on the
        // first popup; a measured 0 leaves it to be tried again next time.
        if (mHeight == 0) {
            mHeight = MyUtil.getMeasuredHeight(topVi) + MyUtil.getMeasuredHeight(library_filter_layout);
        }

        View popupView = inFLater.inflate(R.layout.popup, null);
        ListView popup_screen_List = (ListView) popupView.findViewById(R.id.lv);
        // PopupAdapter gets this activity as callback together with the tag and the filter view,
        // so a choice reaches onDataCallback with the same tag.
        popup_screen_List.setAdapter(new PopupAdapter(this, R.layout.abs_item_single_choice, data, tag, this, mFilterView));
        // Hands the inflated list, the tapped layout and mHeight to the filter view that shows the
        // popup.
        mFilterView.setPopupView(popupView, childView, mHeight);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null result intent is handled; resultCode is not checked.
        if (data != null) {
            switch (requestCode) {
                case CITY_PICKER_FLAGS:
                    CityListData cityBean = (CityListData) data.getSerializableExtra("obj");
                    cityName.setText(cityBean.getName());
                    // Moving to a different city resets the district to -1, since districts are
                    // looked up by city code. Example: from city A to city B the district resets;
                    // picking A again, or picking while no city was set, keeps it.
                    if (mSearchModel.getCityCode() != null && !mSearchModel.getCityCode().equals("") &&
                            !mSearchModel.getCityCode().equals(cityBean.getCode())) {
                        mSearchModel.setHopeWorkCityDistrictName("区域不限");
                        mSearchModel.setHopeWorkCityDistrictCode("-1");
                        district_filter.setText(mSearchModel.getHopeWorkCityDistrictName());
                    }
                    mSearchModel.setCityCode(cityBean.getCode());
                    mSearchModel.setCityName(cityBean.getName());
                    // The picked city replaces mCirtyItem, so the next refresh stores it in
                    // Profile.
                    mCirtyItem = cityBean;
                    // Refreshes when the result list is showing or a keyword is typed;
                    // SearchRecord runs either way.
                    if (searchListView.getVisibility() == View.VISIBLE) {
                        onRefreshSearchList();
                    } else {
                        if (keywordEditText.getText().toString().length() > 0) {
                            onRefreshSearchList();
                        }
                    }
                    SearchRecord();
                    break;
            }
        }
    }
    @Override
    public void setUIClickListener(boolean can) {
        // true shows the touch-blocking overlay, false removes it from layout.
        viewVid.setVisibility(can ? View.VISIBLE : View.GONE);
    }

    private void onSetEditText() {
        keywordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit updates the model, so a filter or city refresh searches with the
                // typed text even before it is submitted.
                mSearchModel.setKeyword(s.toString());
                if (s.toString().length() > 0) {
                    clearIV.setVisibility(View.VISIBLE);
                } else {
                    clearIV.setVisibility(View.INVISIBLE);
                }
            }
        });

        keywordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Empty text does nothing; the action is consumed either way because true is
                // returned, so the keyboard's default action never runs.
                if (!TextUtils.isEmpty(keywordEditText.getText().toString())) {
                    onUMEvent("APP130_search_Searchlist_001");
                    //隐藏软键盘
                    MyUtil.hideSoftKeyBoard(SearchListActivity.this);
                    //刷新数据
                    mSearchModel.setKeyword(keywordEditText.getText().toString());
                    SearchHistory mSearchHistory = new SearchHistory();
                    mSearchHistory.setSearchKeyWords(keywordEditText.getText()
                            .toString());
                    mSearchHistory.setJobId("");
                    // Saves the keyword as a history row with an empty job id and closes what
                    // insert returns straight away.
                    mSearchListSQL.insert(mSearchHistory).close();
                    // Marks this search as coming from the keyboard for the SearchRecord call
                    // below.
                    mWidgetId = "A3-2";
                    onRefreshSearchList();
                    SearchRecord();
                }
                return true;
            }
        });
    }

    public void onUMEvent(String s) {
        UmHelper.onEvent(s);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Both database helpers opened in initView are closed, and the position cache is cleared
        // as at start.
        mSearchListSQL.close();
        mReadPositionSQl.close();

        PositionCacheHelper.getInstance().clearPositionCache();
    }

    //------------------------------------------------------------------------------------------------------------------
    //---------------------------------------        友盟统计        ----------------------------------------
    //------------------------------------------------------------------------------------------------------------------
    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page timing that onResume started with the same code.
        UmHelper.pageEnd("APP150_search_001");
    }

    @Override
    public String getCurrentpageCode() {
        return "5022";
    }

    @Override
    public void onItemClick(int tag, BaseRecyclerHolder<SearchLibraryBean.ListBean> holder, final SearchLibraryBean.ListBean item) {
        switch (tag) {
            case ITEM_LIST_DETAILS:
                // Makes the next onResume redraw the rows so their read state is current.
                isIntoListP = true;
                ArrayList<SearchLibraryBean.ListBean> data = new ArrayList<>();

                // A new ArrayList with the current rows is passed, and the holder's adapter
                // position gives the index of the tapped row in it.
                data.addAll(mLibraryAdapter.getData());
                ResumeActivity.invoke(this, holder.getAdapterPosition(), data, ResumeFrom.FROM_SEARCH);
                break;
            case ITEM_LIST_SCREEN:
                onUMEvent("APP130_Pulldownoperation_Searchlist_001");
                ArrayList<String> operationList = new ArrayList<>();
                operationList.add(TALK_ABOUT);
                operationList.add(DOWNLOAD_CONTACT);

                // The chosen label is matched back against the same constants, and a job must
                // still be picked in showPositionSelection before the presenter is called.
                MoreOperationBottomDialogFragment.newInstance(operationList, new OnMoreOperationClickListener() {
                    @Override
                    public void onItemClick(String operation) {
                        if (mLibraryAdapter == null) {
                            return;
                        }
                        switch (operation) {
                            case TALK_ABOUT:
                                onUMEvent("APP130_chatup_Searchlist_001");
                                showPositionSelection(item, TALK_ABOUT);
                                break;
                            case DOWNLOAD_CONTACT:
                                onUMEvent("APP130_download_Searchlist_001");
                                showPositionSelection(item, DOWNLOAD_CONTACT);
                                break;
                        }
                    }
                }).show(getSupportFragmentManager(), "select");
                break;
        }
    }

    /**
     * 选择职位后执行约聊或下载
     */
    private void showPositionSelection(final SearchLibraryBean.ListBean item, final String type) {
        // The action was chosen in the menu; this sheet only picks the job. The listener uses the
        // captured item rather than its listBean argument and hands item and job to the presenter.
        PositionSelectionBottomFragment fragment = PositionSelectionBottomFragment.newInstance(new PositionSelectionBottomFragment.OnPositionSelectListener<SearchLibraryBean.ListBean>() {
            @Override
            public void onPositionSelect(JobMiniBean jobMiniBean, @Nullable SearchLibraryBean.ListBean listBean) {
                switch (type) {
                    case TALK_ABOUT:
                        onUMEvent("APP130_chatup_Searchlist_002");
                        presenter.onTalkAboutClick(item, jobMiniBean);
                        break;
                    case DOWNLOAD_CONTACT:
                        onUMEvent("APP130_download_Searchlist_002");
                        presenter.onDownloadContactClick(item, jobMiniBean);
                        break;
                }
            }
        });
        fragment.setExtra(item);
        fragment.show(getSupportFragmentManager(), "selection");
    }

    /**
     * 约聊成功弹窗
     */
    @Override
    public void showYueLiaoSuccessDialog(String showMsg) {
        // Dialogs here are shown only while the activity is not finishing, since a window that is
        // going away cannot host a new dialog.
        if (!getActivityContext().isFinishing()) {
            new MyCommonDialog(getActivityContext(), showMsg, "发送成功", null, "知道了")
                    .setOnDiaLogListener(new MyCommonDialog.OnDialogListener() {
                        @Override
                        public void dialogLeftListener(View dialog, DialogInterface popupDialog, int flag) {
                        }

                        @Override
                        public void dialogRightListener(View dialog, DialogInterface popupDialog, int flag) {

                        }
                    }).showDialog();
        }
    }

    /**
     * 约聊限制弹窗
     */
    @Override
    public void showYueLiaoLimitedDialog() {
        if (!getActivityContext().isFinishing()) {
            new MyCommonDialog
                    (getActivityContext(), " HR发送约聊次数已达上限，您已欠费。请充值后，再发起新约聊。", null, "取消", "去充值")
                    .setOnDiaLogListener(new MyCommonDialog.OnDialogListener() {
                        @Override
                        public void dialogLeftListener(View dialog, DialogInterface popupDialog, int flag) {

                        }

                        @Override
                        public void dialogRightListener(View dialog, DialogInterface popupDialog, int flag) {
                            // The right button opens the recharge page; the left one has no action
                            // here.
                            PayH5PageActivity.invoke(getActivityContext());
                        }
                    }).showDialog();
        }
    }

    /**
     * 智联币不足弹窗
     */
    @Override
    public void showZLBRechargeDialog() {
        if (!isFinishing()) {
            new MyCommonDialog(getActivityContext(), "智联币余额不足，充值后才能使用下载功能", null, "取消", "去充值")
                    .setOnDiaLogListener(new MyCommonDialog.OnDialogListener() {
                        @Override
                        public void dialogLeftListener(View dialog, DialogInterface popupDialog, int flag) {
                        }

                        @Override
                        public void dialogRightListener(View dialog, DialogInterface popupDialog, int flag) {
                            onUMEvent("APP130_topup_Searchlist_001");

                            PayH5PageActivity.invoke(getActivityContext());
                        }
                    }).showDialog();
        }
    }

    /**
     * 简历下载确认弹窗
     */
    @Override
    public void showResumeDownloadConfirmDialog(CharSequence msg, final DownResumeConsumeType consumeType) {
        if (!getActivityContext().isFinishing()) {
            new MyCommonDialog(getActivityContext(), msg, null, "取消", "立即下载")
                    .setOnDiaLogListener(new MyCommonDialog.OnDialogListener() {
                        @Override
                        public void dialogLeftListener(View dialog, DialogInterface popupDialog, int flag) {
                        }

                        @Override
                        public void dialogRightListener(View dialog, DialogInterface popupDialog, int flag) {
                            onUMEvent("APP130_download_Searchlist_003");
                            // Confirming passes the consume type received from the presenter back
                            // to it, so the download goes on with the same type.
                            presenter.onDownloadResumeConfirmed(consumeType);
                        }
                    }).showDialog();
        }
    }

}
