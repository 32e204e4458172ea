/*
 * Collects device, OS, telephony, network, CPU, memory, storage and advertising details for one
 * Android context, keeps them in fields and exposes them through getters. setContext must run
 * first, because it opens the "agnes" shared preferences that init and most helpers read and write
 * as a cache for identifiers, the start id and sendCond. init runs each collection step in its own
 * try block, registers a connectivity receiver, loads sendCond and the advertising id, then counts
 * down the caller's latch. The receiver keeps the network fields current, and when the network
 * type changes it calls Agnes.getInstance().sendMessage(); unregistBroadcasts removes it again.
 */
package com.zendenor.tracker.stsc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.StatFs;
import android.os.SystemClock;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.zendenor.tracker.env.AdvertisingIdClient;
import com.zendenor.tracker.msg.RequestBuilder;
import com.zendenor.tracker.util.Algorithm;
import com.zendenor.tracker.util.AndroidSysUtil;
import com.zendenor.tracker.util.TrackerLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Pattern;

/**
 * Holds no statics beyond constants, so every value lives in the single instance that same-package
 * code builds through the package-private constructor.
 */
public final class Environment {
    private final  static String TAG = "zlstscTracker_Environment";

    private Context context;
    /**
     * Created once in setContext and shared by every cached value (start id, ids, imei, imei2,
     * baseband version, sendCond); all writes go through prefEditor and are committed right away.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefEditor;
    private volatile int dataTransfer;
    private TelephonyManager tm;

    /**
     * getUpdateInfo hands out this live TreeMap itself, so entries a caller adds are seen by any
     * other holder of the reference and iterate in key order.
     */
    private Map<String, String> updateInfo = new TreeMap<String, String>();
    /**
     * Both flags start true and are cleared only by initBootInfo, when the stored start id is
     * reused for the same boot.
     */
    private boolean isFirstLaunch = true;
    private boolean isFirstUpdate = true;

    private String pkgname = "";

    private int scrnwidth = 0;
    private int scrnheight = 0;
	/**
	 * Restored from the "sendCond" preference near the end of init and written back by
	 * setSendCond, so a value set earlier survives restarts.
	 */
	private int sendCond = 0;
    private String buildversion = "";
    private String serialno = "";
    private String prdtvdr = "";
    private String prdtmodel = "";
    private String ostype = "";
    private String osver = "";
    private String baseBandVer = "";
    private String android_id = "";
    private String uuid = "";
    private String imei = "";
    private String imsi = "";
    private String simcard_networktype = "";
    private String simcard_operator = "";
    private String simcard_number = "";
    private String imei2 = "";
    private String simcard2_operator = "";

    /**
     * Holds a ConnectivityManager TYPE_* value of the active connected network, or -1 when none;
     * getNetworkInfo sets it first and the receiver updates it afterwards.
     */
    private int activeNetworkType = -1;
    private String macAddress = "";
    private String wmacAddress = "";
    private String wifissid = "";
    private String ipAddress = "";

    private String cpuArchiture = "";
    private int cpucoreNum = 0;
    private String cpuMaxFreq = "";
    private String memoryCapacity = "";

    private String innerStoragePath = "";
    private String innerStorage;
    private String availInnerStorage = "";
    private String extStoragePath = "";
    private String extStorage = "";
    private String avlExtStorage = "";

	private String advertingId = "";

    /**
     * A 32-character hex id taken from a random UUID with its dashes removed; it stays the same
     * for as long as the device boot time looks unchanged.
     */
    private String startId = "";
    /**
     * Estimated boot time in wall-clock milliseconds, stored alongside startId so a later launch
     * can tell whether the device has rebooted.
     */
    private long startTime = 0;



    /**
     * DES key material that encodeImei passes to Algorithm.desEncrypt as its UTF-8 bytes.
     */
    private static final String key = "xatadgib";


    /**
     * Sysfs and procfs locations read directly: core directories are counted, and the first line
     * of each info file is parsed.
     */
    private static final String CPU_PATH = "/sys/devices/system/cpu/";
    private static final String CPU_INFO = "/proc/cpuinfo";
    private static final String MEM_INFO = "/proc/meminfo";

    /**
     * System property keys looked up in the map from AndroidSysUtil.getProps(); only some of them
     * are read here.
     */
    private static final String PROPERTY_BUILD_ID = "ro.build.id";
    private static final String PROPERTY_SERIALNO = "ro.serialno";
    private static final String PROPERTY_ANDROID_VERSION = "ro.build.version.release";
    private static final String PROPERTY_BUILD_INCREMENTAL = "ro.build.version.incremental";
    private static final String PROPERTY_BUILD_MODEM_VERSION = "gsm.version.baseband";
    private static final String PROPERTY_BUILD_TAG = "ro.build.tags";


    /**
     * Does no work; setContext and then init must be called before any getter returns collected
     * values.
     */
    Environment() {

    }


    public String getPkgname() {
        return pkgname;
    }

