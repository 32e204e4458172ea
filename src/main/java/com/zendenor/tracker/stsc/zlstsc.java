/*
 * Static entry point for event tracking. init checks its arguments and gives the app id, version
 * and context to Agnes; only after that does rptEvt accept events. rptEvt validates the main
 * fields and sets auto to "0". It then wraps them, with any properties, in a ZLEvtMsg created by
 * the App that Agnes returns for the appid, and passes it to Agnes.report. showWebView installs
 * APPtoJSBridge for page script once init has run. The private helpers read typed JSON values and
 * log instead of throwing when a field can't be read.
 */
package com.zendenor.tracker.stsc;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zendenor.tracker.util.TrackerLog;

import org.json.JSONObject;

public final class zlstsc {	
	private final static String TAG = "zlstscTracker_zlstsc";	
	private static App mapp = null;
	/**
	 * Set only by a successful init; rptEvt and showWebView do nothing while it is false.
	 */
	private static boolean blninit = false;
	private static int sessionitv = 600000;	
	/**
	 * A null or empty argument logs and returns before Agnes is touched, so the SDK stays
	 * uninitialized.
	 */
	public static void init(Context context,String sappid,String sappver)
	{
		if(context==null)
		{		
			TrackerLog.log(TAG, "", "init err,context null");
			return;
		}
		if(sappid==null || sappid.isEmpty())
		{
			TrackerLog.log(TAG, "", "init err,appid null or empty");
			return;
		}
		if(sappver==null || sappver.isEmpty())
		{
			TrackerLog.log(TAG, "", "init err,appver null or empty");
			return;
		}
		Agnes agnes = Agnes.getInstance();		
		agnes.setAppInfo(sappid,sappver);
		agnes.setContext(context);	
		blninit = true;
	}
	public static boolean rptEvt(JSONObject mflds,JSONObject eflds)
	{
		boolean blnrt = false;
		if(!blninit)
		{
			TrackerLog.log(TAG, "", "rptEvt,SDK not init,please call zlstsc.init first");
			return blnrt;
		}
		if(mflds!=null)
		{
			 // checkProps runs only if every main field passes. The result is also the return
			 // value, so true means the event passed validation, even if building or reporting it
			 // then throws.
			 blnrt = checkMflds(mflds)&&checkProps(mflds,eflds);
			 if(blnrt)
			 {
				 try
				 {
					String appid = mflds.getString("appid");
					Agnes agnes = Agnes.getInstance();
					App app = agnes.getApp(appid);
					ZLEvtMsg zlmsg = app.createZLEvtMsg();
					// Written into the caller's own object, so mflds comes back with auto set to
					// "0".
					mflds.put("auto","0");
					zlmsg.setMFlds(mflds);
					if(eflds!=null)
					{
						zlmsg.setProps(eflds);
					}
					agnes.report(zlmsg);
				 }
				 catch(Exception e)
				 {
					 TrackerLog.error(TAG, "", "rptEvt err", e); 
				 }
			 }
		}
		else
		{
			TrackerLog.log(TAG, "", "rptEvt mflds null"); 
		}
		return blnrt;
	}
	public static void showWebView(WebView wv)
	{
		// From API 17 only @JavascriptInterface-annotated methods are callable from page script;
		// below that the bridge is not installed.
		if(android.os.Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN_MR1)
		{
			TrackerLog.log(TAG, "", "API level below JellyBean, stscAPPJSBridge not supported");
			return;
		}
		if(!blninit)
		{
			TrackerLog.log(TAG, "", "can't deal stscAPPJSBridge,init sdk first");
			return;			
		}
		if(wv!=null)
		{
			WebSettings webSettings = wv.getSettings();  
			webSettings.setJavaScriptEnabled(true);  			
			// Script reaches the bridge as window.stscAPPJSBridge, which needs JavaScript enabled
			// as done above.
			wv.addJavascriptInterface(new APPtoJSBridge(), "stscAPPJSBridge"); 
		}
	}
	public static void setSessionItv(int itv)
	{
		sessionitv = itv;
	}
	public static long getSessionItv()
	{
		return sessionitv;
	}
	/**
	 * Returns null instead of throwing when the key is absent or unreadable, and callers treat
	 * null as not reported. Android's getString coerces other values to text, so 5 comes back as
	 * "5".
	 */
	private static String jsonGetString(String fld,JSONObject mflds)
	{	
		String strrt = null;
		try
		{
			strrt = mflds.getString(fld);
		}
		catch(Exception e){TrackerLog.log(TAG, "", "jsonGetString:" + e);};
		return strrt;
	}
	private static JSONObject jsonGetObject(String fld,JSONObject mflds)
	{	
		JSONObject jsrt = null;
		try
		{
			jsrt = mflds.getJSONObject(fld);
		}
		catch(Exception e){TrackerLog.log(TAG, "", "jsonGetObject:" + e);};
		return jsrt;
	}
	/**
	 * getInt coerces numeric strings and truncates, so "12" and 12.7 both give 12; only
	 * non-numeric values give null.
	 */
	private static Integer jsonGetInt(String fld,JSONObject mflds)
	{	
		Integer intrt = null;
		try
		{
			intrt = mflds.getInt(fld);
		}
		catch(Exception e){TrackerLog.log(TAG, "", "jsonGetInt:" + e);};
		return intrt;
	}
	private static Double jsonGetDouble(String fld,JSONObject mflds)
	{	
		Double dblrt = null;
		try
		{
			dblrt = mflds.getDouble(fld);
		}
		catch(Exception e){TrackerLog.log(TAG, "", "jsonGetDouble:" + e);};
		return dblrt;
	}
	private static boolean checkMfld(String fld, JSONObject mflds,boolean blnshdnempty)
	{
		boolean blnrt = true;
		String strcheck = jsonGetString(fld,mflds);
		//field must not be null; with blnshdnempty it must not be empty either
		if(blnshdnempty)
		{
			if(strcheck==null || strcheck.isEmpty())
			{
				TrackerLog.log(TAG, "", "Main fields,"+ fld +" is null or empty");
				blnrt = false;			
			}
		}
		else
		{
			if(strcheck==null)
			{
				TrackerLog.log(TAG, "", "Main fields,"+ fld +" is null");
				blnrt = false;				
			}				
		}
		return blnrt;
	}
	/**
	 * Short-circuit order means only the first failing field is logged. uid, ref and wdgtid may be
	 * empty strings; the other six must be non-empty.
	 */
	private static boolean checkMflds(JSONObject mflds)
	{
		return checkMfld("uid", mflds,false)
				&& checkMfld("appid", mflds,true)
				&& checkMfld("appver", mflds,true)
				&& checkMfld("dvctype", mflds,true)
				&& checkMfld("ref", mflds,false)
				&& checkMfld("wdgtid", mflds,false)
				&& checkMfld("evtid", mflds,true)
				&& checkMfld("chnlname", mflds,true)
				&& checkMfld("pagecode", mflds,true);
	}	
	/**
	 * Needs key present and non-empty in peflds; strmsg only labels the log line.
	 * checkStrAllowEmpty below is the same but also accepts "".
	 */
	private static boolean checkString(String strmsg,String key, JSONObject peflds)
	{
		boolean rtbln = false;
		if(peflds==null)
		{
			TrackerLog.log(TAG, "", "evtid:"+ strmsg +" but eflds null");
			return rtbln;
		}
		String stradevtid = jsonGetString(key, peflds);
		if(stradevtid==null||stradevtid.isEmpty())
		{
			TrackerLog.log(TAG, "", "evtid:"+ strmsg +" but not report " + key + " in peflds");
		}
		else
		{
			rtbln = true;
		}		
		return rtbln;
	}	
	private static boolean checkStrAllowEmpty(String strmsg,String key, JSONObject peflds)
	{
		boolean rtbln = false;
		if(peflds==null)
		{
			TrackerLog.log(TAG, "", "evtid:"+ strmsg +" but eflds null");
			return rtbln;
		}
		String stradevtid = jsonGetString(key, peflds);
		if(stradevtid==null)
		{
			TrackerLog.log(TAG, "", "evtid:"+ strmsg +" but not report " + key + " in peflds");
		}
		else
		{
			rtbln = true;
		}		
		return rtbln;
	}	
	/**
	 * getJSONObject accepts only a nested object; a string holding JSON text fails.
	 */
	private static boolean checkObject(String strmsg,String key, JSONObject peflds)
	{
		boolean rtbln = false;
		if(peflds==null)
		{
			TrackerLog.log(TAG, "", "evtid:"+ strmsg +" but eflds null");
			return rtbln;
		}
		JSONObject json = jsonGetObject(key, peflds);
		if(json==null)
		{
			TrackerLog.log(TAG, "", "evtid:"+ strmsg +" but not report "+ key + "in peflds");
		}
		else
		{
			rtbln = true;
		}		
		return rtbln;
	}
	private static boolean checkInt(String strmsg,String key, JSONObject peflds){
		boolean rtbln = false;
		if(peflds==null)
		{
			TrackerLog.log(TAG, "", "evtid:"+ strmsg +" but peflds null");
			return rtbln;
		}
		Integer inta = jsonGetInt(key, peflds);
		if(inta==null)
		{
			TrackerLog.log(TAG, "", "evtid "+ strmsg +" but not report " + key);
		}
		else
		{
			rtbln = true;
		}		
		return rtbln;
	}		
	private static boolean checkDouble(String strmsg,String key, JSONObject peflds){
		boolean rtbln = false;
		if(peflds==null)
		{
			TrackerLog.log(TAG, "", "evtid:"+ strmsg +" but peflds null");
			return rtbln;
		}
		Double dbla = jsonGetDouble(key, peflds);
		if(dbla==null)
		{
			TrackerLog.log(TAG, "", "evtid "+ strmsg +" but not report " + key);
		}
		else
		{
			rtbln = true;
		}	
		return rtbln;
	}		
	/**
	 * rcm may be absent or empty. If given, its text must parse to an object with non-empty rcmid,
	 * object cntsrn and non-empty rcmalgoid, and unparsable text fails. Because getString turns a
	 * nested object into text, both an object and its string form are accepted.
	 */
	private static boolean checkRcm(String strmsg,JSONObject peflds)
	{
		boolean rtbln = true;
		if(peflds==null)
		{
			TrackerLog.log(TAG, "", "evtid:"+ strmsg +" but eflds null");
			rtbln = false;
		}
		else
		{    
			String strrcm = jsonGetString("rcm",peflds);
			if(strrcm==null||strrcm.isEmpty())
			{
				//推荐为选填项，不填也行
			}
			else
			{
				try
				{
					JSONObject rcmjson = new JSONObject(strrcm);
					if(!(checkString(strmsg + " report rcm", "rcmid", rcmjson)
							&& checkObject(strmsg + " report rcm", "cntsrn", rcmjson)
							&& checkString(strmsg + "report rcm", "rcmalgoid", rcmjson))){rtbln = false;}
				}
				catch(Exception e)
				{
					TrackerLog.error(TAG, "", "checkRsm err", e); 
					rtbln = false;
				}
			}
		}		
		return rtbln;
	}	
	/**
	 * srchid non-empty, srchkey present (may be ""), selected an object and rsltnum an int,
	 * checked in that order; only the first failure is logged.
	 */
	private static boolean checkSearch(String strmsg,JSONObject peflds)
	{
		boolean rtbln = false;
		if(peflds==null)
		{
			TrackerLog.log(TAG, "", "evtid:"+ strmsg +" but eflds null");
			return rtbln;
		}
		if(checkString(strmsg,"srchid",peflds))
		{
			if(checkStrAllowEmpty(strmsg,"srchkey",peflds))
			{
				if(checkObject(strmsg,"selected",peflds))
				{
					if(checkInt(strmsg,"rsltnum",peflds))
					{
						rtbln = true;
					}
				}
			}
		}		
		return rtbln;
	}	
	/**
	 * Passes if rcmid or srchid is non-empty in peflds; mflds is not read.
	 */
	private static boolean checkRcmSrch(String strmsg,JSONObject mflds,JSONObject peflds)
	{
		boolean rtbln = false;
		if(peflds==null)
		{
			TrackerLog.log(TAG, "", "evtid:"+ strmsg +" but eflds null");
			return rtbln;
		}
		else
		{
			String strrcmid = jsonGetString("rcmid", peflds);
			String strsrchid = jsonGetString("srchid", peflds);
			if(strrcmid==null||strrcmid.isEmpty())
			{
				if(strsrchid==null||strsrchid.isEmpty())
				{					
					TrackerLog.log(TAG, "", "checkRcmSrch,evt:"+ strmsg + ",not report rcmid or srchid in peflds");
				}
				else
				{
					rtbln = true;
				}
			}
			else{rtbln = true;}
		}
		return rtbln;		
	}
	
	private static boolean checkProps(JSONObject mflds,JSONObject peflds)
	{
		boolean rtbln = true;	
		return rtbln;
	}	
}
