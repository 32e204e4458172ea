/*
 * Screen titled 选择登录点 that lists RdDepartments loaded by SelectloginPointPresenter. initView reads
 * the caller's tag, starts the load, and sets a list listener that only ends the refresh and
 * reports no more pages, so the list does no paging. The presenter answers through
 * showSelectPoint, showError or noPoint, and each of these first hides the loading state.
 */
package com.zendenor.ihr.logregister.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.common.base.mvpbase.MvpBaseActivity;
import com.common.base.mvpbase.listMvp.BaseListListener;
import com.common.widget.listview.BaseListView;
import com.zendenor.ihr.R;
import com.zendenor.ihr.logregister.bean.RdDepartments;
import com.zendenor.ihr.logregister.contract.SelectLoginPointView;
import com.zendenor.ihr.logregister.module.RdListViewAdapter;
import com.zendenor.ihr.logregister.presenter.SelectloginPointPresenter;

import java.util.List;

public class SelectLoginPointActivity extends MvpBaseActivity<SelectloginPointPresenter> implements SelectLoginPointView {
    BaseListView lv_select_point;
    private int mTag;//标记是从哪个页面跳过来的。
    private RdListViewAdapter adapter;
    private long id;

    /**
     * A tag of 1 hides the left title button; any other value keeps it, and a missing extra reads
     * as 0.
     */
    public static void invoke(Context context, int tag) {
        Intent intent = new Intent(context, SelectLoginPointActivity.class);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    @Override
    protected int setMvpView() {
        return R.layout.activity_select_login_point;
    }

    @Override
    protected String initTitle() {
        return "选择登录点";
    }

    @Override
    public SelectloginPointPresenter initPresenter() {
        return new SelectloginPointPresenter(this);
    }

    @Override
    public void initView() {
        mTag = getIntent().getIntExtra("tag", 0);
        lv_select_point = (BaseListView) getView(R.id.lv_select_point);
        // The fetch is asynchronous and its results come back through the view callbacks below, so
        // starting it before setting the listener is harmless.
        presenter.getDepartments();
        lv_select_point.setListListener(new BaseListListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh does not fetch again; it only closes the refresh indicator.
                lv_select_point.onFinish();
            }

            @Override
            public void onLoadMore() {
                lv_select_point.onNoMore();
            }
        });
        if (mTag == 1) {
            hideLBtn();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void toMain() {
    }

    @Override
    public void showSelectPoint(List<RdDepartments> list) {
         onHide();
        lv_select_point.onFinish();
        // A null or empty list only ends loading, with no message; the empty case is left to
        // noPoint.
        if (list != null && list.size() > 0) {
            lv_select_point.onFinish();
            // The adapter is built from the first non-empty list; later calls reuse it and only
            // call notifyDataSetChanged.
            if (adapter == null) {
                adapter = new RdListViewAdapter(this, list);
                lv_select_point.setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showError() {
        onHide();
        // The retry button fetches again and sets the same finish/no-more listener as initView.
        onError(0, "亲，网络出错了，请点击重试", "重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("您的网络开小差啦~");
                presenter.getDepartments();
                lv_select_point.setListListener(new BaseListListener() {
                    @Override
                    public void onRefresh() {
                        lv_select_point.onFinish();
                    }

                    @Override
                    public void onLoadMore() {
                        lv_select_point.onNoMore();
                    }
                });
            }
        });
    }

    @Override
    public void noPoint() {
         onHide();
        // The action label and click handler are empty, so this state only shows the message.
        onError(0, "暂无登录点","", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
