/*
 * Builds the shared query string sent with network requests, plus small static helpers for hashing
 * and app metadata. getNetParams joins the device identifier from getDParam with the channel from
 * getChannelName as "d=...&channel=...". getMD5 and getAppVersionName stand apart, and no method
 * keeps state.
 */
package com.common.cmmutil;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.mcxiaoke.packer.helper.PackerNg;
import com.zendenor.ihr.MyApp;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * 获取网络请求间的公共参数
 */
public class NetParams {

    public static String getNetParams(Context context) {
        return "d=" + getDParam(context) + "&channel=" + getChannelName(context);
    }

    public static String getDParam(Context context) {
        String allParam = "";
        if (context == null) {
            return allParam;
        }
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (tm == null) {
            return allParam;
        }

        // Concatenating with "" turns a null result into the text "null", so the hashCode calls
        // below never see null.
        String tmDevice = "" + tm.getDeviceId();
        String tmSerial = "" + tm.getSimSerialNumber();
        String androidId;

        androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // 由 ANDROID_ID、设备号和 SIM 序列号组合出设备标识
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        // The ANDROID_ID hash forms the high 64 bits; the device-id hash is shifted into the upper
        // 32 bits of the low half and OR-ed with the SIM serial hash, so equal inputs always give
        // the same string.
        allParam = deviceUuid.toString();

        return allParam;
    }

    /**
     * 获取渠道名称
     */
    public static String getChannelName(Context context) {
        String channelName = "";

        // The channel read by PackerNg wins; the manifest metadata is read only when it is null or
        // empty.
        channelName = PackerNg.getMarket(MyApp.context);
        if (channelName == null || channelName.equals("")) {
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo.metaData != null) {
                    // Any exception here is swallowed, and channelName keeps the PackerNg value,
                    // which may be null.
                    channelName = URLEncoder.encode(applicationInfo.metaData.getString("ZHAOPIN_CHANNEL"));
                }
            } catch (Exception e) {

            }
        }

        return channelName;
    }

    /**
     * 32位MD5加密
     */
    public static String getMD5(String content) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        char[] CharArray = content.toCharArray();

        byte[] ByteArray = new byte[CharArray.length];

        for (int i = 0; i < CharArray.length; i++) {
            // Each char keeps only its low 8 bits, so only ASCII text hashes like its UTF-8 bytes.
            ByteArray[i] = (byte) CharArray[i];
        }
        byte[] md5Bytes = messageDigest.digest(ByteArray);
        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++) {
            int val = ((int) md5Bytes[i]) & 0xff;
            // Pad single-digit bytes: 0x0a gives val 10, written "0a", so the 16-byte digest
            // always yields 32 hex characters.
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }

    /**
     * 获取当前版本号
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }
}
