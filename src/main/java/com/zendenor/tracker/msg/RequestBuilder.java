package com.zendenor.tracker.msg;

import com.zendenor.tracker.stsc.Agnes;
import com.zendenor.tracker.stsc.App;
import com.zendenor.tracker.stsc.Environment;
import com.zendenor.tracker.util.TrackerLog;

import org.json.JSONObject;

//组装请求请求消息
public class RequestBuilder {
    private static final String TAG="zlstscTracker_RequestBuilder";


    private static final String key="PLACEHOLDER_KEY";
    private  static String startId="";

    public static void setStartId(String startId) {
        RequestBuilder.startId = startId;
    };

    public static String getStartId() {
        return startId;
    };

    private static void addEFields(JSONObject evtobj) {
        try {
            Agnes sagnes = Agnes.getInstance();
            Environment env=sagnes.getEnv();
            String imei2=env.getImei2()   ;
            if ((imei2!=null)&&(!imei2.isEmpty()))
                evtobj.put("zlstsc_imei2",  imei2);

            String opr=env.getSimcard_operator();
            if ((opr!=null)&&(!opr.isEmpty()))
                evtobj.put("zlstsc_opr1",  opr);

            opr=env.getGetSimcard2_operator();
            if ((opr!=null)&&(!opr.isEmpty()))
                evtobj.put("zlstsc_opr2",  opr);

        } catch (Exception exp) {
            TrackerLog.error(TAG, "", "addEFields err", exp);
        }
    }

    //添加mble相关信息
    public static JSONObject addMFields(JSONObject jsonObject) {

        try {
            JSONObject bsobj = jsonObject.getJSONObject("basic");

            String appname = bsobj.getString("appid");
            Agnes sagnes = Agnes.getInstance();
            Environment env=sagnes.getEnv();
            App appdet=sagnes.getApp(appname);

            long evtseq = sagnes.getEvtSeq();
            String apprunid = appdet.getRunId();

            bsobj.put("zlstscver", "zlstsc_"+sagnes.getConfig().getZlstscVer());
            //uni message id
            String fuuid = env.getUuid();
            String dvcid=env.getImei();
            bsobj.put("msgid", fuuid + "-" + apprunid + "-" + evtseq);
            bsobj.put("dvcid", dvcid);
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
                TrackerLog.log(TAG, "", "addMFields getNetWorkType err:"+exp);
            }

            String ssid=env.getWifissid();
            bsobj.put("wfssd", ssid);

            bsobj.put("prdtvdr", env.getPrdtvdr());
            bsobj.put("prdtmdl", env.getPrdtmodel());
            bsobj.put("pckgname", env.getPackageName());

            bsobj.put("os", env.getOstype());   //操作系统
            bsobj.put("osver", env.getOsver());   //操作系统


            int  width=env.getScrnWidth();
            int height=env.getScrnHeight();
            JSONObject reso=new JSONObject();
            reso.put("screenwidth",width);
            reso.put("screenheight",height);
            bsobj.put("resolution", reso);


            bsobj.put("fuuid", fuuid);
            JSONObject propobj = null;
            try {
                propobj = jsonObject.getJSONObject("props");
            } catch (Exception exp) {
                TrackerLog.log(TAG, "", "addMFields no props");
            }

            if (propobj==null) {
                propobj=new JSONObject();
                addEFields(propobj);
                jsonObject.put("props",propobj);
            } else {
                addEFields(propobj);
            }
        } catch (Exception exp) {
            TrackerLog.error(TAG, "", " addMFields error:"+exp);
        }

        return jsonObject;
    }
}