    public int getScrnWidth() {
        return scrnwidth;
    }

    public int getScrnHeight() {
        return scrnheight;
    }

    public int getSendCond() {
        return sendCond;
    }

    /**
     * Updates the field and persists it under "sendCond"; if the write throws (for example before
     * setContext has created the editor), the error is only logged, though the field has already
     * been set.
     */
    public void setSendCond(int sendCond) {
        try {
            this.sendCond = sendCond;
            this.prefEditor.putInt("sendCond", this.sendCond);
            this.prefEditor.commit();
        } catch (Exception e) {
            TrackerLog.log(TAG, "", "setSendCond err:"+e);
        }
    }

    public String getBuildVersion() {
        return buildversion;
    }

    public String getSerialno() {
        return serialno;
    }

    public String getPrdtvdr() {
        return prdtvdr;
    }

    public String getPrdtmodel() {
        return prdtmodel;
    }

    public String getOstype() {
        return ostype;
    }

    public String getOsver() {
        return osver;
    }

    public String getBaseBandVer() {
        return baseBandVer;
    }

    public String getAndroid_id() {
        return android_id;
    }

    public String getUuid() {
		return uuid;
	}

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    public String getSimcard_networktype() {
        return simcard_networktype;
    }

    public String getSimcard_operator() {
        return simcard_operator;
    }

    public String getSimcard_number() {
        return simcard_number;
    }

    public String getImei2() {
        return imei2;
    }

    public String getGetSimcard2_operator() {
        return simcard2_operator;
    }

    /**
     * Maps the stored type to a label, e.g. TYPE_WIFI gives "WIFI", and a type with no case such
     * as 7 gives "UNKNOWN_7".
     */
    public String getActiveNetworkType() {
        switch (activeNetworkType) {
            case ConnectivityManager.TYPE_WIFI:
                return "WIFI";
            case ConnectivityManager.TYPE_MOBILE:
                return "MOBILE";
            case ConnectivityManager.TYPE_ETHERNET:
                return "ETHERNET";
            // -1 is the "no connected network" marker that getNetworkInfo and the receiver write,
            // so it becomes an empty string.
            case -1:
                return "";
            default:
                return "UNKNOWN_"+String.valueOf(activeNetworkType);
        }
    }




    public String getMacAddress() {
        return macAddress;
    }

    public String getWmacAddress() {
		return wmacAddress;
	}

    public String getWifissid() {
		return wifissid;
	}

    public String getIpAddress() {
		return ipAddress;
	}

    public String getCpuArchiture() {
        return cpuArchiture;
    }

    public int getCpucoreNum() {
        return cpucoreNum;
    }

    public String getCpuMaxFreq() {
        return cpuMaxFreq;
    }

    public String getMemoryCapacity() {
        return memoryCapacity;
    }

    public String getInnerStoragePath() {
        return innerStoragePath;
    }

    public String getInnerStorage() {
        return innerStorage;
    }

    public String getAvailInnerStorage() {
        return availInnerStorage;
    }

    public String getExtStoragePath() {
        return extStoragePath;
    }

    public String getExtStorage() {
        return extStorage;
    }

    public String getAvlExtStorage() {
        return avlExtStorage;
    }

	public String getAdvertingId() {
		return advertingId;
	}

