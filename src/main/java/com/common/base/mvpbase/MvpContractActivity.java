/*
 * Activity base typed to any IBasePresenter: getPresenter supplies it before the superclass
 * onCreate, start forwards to it, and onDestroy calls its onDestroy before the superclass does.
 */
package com.common.base.mvpbase;

import android.os.Bundle;

import com.common.base.AbsBaseActivity;

/**
 * MVP合约基类
 */
public abstract class MvpContractActivity<T extends IBasePresenter> extends AbsBaseActivity {
    protected T presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        presenter = getPresenter();
        super.onCreate(savedInstanceState);
    }

    public abstract T getPresenter();

    @Override
    public void start() {
        try {
            // There is no null check here; a null presenter raises NullPointerException, which the
            // catch prints.
            presenter.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        try {
            if (presenter != null)
                presenter.onDestroy();
        } catch (NullPointerException e) {
        }
        super.onDestroy();
    }
}
