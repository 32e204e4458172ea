package com.common.UM;

import android.content.Context;
import android.support.annotation.NonNull;

import com.umeng.analytics.MobclickAgent;
import com.zendenor.ihr.MyApp;

/**
 * UM统计控件
 */
public class UmHelper {

	/**
	 * 页面开始统计并恢复会话
	 *
	 * @param context 需要监听的页面Context
	 * @param tag 页面名称
	 */
	public static void onPageStartResume(Context context ,String tag) {
			com.umeng.analytics.MobclickAgent.onPageStart(tag);
			com.umeng.analytics.MobclickAgent.onResume(context);
	}
	
	public static void onPageEndPause(Context context, String tag) {
			com.umeng.analytics.MobclickAgent.onPageEnd(tag);
			com.umeng.analytics.MobclickAgent.onPause(context);
	}
	
	public static void onPageResume(Context context){
			com.umeng.analytics.MobclickAgent.onResume(context);
	}
	
	public static void onPagePause(Context context){
			com.umeng.analytics.MobclickAgent.onPause(context);
	}
	
	/**
	 * Fragment监听
	 *@param tag 页面名称
	 */
	public static void pageStart(String tag) {
			// String concatenation turns a null tag into the page name "null" instead of passing
			// null on.
			com.umeng.analytics.MobclickAgent.onPageStart("" + tag);
	}

	public static void pageEnd(String tag) {
			com.umeng.analytics.MobclickAgent.onPageEnd("" + tag);
	}

	/**
	 * @param context 当前宿主进程的Context
	 * @param eventId 事件ID
	 */
	public static void onEvent(Context context, String eventId) {
		com.umeng.analytics.MobclickAgent.onEvent(context, eventId);
	}
    public static void onEvent( String eventId) {
    	// Uses the application context; any exception is printed and swallowed, so callers never
    	// see a failure.
    	try {
			com.umeng.analytics.MobclickAgent.onEvent(MyApp.context,eventId);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
	
	/**
	 * 从字符串数组中获取事件ID
	 * @param values 不可为空
	 * @param pos 位置值
     */
	public static void onEvent(@NonNull String[] values, int pos){
	   // A pos at or past the end of values sends nothing; only that upper bound is checked.
	   if(pos<values.length){
		   com.umeng.analytics.MobclickAgent.onEvent(MyApp.context, values[pos]);
	   } 
	}

	/**
	 * @param context 当前宿主进程的Context
	 * @param eventId 事件ID
	 * @param count 执行的次数
	 * @throws Exception
	 */
	public static void onEvent(Context context, String eventId, int count) throws Exception {
		// One event per pass, so count 3 reports eventId three times; zero or a negative count
		// reports nothing.
		for (int i = 0; i < count; i++) {
			com.umeng.analytics.MobclickAgent.onEvent(context, eventId);
		}
	}

	/**
	 * @param context
	 * @param eventId
	 * @param property
	 * @throws Exception
	 */
	public static void onEvent(Context context, String eventId, String property) throws Exception {
		com.umeng.analytics.MobclickAgent.onEvent(context, eventId, property);
	}
}