	public String getStartId() {
        return startId;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Returns the field itself rather than a copy.
     */
    public Map<String, String> getUpdateInfo() {
        return updateInfo;
    }


    /**
     * Works out the boot time and compares it with the stored start time so that every launch
     * within one boot shares one start id, which is then handed to RequestBuilder.
     */
    private void initBootInfo() {
        // Wall-clock now minus time since boot. For example, now 1,000,000 ms and elapsed 400,000
        // ms give 600,000. A stored start time of 598,500 differs by 1,500, so the stored id is
        // kept; after a reboot the estimate jumps and a new id is made.
        long bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();

        startTime = prefs.getLong("startTime", 0);
        startId = prefs.getString("startId", "");

        // Reuse the stored start id while the device boot time is unchanged (within 3s)
        if(!startId.isEmpty() && (bootTime-startTime<3000) && (bootTime-startTime>-3000)) {
            // The stored id is reused, so this launch is marked as neither the first launch nor
            // the first update.
            isFirstLaunch = false;
            isFirstUpdate = false;
        } else {
            // Reached on first run, after a reboot, or when the clock has moved by 3 s or more;
            // the new id and boot time replace the stored pair.
            startId = UUID.randomUUID().toString().replace("-","");
            startTime = bootTime;
            prefEditor.putLong("startTime", bootTime);
            prefEditor.putString("startId", startId);
            prefEditor.commit();
        }
        // RequestBuilder gets the id whichever branch ran, so requests always carry the current
        // start id.
        RequestBuilder.setStartId(startId);
        // Used only for the log line that follows; getAppInfo returns "" if the lookup fails.
        String apps =  getAppInfo();
        TrackerLog.log(TAG, "", "Start id " + startId + ",app:"+apps);
    }





    /**
     * Listens for connectivity changes through mWifiInfoReveiver; unregistBroadcasts must be
     * called on the same context to stop it.
     */
    private void registerBroadcasts() {
        context.registerReceiver(mWifiInfoReveiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }


    /**
     * With a property map, the build id and serial come from ro.build.id and ro.serialno, either
     * of which is null if the key is absent; without a map only Build.DISPLAY is used and serialno
     * stays "".
     */
    private void getHardwareInfo(Map<String , String> pmap) {
        if (pmap != null) {
	    	buildversion = pmap.get(PROPERTY_BUILD_ID);
	    	serialno = pmap.get(PROPERTY_SERIALNO);
        } else {
        	buildversion = Build.DISPLAY;
        }
    	prdtvdr = Build.BRAND;
	    prdtmodel = Build.MODEL;

    }

    /**
     * The OS version comes only from the property map. The baseband version is taken from the
     * "cp_version" preference if present, otherwise from gsm.version.baseband, which is then
     * cached so later launches skip the lookup.
     */
    private void getOSInfo( Map<String , String> pmap) {
        ostype = "Android";
        if (pmap != null) {
            osver = pmap.get(PROPERTY_ANDROID_VERSION);
        } else {
            TrackerLog.log(TAG, "", "Failed to get os version");
        }
        String cversion = prefs.getString("cp_version","");
        if (!cversion.isEmpty()) {
            baseBandVer = cversion;
            TrackerLog.log(TAG, "", "Get cp version from cache");
        } else if (pmap != null) {
            String cpversion = pmap.get(PROPERTY_BUILD_MODEM_VERSION);
            if (cpversion !=null) {
                baseBandVer = cpversion;
                prefEditor.putString("cp_version", cpversion);
                prefEditor.commit();

            }
        } else {
            TrackerLog.log(TAG, "", "Failed to get baseband version now");
        }
    }

    /**
     * Reads the Android id and a random install uuid from preferences, creating and storing each
     * one when it is absent, so both stay stable until the app data is cleared. It then fills the
     * telephony fields.
     */
    private void getPhoneInfo() {
        String androidId = prefs.getString("fuuid","");
        String uuid1 = prefs.getString("uuid","");

        if (context != null) {
            // A missing context skips the Android id lookup and leaves the cached value, possibly
            // "".
            if (androidId.isEmpty()) {
                androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                prefEditor.putString("fuuid", androidId);
                prefEditor.commit();
            }
        }
        // A 32-hex-character uuid is generated on first run and kept under "uuid" from then on.
        if (uuid1.isEmpty()) {
            uuid1 = UUID.randomUUID().toString().replace("-", "");
            prefEditor.putString("uuid", uuid1);
            prefEditor.commit();
        }
        android_id = androidId;
        uuid = uuid1;


        // Needs tm, so init looks up TelephonyManager before calling this method.
        refreshIMEIInfo();

    }

    /**
     * Sets the active network type, the MAC addresses and, on Wi-Fi, the IPv4 address and SSID.
     */
    private void getNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Polls every 200 ms and retries until the system service comes back non-null.
        while (cm == null) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                TrackerLog.error(TAG, "", "getNetworkInfo cm_err:", e);
            }
            cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Counts as connected only when background data is allowed and the network reports
        // connected; otherwise the type becomes -1.
        if (info != null && cm.getBackgroundDataSetting() && info.isConnected()) {
            TrackerLog.log(TAG, "", "getNetworkInfo,nttype:" + info.getType());
            this.activeNetworkType = info.getType();
        } else {
            this.activeNetworkType = -1;
            TrackerLog.log(TAG, "", "getNetworkInfo:none");
        }

        WifiManager wm =    (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Unlike the connectivity lookup, the Wi-Fi manager is retried only once after 200 ms, and
        // it may still be null after that.
        if ( wm == null ) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                TrackerLog.error(TAG, "", "wm_err", e);
            }
            wm =    (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
        // MAC addresses are read only when connection info is available; IP and SSID are filled in
        // only on Wi-Fi.
        WifiInfo wi = (wm != null) ? wm.getConnectionInfo() : null;


        if (wi != null) {
            macAddress = getMacAddr();
            wmacAddress = getWMacAddr();
            if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
                int ipAddress = wi.getIpAddress();
                // The int holds the address with its lowest byte first, so 0x0101A8C0 is printed
                // as 192.168.1.1.
                String ip = String.format(Locale.getDefault(),"%d.%d.%d.%d",(ipAddress & 0xff),(ipAddress >> 8 & 0xff),(ipAddress >> 16 & 0xff),(ipAddress >> 24 & 0xff));
                this.ipAddress = ip;
                // Removes the surrounding quotes the platform adds to SSIDs, so "\"HomeNet\""
                // becomes HomeNet; an unquoted name passes through unchanged.
                wifissid = wi.getSSID().replaceAll("\"([^\"]*)\"", "$1");
            }
        }
    }

