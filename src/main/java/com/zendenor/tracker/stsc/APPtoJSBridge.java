package com.zendenor.tracker.stsc;

import android.webkit.JavascriptInterface;

import com.zendenor.tracker.util.TrackerLog;

import org.json.JSONObject;

public class APPtoJSBridge {

    private static String TAG="zlstscTracker_APPtoJSBridge";



    @JavascriptInterface
    public String getAppSDKInfo() {
        String retstr="";
        try {
            JSONObject bsobj=new JSONObject();

            Agnes sagnes = Agnes.getInstance();
            if (sagnes!=null) {
                Environment env=sagnes.getEnv();
                if (env!=null) {

                    //设置基本信息
                    String fuuid = env.getUuid();
                    String dvcid=env.getImei();

                    String appname=sagnes.getAppname();
                    App appinfo=sagnes.getApp(appname);
                    String appver=    appinfo.getVersion();
                    String apprunid = appinfo.getRunId();
                    long evtseq = sagnes.getEvtSeq();


                    bsobj.put("appname",appname);
                    bsobj.put("appver",appver);
                    bsobj.put("dvcid", dvcid);
                    bsobj.put("fuuid", fuuid);
                    bsobj.put("apprunid", apprunid);
                    bsobj.put("evtseq", evtseq);
                    bsobj.put("inrip", env.getIpAddress());

                    try {
                        if (!env.getActiveNetworkType().isEmpty()) {
                            if (env.getActiveNetworkType().equals("MOBILE")) {
                                if (!env.getSimcard_networktype().isEmpty()) {
                                    bsobj.put("nwtype", env.getSimcard_networktype());
                                } else {
                                    bsobj.put("nwtype", "MOBILE");
                                }
                            } else {
                                bsobj.put("nwtype", env.getActiveNetworkType());
                            }
                        } else {
                            bsobj.put("nwtype", "NONE");
                        }
                    } catch (Exception exp) {
                        TrackerLog.log(TAG, "", "getAppSDKInfo getNetWorkType err:"+exp);
                    }

                    String ssid=env.getWifissid();
                    bsobj.put("wfssd", ssid);

                    bsobj.put("prdtvdr", env.getPrdtvdr());
                    bsobj.put("prdtmdl", env.getPrdtmodel());
                    bsobj.put("pckgname", env.getPackageName());

                    bsobj.put("os", env.getOstype());   //操作系统
                    bsobj.put("osver", env.getOsver());   //操作系统

                    retstr=bsobj.toString();
                }
            }

        } catch (Exception exp) {
            TrackerLog.error(TAG, "", "getAppSDKInfo err", exp);
            retstr = "";
        }

        return retstr;
    }



}
