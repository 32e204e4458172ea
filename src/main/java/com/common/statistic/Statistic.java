/*
 * Reports analytics events through the zlstsc tracker from one shared instance obtained by
 * getDefault. init passes the tracker the application object and app version, and a failure there
 * switches reporting off with no way to turn it back on. Callers record page changes with
 * setPrePagecode, which keeps the current and previous page codes. Each onEvent overload funnels
 * into the four-argument form. That form merges user and app defaults with page, referrer and
 * event fields into one JSON object, plus an optional properties object.
 */
package com.common.statistic;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.common.cmmutil.LogUtils;
import com.common.cmmutil.MyUtil;
import com.common.file.Profile;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.zendenor.ihr.MyApp;
import com.zendenor.ihr.userInfo.userFragment.bean.UserInfoBean;
import com.zendenor.tracker.stsc.zlstsc;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  类描述:常用统计类
 */

public class Statistic {

	public static String TAG = "ZhaoPin_Statistic";
	private static final String APPID = "A11";
	/**
	 * Last page code passed in; oldprePagecode holds the one before it, and onEvent picks between
	 * them for the ref field.
	 */
	private String prePagecode = "";
	private String oldprePagecode = "";
	/**
	 * Starts true, so events are sent even if init never ran; only an exception in init turns it
	 * false.
	 */
	private boolean isAllow = true;

	private String channel = "zhaopin";

	private Statistic() {
	}

	/**
	 * 强制将值设置到prePageCode和oldPrePageCode中
	 */
	public void setPrePagecodeForce(String _prePagecode) {
		// With both fields equal, an event on this page reports the page itself as ref.
		setOldprePagecode(_prePagecode);
		prePagecode = _prePagecode;
	}

	public void setPrePagecode(String pagecode) {
		// Repeating the same code leaves oldprePagecode untouched, so re-entering a page keeps its
		// referrer: A, then B, then B again gives pre=B and old=A.
		if (!prePagecode.equals(pagecode))
			setOldprePagecode(prePagecode);
		prePagecode = pagecode;
	}

	public String getPrePagecode() {
		return prePagecode;
	}

	public String getOldprePagecode() {
		return oldprePagecode;
	}

	private void setOldprePagecode(String oldprePagecode) {
		this.oldprePagecode = oldprePagecode;
	}

	private static volatile Statistic defaultInstance;

	/**
	 * Double-checked locking on the volatile field creates the instance at most once across
	 * threads.
	 */
	public static Statistic getDefault() {
		if (defaultInstance == null) {
			synchronized (Statistic.class) {
				if (defaultInstance == null) {
					defaultInstance = new Statistic();
				}
			}
		}
		return defaultInstance;
	}

	/**
	 * need use this init method if need to report
	 */
	public void init() {
		if (isAllow) {
			try {
				zlstsc.init(MyApp.app, APPID, MyUtil.getAppInfo_VersionName());
			} catch (Exception e) {
				e.printStackTrace();
				LogUtils.e("zlstsc init failed");
				setAllow(false);
			}
		}
	}

	public boolean isAllow() {
		return isAllow;
	}

	private void setAllow(boolean allow) {
		isAllow = allow;
	}

	/**
	 * get default key-value pairs
	 */
	private Map<String, String> getDefaultValues() {
		Map<String, String> defaultMap = new HashMap<>();
		UserInfoBean userInfoBean = Profile.get().getUserDetail();
		if (userInfoBean != null)
			defaultMap.put("uid", "" + userInfoBean.getUserId());
		else
			defaultMap.put("uid", "");
		defaultMap.put("appid", APPID);
		defaultMap.put("appver", MyUtil.getAppVersionName());
		defaultMap.put("dvctype", "phone");
		defaultMap.put("chnlname", channel);
		return defaultMap;
	}


	public void onPageIn(@NonNull IBasicParams in) {
		onEvent(in, EventType.PAGEIN, "", null);
	}

