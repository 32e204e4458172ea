/*
 * Holds one tracked event and turns it into a JSON payload. setMFlds stores the main fields and
 * derives a summary string, and setProps stores optional properties. fn_build is used by both
 * bldMsg and getMsglen. It copies these into a new object of the form {basic, props}, with the
 * creation time added to basic. Without main fields the build yields null.
 */
package com.zendenor.tracker.stsc;

import com.zendenor.tracker.util.TrackerLog;

import org.json.JSONObject;

//ZLEvtMsg -- zhaopin event message
public class ZLEvtMsg extends RptMsg{
	private final static String TAG = "zlstscTracker_ZLEvtMsg";
	
	private String evtid;
	private String appid;
	private String widgetid;
	private String pageid;
	private String ref;
	private int msglen = 0;		
	private boolean mupd = false;
	private JSONObject mjsmflds = null;
	private JSONObject mjsprops = null;
	private String mdesc = "";//use to summary event
	/**
	 * Fixed when the message is constructed, so every build reports the same curtime.
	 */
	private long timestamp = System.currentTimeMillis();
	ZLEvtMsg(){}
	ZLEvtMsg(String appid,String evtid,String pageid,String ref){this();this.appid=appid;this.evtid=evtid;this.pageid=pageid;this.ref=ref;}
	public long getTimestamp(){return timestamp;}
	public String getEvtid(){return evtid;}
    public String getAppid(){return appid;}  
    public String getWidgetid(){return widgetid;}
    public String getRef(){return ref;}
  
	private JSONObject fn_build()
	{
		JSONObject rtjs = null;
		try
		{
		    if(mjsmflds!=null)
		    {
		    	mupd = true;	    	
		    	String mfs = mjsmflds.toString();
		    	// Parsing the string gives a separate copy, so adding curtime leaves the caller's
		    	// JSONObject untouched.
		    	JSONObject mobj = new JSONObject(mfs);
		    	mobj.put("curtime",Long.toString(timestamp));    	
				rtjs = new JSONObject();
				rtjs.put("basic", mobj);
				if(mjsprops!=null)
				{
					String psp = mjsprops.toString();
					JSONObject propobj = new JSONObject(psp);		
					rtjs.put("props", propobj);
				}	    		
		    }
		}
		catch(Exception e){
			TrackerLog.error(TAG, "", "fn_build err", e);
		}
		return rtjs;
	}
	
	@Override
	public Object bldMsg()
	{
		return fn_build();
	}
	@Override
	public int getMsglen()
	{
		int rtcnt = 0;
		JSONObject rtjs = fn_build();
		if(rtjs!=null)
		{
			// Length in characters of the JSON text, unlike the serialized byte count in the base
			// class.
			rtcnt = rtjs.toString().length();
		}
		return rtcnt;
	}
	public void setProps(JSONObject jsprops)
	{
		mjsprops = jsprops;
	}
	public void setMFlds(JSONObject jsmflds)
	{
		try
		{
			StringBuilder strbdr =  new StringBuilder();  
			mjsmflds = jsmflds;	
			// The summary is evtid_pagecode_wdgtid, e.g. click_home_btn1. A missing key throws
			// here and leaves mdesc unchanged, but mjsmflds has already been replaced.
			strbdr.append(jsmflds.getString("evtid")).append("_");
			strbdr.append(jsmflds.getString("pagecode")).append("_");
			strbdr.append(jsmflds.getString("wdgtid"));
			mdesc = strbdr.toString();
		}
		catch(Exception e)
		{
			TrackerLog.error(TAG, "", "setMFields err", e);					
		}		
	}
	public JSONObject getMFlds()
	{
		return mjsmflds;
	}
	public String getDesc(){return mdesc;}
}