    /**
     * Reads only the wlan0 interface, so it returns "" on devices without one.
     */
    private String getWMacAddr() {
        String mac = readAddress("/sys/class/net/wlan0/address");
        return mac;
    }
    /**
     * Tries wlan0 and falls back to eth0 when the first read is empty, so wired devices still
     * report an address.
     */
    private String getMacAddr() {
        String mac = readAddress("/sys/class/net/wlan0/address");
        if (mac.isEmpty()) {
            mac = readAddress("/sys/class/net/eth0/address");
        }
        TrackerLog.log(TAG, "", "getMacAddr:"+mac);
        return mac;
    }

    /**
     * Runs the CPU, screen, memory, internal storage and external storage lookups in turn; an
     * exception from getScreenInfo stops the storage steps after it, since only the storage
     * helpers catch their own errors.
     */
    private void getAdditionalHardwareInfo() {
    	cpuArchiture = getCpuArchit();
    	cpucoreNum = getCpuNumCores();
    	cpuMaxFreq = getMaxCpuFreq();
        getScreenInfo(context);
        getStorageInfo();
        getExternalStorageInfo(context);
    }


    /**
     * Must follow setContext. Each step has its own try block, so a failure is logged and added to
     * errMsg while the later steps still run; the latch is counted down at the end, so a thread
     * waiting on it resumes only after collection is done.
     */
    public void init(CountDownLatch latch) {

        TrackerLog.log(TAG, "", "Start to initialize env");
        // May be null; getHardwareInfo and getOSInfo then use their fallback paths.
        Map<String, String> pmap = AndroidSysUtil.getProps();
        // Collects a bracketed tag plus message for each failed step, e.g. "  [getNetworkInfo
        // ERR]..."; it is only logged.
        StringBuffer errMsg = new StringBuffer();
        
        try 
        {
            tm = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);

            // Retries up to 10 times at 300 ms intervals, about 3 s in all; if every try returns
            // null, tm stays null and the telephony lookups are skipped.
            if (tm == null) {
                for (int i = 0; i<10; i++) {
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        TrackerLog.error(TAG, "", "get telephonymanager sleep err: ", e);
                    }
                    tm = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
                    if (tm != null) {
                        break;
                    }
                }
            }

            // Boot info comes first so the start id is set on RequestBuilder before the other
            // steps run.
            try {
                initBootInfo();
            } catch (Exception e) {
                TrackerLog.error(TAG, "", "Env boot info init failed!", e);
                errMsg.append("  [initBootInfo ERR]");
                errMsg.append(e.getMessage());
            }
            try {
                getHardwareInfo(pmap);
            } catch (Exception e) {
                TrackerLog.error(TAG, "", "Env get hardware basic failed!", e);
                errMsg.append("  [getHardwareInfo ERR]");
                errMsg.append(e.getMessage());
            }
            try {
                getOSInfo(pmap);
            } catch (Exception e) {
                TrackerLog.error(TAG, "", "Env get OS basic failed!", e);
                errMsg.append("  [getOSInfo ERR]");
                errMsg.append(e.getMessage());
            }
            try {
                getPhoneInfo();
            } catch (Exception e) {
                TrackerLog.error(TAG, "", "Env get simcard failed!", e);
                errMsg.append("  [getPhoneInfo ERR]");
                errMsg.append(e.getMessage());
            }
            try {
                getNetworkInfo();
            } catch (Exception e) {
                TrackerLog.error(TAG, "", "Env get network failed!", e);
                errMsg.append("  [getNetworkInfo ERR]");
                errMsg.append(e.getMessage());
            }
            try {
                getAdditionalHardwareInfo();
            } catch (Exception e) {
                TrackerLog.error(TAG, "", "Env get additional hardware info failed!", e);
                errMsg.append("  [getAdditionalHardwareInfo ERR]");
                errMsg.append(e.getMessage());
            }

            try {
                registerBroadcasts();
            } catch (Exception e) {
                TrackerLog.error(TAG, "", "Env register broadcast failed!", e);
                errMsg.append("  [registerBroadcasts ERR]");
                errMsg.append(e.getMessage());
            }
            // An empty string means every step finished without an exception.
            String ieMsg = errMsg.toString();

