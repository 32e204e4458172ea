package com.zendenor.tracker.stsc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.zendenor.tracker.enums.MsgOpr;
import com.zendenor.tracker.enums.MsgType;
import com.zendenor.tracker.msg.RequestBuilder;
import com.zendenor.tracker.util.TrackerLog;
import com.zendenor.tracker.util.zlsqliteUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public final class Agnes {
    private static final String TAG="zlstscTracker_Agnes";
    private static volatile Agnes mags=null;
    private Configuration conf;
    private MessageProcessor procTr;
    private  Environment env;
    private zlsqliteUtil  sqliteutil;

    private String region = "";                             //地区编码
    private AtomicLong atclEvtSeq;                          //本次运行事件发送序号
    private long cmpsthreshhold = 5 * 1024;                 //压缩阀值默认5k
    private static long senditv = -1;                         //心跳包的发送间隔时间
    private long launch_ts = 0;
    private long elps_ts = 0;

    private String sessionid = "";          //会话id

    public Configuration getConf() {
        return conf;
    }

    private  Context context;
    private String appname="";                                  //当前应用名
    private boolean blnInit=false;
    private Application.ActivityLifecycleCallbacks alcbs=null;
    private long lastevtts=0;

    private Map<String, App> appList;
    private Map<String,String> mpageincode;

    private int sendSize = 10;// 发送的最大容量限制


    private Agnes() {
        appList = new TreeMap<String, App>();

        fn_ctor();
    }

    public void setRegion(String region) {
    	this.region = region;
    }

    private void fn_ctor() {
        launch_ts = System.currentTimeMillis();
        elps_ts = SystemClock.elapsedRealtime();

        conf = new Configuration();
        //初始化配置等
        TrackerLog.log(TAG,"", "agnes ctor");
        //新建设备类
        env = new Environment();
        procTr = new MessageProcessor();
        mpageincode=new HashMap<String, String>();
        atclEvtSeq=new AtomicLong(0);
    }

    public Configuration getConfig() {
        return conf;
    }

    public Environment getEnv() {
        return env ;
    }

    public zlsqliteUtil getSqliteUtil() {
        return sqliteutil;
    }

    public int getSendSize() {
        return sendSize;
    }

    public boolean canSendHigh() {
        boolean retval=env.getActiveNetworkType().equals("MOBILE")||
                       env.getActiveNetworkType().equals("WIFI")||
                       env.getActiveNetworkType().equals("ETHERNET");

        return retval;
    }

    public boolean canSendMedium() {
        boolean retval=false;

        int condition = env.getSendCond();
        if (condition==0) {
            retval = canSendHigh();
        } else if (condition==1) {
            retval = env.getActiveNetworkType().equals("WIFI") ||
                    env.getActiveNetworkType().equals("ETHERNET");
        }

        return retval;
    }
    public boolean canSendLow() {
        boolean retval=false;

        int condition = env.getSendCond();
        if (condition==0) {
            retval = canSendHigh();
        } else if (condition==1) {
            retval = env.getActiveNetworkType().equals("WIFI") ||
                    env.getActiveNetworkType().equals("ETHERNET");
        }

        return retval;
    }

    public void setSendCond(int cond) {
        TrackerLog.log(TAG,"", "setSendCond:"+cond);
        env.setSendCond(cond);
    }


    public static Agnes getInstance() {
        if (mags == null) {
            synchronized (Agnes.class) {
                if (mags == null) {
                    mags = new Agnes();
                }
            }
        }
        return mags;
    }

    public void setAppInfo(String appname, String version) {
        if ((appname!=null)&&(!appname.isEmpty())
                &&this.appname.isEmpty()&&(mags!=null))  {

            this.appname=appname;
            App app=mags.getApp(appname);
            if ((version!=null)&&(!version.isEmpty())) {
                app.setVersion(version);
            }
        }
    }


    public String getAppname() {
        return appname;
    }

    public void setContext(Context ctx) {

        if (!blnInit) {
            try {
                context = ctx;
                sqliteutil =new zlsqliteUtil(ctx);
                conf.getExtInfo(ctx);
                env.setContext(ctx);

                procTr.procMsg(MsgOpr.INITENV,0, null);
                if (senditv > 0) {
                    procTr.procMsg(MsgOpr.SENDITVMSG,0,null);
                }
                TrackerLog.log(TAG,"", "setContext:"+ctx.getFilesDir().getCanonicalPath());


                Application apps = (Application) ctx.getApplicationContext();
                if ((apps != null)&&(alcbs==null)) {
                    alcbs=new Application.ActivityLifecycleCallbacks(){
                        @Override
                        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                            String tmid = Long.toString(System.currentTimeMillis());
                            TrackerLog.log(TAG, "", "activity:" + activity.getLocalClassName() +" create@"+tmid);
                        }

                        @Override
                        public void onActivityStarted(Activity activity) {
                            String tmid = Long.toString(System.currentTimeMillis());
                            TrackerLog.log(TAG, "", "activity:" + activity.getLocalClassName() + " started@" + tmid);
                        }

                        @Override
                        public void onActivityResumed(Activity activity) {
                            if ((mags.appname!=null)&& !mags.appname.isEmpty()) {
                                String pgincd = activity.getComponentName().getClassName();
                                String tmid = Long.toString(System.currentTimeMillis());
                                TrackerLog.log(TAG, "", "activity:" + activity.getLocalClassName() + " resumed@" + tmid);
                            }
                        }

                        @Override
                        public void onActivityPaused(Activity activity) {
                            if ((mags.appname!=null)&& !mags.appname.isEmpty()) {
                                String pgincd = activity.getComponentName().getClassName();
                                String tmid = Long.toString(System.currentTimeMillis());
                                TrackerLog.log(TAG, "", "activity:" + activity.getLocalClassName() + " paused@" + tmid);
                            }
                        }
                        @Override
                        public void onActivityStopped(Activity activity) {
                            String tmid = Long.toString(System.currentTimeMillis());
                            TrackerLog.log(TAG, "", "activity:" + activity.getLocalClassName() + " stopped@" + tmid);
                        }

                        @Override
                        public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
                            String tmid = Long.toString(System.currentTimeMillis());
                            TrackerLog.log(TAG, "", "activity:" + activity.getLocalClassName() + " saveInstance@" + tmid);

                        }

                        @Override
                        public void onActivityDestroyed(Activity activity) {
                            String tmid = Long.toString(System.currentTimeMillis());
                            TrackerLog.log(TAG, "", "activity:" + activity.getLocalClassName() + " destroy@" + tmid);
                        }
                    };
                    apps.registerActivityLifecycleCallbacks(alcbs);
                }


            } catch (Exception ex) {
                TrackerLog.error(TAG, "", "setContext error", ex);
            }



            blnInit=true;
        }
    }

    public String getVersion() {
        return conf.getZlstscVer();
    }

    public synchronized App getApp(String appname) {
        App retobj = null;
        if (appList.containsKey(appname)) {
            retobj = appList.get(appname);
        } else {
            retobj = new App(appname);
            appList.put(appname, retobj);
        }
        return retobj;
    }

    private boolean checkValid(RptMsg omsg) {
        boolean retval=false;
        if (omsg!=null) {
            int elen = omsg.getMsglen();
            int mlen = RptMsg.getMAXLEN();
            if (elen > mlen) {
                TrackerLog.log(TAG, "", "report:" + omsg.getClass() + " err slz_size:" + elen + ",over maxlen:" + mlen);
                return false;
            } else {
                retval = true;
            }
        }
        return retval;
    }

    public void report(ZLEvtMsg logs) {
        TrackerLog.log(TAG, "", "report ZLEVTMsg:" + logs.getDesc());
        if (checkValid(logs)) {

            //如果没有pageid，则组一个
            try {
                JSONObject   mflds = logs.getMFlds();//pageid
                atclEvtSeq.getAndIncrement();
                if (!mflds.has("pageid")) {

                    String evtname = mflds.getString("evtid");
                    String pgincd = mflds.getString("pagecode");
                    String pageid = mpageincode.get(pgincd);
                    if (pageid ==null) {
                        pageid = "";
                    }
                    if (evtname.equals("pagein") && pageid.isEmpty()) {
                        long lval = System.currentTimeMillis();
                        pageid = UUID.randomUUID().toString() + "_" + String.valueOf(lval);
                        mpageincode.put(pgincd,pageid);
                    } else if (evtname.equals("pageout")) {
                        mpageincode.remove(pgincd);
                    }
                    mflds.put("pageid", pageid);
                }
            } catch (Exception exp) {
                TrackerLog.error(TAG, "", "repot ZLEVTMsg:" + logs.getDesc() + " err", exp);
                return;
            }

            procTr.procMsg(MsgOpr.SENDMSG,MsgType.ZLEvtMsg.ordinal(),logs);
        }
    }

    public void sendMessage() {
        TrackerLog.log(TAG, "", "sendMessage:"+sqliteutil);
        procTr.procMsg(MsgOpr.SENDCACHE,0,null);
    }

    public String getRegion() {
        if (region == null) {
            region = "";
        }
        return region;
    }


    public void exit() {
        Agnes ags= Agnes.getInstance();
        Environment env=ags.getEnv();
        if (env!=null) {
            if (alcbs!=null) {
                if ((context!=null)&&(context.getApplicationContext()!=null)) {
                    Application apps=(Application)context.getApplicationContext();
                    apps.unregisterActivityLifecycleCallbacks(alcbs);
                    alcbs=null;
                }
            }
            env.unregistBroadcasts();
        }
        blnInit=false;
    }


    private static void setSendItv(long senditv) {
        Agnes.senditv = senditv;
    }


    public static long getSendItv() {
        return senditv*1000;
    }

    public void setCmpsThreshhold(long cmpsthreshhold) {
        this.cmpsthreshhold = cmpsthreshhold;
    }

    public long getCmpsThreshhold() {
        return cmpsthreshhold;
    }

    public long getLaunch_ts() {
        return launch_ts;
    }

    public long getElps_ts() {
        return elps_ts;
    }

    public void sendItvMsg() {
        procTr.procMsg(MsgOpr.SENDITVMSG,0, null);
    }

    public Context getContext() {
        return context;
    }

    //获取会话id
    synchronized public String getSessionId() {
        return sessionid;
    }
    private void setAppname(String appname) {
        this.appname = appname;
    }

    public String getStartId() {
        return  RequestBuilder.getStartId();
    }

    public void onkill(Activity activity){
        if ((mags.appname!=null)&&!mags.appname.isEmpty()) {
            String pgincd = activity.getComponentName().getClassName();
            String tmid = Long.toString(System.currentTimeMillis());
            TrackerLog.log(TAG, "", "activity:" + activity.getLocalClassName() + " paused@" + tmid);

        }
    }
    public long getEvtSeq() {
        return atclEvtSeq.get();
    }

}
