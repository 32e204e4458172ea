package com.common.base.mvpbase;

/**
 * Interface that all  Presenters must implement.
 */
public interface IBasePresenter {

    /**
     * Lifecycle hooks that the hosting activity calls on its presenter.
     */
    void start();

    /**
     * 清理所有数据
     */
    void onDestroy();
    /**移除网络请求任务*/
    void removeTask();
}
