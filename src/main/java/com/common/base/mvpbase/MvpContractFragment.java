package com.common.base.mvpbase;

import android.os.Bundle;

import com.common.base.AbsBaseFragment;

import butterknife.ButterKnife;

/**
 * MVP合约基类（Fragment），与 MvpContractActivity 对应
 */
public abstract class MvpContractFragment<P extends IBasePresenter> extends AbsBaseFragment {
    protected P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses may set the fields getPresenter needs before calling super.onCreate.
        presenter = getPresenter();
    }

    protected abstract P getPresenter();

    /**
     * Binds the views of the subclass (its *_ViewBinding) once the root view is inflated, before
     * initView, as AbsBaseActivity does in onCreate.
     */
    @Override
    public void initErrView() {
        ButterKnife.bind(this, rootView);
        super.initErrView();
    }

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
    public void onDestroy() {
        if (presenter != null)
            presenter.onDestroy();
        super.onDestroy();
    }
}
