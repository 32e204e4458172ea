package com.zendenor.ihr.userInfo.pubposition.view;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.common.base.mvpbase.MvpBaseActivity;
import com.common.bean.Pager;
import com.common.cmmutil.MyUtil;
import com.zendenor.ihr.R;
import com.zendenor.ihr.userInfo.pubposition.bean.JobRecommend;
import com.zendenor.ihr.userInfo.pubposition.bean.JobSearch2;
import com.zendenor.ihr.userInfo.pubposition.contract.PositionSearchView;
import com.zendenor.ihr.userInfo.pubposition.presenter.PositionSearchPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布职位第一步：选热门职位模板，或输入职位名称搜索后选一个，再进入职位编辑页
 * （模板 → 类型 2 带模板 id；搜索结果或输入的名称 → 类型 3 带职位名称）。
 */
public class PositionPublishActivity extends MvpBaseActivity<PositionSearchPresenter> implements PositionSearchView {

    private static final int PAGE_SIZE = 20;

    EditText etSearch;
    TextView tvListTitle;
    ListView lvPosition;
    ArrayAdapter<String> adapter;
    List<JobRecommend> recommends = new ArrayList<>();
    List<JobSearch2> searches = new ArrayList<>();
    /**
     * true 时列表显示的是搜索结果，否则为热门职位模板
     */
    boolean searching;
    Pager pager = new Pager();

    public static void invoke(Activity activity) {
        activity.startActivity(new Intent(activity, PositionPublishActivity.class));
    }

    @Override
    public PositionSearchPresenter initPresenter() {
        return new PositionSearchPresenter(this);
    }

    @Override
    protected int setMvpView() {
        return R.layout.activity_position_publish;
    }

    @Override
    protected String initTitle() {
        return "发布职位";
    }

    @Override
    public void initView() {
        etSearch = getView(R.id.et_position_search);
        tvListTitle = getView(R.id.tv_position_list_title);
        lvPosition = getView(R.id.lv_position_list);
        adapter = new ArrayAdapter<>(this, R.layout.item_position_publish);
        lvPosition.setAdapter(adapter);
        lvPosition.setOnItemClickListener(this);
        pager.setPageindex(1);
        pager.setPagesize(PAGE_SIZE);
        setRightTvClickable("下一步", false);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                setRightTvClickable("下一步", !keyword.isEmpty());
                if (keyword.isEmpty()) {
                    showJobRecommendList(recommends);
                } else {
                    presenter.searchJobs(keyword);
                }
            }
        });
    }

    /**
     * 用输入的职位名称发布
     */
    @Override
    protected void onRightClick() {
        String keyword = etSearch.getText().toString().trim();
        if (!keyword.isEmpty()) {
            MyUtil.hideSoftKeyBoard(this);
            MyUtil.onInToManagerActivity(this, 3, keyword, "");
            finish();
        }
    }

    @Override
    public void showJobRecommendList(List<JobRecommend> datas) {
        recommends = datas;
        // 输入框里已有关键字时仍显示搜索结果
        if (!etSearch.getText().toString().trim().isEmpty()) {
            return;
        }
        searching = false;
        tvListTitle.setText("热门职位");
        adapter.clear();
        for (JobRecommend recommend : datas) {
            adapter.add(recommend.getTemplateName());
        }
    }

    @Override
    public void showJobsearchList(List<JobSearch2> datas) {
        if (etSearch.getText().toString().trim().isEmpty()) {
            return;
        }
        searches = datas;
        searching = true;
        tvListTitle.setText(datas.isEmpty() ? "没有相关职位，点击“下一步”使用输入的名称" : "相关职位");
        adapter.clear();
        for (JobSearch2 search : datas) {
            adapter.add(search.getName());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MyUtil.hideSoftKeyBoard(this);
        if (searching) {
            MyUtil.onInToManagerActivity(this, 3, searches.get(position).getName(), "");
        } else {
            JobRecommend recommend = recommends.get(position);
            MyUtil.onInToManagerActivity(this, 2, recommend.getTemplateName(), recommend.getId());
        }
        finish();
    }

    @Override
    public Pager getPagermsg() {
        return pager;
    }

    @Override
    public void showError() {
        onError(0, "亲，网络出错了，请点击重试", "重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getJobTemplate();
            }
        });
    }

    @Override
    public void onClick(View v) {
    }
}
