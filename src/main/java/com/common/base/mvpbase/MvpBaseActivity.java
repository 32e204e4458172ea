/*
 * Activity base that creates its presenter through initPresenter before the superclass onCreate
 * runs, so presenter is already set during that setup; start forwards to it when present, and
 * onDestroy tears it down before the superclass.
 */
package com.common.base.mvpbase;

import android.os.Bundle;

import com.common.base.AbsBaseActivity;

/**
 * presenter 在这里被实例化
 */
public abstract class MvpBaseActivity<T extends BasePresenter> extends AbsBaseActivity {
    public T presenter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        presenter = initPresenter();
        super.onCreate(savedInstanceState);
    }

    public abstract T initPresenter();

    @Override
    public void start() {
        try {
            if (presenter != null)
                presenter.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        try {
            // A null presenter makes this call throw NullPointerException, which is caught so
            // super.onDestroy still runs.
            presenter.onDestroy();
        } catch (NullPointerException e) {
        }
        super.onDestroy();
    }
}