            if(!ieMsg.isEmpty()) {
                TrackerLog.log(TAG, "", "initEnvFailed:"+ieMsg);
            }
            TrackerLog.log(TAG, "", "Finished initialize env");
        } catch (Exception e) {
            TrackerLog.error(TAG, "", "Env init failed!", e);
        }
        // Read outside the main try block, so it runs even after an early failure.
        sendCond = prefs.getInt("sendCond", 0);

		// Failures are caught inside the method and leave advertingId empty.
		getAdvertingid();

        // Called even when collection partly failed, so a waiting thread never waits on a failed
        // step.
        latch.countDown();
        
    }


    // Returns the last line of the file, or "" on failure
    private String readAddress(String filePath) {
        // Reads the whole file and keeps only the final line, e.g. a single-line sysfs address
        // file yields that line; a missing file yields "".
        FileReader fr = null;
        BufferedReader in = null;
        String result="";
        String bufline = "";
        try {
            fr = new FileReader(filePath);
            in = new BufferedReader(fr, 8192);
            while ((bufline = in.readLine()) !=null) {
                result = bufline;
            }

        } catch (Exception e) {
            TrackerLog.log(TAG, "", "readAddress err:"+e.toString());
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (fr != null) {
                    fr.close();
                }
            } catch (Exception ex) {
                TrackerLog.log(TAG, "", "readAddress error:"+ex.toString());
            }
        }
        return result;
    }


    /**
     * Public, so it can be called again later; each value is looked up only while it is still null
     * or empty, so repeated calls fill in what is missing and keep what was already found.
     */
    public void refreshIMEIInfo() {

        try {

            // The first IMEI is taken from the "imei" preference and, if absent, from getDeviceId;
            // an exception there, such as one thrown when permission is missing, leaves it empty.
            if (imei == null || imei.isEmpty()) {
                imei = prefs.getString("imei","");
                if (!imei.isEmpty()) {
                    TrackerLog.log(TAG, "", "Get imei from cache:"+imei);
                } else {
                    if (tm != null) {
                        try {
                            imei = tm.getDeviceId();
                        } catch (Exception  e) {
                            TrackerLog.log(TAG, "", "refreshIMEIInfo can't getDeviceId,err:"+e);
                        }
                    }
                    if (imei == null) {
                        imei = "";
                    }
                }
                // A non-empty IMEI is written to the "imei" preference, so later runs take the
                // cache branch above.
                if (!imei.isEmpty()) {
                    TrackerLog.log(TAG, "", "refreshIMEIInfo,imei:" + imei);
                    encodeImei(imei);
                    prefEditor.putString("imei", imei);
                    prefEditor.commit();
                    TrackerLog.log(TAG, "", "refreshIMEIInfo,after encode:" + imei);
                } else {
                    TrackerLog.log(TAG, "", "refreshIMEIInfo,imei empty");
                }

            }

            // Each telephony getter has its own try block, so one that throws leaves the other
            // fields to be filled.
            if (tm != null) {

                if (simcard_operator.isEmpty()) {
                    try {
                        simcard_operator = tm.getNetworkOperatorName();
                    } catch (Exception  e) {
                        TrackerLog.log(TAG, "", "getNetworkOperatorName fail:"+e);
                    }
                    if (simcard_operator == null) {
                        simcard_operator = "";
                    }
                }

                // The numeric network type is turned into a generation label by getNetworkName.
                if (simcard_networktype.isEmpty()) {
                    try {
                        simcard_networktype = getNetworkName(tm.getNetworkType());
                    } catch (Exception  e) {
                        TrackerLog.log(TAG, "", "getNetworkType fail:"+e);
                    }
                    if (simcard_networktype == null) {
                        simcard_networktype = "";
                    }
                }

                if (imsi == null || imsi.isEmpty()) {
                    try {
                        imsi = tm.getSubscriberId();
                        TrackerLog.log(TAG, "", "refreshIMEIInfo,imsi:" + imsi);
                    } catch (Exception e) {
                        TrackerLog.log(TAG, "", "getSubscriberId fail:" + e);
                    }
                    if (imsi == null) {
                        imsi = "";
                    }
                }

                // Unlike the fields above, the null check that follows runs even when the number
                // was already set.
                if (simcard_number == null || simcard_number.isEmpty()) {
                    try {
                        simcard_number = tm.getLine1Number();
                    } catch (Exception  e) {
                        TrackerLog.log(TAG, "", "getLineNumber fail:"+e);
                    }
                }
                if (simcard_number == null) {
                    simcard_number = "";
                }

                // The second IMEI is looked up only when both the field and the "imei2" preference
                // are empty.
                if (imei2 == null || imei2.isEmpty()) {
                    imei2 = prefs.getString("imei2","");
                    if (imei2.isEmpty()) {
                        if (tm != null) {
                            try {

                                // The SIM-count and IMEI-by-slot methods are reached through
                                // reflection; if either is missing on a platform version, the
                                // exception is caught below and imei2 stays empty.
                                Class<?> c = Class.forName("android.telephony.TelephonyManager");

                                Method getSimCount = c.getDeclaredMethod("getSimCount");

                                int phone_count = ((Integer) getSimCount.invoke(tm)).intValue();

                                // Only a device reporting more than one SIM is asked for slot 1.
                                // For example, a count of 2 calls getImei(1), while 1 leaves imei2
                                // empty.
                                if (phone_count > 1) {

                                    Method getImei = c.getDeclaredMethod("getImei", int.class);
                                    imei2 = (String) getImei.invoke(tm, 1);
                                    TrackerLog.log(TAG, "", "get imei2:" + imei2);
                                } else {
                                    imei2="";
                                }
                            } catch (Exception ex) {
                                TrackerLog.error(TAG, "", "refreshPhoneInfo imei2 err", ex);
                            }
                        }
                    }
                    if (imei2 == null) {
                        imei2 = "";
                    }
                    // Runs whenever imei2 is non-empty, whether it came from the cache or the
                    // device, and then tries to read the second slot's carrier name.
                    if (!imei2.isEmpty()) {
                        encodeImei(imei2);
                        prefEditor.putString("imei2",imei2);
                        prefEditor.commit();

						// Read the carrier name of the second SIM slot via reflection
						Object slotService = context
								.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
						if (null == slotService) {
							return;
						}
						Class<?> siManagerCls = slotService.getClass();
						Method getActiveSubscriptionInfoCount = siManagerCls
								.getDeclaredMethod("getActiveSubscriptionInfoCount");

						// The count is parsed from the text of the reflected call's result, so an
						// unexpected type raises an exception that the outer catch logs.
						int siCount = Integer.parseInt(getActiveSubscriptionInfoCount
								.invoke(slotService).toString());
						// Continues only with exactly two active subscriptions; the early returns
						// end the whole method, which is safe here only because nothing follows
						// this block.
						if (siCount != 2) {
							return;
						}
						Method siFunc = siManagerCls
								.getDeclaredMethod("getActiveSubscriptionInfoForSimSlotIndex",
										new Class[]{int.class});

						// With two subscriptions this asks for slot index 1 (siCount - 1), the
						// second slot.
						Object simInfo = siFunc.invoke(slotService,new Object[]{siCount-1});
						if (null != simInfo) {
							Class<?> siCls = simInfo.getClass();
							Method getCarrierName = siCls.getDeclaredMethod("getCarrierName");
							String carriername = getCarrierName.invoke(simInfo).toString();
							TrackerLog.log(TAG, "", "refreshIMEIInfo,slot2 carriername:" + carriername);
							simcard2_operator = carriername;
						}
                    }
                }

            }
        } catch (Exception e) {
            TrackerLog.log(TAG, "", "refreshIMEIInfo err:"+e);
        }
    }


    /**
     * Groups TelephonyManager network type codes into 4G, 3G and 2G labels; any other code,
     * including 0, gives "MOBILE_UNKNOWN_type:" plus the number.
     */
    public static String getNetworkName(int nt)
    {

        switch (nt) {
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
            // The raw value 19 is grouped with the 4G types.
            case 19:
                return "MOBILE_4G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "MOBILE_3G";
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "MOBILE_2G";
            default:
                return "MOBILE_UNKNOWN_type:"+nt;
        }
    }

    /**
     * Counts entries in /sys/devices/system/cpu whose names are "cpu" followed by exactly one
     * digit, so cpu0 to cpu7 give 8, while cpufreq and cpuidle don't match. It returns 0 if the
     * listing fails.
     */
    public int getCpuNumCores() {
        int core_num = 0;
        try {
            class CpuFilter implements FileFilter {
                @Override
                public boolean accept(File pathname) {
                    if(Pattern.matches("cpu[0-9]", pathname.getName())) {
                        return true;
                    }
                    return false;
                }
            }

            File dir = new File(CPU_PATH);
            File[] files = dir.listFiles(new CpuFilter());
            // listFiles returns null when the directory can't be read; the NullPointerException is
            // caught and the count stays 0.
            core_num = files.length;
        } catch (Exception e) {
            TrackerLog.error(TAG, "", "Failed to get cpu core num!", e);
        }
        return core_num;
    }

    /**
     * Builds the architecture string from the first line of /proc/cpuinfo and returns "" when the
     * file can't be read.
     */
    private String getCpuArchit() {
        String archit = "";
        try {
            FileReader fr = new FileReader(CPU_INFO);
            BufferedReader br = new BufferedReader(fr, 8192);
            StringBuffer buffer = new StringBuffer();
            String line = br.readLine();
            if (line!=null) {
                // Drops the first two tokens (name and colon) and joins the rest with no
                // separator, so "Processor : AArch64 Processor rev 4" becomes
                // "AArch64Processorrev4".
                String[] items = line.split("\\s+");
                for (int i=2; i<items.length; i++) {
                    buffer.append(items[i]);
                }
            }
            br.close();
            archit = buffer.toString();
        } catch (Exception e) {
            TrackerLog.error(TAG, "", "Failed to get cpu archit!", e);
        }
        return archit;
    }

    /**
     * Runs cat on cpu0's cpuinfo_max_freq and returns its output trimmed, e.g. "1804800"; it
     * returns "" on failure and always destroys the process.
     */
    private String getMaxCpuFreq() {
        StringBuffer result = new StringBuffer();
        Process p = null;
        try {
            String[] args = {
                    "/system/bin/cat",
                    "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"
            };
            ProcessBuilder process = new ProcessBuilder(args);
            p = process.start();
            InputStream input = p.getInputStream();
            // Output is read in chunks of 24 bytes and appended as text.
            int len = 24;
            byte[] buy = new byte[len];
            while (input.read(buy) != -1) {
                String sub = new String(buy);
                result.append(sub);
            }
            input.close();
            return result.toString().trim();
        } catch (Exception e) {
            TrackerLog.error(TAG, "", "Failed to get max cpu freq!", e);
        } finally {
            if (p != null) {
                p.destroy();
            }
        }
        return "";
    }

    /**
     * Stores the default display's pixel width and height; this uses the context passed in, not
     * the field.
     */
    public void getScreenInfo(Context context){
        WindowManager manager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        scrnwidth = dm.widthPixels;
        scrnheight = dm.heightPixels;
    }

    /**
     * Gets the volume paths through the reflected StorageManager.getVolumePaths and sizes them
     * with StatFs, in KB.
     */
    public void getExternalStorageInfo(Context context) {

        try {
            StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            Method getVolumePaths = storageManager.getClass().getMethod("getVolumePaths");
            String[] paths = (String[])getVolumePaths.invoke(storageManager);
            int count = paths.length;
            // Visits every path except the last, and each pass overwrites the three fields. With
            // paths [A, B, C] the values come from B; with one path or none the loop doesn't run
            // and the fields stay empty.
            for(int k=0; k < count - 1; k++){
                File file = new File(paths[k]);
                StatFs stat = new StatFs(file.getPath());
                long block_size = stat.getBlockSize();
                long total_blocks = stat.getBlockCount();
                long avail_blocks = stat.getAvailableBlocks();
                // Block count times block size, divided by 1024 to give KB, e.g. 1,000,000 blocks
                // of 4096 bytes give 4,000,000.
                long total_mem = (total_blocks * block_size) / 1024;
                long avail_mem = (avail_blocks * block_size) / 1024;
                extStoragePath = paths[k];
                extStorage = String.valueOf(total_mem);
                avlExtStorage =String.valueOf(avail_mem);
            }
        } catch (Exception e) {
            TrackerLog.error(TAG, "", "Failed to get external storage info", e);
        }
    }

    /**
     * Sets total RAM from /proc/meminfo and the data partition's path, size and free space; each
     * part has its own try block, so one can fail while the other still succeeds.
     */
    private void getStorageInfo() {

        try {
            FileReader meminfo_fr = new FileReader(MEM_INFO);
            BufferedReader meminfo_br = new BufferedReader(meminfo_fr, 8192);
            String first_line = meminfo_br.readLine();
            if(first_line != null) {
                String[] items = first_line.split("\\s+");
                // The first line reads like "MemTotal:   3882048 kB", so token 1 is the number in
                // kB, here 3882048.
                memoryCapacity = items[1];
            }
            meminfo_br.close();
        } catch (Exception e) {
            TrackerLog.error(TAG, "", "Failed to get memory info", e);
        }

        try {
            // Measures the partition that holds app data, in KB as in the external storage sizes.
            File path = android.os.Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long block_size = stat.getBlockSize();
            long total_blocks = stat.getBlockCount();
            long avail_blocks = stat.getAvailableBlocks();
            long total_mem = (total_blocks * block_size) / 1024;
            long avail_mem = (block_size * avail_blocks) / 1024;
            innerStoragePath = path.getPath();
            innerStorage = String.valueOf(total_mem);
            // Holds the available space, in KB. For example, total 4,000,000 and available
            // 1,500,000 gives 1,500,000.
            availInnerStorage = String.valueOf( avail_mem );
        } catch (Exception e) {
            TrackerLog.error(TAG, "", "Failed to get storage info", e);
        }
    }

    /**
     * Fetches the package name on first use and caches it in pkgname; if the lookup throws, it
     * returns the empty or null value it already had.
     */
    public String getPackageName() {
        if(pkgname == null || pkgname.isEmpty()) {
            try {
                pkgname = context.getPackageName();
            } catch (Exception e) {
                TrackerLog.log(TAG, "", "getPackageName err:"+e);
            }
        }
        return pkgname;
    }

    /**
     * Returns "package_label_versionName_versionCode", e.g. "com.example_Demo_1.2_12", or "" if
     * any step throws.
     */
    public String getAppInfo() {
        String appinfo = "";
        try {
            String pkg = "";
            String pgver = "";
            int pgcode = 0;
            String appname = "";
            PackageManager pm = null;
            ApplicationInfo info = null;
            try {
                pkg = context.getPackageName();
                pm = context.getPackageManager();
                pgver = pm.getPackageInfo(pkg, 0).versionName;
                pgcode = pm.getPackageInfo(pkg, 0).versionCode;
                info = pm.getApplicationInfo(pkg, 0);
            } catch (PackageManager.NameNotFoundException e) {

            }
            appname = (String)pm.getApplicationLabel(info);
            // A version name that is null appears as "null" in the joined string.
            appinfo = pkg + "_"+appname+"_"+pgver+"_"+pgcode;
            TrackerLog.log(TAG, "", appinfo);
        } catch (Exception e) {
            TrackerLog.log(TAG, "", "get packagename error");
        }
        return  appinfo;
    }

    /**
     * Undoes registerBroadcasts; calling it when the receiver isn't registered throws, and that
     * exception is only logged.
     */
    public void unregistBroadcasts() {
        try {
            context.unregisterReceiver(mWifiInfoReveiver);
        } catch (Exception e) {
            TrackerLog.error(TAG, "", "unregisterBraodcasts err", e);
        }
    }

    @Override
    protected void finalize() {
        TrackerLog.log(TAG, "", "finalize");
    }

    /**
     * Only the first call creates the preferences and editor (file "agnes", private mode); later
     * calls replace the context but keep the first prefs.
     */
    public void setContext(Context ctx) {
        context = ctx;
        if (prefs == null) {
            prefs = context.getSharedPreferences("agnes", 0);
            prefEditor = prefs.edit();
        }

    }
    
    public Context getContext() {
    	return context;
    }
    
    /**
     * Updates the network fields when connectivity changes and triggers a send only when the
     * network type differs from the stored one.
     */
    private BroadcastReceiver mWifiInfoReveiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm.getActiveNetworkInfo();

                // No active network, or background data turned off, counts as unavailable: type -1
                // and the IP and SSID are cleared.
                if (info != null && cm.getBackgroundDataSetting()) {
                    int type = info.getType();
                    // A broadcast for the type already stored does nothing, so repeated events for
                    // one network don't trigger repeated sends.
                    if (type != activeNetworkType) {
                        if(info.isConnected()) {
                            TrackerLog.log(TAG, "", "New connection was created, type : " + info.getTypeName() + " status : " + info.getDetailedState());
                            if (type == ConnectivityManager.TYPE_WIFI) {
                                WifiManager wififer = (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                                WifiInfo wifiinfo = wififer.getConnectionInfo();

                                int ipAddress = wifiinfo.getIpAddress();
                                String ip = String.format(Locale.getDefault(), "%d.%d.%d.%d", (ipAddress & 0xff), (ipAddress >> 8 & 0xff), (ipAddress >> 16 & 0xff), (ipAddress >> 24 & 0xff));
                                Environment.this.ipAddress = ip;
                                String wifiid = wifiinfo.getSSID().replaceAll("\"([^\"]*)\"", "$1");
                                wifissid = wifiid;
                                macAddress = getMacAddr();
                                wmacAddress = getWMacAddr();

                            } else {
                                // Inside this else branch, ipAddress is the outer field, because
                                // the local int with that name exists only in the Wi-Fi branch.
                                ipAddress = "";
                                wifissid = "";
                            }
                        } else {
                            TrackerLog.log(TAG, "", "Old connection was broken, type : " + info.getTypeName() + " status : " + info.getDetailedState());

                        }
                        // The type is stored even when the network is only reported as
                        // disconnected.
                        activeNetworkType = type;
                        // Runs after the fields are updated, so the send sees the new network type
                        // and Wi-Fi details.
                        Agnes.getInstance().sendMessage();
                    }
                } else {
                    TrackerLog.log(TAG, "", "Network not available!");
                    activeNetworkType = -1;
                    ipAddress = "";
                    wifissid = "";
                }
            } catch (Exception e) {
                TrackerLog.error(TAG, "", "mWifiInfoReveiver onReceiver err", e);
            }
        }
    };




    /**
     * DES-encrypts the UTF-8 text with the class key through Algorithm and returns it as hex; it
     * returns "" if encryption throws.
     */
    private String encodeImei(String enimei) {
        String enstr = "";
        try {
            byte[] desKey = key.getBytes("UTF-8");
            byte[] instr = enimei.getBytes("UTF-8");
            byte[] outb = Algorithm.desEncrypt(instr, desKey);
            enstr = Algorithm.byteArr2HexStr(outb);
        } catch (Exception e) {
            TrackerLog.error(TAG, "", "encode imei error:"+e);
        }
        return enstr;
    }


	/**
	 * Asks AdvertisingIdClient for the id and the limit-ad-tracking flag, logs both and keeps only
	 * the id; any exception leaves advertingId as it was.
	 */
	private void getAdvertingid() {
		try {
			AdvertisingIdClient.AdInfo adinfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
			String advId = adinfo.getId();
			boolean islat = adinfo.isLimitAdTrackingEnabled();
			TrackerLog.log(TAG, "", "advertisingId:" + advId);
			TrackerLog.log(TAG, "", "isLimitAdTrackingEnabled:" + islat);
			this.advertingId = advId;
		} catch (Exception ex) {
			TrackerLog.log(TAG, "", "can't get Adid:"+ex);
		}
	}

}
