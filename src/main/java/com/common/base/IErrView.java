/*
 * Declares a view's loading, error and hidden states; an error shows an icon, a message and a
 * button with its listener.
 */
package com.common.base;

import android.support.annotation.DrawableRes;
import android.view.View;

/**
 * 异常处理方法
 */
public interface IErrView {

    void onLoading(String msg);

    void onError(@DrawableRes int errorIcon, String msg, String btnMsg, View.OnClickListener listener);

    void onHide();

    void initErrView();
}
