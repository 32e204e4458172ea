/*
 * Holds the tracker's runtime settings and refreshes them from a remote configuration service on a
 * background thread. ConfigThread calls getConfigInfo in a loop. That method fetches JSON for the
 * device IMEI, skips parsing when the response text matches the previous one, and otherwise
 * replaces the queue sizes and intervals, the heartbeat and sync intervals, and the priority and
 * black-list maps. The static configCheck flag then decides whether the thread sleeps for the sync
 * interval or for twice that. Separately, getExtInfo reads an "ext" value from a content provider
 * and registers an observer so that later changes are read again. startConfigThread and
 * stopConfigThread switch querying on and off through the shared query flag instead of ending the
 * thread.
 */
package com.zendenor.tracker.stsc;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import com.zendenor.tracker.util.ConnectionUtil;
import com.zendenor.tracker.util.ExtInfo;
import com.zendenor.tracker.util.TrackerLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Configuration {

    private static final String TAG = "zlstscTracker_Configuration";
    private static final int DEFAULT_CONFIG_INT = 60;
    /**
     * Static, so every Configuration instance shares it. It is set true after a response is parsed
     * and false after an unchanged response. It keeps its old value when querying is skipped or
     * the fetch throws.
     */
    private static boolean configCheck = false;
    private static final int DEFAULT_HBINT = 15;
    protected static final String AGNES_HOME = "https://tracker-config.example/agnes_home/config/query";
    private static final int DEFAULT_REC_FOLDER_SIZE = 50;
    private static final int DEFAULT_REC_FILE_SIZE = 100 * 1024;
    private static final int DEFAULT_BLOCK = 100 * 1024;
    private static final int DEFAULT_MSGINT = 10;
    private static final int DEFAULT_CLEAN_INT = 10;

    private ContentObserver extObserver = null;

    /**
     * Starts at 2 and is replaced by the provider value. It becomes 1 when there is no record or
     * on any error. MessageProcessor logs full message bodies only when it is 0.
     */
    private int ext = 2;
    private String cachePath;
    private String localPath;
    private String zlstscVer = "0.2.1";

    private int highQueueNum = 50;
    int highQueueInterval = 1;
    private int mediumQueueNum = 30;
    private int mediumQueueInterval = 1;
    private int lowQueueNum = 20;
    private int lowQueueInterval = 1;
    /**
     * Measured in minutes: ConfigThread multiplies it by 60000 ms, so the default 60 means an hour
     * between queries, or two hours after an unchanged or failed one.
     */
    private int queryInterval = 60;
    private int heartbeatInterval = 15;
    /**
     * Raw text of the last response. An identical later response ends getConfigInfo early and
     * keeps every stored value.
     */
    protected String default_control = "";
    /**
     * Maps keys such as "app_widget_event" or "app_act" to a priority. Each parsed update replaces
     * the whole map instead of editing it.
     */
    protected Map<String, Integer> priorityMap = new TreeMap<String, Integer>();
    /**
     * Maps keys of the form "app_version_widget", or a bare app name, to -1.
     */
    protected Map<String,Integer> blackMap = new TreeMap<String, Integer>();
    /**
     * While this is false, ConfigThread keeps looping and sleeping, but getConfigInfo does
     * nothing.
     */
    protected boolean query = true;
    private ConfigThread confTr;
    private int addDebuginfoState = 0;


    Configuration() {
        init();
    }

    /**
     * Queries the ExtInfo provider for rows with KEY 'ext' and parses only the first row's VALUE
     * as an int. A value that is not numeric throws NumberFormatException, which the outer catch
     * turns into ext = 1.
     */
    public void getExtInfo(Context context) {
        try {
            String[] projection = {"_id", "KEY", "VALUE"};
            String selection = "KEY='ext'";
            
            Cursor cur = context.getContentResolver().query(ExtInfo.Info.CONTENT_URI, projection, selection, null, null);
            
            try {
                if (null != cur && cur.moveToFirst()) {
                    int index = cur.getColumnIndex("KEY");
                    int valIndex = cur.getColumnIndex("VALUE");
                    String key = cur.getString(index);
                    String value = cur.getString(valIndex);
                    TrackerLog.log(TAG,"","getExtInfo,key:" + key + ",value:" + value);
                    ext = Integer.parseInt(value);
                }
                else
                {
                    ext = 1;
                    TrackerLog.log(TAG,"","no ext records");
                }
            }
            finally {
                // The cursor is closed in finally, so it is released even when parsing the value
                // throws.
                if (cur != null) {
                    cur.close();
                }
            }

            // The observer is registered only once per Configuration. Later calls, including those
            // made by the observer itself, only read the value again.
            if(extObserver == null)
            {
                extObserver = new ExtContentObserver();
                context.getContentResolver().registerContentObserver(ExtInfo.Info.CONTENT_URI, true, extObserver);
            }
        }
        catch (Exception e) {
            ext = 1;
            TrackerLog.log(TAG,"","getExtInfo err:" + e);
        }
    }

    synchronized public int getAddDebuginfoState() {
        return addDebuginfoState;
    }

    synchronized public void setAddDebuginfoState(int addDebuginfoState) {
        this.addDebuginfoState = addDebuginfoState;
    }

    public int getExt() {
        return ext;
    }

    public void setExt(int ext) {
        this.ext = ext;
    }

    private void deleteInfoByPackage(Context context, String packageName)
    {
        try {
            String selection = "KEY='debuginfo'" + " and " + "VALUE like ?";
            ContentResolver contentResolver = context.getContentResolver();
            // Deletes every 'debuginfo' row whose VALUE contains packageName anywhere, using the
            // bound LIKE argument "%name%". Errors are printed and not rethrown.
            contentResolver.delete(ExtInfo.Info.CONTENT_URI, selection, new String[] {"%" + packageName + "%"});
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        
    }

    private void needLog(boolean need) {
        TrackerLog.setNeedLog(need);
    }

    public void enableLog() {
        this.needLog(true);
    }

    public void disableLog() {
        this.needLog(false);
    }
    
    /**
     * Appends each string of the array named tag to list in order, so list positions match the
     * indexes used in the "values" tuples. A missing array leaves list unchanged and is logged; a
     * failure part way through keeps the elements already added.
     */
    private final void fn_GetDims(JSONObject jsonObj, String tag, List<String> list) {
        try {
            JSONArray arr = jsonObj.getJSONArray(tag);
            for(int i = 0; i < arr.length(); i++)
                list.add(arr.getString(i));
        }
        catch (Exception e) {
            TrackerLog.error(TAG,"","fn_GetDims err",e);
        }
    }

    /**
     * Fetches only while query is set and Agnes reports that it can send high-priority data. The
     * catch for Throwable at the end means a network failure leaves every setting at its previous
     * value and leaves configCheck unchanged.
     */
    public void getConfigInfo() {
        try {
            TrackerLog.log(TAG,"","ConfigThread run,qeury:" + query + ",canSendHigh:" + Agnes.getInstance().canSendHigh());
            if(query && Agnes.getInstance().canSendHigh()) {

                String imei = Agnes.getInstance().getEnv().getImei();
                String url = AGNES_HOME;
                String param = "";
                // A null IMEI still sends the parameter, with an empty value.
                if(imei != null) {
                    param = "imei=" + imei;
                }
                else {
                    param = "imei=";
                }
                String results = ConnectionUtil.sendGet(url,param);

                if(results.equals(default_control)) {

                    TrackerLog.log(TAG,"","No changes to configuration");
                    configCheck = false;
                    return;
                }
                // The text is stored before parsing, so if it fails to parse, the same text on the
                // next query counts as unchanged and is skipped.
                default_control = results;
                JSONObject jsonObj = new JSONObject(results);
                // Every setting lives under res.value. If either object is missing, the outer
                // catch is reached and nothing below is applied.
                JSONObject jsonRes = jsonObj.getJSONObject("res");
                jsonObj = jsonRes.getJSONObject("value");
                // The six queue values are read in order within one try. If count.c is missing,
                // for example, count.a and count.b are already updated while the three intervals
                // keep their old values.
                try{
                    highQueueNum = jsonObj.getJSONObject("queues").
                            getJSONObject("count").getInt("a");
                    mediumQueueNum = jsonObj.getJSONObject("queues").
                            getJSONObject("count").getInt("b");
                    lowQueueNum = jsonObj.getJSONObject("queues").
                            getJSONObject("count").getInt("c");

                    highQueueInterval = jsonObj.getJSONObject("queues").
                            getJSONObject("interval").getInt("a");
                    mediumQueueInterval = jsonObj.getJSONObject("queues").
                            getJSONObject("interval").getInt("b");
                    lowQueueInterval = jsonObj.getJSONObject("queues").
                            getJSONObject("interval").getInt("c");
                }

                catch (Exception e) {

                    TrackerLog.error(TAG,"","Failed to get queues' configuration",e);

                }

                try {
                    // Heartbeat and sync each have their own try, so a missing section does not
                    // stop the ones after it.
                    heartbeatInterval = jsonObj.getJSONObject("heartbeat").getInt("interval");

                }
                catch (Exception e) {
                    TrackerLog.error(TAG, "", "Failed to get heartbeat configuration", e);
                }

                try {

                    queryInterval = jsonObj.getJSONObject("sync").getInt("interval");
                }
                catch (Exception e) {

                    TrackerLog.error(TAG,"","Failed to get sync configuration",e);

                }

                // apps, widgets, events and acts are lookup tables. Each "values" entry holds
                // indexes into them plus a priority.
                List<String> apps = new ArrayList<String>();
                List<String> widgets = new ArrayList<String>();
                List<String> events = new ArrayList<String>();
                List<String> acts = new ArrayList<String>();
                Map<String,Integer> evtPriorityMap = new TreeMap<String, Integer>();

                try {

                    JSONObject priObj = jsonObj.getJSONObject("app_priority");

                    try {

                        JSONObject evtObj = priObj.getJSONObject("evt_pri");
                        fn_GetDims(evtObj,"apps",apps);
                        fn_GetDims(evtObj,"widgets",widgets);
                        fn_GetDims(evtObj,"events",events);
                        JSONArray priArr = evtObj.getJSONArray("values");

                        // Example: with apps ["a1"], widgets ["w1","w2"] and events ["e1"], the
                        // tuple [0,1,0,3] stores "a1_w2_e1" with priority 3. An index past the end
                        // of a table throws and ends the loop, and entries already added are kept.
                        for(int i = 0; i < priArr.length(); i++)
                        {
                            JSONArray pri = priArr.getJSONArray(i);
                            String app = apps.get(pri.getInt(0));
                            String widget = widgets.get(pri.getInt(1));
                            String event = events.get(pri.getInt(2));
                            String hashKey = app + "_" + widget + "_" + event;
                            evtPriorityMap.put(hashKey,pri.getInt(3));
                            TrackerLog.log(TAG,"",app + "_" + widget + "_" + event + ",pri:" + pri.getInt(3));

                        }
                    }
                    catch (Exception e) {
                        System.out.println("get event priority error:" + e);
                    }

                    try {

                        JSONObject actObj = priObj.getJSONObject("act_pri");
                        // act_pri has its own app table, so the event tables' apps must be cleared
                        // before its indexes are resolved.
                        apps.clear();
                        fn_GetDims(actObj,"apps",apps);
                        fn_GetDims(actObj,"acts",acts);
                        JSONArray priArr = actObj.getJSONArray("values");

                        for(int i = 0; i < priArr.length(); i++)
                        {
                            JSONArray pri = priArr.getJSONArray(i);
                            int appIndex = pri.getInt(0);
                            int actIndex = pri.getInt(1);
                            String app = apps.get(appIndex);
                            String act = acts.get(actIndex);
                            // Example: with apps ["a1"] and acts ["open"], the tuple [0,0,2]
                            // stores "a1_open" with priority 2, in the same map as the event keys.
                            String hashKey = app + "_" + act;
                            evtPriorityMap.put(hashKey,pri.getInt(2));
                        }
                    }
                    catch (Exception e) {
                        TrackerLog.error(TAG,"","get action priority error",e);
                    }
                }
                catch (Exception e) {
                    TrackerLog.error(TAG,"","get priority error:",e);
                }

                // The map is assigned even when parsing stopped part way, so keys missing from
                // this response drop out of priorityMap. The reference is swapped in a single
                // step.
                priorityMap = evtPriorityMap;

                // A new map is needed because priorityMap now refers to the one just filled.
                evtPriorityMap = new TreeMap<String,Integer>();


                try {

                    JSONObject blkObj = jsonObj.getJSONObject("black_list");

                    JSONArray blkArr = blkObj.getJSONArray("widgets");

                    for (int i = 0; i < blkArr.length(); i++) {
                        JSONObject blkList = blkArr.getJSONObject(i);

                        // Example: app_name "app", app_version "1.0" and widget_id "w7" give the
                        // key "app_1.0_w7", marked with -1.
                        String hashKey = blkList.getString("app_name") + "_" + blkList.getString("app_version")
                                + "_" + blkList.getString("widget_id");
                        evtPriorityMap.put(hashKey, -1);
                    }

                    // Apps are read only after the widgets array. If "widgets" is missing, the
                    // catch skips the app list too.
                    blkArr = blkObj.getJSONArray("apps");

                    for (int i = 0; i < blkArr.length(); i++) {
                        String blkList = blkArr.getString(i);
                        String hashKey = blkList;
                        evtPriorityMap.put(hashKey,-1);
                    }
                }
                catch (Exception e) {

                    TrackerLog.error(TAG,"","Failed to get black list configuration",e);

                }
                // Like priorityMap, this is replaced as a whole, even when the black list was only
                // partly read.
                blackMap = evtPriorityMap;

                try {
                    TrackerLog.log(TAG, "", "imei:" + imei + ",ext:" + ext );
                }
                catch (Exception e) {
                    TrackerLog.error(TAG,"","Failed to get ext info");
                }

                TrackerLog.log(TAG,"","Update configuration");
                configCheck = true;

            }
        }
        catch(Throwable err) {
            TrackerLog.error(TAG,"","Failed to communicating with agnes home",err);

        }
    }
     
    /** SDK版本 */
    public String getZlstscVer() {
        return this.zlstscVer;
    }

    /** 本地发送缓存文件缓存路径 */
    public String getCachePath() {
        return this.cachePath;
    }
    
    /**
     * 返回每次发送最大消息个数
     */
    public int getHighQueueNum() {
        return this.highQueueNum;
    }
    
    /**
     * 返回每次发送最大消息个数
     */
    public int getMediumQueueNum() {
        return this.mediumQueueNum;
    }
    
    /**
     * 返回每次发送最大消息个数
     */
    public int getLowQueueNum() {
        return this.lowQueueNum;
    }

    public void init() {
        TrackerLog.setZlstscVer(this.zlstscVer);
    }

    public void startConfigThread()
    {
        // A new thread starts only if none exists or the old one has terminated. run never returns
        // normally, so a running thread is instead re-enabled through query.
        if(confTr == null || confTr.getState() == Thread.State.TERMINATED) {
            this.confTr = new ConfigThread();
            confTr.start();
        }
        else
        {
            query = true;
        }
    }

    public void stopConfigThread() 
    {
        if(confTr != null) {
            // Only clears the flag: the thread keeps running and sleeping, and startConfigThread
            // sets the flag back.
            query = false;
        }
    }

    private void fn_query(){

    }

    /**
     * new Handler() binds to the Looper of the thread that creates the observer, so that thread
     * must have one. onChange reads ext again through the context stored by Agnes and does nothing
     * when that context is null.
     */
    private class ExtContentObserver extends ContentObserver {  
        public ExtContentObserver() {  
            super(new Handler());  
        }  
  
        @Override
        public void onChange(boolean selfChange) {  
            TrackerLog.log(TAG,"","ExtContentObserver onChange@" + Integer.toHexString(this.hashCode()));
            Context context = Agnes.getInstance().getContext();
            if(context != null)
                getExtInfo(context);
        }  
    } 

    class ConfigThread extends Thread {

        public ConfigThread() {
            
        }
        
        @Override
        public void run() {
            // Each pass queries and then sleeps. An interrupt is logged and the loop goes straight
            // on to the next query.
            while (true) {
                getConfigInfo();
                try {
                    // Example: queryInterval 60 gives 3,600,000 ms, and shifting left by one
                    // doubles it to 7,200,000 ms.
                    long interval = 60000L * queryInterval;
                    if(configCheck)
                    {
                        TrackerLog.log(TAG,"","This thread is gonna sleep "
                                + interval);
                        sleep(interval);
                    }
                    else
                    {
                        // unchanged or failed query: wait twice as long
                        TrackerLog.log(TAG,"","This thread is gonna sleep "
                                + (interval << 1));
                        sleep(interval << 1);
                    }

                } catch (InterruptedException e) {
                    TrackerLog.error(TAG,"","Sleep Falied!",e);
                }                

            }
        }        
    }
}
