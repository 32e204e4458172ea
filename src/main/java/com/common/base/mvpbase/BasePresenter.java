/*
 * Abstract presenter base that keeps its view and a task id taken from the view's hash code;
 * removeTask cancels that id through Pool, and onDestroy does so before dropping the view
 * reference.
 */
package com.common.base.mvpbase;

import com.common.base.IBaseView;
import com.common.cmmutil.LogUtils;
import com.common.http.Pool;

/**
 * MVP-P 的基类
 */
public abstract class BasePresenter<T extends IBaseView> implements IBasePresenter {
    protected int taskId;
    protected T view;

    public BasePresenter(T view) {
        this.view = view;
        // The view's hashCode is called here, so a null view throws NullPointerException during
        // construction.
        taskId = view.hashCode();
        LogUtils.i(getClass() + ">>hashCode:" + taskId);
    }

    public boolean filterErrorCode(int errno, String errmsg) {
        return false;
    }
    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        removeTask();
        if (view != null) {
            view = null;
        }

    }

    public String getTAG() {
        return getClass().getSimpleName();
    }

    @Override
    public void removeTask() {
        Pool.cancelTask(taskId);
    }
}