	public void onPageOut(@NonNull IBasicParams in) {
		onEvent(in, EventType.PAGEOUT, "", null);
	}

	/**
	 * 统计一个事件，提供一个统计id用于标志事件
	 */
	public void onEvent(@NonNull IBasicParams in,
			@NonNull String eventId) {
		onEvent(in, eventId, "", null);
	}

	/**
	 * 统计一个事件，提供事件id以及页面内的唯一标志id
	 */
	public void onEvent(@NonNull IBasicParams in,
						@NonNull String eventId, @NonNull String widgetId) {
		onEvent(in, eventId, widgetId, null);
	}

	/**
	 * 统计一个事件，事件id 和 事件对应的参数
	 */
	public void onEvent(@NonNull IBasicParams in,
						@NonNull String eventId, @Nullable Map<String, String> pros) {
		onEvent(in, eventId, "", pros);
	}

	/**
	 * 统计一个事件，事件id,页面内唯一标志id,事件对应的参数
	 */
	public void onEvent(@NonNull IBasicParams in, @NonNull String eventId, String widgetId, @Nullable Map<String, String> pros) {
		if (isAllow) {// 如果初始化失败，直接不统计
			Map<String, String> defaultMap = getDefaultValues();
			// Events without a logged-in user id are dropped before anything else is built.
			if (TextUtils.isEmpty(defaultMap.get("uid"))) {// 如果用户id为空就不统计了
				return;
			}
			Map<String, String> valuesMap = new HashMap<>();
			valuesMap.putAll(defaultMap);
			valuesMap.put("pageid", in.getCurrentpageID());
			// When the current page is the one last recorded, ref falls back to the page before
			// it. After setPrePagecode(A) and then setPrePagecode(B), an event on B sends ref=A.
			// An event on a page C not yet recorded sends ref=B.
			if (prePagecode.equals(in.getCurrentpageCode()))
				valuesMap.put("ref", oldprePagecode);
			else
				valuesMap.put("ref", prePagecode);
			valuesMap.put("evtid", eventId);
			valuesMap.put("wdgtid", widgetId);
			valuesMap.put("pagecode", in.getCurrentpageCode());
			valuesMap.put("expid", "");
			String mainJson = JSON.toJSONString(valuesMap);
			LogUtil.d(TAG, "Main Field: " + mainJson);

			String propJson;
			JSONObject propJO = null;
			// Null or empty props leave propJO null. A JSONException while parsing also leaves it
			// null, and the event is still reported without properties.
			if (pros != null && pros.size() > 0) {
				try {
					propJson = JSON.toJSONString(pros);
					LogUtil.d(TAG, "Props Field: " + propJson);
					propJO = new JSONObject(propJson);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			try {
				JSONObject mainJO = new JSONObject(mainJson);
				// Errors from building the main JSON or from the tracker are printed and swallowed
				// rather than passed to the caller.
				zlstsc.rptEvt(mainJO, propJO);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}



	/**
	 * 事件类型
	 */
	public class EventType {

		/**
		 * 点击控件事件:对按钮进行触发时发送
		 */
		public static final String CLICK = "click";

		/**
		 * 关闭页面事件:页面进行退出操作时发送
		 */
		static final String PAGEOUT = "pageout";

		/**
		 * 统计时长事件：页面被打开时发送
		 */
		static final String PAGEOPEN = "pageopen";

		/**
		 * 页面进入事件：页面进入时发送
		 */
		static final String PAGEIN = "pagein";

		/**
		 * 下载事件：下载事件
		 */

		static final String DOWNLOAD = "download";

		/**
		 * 曝光事件：弹出一个列表时
		 */

		static final String EXPOSE = "expose";

		/**
		 * 搜索事件：搜索的时候
		 */
		static final String SEARCH = "search";
	}

	public interface IPageEvent {
		void onPageIn();

		void onPageOut();

		void updateCurrentpageID();

	}

	public interface IBasicParams {
		String getCurrentpageID();

		String getCurrentpageCode();
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}
}
