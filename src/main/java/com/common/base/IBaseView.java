/*
 * Declares what a screen offers its logic: finishing, context access, view setup and start,
 * navigation, toasts, loading and shade indicators, login and account errors, and dialogs. Error
 * and click handling come from IErrView and View.OnClickListener.
 */
package com.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.Map;

public interface IBaseView extends View.OnClickListener,IErrView {

	void finish();

	Context getContext();

	Activity getActivityContext();

	void initView();

	void start();

	void doLogIn(int requestCode, String error);

	void startActivity(Intent intent);

	void startActivity(Class<?> clazz);

	void startActivity(Class clazz, Map<String, String> params);

	void showToast(String msg);

	void showToast(int strId);

	void accountError(int requestCode);

	void showRequestLoading(String message);


	void hideRequestLoading();

	void showRequestShade();

	void hideShadeLoading();

	void showDialog(String title, String contnet, boolean isShowRightBtn);

}
